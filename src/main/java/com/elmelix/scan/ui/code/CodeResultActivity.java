/*
 * Shows a scanned value in a web view under a title bar with a back button. The value is loaded
 * only when it is an http or https address; any other text leaves the page empty.
 */
package com.elmelix.scan.ui.code;

import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;

import com.elmelix.scan.R;
import com.elmelix.scan.base.BaseActivity;
import com.elmelix.scan.util.ScreenUtil;
import com.elmelix.scan.widget.TBSWebView;
import com.elmelix.scan.widget.TitleBar;

public class CodeResultActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.web_view)
    TBSWebView webView;

    @Override
    protected int getLayoutRes() {
        return R.layout.code_result_activity;
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setWhiteStatusBar();
        ScreenUtil.setMargins(titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        titleBar.setTitleText("扫描结果");
        titleBar.isShowBackImageView(true);
        titleBar.setOnLeftClickListener(v -> finish());
        // The extra is null when the activity is started without "url"; isWebUrl rejects null, so
        // nothing is loaded.
        String url = getIntent().getStringExtra("url");
        if (isWebUrl(url)) {
            webView.loadUrl(url);
        }

    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        // The scheme is compared without case and after trimming, so text starting with "HTTPS:"
        // passes. Plain text such as "hello" has no scheme, getScheme returns null and both checks
        // fail. loadUrl still receives the untrimmed string.
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initView() {

    }
}
