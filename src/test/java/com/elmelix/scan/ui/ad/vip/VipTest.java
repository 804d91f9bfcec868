/*
 * Tests for the VIP store and the use quota, with the TestServer rule answering /api/user,
 * /api/vip/detail and /api/vip/list for every test. The VIP page keeps two of the five plans,
 * preselects one, relabels the buy button on selection and hands the chosen plan to
 * PayModeActivity, which loads a pay URL built from gid and token. Without a token, buying leads
 * to LoginActivity. A late plans reply after the page is destroyed must not crash. CheckNumUtil
 * runs a use only while /api/num reports uses left; when none remain, it falls back to a toast or
 * to a popup offering VIP or a reward video, depending on the ad switch.
 */
package com.elmelix.scan.ui.ad.vip;

import static com.elmelix.scan.TestServer.waitFor;
import static com.elmelix.scan.Ui.click;
import static com.elmelix.scan.Ui.text;
import static com.elmelix.scan.Ui.topWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.scan.R;
import com.elmelix.scan.TestServer;
import com.elmelix.scan.ui.ad.no_ad.ADCloseModeActivity;
import com.elmelix.scan.ui.ad.pay.PayModeActivity;
import com.elmelix.scan.ui.ocr.CheckNumUtil;
import com.elmelix.scan.ui.setting.FeedbackActivity;
import com.elmelix.scan.ui.user.LoginActivity;
import com.elmelix.scan.util.MainUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import razerdp.basepopup.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VipTest {
    /**
     * Five plans with gids 3, 4, 5, 7 and 6; the assertions show the page keeps gid 5 first and
     * gid 6 second. ziduan1 carries HTML markup that the popup shows as the plain text "权益", and
     * jiage 30.0 is displayed as "30".
     */
    private static final String PLANS = "{\"status\":0,\"ziduan1\":\"<b>权益</b>\",\"ziduan2\":\"识别\",\"ziduan3\":\"证件\",\"ziduan4\":\"PDF\",\"ziduan5\":\"无广告\",\"results\":["
            + "{\"gid\":\"3\",\"name\":\"体验\",\"jiage\":1,\"dengji\":3,\"youxiaoqi\":\"1\"},"
            + "{\"gid\":\"4\",\"name\":\"月度\",\"jiage\":9,\"dengji\":4,\"youxiaoqi\":\"31\"},"
            + "{\"gid\":\"5\",\"name\":\"年度\",\"jiage\":30.0,\"dengji\":5,\"youxiaoqi\":\"365\",\"zi3\":\"原价60\"},"
            + "{\"gid\":\"7\",\"name\":\"年度永久\",\"jiage\":99,\"dengji\":5,\"youxiaoqi\":\"9999\"},"
            + "{\"gid\":\"6\",\"name\":\"永久\",\"jiage\":19.9,\"dengji\":6,\"youxiaoqi\":\"9999\",\"zi3\":\"一次买断\"}]}";

    @Rule
    public TestServer server = new TestServer();

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        // This device id is sent as the deviceid parameter of the user request, as the second test
        // checks.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
        // The answers are chained; each call returns the server, so all three paths are
        // registered.
        server.answer("/api/user", "{\"status\":0,\"uid\":\"10001\",\"gid\":\"5\",\"name\":\"alice\"}")
                .answer("/api/vip/detail", "{\"status\":0,\"gid\":\"5\",\"name\":\"年度会员\",\"dengji\":5,\"youxiaoqi\":365}")
                .answer("/api/vip/list", PLANS);
    }

    /**
     * The adapter is set asynchronously once the plans arrive; measuring and laying out the list
     * is what creates the view holders that the tests click.
     */
    private static VipInfoActivity openVipPage() {
        VipInfoActivity activity = Robolectric.buildActivity(VipInfoActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return activity;
    }

    @Test
    public void vipPageKeepsThePlansOneMayBuyAndChoosesOne() {
        MainUtil.getInstance().putString("token", "t1");
        VipInfoActivity activity = openVipPage();
        // The member's level name comes from /api/vip/detail.
        assertEquals("年度会员", text(activity, R.id.tv_vip_leave));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Two of the five plans remain.
        assertEquals(2, list.getAdapter().getItemCount());
        // With the user's own gid 5 plan selected, the label reads renew with its price; the gid 6
        // plan below reads open.
        assertEquals("立即续费30元", activity.tvBuy.getText().toString());
        assertEquals("30", activity.tvPrice.getText().toString());
        // The plan name and its zi3 note are joined with "  |  ".
        assertEquals("已选年度  |  原价60", activity.tvInfo.getText().toString());

        // Selecting the second plan updates the price and the buy label at once.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("立即开通19.9元", activity.tvBuy.getText().toString());
        assertEquals("19.9", activity.tvPrice.getText().toString());

        click(activity, R.id.tv_buy);
        // The chosen plan travels as the serializable "data" extra, with its chose flag set.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayModeActivity.class.getName(), pay.getComponent().getClassName());
        VipGroupEntity.VipBean plan = (VipGroupEntity.VipBean) pay.getSerializableExtra("data");
        assertEquals("6", plan.getGid());
        assertTrue(plan.isChose());

        PayModeActivity payPage = Robolectric.buildActivity(PayModeActivity.class, pay).setup().get();
        // The pay page loads the server's base URL plus the pay path with gid and token.
        assertEquals(server.url() + "pay?gid=6&token=t1", shadowOf((android.webkit.WebView) payPage.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void vipPageWithoutSignInShowsTheDeviceUserAndAsksForSignInToBuy() {
        // No token is stored, so the page identifies the device user and shows the not-signed-in
        // text.
        VipInfoActivity activity = openVipPage();
        assertTrue(server.asked("/api/user?act=info&bao=com.elmelix.scan&deviceid=dev1"));
        assertEquals("未登录", activity.tvName.getText().toString());
        assertEquals("未登录", text(activity, R.id.tv_vip_leave));
        // Buying without a token leads to LoginActivity instead of the pay page.
        click(activity, R.id.tv_buy_bottom);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(activity, R.id.tv_wx);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // tv_wx copies "sample_wx" to the clipboard.
        assertEquals("sample_wx", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(activity, R.id.tv_feedback);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // img_vip opens a popup window, which topWindow returns, listing the ziduan texts.
        click(activity, R.id.img_vip);
        View numPop = topWindow(activity);
        assertEquals("权益", text(numPop, R.id.tv_info));
        assertEquals("无广告", text(numPop, R.id.tv_info_4));
    }

    @Test
    public void plansThatArriveAfterThePageIsLeftAreDropped() {
        // The plans reply is held back and sent late.
        server.answerLate("/api/vip/list", PLANS, 200);
        ActivityController<VipInfoActivity> page = Robolectric.buildActivity(VipInfoActivity.class).setup();
        waitFor(() -> server.asked("/api/vip/list"));
        // The page is destroyed before the delayed plans can arrive.
        page.pause().stop().destroy();
        // The plans arrive within these rounds; Glide throws for a destroyed page.
        waitFor(() -> false, 25);
    }

    @Test
    public void checkNumRunsTheUseOnlyWhileUsesRemain() {
        // Installed by the system at start on a phone; Robolectric leaves manifest providers out.
        Robolectric.setupContentProvider(BasePopupWindow.Starter.class, "com.elmelix.scan.basepopup");
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        List<String> checks = new ArrayList<>();
        // Two uses left: the action runs once, and the request carries uid, gid and the key "C".
        server.answer("/api/num", "{\"status\":0,\"cishu\":2}");
        new CheckNumUtil(activity, "C", () -> checks.add("C"));
        waitFor(() -> checks.size() == 1);
        assertTrue(server.asked("/api/num?uid=10001&gid=5&key=C"));

        // Status 1 shows the server's msg as a toast and does not run the action.
        server.answer("/api/num", "{\"status\":1,\"msg\":\"参数错误\"}");
        new CheckNumUtil(activity, "C", () -> checks.add("C"));
        waitFor(() -> "参数错误".equals(ShadowToast.getTextOfLatestToast()));

        // No uses left and the xiaomi switch off: only the out-of-uses toast appears.
        server.answer("/api/num", "{\"status\":0,\"cishu\":0}")
                .answer("/api/ad", "{\"status\":0,\"qudao\":[{\"classid\":\"5005\",\"checked\":1}]}");
        new CheckNumUtil(activity, "C", () -> checks.add("C"));
        waitFor(() -> "今日免费次数已用完，请明天再来~".equals(ShadowToast.getTextOfLatestToast()));

        // With the switch on, no uses left leads to a popup offering VIP or a reward video.
        server.answer("/api/ad", "{\"status\":0,\"qudao\":[{\"classid\":\"5005\",\"checked\":0}]}");
        new CheckNumUtil(activity, "C", () -> checks.add("C"));
        waitFor(() -> topWindow(activity).findViewById(R.id.tv_video) != null);
        View vipPop = topWindow(activity);
        click(vipPop, R.id.tv_vip);
        // tv_vip opens the VIP store.
        assertEquals(VipInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(vipPop, R.id.tv_video);
        // tv_video asks the switch for reward-video site 50457; the action still has not run, so
        // the count stays at one.
        waitFor(() -> server.asked("/api/ad?site=50457"));
        assertEquals(1, checks.size());
    }

    @Test
    public void noAdScreenLeadsToVipStoreAndFeedback() {
        ADCloseModeActivity activity = Robolectric.buildActivity(ADCloseModeActivity.class).setup().get();
        click(activity, R.id.fl_pay);
        assertEquals(VipInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.fl_comment);
        // fl_comment opens the store listing for the app's package through a market URI.
        assertEquals("market://details?id=com.elmelix.scan", shadowOf(activity).getNextStartedActivity().getDataString());
        click(activity, R.id.tv_feedback);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.fl_sign);
        // fl_sign starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
