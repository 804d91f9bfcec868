/*
 * Shows the fields recognized from one photo and lets the user copy them or take another photo.
 * The flow starts in loadData, which asks the app's own server for a token tied to ocrType; on
 * success initOCR picks the one recognizer method for that type. Each recognizer compresses and
 * Base64-encodes the image at path on a worker thread and posts it to the Baidu OCR endpoint. Its
 * response callback rebuilds mData as label/value rows and calls initView to bind a fresh adapter.
 * copy reads mData and the name checkbox to fill the clipboard, and a retake goes through
 * OcrCameraActivity and onActivityResult back into loadData with the new path.
 */
package com.elmelix.scan.ui.ocr;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.OcrCameraActivity;
import com.google.gson.JsonSyntaxException;
import com.elmelix.scan.R;
import com.elmelix.scan.base.BaseActivity;
import com.elmelix.scan.request.RetrofitUtil;
import com.elmelix.scan.ui.ad.ad.InsertAD;
import com.elmelix.scan.ui.ad.ad.VideoAD;
import com.elmelix.scan.ui.ocr.entity.BankCardEntity;
import com.elmelix.scan.ui.ocr.entity.BusinessCardEntity;
import com.elmelix.scan.ui.ocr.entity.BusinessLicenseEntity;
import com.elmelix.scan.ui.ocr.entity.DrivingLicenseEntity;
import com.elmelix.scan.ui.ocr.entity.HandwritingEntity;
import com.elmelix.scan.ui.ocr.entity.IdCardEntity;
import com.elmelix.scan.ui.ocr.entity.OcrItemEntity;
import com.elmelix.scan.ui.ocr.entity.ReceiptEntity;
import com.elmelix.scan.ui.ocr.entity.VehicleLicenseEntity;
import com.elmelix.scan.util.CompressImgUtil;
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the BaseActivity hooks for layout, header, data loading and list setup; the annotated
 * views are bound by ButterKnife against the ocr_activity layout.
 */
public class OcrActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * When checked, copy puts each row's label and a full-width colon in front of its value.
     */
    @BindView(R.id.cb_copy)
    CheckBox cbCopy;

    /**
     * Image that each recognizer reads. It comes from the "path" extra at first and is replaced by
     * the camera's output path after a retake.
     */
    private String path;
    /**
     * Request code for the camera launch; onActivityResult acts only on results that carry it.
     */
    private static final int OCR_PIC = 32;
    /**
     * Stays null until a recognizer succeeds. Each success assigns a new list, and copy changes
     * only the copy flags of the rows in it.
     */
    List<OcrItemEntity> mData;
    /**
     * Shown when a recognizer starts; both callbacks of that recognizer dismiss it.
     */
    MyProgressDialog progressDialog;
    /**
     * One value drives three choices: the token request, the recognizer in initOCR, and the camera
     * mode in onViewClicked.
     */
    private int ocrType;

    @Override
    protected int getLayoutRes() {
        return R.layout.ocr_activity;
    }


    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setWhiteStatusBar();
        // Pushes the title bar down by the status bar height.
        ScreenUtil.setMargins(titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        progressDialog = new MyProgressDialog(this, "请稍候");
        // With no extra the type is 20, which initOCR sends to the vehicle license recognizer and
        // which onViewClicked maps to the "card" camera mode.
        ocrType = getIntent().getIntExtra("ocrType", 20);
        path = getIntent().getStringExtra("path");
        titleBar.setTitleText("识别结果");
        titleBar.isShowBackImageView(true);
        titleBar.setOnLeftClickListener(v -> finish());
    }

    @Override
    protected void loadData() {
        // The token request is asynchronous, so the ad checks below run at once and do not wait
        // for recognition.
        getBaiDuToken(ocrType);
        // Only this channel takes the minute-based insert ad branch; every other channel goes to
        // the hour-based checks.
        if (PackageUtil.getChannel(OcrActivity.this).equals("huawei")) {
            // Shows the insert ad only when getGapCountMin between the saved time and now is above
            // 30. The time is saved only in onClose, so the gap counts from the last closed ad.
            if (DateTimeUtil.getGapCountMin(MainUtil.getInstance().getString("last_ocr_insert_time_huawei"),
                    DateTimeUtil.getCurrentTime()) > 30) {
                new InsertAD(this, "50736").setOnClose(() -> {
                    MainUtil.getInstance().putString("last_ocr_insert_time_huawei", DateTimeUtil.getCurrentTime());
                });
            }
        } else if (DateTimeUtil.getGapCountHour(MainUtil.getInstance().getString("last_ocr_video_time"),
                DateTimeUtil.getCurrentTime()) > 5) {
            // Reached when getGapCountHour since the last saved video time is above 5. The else
            // chain means at most one of the video and insert ads starts per call.
            new VideoAD(this, "50561").setOnClose(new VideoAD.OnClose() {
                @Override
                public void close() {
                    // Saving the time on close restarts the hour gap for the video ad.
                    MainUtil.getInstance().putString("last_ocr_video_time", DateTimeUtil.getCurrentTime());
                }

                @Override
                public void noAd() {

                }
            });
        } else if (DateTimeUtil.getGapCountHour(MainUtil.getInstance().getString("last_ocr_insert_time"),
                DateTimeUtil.getCurrentTime()) > 5) {
            // Fallback insert ad for other channels, with its own saved time key and the same gap
            // of more than 5 from getGapCountHour.
            new InsertAD(this, "50560", true).setOnClose(() -> {
                MainUtil.getInstance().putString("last_ocr_insert_time", DateTimeUtil.getCurrentTime());
            });
        }
    }

    /**
     * Gets the access token from the app's server. Status 0 passes the token and type to initOCR.
     * Any other status shows the server's msg. A transport failure, an empty body or unparsable
     * JSON shows load_result_fail. No progress dialog is shown during this step.
     */
    private void getBaiDuToken(int ocrType) {
        RetrofitUtil.getRequest()
                .getToken(1, ocrType)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Retrofit gives a null body for a non-2xx response. The
                            // NullPointerException that follows is caught below, which shows the
                            // load failure.
                            String t = response.body().string();
                            // Logs the raw reply before parsing.
                            LogUtil.e(t);
                            AccessTokenEntity entity =
                                    GsonUtil.getInstance().fromJson(t, AccessTokenEntity.class);
                            // Zero is the only status that starts recognition.
                            if (entity.getStatus() == 0) {
                                initOCR(entity.getAccess_token(), ocrType);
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


    @Override
    protected void initView() {
        // initView runs again after every recognition result, so each call sets a new layout
        // manager and then rebinds through setData.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        setData();
    }


    @Override
    protected void setData() {
        // The adapter holds the list that mData referred to when this runs. Each recognizer
        // assigns a new list and calls initView, which builds a new adapter here.
        final OcrResultAdapter adapter = new OcrResultAdapter(R.layout.ocr_result_item, mData);
        // Row clicks are reported only for the copy button inside each row.
        adapter.addChildClickViewIds(R.id.tv_copy);
        recyclerView.setAdapter(adapter);
        // The row's position goes to copy, which copies just that row.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> copy(position));
    }


    @OnClick({R.id.img_copy, R.id.img_take_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_take_more:
                // Picks the camera mode from ocrType: 11 uses "IDCardFront"; 10, 14, 19 and 20 use
                // "card"; 21, 12 and 26 use "text". Any other value opens no camera.
                switch (ocrType) {
                    case 11:
                        startCamera("IDCardFront", OCR_PIC);
                        break;
                    case 10:
                    case 14:
                    case 19:
                    case 20:
                        startCamera("card", OCR_PIC);
                        break;
                    case 21:
                    case 12:
                    case 26:
                        startCamera("text", OCR_PIC);
                        break;
                }
                break;
            case R.id.img_copy:
                // -1 asks copy for every row.
                copy(-1);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the camera with a file name built from the image folder, the current timestamp and
     * ".jpg", so each shot gets a new name. The result comes back to onActivityResult under
     * requestCode.
     */
    private void startCamera(String contentType, int requestCode) {
        Intent intent = new Intent(this, OcrCameraActivity.class);
        intent.putExtra("contentType", contentType);
        intent.putExtra("outputFilePath",
                FileUtil.getImgFile(this) + DateTimeUtil.getCurrentTimeTimestamp() + ".jpg");
        startActivityForResult(intent, requestCode);
    }

    /**
     * Builds clipboard text from mData. Position -1 joins every row, each ending in a newline. Any
     * other position copies one row with no newline and marks only that row as copied. Example
     * with the checkbox on and rows A="1" and B="2": -1 gives "A：1\nB：2\n", and 1 gives "B：2".
     * With the checkbox off they give "1\n2\n" and "2".
     */
    private void copy(int position) {
        // nothing recognized yet
        if (mData == null) {
            return;
        }
        // The label and the full-width colon are added only when copyWithName is true.
        StringBuilder mString = new StringBuilder();
        boolean copyWithName = cbCopy.isChecked();
        if (position == -1) {
            for (OcrItemEntity item : mData) {
                // Copying everything clears every row's copied mark.
                item.setCopy(false);
                if (copyWithName) {
                    mString.append(item.getItem()).append("：");
                }
                mString.append(item.getItemstring()).append("\n");
            }
        } else {
            // All marks are cleared first so that only the chosen row ends up marked.
            for (OcrItemEntity item : mData) {
                item.setCopy(false);
            }
            // The position comes from the adapter's row click, which is bound to the same list.
            OcrItemEntity item = mData.get(position);
            //伙着key一块复制
            if (copyWithName) {
                mString.append(item.getItem()).append("：");
            }
            mString.append(item.getItemstring());
            item.setCopy(true);
        }

        // A full refresh lets the rows redraw their copied marks.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }

        String strWord = mString.toString();
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The text goes to the clipboard as plain text.
        ClipData clip = ClipData.newPlainText("Label", strWord);
        // The success toast shows only when the clipboard service was found and the clip was set.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            showShortToast("复制成功");
        }
    }

    /**
     * Each known type sends the token to one recognizer. Any other type falls to default, so no
     * dialog is shown and the list stays as it is.
     */
    private void initOCR(String token, int ocrType) {
        switch (ocrType) {
            case 10:
                getOcrBankCard(token);
                break;
            case 11:
                getOcrIdCard(token);
                break;
            //  行驶证
            case 20:
                getOcrVehicleLicense(token);
                break;
            //  驾驶证
            case 19:
                getOcrDrivingLicense(token);
                break;
            case 26:
                getOcrHandwriting(token);
                break;
            case 12:
                getOcrBusinessLicense(token);
                break;
            case 14:
                getOcrBusinessCard(token);
                break;
            case 21:
                getOcrReceipt(token);
                break;
            default:
                break;
        }
    }

    /**
     * Follows the same pattern as the other recognizers: show the dialog, read and encode the
     * image on a new thread, enqueue the request, then in the callback build rows and rebind. Card
     * type values 1 to 4 map to four fixed labels, and any other value maps to a fallback label.
     */
    private void getOcrBankCard(String token) {
        // Shown before the worker thread starts, so the dialog is visible while compression runs.
        progressDialog.show();
        // Compression and the file read run off the main thread. Retrofit on Android delivers
        // enqueue callbacks on the main thread, so dismiss and initView run there.
        new Thread(() -> {
            String newPath = CompressImgUtil.compressImg(OcrActivity.this, path,
                    2000, 2000, 500);
            // If reading the compressed file fails, the request is still sent, with this empty
            // string as the image.
            String strBase64 = "";
            try {
                strBase64 = Base64Util.encode(Base64Util.readFileByBytes(newPath));
            } catch (IOException e) {
                e.printStackTrace();
            }
            RetrofitUtil.getBaiduRequest("https://aip.baidubce.com/")
                    .ocrBankCard(token, strBase64)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // Dismissed before parsing so that every outcome, including the caught
                            // exceptions, closes the dialog.
                            progressDialog.dismiss();
                            try {
                                String t = response.body().string();
                                LogUtil.e(t);
                                BankCardEntity entity =
                                        GsonUtil.getInstance().fromJson(t, BankCardEntity.class);
                                // A null result leaves mData and the list unchanged and shows no
                                // toast; parse exceptions below are also only logged.
                                if (entity.getResult() != null) {
                                    BankCardEntity.ResultBean result = entity.getResult();
                                    // A new list means no copied marks carry over from an earlier
                                    // result.
                                    mData = new ArrayList<>();
                                    mData.add(new OcrItemEntity("银行卡卡号", result.getBank_card_number()));
                                    mData.add(new OcrItemEntity("有效期", result.getValid_date()));
                                    String cardType;
                                    // Example: a type of 2 picks the second label; 0 or 5 would
                                    // pick the fallback label.
                                    switch (result.getBank_card_type()) {
                                        case 1:
                                            cardType = "借记卡";
                                            break;
                                        case 2:
                                            cardType = "贷记卡";
                                            break;
                                        case 3:
                                            cardType = "准贷记卡";
                                            break;
                                        case 4:
                                            cardType = "预付费卡";
                                            break;
                                        default:
                                            cardType = "不能识别";
                                            break;
                                    }
                                    mData.add(new OcrItemEntity("银行卡类型", cardType));
                                    mData.add(new OcrItemEntity("银行名", result.getBank_name()));
                                    // Rebinds so that the adapter holds the new list.
                                    initView();
                                }

                            } catch (IOException | NullPointerException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            progressDialog.dismiss();
                            // Only a transport failure shows a toast; a reply that cannot be
                            // parsed does not.
                            showShortToast(R.string.load_result_fail);
                        }
                    });
        }).start();

    }

    /**
     * Sends "front" as the side value together with the image. The reply's six fields become six
     * rows; if any field object is missing, the NullPointerException is caught and mData keeps its
     * earlier value.
     */
    private void getOcrIdCard(String token) {
        progressDialog.show();
        new Thread(() -> {
            String newPath = CompressImgUtil.compressImg(OcrActivity.this, path,
                    2000, 2000, 500);
            String strBase64 = "";
            try {
                strBase64 = Base64Util.encode(Base64Util.readFileByBytes(newPath));
            } catch (IOException e) {
                e.printStackTrace();
            }
            RetrofitUtil.getBaiduRequest("https://aip.baidubce.com/")
                    .ocrIdCard(token, strBase64, "front")
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            progressDialog.dismiss();
                            try {
                                String t = response.body().string();
                                LogUtil.e(t);
                                IdCardEntity entity =
                                        GsonUtil.getInstance().fromJson(t, IdCardEntity.class);
                                // A null words_result leaves the screen unchanged with no message.
                                if (entity.getWords_result() != null) {
                                    IdCardEntity.WordsResultBean result = entity.getWords_result();
                                    // Logs the parsed result in addition to the raw body.
                                    LogUtil.e(entity.getWords_result().toString());
                                    mData = new ArrayList<>();
                                    mData.add(new OcrItemEntity("姓名", result.get姓名().getWords()));
                                    mData.add(new OcrItemEntity("民族", result.get民族().getWords()));
                                    mData.add(new OcrItemEntity("住址", result.get住址().getWords()));
                                    mData.add(new OcrItemEntity("公民身份号码", result.get公民身份号码().getWords()));
                                    mData.add(new OcrItemEntity("出生", result.get出生().getWords()));
                                    mData.add(new OcrItemEntity("性别", result.get性别().getWords()));
                                    initView();
                                }

                            } catch (IOException | NullPointerException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            progressDialog.dismiss();
                            showShortToast(R.string.load_result_fail);
                        }
                    });
        }).start();
    }

    /**
     * Builds ten rows from the vehicle license reply in a fixed order. Each field is read through
     * getWords, so a missing field ends the build in the NullPointerException catch before
     * initView runs.
     */
    private void getOcrVehicleLicense(String token) {
        progressDialog.show();
        new Thread(() -> {
            String newPath = CompressImgUtil.compressImg(OcrActivity.this, path,
                    2000, 2000, 500);
            String strBase64 = "";
            try {
                strBase64 = Base64Util.encode(Base64Util.readFileByBytes(newPath));
            } catch (IOException e) {
                e.printStackTrace();
            }
            RetrofitUtil.getBaiduRequest("https://aip.baidubce.com/")
                    .ocrVehicleLicense(token, strBase64)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            progressDialog.dismiss();
                            try {
                                String t = response.body().string();
                                LogUtil.e(t);
                                VehicleLicenseEntity entity =
                                        GsonUtil.getInstance().fromJson(t, VehicleLicenseEntity.class);
                                // A null words_result leaves the screen unchanged with no message.
                                if (entity.getWords_result() != null) {
                                    VehicleLicenseEntity.WordsResultBean result = entity.getWords_result();
                                    mData = new ArrayList<>();
                                    mData.add(new OcrItemEntity("车辆识别代号", result.get车辆识别代号().getWords()));
                                    mData.add(new OcrItemEntity("住址", result.get住址().getWords()));
                                    mData.add(new OcrItemEntity("发证日期", result.get发证日期().getWords()));
                                    mData.add(new OcrItemEntity("品牌型号", result.get品牌型号().getWords()));
                                    mData.add(new OcrItemEntity("车辆类型", result.get车辆类型().getWords()));
                                    mData.add(new OcrItemEntity("所有人", result.get所有人().getWords()));
                                    mData.add(new OcrItemEntity("使用性质", result.get使用性质().getWords()));
                                    mData.add(new OcrItemEntity("发动机号码", result.get发动机号码().getWords()));
                                    mData.add(new OcrItemEntity("号牌号码", result.get号牌号码().getWords()));
                                    mData.add(new OcrItemEntity("注册日期", result.get注册日期().getWords()));
                                    // Runs only after all ten rows were added.
                                    initView();
                                }
                            } catch (IOException | NullPointerException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            progressDialog.dismiss();
                            showShortToast(R.string.load_result_fail);
                        }
                    });
        }).start();
    }

    /**
     * Builds ten rows from the driving license reply, in the same fixed-order, all-or-nothing way
     * as the vehicle license path.
     */
    private void getOcrDrivingLicense(String token) {
        progressDialog.show();
        new Thread(() -> {
            String newPath = CompressImgUtil.compressImg(OcrActivity.this, path,
                    2000, 2000, 500);
            String strBase64 = "";
            try {
                strBase64 = Base64Util.encode(Base64Util.readFileByBytes(newPath));
            } catch (IOException e) {
                e.printStackTrace();
            }
            RetrofitUtil.getBaiduRequest("https://aip.baidubce.com/")
                    .ocrDrivingLicense(token, strBase64)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            progressDialog.dismiss();
                            try {
                                String t = response.body().string();
                                LogUtil.e(t);
                                DrivingLicenseEntity entity =
                                        GsonUtil.getInstance().fromJson(t, DrivingLicenseEntity.class);
                                // A null words_result leaves the screen unchanged with no message.
                                if (entity.getWords_result() != null) {
                                    DrivingLicenseEntity.WordsResultBean result = entity.getWords_result();
                                    mData = new ArrayList<>();
                                    mData.add(new OcrItemEntity("姓名", result.get姓名().getWords()));
                                    mData.add(new OcrItemEntity("至", result.get至().getWords()));
                                    mData.add(new OcrItemEntity("出生日期", result.get出生日期().getWords()));
                                    mData.add(new OcrItemEntity("证号", result.get证号().getWords()));
                                    mData.add(new OcrItemEntity("住址", result.get住址().getWords()));
                                    mData.add(new OcrItemEntity("初次领证日期", result.get初次领证日期().getWords()));
                                    mData.add(new OcrItemEntity("国籍", result.get国籍().getWords()));
                                    mData.add(new OcrItemEntity("准驾车型", result.get准驾车型().getWords()));
                                    mData.add(new OcrItemEntity("性别", result.get性别().getWords()));
                                    mData.add(new OcrItemEntity("有效期限", result.get有效期限().getWords()));
                                    // Runs only after all ten rows were added.
                                    initView();
                                }
                            } catch (IOException | NullPointerException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            progressDialog.dismiss();
                            showShortToast(R.string.load_result_fail);
                        }
                    });
        }).start();

    }

    /**
     * Builds eleven rows from the business license reply, one per field. A field missing from the
     * reply stops the build in the catch, so the rows are either all added or none are shown.
     */
    private void getOcrBusinessLicense(String token) {
        progressDialog.show();
        new Thread(() -> {
            String newPath = CompressImgUtil.compressImg(OcrActivity.this, path,
                    2000, 2000, 500);
            String strBase64 = "";
            try {
                strBase64 = Base64Util.encode(Base64Util.readFileByBytes(newPath));
            } catch (IOException e) {
                e.printStackTrace();
            }
            RetrofitUtil.getBaiduRequest("https://aip.baidubce.com/")
                    .ocrBusinessLicense(token, strBase64)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            progressDialog.dismiss();
                            try {
                                String t = response.body().string();
                                LogUtil.e(t);
                                BusinessLicenseEntity entity =
                                        GsonUtil.getInstance().fromJson(t, BusinessLicenseEntity.class);
                                // A null words_result leaves the screen unchanged with no message.
                                if (entity.getWords_result() != null) {
                                    BusinessLicenseEntity.WordsResultBean result = entity.getWords_result();
                                    mData = new ArrayList<>();
                                    mData.add(new OcrItemEntity("社会信用代码",
                                            result.get社会信用代码().getWords()));
                                    mData.add(new OcrItemEntity("组成形式", result.get组成形式().getWords()));
                                    mData.add(new OcrItemEntity("经营范围", result.get经营范围().getWords()));
                                    mData.add(new OcrItemEntity("成立日期", result.get成立日期().getWords()));
                                    mData.add(new OcrItemEntity("法人", result.get法人().getWords()));
                                    mData.add(new OcrItemEntity("注册资本", result.get注册资本().getWords()));
                                    mData.add(new OcrItemEntity("证件编号", result.get证件编号().getWords()));
                                    mData.add(new OcrItemEntity("地址", result.get地址().getWords()));
                                    mData.add(new OcrItemEntity("单位名称", result.get单位名称().getWords()));
                                    mData.add(new OcrItemEntity("有效期", result.get有效期().getWords()));
                                    mData.add(new OcrItemEntity("类型", result.get类型().getWords()));
                                    // Runs only after all eleven rows were added.
                                    initView();
                                }
                            } catch (IOException | NullPointerException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            progressDialog.dismiss();
                            showShortToast(R.string.load_result_fail);
                        }
                    });
        }).start();

    }

    /**
     * Each recognized line becomes one row with an empty label, in reply order. Example: lines
     * "ab" and "cd" copy as "ab\ncd\n", or as "：ab\n：cd\n" with the checkbox on, since the label
     * is empty.
     */
    private void getOcrHandwriting(String token) {
        progressDialog.show();
        new Thread(() -> {
            String newPath = CompressImgUtil.compressImg(OcrActivity.this, path,
                    2000, 2000, 500);
            String strBase64 = "";
            try {
                strBase64 = Base64Util.encode(Base64Util.readFileByBytes(newPath));
            } catch (IOException e) {
                e.printStackTrace();
            }
            RetrofitUtil.getBaiduRequest("https://aip.baidubce.com/")
                    .ocrHandwriting(token, strBase64)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            progressDialog.dismiss();
                            try {
                                String t = response.body().string();
                                LogUtil.e(t);
                                HandwritingEntity entity =
                                        GsonUtil.getInstance().fromJson(t, HandwritingEntity.class);
                                // A null words_result leaves the screen unchanged; an empty array
                                // yields an empty list that is still bound.
                                if (entity.getWords_result() != null) {
                                    mData = new ArrayList<>();
                                    for (HandwritingEntity.WordsResultBean bean : entity.getWords_result()) {
                                        mData.add(new OcrItemEntity("", bean.getWords()));
                                    }
                                    initView();
                                }
                            } catch (IOException | NullPointerException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            progressDialog.dismiss();
                            showShortToast(R.string.load_result_fail);
                        }
                    });
        }).start();

    }

    /**
     * Each field of the business card reply is a list of candidates, and first reduces each one to
     * a single string. A null list, unlike an empty one, throws inside first and ends in the catch
     * with mData unchanged.
     */
    private void getOcrBusinessCard(String token) {
        progressDialog.show();
        new Thread(() -> {
            String newPath = CompressImgUtil.compressImg(OcrActivity.this, path,
                    2000, 2000, 500);
            String strBase64 = "";
            try {
                strBase64 = Base64Util.encode(Base64Util.readFileByBytes(newPath));
            } catch (IOException e) {
                e.printStackTrace();
            }
            RetrofitUtil.getBaiduRequest("https://aip.baidubce.com/")
                    .ocrBusinessCard(token, strBase64)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            progressDialog.dismiss();
                            try {
                                String t = response.body().string();
                                LogUtil.e(t);
                                BusinessCardEntity entity =
                                        GsonUtil.getInstance().fromJson(t, BusinessCardEntity.class);
                                // A null words_result leaves the screen unchanged with no message.
                                if (entity.getWords_result() != null) {
                                    BusinessCardEntity.WordsResultBean result = entity.getWords_result();
                                    mData = new ArrayList<>();
                                    // Only the first candidate of each field is shown. A field that
                                    // the card lacks comes as an empty list and shows empty.
                                    mData.add(new OcrItemEntity("姓名", first(result.getNAME())));
                                    mData.add(new OcrItemEntity("职务", first(result.getTITLE())));
                                    mData.add(new OcrItemEntity("公司", first(result.getCOMPANY())));
                                    mData.add(new OcrItemEntity("地址", first(result.getADDR())));
                                    mData.add(new OcrItemEntity("官网", first(result.getURL())));
                                    mData.add(new OcrItemEntity("邮编", first(result.getPC())));
                                    mData.add(new OcrItemEntity("手机", first(result.getMOBILE())));
                                    mData.add(new OcrItemEntity("座机", first(result.getTEL())));
                                    mData.add(new OcrItemEntity("邮箱", first(result.getEMAIL())));
                                    mData.add(new OcrItemEntity("传真", first(result.getFAX())));
                                    // Runs only after all ten rows were added.
                                    initView();
                                }
                            } catch (IOException | NullPointerException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            progressDialog.dismiss();
                            showShortToast(R.string.load_result_fail);
                        }
                    });
        }).start();

    }

    /**
     * Example: ["a","b"] gives "a" and [] gives "". The list must not be null.
     */
    private static String first(List<String> candidates) {
        return candidates.isEmpty() ? "" : candidates.get(0);
    }

    /**
     * Same row building as the handwriting path: one unlabeled row per recognized line, in reply
     * order.
     */
    private void getOcrReceipt(String token) {
        progressDialog.show();
        new Thread(() -> {
            String newPath = CompressImgUtil.compressImg(OcrActivity.this, path,
                    2000, 2000, 500);
            String strBase64 = "";
            try {
                strBase64 = Base64Util.encode(Base64Util.readFileByBytes(newPath));
            } catch (IOException e) {
                e.printStackTrace();
            }
            RetrofitUtil.getBaiduRequest("https://aip.baidubce.com/")
                    .ocrReceipt(token, strBase64)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            progressDialog.dismiss();
                            try {
                                String t = response.body().string();
                                LogUtil.e(t);
                                ReceiptEntity entity =
                                        GsonUtil.getInstance().fromJson(t, ReceiptEntity.class);
                                // A null words_result leaves the screen unchanged; an empty array
                                // yields an empty list that is still bound.
                                if (entity.getWords_result() != null) {
                                    mData = new ArrayList<>();
                                    for (ReceiptEntity.WordsResultBean bean : entity.getWords_result()) {
                                        mData.add(new OcrItemEntity("", bean.getWords()));
                                    }
                                    // Rebinds so that the adapter holds the new list.
                                    initView();
                                }
                            } catch (IOException | NullPointerException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            progressDialog.dismiss();
                            showShortToast(R.string.load_result_fail);
                        }
                    });
        }).start();

    }

    /**
     * Handles the retake started by startCamera. ocrType is unchanged, so the same recognizer runs
     * on the new image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled shots and other request codes leave path and the current rows as they are.
        if (resultCode == RESULT_OK && requestCode == OCR_PIC) {
            // The camera returns the image path under the same "outputFilePath" key that
            // startCamera sent.
            path = data.getStringExtra("outputFilePath");
            LogUtil.e(path);
            // Runs the whole load again: a new token request and the ad checks, then recognition
            // of the new image, which replaces mData on success.
            loadData();
        }
    }
}
