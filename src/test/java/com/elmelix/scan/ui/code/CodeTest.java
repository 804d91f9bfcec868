/*
 * Tests for the barcode tab CodeFragment and its result page. The fragment's decoder reads QR
 * codes and ignores Code 128, checked against images rendered from ZXing writers. Decode results
 * posted straight to BarcodeView's result handler open CodeResultActivity once per scan, and
 * scanning is re-armed on resume. The result page loads only a URL. When the camera permission is
 * refused for good through Dexter, a "需要权限" dialog appears.
 */
package com.elmelix.scan.ui.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.elmelix.scan.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.Decoder;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class CodeTest {

    @Before
    public void setUp() throws Exception {
        // Dexter keeps one request at a time for the life of the process; each test is a new start.
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Null is passed as the target because the field is static.
        instance.set(null, null);
    }

    /**
     * Commits the fragment into the content view and then idles the main looper, so that work the
     * fragment posts, such as its permission request, has run.
     */
    private static CodeFragment openCodeTab(FragmentActivity host) {
        CodeFragment fragment = new CodeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Converts the matrix into ARGB pixels in row-major order at index y times width plus x, black
     * for set bits and white otherwise; a 200 by 200 QR becomes 40000 ints.
     */
    private static LuminanceSource image(BitMatrix matrix) {
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return new RGBLuminanceSource(matrix.getWidth(), matrix.getHeight(), pixels);
    }

    @Test
    public void aScannedQrCodeOpensTheResultPageWithItsTextAndCode128IsIgnored() throws Exception {
        // Granting the camera up front keeps Dexter from starting its permission activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The beep's sound, as the phone's media player would play it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        CodeFragment fragment = openCodeTab(host);
        BarcodeView scanner = fragment.barcodeView.getBarcodeView();
        // The decoder comes from the fragment's own factory, so it carries the fragment's format
        // settings.
        Decoder decoder = scanner.getDecoderFactory().createDecoder(new HashMap<>());

        BitMatrix qr = new QRCodeWriter().encode("https://example.com/page", BarcodeFormat.QR_CODE, 200, 200);
        Result result = decoder.decode(image(qr));
        assertEquals("https://example.com/page", result.getText());
        BitMatrix code128 = new Code128Writer().encode("12345678", BarcodeFormat.CODE_128, 300, 80);
        // A null result shows that the fragment's formats leave out Code 128.
        assertNull(decoder.decode(image(code128)));

        // The camera held on the code: two frames decode before the first result is handled.
        Field results = BarcodeView.class.getDeclaredField("resultHandler");
        results.setAccessible(true);
        // The private result handler, taken by reflection, receives decode messages as the camera
        // thread would send them.
        Handler handler = (Handler) results.get(scanner);
        for (int frame = 0; frame < 2; frame++) {
            // Each message mimics one decoded frame, with no source image attached.
            handler.obtainMessage(R.id.zxing_decode_succeeded, new BarcodeResult(result, null)).sendToTarget();
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(CodeResultActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/page", page.getStringExtra("url"));
        // The second frame of the same scan starts nothing.
        assertNull("one page for one scan", shadowOf(host).getNextStartedActivity());
        // Back from the result page, the next code is scanned.
        controller.pause().resume();
        // After the resume, a single frame opens the result page again.
        handler.obtainMessage(R.id.zxing_decode_succeeded, new BarcodeResult(result, null)).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(host).getNextStartedActivity());

        CodeResultActivity activity = Robolectric.buildActivity(CodeResultActivity.class, page).setup().get();
        // A scanned URL is loaded into the web view.
        assertEquals("https://example.com/page", shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void theResultPageLoadsNoOtherText() {
        // Text that is not a URL: the web view loads nothing.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), CodeResultActivity.class).putExtra("url", "ABC-123 hello");
        CodeResultActivity activity = Robolectric.buildActivity(CodeResultActivity.class, page).setup().get();
        assertNull(shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aPermanentlyRefusedCameraShowsTheDetailsDialog() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        openCodeTab(host);
        // Without a grant, opening the tab starts DexterActivity from the application context.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        Activity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        // Setting the rationale to false models a refusal with "don't ask again".
        shadowOf(dexter.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        // The denial must carry the code of Dexter's own request in order to be accepted.
        int code = shadowOf(dexter).getLastRequestedPermission().requestCode;
        ((DexterActivity) dexter).onRequestPermissionsResult(code, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        // Idling lets the denial reach the fragment, which then shows the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("需要权限", shadowOf(dialog).getTitle().toString());
    }
}
