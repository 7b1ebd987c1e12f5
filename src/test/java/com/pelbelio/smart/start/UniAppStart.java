/*
 * Runs the MysModule plug-in the way its uni-app host would, but under Robolectric, and follows
 * each screen it opens. run counts Rx work through an RxJavaHooks schedule hook, so that settle
 * can drive the main looper until the network work is done. Each started activity is set up,
 * settled, printed with its visible texts and new toasts, and saved as a PNG by show; the clock
 * then moves one second and the loop continues. The loop stops when no further activity has been
 * started, and the login state is printed last.
 */
package com.pelbelio.smart.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pelbelio.smart.mingyueshan.network.MysLoginService;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.dcloud.feature.uniapp.UniHost;
import io.dcloud.feature.uniapp.common.UniModule;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;

/**
 * The program's start: does what the uni-app host does, under Robolectric. It reads dcloud_uniplugins.json and runs
 * the hook's onCreate, creates the module MysModule in an activity and calls gotoNativePage(appId, secret, verify,
 * phone) as JS would, with -Dphone and -Dcode. Each screen reached is printed (activity, shown texts, toasts) and
 * saved as a PNG in -Dstart.dir; then whether the user is logged in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UniAppStart {

    /**
     * Runs the test class through JUnitCore so that the Robolectric runner sets up the
     * environment; the exit code is 0 on success and 1 on any failure, with each failure's trace
     * printed first.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(UniAppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // If -Dphone or -Dcode is not set, null is passed; the PNG directory defaults to "target".
        run(System.getProperty("phone"), System.getProperty("code"), new File(System.getProperty("start.dir", "target")));
    }

    /** Starts the plug-in as its host does and follows the screens it opens; returns them in order. */
    public static List<Activity> run(String phone, String code, File dir) throws Exception {
        AtomicInteger busy = new AtomicInteger(); // Rx work scheduled (network calls) and not yet done
        // The previous hook is kept so the finally block can restore it.
        Func1<Action0, Action0> oldHook = RxJavaHooks.getOnScheduleAction();
        // Each scheduled action is counted when it is scheduled and uncounted when it ends, even
        // if it throws, so busy counts the work still pending.
        RxJavaHooks.setOnScheduleAction(action -> {
            busy.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    busy.decrementAndGet();
                }
            };
        });
        try {
            Application app = RuntimeEnvironment.getApplication();
            UniHost host = UniHost.start(app);
            Activity hostPage = Robolectric.buildActivity(Activity.class).setup().get();
            UniModule module = host.createModule("MysModule", hostPage);
            host.call(module, "gotoNativePage", "wx-app", "wx-secret", code, phone);

            List<Activity> screens = new ArrayList<>();
            // This index into the app's list of shown toasts lets each screen print only the
            // toasts that appeared since the screen before it.
            int toastsSeen = 0;
            // An activity started by a screen is picked up on the next pass; the loop ends when
            // nothing new was started.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity screen = Robolectric.buildActivity(type, next).setup().get();
                // Settling before show lets texts that depend on network answers appear in the
                // printout and the image.
                settle(busy);
                screens.add(screen);
                List<Toast> toasts = shadowOf(app).getShownToasts();
                show(screens.size(), screen, toasts.subList(toastsSeen, toasts.size()), dir);
                toastsSeen = toasts.size();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the splash moves on after 1 s
                // Whatever the one-second step scheduled must finish before the next started
                // activity is looked for.
                settle(busy);
            }
            System.out.println(MysLoginService.getInstance().isLogin() ? "== logged in" : "== logged out");
            return screens;
        } finally {
            RxJavaHooks.setOnScheduleAction(oldHook);
        }
    }

    /** Runs the main looper, where network results arrive, until no Rx work is left (at most 10 s). */
    private static void settle(AtomicInteger busy) throws InterruptedException {
        // The deadline keeps a stuck network call from blocking the run; after 10 s the loop gives
        // up and moves on.
        long end = System.currentTimeMillis() + 10_000;
        do {
            // The looper is always idled at least once, and the 20 ms sleep gives background
            // threads time to run and post their results.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while ((busy.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() < end);
        // A final idle runs anything that was posted as the last Rx action finished.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(int n, Activity screen, List<Toast> toasts, File dir) throws Exception {
        View decor = screen.getWindow().getDecorView();
        int width = screen.getResources().getDisplayMetrics().widthPixels;
        int height = screen.getResources().getDisplayMetrics().heightPixels;
        // The decor view is measured and laid out at exactly the display size, so the bitmap drawn
        // from it below has that size.
        decor.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        System.out.println("== screen " + n + ": " + screen.getClass().getName());
        System.out.println("   texts: " + String.join(" | ", texts));
        for (Toast toast : toasts) {
            // The toast's text is read from the shadow's "text" field through reflection.
            System.out.println("   toast: " + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        dir.mkdirs();
        // For example, the second screen, if it is MysMainActivity, is saved as
        // "screen-2-MysMainActivity.png".
        File png = new File(dir, "screen-" + n + "-" + screen.getClass().getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   png: " + png);
    }

    /**
     * Walks the views depth first and collects the text of each TextView, buttons included, that
     * is shown and not empty, in layout order.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
