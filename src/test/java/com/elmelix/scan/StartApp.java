package com.elmelix.scan;

import static com.elmelix.scan.Ui.click;
import static com.elmelix.scan.Ui.topWindow;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.elmelix.scan.ui.MainActivity;
import com.elmelix.scan.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app in its host, started by start.sh (not a test): Robolectric starts it from the launcher
 * on a phone-sized screen, plays a first start as a user would (the consent, agree, then each of
 * the four tabs), and writes a PNG of each screen shown to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartApp {

    @Test
    public void firstStart() throws IOException {
        Phone.setUp(RuntimeEnvironment.getApplication());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View consent = topWindow(splash);
        shot(splash, "1-consent");
        click(consent, R.id.tv_agree);

        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shot(main, "2-home");
        int[] tabs = {R.id.radio_2, R.id.radio_3, R.id.radio_4};
        String[] names = {"3-ocr", "4-code", "5-my"};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            shot(main, names[i]);
        }
    }

    /**
     * Lets the answers of the server arrive, then draws every window of the activity (the
     * screen, then the popups over it) into target/screens/NAME.png.
     */
    private static void shot(Activity activity, String name) throws IOException {
        TestServer.waitFor(() -> false, 60);
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shown: " + file.getPath());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
