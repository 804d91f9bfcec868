/*
 * Offers eight document-type buttons. Each one opens the camera activity with a content type and a
 * new output file, using a request code that identifies the document. When a capture succeeds, the
 * request code is reduced to one of three key letters and NormalActivity is started with the image
 * path and that key. While visible, the fragment also places a banner ad in its container, unless
 * the show_private flag is true or unset.
 */
package com.elmelix.scan.ui.ocr;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.OcrCameraActivity;
import com.elmelix.scan.R;
import com.elmelix.scan.base.BaseFragment;
import com.elmelix.scan.ui.ad.ad.BannerInfoAD;
import com.elmelix.scan.util.DateTimeUtil;
import com.elmelix.scan.util.FileUtil;
import com.elmelix.scan.util.MainUtil;
import com.elmelix.scan.widget.TitleBar;

public class OcrFragment extends BaseFragment {

    // 各证件类型的请求码
    private static final int BANKCARD = 10;
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, so each value
     * must stay distinct.
     */
    private static final int IDCARD = 11;
    private static final int BUSINESS_LICENSE = 12;
    private static final int BUSINESS_CARD = 14;
    private static final int DRIVING_LICENSE = 19;
    private static final int VEHICLE_LICENSE = 20;
    private static final int RECEIPT = 21;
    private static final int HAND_WRITING = 26;

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.container)
    ViewGroup container;

    @Override
    protected void initStateBar() {

    }

    public OcrFragment() {
        // Required empty public constructor
    }

    /**
     * Runs on a normal resume and also from onHiddenChanged when the fragment is shown again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag defaults to true, so no banner appears until false has been stored under
        // show_private.
        if(MainUtil.getInstance().getBoolean("show_private",true)){
            return;
        }

        // A fragment that is hidden or not yet added loads no banner.
        if (isVisible()) {
            new BannerInfoAD(getActivity(), "50271",container);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.ocr_fragment;
    }

    @Override
    protected void initHeaderView() {
        titleBar.setTitleText("证件OCR");
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void loadData(View v) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding and showing a fragment does not pause or resume it, so these calls run the banner
        // check again when it becomes visible.
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
    }

    @OnClick({R.id.tv_id_card, R.id.tv_vehicle_license, R.id.tv_driving_license, R.id.tv_business_license, R.id.tv_bank_card, R.id.tv_hand_writing, R.id.tv_business_card, R.id.tv_receipt})
    public void onViewClicked(View view) {
        // Each button picks the camera's content type: IDCardFront for the ID card; card for bank
        // card, vehicle and driving licence and business card; text for business licence,
        // handwriting and receipt.
        switch (view.getId()) {
            case R.id.tv_id_card:
                startCamera("IDCardFront", IDCARD);
                break;
            case R.id.tv_bank_card:
                startCamera("card", BANKCARD);

                break;
            case R.id.tv_business_license:
                startCamera("text", BUSINESS_LICENSE);

                break;
            case R.id.tv_vehicle_license:
                startCamera("card", VEHICLE_LICENSE);

                break;
            case R.id.tv_business_card:
                startCamera("card", BUSINESS_CARD);

                break;
            case R.id.tv_driving_license:
                startCamera("card", DRIVING_LICENSE);

                break;
            case R.id.tv_hand_writing:
                startCamera("text", HAND_WRITING);

                break;
            case R.id.tv_receipt:
                startCamera("text", RECEIPT);

                break;
            default:
                break;
        }
    }

    /**
     * The request code is the document constant, and the output file in the image folder is named
     * after the current timestamp.
     */
    private void startCamera(String contentType, int cardType) {
        Intent intent = new Intent(mContext, OcrCameraActivity.class);
        intent.putExtra("contentType", contentType);
        intent.putExtra("outputFilePath", FileUtil.getImgFile(mContext) + DateTimeUtil.getCurrentTimeTimestamp() + ".jpg");

        startActivityForResult(intent, cardType);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful captures continue, and data is then assumed to hold outputFilePath.
        if (resultCode == Activity.RESULT_OK) {
            // BANKCARD, IDCARD and BUSINESS_CARD give key D; HAND_WRITING gives F;
            // BUSINESS_LICENSE, DRIVING_LICENSE, VEHICLE_LICENSE and RECEIPT give E. Any other
            // code is ignored.
            switch (requestCode) {
                case BANKCARD:
                case IDCARD:
                case BUSINESS_CARD:
                    check(data.getStringExtra("outputFilePath"), requestCode, "D");
                    break;
                case HAND_WRITING:
                    check(data.getStringExtra("outputFilePath"), requestCode, "F");
                    break;
                case BUSINESS_LICENSE:
                case DRIVING_LICENSE:
                case VEHICLE_LICENSE:
                case RECEIPT:
                    check(data.getStringExtra("outputFilePath"), requestCode, "E");
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * NormalActivity reads path and key from these extras and passes the key to OcrUtil for
     * recognition.
     */
    private void check(String outputFilePath, int requestCode, String key) {
        Intent intent = new Intent(mContext, NormalActivity.class);
        intent.putExtra("path", outputFilePath);
        intent.putExtra("key", key);
        intent.putExtra("ocrType", requestCode);
        startActivity(intent);

    }
}
