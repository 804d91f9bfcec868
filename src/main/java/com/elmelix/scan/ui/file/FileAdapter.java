/*
 * Item provider for list rows of type ADType.TYPE_DATA. convert puts the FileInfo name into
 * tv_name of file_item, and a tap opens FileDetailActivity with the record id under the "id"
 * extra, which that activity reads with getLongExtra. Every item is cast to FileInfo, so only
 * FileInfo objects may carry this view type.
 */
package com.elmelix.scan.ui.file;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.scan.R;
import com.elmelix.scan.db.FileInfo;
import com.elmelix.scan.ui.ad.util.ADType;

public class FileAdapter extends BaseItemProvider<Object> {
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        FileInfo fileInfo = (FileInfo) item;
        helper.setText(R.id.tv_name, fileInfo.getName());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, Object item, int position) {
        FileInfo fileInfo = (FileInfo) item;
        Intent intent = new Intent(getContext(), FileDetailActivity.class);
        intent.putExtra("id", fileInfo.getId());
        getContext().startActivity(intent);
    }


    @Override
    public int getItemViewType() {
        return ADType.TYPE_DATA;
    }

    @Override
    public int getLayoutId() {
        return R.layout.file_item;
    }
}
