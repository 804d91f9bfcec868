package com.elmelix.scan.ui.ad.no_ad;

import android.os.Bundle;
import android.view.ViewGroup;

import com.elmelix.scan.R;
import com.elmelix.scan.base.BaseActivity;
import com.elmelix.scan.databinding.AdCloseModeActivityBinding;
import com.elmelix.scan.ui.ad.vip.VipInfoActivity;
import com.elmelix.scan.ui.setting.FeedbackActivity;

/**
 * The ways to use the app without ads: membership (the VIP page), a rating in the app store, or
 * feedback. Signing in daily has no service here, so its entry does nothing.
 */
public class ADCloseModeActivity extends BaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.ad_close_mode_activity;
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setWhiteStatusBar();
        AdCloseModeActivityBinding binding = AdCloseModeActivityBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.flPay.setOnClickListener(v -> startActivity(VipInfoActivity.class));
        binding.flComment.setOnClickListener(v -> AppStorePop.toAppStore(this));
        binding.tvFeedback.setOnClickListener(v -> startActivity(FeedbackActivity.class));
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
