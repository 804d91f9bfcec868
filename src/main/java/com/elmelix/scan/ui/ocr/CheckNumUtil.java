/*
 * Decides whether an action tied to a key may run, based on a remaining-uses count from the
 * server. The constructor calls getInfo right away. getInfo looks up the user record by stored
 * token, or by device id when there is no token, and stores the uid. It then passes uid and gid to
 * checkNum. A count above zero calls onCheck.check; otherwise isVipOpen either opens the VipPop
 * purchase window or shows an out-of-uses toast. Every step is an async Retrofit callback, so the
 * result always comes after the constructor returns.
 */
package com.elmelix.scan.ui.ocr;

import android.app.Activity;

import com.google.gson.JsonSyntaxException;
import com.elmelix.scan.request.RetrofitUtil;
import com.elmelix.scan.ui.ad.util.AdSwitchUtil;
import com.elmelix.scan.ui.ad.vip.VipPop;
import com.elmelix.scan.ui.ocr.entity.NumEntity;
import com.elmelix.scan.ui.user.UserInfoEntity;
import com.elmelix.scan.util.GsonUtil;
import com.elmelix.scan.util.LogUtil;
import com.elmelix.scan.util.MainUtil;
import com.elmelix.scan.util.MobileInfoUtil;
import com.elmelix.scan.util.PackageUtil;
import com.elmelix.scan.util.StringUtil;
import com.elmelix.scan.util.ToastUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 次数检查
 */

public class CheckNumUtil {
    /**
     * May be null. checkNum tests it before calling, so a null callback just makes a positive
     * count do nothing.
     */
    public OnCheck onCheck;
    private Activity activity;
    /**
     * The key is sent to getNum to select which count is read, and it is passed on to VipPop.
     */
    private String key;
    /**
     * Written by whichever lookup succeeds, before checkNum starts, and read later by showBuyPop.
     */
    private String uid;

    /**
     * The network work starts inside the constructor, so onCheck must be supplied here rather than
     * set afterward.
     */
    public CheckNumUtil(Activity activity, String key, OnCheck onCheck) {
        this.activity = activity;
        this.key = key;
        this.onCheck = onCheck;
        getInfo();
    }

    protected void getInfo() {
        String token = MainUtil.getInstance().getString("token");
        String deviceId = MobileInfoUtil.getDeviceId();
        // An empty token falls back to the device id, so a user who is not logged in still gets a
        // uid and gid to check against.
        if (StringUtil.isEmpty(token)) {
            getUid(deviceId);
        } else {
            getUserInfo(token);
        }
    }


    /**
     * The lookup keyed by device id. Its success handling matches getUserInfo: status 0 stores the
     * uid and goes on to checkNum, and any other status shows the server's msg.
     */
    private void getUid(String deviceId) {
        RetrofitUtil.getUserRequest().getUserInfoByDeviceId("info",
                PackageUtil.getPackageName(activity),
                deviceId)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String jsonData = response.body().string();
                            LogUtil.e(jsonData);
                            UserInfoEntity data = GsonUtil.getInstance().fromJson(jsonData, UserInfoEntity.class);
                            // A null body or bad JSON lands in the catch and is only printed, so
                            // neither the check nor onCheck runs.
                            if (data.getStatus() == 0) {
                                // showBuyPop later passes the uid to VipPop.
                                uid = data.getUid();
                                checkNum(data.getUid(), data.getGid());
                            } else {
                                ToastUtil.showShortToast(data.getMsg());
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }

    /**
     * The same flow as getUid, except that the record is fetched with the login token.
     */
    private void getUserInfo(String token) {
        RetrofitUtil.getUserRequest().getUserInfo("info",
                PackageUtil.getPackageName(activity),
                token)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String jsonData = response.body().string();
                            LogUtil.e(jsonData);
                            UserInfoEntity data = GsonUtil.getInstance().fromJson(jsonData, UserInfoEntity.class);

                            if (data.getStatus() == 0) {
                                uid = data.getUid();
                                checkNum(data.getUid(), data.getGid());
                            } else {
                                ToastUtil.showShortToast(data.getMsg());
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }

    /**
     * Asks for the remaining count of key for this uid and gid. Only status 0 goes on to compare
     * the count.
     */
    private void checkNum(String uid, String gid) {
        RetrofitUtil.getUserRequest().getNum(uid, gid, key)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String json = response.body().string();
                            LogUtil.e(json);
                            NumEntity numEntity = GsonUtil.getInstance().fromJson(json, NumEntity.class);
                            if (numEntity.getStatus() == 0) {
                                // For example, cishu 3 runs onCheck.check, while cishu 0 or a
                                // negative value goes to isVipOpen instead.
                                if (numEntity.getCishu() > 0) {
                                    if (onCheck != null) {
                                        onCheck.check();
                                    }
                                } else {
                                    isVipOpen();
                                }
                            } else {
                                ToastUtil.showShortToast(numEntity.getMsg());
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }

    /**
     * The ad-switch result picks the outcome. True opens the purchase window, and false shows a
     * toast telling the user that today's free uses are gone.
     */
    private void isVipOpen() {
        new AdSwitchUtil(activity, "50264", false, (adBean, isOpen) -> {
            if (isOpen) {
                showBuyPop();
            } else {
                ToastUtil.showShortToast("今日免费次数已用完，请明天再来~");
            }
        });
    }

    private void showBuyPop() {
        // This is reached only after a lookup with status 0, so uid is already set.
        new VipPop(activity.getApplicationContext(), activity, uid, key).showPopupWindow();
    }

    /**
     * Callback for a permitted action. It is called at most once per CheckNumUtil, and only when
     * the count is above zero.
     */
    public interface OnCheck {
        void check();
    }
}
