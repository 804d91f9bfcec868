/*
 * Loads a banner only after AdSwitchUtil reports the site's switch: the callback asks the ad SDK
 * for an express banner with the site as code id and, when ads come, puts the first ad's view in
 * the container and renders it. Errors are only logged and leave the container as it was.
 */
package com.elmelix.scan.ui.ad.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.elmelix.scan.ui.ad.util.AdSwitchUtil;
import com.elmelix.scan.util.LogUtil;

import java.util.List;

/**
 * A banner for a site, placed in container when the site's switch is on and an ad comes.
 */
public class BannerInfoAD {

    public BannerInfoAD(Activity activity, String site, ViewGroup container) {
        // The true flag is the setting that InsertAD names isVipClose.
        new AdSwitchUtil(activity, site, true, (adEntity, isShow) -> {
            if (!isShow) {
                return;
            }
            TTAdManagerHolder.get().createAdNative(activity).loadBannerExpressAd(
                    new AdSlot.Builder().setCodeId(site).build(), new TTAdNative.NativeExpressAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            LogUtil.e("banner " + site + ": " + code + " " + message);
                        }

                        @Override
                        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                            // An empty result or a finishing activity leaves the container
                            // untouched.
                            if (ads == null || ads.isEmpty() || activity.isFinishing()) {
                                return;
                            }
                            // Cleared first so a new banner replaces any earlier one instead of
                            // stacking beside it.
                            container.removeAllViews();
                            container.addView(ads.get(0).getExpressAdView());
                            ads.get(0).render();
                        }
                    });
        });
    }
}
