/*
 * Bottom-anchored popup that offers two choices. A click on either image reports 0 or 1 to the
 * listener given through setOnClickListener and then closes the popup. The listener has to be set
 * before the click to receive the choice; with no listener set, a click only dismisses the popup.
 */
package com.elmelix.scan.ui.home;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.elmelix.scan.util.ScreenUtil;
import com.elmelix.scan.R;
import com.elmelix.scan.base.BasePop;

public class ChosePop extends BasePop {

    private ChosePop.OnClick onClick;

    public ChosePop(Context context){
        super(context);
        this.context = context;
        setPopupGravity(Gravity.BOTTOM);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Caps the wrap-content height at three quarters of the screen; on a 2400 px tall screen
        // the popup grows to at most 1800 px.
        setMaxHeight((int) (ScreenUtil.getScreenHeight(context)*0.75));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackground(R.color.black_t20);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.choose_pop);
    }

    @butterknife.OnClick({R.id.img_pic, R.id.img_take_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The gallery image reports 0 and the camera image reports 1; HomeFragment opens the
            // picker for 0 and treats any other value as a camera request.
            case R.id.img_pic:
                if (onClick != null){
                    onClick.onChose(0);
                }
                dismiss();
                break;
            case R.id.img_take_pic:
                if (onClick != null){
                    onClick.onChose(1);
                }
                dismiss();
                break;
        }
    }

    public void setOnClickListener(ChosePop.OnClick onClickListener){
        onClick = onClickListener;
    }

    public interface OnClick{
        void onChose(int type);
    }


    @Override
    protected Animation onCreateShowAnimation() {
        // Dismiss uses the reverse of these values (0f to 1f) with the same 300 duration.
        return getTranslateVerticalAnimation(1f, 0f, 300);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 300);
    }
}
