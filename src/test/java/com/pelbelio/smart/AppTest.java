package com.pelbelio.smart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.pelbelio.smart.mingyueshan.app.MYSAPP;
import com.pelbelio.smart.mingyueshan.network.MysLoginService;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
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

    /** Creates, starts and resumes the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }
}
