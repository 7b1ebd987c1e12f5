/*
 * Checks the dazhu splash screen as the mingyueshan home entry opens it. On first run an agreement
 * popup must be accepted; then the splash syncs a login from the extras it was handed, either a
 * phone number or a WeChat openid with profile fields. It opens MainActivity once the looper clock
 * has moved 3000 ms. Each test registers on EventBus and counts LoginEvent posts to tell that a
 * sync happened. The agreement flag is stored by SharedPUtil under SP_IS_AGREEMENT and the token
 * is held by LoginService.
 */
package com.pelbelio.smart.dazhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.pelbelio.smart.AppTest;
import com.pelbelio.smart.dazhu.app.SDZApp;
import com.pelbelio.smart.dazhu.bean.UserProfileResBean;
import com.pelbelio.smart.dazhu.event.LoginEvent;
import com.pelbelio.smart.dazhu.network.LoginService;
import com.pelbelio.smart.dazhu.ui.utils.SharedPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class DazhuSplashTest extends AppTest {

    /**
     * Counts LoginEvents posted while this instance is registered. It starts at zero in each test,
     * because JUnit makes a new instance for each test method.
     */
    private int loginEvents;

    @Before
    public void startDazhu() {
        // MysSplashActivity does this before its home screen can open dazhu
        LoginService.getInstance().init(app);
        // The token is read after init has been given the application. SDZApp.data gets an empty
        // profile that the splash then fills with the nickname, avatar or mobile.
        LoginService.getInstance().initToken();
        SDZApp.data = new UserProfileResBean();
        // Registered before each test and unregistered after it. Otherwise a finished test's
        // instance would go on counting the next test's events.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLogin(LoginEvent event) {
        loginEvents++;
    }

    /** SplashActivity as the home screen's 智慧大竹 entry opens it: the app id, then the extras for the user. */
    private Intent fromHome(String... extras) {
        // The extras come as key, value pairs: fromHome("mobile", "1") puts mobile = "1". Callers
        // pass an even number of strings, because the loop reads extras[i + 1] for every key.
        Intent intent = new Intent(app, SplashActivity.class).putExtra("wx_appid", "wx-app");
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    private void assertMainOpensAfter3s(Activity splash) {
        // Advancing the main looper's clock 3000 ms runs the delayed start of MainActivity. The
        // splash finishes itself at the same time.
        elapse(Duration.ofMillis(3000));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstRunAgreesAndSyncsByPhoneLaterRunGoesStraightOn() throws Exception {
        Intent intent = fromHome("referer", "mys", "mobile", "13800007001");
        SplashActivity splash = launch(intent);
        popupView(splash, R.id.tv_agree).performClick();

        // Agreeing starts nothing at once: the sync runs and the main screen waits for the delay.
        assertNull(nextStarted());
        assertTrue(SharedPUtil.getInstance(app).getBoolean("SP_IS_AGREEMENT"));
        // The sync answer arrives over the network, so waitFor keeps running the looper until the
        // LoginEvent has been posted.
        waitFor(() -> loginEvents == 1);
        assertEquals("同步登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13800007001", SDZApp.data.getMobile());
        assertMainOpensAfter3s(splash);

        // logged in: neither the dialog nor another sync
        String token = LoginService.getInstance().getToken().getAccess_token();
        // The same intent again, now with agreement stored and a token held: no popup and no
        // second login.
        SplashActivity again = launch(intent);
        assertNull(popupView(again, R.id.tv_agree));
        assertNull(nextStarted());
        assertMainOpensAfter3s(again);
        // A real pause followed by an idle gives any late sync answer time to arrive. The event
        // count stays 1 and the token is unchanged.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loginEvents);
        assertEquals(token, LoginService.getInstance().getToken().getAccess_token());
    }

    @Test
    public void laterRunSyncsWhenLoggedOut() throws Exception {
        // first opened while signed out of mingyueshan: only the app id comes along
        SplashActivity splash = launch(fromHome());
        // Agreeing with only the app id leaves dazhu logged out, yet the main screen still opens
        // after the delay.
        popupView(splash, R.id.tv_agree).performClick();
        assertMainOpensAfter3s(splash);
        assertFalse(LoginService.getInstance().isLogin());

        // Agreement is stored this time, so no popup appears. Being logged out, the splash syncs
        // by the phone it is handed.
        SplashActivity again = launch(fromHome("referer", "mys", "mobile", "13800007002"));
        assertNull(popupView(again, R.id.tv_agree));
        waitFor(() -> loginEvents == 1);
        assertEquals("13800007002", SDZApp.data.getMobile());
        assertMainOpensAfter3s(again);
    }

    @Test
    public void firstRunWithWeChatTakesAvatarAndNicknameThenSyncsByOpenid() throws Exception {
        SplashActivity splash = launch(fromHome("wx_auth", "1", "openid", "o-dazhu-7003", "nickname", "竹林",
                "avatar", "http://img.example/7003.png", "accesstoken", "mys-token"));
        popupView(splash, R.id.tv_agree).performClick();

        // The nickname and avatar are taken from the extras as soon as the user agrees, before the
        // sync answers.
        assertEquals("竹林", SDZApp.data.getNickname());
        assertEquals("http://img.example/7003.png", SDZApp.data.getAvatar());
        waitFor(() -> loginEvents == 1);
        assertTrue(LoginService.getInstance().isLogin());
        // the back end's profile of the openid's user now stands in SDZApp.data
        assertTrue(SDZApp.data.getId() > 0);
        assertMainOpensAfter3s(splash);
    }

    @Test
    public void laterRunWithWeChatSyncsByOpenidWhenLoggedOut() throws Exception {
        // With agreement stored in advance there is no popup, so the openid sync starts as soon as
        // the splash opens.
        SharedPUtil.getInstance(app).putBoolean("SP_IS_AGREEMENT", true);
        SplashActivity splash = launch(fromHome("wx_auth", "1", "openid", "o-dazhu-7004", "nickname", "竹影",
                "accesstoken", "mys-token"));
        waitFor(() -> loginEvents == 1);
        assertTrue(LoginService.getInstance().isLogin());
        assertMainOpensAfter3s(splash);
    }
}
