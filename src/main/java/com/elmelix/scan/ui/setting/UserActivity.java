/*
 * Shows a text document read from the app's assets under a title bar with a back button. title()
 * and asset() are read while the header is set up, so a subclass overriding them, as
 * PrivateActivity does, shows a different document on the same screen.
 */
package com.elmelix.scan.ui.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.elmelix.scan.R;
import com.elmelix.scan.base.BaseActivity;
import com.elmelix.scan.util.ScreenUtil;
import com.elmelix.scan.util.StringUtil;
import com.elmelix.scan.widget.TitleBar;

/**
 * The user agreement, shipped with the app (asset user.txt).
 */
public class UserActivity extends BaseActivity {

    /**
     * Overridable hooks; used only in initHeaderView.
     */
    protected String title() {
        return "用户协议";
    }

    protected String asset() {
        return "user.txt";
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.document_activity;
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setWhiteStatusBar();
        TitleBar titleBar = findViewById(R.id.title_bar);
        // Pushes the title bar down by the status bar's height.
        ScreenUtil.setMargins(titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        titleBar.setTitleText(title());
        titleBar.isShowBackImageView(true);
        titleBar.setOnLeftClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_content)).setText(StringUtil.initAssets(this, asset()));
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setData() {
    }
}
