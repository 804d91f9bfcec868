package com.elmelix.scan.ui.pic.corp;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.scan.R;

import java.util.List;

/**
 * Ratio list adapter that draws each item's selected icon when it is chosen and its plain icon
 * otherwise, so selection changes show only after a notify call.
 */
public class CropAdapter extends BaseQuickAdapter<RatioItem, BaseViewHolder> {

    public CropAdapter(int layoutResId, List<RatioItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RatioItem item) {
        ImageView img = helper.getView(R.id.img);
        if (item.isChose()) {
            img.setImageResource(item.getImgSelected());
        } else {
            img.setImageResource(item.getImg());
        }
    }
}
