/*
 * Taps the entries of the mingyueshan home screen and checks where each one leads. Each test opens
 * the main screen through openMain under an h1600dp screen qualifier, and waits until tv_more
 * exists before tapping. Logged out, the gated entries open the login screen with a tag; after
 * logIn they open web screens with set titles and URLs, some ending in the user's phone. The
 * county entries open BuildActivity. The dazhu entry passes a WeChat-signed-in user to the dazhu
 * SplashActivity, which then signs in with that user's openid.
 */
package com.pelbelio.smart.mingyueshan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelbelio.smart.AppTest;
import com.pelbelio.smart.dazhu.SplashActivity;
import com.pelbelio.smart.dazhu.app.SDZApp;
import com.pelbelio.smart.dazhu.bean.TokenBean;
import com.pelbelio.smart.dazhu.network.LoginService;
import com.pelbelio.smart.mingyueshan.network.MysLoginService;
import com.pelbelio.smart.mingyueshan.network.MysNetworkManager;
import com.pelbelio.smart.mingyueshan.ui.home.BuildActivity;
import com.pelbelio.smart.mingyueshan.ui.mine.MysLoginActivity;
import com.pelbelio.smart.mingyueshan.ui.web.DuLiangWebActivity;
import com.pelbelio.smart.mingyueshan.ui.web.MysWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;


@Config(qualifiers = "h1600dp")
public class HomeEntriesTest extends AppTest {

    private MysMainActivity main;

    /**
     * Clicks a view of the main screen and returns the intent that the click started, or null if
     * it started none. Each call takes that intent off Robolectric's record.
     */
    private Intent tap(int id) {
        main.findViewById(id).performClick();
        return nextStarted();
    }

    @Test
    public void gatedEntriesAskForLoginThenOpenTheirPagesWithThePhone() throws Exception {
        main = openMain();
        // tv_more only exists once the home fragment's layout is in place, so the entries are then
        // ready to tap.
        waitFor(() -> main.findViewById(R.id.tv_more) != null);
        String phone = "13900000401";
        // Each row holds the entry's id and its login tag. Web entries add the screen class, the
        // title and the URL. The last row has only two values, because once logged in that entry
        // starts no activity.
        Object[][] pages = {
                {R.id.btn_zjmys, "zjmys", MysWebActivity.class, "走进明月山", "https://moon.portal.example/h5/#/pages/details/details?b=1"},
                {R.id.ll_smart_duliang, "zhdl", DuLiangWebActivity.class, "智汇都梁", "https://app.city-service.example/website/#/?phone=" + phone},
                {R.id.ll_fy_mys, "fymys", MysWebActivity.class, "飞阅明月山", "https://8a7r5pror.wasee.com/wt/8a7r5pror"},
                {R.id.ll_easy_stopcar, "ytc", MysWebActivity.class, "易停车", "https://car.portal.example/h5/#/?phone=" + phone},
                {R.id.ll_full_money, "fyzc", MysWebActivity.class, "富余资产", "https://zcb.portal.example/h5/#/?phone=" + phone},
                {R.id.tv_more, "gdxw", MysWebActivity.class, "更多新闻", "https://moon.portal.example/h5/#/pages/index/dynamic?b=1"},
                {R.id.ll_smart_people, "zgrc"}};
        for (Object[] page : pages) {
            Intent intent = tap((Integer) page[0]);
            // Logged out, every entry in the table leads to MysLoginActivity, with a "tag" extra
            // set to the row's value.
            assertEquals(MysLoginActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(page[1], intent.getStringExtra("tag"));
        }

        logIn(phone);
        for (Object[] page : pages) {
            // Rows with only an id and a tag are skipped here, because that entry opens nothing in
            // the app once logged in.
            if (page.length > 2) {
                Activity web = launch(tap((Integer) page[0]));
                assertEquals(page[2], web.getClass());
                // The page title is read from the title bar's second child.
                assertEquals(page[3], ((TextView) ((ViewGroup) web.findViewById(R.id.title_bar)).getChildAt(1)).getText().toString());
                // The WebView's last loaded URL is the page's address. For some entries it carries
                // the logged-in phone, 13900000401.
                assertEquals(page[4], shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl());
            }
        }
    }

    @Test
    public void countyEntriesOpenThePageBeingBuilt() throws Exception {
        main = openMain();
        waitFor(() -> main.findViewById(R.id.tv_more) != null);
        // These entries are tapped while logged out and still open BuildActivity, so no login gate
        // applies to them.
        int[] counties = {R.id.ll_changshou, R.id.ll_ky_dianjiang, R.id.ll_dachuan, R.id.ll_tc_kaijiang, R.id.ll_linshu};
        for (int id : counties) {
            Intent intent = tap(id);
            assertEquals(BuildActivity.class.getName(), intent.getComponent().getClassName());
            assertTrue(launch(intent).findViewById(R.id.tv_build).isShown());
        }
    }

    @Test
    public void entriesOpenAfterASecondMainScreenClosesWithTheSharedBanner() throws Exception {
        main = openMain();
        waitFor(() -> main.findViewById(R.id.tv_more) != null);
        logIn("13900000404");
        // login opens another main screen; when it closes, its home drops the banner that both shared
        Robolectric.buildActivity(MysMainActivity.class).setup().destroy();
        // After the second screen is destroyed, the first one's entries still start their screens,
        // and the dazhu entry still carries referer "mys".
        assertEquals(BuildActivity.class.getName(), tap(R.id.ll_changshou).getComponent().getClassName());
        assertEquals("mys", tap(R.id.ll_smart_dazhu).getStringExtra("referer"));
    }

    @Test
    public void talentEntrySendsTheMiniProgramRequestToWeChat() throws Exception {
        main = openMain();
        waitFor(() -> main.findViewById(R.id.tv_more) != null);
        logIn("13900000402");
        // The entry starts no activity in the app; its request goes to the WeChat SDK, which
        // writes a log entry starting with "sendReq".
        assertNull(tap(R.id.ll_smart_people));
        // WeChat is not installed here: the SDK turns the request down after checking for the app
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")));
    }

    @Test
    public void dazhuEntryHandsTheWeChatUserToDazhuSplash() throws Exception {
        main = openMain();
        waitFor(() -> main.findViewById(R.id.tv_more) != null);
        // Logs in through the back end's WeChat end, so the user has an openid and a nickname for
        // the dazhu entry to pass on.
        MysLoginService.getInstance().loginCallback(
                MysNetworkManager.getInstance().mysloginByWeChatEnd("dz-openid-403", "竹友403").toBlocking().first().data);
        Intent intent = tap(R.id.ll_smart_dazhu);
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());

        // The token object is kept so that a different object appearing after the agreement shows
        // a new sign-in; the comparison is by reference.
        TokenBean before = LoginService.getInstance().getToken();
        Activity splash = launch(intent);
        // The dazhu module has its own R class, so its ids need the full class name.
        waitFor(() -> popupView(splash, com.pelbelio.smart.dazhu.R.id.tv_agree) != null);
        popupView(splash, com.pelbelio.smart.dazhu.R.id.tv_agree).performClick();
        assertEquals("竹友403", SDZApp.data.getNickname());
        // dazhu signs the user in with the openid it was handed
        waitFor(() -> LoginService.getInstance().getToken() != before);
    }
}
