/*
 * Runs one image through recognition in three chained steps. CheckNumUtil gates the work on the
 * key's free uses and runs its callback to go on. The app server then returns an OCR access token
 * through getToken. Finally recognise sends the compressed, Base64-encoded image to the general
 * OCR endpoint. A progress dialog covers only that last call, and both results and failures go to
 * the one listener.
 */
package com.elmelix.scan.ui.ocr.ocr;

import android.app.Activity;

import com.google.gson.JsonSyntaxException;
import com.elmelix.scan.R;
import com.elmelix.scan.request.RetrofitUtil;
import com.elmelix.scan.ui.ocr.AccessTokenEntity;
import com.elmelix.scan.ui.ocr.CheckNumUtil;
import com.elmelix.scan.ui.ocr.entity.NormalEntity;
import com.elmelix.scan.util.Base64Util;
import com.elmelix.scan.util.CompressImgUtil;
import com.elmelix.scan.util.GsonUtil;
import com.elmelix.scan.util.LogUtil;
import com.elmelix.scan.widget.dialog.MyProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Text recognition of one image: the free-use check for the key, then the OCR token, then general
 * OCR of the compressed image. The recognised lines, one per line, go to onResult; a refused
 * token, a service error or a failed call goes to onError with a message.
 */
public class OcrUtil {

    public void ocr(Activity activity, String key, String path, OcrListener listener) {
        // The token request starts only when CheckNumUtil runs its callback; if it never does, the
        // listener hears nothing.
        new CheckNumUtil(activity, key, () -> RetrofitUtil.getRequest().getToken(1, 9).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit leaves body() null for a non-2xx reply, and the
                    // NullPointerException catch turns that into the generic failure message.
                    String body = response.body().string();
                    LogUtil.e(body);
                    AccessTokenEntity entity = GsonUtil.getInstance().fromJson(body, AccessTokenEntity.class);
                    // Status 0 means a token was granted; any other status passes the server's msg
                    // to the listener, which may be null.
                    if (entity.getStatus() == 0) {
                        recognise(activity, entity.getAccess_token(), path, listener);
                    } else {
                        listener.onError(entity.getMsg());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    listener.onError(activity.getString(R.string.load_result_fail));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onError(activity.getString(R.string.load_result_fail));
            }
        }));
    }

    private void recognise(Activity activity, String token, String path, OcrListener listener) {
        // Shown before the worker thread starts, and dismissed first in both Retrofit callbacks,
        // so it stays up for compression and the network call.
        MyProgressDialog dialog = new MyProgressDialog(activity, activity.getString(R.string.hold_on));
        dialog.show();
        // Compression and file reading run on a new thread to keep them off the calling thread.
        new Thread(() -> {
            String image = "";
            // If compression or reading throws IOException, image stays empty and the request is
            // still sent, so the service's reply decides what reaches the listener.
            try {
                // The compressed file's bytes are Base64-encoded because ocrNormal takes the image
                // as a String.
                image = Base64Util.encode(Base64Util.readFileByBytes(CompressImgUtil.compressImg(activity, path, 2000, 2000, 500)));
            } catch (IOException e) {
                e.printStackTrace();
            }
            RetrofitUtil.getBaiduRequest("https://aip.baidubce.com/").ocrNormal(token, image).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    dialog.dismiss();
                    try {
                        String body = response.body().string();
                        LogUtil.e(body);
                        NormalEntity entity = GsonUtil.getInstance().fromJson(body, NormalEntity.class);
                        // A missing words_result marks an error reply, so error_msg is passed on,
                        // and that may be null.
                        if (entity.getWords_result() == null) {
                            listener.onError(entity.getError_msg());
                            return;
                        }
                        List<String> lines = new ArrayList<>();
                        for (NormalEntity.WordsResultBean bean : entity.getWords_result()) {
                            lines.add(bean.getWords());
                        }
                        // Lines are joined with newlines: "A" and "B" give "A\nB", and an empty
                        // list gives an empty string.
                        listener.onResult(String.join("\n", lines));
                    } catch (IOException | NullPointerException | JsonSyntaxException e) {
                        e.printStackTrace();
                        listener.onError(activity.getString(R.string.load_result_fail));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    dialog.dismiss();
                    listener.onError(activity.getString(R.string.load_result_fail));
                }
            });
        }).start();
    }

    /**
     * onError may receive null when the reply has neither lines nor an error_msg, or when the
     * server's msg is null.
     */
    public interface OcrListener {
        void onResult(String result);

        void onError(String errorMessage);
    }
}
