/*
 * Static helpers that start the app's web pages and its login page. They pass the URL and title as
 * the "url" and "title" extras that the target activities read.
 */
package com.pelbelio.smart.mingyueshan.utils;

import android.content.Context;
import android.content.Intent;

import com.pelbelio.smart.mingyueshan.ui.mine.MysLoginActivity;
import com.pelbelio.smart.mingyueshan.ui.web.DuLiangWebActivity;
import com.pelbelio.smart.mingyueshan.ui.web.MysModuleWebActivity;
import com.pelbelio.smart.mingyueshan.ui.web.MysWebActivity;

/**
 * 打开网页和登录页
 */
public class ActivityUtil {

    public static void goToWeb(Context context, String url, String title) {
        context.startActivity(new Intent(context, MysWebActivity.class).putExtra("url", url).putExtra("title", title));
    }

    public static void goToDuLiangWeb(Context context, String url, String title) {
        context.startActivity(new Intent(context, DuLiangWebActivity.class).putExtra("url", url).putExtra("title", title));
    }

    public static void goToModuleWeb(Context context, String appId, String url, String title) {
        // On top of the url and title the other helpers pass, this one also puts an "appId" extra.
        context.startActivity(new Intent(context, MysModuleWebActivity.class).putExtra("appId", appId)
                .putExtra("url", url).putExtra("title", title));
    }

    public static void goToLogin(Context context) {
        context.startActivity(new Intent(context, MysLoginActivity.class));
    }
}
