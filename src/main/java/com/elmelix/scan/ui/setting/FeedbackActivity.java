/*
 * Lets the user send a feedback message with an optional phone number. initHeaderView binds the
 * views, sets up the title bar and wires the send button; loadData places a banner ad in
 * binding.container. send checks the trimmed message and posts it with the phone and the token
 * stored under "token". The reply, parsed as a ResultEntity, either thanks the user and closes the
 * screen or shows the server's error.
 */
package com.elmelix.scan.ui.setting;

import android.os.Bundle;
import android.view.ViewGroup;

import com.google.gson.JsonSyntaxException;
import com.elmelix.scan.R;
import com.elmelix.scan.base.BaseActivity;
import com.elmelix.scan.base.ResultEntity;
import com.elmelix.scan.databinding.FeedbackActivityBinding;
import com.elmelix.scan.request.RetrofitUtil;
import com.elmelix.scan.ui.ad.ad.BannerInfoAD;
import com.elmelix.scan.util.GsonUtil;
import com.elmelix.scan.util.LogUtil;
import com.elmelix.scan.util.MainUtil;
import com.elmelix.scan.util.ScreenUtil;
import com.elmelix.scan.widget.TitleBar;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a message and a phone number to the server; an empty message is not sent.
 */
public class FeedbackActivity extends BaseActivity {
    private FeedbackActivityBinding binding;

    @Override
    protected int getLayoutRes() {
        return R.layout.feedback_activity;
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setWhiteStatusBar();
        // Binds to the root view the base class inflates from getLayoutRes, the first child of the
        // content frame. Both loadData and send read binding, so they rely on this.
        binding = FeedbackActivityBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        TitleBar titleBar = findViewById(R.id.title_bar);
        // Pushes the title bar down by the status bar's height.
        ScreenUtil.setMargins(titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        titleBar.setTitleText("意见反馈");
        titleBar.isShowBackImageView(true);
        titleBar.setOnLeftClickListener(v -> finish());
        binding.tvFeedback.setOnClickListener(v -> send());
    }

    @Override
    protected void loadData() {
        new BannerInfoAD(this, "50270", binding.container);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setData() {
    }

    private void send() {
        // Trimming makes a message of only spaces count as empty.
        String msg = binding.etMsg.getText().toString().trim();
        if (isEmpty(msg)) {
            showShortToast("请输入反馈内容");
            return;
        }
        // The phone is trimmed and sent even when empty.
        RetrofitUtil.getUserRequest().feedback(msg, binding.etTel.getText().toString().trim(), MainUtil.getInstance().getString("token"))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // body() is null for an unsuccessful HTTP status. The resulting
                            // NullPointerException is caught below, like a read error or malformed
                            // JSON.
                            String body = response.body().string();
                            LogUtil.e(body);
                            ResultEntity entity = GsonUtil.getInstance().fromJson(body, ResultEntity.class);
                            if (entity.isSuccess()) {
                                showShortToast("感谢您的反馈");
                                finish();
                            } else {
                                showShortToast(entity.getError());
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Reached when no response arrived at all, such as a network error.
                        showShortToast(R.string.load_result_fail);
                    }
                });
    }
}
