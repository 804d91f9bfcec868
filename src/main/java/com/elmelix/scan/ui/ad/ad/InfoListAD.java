package com.elmelix.scan.ui.ad.ad;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.elmelix.scan.ui.ad.util.AdSwitchUtil;
import com.elmelix.scan.util.LogUtil;

import java.util.List;

/**
 * List ads for a site: when its switch is on and ads come, each goes after every third of the
 * first count data rows (or after them all, when fewer), and the list is redrawn. Without ads the
 * list stays as it is.
 */
public class InfoListAD {

    public InfoListAD(Activity activity, String site, int count, List<Object> data, RecyclerView recyclerView) {
        new AdSwitchUtil(activity, site, true, (adEntity, isShow) -> {
            if (!isShow) {
                return;
            }
            TTAdManagerHolder.get().createAdNative(activity).loadBannerExpressAd(
                    new AdSlot.Builder().setCodeId(site).build(), new TTAdNative.NativeExpressAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            LogUtil.e("list " + site + ": " + code + " " + message);
                        }

                        @Override
                        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                            if (ads == null || activity.isFinishing() || recyclerView.getAdapter() == null) {
                                return;
                            }
                            int position = Math.min(3, count);
                            for (TTNativeExpressAd ad : ads) {
                                if (position > data.size()) {
                                    break;
                                }
                                ad.render();
                                data.add(position, ad);
                                position += 4;
                            }
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    });
        });
    }
}
