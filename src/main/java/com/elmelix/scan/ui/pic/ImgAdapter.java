/*
 * Binds each ImageEntity in the thumbnail strip: Glide loads the image from its path, and the
 * selection marker shows only on the chosen entry.
 */
package com.elmelix.scan.ui.pic;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.scan.R;
import com.elmelix.scan.base.MyApp;

import java.util.List;

public class ImgAdapter extends BaseQuickAdapter<ImageEntity, BaseViewHolder> {
      public ImgAdapter(int layoutResId, List<ImageEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageEntity item) {
        ImageView imageView = helper.getView(R.id.img);
        Glide.with(MyApp.getContext()).load(item.getImg()).into(imageView);

        if (item.isChose()) {
            // setGone with false makes the marker visible, so only the chosen thumbnail shows it;
            // other thumbnails have it removed.
            helper.setGone(R.id.img_chose, false);
        } else {
            helper.setGone(R.id.img_chose, true);
        }
    }
}
