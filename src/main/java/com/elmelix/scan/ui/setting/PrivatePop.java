/*
 * A centred consent popup, 85% of the screen wide over a dimmed background, built from
 * R.layout.private_pop. Its two links open the agreement and the policy over it without closing
 * it. Each of the three buttons dismisses it and then calls the matching OnClose method. Agree
 * first stores "show_private" as false.
 */
package com.elmelix.scan.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.elmelix.scan.R;
import com.elmelix.scan.base.BasePop;
import com.elmelix.scan.util.MainUtil;
import com.elmelix.scan.util.ScreenUtil;

/**
 * The privacy consent: agree (kept as "show_private" false), look around without agreeing, or
 * leave. It closes only through one of the three.
 */
public class PrivatePop extends BasePop {
    private OnClose onClose;

    public PrivatePop(Activity activity) {
        super(activity);
        setPopupGravity(Gravity.CENTER);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // For example, a 1080 px wide screen gives a popup 918 px wide.
        setWidth((int) (ScreenUtil.getScreenWidth(activity) * 0.85));
        setBackground(R.color.black_t50);
        View content = getContentView();
        content.findViewById(R.id.tv_user).setOnClickListener(v -> activity.startActivity(new Intent(activity, UserActivity.class)));
        content.findViewById(R.id.tv_private).setOnClickListener(v -> activity.startActivity(new Intent(activity, PrivateActivity.class)));
        content.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            // Written before dismiss and the callback, so the agree handler already sees the
            // stored value.
            MainUtil.getInstance().putBoolean("show_private", false);
            dismiss();
            if (onClose != null) onClose.agree();
        });
        content.findViewById(R.id.tv_disagree_in).setOnClickListener(v -> {
            dismiss();
            if (onClose != null) onClose.disagree_in();
        });
        content.findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dismiss();
            if (onClose != null) onClose.disagree();
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.private_pop);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onOutSideTouch() {
        return false;
    }

    /**
     * Optional; with no listener the buttons only dismiss the popup.
     */
    public void setOnClose(OnClose onClose) {
        this.onClose = onClose;
    }

    public interface OnClose {
        void agree();

        void disagree_in();

        void disagree();
    }
}
