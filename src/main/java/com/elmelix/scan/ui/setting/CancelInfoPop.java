/*
 * Shows a centred popup with the text of the asset cancel_info.txt and two actions, disagree and
 * agree. Agreeing marks the check image, calls the OnClose callback if one is set and then
 * dismisses; disagreeing only dismisses. The back-press and outside-touch overrides both return
 * false. The constructor uses tvContent right after super(context), so it relies on that call
 * having already bound the views.
 */
package com.elmelix.scan.ui.setting;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elmelix.scan.R;
import com.elmelix.scan.base.BasePop;
import com.elmelix.scan.util.ScreenUtil;
import com.elmelix.scan.util.StringUtil;

public class CancelInfoPop extends BasePop {
    @BindView(R.id.img_chose)
    ImageView imgChose;
    @BindView(R.id.tv_content)
    TextView tvContent;
    public OnClose onClose;

    public CancelInfoPop(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        // The cast truncates the results: on a 2000 by 1080 screen the maximum height is 1600 and
        // the width is 972.
        setMaxHeight((int) (ScreenUtil.getScreenHeight(context) * 0.8));
        setWidth((int) (ScreenUtil.getScreenWidth(context) * 0.9));
        setBackground(R.color.black_t50);
        tvContent.setText(StringUtil.initAssets(context, "cancel_info.txt"));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.cancel_info_pop);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onOutSideTouch() {
        return false;
    }

    @OnClick({R.id.tv_disagree, R.id.ll_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_disagree:
                dismiss();
                break;
            case R.id.ll_agree:
                imgChose.setImageResource(R.mipmap.circle_white_s);
                // onClose is optional; if no callback is set, agreeing only updates the image and
                // dismisses the popup.
                if (onClose != null) {
                    onClose.cancel();
                }
                dismiss();
                break;
        }
    }

    public void setOnClose(OnClose onClose) {
        this.onClose = onClose;
    }

    public interface OnClose {
        void cancel();
    }
}
