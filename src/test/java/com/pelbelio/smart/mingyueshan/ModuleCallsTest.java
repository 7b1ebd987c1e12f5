/*
 * Drives the MysModule plug-in module through the uni-app host the way JS would, using the host,
 * nextStarted and launch that AppTest provides. qiFuWeb must start MysModuleWebActivity, and that
 * page must show the given title and load the given URL in its WebView. testAsyncFunc must answer
 * its callback exactly once with code "success", and testSyncFunc must return an object with that
 * same code.
 */
package com.pelbelio.smart.mingyueshan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelbelio.smart.AppTest;
import com.pelbelio.smart.mingyueshan.ui.web.MysModuleWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

public class ModuleCallsTest extends AppTest {

    @Test
    public void moduleOpensItsWebPageAndAnswersBothTestCalls() throws Exception {
        Activity hostPage = Robolectric.buildActivity(Activity.class).setup().get();
        UniModule module = host.createModule("MysModule", hostPage);

        host.call(module, "qiFuWeb", "qifu-app", "https://example.com/qifu.html", "在线祈福");
        Intent intent = nextStarted();
        assertEquals(MysModuleWebActivity.class.getName(), intent.getComponent().getClassName());
        Activity web = launch(intent);
        // The title is read from the title bar's child at index 1, so a change to title_bar that
        // moves its text view breaks this check.
        assertEquals("在线祈福", ((TextView) ((ViewGroup) web.findViewById(R.id.title_bar)).getChildAt(1)).getText().toString());
        assertEquals("https://example.com/qifu.html", shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl());

        List<Object> answers = new ArrayList<>();
        // Both callback methods add to the same list, so the size check below catches a module
        // that answers twice or answers through both paths.
        host.call(module, "testAsyncFunc", new JSONObject(), new UniJSCallback() {
            @Override
            public void invoke(Object data) {
                answers.add(data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                answers.add(data);
            }
        });
        assertEquals(1, answers.size());
        assertEquals("success", ((JSONObject) answers.get(0)).getString("code"));
        // testSyncFunc takes no arguments and gives its answer as the return value of the call
        // itself, not through a callback.
        assertEquals("success", ((JSONObject) host.call(module, "testSyncFunc")).getString("code"));
    }
}
