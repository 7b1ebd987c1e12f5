/*
 * Tracks login state around one static token, MYSAPP.mysToken; the user counts as logged in
 * whenever it is non-null. A login result is stored there and saved as JSON in the "login"
 * preferences under LoginMsg, and initToken restores it. Logout and directLogin clear both copies,
 * and login and logout post events on RxBus. init must run before any method that touches
 * sharedPreferences, since that field is set only there.
 */
package com.pelbelio.smart.mingyueshan.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.gson.Gson;
import com.pelbelio.smart.mingyueshan.app.MYSAPP;
import com.pelbelio.smart.mingyueshan.bean.MysMineBean;
import com.pelbelio.smart.mingyueshan.config.event.LogoutEvent;
import com.pelbelio.smart.mingyueshan.event.LoginEvent;
import com.pelbelio.smart.mingyueshan.ui.mine.MysLoginActivity;
import com.pelbelio.smart.mingyueshan.utils.RxBus;

public class MysLoginService {
    private static MysLoginService mService;

    private Context context;
    SharedPreferences sharedPreferences;

    private MysLoginService() {

    }

    /**
     * Lazy singleton; the method is synchronized so that concurrent first calls cannot create two
     * instances.
     */
    public static synchronized MysLoginService getInstance() {
        if (mService == null) {
            mService = new MysLoginService();
        }
        return mService;
    }

    /**
     * 判断是否已经登录
     */
    public boolean isLogin() {
        return MYSAPP.mysToken != null;
    }


    /**
     * 判断是否已经登录，未登录时跳转登录页面
     *
     * @param tag     传给登录页面的标记
     */
    public boolean checkLogin(Context context, String tag, int extra) {
        boolean isLogin = isLogin();
        if (!isLogin) {
            Intent intent = new Intent(context, MysLoginActivity.class);
            Bundle bundle =new Bundle();
            bundle.putString("tag", tag);
            intent.putExtras(bundle);
            // An Activity can start another activity directly; any other Context needs
            // FLAG_ACTIVITY_NEW_TASK to start one.
            if (context instanceof Activity) {
                ((Activity) context).startActivity(intent);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
        return isLogin;
    }

    /**
     * 仅判断是否已经登录
     */
    public boolean checkLogin() {
        return isLogin();
    }

    public boolean checkLogin(Context activity, Integer resultCode) {
        boolean isLogin = isLogin();
        if (!isLogin) {
            Intent intent = new Intent(activity, MysLoginActivity.class);
            // Only an Activity can start for a result. With a null resultCode or a non-Activity
            // context, a plain start is used and no result comes back; outside an Activity it
            // needs a new task.
            if (!(activity instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (null != resultCode && activity instanceof Activity) {
                ((Activity) activity).startActivityForResult(intent, resultCode);
            } else {
                activity.startActivity(intent);
            }
        }
        return isLogin;
    }


    public void initToken() {
        String tkSp = sharedPreferences.getString("LoginMsg", "");
        // When nothing has been saved, this check skips parsing and leaves the token unchanged.
        if (!tkSp.isEmpty()) {
            MYSAPP.mysToken = new Gson().fromJson(tkSp, MysMineBean.class);
        }
    }


    public void loginCallback(MysMineBean model) {
        MYSAPP.mysToken = model;
        Gson gson = new Gson();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("LoginMsg", gson.toJson(MYSAPP.mysToken));
        // apply writes to disk asynchronously, but the in-memory token is already set when
        // LoginEvent is posted below, so listeners can read it through getToken.
        editor.apply();
        RxBus.getDefault().post(new LoginEvent());
    }

    /**
     * 需要登录情况下跳转登录页面
     */
    public void directLogin(Context context) {
        clearToken();
        Intent intent = new Intent(context, MysLoginActivity.class);
        // setFlags leaves NEW_TASK as the only flag, which lets this start from a non-Activity
        // context. The stored login is wiped first, so isLogin is already false while the login
        // screen opens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public MysMineBean getToken() {
        return MYSAPP.mysToken;
    }

    public MysLoginService init(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        return this;
    }

    private void clearToken() {
        MYSAPP.mysToken = null;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("LoginMsg");
        editor.apply();
    }


    public interface OnUserProfile {
        void userProfile( MysMineBean userProfileResBean);
    }


    public void getUserProfile(OnUserProfile onUserProfile) {
        getUserProfile(onUserProfile, false);
    }

    public void getUserProfile(OnUserProfile onUserProfile, boolean refresh) {
        if (!isLogin()) {
            return;
        }
        // The callback receives the in-memory token itself rather than a copy fetched from the
        // server, and it is never called while the user is logged out.
        if (onUserProfile != null) {
            onUserProfile.userProfile(MYSAPP.mysToken);
        }
    }

    public void logout() {
        // The token is cleared before LogoutEvent is posted, so subscribers already see isLogin as
        // false.
        clearToken();
        //发送登出事件
        RxBus.getDefault().post(new LogoutEvent());
    }

}
