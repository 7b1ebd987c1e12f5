/*
 * Exposes native calls to uni-app JavaScript: opening a web page, two test methods that return a
 * success code, and launching the splash activity with WeChat credentials and login data as
 * extras. The splash activity reads these extras by the same keys, so the key names in both files
 * must stay in step.
 */
package com.pelbelio.smart.mingyueshan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.pelbelio.smart.mingyueshan.utils.ActivityUtil;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

public class MysModule extends UniModule {

    //需要动态申请的权限
    private static String[] permissions = {android.Manifest.permission.READ_PHONE_STATE};

    String TAG = "mysapp";

    @UniJSMethod(uiThread = true)
    public void qiFuWeb(String appId, String url, String title) {
        ActivityUtil.goToModuleWeb(mUniSDKInstance.getContext(), appId, url, title); //Context必须传入
    }


    @UniJSMethod(uiThread = true)
    public void testAsyncFunc(JSONObject options, UniJSCallback callback) {
        Log.e(TAG, "testAsyncFunc worked --" + options);
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("code", "success");
            // invokeAndKeepAlive keeps the JS callback registered, so it can be invoked again
            // later.
            callback.invokeAndKeepAlive(data);
        }
    }

    /**
     * Runs off the UI thread and returns its result to JS directly, instead of through a callback.
     */
    @UniJSMethod(uiThread = false)
    public JSONObject testSyncFunc() {
        JSONObject data = new JSONObject();
        data.put("code", "success");
        onActivityStart();
        return data;
    }

    @UniJSMethod(uiThread = true)
    public void gotoNativePage(String appId, String appSecret,String verify,String phone) {
        // Without a SDK instance there is no context to start from, so the call is silently
        // ignored.
        if (mUniSDKInstance != null) {
            Intent intent = new Intent(mUniSDKInstance.getContext(), MysSplashActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("wx_appid", appId);
            bundle.putString("wx_secret", appSecret);
            bundle.putString("phone", phone);
            bundle.putString("verify", verify);
            intent.putExtras(bundle);
            mUniSDKInstance.getContext().startActivity(intent);
        }
    }
}
