/*
 * Runs the start flow end to end against the network layer. It first asks for an SMS code for a
 * test phone and waits for that request to finish. It then hands the phone, the code read back
 * through mys.lastCode and a temporary folder to UniAppStart.run. Finally it checks the login
 * toasts, the login state, the two activities returned in order, and that each saved screen file
 * holds PNG data.
 */
package com.pelbelio.smart.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelbelio.smart.AppTest;
import com.pelbelio.smart.mingyueshan.MysMainActivity;
import com.pelbelio.smart.mingyueshan.MysSplashActivity;
import com.pelbelio.smart.mingyueshan.network.MysLoginService;
import com.pelbelio.smart.mingyueshan.network.MysNetworkManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Native graphics mode has Robolectric really draw views into bitmaps, which the saved screen
 * files depend on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UniAppStartTest extends AppTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void startSignsInWithTheSentCodeAndSavesEachScreen() throws Exception {
        String phone = "13700000301";
        MysNetworkManager.getInstance().loginSmsSendMys(Collections.<String, Object>singletonMap("mobile", phone))
                .toBlocking().subscribe();

        // toBlocking().subscribe() returns only once the send request has finished, so the code it
        // produced can be read back here.
        List<Activity> screens = UniAppStart.run(phone, mys.lastCode(phone), dir.getRoot());

        assertTrue(ShadowToast.showedToast("正在登录中"));
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertTrue(MysLoginService.getInstance().isLogin());
        assertEquals(2, screens.size());
        assertEquals(MysSplashActivity.class, screens.get(0).getClass());
        assertEquals(MysMainActivity.class, screens.get(1).getClass());
        for (String name : new String[]{"screen-1-MysSplashActivity.png", "screen-2-MysMainActivity.png"}) {
            byte[] head = new byte[4];
            try (InputStream in = new FileInputStream(new File(dir.getRoot(), name))) {
                assertEquals(4, in.read(head));
            }
            // 0x89 followed by "PNG" opens every PNG file's signature, so four bytes show the file
            // is PNG data without decoding it; a shorter file already fails the read check above.
            assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
        }
    }
}
