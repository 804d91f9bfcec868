/*
 * Holds app-wide channel and version values and decides, from the server's per-channel switch
 * list, whether ads may show. AdSdk.init fills the static fields at startup. AdSwitchUtil later
 * reads appVersion for its request and passes appChannel and the parsed qudao list into isShowAD.
 * isShowAD checks the list and then the stored membership flag before matching the channel against
 * a fixed channel-to-classid table. update fires an async call whose reply is only logged.
 */
package com.elmelix.scan.ui.ad.util;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.elmelix.scan.request.RetrofitUtil;
import com.elmelix.scan.util.LogUtil;
import com.elmelix.scan.util.MainUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ADUtil {

    /**
     * These read null and 0 until init runs. AdSwitchUtil reads appChannel and appVersion, so init
     * must come first.
     */
    public static String appChannel, appBao, appName;
    public static int appVersion;

    // 启动页两种类型
    public static final int SPLASH_BUTTON_TYPE_FULL_SCREEN = 1;
    public static final int SPLASH_BUTTON_TYPE_DOWNLOAD_BAR = 2;

    // 广点通
    public static final int GDT = 1;
    // 穿山甲
    public static final int CSJ = 2;

    public static final int DOWNLOAD_TYPE_POPUP = 1;  // 开始下载前，出现二次确认弹窗
    public static final int DOWNLOAD_TYPE_NO_POPUP = 0; // 开始下载前，不出现二次确认弹窗

    /**
     * Copies the four values into the static fields. Calling it again overwrites them for every
     * later reader.
     */
    public static void init(Context context, String channel, int version, String bao, String appname) {
        appChannel = channel;
        appVersion = version;
        appBao = bao;
        appName = appname;
    }

    /**
     * Shorthand that always applies the membership check, as if isVipClose were true.
     */
    public static boolean isShowAD(String appChannel, List<ADEntity.QudaoBean> results) {
        return isShowAD(true, appChannel, results);
    }

    /**
     * 校验开关
     *
     * @param isVipClose 会员是否关闭广告
     * @param appChannel 当前渠道
     * @param results    获取广告返回信息
     * @return 当前渠道是否打开，未知渠道默认打开
     */
    public static boolean isShowAD(boolean isVipClose, String appChannel, List<ADEntity.QudaoBean> results) {
        // A null list returns true before the membership check is reached, so ads default to on
        // when no switch data is present.
        if (results == null) {
            return true;
        }
        // 是会员
        if (isVipClose && MainUtil.getInstance().getBoolean("is_vip")) {
            return false;
        }
        // Underscores are dropped before matching, so "a_b" is compared as "ab". Matching is
        // case-sensitive, so a capitalized channel matches no branch and falls through to true.
        appChannel = appChannel.replace("_", "");
        // Each listed channel maps to one fixed classid, from 5002 up to 5010. The result is true
        // as soon as any entry with that classid has checked 0, and false if none does, including
        // when the list has no entry for it. Example: for the branch keyed on 5003, entries {5003
        // checked 1, 5003 checked 0} give true, while a list holding only {5002 checked 0} gives
        // false.
        if (appChannel.equals("huawei")) {
            for (ADEntity.QudaoBean b : results) {
                if (b.getClassid().equals("5002")) {
                    if (b.getChecked() == 0) {
                        return true;
                    }
                }
            }
            return false;
        } else if (appChannel.equals("oppo")) {
            for (ADEntity.QudaoBean b : results) {
                if (b.getClassid().equals("5003")) {
                    if (b.getChecked() == 0) {
                        return true;
                    }
                }
            }
            return false;
        } else if (appChannel.equals("vivo")) {
            for (ADEntity.QudaoBean b : results) {
                if (b.getClassid().equals("5004")) {
                    if (b.getChecked() == 0) {
                        return true;
                    }
                }
            }
            return false;
        } else if (appChannel.equals("xiaomi")) {
            for (ADEntity.QudaoBean b : results) {
                if (b.getClassid().equals("5005")) {
                    if (b.getChecked() == 0) {
                        return true;
                    }
                }
            }
            return false;
        } else if (appChannel.equals("qq")) {
            for (ADEntity.QudaoBean b : results) {
                if (b.getClassid().equals("5006")) {
                    if (b.getChecked() == 0) {
                        return true;
                    }
                }
            }
            return false;
        } else if (appChannel.equals("meizu")) {
            for (ADEntity.QudaoBean b : results) {
                if (b.getClassid().equals("5007")) {
                    if (b.getChecked() == 0) {
                        return true;
                    }
                }
            }
            return false;
        } else if (appChannel.equals("ali")) {
            for (ADEntity.QudaoBean b : results) {
                if (b.getClassid().equals("5008")) {
                    if (b.getChecked() == 0) {
                        return true;
                    }
                }
            }
            return false;
        } else if (appChannel.equals("three")) {
            for (ADEntity.QudaoBean b : results) {
                if (b.getClassid().equals("5009")) {
                    if (b.getChecked() == 0) {
                        return true;
                    }
                }
            }
            return false;
        } else if (appChannel.equals("baidu")) {
            for (ADEntity.QudaoBean b : results) {
                if (b.getClassid().equals("5010")) {
                    if (b.getChecked() == 0) {
                        return true;
                    }
                }
            }
            return false;
        }
        // Any channel outside the nine listed branches keeps ads on.
        return true;
    }

    // 调用 update 接口，返回结果只写入日志
    public static void update(int aid, int age) {
        // The method returns at once. The reply arrives on Retrofit's callback, and a network
        // failure reaches the empty onFailure.
        RetrofitUtil.getADRequest("https://admin.adserver.example/").update(aid, age)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // body() is null for an unsuccessful reply, which lands in the
                            // NullPointerException catch. string() reads and consumes the body.
                            LogUtil.e(response.body().string());
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }
}
