/*
 * Shows one full-screen video ad for a site once the site's ad switch allows it. AdSwitchUtil
 * decides first; then the SDK manager from TTAdManagerHolder loads a video for the site and shows
 * it as soon as it loads. Each outcome is reported to the single OnClose listener, which may be
 * null.
 */
package com.elmelix.scan.ui.ad.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.elmelix.scan.ui.ad.util.AdSwitchUtil;
import com.elmelix.scan.util.LogUtil;

/**
 * A full-screen video for a site. OnClose.close runs when the shown video is closed, noAd when
 * none was shown (switch off, or no ad).
 */
public class VideoAD {
    /**
     * Read only when an outcome arrives, so setOnClose has to be called before the switch answer
     * or the load result, or that outcome is dropped.
     */
    private OnClose onClose;

    public VideoAD(Activity activity, String site) {
        new AdSwitchUtil(activity, site, true, (adEntity, isShow) -> {
            if (!isShow) {
                noAd();
                return;
            }
            // The site string is used as the SDK code id.
            TTAdManagerHolder.get().createAdNative(activity).loadFullScreenVideoAd(
                    new AdSlot.Builder().setCodeId(site).build(), new TTAdNative.FullScreenVideoAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            LogUtil.e("video " + site + ": " + code + " " + message);
                            // A load error takes the same noAd path as a switched-off site, so the
                            // listener can't tell the two apart.
                            noAd();
                        }

                        @Override
                        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                            // onClose is read when the video closes, not when it loads, so a
                            // listener set during playback still gets close.
                            ad.setFullScreenVideoAdInteractionListener(() -> {
                                if (onClose != null) {
                                    onClose.close();
                                }
                            });
                            // The ad is shown at once on the activity that created the loader; it
                            // is not kept for later.
                            ad.showFullScreenVideoAd(activity);
                        }
                    });
        });
    }

    private void noAd() {
        if (onClose != null) {
            onClose.noAd();
        }
    }

    public void setOnClose(OnClose onClose) {
        this.onClose = onClose;
    }

    public interface OnClose {
        void noAd();

        void close();
    }
}
