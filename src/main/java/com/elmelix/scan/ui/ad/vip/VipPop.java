/*
 * Bottom popup offering a membership prompt over a dimmed background, at most half the screen
 * high. One button closes it. One dismisses it and starts a reward video for the given uid and
 * key. One opens VipInfoActivity.
 */
package com.elmelix.scan.ui.ad.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import butterknife.OnClick;

import com.elmelix.scan.R;
import com.elmelix.scan.base.BasePop;
import com.elmelix.scan.ui.ad.ad.RewardVideoAD;
import com.elmelix.scan.util.ScreenUtil;

/**
 * 会员引导弹窗
 */

public class VipPop extends BasePop {

    private String uid;
    /**
     * uid and key are only passed on to RewardVideoAD.
     */
    private String key;
    private Activity activity;

    public VipPop(Context context, Activity activity, String uid, String key) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // For example, on a 1920 px screen the cap is 960 px; the cast drops any fraction.
        setMaxHeight((int) (ScreenUtil.getScreenHeight(context) * 0.5));
        setBackground(R.color.black_t50);
        this.activity = activity;
        this.uid = uid;
        this.key = key;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.vip_pop);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 250);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Same helper and duration as the show animation with the endpoints reversed, so the popup
        // leaves the way it came.
        return getTranslateVerticalAnimation(0, 1, 250);
    }

    @OnClick({R.id.img_close, R.id.tv_video, R.id.tv_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_video:
                dismiss();
                // The popup is dismissed before the video starts.
                new RewardVideoAD(activity, "50457", uid, key);
                break;
            case R.id.tv_vip:
                // Unlike the other two buttons, this one does not call dismiss.
                Intent intent = new Intent(activity, VipInfoActivity.class);
                activity.startActivity(intent);
                break;
        }
    }

}
