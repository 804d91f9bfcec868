/*
 * Tests for stored scan records and the screens that use them. ScanFileUtil saves FileInfo records
 * whose image paths are joined by ";", and supports newest, by-id, list and delete queries.
 * FileActivity lists the records and opens FileDetailActivity, which shares the chosen image
 * through FileProvider, exports a PDF once /api/num reports a free use, and saves the image to
 * MediaStore. setUp writes two JPEGs of different sizes into the app's file folder, and every
 * stored record points at both of them.
 */
package com.elmelix.scan.ui.file;

import static com.elmelix.scan.TestServer.waitFor;
import static com.elmelix.scan.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.scan.R;
import com.elmelix.scan.TestServer;
import com.elmelix.scan.db.FileInfo;
import com.elmelix.scan.db.ScanFileUtil;
import com.elmelix.scan.util.FileUtil;
import com.lowagie.text.pdf.PdfReader;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FileTest {
    @Rule
    public TestServer server = new TestServer();
    private Context app;
    private String first;
    private String second;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the folders of the first application it served; each test has its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
        // The two sizes, 400 by 300 and 200 by 500, are checked again as PDF page sizes.
        first = image(400, 300, "0.jpg");
        second = image(200, 500, "1.jpg");
        // This gid 1 user is what appears in the /api/num request of the PDF test.
        server.answer("/api/user", "{\"status\":0,\"uid\":\"10001\",\"gid\":\"1\"}");
    }

    /**
     * Writes a solid-color JPEG at quality 90 into the folder that FileUtil names, and returns its
     * path.
     */
    private String image(int w, int h, String name) throws IOException {
        File file = new File(FileUtil.getFileDirectory(app), name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    private long store(String name) {
        // The null id lets the store assign one; both image paths are stored, each followed by
        // ";".
        ScanFileUtil.getInstance().addFileInfo(new FileInfo(null, System.currentTimeMillis(), name, "dir/", first + ";" + second + ";"));
        // The newest record is the one just added, so its id is returned.
        return ScanFileUtil.getInstance().queryLastFileInfo().getId();
    }

    private FileDetailActivity openDetail(long id) {
        Intent intent = new Intent(app, FileDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(FileDetailActivity.class, intent).setup().get();
    }

    private static Intent shared(FileDetailActivity activity) {
        // Sharing goes through a chooser, and the actual send intent is wrapped inside it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void storeAnswersTheNewestRecordAndQueriesAndDeletesById() {
        // An empty store returns null for the newest record.
        assertNull(ScanFileUtil.getInstance().queryLastFileInfo());
        long a = store("a");
        long b = store("b");
        assertEquals("b", ScanFileUtil.getInstance().queryLastFileInfo().getName());
        assertEquals("a", ScanFileUtil.getInstance().queryFileInfo(a).getName());
        ScanFileUtil.getInstance().deleteFileInfo(a);
        // A deleted id queries as null, and only b is left in the list.
        assertNull(ScanFileUtil.getInstance().queryFileInfo(a));
        assertEquals(1, ScanFileUtil.getInstance().queryFileInfos().size());
        assertEquals(b, (long) ScanFileUtil.getInstance().queryFileInfos().get(0).getId());
    }

    @Test
    public void listShowsTheRecordsOpensOneAndForgetsItOnceDeleted() {
        store("a");
        long b = store("b");
        ActivityController<FileActivity> controller = Robolectric.buildActivity(FileActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        // Measuring and laying out the list creates the view holders that are clicked below.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        // The list page asks the ad switch of site 50271.
        assertTrue(server.asked("/api/ad?site=50271"));
        // Position 1 holds b, the newer record, so the list keeps insertion order with the oldest
        // first.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(b, detail.getLongExtra("id", 0));

        FileDetailActivity activity = Robolectric.buildActivity(FileDetailActivity.class, detail).setup().get();
        // fl_right asks for confirmation; the positive button deletes the record and finishes the
        // page.
        activity.findViewById(R.id.fl_right).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(activity.isFinishing());
        // Resuming the list reloads it from the store, so the deleted record is gone.
        controller.pause().resume();
        list = controller.get().findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void detailSharesTheChosenImage() {
        FileDetailActivity activity = openDetail(store("a"));
        click(activity, R.id.img_send);
        Intent send = shared(activity);
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The first image is shared by default, under the provider's files/file path.
        assertEquals("content://com.elmelix.scan.fileprovider/files/file/0.jpg", uri.toString());

        RecyclerView strip = activity.findViewById(R.id.recycler_view);
        strip.measure(1080, 200);
        strip.layout(0, 0, 1080, 200);
        // Picking the second thumbnail makes it the image that is shared.
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        click(activity, R.id.img_send);
        assertTrue(shared(activity).getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/1.jpg"));
    }

    @Test
    public void pdfHasAPagePerImageSizedToIt() throws IOException {
        // One use left, so the export may run.
        server.answer("/api/num", "{\"status\":0,\"cishu\":1}");
        FileDetailActivity activity = openDetail(store("a"));
        click(activity, R.id.img_pdf);
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing());
        // The PDF export checks its quota with the key "B".
        assertTrue(server.asked("/api/num?uid=10001&gid=1&key=B"));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent send = shared(activity);
        assertEquals("application/pdf", send.getType());
        String name = ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment();

        // The shared URI's last segment is the file name inside FileUtil's PDF folder.
        PdfReader pdf = new PdfReader(FileUtil.getPdfDirectory(activity) + name);
        assertEquals(2, pdf.getNumberOfPages());
        // Each page matches its image's pixel size in points, within 0.5.
        assertEquals(400, pdf.getPageSize(1).getWidth(), 0.5);
        assertEquals(300, pdf.getPageSize(1).getHeight(), 0.5);
        assertEquals(200, pdf.getPageSize(2).getWidth(), 0.5);
        assertEquals(500, pdf.getPageSize(2).getHeight(), 0.5);
    }

    @Test
    public void pdfWaitsForAFreeUse() {
        server.answer("/api/num", "{\"status\":0,\"cishu\":0}");
        FileDetailActivity activity = openDetail(store("a"));
        click(activity, R.id.img_pdf);
        waitFor(() -> "今日免费次数已用完，请明天再来~".equals(ShadowToast.getTextOfLatestToast()));
        // With no uses left, only a toast appears and the PDF folder stays empty.
        assertEquals(0, new File(FileUtil.getPdfDirectory(activity)).list().length);
    }

    @Test
    public void saveInsertsTheChosenImageIntoTheMediaStore() {
        FileDetailActivity activity = openDetail(store("a"));
        // The chosen image is written on save; the success toast marks the end of the write.
        click(activity, R.id.img_save);
        waitFor(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        try (Cursor c = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertFalse(c == null);
            // At least one image row now exists in external MediaStore images.
            assertTrue(c.getCount() > 0);
        }
    }
}
