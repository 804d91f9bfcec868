/*
 * Adapts a list of plain Objects: getItemType sends TTNativeExpressAd items to AdProvider and
 * every other item to FileAdapter, so ads that InfoListAD inserts into the data list show in place
 * without a separate list.
 */
package com.elmelix.scan.ui.ad.ad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.scan.R;
import com.elmelix.scan.ui.ad.util.ADType;
import com.elmelix.scan.ui.file.FileAdapter;

import java.util.List;

/**
 * A list of data rows (FileAdapter, type 0) with list ads between them (type CSJ).
 */
public class ListAdapter extends BaseProviderMultiAdapter<Object> {

    public ListAdapter(List<Object> data) {
        super(data);
        addItemProvider(new FileAdapter());
        addItemProvider(new AdProvider());
    }

    @Override
    protected int getItemType(List<?> data, int position) {
        // Any object that is not an ad is handed to the data provider.
        return data.get(position) instanceof TTNativeExpressAd ? ADType.TYPE_AD_CSJ : ADType.TYPE_DATA;
    }

    private static class AdProvider extends BaseItemProvider<Object> {
        @Override
        public int getItemViewType() {
            return ADType.TYPE_AD_CSJ;
        }

        @Override
        public int getLayoutId() {
            return R.layout.ad_item;
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            FrameLayout container = helper.getView(R.id.container);
            View adView = ((TTNativeExpressAd) item).getExpressAdView();
            // A view can have only one parent, and a recycled holder may still hold this ad view,
            // so it is detached first; otherwise addView would throw IllegalStateException.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // Empties the reused container so only this ad shows in it.
            container.removeAllViews();
            container.addView(adView);
        }
    }
}
