/*
 * Home screen with two entry points: a scan button that opens ChosePop to choose gallery images or
 * the scanning camera, and an OCR button that opens the text camera after a permission request.
 * Each route starts another screen for a result, and onActivityResult uses the request code to
 * route into ImageEditActivity or NormalActivity. While the stored show_private flag is false, the
 * fragment also loads a banner into container and reveals llAd when the ad switch allows it. In
 * that case it also records the largest JPEG size of camera 0 into DimensionUtil.
 */
package com.elmelix.scan.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.net.Uri;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.OcrCameraActivity;
import com.baidu.ocr.ui.camera.ScanCameraActivity;
import com.baidu.ocr.ui.util.DimensionUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.elmelix.scan.R;
import com.elmelix.scan.base.BaseFragment;
import com.elmelix.scan.ui.ad.ad.BannerInfoAD;
import com.elmelix.scan.ui.ad.no_ad.ADCloseModeActivity;
import com.elmelix.scan.ui.ad.util.AdSwitchUtil;
import com.elmelix.scan.ui.ocr.NormalActivity;
import com.elmelix.scan.ui.pic.ImageEditActivity;
import com.elmelix.scan.util.DateTimeUtil;
import com.elmelix.scan.util.FileUtil;
import com.elmelix.scan.util.GlideEngine;
import com.elmelix.scan.util.LogUtil;
import com.elmelix.scan.util.MainUtil;
import com.elmelix.scan.widget.dialog.DetailsDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HomeFragment extends BaseFragment {

    /**
     * Request codes for the two camera screens: SCAN_PIC is 16 and OCR_PIC is 32; onActivityResult
     * matches them together with the picker's CHOOSE_REQUEST.
     */
    private static final int SCAN_PIC = 1 << 4;
    private static final int OCR_PIC = 1 << 5;

    @BindView(R.id.container)
    ViewGroup container;
    @BindView(R.id.ll_ad)
    LinearLayout llAd;

    /**
     * Upper bound passed to the gallery picker; it is static, so every instance shares one value.
     */
    private static int maxSelectNum = 10;

    @Override
    public void onResume() {
        super.onResume();
        // show_private defaults to true when unset, so no banner loads until the flag has been
        // stored as false.
        if (MainUtil.getInstance().getBoolean("show_private",true)){
            return;
        }
        // onHiddenChanged also calls onResume when the fragment is shown again, so each return to
        // visibility builds a new banner into container.
        if (isVisible()) {//判断当前fragment是否可见
            new BannerInfoAD(getActivity(), "50270", container);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_fragment;
    }

    @Override
    protected void initStateBar() {

    }

    @Override
    protected void initHeaderView() {
        if (MainUtil.getInstance().getBoolean("show_private",true)){
            return;
        }
        // The callback only ever makes llAd visible; if the switch reports false, the view keeps
        // whatever visibility the layout gives it.
        new AdSwitchUtil(mContext, "50264", true, (entity, isShow) -> {
            if (isShow){
                llAd.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void loadData(View view) {
        if (MainUtil.getInstance().getBoolean("show_private",true)){
            return;
        }
        // Android 5.0 以上API获取摄像头信息
        try {
            CameraManager cameraManager = (CameraManager)  mContext.getSystemService(Context.CAMERA_SERVICE);
            // Reads the camera with id 0 and lists its JPEG output sizes to pick a capture
            // resolution.
            CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics("0");
            StreamConfigurationMap scalerStreamConfigurationMap = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            List<Size> jpegPicSizes = Arrays.asList(scalerStreamConfigurationMap.getOutputSizes(ImageFormat.JPEG));
            // Orders by width descending, then by height descending when widths are equal;
            // 1920x1080, 4000x3000 and 4000x2250 become 4000x3000, 4000x2250, 1920x1080.
            Collections.sort(jpegPicSizes, (a, b) -> {
                if (a.getWidth() > b.getWidth()) {
                    return -1;//a比b大，返回负值即可，这里为了逆序而返回-1
                }
                if (a.getWidth() == b.getWidth() && a.getHeight() > b.getHeight()){
                    return -1;//宽度一样，按高度比较
                }
                return 1;
            });
            for (Size size : jpegPicSizes) {
                LogUtil.e("width:"+size.getWidth()+",height:"+size.getHeight());
            }
            // Stores the first, widest entry in the static DimensionUtil fields; with an empty
            // list they keep their earlier values.
            if (jpegPicSizes.size() > 0) {
                DimensionUtil.width = jpegPicSizes.get(0).getWidth();
                DimensionUtil.height = jpegPicSizes.get(0).getHeight();
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.img_scan, R.id.img_ocr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_scan:
                // A new popup is built on each click, so the listener below belongs to that
                // instance only.
                ChosePop pop = new ChosePop(mContext);
                pop.setOnClickListener(type -> {
                    // 0 is the gallery choice from ChosePop; any other value takes the camera
                    // route.
                    if (type == 0){
                        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
                        animationStyle.ofAllAnimation(R.anim.anim_right_in,R.anim.anim_right_out);
                        // The picker returns through onActivityResult with CHOOSE_REQUEST, allows
                        // up to maxSelectNum images and shows no camera button of its own.
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .theme(R.style.picture_white_style)
                                .isWeChatStyle(false)// 是否开启微信图片选择风格
                                .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作，只针对compress(压缩)和 .isEnableCrop(裁剪)有效 ,默认处理
                                .isCamera(false)             // 是否显示拍照按钮
                                .maxSelectNum(maxSelectNum)         // 最大选择张数
                                .setPictureWindowAnimationStyle(animationStyle)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }else {
                        XXPermissions.with(this)
                                .permission("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA")
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // all is false when only some permissions were granted,
                                        // and then nothing happens; the camera opens only when
                                        // both are granted.
                                        if (all){
                                            Intent intent = new Intent(mContext, ScanCameraActivity.class);
                                            intent.putExtra("contentType", "general");
                                            // The scan camera gets the bare getImgFile value,
                                            // while the OCR route below appends a timestamp and
                                            // .jpg to it.
                                            intent.putExtra("outputFilePath",
                                                    FileUtil.getImgFile(mContext));
                                            startActivityForResult(intent, SCAN_PIC);
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // Any denial, permanent or not, shows the details dialog;
                                        // the never flag is not consulted.
                                        DetailsDialog.showDetailsDialog(getActivity());
                                    }


                                });

                    }
                });
                pop.showPopupWindow();
                break;
            case R.id.img_ocr:
                XXPermissions.with(this)
                        .permission("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA")
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all){
                                    Intent intent = new Intent(mContext, OcrCameraActivity.class);
                                    intent.putExtra("contentType", "text");
                                    intent.putExtra("outputFilePath",
                                            FileUtil.getImgFile(mContext)+DateTimeUtil.getCurrentTimeTimestamp()+".jpg");
                                    startActivityForResult(intent, OCR_PIC);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                DetailsDialog.showDetailsDialog(getActivity());
                            }


                        });

                break;
        }
    }

    @OnClick(R.id.ll_ad)
    public void showAD(){
        startActivity(ADCloseModeActivity.class);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                case SCAN_PIC:
                    // The scan result is read from outputPath, not from the outputFilePath key
                    // that was sent to the camera.
                    String outputPath = data.getStringExtra("outputPath");
                    LogUtil.e(outputPath);
                    ImageEditActivity.start(getActivity(),outputPath,ImageEditActivity.MODE_FILTER);
                    break;
                case OCR_PIC:
                    // OCR reads back the outputFilePath extra and hands it to NormalActivity with
                    // key C.
                    String filePath = data.getStringExtra("outputFilePath");
                    Intent intent = new Intent(mContext, NormalActivity.class);
                    intent.putExtra("path", filePath);
                    intent.putExtra("key", "C");
                    startActivity(intent);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    StringBuilder fileStr = new StringBuilder();
                    // Joins the selected paths, each followed by a semicolon, so two picks give
                    // "/a.jpg;/b.jpg;". Paths containing :// are treated as URIs and resolved to
                    // file paths through FileUtil.getPath.
                    for (LocalMedia media:selectList) {
                        if (media.getPath().contains("://")){
                            Uri uri = Uri.parse(media.getPath());
                            fileStr.append(FileUtil.getPath(mContext,uri)).append(";");
                        }else {
                            fileStr.append(media.getPath()).append(";");
                        }
                    }
                    String result = fileStr.toString();
                    LogUtil.e(result);
                    // ImageEditActivity receives the whole joined string as one path argument in
                    // filter mode.
                    ImageEditActivity.start(getActivity(),result,ImageEditActivity.MODE_FILTER);
                    break;

            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding or showing a fragment does not run its lifecycle callbacks, so the change is
        // forwarded to onPause and onResume by hand.
        if (hidden){
            onPause();
        }else {
            onResume();
        }
    }
}
