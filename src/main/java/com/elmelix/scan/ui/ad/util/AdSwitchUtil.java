/*
 * Asks the ad server for one ad site's configuration and turns the reply into a show or hide
 * verdict for the caller. The request is built in the constructor, so creating an instance is what
 * starts it. The JSON body is parsed into ADEntity and passed to ADUtil.isShowAD together with the
 * channel stored by ADUtil.init. Every outcome ends in AdCloseListener.check, with a null entity
 * when the call, read or parse fails.
 */
package com.elmelix.scan.ui.ad.util;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.elmelix.scan.request.RetrofitUtil;
import com.elmelix.scan.util.GsonUtil;
import com.elmelix.scan.util.LogUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdSwitchUtil {

    /**
     * Starts an async request; the listener is called once, from the Retrofit callback. isShow is
     * true only when status is 0 and isShowAD passes.
     */
    public AdSwitchUtil(Context context, String adSite, boolean isVipClose, AdCloseListener listener) {
        // Sends ADUtil.appVersion, which is 0 until ADUtil.init has run.
        RetrofitUtil.getADRequest("https://admin.adserver.example/").getAD(adSite, ADUtil.appVersion).
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String json = response.body().string();
                            LogUtil.e(json);
                            ADEntity adEntity = GsonUtil.getInstance().fromJson(json, ADEntity.class);
                            if (adEntity.getStatus() == 0) {
                                if (ADUtil.isShowAD(isVipClose, ADUtil.appChannel, adEntity.getQudao())) {
                                    listener.check(adEntity, true);
                                } else {
                                    listener.check(adEntity, false);
                                }
                            } else {
                                // A non-zero status still hands the parsed entity to the listener,
                                // only with isShow false.
                                listener.check(adEntity, false);
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            // Non-2xx replies reach here because body() is null for an
                            // unsuccessful Retrofit response. So does a null parse result, which
                            // makes getStatus throw.
                            listener.check(null, false);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        listener.check(null, false);
                    }
                });
    }

    public interface AdCloseListener {
        void check(ADEntity adEntity, boolean isShow);
    }
}
