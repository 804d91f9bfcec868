/*
 * Runs a camera barcode scanner inside a fragment. Once the CAMERA permission is granted, it
 * limits decoding to QR and CODE_39, scans one code at a time, and opens CodeResultActivity with
 * the decoded text. beepManager doubles as the sign that setup finished, because it is created
 * only on the granted path; onResume uses it to decide whether to restart decoding. When a
 * container hides or shows the fragment, those changes are turned into onPause and onResume calls,
 * so the camera stops while the fragment is hidden.
 */
package com.elmelix.scan.ui.code;

import android.Manifest;
import android.view.View;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.elmelix.scan.R;
import com.elmelix.scan.base.BaseFragment;
import com.elmelix.scan.widget.dialog.DetailsDialog;

import java.util.Arrays;
import java.util.List;

public class CodeFragment extends BaseFragment {
    @BindView(R.id.barcode_scanner)
    DecoratedBarcodeView barcodeView;
    /**
     * Null until the camera permission is granted; barcodeResult relies on that path having run
     * before any result can arrive.
     */
    private BeepManager beepManager;

    @Override
    protected void initStateBar() {

    }

    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // Decoding stops after this result, so one code beeps and starts one
            // CodeResultActivity with the decoded text as "url"; onResume starts it again.
            beepManager.playBeepSoundAndVibrate();
            // 扫描结果回调,在这里处理扫描结果相关逻辑
            startActivity(CodeResultActivity.class, "url", result.getText());
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
            // 这里是处理可能的扫描结果点，一般不需要实现
        }
    };

    @Override
    protected void initHeaderView() {
        Dexter.withContext(mContext)
                .withPermissions(
                        Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // When the permission is denied but not permanently, neither branch runs.
                        // No dialog is shown, the scanner is not set up, and later onResume calls
                        // only resume the view without decoding.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            DetailsDialog.showDetailsDialog(getActivity());
                            return;
                        } else if (report.areAllPermissionsGranted()) {
                            // 进入相机预览状态
                            beepManager = new BeepManager(getActivity());
                            // 设置支持的二维码/条形码格式，仅支持QR和CODE_39
                            List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE,
                                    BarcodeFormat.CODE_39);
                            // 初始化Intent
                            barcodeView.initializeFromIntent(getActivity().getIntent());
                            // The decoder factory must be set after initializeFromIntent, which sets
                            // one for every format, and before decodeSingle, so only QR_CODE and
                            // CODE_39 are decoded.
                            barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
                            // 开始扫描，每次一个结果
                            barcodeView.decodeSingle(callback);

                        }

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Cancelling the token ends this request without showing a rationale to
                        // the user.
                        token.cancelPermissionRequest();
                    }
                }).onSameThread().
                check();

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding pauses the camera preview and showing resumes it. MainActivity2 calls this
        // directly when switching tabs, even before the view exists, which is why onResume and
        // onPause check barcodeView for null.
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // barcodeView is bound only after the view is created, so calls made earlier, such as
        // through onHiddenChanged, stop here.
        if (barcodeView == null) return;

        barcodeView.resume();
        // Scanning again after a result, once the camera was set up.
        if (beepManager != null) barcodeView.decodeSingle(callback);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (barcodeView == null) return;

        barcodeView.pause();
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData(View view) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.code_fragment;
    }


}
