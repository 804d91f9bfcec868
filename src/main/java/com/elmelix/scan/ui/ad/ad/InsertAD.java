/*
 * Shows an interstitial for a site: the switch check from AdSwitchUtil comes first, then the ad
 * SDK loads an express ad with the site as code id, and the first ad is shown over the activity.
 * The close listener reads onClose when the ad closes, not when it loads, so setOnClose may be
 * called after the constructor has started the request.
 */
package com.elmelix.scan.ui.ad.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.elmelix.scan.ui.ad.util.AdSwitchUtil;
import com.elmelix.scan.util.LogUtil;

import java.util.List;

/**
 * An interstitial for a site, shown when the site's switch is on and an ad comes; OnClose runs
 * when the shown ad is closed.
 */
public class InsertAD {
    private OnClose onClose;

    public InsertAD(Activity activity, String site) {
        // Uses true for isVipClose.
        this(activity, site, true);
    }

    /**
     * @param isVipClose whether a VIP sees no interstitial
     */
    public InsertAD(Activity activity, String site, boolean isVipClose) {
        new AdSwitchUtil(activity, site, isVipClose, (adEntity, isShow) -> {
            if (!isShow) {
                return;
            }
            TTAdManagerHolder.get().createAdNative(activity).loadBannerExpressAd(
                    new AdSlot.Builder().setCodeId(site).build(), new TTAdNative.NativeExpressAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            LogUtil.e("insert " + site + ": " + code + " " + message);
                        }

                        @Override
                        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                            // When no ad comes, the activity is finishing or the load fails,
                            // nothing is shown and onClose never runs.
                            if (ads == null || ads.isEmpty() || activity.isFinishing()) {
                                return;
                            }
                            // Only the first ad is used; any others in the list are ignored.
                            ads.get(0).setExpressInteractionListener(() -> {
                                if (onClose != null) {
                                    onClose.close();
                                }
                            });
                            ads.get(0).showInteractionExpressAd(activity);
                        }
                    });
        });
    }

    public void setOnClose(OnClose onClose) {
        this.onClose = onClose;
    }

    public interface OnClose {
        void close();
    }
}
