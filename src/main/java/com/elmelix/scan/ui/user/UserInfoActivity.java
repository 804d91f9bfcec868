/*
 * Shows the signed-in user's profile and offers to cancel the account. loadData posts an "info"
 * request with the package name and the stored "token". On status 0 it fills in the name, the ID
 * and an avatar loaded with Glide; otherwise it shows the server's message. The cancel button
 * chains two popups: closing CancelInfoPop opens CancelPop, and closing CancelPop finishes this
 * activity.
 */
package com.elmelix.scan.ui.user;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;
import com.elmelix.scan.R;
import com.elmelix.scan.base.BaseActivity;
import com.elmelix.scan.request.RetrofitUtil;
import com.elmelix.scan.ui.setting.CancelInfoPop;
import com.elmelix.scan.ui.setting.CancelPop;
import com.elmelix.scan.util.GsonUtil;
import com.elmelix.scan.util.LogUtil;
import com.elmelix.scan.util.MainUtil;
import com.elmelix.scan.util.PackageUtil;
import com.elmelix.scan.util.ScreenUtil;
import com.elmelix.scan.widget.TitleBar;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user: name, avatar and id from the server, and the account's cancellation
 * (CancelInfoPop, then CancelPop, which asks the server and clears the token).
 */
public class UserInfoActivity extends BaseActivity {
    private ImageView imgUserHead;
    private TextView tvName;
    private TextView tvUid;

    @Override
    protected int getLayoutRes() {
        return R.layout.user_info_activity;
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setWhiteStatusBar();
        TitleBar titleBar = findViewById(R.id.title_bar);
        ScreenUtil.setMargins(titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        titleBar.setTitleText("个人信息");
        titleBar.isShowBackImageView(true);
        titleBar.setOnLeftClickListener(v -> finish());
        imgUserHead = findViewById(R.id.img_user_head);
        tvName = findViewById(R.id.tv_name);
        tvUid = findViewById(R.id.tv_uid);
        // A new CancelInfoPop is made on each click. CancelPop is created only when CancelInfoPop
        // reports that it closed.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            CancelInfoPop infoPop = new CancelInfoPop(this);
            infoPop.setOnClose(() -> {
                CancelPop cancelPop = new CancelPop(this);
                // Closing CancelPop also closes this screen.
                cancelPop.setOnClose(this::finish);
                cancelPop.showPopupWindow();
            });
            infoPop.showPopupWindow();
        });
    }

    @Override
    protected void loadData() {
        RetrofitUtil.getUserRequest().getUserInfo("info", PackageUtil.getPackageName(this), MainUtil.getInstance().getString("token"))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String body = response.body().string();
                            LogUtil.e(body);
                            UserInfoEntity entity = GsonUtil.getInstance().fromJson(body, UserInfoEntity.class);
                            if (entity.getStatus() == 0) {
                                // Falls back to the username when the display name is null or
                                // empty.
                                tvName.setText(isEmpty(entity.getName()) ? entity.getUsername() : entity.getName());
                                tvUid.setText("ID：" + entity.getUid());
                                // Sex 2 selects the female default avatar; any other value,
                                // including 0 when the field is absent, selects the general one.
                                int head = entity.getSex() == 2 ? R.mipmap.default_head_f : R.mipmap.ic_default_head;
                                // The Object cast gives the conditional a single type, so Glide's
                                // load(Object) takes either the resource id or the picture URL.
                                Glide.with(UserInfoActivity.this).load(isEmpty(entity.getUserpic()) ? (Object) head : entity.getUserpic())
                                        .placeholder(head).error(head).into(imgUserHead);
                            } else {
                                showShortToast(entity.getMsg());
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            // Read errors, null bodies and malformed JSON are only logged, so the
                            // fields keep their layout text.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        showShortToast(R.string.load_result_fail);
                    }
                });
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setData() {
    }
}
