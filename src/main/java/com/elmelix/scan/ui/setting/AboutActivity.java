/*
 * Shows a screen with a title bar, the app's version name and a container that receives a banner,
 * and opens one of two further activities when their rows are tapped. initHeaderView sets up the
 * title bar and fills in the version text. A new BannerInfoAD is created for the container in
 * onResume, so one is built on the first showing and again on every later return to the screen.
 */
package com.elmelix.scan.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elmelix.scan.R;
import com.elmelix.scan.base.BaseActivity;
import com.elmelix.scan.ui.ad.ad.BannerInfoAD;
import com.elmelix.scan.util.PackageUtil;
import com.elmelix.scan.util.ScreenUtil;
import com.elmelix.scan.widget.TitleBar;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.container)
    FrameLayout container;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the screen constructs another BannerInfoAD for
        // the same container.
        new BannerInfoAD(this, "50270", container);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.about_activity;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setWhiteStatusBar();
        // Adds a top margin equal to the status bar height so the title bar sits below the status
        // bar instead of under it.
        ScreenUtil.setMargins(titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        titleBar.setTitleText("关于");
        titleBar.isShowBackImageView(true);
        titleBar.setOnLeftClickListener(v -> finish());
        tvVersion.setText(PackageUtil.getVersionName(this));
    }

    @OnClick({R.id.ll_user, R.id.ll_private})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick are routed here; any other id matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.ll_user:
                startActivity(UserActivity.class);
                break;
            case R.id.ll_private:
                startActivity(PrivateActivity.class);
                break;
        }
    }
}
