/*
 * Shows a membership page with the user's avatar, name, expiry text and level badge, and a
 * horizontal list of plans that can be bought. Each onResume starts a chain of asynchronous
 * requests. First it looks up the user, by stored token or by device id. Then getVipInfo fetches
 * the current level, and getVipGroup fetches the plans and calls initView and setData. Each step
 * stores its answer in a field (vipInfoEntity, vipGroupEntity, mData) that later steps and the
 * click handlers read. A buy click sends the selected plan, mDataPrice, to the payment page.
 */
package com.elmelix.scan.ui.ad.vip;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;
import com.elmelix.scan.R;
import com.elmelix.scan.base.BaseActivity;
import com.elmelix.scan.request.RetrofitUtil;
import com.elmelix.scan.ui.ad.pay.PayModeActivity;
import com.elmelix.scan.ui.setting.FeedbackActivity;
import com.elmelix.scan.ui.user.LoginActivity;
import com.elmelix.scan.ui.user.UserInfoEntity;
import com.elmelix.scan.util.GsonUtil;
import com.elmelix.scan.util.LogUtil;
import com.elmelix.scan.util.LoginUtil;
import com.elmelix.scan.util.MainUtil;
import com.elmelix.scan.util.MobileInfoUtil;
import com.elmelix.scan.util.PackageUtil;
import com.elmelix.scan.util.ScreenUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VipInfoActivity extends BaseActivity {

    @BindView(R.id.img_user_head)
    CircleImageView imgUserHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_vip_leave)
    TextView tvVipLeave;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.img_vip_2)
    ImageView imgVip2;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.ll_buy_bottom)
    LinearLayout llBuyBottom;
    @BindView(R.id.ll_vip_detail)
    LinearLayout llVipDetail;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    /**
     * Plans left after getVipGroup's filter. The list is rebuilt on each load and read by setData
     * and the item click handler.
     */
    private List<VipGroupEntity.VipBean> mData;
    /**
     * Currently selected plan. It stays null until setData picks one, and the buy handler returns
     * early while it is null.
     */
    private VipGroupEntity.VipBean mDataPrice;
    /**
     * Answer of getVipGroup, holding the banner images and the texts for NumPop. It is null until
     * that request succeeds, so the img_vip handler checks it first.
     */
    private VipGroupEntity vipGroupEntity;
    /**
     * Current membership from getVipInfo. It is set before getVipGroup is called, and both the
     * plan filter and the renew/open label read it.
     */
    private VipInfoEntity vipInfoEntity;
    /**
     * Value stored under "token". After a device-id lookup, getUid replaces it with the uid
     * returned by the server.
     */
    private String uid;
    private String deviceId;//设备id

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setStatusBar(getResources().getColor(R.color.vip_bg));
        // Offsets the title bar by the status bar height so its content starts below the status
        // bar.
        ScreenUtil.setMargins(flTitle, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtil.e(llVipDetail.getTop() + "");
                // The bottom buy bar appears once the scroll reaches the top of llVipDetail. For
                // example, with that top at 800 px, scrollY 799 hides the bar and scrollY 800
                // shows it.
                if (scrollY < llVipDetail.getTop()) {
                    llBuyBottom.setVisibility(View.GONE);
                } else {
                    llBuyBottom.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vip_info_activity;
    }

    /**
     * Loading is started from onResume instead, so it runs again each time the page comes back to
     * the front, for example after the login page closes.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        uid = MainUtil.getInstance().getString("token");
        deviceId = MobileInfoUtil.getDeviceId();
        //无用户才需要登陆
        if (isEmpty(uid) && isEmpty(deviceId)) {
            // With neither a stored token nor a device id, the login page opens and this page
            // makes no request.
            startActivity(LoginActivity.class);
        } else if (isEmpty(uid)) {//获取uid
            getUid();
            // Placeholder texts and the default avatar are set right away while the device lookup
            // is still running; getVipInfo later restyles the badge.
            tvName.setText("未登录");
            tvTime.setText("开通会员尊享更多权益");
            setUserHead(null);
        } else {
            getUserInfo();
        }
    }

    /**
     * Looks up the user by device id. On status 0 it keeps the returned uid and continues with
     * getVipInfo; otherwise it shows the server's message. Unlike getUserInfo, it leaves name,
     * avatar and expiry text as onResume set them.
     */
    private void getUid() {
        RetrofitUtil.getUserRequest().getUserInfoByDeviceId("info", PackageUtil.getPackageName(this), deviceId)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Retrofit gives a null body for a non-2xx response. The
                            // NullPointerException that follows lands in the catch below, which
                            // shows the load failure, as do the later steps.
                            String body = response.body().string();
                            LogUtil.e(body);
                            UserInfoEntity entity = GsonUtil.getInstance().fromJson(body, UserInfoEntity.class);
                            if (entity.getStatus() == 0) {
                                uid = entity.getUid();
                                getVipInfo(entity);
                            } else {
                                showShortToast(entity.getMsg());
                            }

                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
                            showShortToast(R.string.load_result_fail);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        showShortToast(R.string.load_result_fail);
                    }
                });
    }


    /**
     * Loads the profile for the stored token and fills in name, expiry text and avatar. It records
     * under "is_vip" whether an expiry is present, then continues with getVipInfo. A status other
     * than 0 shows the server's message and ends the chain.
     */
    private void getUserInfo() {

        RetrofitUtil.getUserRequest().getUserInfo("info", PackageUtil.getPackageName(this), uid)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Glide refuses a destroyed page, so an answer that comes after the page
                        // is left is dropped.
                        if (isDestroyed()) return;
                        try {
                            String body = response.body().string();
                            LogUtil.e(body);
                            UserInfoEntity entity = GsonUtil.getInstance().fromJson(body, UserInfoEntity.class);
                            if (entity.getStatus() == 0) {
                                //头像昵称
                                if (isEmpty(entity.getName())) {
                                    // The username is used when the display name is empty.
                                    tvName.setText(entity.getUsername());
                                } else {
                                    tvName.setText(entity.getName());
                                }
                                tvTime.setText(entity.getEndtime() + "到期哦~");
                                // The flag is true exactly when getEndtime() is not empty.
                                MainUtil.getInstance().putBoolean("is_vip", !isEmpty(entity.getEndtime()));
                                setUserHead(entity);
                                //VIP详情
                                getVipInfo(entity);
                            } else {
                                showShortToast(entity.getMsg());
                            }

                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
                            showShortToast(R.string.load_result_fail);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        showShortToast(R.string.load_result_fail);
                    }
                });
    }

    /**
     * Fetches level details for the user's uid and group id. On status 0 it keeps them in
     * vipInfoEntity, styles the badge and continues with getVipGroup. A null result or any other
     * status ends the chain without a message.
     */
    private void getVipInfo(UserInfoEntity userInfoEntity) {
        RetrofitUtil.getUserRequest().getVipInfoDetail(userInfoEntity.getUid(), userInfoEntity.getGid())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String body = response.body().string();
                            LogUtil.e(body);
                            VipInfoEntity entity = GsonUtil.getInstance().fromJson(body, VipInfoEntity.class);

                            if (entity != null && entity.getStatus() == 0) {
                                vipInfoEntity = entity;
                                // Login state is read from the stored token, not from the uid
                                // field. So after a device-id lookup the badge gets the grey
                                // logged-out style even though uid is set.
                                if (isEmpty(MainUtil.getInstance().getString("token"))) {
                                    tvVipLeave.setText("未登录");
                                    tvVipLeave.setBackgroundResource(R.drawable.circle_bar_g2);
                                    tvVipLeave.setTextColor(getResources().getColor(R.color.white_ee));
                                } else {
                                    tvVipLeave.setText(entity.getName());
                                    tvVipLeave.setBackgroundResource(R.drawable.circle_bar_gold2);
                                    tvVipLeave.setTextColor(getResources().getColor(R.color.gold));

                                    // When youxiaoqi equals 9999, the promotional text replaces
                                    // the expiry text written by getUserInfo.
                                    if (entity.getYouxiaoqi() == 9999) {
                                        tvTime.setText("开通会员尊享更多权益");
                                    }
                                }
                                // getVipGroup is only called from here, after vipInfoEntity is
                                // assigned, so its filter always has a current level to compare
                                // with.
                                getVipGroup(userInfoEntity);
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
                            showShortToast(R.string.load_result_fail);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        showShortToast(R.string.load_result_fail);
                    }
                });
    }

    /**
     * Fetches the plan group, keeps it in vipGroupEntity, builds mData from it and draws the page
     * through initView. An answer that comes after the page is destroyed is dropped.
     */
    private void getVipGroup(UserInfoEntity userInfoEntity) {
        RetrofitUtil.getUserRequest().getVipInfo(userInfoEntity.getUid(), PackageUtil.getPackageName(this))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // As in getUserInfo: setData's Glide calls need a page that is not
                        // destroyed.
                        if (isDestroyed()) return;
                        try {
                            String body = response.body().string();
                            LogUtil.e(body);
                            VipGroupEntity entity = GsonUtil.getInstance().fromJson(body, VipGroupEntity.class);
                            if (entity != null) {
                                vipGroupEntity = entity;
                                //剔除不能买的商品
                                mData = new ArrayList<>();
                                for (int i = 0; i < entity.getResults().size(); i++) {
                                    VipGroupEntity.VipBean vipBean = entity.getResults().get(i);
                                    // Keeps plans whose dengji is above 3 and either above the
                                    // current level, or equal to it with youxiaoqi not "9999".
                                    // With a current level of 5: levels 3 and 4 are dropped, level
                                    // 6 is kept, level 5 with "365" is kept, and level 5 with
                                    // "9999" is dropped.
                                    if (vipBean.getDengji() > 3) {
                                        if (vipBean.getDengji() > vipInfoEntity.getDengji()) {//比等级高的会员
                                            mData.add(vipBean);
                                        } else if (vipBean.getDengji() == vipInfoEntity.getDengji()) {//等级相等的非无期限
                                            if (!vipBean.getYouxiaoqi().equals("9999")) {
                                                mData.add(vipBean);
                                            }
                                        }

                                    }
                                }

                                initView();
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
                            showShortToast(R.string.load_result_fail);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        showShortToast(R.string.load_result_fail);
                    }
                });
    }

    /**
     * 设置头像
     *
     * @param data 用户信息，为空时显示默认头像
     */
    private void setUserHead(UserInfoEntity data) {
        // Used when there is no user and as the fallback image for every sex value other than 2.
        Integer defaultHead=R.mipmap.ic_default_head;
        if (data == null) {//未登录
            Glide.with(this).load(defaultHead).into(imgUserHead);
        } else if (data.getSex() == 2) {//女
            if (isEmpty(data.getUserpic())) {//无头像
                Glide.with(this).load(R.mipmap.default_head_f).into(imgUserHead);
            } else {//有头像
                // The matching default image is shown while the picture loads and again if the
                // load fails.
                Glide.with(this).load(data.getUserpic())
                        .placeholder(R.mipmap.default_head_f)
                        .error(R.mipmap.default_head_f)
                        .into(imgUserHead);
            }
        } else {//男
            if (isEmpty(data.getUserpic())) {//无头像
                Glide.with(this).load(defaultHead).into(imgUserHead);
            } else {//有头像
                Glide.with(this).load(data.getUserpic())
                        .placeholder(defaultHead)
                        .error(defaultHead)
                        .into(imgUserHead);
            }
        }
    }

    /**
     * Runs here from getVipGroup's callback, after mData, vipGroupEntity and vipInfoEntity are
     * set, because setData reads all three. The horizontal layout manager must be in place before
     * setData attaches the adapter.
     */
    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        setData();
    }

    @Override
    protected void setData() {
        Glide.with(this).load(vipGroupEntity.getTu1()).into(imgVip);
        Glide.with(this).load(vipGroupEntity.getTu2()).into(imgVip2);
        // "0.##" keeps at most two decimals and drops trailing zeros. For example, 30.00 shows as
        // 30, 30.50 as 30.5, and 29.999 rounds to 30.
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        //默认选择第一个
        if (mData.size() > 0) {
            // The first plan is marked chosen and becomes mDataPrice, so a buy click works without
            // tapping the list.
            mDataPrice = mData.get(0);
            mDataPrice.setChose(true);
            // The renew label is used when the plan's gid equals the current membership's gid, the
            // open label otherwise. The item click handler repeats this logic, so the two must be
            // changed together.
            if (mDataPrice.getGid().equals(vipInfoEntity.getGid())) {
                tvBuy.setText("立即续费" + decimalFormat.format(mDataPrice.getJiage()) + "元");
            } else {
                tvBuy.setText("立即开通" + decimalFormat.format(mDataPrice.getJiage()) + "元");
            }
            tvPrice.setText(decimalFormat.format(mDataPrice.getJiage()));
            tvInfo.setText("已选" + mDataPrice.getName() + "  |  " + mDataPrice.getZi3());

            recyclerView.setVisibility(View.VISIBLE);
            tvBuy.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            tvBuy.setVisibility(View.GONE);
        }

        // A new adapter is created on each load and replaces the previous one.
        VipBuyAdapter buyAdapter = new VipBuyAdapter(R.layout.vip_buy_item, mData);
        recyclerView.setAdapter(buyAdapter);
        buyAdapter.setOnItemClickListener((adapter, view, position) -> {
            VipGroupEntity.VipBean tempData = mData.get(position);
            // Single selection: every flag is cleared, then the tapped plan is marked and the
            // whole list redraws.
            for (VipGroupEntity.VipBean mDatum : mData) {
                mDatum.setChose(false);
            }
            tempData.setChose(true);
            adapter.notifyDataSetChanged();
            mDataPrice = tempData;
            if (mDataPrice.getGid().equals(vipInfoEntity.getGid())) {
                tvBuy.setText("立即续费" + decimalFormat.format(mDataPrice.getJiage()) + "元");
            } else {
                tvBuy.setText("立即开通" + decimalFormat.format(mDataPrice.getJiage()) + "元");
            }
            tvPrice.setText(decimalFormat.format(mDataPrice.getJiage()));
            tvInfo.setText("已选" + mDataPrice.getName() + "  |  " + mDataPrice.getZi3());
        });
    }


    @OnClick({R.id.img_back, R.id.tv_wx, R.id.tv_feedback, R.id.tv_buy_bottom, R.id.tv_buy, R.id.img_vip, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_buy:
            case R.id.tv_buy_bottom:
                // When LoginUtil.isLogin returns false, this handler does nothing more.
                if (LoginUtil.isLogin(this)) {
                    // mDataPrice stays null until setData has run with at least one plan.
                    if (mDataPrice == null) return;
                    Intent intent = new Intent(this, PayModeActivity.class);
                    // The plan is passed as the "data" extra, which requires VipBean to be
                    // Serializable or Parcelable.
                    intent.putExtra("data", mDataPrice);
                    startActivity(intent);
                }
                break;
            case R.id.tv_feedback:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.tv_wx:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies a fixed text. getSystemService can return null, so the toast appears only
                // when the copy actually happened.
                ClipData clipData = ClipData.newPlainText("Label", "sample_wx");
                if (cmb != null) {
                    cmb.setPrimaryClip(clipData);
                    showShortToast("复制成功");
                }
                break;
            case R.id.tv_more:
                // getTop values are relative to each view's parent, and the scroll target is their
                // sum.
                scrollView.smoothScrollTo(0, llVipDetail.getTop() + imgVip2.getTop());
                break;
            case R.id.img_vip:
                // Taps before getVipGroup has succeeded do nothing.
                if (vipGroupEntity == null) {
                    return;
                }
                new NumPop(this,
                        vipGroupEntity.getZiduan1(),
                        vipGroupEntity.getZiduan2(),
                        vipGroupEntity.getZiduan3(),
                        vipGroupEntity.getZiduan4(),
                        vipGroupEntity.getZiduan5())
                        .showPopupWindow();
                break;
            default:
                break;
        }
    }
}
