/*
 * Checks the plug-in's entry call. gotoNativePage, given an app id, a secret and null for the two
 * remaining arguments, must start MysSplashActivity. Once that splash screen runs and a second of
 * clock time passes, it must start MysMainActivity.
 */
package com.pelbelio.smart.mingyueshan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.pelbelio.smart.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import io.dcloud.feature.uniapp.common.UniModule;

public class PlugInStartTest extends AppTest {

    @Test
    public void gotoNativePageOpensSplashThenMain() throws Exception {
        Activity hostPage = Robolectric.buildActivity(Activity.class).setup().get();
        UniModule module = host.createModule("MysModule", hostPage);

        host.call(module, "gotoNativePage", "wx-app", "wx-secret", null, null);

        Intent splash = nextStarted();
        assertEquals(MysSplashActivity.class.getName(), splash.getComponent().getClassName());
        launch(splash);
        // One second matches the delay after which the splash moves on, as UniAppStart also relies
        // on.
        elapse(Duration.ofMillis(1000));
        assertEquals(MysMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
