/*
 * Binds each OcrItemEntity to a list row: a label with a colon, its value text, and an underlined
 * copy link whose colour shows the item's copy state.
 */
package com.elmelix.scan.ui.ocr;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.scan.R;
import com.elmelix.scan.ui.ocr.entity.OcrItemEntity;
import com.elmelix.scan.util.StringUtil;

import java.util.List;

public class OcrResultAdapter extends BaseQuickAdapter<OcrItemEntity, BaseViewHolder> {

    public OcrResultAdapter(int layoutResId, List<OcrItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OcrItemEntity item) {
        // An empty label shows as blank instead of a lone colon.
        helper.setText(R.id.tv_label, StringUtil.isEmpty(item.getItem()) ? "" : item.getItem() + "：");
        helper.setText(R.id.tv_name, (StringUtil.isEmpty(item.getItemstring()) ? "" : item.getItemstring()));
        TextView textView = helper.getView(R.id.tv_copy);
        // setFlags replaces the whole flag set, so anti-aliasing has to be turned back on
        // afterwards.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);//抗锯齿
        // Both branches set the colour because rows are reused and would otherwise keep the
        // previous item's colour.
        if (item.isCopy()) {
            textView.setTextColor(getContext().getResources().getColor(R.color.light_blue));
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.background));
        }
    }
}
