/*
 * Holds the login token in memory and saves it as JSON in shared preferences, behind one lazily
 * created instance. initToken restores the token that an earlier loginCallback saved.
 * NetworkManager's interceptor reads getToken on every request, so a new login applies to later
 * calls without rebuilding the client. getUserProfile reuses the context given to init for its
 * subscriber.
 */
package com.pelbelio.smart.dazhu.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.TokenBean;
import com.pelbelio.smart.dazhu.bean.UserProfileResBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 大竹的登录状态：token 存在 "sdz_login" 偏好的 "token" 下。init 要先于 initToken、loginCallback 调用。
 */
public class LoginService {
    private static LoginService mService;

    private Context context;
    private SharedPreferences sharedPreferences;
    private TokenBean token;

    private LoginService() {

    }

    /**
     * Synchronized, so two threads calling at once cannot create two instances.
     */
    public static synchronized LoginService getInstance() {
        if (mService == null) {
            mService = new LoginService();
        }
        return mService;
    }

    public LoginService init(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences("sdz_login", Context.MODE_PRIVATE);
        return this;
    }

    public void initToken() {
        String tkSp = sharedPreferences.getString("token", "");
        // A missing key yields the empty default, which leaves token null and isLogin false. Any
        // stored text is parsed back into a TokenBean.
        token = tkSp.isEmpty() ? null : new Gson().fromJson(tkSp, TokenBean.class);
    }

    public boolean isLogin() {
        return token != null;
    }

    public TokenBean getToken() {
        return token;
    }

    public void loginCallback(TokenBean tokenBean) {
        token = tokenBean;
        // apply writes the preference asynchronously, but the in-memory token above is already set
        // for the next request.
        sharedPreferences.edit().putString("token", new Gson().toJson(tokenBean)).apply();
    }

    public interface OnUserProfile {
        void userProfile(UserProfileResBean userProfileResBean);
    }

    /**
     * 从后台读取当前用户资料
     */
    public void getUserProfile(OnUserProfile onUserProfile) {
        // The request runs on the IO scheduler and onNext is delivered on the main thread with no
        // loading dialog. The callback gets model.data unchecked.
        NetworkManager.getInstance().getUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseObjectModel<UserProfileResBean>>(context, false) {
                    @Override
                    public void onNext(BaseObjectModel<UserProfileResBean> model) {
                        onUserProfile.userProfile(model.data);
                    }
                });
    }
}
