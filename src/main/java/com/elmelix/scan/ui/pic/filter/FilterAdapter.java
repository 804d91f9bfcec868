/*
 * Binds each FilterEntity to the img view of its row, showing the selected or normal icon
 * according to the entity's chose flag.
 */
package com.elmelix.scan.ui.pic.filter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.scan.R;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<FilterEntity, BaseViewHolder> {

    public FilterAdapter(int layoutRes, List<FilterEntity> data) {
        super(layoutRes, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterEntity item) {
        ImageView imageView = helper.getView(R.id.img);
        // Rows are rebound after each tap, so the icon follows the flag the fragment has just set.
        if (item.isChose()) {
            imageView.setImageResource(item.getImgSelected());
        } else {
            imageView.setImageResource(item.getImg());
        }
    }
}
