/*
 * Signs in or registers with a user name and password. initHeaderView binds the views and wires
 * the agreement toggle, document links and buttons; both login and register go through login with
 * a different action string. login checks the fields, then the agreement mark, and posts the
 * action, the package name, the name and the password. A status 0 reply stores the token under
 * "token" and closes the screen; any other status shows the server's message.
 */
package com.elmelix.scan.ui.user;

import android.os.Bundle;
import android.view.ViewGroup;

import com.google.gson.JsonSyntaxException;
import com.elmelix.scan.R;
import com.elmelix.scan.base.BaseActivity;
import com.elmelix.scan.databinding.LoginActivityBinding;
import com.elmelix.scan.request.RetrofitUtil;
import com.elmelix.scan.ui.ad.ad.BannerInfoAD;
import com.elmelix.scan.ui.setting.PrivateActivity;
import com.elmelix.scan.ui.setting.UserActivity;
import com.elmelix.scan.util.GsonUtil;
import com.elmelix.scan.util.LogUtil;
import com.elmelix.scan.util.MainUtil;
import com.elmelix.scan.util.PackageUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in with name and password (or registration of them); the token is kept under "token".
 * Either needs the agreement mark.
 */
public class LoginActivity extends BaseActivity {
    private LoginActivityBinding binding;
    /**
     * Starts false each time the activity is created and is never stored, so the user must tick
     * the agreement on every visit.
     */
    private boolean agreed;

    @Override
    protected int getLayoutRes() {
        return R.layout.login_activity;
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setWhiteStatusBar();
        binding = LoginActivityBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.includeToolbar.tvTitle.setText("登录");
        binding.includeToolbar.imgBack.setOnClickListener(v -> finish());
        binding.imgPrivate.setOnClickListener(v -> {
            agreed = !agreed;
            // The icon follows the flag: R.mipmap.circle_white_s when agreed,
            // R.drawable.circle_white when not.
            binding.imgPrivate.setImageResource(agreed ? R.mipmap.circle_white_s : R.drawable.circle_white);
        });
        binding.tvUser.setOnClickListener(v -> startActivity(UserActivity.class));
        binding.tvPrivate.setOnClickListener(v -> startActivity(PrivateActivity.class));
        binding.tvLogin.setOnClickListener(v -> login("login"));
        // Registration sends the same request with act "register". A successful reply is handled
        // the same way, storing the token and closing.
        binding.tvRegister.setOnClickListener(v -> login("register"));
        // Forgotten password and WeChat sign-in only show a toast saying they are not supported
        // yet.
        binding.tvForget.setOnClickListener(v -> showShortToast("暂不支持找回密码"));
        binding.imgWx.setOnClickListener(v -> showShortToast("暂不支持微信登录"));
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

    private void login(String act) {
        String name = binding.etName.getText().toString().trim();
        // The password is not trimmed, unlike the name, so spaces in it are kept and a password of
        // only spaces is not empty.
        String pwd = binding.etPwd.getText().toString();
        // The fields are checked before the agreement, so an empty field is reported first.
        if (isEmpty(name) || isEmpty(pwd)) {
            showShortToast("请输入用户名和密码");
            return;
        }
        if (!agreed) {
            showShortToast("请先阅读并同意用户协议和隐私政策");
            return;
        }
        RetrofitUtil.getUserRequest().login(act, PackageUtil.getPackageName(this), name, pwd)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A null body from an unsuccessful HTTP status ends in a
                            // NullPointerException, which is caught below.
                            String body = response.body().string();
                            LogUtil.e(body);
                            UserInfoEntity entity = GsonUtil.getInstance().fromJson(body, UserInfoEntity.class);
                            if (entity.getStatus() == 0) {
                                MainUtil.getInstance().putString("token", entity.getToken());
                                showShortToast("登录成功");
                                finish();
                            } else {
                                showShortToast(entity.getMsg());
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
