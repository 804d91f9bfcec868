/*
 * Drives the sign-in, account, feedback and about screens against a local test server. It also
 * covers the app-store popup and the sign-in check. Each test sets a reply for an endpoint with
 * answer(), acts on the views, waits for the effect, then checks the request sent with asked().
 * The token saved in MainUtil links the tests' views of signed-in state. A token is written on
 * sign-in, sent with cancellation, and cleared afterwards.
 */
package com.elmelix.scan.ui.user;

import static com.elmelix.scan.TestServer.waitFor;
import static com.elmelix.scan.Ui.click;
import static com.elmelix.scan.Ui.text;
import static com.elmelix.scan.Ui.topWindow;
import static com.elmelix.scan.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.elmelix.scan.R;
import com.elmelix.scan.TestServer;
import com.elmelix.scan.ui.ad.no_ad.AppStorePop;
import com.elmelix.scan.ui.setting.AboutActivity;
import com.elmelix.scan.ui.setting.FeedbackActivity;
import com.elmelix.scan.ui.setting.PrivateActivity;
import com.elmelix.scan.ui.setting.UserActivity;
import com.elmelix.scan.util.LoginUtil;
import com.elmelix.scan.util.MainUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void signInNeedsTheAgreementAndKeepsTheToken() {
        server.answer("/api/user", "{\"status\":0,\"token\":\"t1\"}");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.et_name, "alice");
        type(activity, R.id.et_pwd, "secret");
        click(activity, R.id.tv_login);
        // The first tap comes before the agreement box is ticked, so login stops at this toast.
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.img_private);
        click(activity, R.id.tv_login);
        // Polls until the activity finishes, which happens only after a status 0 reply has been
        // handled.
        waitFor(activity::isFinishing);
        // The sign-in request carries act=login, the package name as bao, and the typed name and
        // password.
        assertTrue(server.asked("/api/user act=login&bao=com.elmelix.scan&name=alice&pwd=secret"));
        // The token field of the reply is stored under the key "token".
        assertEquals("t1", MainUtil.getInstance().getString("token"));
    }

    @Test
    public void refusedSignInKeepsNoToken() {
        server.answer("/api/user", "{\"status\":1,\"msg\":\"用户名或密码错误\"}");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.et_name, "alice");
        type(activity, R.id.et_pwd, "wrong");
        click(activity, R.id.img_private);
        click(activity, R.id.tv_login);
        // The reply's msg is shown as a toast, which is the only sign the refusal was handled, so
        // the test waits on it.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused sign-in leaves the stored token empty and keeps the screen open for another
        // try.
        assertEquals("", MainUtil.getInstance().getString("token"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void userInfoThenCancellationClearsTheToken() {
        // The token is stored before the screen opens, so the screen starts as a signed-in user
        // and later sends t1.
        MainUtil.getInstance().putString("token", "t1");
        server.answer("/api/user", "{\"status\":0,\"uid\":\"10001\",\"gid\":\"1\",\"username\":\"alice\"}");
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The name fills in only once the info reply arrives, so the checks below wait for it.
        waitFor(() -> !text(activity, R.id.tv_name).isEmpty());
        assertEquals("alice", text(activity, R.id.tv_name));
        // The uid is shown after the prefix "ID：", which uses a full-width colon.
        assertEquals("ID：10001", text(activity, R.id.tv_uid));

        // Cancellation runs through two popups: a notice that must be agreed to, then a
        // confirmation that needs a typed phrase.
        click(activity, R.id.tv_cancel);
        View infoPop = topWindow(activity);
        assertTrue(text(infoPop, R.id.tv_content).startsWith("注销账户前"));
        click(infoPop, R.id.ll_agree);
        View cancelPop = topWindow(activity);
        cancelPop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        cancelPop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Unlike MsgPop, this confirmation popup ignores the back key.
        assertTrue("back keeps it open", cancelPop.isAttachedToWindow());
        type(cancelPop, R.id.et_sure, "注销");
        click(cancelPop, R.id.tv_pos);
        // A partial phrase is refused with a toast and no request; only the full phrase "注销账户"
        // passes.
        assertEquals("请在输入框中输入“注销账户”~", ShadowToast.getTextOfLatestToast());
        assertFalse(server.asked("/api/user act=zhuxiao"));

        type(cancelPop, R.id.et_sure, "注销账户");
        click(cancelPop, R.id.tv_pos);
        waitFor(activity::isFinishing);
        // The cancellation carries the stored token. Success clears the token and finishes the
        // screen.
        assertTrue(server.asked("/api/user act=zhuxiao&bao=com.elmelix.scan&token=t1"));
        assertEquals("", MainUtil.getInstance().getString("token"));
    }

    @Test
    public void feedbackIsSentOnlyWithAMessage() {
        server.answer("/api/feedback", "{\"status\":0,\"msg\":\"ok\"}");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        click(activity, R.id.tv_feedback);
        // With an empty message nothing is sent, and the user is asked for content.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_msg, "识别很准");
        type(activity, R.id.et_tel, "13800000000");
        click(activity, R.id.tv_feedback);
        waitFor(activity::isFinishing);
        // The message is URL-encoded while the phone digits pass unchanged. The token is empty
        // because none is stored in this test.
        assertTrue(server.asked("/api/feedback msg=" + android.net.Uri.encode("识别很准") + "&tel=13800000000&token="));
    }

    @Test
    public void aboutShowsTheVersionAndOpensBothDocuments() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.0", text(activity, R.id.tv_version));
        // Opening the about screen alone requests its banner from the ad endpoint.
        assertTrue("banner", server.asked("/api/ad?site=50270"));
        click(activity, R.id.ll_user);
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own intent.
        assertEquals(UserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.ll_private);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivateActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the exact intent the about screen sent, so the shown text depends on what
        // that intent asks for.
        PrivateActivity document = Robolectric.buildActivity(PrivateActivity.class, intent).setup().get();
        assertTrue(text(document, R.id.tv_content).startsWith("隐私政策"));
    }

    @Test
    public void appStorePopRecordsItsTimeAndOffersStoreFeedbackOrCancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppStorePop pop = new AppStorePop(activity);
        pop.showPopupWindow();
        // Showing the popup alone records the time under last_show_ad_time.
        assertFalse(MainUtil.getInstance().getString("last_show_ad_time").isEmpty());
        pop.getContentView().findViewById(R.id.tv_to_app_store).performClick();
        // The store button opens a market URI for the app's own package id.
        assertEquals("market://details?id=com.elmelix.scan", shadowOf(activity).getNextStartedActivity().getDataString());
        pop.getContentView().findViewById(R.id.tv_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        pop.showPopupWindow();
        topWindow(activity);
        click(pop.getContentView(), R.id.tv_cancel);
        assertFalse(pop.getContentView().isAttachedToWindow());
        // Cancel closes the popup and starts nothing, so no intent is pending.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loginUtilAnswersTrueWithATokenElseOpensSignIn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With no token, isLogin returns false and, as a side effect, starts LoginActivity.
        assertFalse(LoginUtil.isLogin(activity));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        MainUtil.getInstance().putString("token", "t1");
        assertTrue(LoginUtil.isLogin(activity));
        // With a token stored, isLogin returns true and starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
