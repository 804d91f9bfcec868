package com.elmelix.scan.ui.ad.pay;

import android.os.Bundle;
import android.view.ViewGroup;

import com.elmelix.scan.R;
import com.elmelix.scan.base.BaseActivity;
import com.elmelix.scan.databinding.PayActivityBinding;
import com.elmelix.scan.request.RetrofitUtil;
import com.elmelix.scan.ui.ad.vip.VipGroupEntity;
import com.elmelix.scan.util.MainUtil;

/**
 * The server's pay page for the plan given as "data". Payment is a billing service: its stand-in
 * page answers that the order is not paid.
 */
public class PayModeActivity extends BaseActivity {
    private PayActivityBinding binding;

    @Override
    protected int getLayoutRes() {
        return R.layout.pay_activity;
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setWhiteStatusBar();
        binding = PayActivityBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    protected void loadData() {
        VipGroupEntity.VipBean plan = (VipGroupEntity.VipBean) getIntent().getSerializableExtra("data");
        binding.webView.loadUrl(RetrofitUtil.serverUrl() + "pay?gid=" + plan.getGid()
                + "&token=" + MainUtil.getInstance().getString("token"));
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setData() {
    }
}
