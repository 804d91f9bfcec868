/*
 * Builds a centred pop-up with three choices: rate in the store, write feedback, or cancel. Each
 * button dismisses the pop-up before acting. The static toAppStore is also called from the no-ads
 * screen. The show time is written through MainUtil as a string from DateTimeUtil.
 */
package com.elmelix.scan.ui.ad.no_ad;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.elmelix.scan.R;
import com.elmelix.scan.base.BasePop;
import com.elmelix.scan.databinding.AppStorePopBinding;
import com.elmelix.scan.ui.setting.FeedbackActivity;
import com.elmelix.scan.util.DateTimeUtil;
import com.elmelix.scan.util.MainUtil;
import com.elmelix.scan.util.ScreenUtil;
import com.elmelix.scan.util.ToastUtil;

/**
 * Asks for a rating in the app store, or feedback. Showing it records "last_show_ad_time", from
 * which the My tab counts the hours before it asks again.
 */
public class AppStorePop extends BasePop {
    public AppStorePop(Activity activity) {
        super(activity);
        AppStorePopBinding binding = AppStorePopBinding.bind(getContentView());
        setPopupGravity(Gravity.CENTER);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is 85% of the screen width, truncated to whole pixels: a 1080 px wide screen gives
        // 918.
        setWidth((int) (ScreenUtil.getScreenWidth(activity) * 0.85));
        setBackground(R.color.black_t50);
        binding.tvToAppStore.setOnClickListener(v -> {
            // Dismissed first, so the pop-up is gone when the store or feedback screen returns.
            dismiss();
            toAppStore(activity);
        });
        binding.tvFeedback.setOnClickListener(v -> {
            dismiss();
            activity.startActivity(new Intent(activity, FeedbackActivity.class));
        });
        binding.tvCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.app_store_pop);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // Written on every showPopupWindow call, not on a button press, so cancelling still counts
        // as having asked.
        MainUtil.getInstance().putString("last_show_ad_time", DateTimeUtil.getCurrentTime());
    }

    /**
     * Opens this app's page in the app store.
     */
    public static void toAppStore(Activity activity) {
        try {
            // A market: URI opens whichever installed store handles it; with none, startActivity
            // throws ActivityNotFoundException, which is caught below and shown as a toast instead
            // of crashing.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShortToast("未找到应用商店");
        }
    }
}
