package com.pelbelio.smart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.pelbelio.smart.mingyueshan.MysMainActivity;
import com.pelbelio.smart.mingyueshan.app.MYSAPP;
import com.pelbelio.smart.mingyueshan.bean.MysMineBean;
import com.pelbelio.smart.mingyueshan.network.MysLoginService;
import com.pelbelio.smart.mingyueshan.network.MysNetworkManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.dcloud.feature.uniapp.UniHost;
import stubs.backend.DazhuBackEnd;
import stubs.backend.MysBackEnd;
import stubs.backend.WeChatSignIn;

/**
 * Starts the back ends' replacements once, points the app's settings at them, and starts the plug-in as its host
 * does (hook onCreate) before each test, logged out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static MysBackEnd mys;
    protected static WeChatSignIn weChat;
    protected static DazhuBackEnd dazhu;

    protected Application app;
    protected UniHost host;

    @Before
    public void startApp() throws Exception {
        synchronized (AppTest.class) {
            if (mys == null) {
                mys = MysBackEnd.start(0);
                weChat = WeChatSignIn.start(0);
                dazhu = DazhuBackEnd.start(0);
                System.setProperty("mys.base.url", "http://localhost:" + mys.port() + "/");
                System.setProperty("wechat.base.url", "http://localhost:" + weChat.port() + "/");
                System.setProperty("dazhu.base.url", "http://localhost:" + dazhu.port() + "/");
            }
        }
        app = RuntimeEnvironment.getApplication();
        host = UniHost.start(app);
        MYSAPP.mysToken = null;
        MYSAPP.data = null;
        MYSAPP.mediaVideoBannerAdapter = null;
        MysLoginService.getInstance().init(app);
    }

    /** Runs the main looper (where network results arrive) until the condition holds, for at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(20);
        }
    }

    /** Lets the main looper's clock run on by the given time, running what was posted for it. */
    protected static void elapse(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The intent of the next activity started from anywhere in the app. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the plug-in's screens as the host does (module, splash), up to the main screen. */
    protected MysMainActivity openMain() throws Exception {
        Activity hostPage = Robolectric.buildActivity(Activity.class).setup().get();
        host.call(host.createModule("MysModule", hostPage), "gotoNativePage", "wx-app", "wx-secret", null, null);
        launch(nextStarted());
        elapse(Duration.ofSeconds(1));
        return launch(nextStarted());
    }

    /** Logs in with a code sent to the phone, as the login screen's code login does. */
    protected static MysMineBean logIn(String phone) {
        Map<String, Object> form = new HashMap<>();
        form.put("mobile", phone);
        MysNetworkManager.getInstance().loginSmsSendMys(form).toBlocking().first();
        form.put("code", mys.lastCode(phone));
        MysMineBean user = MysNetworkManager.getInstance().loginByCaptchaMys(form).toBlocking().first().data;
        MysLoginService.getInstance().loginCallback(user);
        return user;
    }

    /** The shown view with the id in the activity's windows (BasePopup dialogs), or null. */
    protected static View popupView(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        for (View root : windows.getViews()) {
            View view = find(root, id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    // findViewById stops at the popup's own window root, which BasePopup nests in its decor
    private static View find(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Creates, starts and resumes the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }
}
