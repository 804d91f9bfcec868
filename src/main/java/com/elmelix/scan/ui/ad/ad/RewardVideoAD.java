/*
 * Runs the reward flow: AdSwitchUtil checks the site, the ad SDK loads a reward video with the
 * site as code id, and the video is shown; when the SDK verifies the reward, a request to the user
 * server adds one use of key for uid. A switched-off site or a failed load ends in a toast, and
 * the reward request reports its own outcome by toast too.
 */
package com.elmelix.scan.ui.ad.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.elmelix.scan.request.RetrofitUtil;
import com.elmelix.scan.ui.ad.util.AdSwitchUtil;
import com.elmelix.scan.util.LogUtil;
import com.elmelix.scan.util.ToastUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A reward video: once it has been watched, the server gives the user (uid) one more use of key.
 */
public class RewardVideoAD {

    public RewardVideoAD(Activity activity, String site, String uid, String key) {
        new AdSwitchUtil(activity, site, true, (adEntity, isShow) -> {
            if (!isShow) {
                // A switched-off site gives the same toast as a load error below.
                ToastUtil.showShortToast("暂无视频，请稍后再试");
                return;
            }
            TTAdManagerHolder.get().createAdNative(activity).loadRewardVideoAd(
                    new AdSlot.Builder().setCodeId(site).build(), new TTAdNative.RewardVideoAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            LogUtil.e("reward " + site + ": " + code + " " + message);
                            ToastUtil.showShortToast("暂无视频，请稍后再试");
                        }

                        @Override
                        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                            ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                                @Override
                                public void onRewardVerify(boolean verified) {
                                    // Only a verified reward calls the server; an unverified one
                                    // grants nothing.
                                    if (verified) {
                                        reward(uid, key);
                                    }
                                }

                                @Override
                                public void onAdClose() {
                                }
                            });
                            ad.showRewardVideoAd(activity);
                        }
                    });
        });
    }

    private void reward(String uid, String key) {
        // Answers arrive on the main thread through the callback executor that RetrofitUtil sets,
        // so the toasts run there.
        RetrofitUtil.getUserRequest().addNum(uid, key).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit calls onResponse for every HTTP answer, whatever its status, and the
                // body is not read here; onFailure covers requests that got no answer.
                ToastUtil.showShortToast("已获得一次免费次数");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.showShortToast("奖励发放失败，请稍后再试");
            }
        });
    }
}
