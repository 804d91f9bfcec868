/*
 * Robolectric tests of the ad gate, run against the TestServer rule, which answers canned JSON per
 * path and records every request. ADUtil.isShowAD decides from a channel name and a list of
 * per-classid entries, and the assertions show that checked 0 means ads are on. AdSwitchUtil
 * fetches /api/ad for a site and calls back with the parsed entity and a show flag. Each ad type
 * asks its own switch, and a member reply loaded by the main page or the VIP page turns the switch
 * off. Callbacks arrive asynchronously, so every check polls with TestServer.waitFor first.
 */
package com.elmelix.scan.ui.ad;

import static com.elmelix.scan.Ui.click;
import static com.elmelix.scan.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.elmelix.scan.Phone;
import com.elmelix.scan.R;
import com.elmelix.scan.TestServer;
import com.elmelix.scan.ui.MainActivity;
import com.elmelix.scan.ui.ad.ad.BannerInfoAD;
import com.elmelix.scan.ui.ad.ad.InsertAD;
import com.elmelix.scan.ui.ad.ad.RewardVideoAD;
import com.elmelix.scan.ui.ad.ad.VideoAD;
import com.elmelix.scan.ui.ad.util.ADEntity;
import com.elmelix.scan.ui.ad.util.ADUtil;
import com.elmelix.scan.ui.ad.util.AdSwitchUtil;
import com.elmelix.scan.ui.ad.vip.VipInfoActivity;
import com.elmelix.scan.util.MainUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * A signed-in reply with gid 5 and an end date; the last test shows that loading it stops ads,
     * while the gid 1 reply used there does not.
     */
    private static final String MEMBER = "{\"status\":0,\"uid\":\"10001\",\"gid\":\"5\",\"name\":\"vip\",\"endtime\":\"2027-12-18\"}";
    /**
     * One entry, classid 5005 with checked 0; the channel table below pairs 5005 with xiaomi.
     */
    private static final String ALL_ON = "{\"status\":0,\"qudao\":[{\"classid\":\"5005\",\"checked\":0}]}";

    @Rule
    public TestServer server = new TestServer();
    private Activity activity;

    @Before
    public void setUp() {
        // A bare Activity is enough as the context that AdSwitchUtil and the ad views take.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Parses a JSON array into beans; the TypeToken carries the generic list type that erasure
     * would otherwise lose.
     */
    private static List<ADEntity.QudaoBean> qudao(String json) {
        return new Gson().fromJson(json, new TypeToken<List<ADEntity.QudaoBean>>() {
        }.getType());
    }

    @Test
    public void isShowADMatchesEachChannelToItsClassid() {
        // Channel name and classid pairs; 5001 and 9999 appear only as the other entry in the
        // lists below.
        String[][] channels = {{"huawei", "5002"}, {"oppo", "5003"}, {"vivo", "5004"}, {"xiaomi", "5005"},
                {"qq", "5006"}, {"meizu", "5007"}, {"ali", "5008"}, {"three", "5009"}, {"baidu", "5010"}};
        for (String[] c : channels) {
            // The channel's own classid is on and a different entry is off, so a true result
            // proves the lookup matches the channel's own entry and not the first one.
            List<ADEntity.QudaoBean> onlyThisOn = qudao("[{\"classid\":\"5001\",\"checked\":1},{\"classid\":\"" + c[1] + "\",\"checked\":0}]");
            // The reverse: the own classid is off and an unrelated entry is on, so false proves an
            // on entry elsewhere does not leak.
            List<ADEntity.QudaoBean> othersOn = qudao("[{\"classid\":\"" + c[1] + "\",\"checked\":1},{\"classid\":\"9999\",\"checked\":0}]");
            assertTrue(c[0], ADUtil.isShowAD(c[0], onlyThisOn));
            assertFalse(c[0], ADUtil.isShowAD(c[0], othersOn));
        }
        List<ADEntity.QudaoBean> allOff = qudao("[{\"classid\":\"5002\",\"checked\":1}]");
        // A name with no classid mapping shows ads, even though the only entry is off.
        assertTrue("unknown channel", ADUtil.isShowAD("official", allOff));
        // "hua_wei" gives false against the off 5002 entry, so the underscore is stripped and the
        // name matches huawei.
        assertFalse("underscores dropped", ADUtil.isShowAD("hua_wei", allOff));
    }

    @Test
    public void isShowADLetsAVipCloseAdsOnlyWhenAskedAndNullResultsShow() {
        List<ADEntity.QudaoBean> on = qudao("[{\"classid\":\"5005\",\"checked\":0}]");
        // The VIP flag lives in the MainUtil preferences, and the two-argument overload reads it.
        MainUtil.getInstance().putBoolean("is_vip", true);
        assertFalse(ADUtil.isShowAD("xiaomi", on));
        // With false as the first argument, the VIP flag is not applied and the on entry wins.
        assertTrue(ADUtil.isShowAD(false, "xiaomi", on));
        // A null list yields true even while is_vip is still set.
        assertTrue(ADUtil.isShowAD("xiaomi", null));
    }

    @Test
    public void adSwitchUtilAnswersTheSwitchOnlyForStatusZero() {
        List<Object[]> answers = new ArrayList<>();
        server.answer("/api/ad", ALL_ON);
        // The request is sent on construction; the lambda records each entity and show pair.
        new AdSwitchUtil(activity, "50270", true, (entity, show) -> answers.add(new Object[]{entity, show}));
        TestServer.waitFor(() -> answers.size() == 1);
        // The site travels as the site query parameter.
        assertTrue(server.asked("/api/ad?site=50270"));
        assertEquals(true, answers.get(0)[1]);

        // Status 1 with an on entry: the entity still reaches the callback, but show is false.
        server.answer("/api/ad", "{\"status\":1,\"msg\":\"off\",\"qudao\":[{\"classid\":\"5005\",\"checked\":0}]}");
        new AdSwitchUtil(activity, "50270", true, (entity, show) -> answers.add(new Object[]{entity, show}));
        TestServer.waitFor(() -> answers.size() == 2);
        assertEquals(1, ((ADEntity) answers.get(1)[0]).getStatus());
        assertEquals(false, answers.get(1)[1]);

        // An unparsable body still calls back, with a null entity and false, so callers always get
        // an answer.
        server.answer("/api/ad", "not json");
        new AdSwitchUtil(activity, "50270", true, (entity, show) -> answers.add(new Object[]{entity, show}));
        TestServer.waitFor(() -> answers.size() == 3);
        assertNull(answers.get(2)[0]);
        assertEquals(false, answers.get(2)[1]);
    }

    @Test
    public void eachAdAsksItsSwitchAndShowsNothingWithoutAnAd() {
        // All four ad types below receive this same all-on reply.
        server.answer("/api/ad", ALL_ON);
        FrameLayout container = new FrameLayout(activity);
        // Each constructor starts its own switch request; the banner would place its view into the
        // container.
        new BannerInfoAD(activity, "50270", container);
        List<String> closes = new ArrayList<>();
        new InsertAD(activity, "50560", true).setOnClose(() -> closes.add("insert"));
        VideoAD video = new VideoAD(activity, "50561");
        video.setOnClose(new VideoAD.OnClose() {
            @Override
            public void noAd() {
                closes.add("video: no ad");
            }

            @Override
            public void close() {
                closes.add("video");
            }
        });
        new RewardVideoAD(activity, "50457", "10001", "C");

        // Waits for all four switch requests and a toast; no ad is delivered in this run.
        TestServer.waitFor(() -> server.requests.size() == 4 && ShadowToast.getLatestToast() != null);
        for (String site : new String[]{"50270", "50560", "50561", "50457"}) {
            assertTrue(site, server.asked("/api/ad?site=" + site));
        }
        // No banner view is added to the container.
        assertEquals(0, container.getChildCount());
        // Only the video reports noAd, and the insert's close callback never fires.
        assertEquals(List.of("video: no ad"), closes);
        assertEquals("暂无视频，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    /**
     * What the switch of an ad site answers: whether the site asks for its ad.
     */
    private static boolean asksForAd(Activity activity, String site) {
        // Collects the first show flag only; the entity is ignored.
        List<Boolean> answers = new ArrayList<>();
        new AdSwitchUtil(activity, site, true, (entity, show) -> answers.add(show));
        TestServer.waitFor(() -> !answers.isEmpty());
        return answers.get(0);
    }

    @Test
    public void aMemberSeenByMyOrTheVipPageGetsNoAdsAndANonMemberDoes() {
        Phone.setUp(RuntimeEnvironment.getApplication());
        server.answer("/api/ad", ALL_ON)
                .answer("/api/user", MEMBER);
        // Stored before MainActivity is built so that its startup sees them.
        MainUtil.getInstance().putString("token", "t1");
        MainUtil.getInstance().putBoolean("show_private", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The radio_4 tab loads /api/user; once the name reads "vip", the member reply has been
        // applied and the switch answers false.
        click(main, R.id.radio_4);
        TestServer.waitFor(() -> "vip".equals(text(main, R.id.tv_name)));
        assertFalse(asksForAd(main, "50270"));

        // A gid 1 reply with an empty end date stands for a non-member.
        server.answer("/api/user", "{\"status\":0,\"uid\":\"10002\",\"gid\":\"1\",\"name\":\"bob\",\"endtime\":\"\"}");
        // Leaving the tab and returning to it loads the user again, so the new reply is picked up.
        click(main, R.id.radio_1);
        click(main, R.id.radio_4);
        TestServer.waitFor(() -> "bob".equals(text(main, R.id.tv_name)));
        assertTrue(asksForAd(main, "50270"));

        server.answer("/api/user", MEMBER);
        // The VIP page loads /api/user on its own; the end date appears with a suffix, and ads are
        // off again.
        VipInfoActivity vip = Robolectric.buildActivity(VipInfoActivity.class).setup().get();
        TestServer.waitFor(() -> "2027-12-18到期哦~".equals(text(vip, R.id.tv_time)));
        assertFalse(asksForAd(vip, "50270"));
    }
}
