/*
 * Robolectric tests for the OCR screens. The fragment's document tiles open the camera and then
 * NormalActivity. NormalActivity shows recognised lines, copies them and re-recognises a new shot.
 * OcrActivity shows per-type fields, and services refusing or failing are reported. Every test
 * starts from the answers and the white photo prepared in setUp. Some tests register a new answer
 * for a path mid-test to change what the next request gets, so steps must run in the order
 * written.
 */
package com.elmelix.scan.ui.ocr;

import static com.elmelix.scan.TestServer.waitFor;
import static com.elmelix.scan.Ui.click;
import static com.elmelix.scan.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ocr.ui.camera.OcrCameraActivity;
import com.elmelix.scan.R;
import com.elmelix.scan.TestServer;
import com.elmelix.scan.ui.ocr.entity.OcrItemEntity;
import com.elmelix.scan.util.MainUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class OcrTest {
    /**
     * Answers HTTP paths for the app during each test. A later answer for the same path replaces
     * the earlier one, which the re-recognition, zero-count and bank-card loops depend on.
     */
    @Rule
    public TestServer server = new TestServer();
    /**
     * Path of a plain white JPEG in the cache dir, passed as the image to recognise.
     */
    private String photo;

    @Before
    public void setUp() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
        photo = photo(app, "page.jpg");
        // Default answers: uid 10001 and gid 1 reappear in the expected /api/num query, a count of
        // 3 lets recognition go ahead (the error test swaps in 0), and the token tok reappears as
        // access_token in the OCR requests.
        server.answer("/api/user", "{\"status\":0,\"uid\":\"10001\",\"gid\":\"1\"}")
                .answer("/api/num", "{\"status\":0,\"cishu\":3}")
                .answer("/api/token", "{\"status\":0,\"access_token\":\"tok\"}");
    }

    /**
     * Writes a 400 by 300 all-white bitmap as a JPEG at quality 90 under the given name in the
     * cache dir, overwriting any earlier file, and returns its path.
     */
    static String photo(Context context, String name) throws IOException {
        File file = new File(context.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /**
     * Reads the text of the first item of the primary clip; with nothing copied yet there is no
     * clip and the call fails, so it is only used after a copy.
     */
    private static String clipboard(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void eachDocumentKindOpensTheCameraThenNormalActivityWithItsKey() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment's views synchronously, so the tile clicks below find
        // them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OcrFragment()).commitNow();
        // Each row holds the tile's view id, the expected camera contentType, the expected ocrType
        // and the expected key; for example the ID card tile must send IDCardFront to the camera,
        // then ocrType 11 and key D.
        Object[][] kinds = {{R.id.tv_id_card, "IDCardFront", 11, "D"}, {R.id.tv_bank_card, "card", 10, "D"},
                {R.id.tv_business_card, "card", 14, "D"}, {R.id.tv_hand_writing, "text", 26, "F"},
                {R.id.tv_business_license, "text", 12, "E"}, {R.id.tv_driving_license, "card", 19, "E"},
                {R.id.tv_vehicle_license, "card", 20, "E"}, {R.id.tv_receipt, "text", 21, "E"}};
        for (Object[] kind : kinds) {
            click(host, (int) kind[0]);
            // getNextStartedActivity removes the intent it returns, so each pass only sees the
            // intents caused by its own click.
            Intent camera = shadowOf(host).getNextStartedActivity();
            assertEquals(OcrCameraActivity.class.getName(), camera.getComponent().getClassName());
            assertEquals(kind[1], camera.getStringExtra("contentType"));
            String path = camera.getStringExtra("outputFilePath");
            assertTrue(path, path.endsWith(".jpg"));

            // Returning RESULT_OK with the same outputFilePath stands for a taken photo; the host
            // must then start NormalActivity with that path unchanged.
            shadowOf(host).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("outputFilePath", path));
            Intent result = shadowOf(host).getNextStartedActivity();
            assertEquals(NormalActivity.class.getName(), result.getComponent().getClassName());
            assertEquals(kind[3], result.getStringExtra("key"));
            assertEquals(path, result.getStringExtra("path"));
            // The default of 0 makes a missing ocrType fail, since every expected value is
            // non-zero.
            assertEquals(kind[2], result.getIntExtra("ocrType", 0));
        }
    }

    @Test
    public void normalActivityShowsTheLinesCopiesThemAndRecognisesANewPhoto() throws IOException {
        // Two recognised lines, expected in the editor joined by a single newline with none at the
        // end.
        server.answer("/rest/2.0/ocr/v1/general_basic", "{\"words_result\":[{\"words\":\"第一行\"},{\"words\":\"second\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NormalActivity.class).putExtra("path", photo).putExtra("key", "C");
        NormalActivity activity = Robolectric.buildActivity(NormalActivity.class, intent).setup().get();
        // Recognition finishes in the background, so the check waits until the editor is no longer
        // empty.
        waitFor(() -> !text(activity, R.id.et_content).isEmpty());
        assertEquals("第一行\nsecond", text(activity, R.id.et_content));
        // Key C comes from the intent; uid and gid come from the /api/user answer.
        assertTrue(server.asked("/api/num?uid=10001&gid=1&key=C"));
        assertTrue(server.asked("/rest/2.0/ocr/v1/general_basic?access_token=tok image="));
        // The video after a result asks its switch; with no ad its time is not kept.
        waitFor(() -> server.asked("/api/ad?site=50561"));
        assertEquals("", MainUtil.getInstance().getString("last_ocr_video_time"));

        click(activity, R.id.img_copy);
        assertEquals("第一行\nsecond", clipboard(activity));

        // Retaking keeps contentType text; the new answer makes the second result differ, and
        // waiting for exactly third shows the editor is replaced rather than appended to.
        click(activity, R.id.img_take_more);
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals("text", camera.getStringExtra("contentType"));
        server.answer("/rest/2.0/ocr/v1/general_basic", "{\"words_result\":[{\"words\":\"third\"}]}");
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("outputFilePath", photo(activity, "next.jpg")));
        waitFor(() -> text(activity, R.id.et_content).equals("third"));
    }

    @Test
    public void normalActivityToastsTheServiceErrorAndStopsWithoutFreeUses() {
        // A service error body with error_code and error_msg; the toast must show error_msg as
        // given.
        server.answer("/rest/2.0/ocr/v1/general_basic", "{\"error_code\":110,\"error_msg\":\"Access token invalid or no longer valid\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NormalActivity.class).putExtra("path", photo).putExtra("key", "C");
        Robolectric.buildActivity(NormalActivity.class, intent).setup();
        waitFor(() -> "Access token invalid or no longer valid".equals(ShadowToast.getTextOfLatestToast()));

        // Clearing the recorded requests makes the /api/token check below see only the second
        // launch.
        server.requests.clear();
        // With a count of 0 the activity toasts that no free uses remain, asks for no token and
        // leaves the editor empty.
        server.answer("/api/num", "{\"status\":0,\"cishu\":0}");
        NormalActivity activity = Robolectric.buildActivity(NormalActivity.class, intent).setup().get();
        waitFor(() -> "今日免费次数已用完，请明天再来~".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.asked("/api/token"));
        assertEquals("", text(activity, R.id.et_content));
    }

    /**
     * Opens OcrActivity on the white photo with the given ocrType and waits until mData is filled.
     * It then measures and lays out the list at 1080 by 1920 so its rows exist when
     * findViewHolderForAdapterPosition is called.
     */
    private OcrActivity openOcrActivity(int ocrType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OcrActivity.class).putExtra("path", photo).putExtra("ocrType", ocrType);
        OcrActivity activity = Robolectric.buildActivity(OcrActivity.class, intent).setup().get();
        waitFor(() -> activity.mData != null);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return activity;
    }

    @Test
    public void ocrActivityShowsTheFieldsOfAnIdCardAndCopiesThem() {
        // Six ID card fields, expected as six rows in this order.
        server.answer("/rest/2.0/ocr/v1/idcard", "{\"words_result\":{\"姓名\":{\"words\":\"张三\"},\"民族\":{\"words\":\"汉\"},"
                + "\"住址\":{\"words\":\"北京市\"},\"公民身份号码\":{\"words\":\"110101\"},\"出生\":{\"words\":\"19900101\"},\"性别\":{\"words\":\"男\"}}}");
        OcrActivity activity = openOcrActivity(11);
        assertTrue(server.asked("/api/token?pt=1&type=11"));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/rest/2.0/ocr/v1/idcard?access_token=tok") && r.endsWith("id_card_side=front")));
        assertEquals(6, activity.mData.size());

        // Plain copy joins the values, each followed by a newline, trailing one included. After
        // cb_copy is toggled, each value is prefixed by its label and a full-width colon. A row's
        // own copy button copies that row alone and marks it copied.
        click(activity, R.id.img_copy);
        assertEquals("张三\n汉\n北京市\n110101\n19900101\n男\n", clipboard(activity));
        click(activity, R.id.cb_copy);
        click(activity, R.id.img_copy);
        assertTrue(clipboard(activity).startsWith("姓名：张三\n民族：汉\n"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_copy).performClick();
        assertEquals("姓名：张三", clipboard(activity));
        assertTrue(activity.mData.get(0).isCopy());

        // Resetting the toasts limits the count check to the retake: it must reopen the camera as
        // IDCardFront without touching the clipboard or toasting.
        ShadowToast.reset();
        click(activity, R.id.img_take_more);
        assertEquals("IDCardFront", shadowOf(activity).getNextStartedActivity().getStringExtra("contentType"));
        assertEquals("姓名：张三", clipboard(activity));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void ocrActivityShowsTheLinesOfAHandwritingNamesBankCardTypesAndLeavesMissingCardFieldsEmpty() {
        server.answer("/rest/2.0/ocr/v1/handwriting", "{\"words_result\":[{\"words\":\"你好\"},{\"words\":\"世界\"}]}");
        // Handwriting rows carry an empty label and the line as their value.
        OcrActivity activity = openOcrActivity(26);
        assertEquals(2, activity.mData.size());
        assertEquals("", activity.mData.get(0).getItem());
        assertEquals("世界", activity.mData.get(1).getItemstring());

        // Indexed by bank_card_type, so type 2 must show 贷记卡 in row 2.
        String[] names = {"不能识别", "借记卡", "贷记卡", "准贷记卡", "预付费卡"};
        for (int type = 0; type < names.length; type++) {
            server.answer("/rest/2.0/ocr/v1/bankcard", "{\"result\":{\"bank_card_number\":\"6222020200112233\",\"valid_date\":\"12/30\",\"bank_card_type\":"
                    + type + ",\"bank_name\":\"工商银行\"}}");
            // A fresh activity per type, since each loop replaces the bankcard answer.
            OcrItemEntity row = openOcrActivity(10).mData.get(2);
            assertEquals("银行卡类型", row.getItem());
            assertEquals(names[type], row.getItemstring());
        }

        // Ten business-card keys; the rows follow this key order, so index 6 is MOBILE and index 9
        // is FAX, whose empty array must give an empty value.
        server.answer("/rest/2.0/ocr/v1/business_card", "{\"words_result\":{\"NAME\":[\"李四\"],\"TITLE\":[],\"COMPANY\":[],\"ADDR\":[],"
                + "\"URL\":[],\"PC\":[],\"MOBILE\":[\"13800138000\"],\"TEL\":[],\"EMAIL\":[],\"FAX\":[]}}");
        OcrActivity card = openOcrActivity(14);
        assertEquals("李四", card.mData.get(0).getItemstring());
        assertEquals("13800138000", card.mData.get(6).getItemstring());
        assertEquals("", card.mData.get(9).getItemstring());
    }

    @Test
    public void ocrActivityToastsARefusedToken() {
        // A token answer with non-zero status must be toasted with its msg.
        server.answer("/api/token", "{\"status\":1,\"msg\":\"今日识别已达上限\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OcrActivity.class).putExtra("path", photo).putExtra("ocrType", 12);
        Robolectric.buildActivity(OcrActivity.class, intent).setup();
        waitFor(() -> "今日识别已达上限".equals(ShadowToast.getTextOfLatestToast()));
    }
}
