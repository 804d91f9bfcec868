/*
 * Robolectric tests of the app's start and its main screen. Each test runs against a fresh
 * TestServer for the app's HTTP calls, on a phone prepared by Phone. The tests act as a user
 * would: consent or refusal on the splash, switching the four tabs, the home tab's scan, gallery
 * and OCR buttons, a refused permission, and the My tab's sign-in. Started activities are read
 * back from the shadow's queue, and their results are fed in with receiveResult, so no target
 * screen has to run.
 */
package com.elmelix.scan.ui;

import static com.elmelix.scan.TestServer.waitFor;
import static com.elmelix.scan.Ui.click;
import static com.elmelix.scan.Ui.text;
import static com.elmelix.scan.Ui.topWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.ocr.ui.camera.OcrCameraActivity;
import com.baidu.ocr.ui.camera.ScanCameraActivity;
import com.baidu.ocr.ui.util.DimensionUtil;
import com.elmelix.scan.Phone;
import com.elmelix.scan.R;
import com.elmelix.scan.TestServer;
import com.elmelix.scan.ui.ad.no_ad.ADCloseModeActivity;
import com.elmelix.scan.ui.disagree.MainActivity2;
import com.elmelix.scan.ui.ocr.NormalActivity;
import com.elmelix.scan.ui.pic.ImageEditActivity;
import com.elmelix.scan.ui.user.LoginActivity;
import com.elmelix.scan.util.MainUtil;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * As a JUnit rule, before each test it starts the mock server and sets scan.server; after each
     * test it clears the property and shuts the server down.
     */
    @Rule
    public TestServer server = new TestServer();

    @Before
    public void setUp() {
        // Puts the back camera, the Android id and the popup content provider in place before any
        // activity in the test is built.
        Phone.setUp(RuntimeEnvironment.getApplication());
    }

    /**
     * Takes the next activity this one started, or null when none is queued; each call consumes
     * one entry.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static MainActivity openMain() {
        // Marks consent as already given, so MainActivity is built as on a later start.
        MainUtil.getInstance().putBoolean("show_private", false);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Tab fragments are found by their position used as the tag, "0" to "3"; a tab not yet added
     * gives null.
     */
    private static Fragment tab(FragmentActivity activity, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(position));
    }

    @Test
    public void firstStartAsksForConsentThenShowsTheFourTabsOneAtATime() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View consent = topWindow(splash);
        click(consent, R.id.tv_agree);
        // The default passed here is true, so an unset key fails the check; only a stored false
        // passes.
        assertFalse(MainUtil.getInstance().getBoolean("show_private", true));
        Intent main = next(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTrue(tab(activity, 0).isVisible());
        // Expects the larger of the two JPEG sizes that Phone.setUp gives camera "0", 4000x3000
        // rather than 1920x1080.
        assertEquals(4000, DimensionUtil.width);
        assertEquals(3000, DimensionUtil.height);
        // Home, being hidden, is not told that it shows: it asks for no banner, the OCR tab does.
        click(activity, R.id.radio_2);
        // waitFor runs the main looper until the request is recorded, failing after 250 rounds.
        waitFor(() -> server.asked("/api/ad?site=50271"));
        assertFalse(server.asked("/api/ad?site=50270"));
        // After each click, exactly the tab at the same index of positions must be visible and the
        // other three hidden; the walk ends back on home (radio_1 is 0).
        int[] radios = {R.id.radio_2, R.id.radio_3, R.id.radio_4, R.id.radio_1};
        int[] positions = {1, 2, 3, 0};
        for (int i = 0; i < radios.length; i++) {
            click(activity, radios[i]);
            for (int p = 0; p < 4; p++) {
                Fragment shown = tab(activity, p);
                // A tab never added counts as hidden.
                assertEquals("tab " + p, p == positions[i], shown != null && shown.isVisible());
            }
        }
    }

    @Test
    public void laterStartsGoStraightToTheTabs() {
        MainUtil.getInstance().putBoolean("show_private", false);
        // With consent stored, the splash starts MainActivity and finishes without any consent
        // window to click.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void lookingAroundShowsNoAdsAndATapAsksForConsentAgain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Refusing on the splash leads to MainActivity2, the look-around mode.
        click(topWindow(splash), R.id.tv_disagree_in);
        Intent look = next(splash);
        assertEquals(MainActivity2.class.getName(), look.getComponent().getClassName());

        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class, look).setup().get();
        // A condition that is already true runs the main looper once, so pending fragment
        // transactions finish.
        waitFor(() -> true);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("0").isVisible());
        // A tap on the content area brings the consent window back.
        click(activity, R.id.fl_content);
        View consent = topWindow(activity);
        assertTrue(consent.findViewById(R.id.tv_agree) != null);
        // Matched as a prefix, so this fails if any request to /api/ad, with any query, was made.
        assertFalse("no ads before consent", server.asked("/api/ad"));
        // Refusing a second time finishes the activity.
        click(consent, R.id.tv_disagree);
        assertTrue(activity.isFinishing());
    }

    private HomeHost home() {
        MainActivity activity = openMain();
        return new HomeHost(activity, tab(activity, 0));
    }

    /**
     * Pairs the main activity with its home tab fragment, position 0.
     */
    private static class HomeHost {
        final MainActivity activity;
        final Fragment fragment;

        HomeHost(MainActivity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }
    }

    @Test
    public void galleryPicksOpenTheEditorWithTheirPaths() throws PackageManager.NameNotFoundException {
        // The answer for /api/ad in this test; after it, the home tab's ll_ad is expected to
        // become visible, and a tap on it to open ADCloseModeActivity.
        server.answer("/api/ad", "{\"status\":0,\"qudao\":[{\"classid\":\"5005\",\"checked\":0}]}");
        HomeHost home = home();
        waitFor(() -> home.activity.findViewById(R.id.ll_ad).getVisibility() == View.VISIBLE);
        click(home.activity, R.id.ll_ad);
        assertEquals(ADCloseModeActivity.class.getName(), next(home.activity).getComponent().getClassName());
        click(home.activity, R.id.img_scan);
        // The scan button opens a popup, and its img_pic item starts the gallery picker.
        click(topWindow(home.activity), R.id.img_pic);
        Intent gallery = next(home.activity);
        PictureSelectorActivity selector = Robolectric.buildActivity(PictureSelectorActivity.class, gallery).setup().get();
        // Answers the picker's permission request. READ_EXTERNAL_STORAGE is granted only if the
        // manifest holds it and, on Android 13 and later, the target SDK is 32 or lower.
        Phone.allow(selector);
        assertEquals(PackageManager.PERMISSION_GRANTED, selector.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE));
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String path : new String[]{"/data/a.jpg", "/data/b.jpg"}) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            picked.add(media);
        }
        // Feeds the picker's result to the home screen with two paths. The editor must receive
        // them joined, each followed by a semicolon.
        shadowOf(home.activity).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        Intent editor = next(home.activity);
        assertEquals(ImageEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("/data/a.jpg;/data/b.jpg;", editor.getStringExtra(ImageEditActivity.FILE_PATH));
    }

    @Test
    public void cameraPhotoOpensTheEditorAndTextOcrOpensNormalActivity() throws PackageManager.NameNotFoundException {
        HomeHost home = home();
        click(home.activity, R.id.img_scan);
        click(topWindow(home.activity), R.id.img_take_pic);
        // The camera is read from the queue only after the permission request is answered.
        Phone.allow(home.activity);
        Intent camera = next(home.activity);
        assertEquals(ScanCameraActivity.class.getName(), camera.getComponent().getClassName());
        // The camera returns its file under "outputPath", and that path is passed on unchanged to
        // the editor.
        shadowOf(home.activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("outputPath", "/data/photo.jpg"));
        assertEquals("/data/photo.jpg", next(home.activity).getStringExtra(ImageEditActivity.FILE_PATH));

        click(home.activity, R.id.img_ocr);
        Intent ocr = next(home.activity);
        assertEquals(OcrCameraActivity.class.getName(), ocr.getComponent().getClassName());
        // The OCR camera is opened in "text" mode. Its "outputFilePath" result must start
        // NormalActivity with key "C" and that path.
        assertEquals("text", ocr.getStringExtra("contentType"));
        shadowOf(home.activity).receiveResult(ocr, Activity.RESULT_OK, new Intent().putExtra("outputFilePath", "/data/text.jpg"));
        Intent normal = next(home.activity);
        assertEquals(NormalActivity.class.getName(), normal.getComponent().getClassName());
        assertEquals("C", normal.getStringExtra("key"));
        assertEquals("/data/text.jpg", normal.getStringExtra("path"));
    }

    @Test
    public void aRefusedPermissionShowsTheDetailsDialog() {
        HomeHost home = home();
        click(home.activity, R.id.img_ocr);
        // The permission request runs through a child fragment of the home tab tagged
        // "permissions". Its result is delivered directly, with both permissions denied.
        Fragment request = home.fragment.getChildFragmentManager().findFragmentByTag("permissions");
        request.onRequestPermissionsResult(1025, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog on screen must carry the title that DetailsDialog sets.
        assertEquals("需要权限", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void myTabShowsTheUserFromTheServerOrAsksForSignIn() {
        MainActivity activity = openMain();
        click(activity, R.id.radio_4);
        // Without a token, the My tab shows tv_login, and a tap on rl_login opens LoginActivity.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_login).getVisibility());
        click(activity, R.id.rl_login);
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());

        // After a token is stored, leaving the tab and coming back makes it ask /api/user. The
        // answer's name must then appear in tv_name, with tv_login hidden.
        MainUtil.getInstance().putString("token", "t1");
        server.answer("/api/user", "{\"status\":0,\"uid\":\"10001\",\"gid\":\"1\",\"name\":\"alice\"}");
        click(activity, R.id.radio_1);
        click(activity, R.id.radio_4);
        waitFor(() -> "alice".equals(text(activity, R.id.tv_name)));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_login).getVisibility());
        // The query must carry the act, the package name and the stored token, in this order,
        // matched as a prefix.
        assertTrue(server.asked("/api/user?act=info&bao=com.elmelix.scan&token=t1"));
    }
}
