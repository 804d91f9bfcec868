/*
 * Lists the saved scan records and rebuilds that list each time the screen resumes. loadData reads
 * all FileInfo records into a fresh list, then initView sets a vertical layout manager, setData
 * wraps the list in a ListAdapter, and loadADList hands the same list and RecyclerView to
 * InfoListAD. Because onResume starts this chain, a record deleted in FileDetailActivity is gone
 * once the user comes back here.
 */
package com.elmelix.scan.ui.file;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elmelix.scan.R;
import com.elmelix.scan.base.BaseActivity;
import com.elmelix.scan.db.FileInfo;
import com.elmelix.scan.db.ScanFileUtil;
import com.elmelix.scan.ui.ad.ad.InfoListAD;
import com.elmelix.scan.ui.ad.ad.ListAdapter;
import com.elmelix.scan.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class FileActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Typed as Object, so the list that ListAdapter and InfoListAD share is not limited to
     * FileInfo items.
     */
    private List<Object> mData;

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        titleBar.setTitleText("文件列表");
        titleBar.isShowBackImageView(true);
        titleBar.setOnLeftClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected void loadData() {
        // A new list on every load, so the adapter built in setData never shares a list with an
        // earlier adapter.
        mData = new ArrayList<>();
        List<FileInfo> fileInfos = ScanFileUtil.getInstance().queryFileInfos();
        mData.addAll(fileInfos);
        initView();
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        setData();
    }

    @Override
    protected void setData() {
        ListAdapter listAdapter = new ListAdapter(mData);
        recyclerView.setAdapter(listAdapter);
        loadADList();
    }


    private void loadADList() {
        // Gets the current item count plus the same list and view the adapter uses; the instance
        // is created for its effects and not kept.
        new InfoListAD(this, "50271", mData.size(), mData, recyclerView);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.file_fragment;
    }
}
