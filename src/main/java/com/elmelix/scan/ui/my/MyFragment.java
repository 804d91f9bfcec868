/*
 * Shows the account area of a screen: the avatar, either a login prompt or the user's name, and
 * entries that open the file, feedback, about, ad-close and membership screens. On each resume,
 * loadData reads the stored token. With no token it resets the UI and the stored is_vip flag;
 * otherwise it fetches the user record and fills the name and avatar through setUserHead. Banner
 * and ad-switch work runs only when the stored show_private flag is false, and an unset flag reads
 * as true. onHiddenChanged sends show and hide into onResume and onPause, so the refresh also runs
 * when fragments are switched.
 */
package com.elmelix.scan.ui.my;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.elmelix.scan.R;
import com.elmelix.scan.base.BaseFragment;
import com.elmelix.scan.request.RetrofitUtil;
import com.elmelix.scan.ui.ad.ad.BannerInfoAD;
import com.elmelix.scan.ui.ad.no_ad.ADCloseModeActivity;
import com.elmelix.scan.ui.ad.no_ad.AppStorePop;
import com.elmelix.scan.ui.ad.util.AdSwitchUtil;
import com.elmelix.scan.ui.ad.vip.VipInfoActivity;
import com.elmelix.scan.ui.file.FileActivity;
import com.elmelix.scan.ui.setting.AboutActivity;
import com.elmelix.scan.ui.setting.FeedbackActivity;
import com.elmelix.scan.ui.user.UserInfoActivity;
import com.elmelix.scan.ui.user.UserInfoEntity;
import com.elmelix.scan.util.DateTimeUtil;
import com.elmelix.scan.util.GsonUtil;
import com.elmelix.scan.util.LogUtil;
import com.elmelix.scan.util.LoginUtil;
import com.elmelix.scan.util.MainUtil;
import com.elmelix.scan.util.PackageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFragment extends BaseFragment {
    @BindView(R.id.img_user_head)
    CircleImageView imgUserHead;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    /**
     * The field is named llVip but is bound to the fl_vip layout. It is made visible only by the
     * ad-switch callback in initHeaderView.
     */
    @BindView(R.id.fl_vip)
    LinearLayout llVip;
    /**
     * Only the switch callback in initHeaderView touches this view's visibility, and it only ever
     * sets it to VISIBLE.
     */
    @BindView(R.id.tv_no_ad)
    TextView tvNoAd;
    /**
     * Host view into which BannerInfoAD is placed on a visible resume.
     */
    @BindView(R.id.container)
    ViewGroup container;

    @Override
    protected int getLayoutRes() {
        return R.layout.my_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mRootView can still be null before the view is created, and loadData writes to bound
        // views, so the refresh is skipped until then.
        if (mRootView != null) {
            loadData(mRootView);
        }
        // getBoolean defaults to true here, so on a fresh install no banner is requested until
        // show_private is stored as false.
        if (MainUtil.getInstance().getBoolean("show_private", true)) {
            return;
        }
        // When the fragment is hidden, isVisible is false and no banner is built. Each visible
        // resume constructs a new BannerInfoAD for the same container.
        if (isVisible()) {
            new BannerInfoAD(getActivity(), "50270", container);
        }
    }

    @Override
    protected void initStateBar() {
    }

    @Override
    protected void initHeaderView() {
        // The same show_private gate as in onResume: with the flag true or unset, none of the
        // three switch checks are made.
        if (MainUtil.getInstance().getBoolean("show_private", true)) {
            return;
        }
        // The gap is taken from the stored last_show_ad_time to now through getGapCountHour. For
        // example, a gap of 6 opens AppStorePop, while a gap of 5 does not.
        new AdSwitchUtil(mContext, "50297", true, (adBean, has) -> {
            if (has) {
                long dayOfScanful = DateTimeUtil.getGapCountHour(MainUtil.getInstance().getString("last_show_ad_time"), DateTimeUtil.getCurrentTime());
                if (dayOfScanful > 5) {
                    new AppStorePop(getActivity()).showPopupWindow();
                }
            }
        });
        // The next two checks use the same key but differ in the third argument. Each one reveals
        // a different view, tvNoAd here and llVip below.
        new AdSwitchUtil(mContext, "50264", true, (adBean, has) -> {
            if (has) {
                tvNoAd.setVisibility(View.VISIBLE);
            }
        });
        new AdSwitchUtil(mContext, "50264", false, (adBean, has) -> {
            if (has) {
                llVip.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData(View v) {
        // With no stored token, the user info row is hidden, the login prompt is shown and the
        // default avatar is loaded. is_vip is forced to false, so a logged-out session never keeps
        // an earlier member flag.
        if (isEmpty(MainUtil.getInstance().getString("token"))) {
            llUserInfo.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
            setUserHead(null);
            MainUtil.getInstance().putBoolean("is_vip", false);
            return;
        }
        RetrofitUtil.getUserRequest().getUserInfo("info",
                PackageUtil.getPackageName(mContext),
                MainUtil.getInstance().getString("token"))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A null body throws NullPointerException here. It lands in the catch
                            // below and is only printed, so the views keep their previous state.
                            String json = response.body().string();
                            LogUtil.e(json);
                            Type type = new TypeToken<UserInfoEntity>() {
                            }.getType();
                            UserInfoEntity infoEntity = GsonUtil.getInstance().fromJson(json, type);
                            // A membership end makes a member, whose ads close (ADUtil.isShowAD).
                            MainUtil.getInstance().putBoolean("is_vip", !isEmpty(infoEntity.getEndtime()));
                            // is_vip has already been stored above, before the status is checked,
                            // so it is written even when status is non-zero.
                            if (infoEntity.getStatus() == 0) {
                                llUserInfo.setVisibility(View.VISIBLE);
                                tvLogin.setVisibility(View.GONE);
                                // The display name falls back in order. For example, an empty name
                                // with username abc shows abc, and if both are empty the label is
                                // built from the uid.
                                if (!isEmpty(infoEntity.getName())) {
                                    tvName.setText(infoEntity.getName());
                                } else if (!isEmpty(infoEntity.getUsername())) {
                                    tvName.setText(infoEntity.getUsername());
                                } else {
                                    tvName.setText("用户" + infoEntity.getUid());
                                }
                                setUserHead(infoEntity);
                            } else {
                                // A non-zero status shows the server's msg and leaves the login
                                // and user-info visibility as they were.
                                showShortToast(infoEntity.getMsg());
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // On a network failure only a toast is shown, and the views are left
                        // unchanged.
                        showShortToast(R.string.load_result_fail);
                    }
                });
    }

    /**
     * A null entity means there is no logged-in user, so only ic_default_head is loaded.
     */
    private void setUserHead(UserInfoEntity infoEntity) {
        Integer res = R.mipmap.ic_default_head;
        if (infoEntity == null) {
            Glide.with(this).load(res).into(imgUserHead);
            return;
        }
        // Only sex value 2 uses default_head_f. Any other value, including 0, uses
        // ic_default_head. When a picture URL exists, the same default serves as both placeholder
        // and error image.
        if (infoEntity.getSex() == 2) {
            if (isEmpty(infoEntity.getUserpic())) {
                res = R.mipmap.default_head_f;
                Glide.with(this).load(res).into(imgUserHead);
            } else {
                Glide.with(this).load(infoEntity.getUserpic())
                        .placeholder(R.mipmap.default_head_f)
                        .error(R.mipmap.default_head_f)
                        .into(imgUserHead);
            }
        } else {
            if (isEmpty(infoEntity.getUserpic())) {
                Glide.with(this).load(res).into(imgUserHead);
            } else {
                Glide.with(this).load(infoEntity.getUserpic())
                        .placeholder(R.mipmap.ic_default_head)
                        .error(R.mipmap.ic_default_head)
                        .into(imgUserHead);
            }
        }
    }

    @Override
    protected void setData() {

    }

    /**
     * Calling onPause and onResume directly makes a show/hide switch reload the user data and
     * banner, just as a real resume does.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
    }

    /**
     * Each listed id maps to one case. If an id is added here without a case, clicking it does
     * nothing.
     */
    @OnClick({R.id.rl_login, R.id.tv_no_ad, R.id.tv_my_file, R.id.fl_vip, R.id.tv_feedback, R.id.tv_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_login:
                // When isLogin returns false, this method opens no screen itself.
                if (LoginUtil.isLogin(mContext)) {
                    startActivity(UserInfoActivity.class);
                }
                break;
            case R.id.tv_no_ad:
                startActivity(ADCloseModeActivity.class);
                break;
            case R.id.tv_my_file:
                startActivity(FileActivity.class);
                break;
            case R.id.tv_feedback:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.tv_about:
                startActivity(AboutActivity.class);
                break;
            case R.id.fl_vip:
                startActivity(VipInfoActivity.class);
                break;
        }
    }
}
