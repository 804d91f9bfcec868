/*
 * Shows a centered popup with save and cancel buttons over a tinted background. A tap dismisses
 * the popup first, then calls onPos for save or onNeg for cancel, if a listener is set.
 */
package com.elmelix.scan.ui.pic;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.elmelix.scan.R;
import com.elmelix.scan.util.ScreenUtil;

import razerdp.basepopup.BasePopupWindow;

public class MsgPop extends BasePopupWindow {

    public MsgPop(Context context) {
        super(context);
        ButterKnife.bind(this, getContentView());
        setPopupGravity(Gravity.CENTER);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is 85% of the screen: a 1080px wide screen gives 918px.
        setWidth((int) (ScreenUtil.getScreenWidth(context) * 0.85));
        setBackground(R.color.black_t20);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.msg_pop);
    }

    /**
     * This handler is wired by the ButterKnife.bind call in the constructor, so binding must
     * happen after the content view exists.
     */
    @butterknife.OnClick({R.id.tv_cancel, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                if (onClick != null) onClick.onNeg();
                break;
            case R.id.tv_save:
                dismiss();
                if (onClick != null) onClick.onPos();
                break;
        }
    }
    /**
     * onPos runs on the save button and onNeg on the cancel button, each after the popup is
     * dismissed.
     */
    public interface OnClick{
        void onPos();
        void onNeg();
    }
    private OnClick onClick;
    public void setOnClickListener(OnClick onClick){
        this.onClick = onClick;
    }
}
