/*
 * Shows the text recognised from one captured image and lets the user copy it or take another
 * picture. The image path and a key string arrive as intent extras, and loadData passes both to
 * OcrUtil. Its listener writes the result into the editable text field or shows the error as a
 * toast. Each successful result also calls loadAD, which spaces out interstitial and video ads
 * using close timestamps kept in MainUtil storage. Taking another picture opens the camera
 * activity for a result, replaces path with the returned file and runs loadData again with the
 * same key.
 */
package com.elmelix.scan.ui.ocr;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.OcrCameraActivity;
import com.google.gson.JsonSyntaxException;
import com.elmelix.scan.R;
import com.elmelix.scan.base.BaseActivity;
import com.elmelix.scan.request.RetrofitUtil;
import com.elmelix.scan.ui.ad.ad.InsertAD;
import com.elmelix.scan.ui.ad.ad.VideoAD;
import com.elmelix.scan.ui.ocr.entity.NormalEntity;
import com.elmelix.scan.util.CompressImgUtil;
import com.elmelix.scan.ui.ocr.ocr.OcrUtil;
import com.elmelix.scan.util.Base64Util;
import com.elmelix.scan.util.DateTimeUtil;
import com.elmelix.scan.util.FileUtil;
import com.elmelix.scan.util.GsonUtil;
import com.elmelix.scan.util.LogUtil;
import com.elmelix.scan.util.MainUtil;
import com.elmelix.scan.util.PackageUtil;
import com.elmelix.scan.util.ScreenUtil;
import com.elmelix.scan.widget.TitleBar;
import com.elmelix.scan.widget.dialog.MyProgressDialog;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NormalActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    TitleBar titleBar;


    /**
     * Image file to recognise; it is set from the launching intent and replaced by each successful
     * camera result.
     */
    private String path;
    /**
     * Passed unchanged to OcrUtil; it is read once from the intent and reused for every later
     * recognition on this screen.
     */
    private String key;

    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.ocr_normal_activity;
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setWhiteStatusBar();
        //注意携带titleBar的View与父View的边距关系(适配刘海屏)
        ScreenUtil.setMargins(titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        // Both extras must be read before loadData runs, because loadData passes path and key
        // straight to OcrUtil; a missing extra leaves the field null.
        path = getIntent().getStringExtra("path");
        key = getIntent().getStringExtra("key");
        titleBar.setTitleText("识别结果");
        titleBar.isShowBackImageView(true);
        titleBar.setOnLeftClickListener(view -> finish());
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void loadData() {
        OcrUtil ocrUtil = new OcrUtil();
        // Recognition reports back through this listener. On success the ad check runs before the
        // text is shown; on error the field keeps its previous content.
        ocrUtil.ocr(this, key, path, new OcrUtil.OcrListener() {
            @Override
            public void onResult(String result) {
                loadAD();
                // setText replaces the whole field, so a new result discards any edits the user
                // made to the earlier one.
                etContent.setText(result);
            }

            @Override
            public void onError(String errorMessage) {
                showShortToast(errorMessage);
            }
        });
    }


    /**
     * Decides whether to show an ad after a result, based on when each ad type was last closed.
     * Timestamps are saved only in close callbacks, so an ad that never closes leaves the old time
     * in place and is tried again on the next result.
     */
    private void loadAD() {
        // One channel value only ever gets an interstitial, on a minute-based gap; every other
        // channel goes through the video-then-interstitial chain below.
        if (PackageUtil.getChannel(this).equals("huawei")) {
            long countTime = DateTimeUtil.getGapCountMin(MainUtil.getInstance().getString("last_ocr_insert_time_huawei"), DateTimeUtil.getCurrentTime());
            // Example: if the interstitial last closed 31 minutes ago, countTime is 31 and a new
            // one is shown; at 30 or less nothing is shown.
            if (countTime > 30) {
                new InsertAD(this, "50736").setOnClose(() -> MainUtil.getInstance().putString("last_ocr_insert_time_huawei", DateTimeUtil.getCurrentTime()));
            }
        } else {
            long countTime = DateTimeUtil.getGapCountHour(MainUtil.getInstance().getString("last_ocr_video_time"), DateTimeUtil.getCurrentTime());
            // A video takes precedence when the hour gap since it last closed is over 5; for
            // example, a gap of 6 shows the video and skips the interstitial.
            if (countTime > 5) {
                new VideoAD(this, "50561").setOnClose(new VideoAD.OnClose() {
                    // Nothing is recorded when no video is available, so last_ocr_video_time stays
                    // unchanged and the video is tried again on the next result.
                    @Override
                    public void noAd() {

                    }

                    @Override
                    public void close() {
                        MainUtil.getInstance().putString("last_ocr_video_time", DateTimeUtil.getCurrentTime());
                    }
                });
            } else {
                // Reached only when a video closed within the last 5 hours. For example, a video
                // gap of 2 with an interstitial gap of 6 shows the interstitial, while two gaps of
                // 2 show nothing.
                long countTime2 = DateTimeUtil.getGapCountHour(MainUtil.getInstance().getString("last_ocr_insert_time"), DateTimeUtil.getCurrentTime());
                if (countTime2 > 5) {
                    new InsertAD(this, "50560", true).setOnClose(() -> MainUtil.getInstance().putString("last_ocr_insert_time", DateTimeUtil.getCurrentTime()));
                }
            }
        }
    }

    private void getBaiduToken() {
        //获取token
        Call<ResponseBody> call = RetrofitUtil.getRequest().getToken(1, 9);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String tokenResult = response.body().string();
                    LogUtil.e(tokenResult);
                    AccessTokenEntity entity = GsonUtil.getInstance().fromJson(tokenResult, AccessTokenEntity.class);
                    if (entity.getStatus() == 0) {
                        getOcrBaidu(entity.getAccess_token(), path);
                    } else {
                        showShortToast(entity.getMsg());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }


    //请求百度api ocr
    private void getOcrBaidu(String token, String path) {

        MyProgressDialog dialog = new MyProgressDialog(this, getResources().getString(R.string.hold_on));
        dialog.show();

        new Thread(() -> {

            String newPath = CompressImgUtil.compressImg(this, path, 2000, 2000, 500);
            String strBase64 = "";
            try {
                strBase64 = Base64Util.encode(Base64Util.readFileByBytes(newPath));
            } catch (IOException e) {
                e.printStackTrace();
            }

            Call<ResponseBody> getOcrCall = RetrofitUtil.getBaiduRequest("https://aip.baidubce.com/").ocrNormal(token, strBase64);
            getOcrCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    dialog.dismiss();
                    try {
                        String getOcrResult = response.body().string();
                        LogUtil.e(getOcrResult);
                        NormalEntity normalEntity = GsonUtil.getInstance().fromJson(getOcrResult, NormalEntity.class);
                        if (normalEntity.getWords_result() != null) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (NormalEntity.WordsResultBean wordsResultBean : normalEntity.getWords_result()) {
                                stringBuilder.append(wordsResultBean.getWords()).append("\n");
                            }
                            etContent.setText(stringBuilder.toString());
                        }
                    } catch (IOException | NullPointerException | JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    dialog.dismiss();
                    showShortToast(R.string.load_result_fail);
                }
            });

        }).start();


    }

    /**
     * Handles the copy and take-more icons; the ButterKnife binding routes both taps here.
     */
    @OnClick({R.id.img_copy, R.id.img_take_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_copy:
                // Copies whatever the field holds now, including the user's edits, as plain text.
                String copyContent = etContent.getText().toString();
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", copyContent);
                // If the clipboard service is unavailable, nothing is copied and no toast appears.
                if (cm != null) {
                    cm.setPrimaryClip(mClipData);
                    showShortToast("复制成功");
                }

                break;
            case R.id.img_take_more:
                // 调用照相机
                Intent intent = new Intent(this, OcrCameraActivity.class);
                intent.putExtra("contentType", "text");
                // The camera writes to a file in the image folder named after the current
                // timestamp, and the same path comes back in the result extra.
                intent.putExtra("outputFilePath", FileUtil.getImgFile(this) + DateTimeUtil.getCurrentTimeTimestamp() + ".jpg");
                startActivityForResult(intent, OCR_PIC);
                break;
            default:
                break;
        }
    }

    /**
     * Request code matched in onActivityResult to recognise results from this camera launch.
     */
    private static final int OCR_PIC = 32;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture leaves path and the shown text untouched; a successful one
        // is assumed to carry outputFilePath in data.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == OCR_PIC) {
                path = data.getStringExtra("outputFilePath");
                LogUtil.e(path);
                // Runs recognition again on the new image with the original key, so the ad check
                // also runs again on success.
                loadData();
            }
        }

    }
}
