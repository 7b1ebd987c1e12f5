/*
 * Runs each sign-in flow from its screen against the test back end that AppTest exposes as mys,
 * whose lastCode gives the code last sent to a phone. Screens are opened with launch, started
 * intents are taken from nextStarted, and network work is awaited with waitFor. The login state is
 * read from MYSAPP.mysToken. Accounts are set up through the back end alone with register and
 * apiLogin, and the result of a screen is checked the same way. The WeChat tests replace a network
 * manager's static apiInterface field and set it back to null afterwards, so the manager builds a
 * fresh one for later tests.
 */
package com.pelbelio.smart.mingyueshan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelbelio.smart.AppTest;
import com.pelbelio.smart.mingyueshan.app.MYSAPP;
import com.pelbelio.smart.mingyueshan.bean.MysMineBean;
import com.pelbelio.smart.mingyueshan.config.MYSConfig;
import com.pelbelio.smart.mingyueshan.network.MysApiInterface;
import com.pelbelio.smart.mingyueshan.network.MysLoginService;
import com.pelbelio.smart.mingyueshan.network.MysNetworkManager;
import com.pelbelio.smart.mingyueshan.network.WeChatNetworkManager;
import com.pelbelio.smart.mingyueshan.ui.mine.BindNewPhoneActivity;
import com.pelbelio.smart.mingyueshan.ui.mine.MysLoginActivity;
import com.pelbelio.smart.mingyueshan.ui.mine.MysRegisterActivity;
import com.pelbelio.smart.mingyueshan.ui.mine.ResetPasswordActivity;
import com.pelbelio.smart.mingyueshan.ui.mine.SetPasswordActivity;
import com.pelbelio.smart.mingyueshan.ui.web.MysWebActivity;
import com.pelbelio.smart.mingyueshan.utils.ActivityUtil;
import com.pelbelio.smart.mingyueshan.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.security.SecureRandom;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Sign-in: SMS code, password, WeChat, register, password screens, new phone, login kept over a restart. */
public class SignInTest extends AppTest {
    /**
     * Gives each test a random phone number through newPhone, so the accounts that tests register
     * on the back end are new ones.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    @Test
    public void smsCodeLoginCountsDownThenOpensMain() throws Exception {
        MysLoginActivity login = openLogin(true);
        String phone = newPhone();
        type(login, R.id.et_mobile, phone);
        TextView captcha = login.findViewById(R.id.tv_captcha);
        tap(login, R.id.tv_captcha);
        // The label becomes the first countdown value 59 only after the tap's work has finished,
        // so the test polls rather than asserting right after the tap.
        waitFor(() -> "重新获取(59)".contentEquals(captcha.getText()));
        assertFalse(captcha.isClickable());
        // 61 seconds is longer than a countdown that starts at 59, so by then the label and
        // clickability must be back to their first state.
        elapse(Duration.ofSeconds(61));
        assertEquals("获取验证码", captcha.getText().toString());
        assertTrue(captcha.isClickable());

        // The code the test back end sent to this phone is the one that must be accepted.
        type(login, R.id.et_captcha, mys.lastCode(phone));
        tap(login, R.id.btn_login);
        assertEquals(MysMainActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(phone, MYSAPP.mysToken.getMember_mobile());
    }

    @Test
    public void loginChecksPrivacyPhoneAndCode() throws Exception {
        MysLoginActivity login = openLogin(false);
        tap(login, R.id.btn_login);
        assertToast("请先阅读隐私政策~");
        ((CheckBox) login.findViewById(R.id.privcy_check)).setChecked(true);
        // Traced: a tap with nothing typed toasts the missing-phone message and then "1234567890"
        // is typed; at 10 digits it is rejected as a wrong number on the next tap; a valid phone
        // then leads to the missing-code toast. The last triple types "" only to finish the
        // triple.
        checks(login, R.id.btn_login, "请输入您的手机号", R.id.et_mobile, "1234567890",
                "请输入正确的手机号", R.id.et_mobile, newPhone(), "请输入验证码", R.id.et_captcha, "");
        // A failed check must never leave a login behind.
        assertNull(MYSAPP.mysToken);
    }

    @Test
    public void refusedCodeShowsBackEndMessage() throws Exception {
        MysLoginActivity login = openLogin(true);
        type(login, R.id.et_mobile, newPhone());
        // The back end refuses this code, and its message must reach the toast as given while the
        // page stays open.
        type(login, R.id.et_captcha, "000000");
        tap(login, R.id.btn_login);
        // The refusal comes back from the network, so the test waits for any toast before checking
        // its text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertToast("验证码错误");
        assertNull(MYSAPP.mysToken);
        assertFalse(login.isFinishing());
    }

    @Test
    public void passwordLoginFromAnEntryOpensThatEntrysPage() throws Exception {
        // register returns the phone, and the account's user name is "pw" plus that phone.
        String name = "pw" + register("secret1");
        // outside a screen (the app itself) the login page opens in a new task
        assertFalse(MysLoginService.getInstance().checkLogin(app, "gdxw", 1));
        assertFalse(MysLoginService.getInstance().checkLogin(app, 1));
        // Both app-context calls above must have started the login page, and each with
        // FLAG_ACTIVITY_NEW_TASK set; the loop takes both intents off the queue.
        for (int i = 0; i < 2; i++) {
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, nextStarted().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // This call uses an activity context, and the login it opens is the one this test
        // completes, so the entry ("gdxw", 1) decides the page checked after login.
        assertFalse(MysLoginService.getInstance().checkLogin(Robolectric.setupActivity(Activity.class), "gdxw", 1));
        MysLoginActivity login = launch(nextStarted());
        ((CheckBox) login.findViewById(R.id.privcy_check)).setChecked(true);
        // Switching the login type must show the password panel and hide the phone panel.
        tap(login, R.id.tv_change_login_type);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_login_by_password).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ll_login_by_phone).getVisibility());
        EditText password = login.findViewById(R.id.et_password);
        // Each tap flips the transformation method: the first shows the password, the second hides
        // it again.
        tap(login, R.id.iv_show_hide_password);
        assertSame(HideReturnsTransformationMethod.getInstance(), password.getTransformationMethod());
        tap(login, R.id.iv_show_hide_password);
        assertSame(PasswordTransformationMethod.getInstance(), password.getTransformationMethod());

        type(login, R.id.et_username, name);
        password.setText("secret1");
        tap(login, R.id.btn_login);
        Intent page = waitStarted();
        // After a password login from entry ("gdxw", 1), the app opens a web page titled "更多新闻"
        // instead of the main screen.
        assertEquals(MysWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("更多新闻", page.getStringExtra("title"));
        assertEquals(name, MYSAPP.mysToken.getMember_name());
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatCodeLogsIn() throws Exception {
        // Both managers' interfaces are wrapped so that each call the app makes is written down;
        // the finally block clears both fields so later tests get unwrapped interfaces.
        List<String> weChatCalls = record(WeChatNetworkManager.class);
        List<String> mysCalls = record(MysNetworkManager.class);
        try {
            MysLoginActivity login = openLogin(true);
            tap(login, R.id.iv_login_wx);
            // WeChat answers the app's auth request through its callback page
            String code = "c" + newPhone();
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.code = code;
            // WeChat's answer is fed straight into the callback page's onResp, as WeChat would
            // deliver it.
            Robolectric.setupActivity(WXEntryActivity.class).onResp(resp);

            assertEquals(MysMainActivity.class.getName(), waitStarted().getComponent().getClassName());
            assertEquals("wx_" + code, MYSAPP.mysToken.getOpenid());
            // The loading dialog must close and no error toast may be shown.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertNull(ShadowToast.getTextOfLatestToast());
            // The second WeChat call must be the token refresh with the app's WeChat id, the grant
            // "refresh_token" and the refresh token for this code; the first call is not checked
            // here.
            assertEquals("mysloginByThirdPlatformEnd[" + MYSConfig.WX_APP_ID_MYS + ", refresh_token, rt_" + code + "]",
                    weChatCalls.get(1));
            // Exactly one call must reach the app's own back end, carrying the openid and the
            // nickname that ended up in the token.
            assertEquals(Arrays.asList("mysloginByWeChatEnd[wx_" + code + ", " + MYSAPP.mysToken.getNickname() + "]"),
                    mysCalls);
        } finally {
            apiInterface(WeChatNetworkManager.class).set(null, null);
            apiInterface(MysNetworkManager.class).set(null, null);
        }
    }

    @Test
    public void weChatRefusalOrHttpErrorFailsAndStaysLoggedOut() throws Exception {
        // The real base URL is kept so the finally block can restore it for later tests.
        String url = MYSConfig.WX_BASE_URL;
        try {
            MysLoginActivity login = openLogin(true);
            // a server without WeChat's paths answers 404; then WeChat refuses an empty code with an errcode
            for (String base : new String[]{"http://localhost:" + mys.port() + "/", url}) {
                MYSConfig.WX_BASE_URL = base;
                // Clearing the field makes the manager rebuild its interface with the base URL
                // just set.
                apiInterface(WeChatNetworkManager.class).set(null, null);
                // Resetting toasts makes waitFor see only the toast from this round.
                ShadowToast.reset();
                tap(login, R.id.iv_login_wx);
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.code = base.equals(url) ? "" : "c" + newPhone();
                Robolectric.setupActivity(WXEntryActivity.class).onResp(resp);
                waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
                assertToast("微信登录失败");
                assertNull(MYSAPP.mysToken);
                // A failed WeChat login must start no screen.
                assertNull(nextStarted());
            }
        } finally {
            MYSConfig.WX_BASE_URL = url;
            apiInterface(WeChatNetworkManager.class).set(null, null);
        }
    }

    @Test
    public void registerThenLoginOpensWithTheNewAccountAndRegisterCloses() throws Exception {
        tap(openLogin(false), R.id.tv_register_account);
        MysRegisterActivity reg = launch(nextStarted());
        String phone = newPhone();
        // Traced: each tap toasts the first missing or wrong field, in this order: name, password,
        // repeated password, mismatch ("pass13" against "pass12", then corrected), phone, and
        // phone format ("12345" is rejected before the real phone is typed).
        checks(reg, R.id.btn_register, "请输入您的用户名", R.id.et_name, "rg" + phone,
                "请输入您的密码", R.id.et_password, "pass12", "请再次确认输入您的密码", R.id.et_repeat_password, "pass13",
                "两次输入的密码不一致，请重新输入！", R.id.et_repeat_password, "pass12",
                "请输入您的手机号", R.id.et_mobile, "12345", "请输入正确的手机号", R.id.et_mobile, phone);
        tap(reg, R.id.btn_register);

        // A successful registration starts the login page rather than the main screen.
        Intent toLogin = waitStarted();
        MysLoginActivity login = launch(toLogin);
        // The login page arrives with the new user name already filled in and logs in on its own,
        // which opens the main screen.
        assertEquals("rg" + phone, ((EditText) login.findViewById(R.id.et_username)).getText().toString());
        assertEquals(MysMainActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertEquals(phone, MYSAPP.mysToken.getMember_mobile());
        assertFalse(reg.isFinishing());
        // The register page closes only once it gets the login page's result; this hands that
        // result back by hand.
        shadowOf(reg).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertTrue(reg.isFinishing());
    }

    @Test
    public void resetAndSetPasswordSendTheNewPasswordAndClose() throws Exception {
        // Without mobile and captcha extras, both screens close as soon as they open.
        assertTrue(launch(new Intent(app, ResetPasswordActivity.class)).isFinishing());
        assertTrue(launch(new Intent(app, SetPasswordActivity.class)).isFinishing());
        String phone = register("first1");
        // Each row holds the screen class, its submit button and the toast expected on success.
        Object[][] screens = {{ResetPasswordActivity.class, R.id.btn_reset_password, "密码重置成功"},
                {SetPasswordActivity.class, R.id.btn_complete_register, "密码设置成功"}};
        for (Object[] s : screens) {
            // A fresh SMS for each screen gives mys.lastCode a current code to pass in as the
            // captcha extra.
            MysNetworkManager.getInstance().loginSmsSendMys(form("mobile", phone)).toBlocking().first();
            Activity screen = launch(new Intent(app, (Class<?>) s[0]).putExtra("mobile", phone)
                    .putExtra("captcha", mys.lastCode(phone)));
            // The button id makes each screen's password different, so the login below proves that
            // this screen's change took effect.
            String password = "new" + s[1];
            checks(screen, (int) s[1], "请输入登录密码", R.id.et_password, password,
                    "请再次输入登录密码", R.id.et_again_password, password + "x",
                    "两次密码不一致", R.id.et_again_password, password);
            tap(screen, (int) s[1]);
            waitFor(screen::isFinishing);
            assertToast((String) s[2]);
            // Logging in with the new password through the back end proves the password was really
            // changed.
            assertEquals(phone, apiLogin(phone, password).getMember_mobile());
        }
    }

    @Test
    public void bindNewPhoneSendsCodeCountsDownAndBinds() throws Exception {
        String old = register("bind12");
        String fresh = newPhone();
        // The old account is logged in first, since binding changes the phone of the account that
        // is logged in.
        MysLoginService.getInstance().loginCallback(apiLogin(old, "bind12"));
        Activity bind = launch(new Intent(app, BindNewPhoneActivity.class));
        // The three checks use different buttons: next with no phone asks for the new number and
        // then "1234" is typed; the captcha button rejects "1234" and then the fresh phone is
        // typed; next then asks for the code.
        checks(bind, R.id.btn_next, "请输入新手机号码", R.id.et_mobile, "1234");
        checks(bind, R.id.tv_captcha, "请输入正确的手机号", R.id.et_mobile, fresh);
        checks(bind, R.id.btn_next, "请输入验证码", R.id.et_captcha, "");

        TextView captcha = bind.findViewById(R.id.tv_captcha);
        tap(bind, R.id.tv_captcha);
        waitFor(() -> "重新获取(59)".contentEquals(captcha.getText()));
        elapse(Duration.ofSeconds(61));
        assertEquals("获取验证码", captcha.getText().toString());
        type(bind, R.id.et_captcha, mys.lastCode(fresh));
        tap(bind, R.id.btn_next);
        waitFor(bind::isFinishing);
        assertToast("换绑成功");
        // The fresh phone with the old password must now log in as the old account, "pw" plus the
        // old phone.
        assertEquals("pw" + old, apiLogin(fresh, "bind12").getMember_name());
    }

    @Test
    public void loginSurvivesRestartUntilLogoutOrDirectLogin() throws Exception {
        MysLoginService service = MysLoginService.getInstance();
        // A bean with only a token is enough to test that the login is stored and restored.
        service.loginCallback(new Gson().fromJson("{\"token\":\"t1\"}", MysMineBean.class));
        assertEquals("t1", restart().getToken());
        service.logout();
        // After logout, a restart must find no stored login.
        assertNull(restart());

        service.loginCallback(new Gson().fromJson("{\"token\":\"t2\"}", MysMineBean.class));
        // directLogin must both open the login page and drop the stored login, so the restart
        // below comes back logged out.
        service.directLogin(app);
        assertEquals(MysLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(restart());
    }

    /** The process ends (what was stored is left) and the app starts again through its splash screen. */
    private MysMineBean restart() throws Exception {
        // Only the in-memory token is cleared, so whatever the splash screen restores must come
        // from storage.
        MYSAPP.mysToken = null;
        launch(new Intent(app, MysSplashActivity.class));
        return MYSAPP.mysToken;
    }

    private MysLoginActivity openLogin(boolean agree) throws Exception {
        // The login page is opened the way the app opens it, from a plain activity, and its
        // started intent is then launched.
        ActivityUtil.goToLogin(Robolectric.setupActivity(Activity.class));
        MysLoginActivity login = launch(nextStarted());
        ((CheckBox) login.findViewById(R.id.privcy_check)).setChecked(agree);
        return login;
    }

    /** The next started activity, once network results have started it. */
    private Intent waitStarted() throws InterruptedException {
        // A one-element array lets the lambda pass back the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** For each (toast, field, text): taps the button, sees the toast, then types the text into the field. */
    private static void checks(Activity a, int button, Object... steps) {
        for (int i = 0; i < steps.length; i += 3) {
            tap(a, button);
            assertToast((String) steps[i]);
            type(a, (int) steps[i + 1], (String) steps[i + 2]);
        }
    }

    private static void tap(Activity a, int id) {
        // performClick runs the click listener at once on the test thread.
        a.findViewById(id).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static String newPhone() {
        // "15" plus nine zero-padded digits always makes 11 digits; for example 42 gives
        // "15000000042".
        return String.format("15%09d", RANDOM.nextInt(1_000_000_000));
    }

    /**
     * Takes alternating keys and values; an odd count fails with an index error, and a repeated
     * key keeps its last value.
     */
    private static Map<String, Object> form(String... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Registers "pw" + a new phone through the back end alone; answers the phone. */
    private static String register(String password) {
        String phone = newPhone();
        // toBlocking().first() waits for the back end's answer, so the account exists before the
        // method returns.
        MysNetworkManager.getInstance().mingYueShanregister(form("member_name", "pw" + phone, "member_passwd", password,
                "member_mobile", phone)).toBlocking().first();
        return phone;
    }

    /** Logs in through the back end alone (api/login); a refusal throws. */
    private static MysMineBean apiLogin(String user, String password) {
        return MysNetworkManager.getInstance().loginByPassword(form("username", user, "password", password))
                .toBlocking().first().data;
    }

    /** Has the manager's interface write down each call the app makes through it (method and arguments). */
    private static List<String> record(Class<?> manager) throws Exception {
        // getInstance is static, so it is invoked with a null target, and its result is taken as
        // the real interface that calls are forwarded to.
        MysApiInterface real = (MysApiInterface) manager.getMethod("getInstance").invoke(null);
        List<String> calls = new ArrayList<>();
        apiInterface(manager).set(null, Proxy.newProxyInstance(MysApiInterface.class.getClassLoader(),
                new Class<?>[]{MysApiInterface.class}, (proxy, method, args) -> {
                    // Each call is written down as its method name and Arrays.toString of its
                    // arguments, for example "mysloginByWeChatEnd[wx_c…, nickname]", and then
                    // passed on to the real interface.
                    calls.add(method.getName() + Arrays.toString(args));
                    return method.invoke(real, args);
                }));
        return calls;
    }

    /** The manager's interface; set back to null, the manager builds it anew on the next call. */
    private static Field apiInterface(Class<?> manager) throws Exception {
        Field field = manager.getDeclaredField("apiInterface");
        // apiInterface is a private static field, so it is made accessible and is set with a null
        // target.
        field.setAccessible(true);
        return field;
    }
}
