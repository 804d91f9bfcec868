/*
 * Robolectric tests for the image editor. It opens several pictures, switches between them (asking
 * first when edits are unsaved), applies filters and rotation, crops with four handles and stores
 * the result as one file record. Each test picture is light except for a dark bottom-right
 * quarter, so turns and crops can be checked by sampling pixels. Helpers open the editor, force a
 * 1080 by 1920 layout before list taps and touches, and wait for asynchronous bitmap changes. The
 * crop test runs as one sequence where each crop starts from the image left by the step before.
 */
package com.elmelix.scan.ui.pic;

import static com.elmelix.scan.TestServer.waitFor;
import static com.elmelix.scan.Ui.click;
import static com.elmelix.scan.Ui.topWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.scan.R;
import com.elmelix.scan.TestServer;
import com.elmelix.scan.db.FileInfo;
import com.elmelix.scan.db.ScanFileUtil;
import com.elmelix.scan.ui.file.FileDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp")
public class EditorTest {
    @Rule
    public TestServer server = new TestServer();
    /**
     * 300 by 200, landscape.
     */
    private String wide;
    /**
     * 120 by 240, portrait with height twice the width.
     */
    private String tall;

    @Before
    public void setUp() throws IOException {
        wide = image(300, 200, "wide.jpg");
        tall = image(120, 240, "tall.jpg");
    }

    /**
     * A light picture but for its bottom-right quarter, which is dark.
     */
    private static String image(int w, int h, String name) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                // A pixel is dark only when x is at least w/2 and y at least h/2; for the wide
                // picture that is x 150 to 299 and y 100 to 199. Red is 230 for light and 40 for
                // dark.
                bitmap.setPixel(x, y, x < w / 2 || y < h / 2 ? Color.rgb(230, 200, 120) : Color.rgb(40, 60, 150));
            }
        }
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 95 shifts colours slightly, which is why later checks use thresholds
            // and tolerances.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getPath();
    }

    /**
     * Measures and lays out the whole window exactly at 1080 by 1920, so list rows and views have
     * positions before taps, lookups and touches.
     */
    private static void layout(ImageEditActivity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /**
     * Paths are joined with ";", as the editor's FILE_PATH extra expects. The wait covers decoding
     * the main bitmap and creating the filter list.
     */
    private ImageEditActivity open(String paths) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageEditActivity.class)
                .putExtra(ImageEditActivity.FILE_PATH, paths);
        ImageEditActivity activity = Robolectric.buildActivity(ImageEditActivity.class, intent).setup().get();
        waitFor(() -> activity.getMainBit() != null && activity.mFilterListFragment.recyclerView != null);
        layout(activity);
        return activity;
    }

    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> true);
    }

    /**
     * Finds the filter's position by scanning the static filter list for the id; an id not in the
     * list runs past the end and throws.
     */
    private static void chooseFilter(ImageEditActivity activity, int id) {
        int position = 0;
        while (com.elmelix.scan.ui.pic.filter.FilterListFragment.mData.get(position).getId() != id) {
            position++;
        }
        layout(activity);
        tap(activity.mFilterListFragment.recyclerView, position);
    }

    @Test
    public void opensTheImagesAndSwitchesBetweenThem() {
        // The trailing separator adds no third entry; the strip has two images and the first is
        // chosen and shown at width 300.
        ImageEditActivity activity = open(wide + ";" + tall + ";");
        RecyclerView strip = activity.findViewById(R.id.recycler_view);
        assertEquals(2, strip.getAdapter().getItemCount());
        assertEquals(300, activity.getMainBit().getWidth());
        assertTrue(activity.mData.get(0).isChose());

        Bitmap first = activity.getMainBit();
        // Tapping the image already chosen keeps the same bitmap instance; tapping the second
        // loads the 120-wide picture.
        tap(strip, 0);
        assertSame(first, activity.getMainBit());
        tap(strip, 1);
        waitFor(() -> activity.getMainBit().getWidth() == 120);
        assertTrue(activity.mData.get(1).isChose());
        assertFalse(activity.mData.get(0).isChose());
    }

    @Test
    public void switchingWithUnsavedEditsAsksFirst() {
        ImageEditActivity activity = open(wide + ";" + tall + ";");
        // One applied filter counts as one unsaved operation, which makes the next switch prompt.
        // Saving resets the count, stays on the first image and points its entry at a non-empty
        // saved file.
        chooseFilter(activity, 102);
        click(activity, R.id.apply);
        assertEquals(1, activity.mOpTimes);

        RecyclerView strip = activity.findViewById(R.id.recycler_view);
        tap(strip, 1);
        View prompt = topWindow(activity);
        click(prompt, R.id.tv_save);
        waitFor(() -> activity.mOpTimes == 0);
        assertTrue(activity.mData.get(0).isChose());
        assertEquals(activity.saveFilePath, activity.mData.get(0).getImg());
        assertTrue(new File(activity.saveFilePath).length() > 0);

        // The filter 5 result arrives later, hence the wait. After applying it, cancelling the
        // prompt still switches to the portrait picture.
        chooseFilter(activity, 5);
        waitFor(() -> activity.mFilterListFragment.getCurrentBitmap() != activity.getMainBit());
        click(activity, R.id.apply);
        tap(strip, 1);
        click(topWindow(activity), R.id.tv_cancel);
        waitFor(() -> activity.getMainBit().getWidth() == 120);
    }

    @Test
    public void filtersOfEachKindChangeThePixelsAndApplyMakesThemTheImage() {
        ImageEditActivity activity = open(wide);
        Bitmap original = activity.getMainBit();

        chooseFilter(activity, 102);
        Bitmap gray = activity.mFilterListFragment.getCurrentBitmap();
        int c = gray.getPixel(10, 10);
        // Gray means the three channels agree within 1.
        assertEquals(Color.red(c), Color.green(c), 1);
        assertEquals(Color.green(c), Color.blue(c), 1);
        assertSame(original, activity.getMainBit());

        chooseFilter(activity, 101);
        Bitmap binary = activity.mFilterListFragment.getCurrentBitmap();
        // At y = 100, x 10 and 140 lie in the light half and 160 and 290 in the dark half;
        // binarised red must be near 0 or 255.
        for (int x : new int[]{10, 140, 160, 290}) {
            int v = Color.red(binary.getPixel(x, 100));
            assertTrue("black or white: " + v, v < 10 || v > 245);
        }

        chooseFilter(activity, 5);
        waitFor(() -> activity.mFilterListFragment.getCurrentBitmap() != binary);
        Bitmap sepia = activity.mFilterListFragment.getCurrentBitmap();
        assertNotSame(original.getPixel(250, 100), sepia.getPixel(250, 100));
        click(activity, R.id.apply);
        // Apply makes the filtered bitmap itself the main image.
        assertSame(sepia, activity.getMainBit());
        assertEquals(1, activity.mOpTimes);
    }

    @Test
    public void rotatingBy90SwapsTheSize() {
        ImageEditActivity activity = open(wide);
        // radio_2 enters rotate mode and shows its panel; 90 degrees then turns 300 by 200 into
        // 200 by 300.
        click(activity, R.id.radio_2);
        assertEquals(ImageEditActivity.MODE_ROTATE, activity.mode);
        assertEquals(View.VISIBLE, activity.mRotatePanel.getVisibility());
        ((SeekBar) activity.findViewById(R.id.rotate_bar)).setProgress(90);
        click(activity, R.id.apply);
        assertEquals(200, activity.getMainBit().getWidth());
        assertEquals(300, activity.getMainBit().getHeight());
    }

    /**
     * Waits until the handles stand on the corners of the picture shown.
     */
    private static void handles(ImageEditActivity activity, float r) {
        Bitmap shown = ((BitmapDrawable) activity.imgCrop.getDrawable()).getBitmap();
        // Point 3 must sit at the shown bitmap's far corner shifted by r, so untouched handles
        // frame the whole picture.
        waitFor(() -> activity.polygonView.getPoints().size() == 4
                && activity.polygonView.getPoints().get(3).equals(shown.getWidth() + r, shown.getHeight() + r));
        layout(activity);
    }

    /**
     * Submits the crop and waits until the main bitmap has been replaced.
     */
    private static Bitmap crop(ImageEditActivity activity) {
        Bitmap before = activity.getMainBit();
        click(activity, R.id.submit);
        waitFor(() -> activity.getMainBit() != before);
        return activity.getMainBit();
    }

    /**
     * One down, one move and one up, in the view's own coordinates.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * 135 falls between the light red of 230 and the dark red of 40, leaving room for JPEG drift.
     */
    private static boolean dark(int color) {
        return Color.red(color) < 135;
    }

    @Test
    public void cropTakesTheHandlesWhereTheyShowTurnsBothWaysAndStartsFromEachImage() {
        ImageEditActivity activity = open(wide + ";" + tall + ";");
        click(activity, R.id.radio_3);
        // r is half the scan padding, the offset between handle points and picture coordinates.
        float r = activity.getResources().getDimension(R.dimen.scanPadding) / 2;

        // 左转, then the whole picture: the dark quarter (bottom right) comes to the top right.
        click(activity, R.id.rotateleft);
        handles(activity, r);
        // Turning left puts the dark quarter at the top right, so the top-right sample is dark and
        // the bottom-left one light.
        Bitmap turned = crop(activity);
        assertTrue(turned.getHeight() > turned.getWidth());
        assertTrue(dark(turned.getPixel(turned.getWidth() - 5, 5)));
        assertFalse(dark(turned.getPixel(5, turned.getHeight() - 5)));

        // A turn of the turned crop starts from it: 右转 makes it wide again. Then the other
        // image: the crop is of that image as it stands.
        click(activity, R.id.rotateright);
        Drawable shown = activity.imgCrop.getDrawable();
        assertTrue(shown.getIntrinsicWidth() > shown.getIntrinsicHeight());
        tap(activity.findViewById(R.id.recycler_view), 1);
        click(topWindow(activity), R.id.tv_cancel);
        handles(activity, r);
        Bitmap whole = crop(activity);
        // The portrait picture's 1:2 shape survives the whole crop, within 2 pixels.
        assertEquals(2 * whole.getWidth(), whole.getHeight(), 2);

        // The handles show whole on the picture's corners; dragged onto the marks that bound the
        // light quarter above and left of the dark one, they crop that quarter.
        handles(activity, r);
        View decor = activity.getWindow().getDecorView();
        // The window is drawn to a bitmap; the pixel r/3 up and left of the picture's top-left
        // corner, outside the picture, must be white.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        int[] picture = new int[2], polygon = new int[2];
        activity.imgCrop.getLocationInWindow(picture);
        activity.polygonView.getLocationInWindow(polygon);
        assertEquals(Color.WHITE, screen.getPixel(picture[0] - (int) (r / 3), picture[1] - (int) (r / 3)));
        int w = activity.imgCrop.getWidth(), h = activity.imgCrop.getHeight();
        // dx and dy convert picture coordinates into polygonView touch coordinates. The drags pull
        // the top-right corner to mid-top, the bottom-left to mid-left and the bottom-right to the
        // centre. The top-left stays put, leaving the top-left quarter.
        float dx = picture[0] - polygon[0], dy = picture[1] - polygon[1];
        drag(activity.polygonView, w + dx, dy, w / 2f + dx, dy);
        drag(activity.polygonView, dx, h + dy, dx, h / 2f + dy);
        drag(activity.polygonView, w + dx, h + dy, w / 2f + dx, h / 2f + dy);
        Bitmap quarter = crop(activity);
        assertEquals(whole.getWidth() / 2f, quarter.getWidth(), 2);
        assertEquals(whole.getHeight() / 2f, quarter.getHeight(), 2);
        // That quarter excludes the dark part, so even its bottom-right corner is light.
        assertFalse(dark(quarter.getPixel(quarter.getWidth() - 3, quarter.getHeight() - 3)));

        // 右转 of this portrait picture, too wide for the frame once turned: the handles stand on
        // the screen on the corners of the picture shown, and the whole frame crops with no black.
        click(activity, R.id.rotateright);
        handles(activity, r);
        activity.imgCrop.getLocationInWindow(picture);
        activity.polygonView.getLocationInWindow(polygon);
        w = activity.imgCrop.getWidth();
        h = activity.imgCrop.getHeight();
        // Once turned, the picture is wider than tall yet lies wholly inside the window's width.
        assertTrue(w > h && picture[0] >= 0 && picture[0] + w <= decor.getWidth());
        PointF first = activity.polygonView.getPoints().get(0), last = activity.polygonView.getPoints().get(3);
        // Handle 0 plus r must land on the picture's top-left and handle 3 plus r on its
        // bottom-right, within 1 pixel.
        assertEquals(picture[0], polygon[0] + first.x + r, 1);
        assertEquals(picture[1], polygon[1] + first.y + r, 1);
        assertEquals(picture[0] + w, polygon[0] + last.x + r, 1);
        assertEquals(picture[1] + h, polygon[1] + last.y + r, 1);
        Bitmap across = crop(activity);
        // Both picture colours have blue of at least 120, so blue over 100 in the corner rules out
        // black fill.
        assertEquals(2 * across.getHeight(), across.getWidth(), 2);
        assertTrue(Color.blue(across.getPixel(across.getWidth() - 3, across.getHeight() - 3)) > 100);

        // With point 3 removed only three handles remain, and apply must report the crop failure.
        Map<Integer, PointF> points = activity.polygonView.getPoints();
        points.remove(3);
        activity.polygonView.setPoints(points);
        click(activity, R.id.apply);
        assertEquals("裁剪失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishStoresOneRecordWithTheImagesAndOpensIt() {
        ImageEditActivity activity = open(wide + ";" + tall + ";");
        // Finish must store exactly one record whose image field lists both pictures. The first is
        // saved as the record path plus 0.jpg; the second, unedited, has the same size as the
        // original. The detail screen opens with the record id, and the editor finishes.
        click(activity, R.id.tv_finish);
        FileInfo record = ScanFileUtil.getInstance().queryLastFileInfo();
        assertEquals(1, ScanFileUtil.getInstance().queryFileInfos().size());
        String[] images = record.getImg().split(";");
        assertEquals(2, images.length);
        assertEquals(record.getPath() + "0.jpg", images[0]);
        assertEquals(new File(tall).length(), new File(images[1]).length());
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals((long) record.getId(), detail.getLongExtra("id", 0));
        assertTrue(activity.isFinishing());
    }
}
