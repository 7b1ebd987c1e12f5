/*
 * Splash screen that decides when to move on to MainActivity and, from the launch Intent extras,
 * can start a background login. A stored agreement flag picks the path. If it is unset,
 * AgreementDialog is shown, and only its onAgree callback schedules navigation, stores the flag
 * and reads the extras. If the flag is set, the extras are read only when LoginService reports no
 * login, and navigation is scheduled right away. A successful login (by "mys" referer or by
 * "wechat" openid) passes the token to LoginService, then getMineData loads the profile into
 * SDZApp.data and posts a LoginEvent. Navigation waits 3000 ms on a main-looper handler that
 * onDestroy clears.
 */
package com.pelbelio.smart.dazhu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.gyf.immersionbar.ImmersionBar;
import com.pelbelio.smart.dazhu.app.SDZApp;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.TokenBean;
import com.pelbelio.smart.dazhu.config.SDZConfig;
import com.pelbelio.smart.dazhu.databinding.ActivitySplashBinding;
import com.pelbelio.smart.dazhu.event.LoginEvent;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.LoginService;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;
import com.pelbelio.smart.dazhu.ui.utils.SharedPUtil;
import com.pelbelio.smart.dazhu.widget.dialog.AgreementDialog;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    /**
     * Bound to the main looper, so the delayed navigation runs on the UI thread; onDestroy removes
     * whatever it still holds.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is the base-class field typed by ActivitySplashBinding; its root becomes the
        // whole content view.
        setContentView(binding.getRoot());
        // Null when the activity was launched without extras, so every branch below checks it
        // before reading keys.
        final Bundle extras = getIntent().getExtras();
        // Only onAgree below writes this flag as true, so the dialog path is taken on each launch
        // until the user agrees once.
        boolean isAgreement = SharedPUtil.getInstance(currentActivity).getBoolean("SP_IS_AGREEMENT");
        if (!isAgreement) {
            // Applied before the dialog is shown, so the app id is set even if onAgree never runs.
            if (extras != null && extras.containsKey("wx_appid")) {
                SDZConfig.WX_APP_ID = extras.getString("wx_appid");
            }
            new AgreementDialog(currentActivity, new AgreementDialog.OnAgreementListener() {
                @Override
                public void onAgree() {
                    // Reached only through the dialog, so on this path nothing navigates until the
                    // user agrees; the 3000 ms delay lets the requests below start while the
                    // splash is still visible.
                    jumpToNext();
                    SharedPUtil.getInstance(currentActivity).putBoolean("SP_IS_AGREEMENT", true);
                    if (extras != null) {
                        if (extras.containsKey("referer") && extras.get("referer").equals("mys")) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("referer", extras.get("referer"));
                            params.put("mobile", extras.get("mobile"));
                            // subscribeOn(io) runs the request off the main thread, and
                            // observeOn(mainThread) delivers onNext on the UI thread, where the
                            // toast and LoginService update run.
                            NetworkManager.getInstance().loginByMys(params)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new BaseSubscriber<BaseObjectModel<TokenBean>>(currentActivity, false, false) {
                                        @Override
                                        public void onNext(BaseObjectModel<TokenBean> tokenModel) {
                                            super.onNext(tokenModel);
                                            ToastUtils.show("同步登录成功");
                                            // loginCallback runs before getMineData, so the
                                            // profile fetch starts only after LoginService has
                                            // received the token.
                                            LoginService.getInstance().loginCallback(tokenModel.data);
                                            getMineData();
                                        }
                                    });
                        }
                        // Independent of the "mys" check above, so both logins are started if the
                        // extras carry both a "mys" referer and wx_auth.
                        if (extras.containsKey("wx_auth")) {
                            String openid = extras.getString("openid");
                            NetworkManager.getInstance().loginByThirdPlatform("wechat", openid)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new BaseSubscriber<BaseObjectModel<TokenBean>>(SplashActivity.this, true) {
                                        @Override
                                        public void onNext(BaseObjectModel<TokenBean> tokenModel) {
                                            super.onNext(tokenModel);
                                            ToastUtils.show("同步登录成功");
                                            LoginService.getInstance().loginCallback(tokenModel.data);
                                            getMineData();
                                        }
                                    });
                        }
                        // avatar and nickname are copied into SDZApp.data at once, without waiting
                        // for the login response; getMineData later replaces SDZApp.data as a
                        // whole.
                        if (extras.containsKey("wx_auth")) {
                            if (extras.containsKey("avatar")) {
                                SDZApp.data.setAvatar(extras.getString("avatar"));
                            }
                            if (extras.containsKey("nickname")) {
                                SDZApp.data.setNickname(extras.getString("nickname"));
                            }
                            TokenBean tokenBean = new TokenBean();
                            tokenBean.setAccess_token(extras.getString("accesstoken"));
                        }
                    }
                }
            }).showPopupWindow();
        } else {
            // User already agreed: no dialog, and navigation at the end is scheduled whether or
            // not the extras exist.
            if (extras != null) {
                if (extras.containsKey("wx_appid")) {
                    SDZConfig.WX_APP_ID = extras.getString("wx_appid");
                }
                // With an existing login the extra-driven logins are skipped, so only wx_appid is
                // still applied from the extras.
                if (!LoginService.getInstance().isLogin()) {
                    if (extras.containsKey("referer") && extras.get("referer").equals("mys")) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("referer", extras.get("referer"));
                        params.put("mobile", extras.get("mobile"));
                        NetworkManager.getInstance().loginByMys(params)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new BaseSubscriber<BaseObjectModel<TokenBean>>(currentActivity, false, false) {
                                    @Override
                                    public void onNext(BaseObjectModel<TokenBean> tokenModel) {
                                        super.onNext(tokenModel);
                                        ToastUtils.show("同步登录成功");
                                        LoginService.getInstance().loginCallback(tokenModel.data);
                                        getMineData();
                                    }
                                });
                    }
                    if (extras.containsKey("wx_auth")) {
                        String openid = extras.getString("openid");
                        NetworkManager.getInstance().loginByThirdPlatform("wechat", openid)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new BaseSubscriber<BaseObjectModel<TokenBean>>(SplashActivity.this, true) {
                                    @Override
                                    public void onNext(BaseObjectModel<TokenBean> tokenModel) {
                                        super.onNext(tokenModel);
                                        ToastUtils.show("同步登录成功");
                                        LoginService.getInstance().loginCallback(tokenModel.data);
                                        getMineData();
                                    }
                                });
                        // Unlike the dialog path, this copy of avatar and nickname sits inside the
                        // same wx_auth block that starts the request.
                        if (extras.containsKey("avatar")) {
                            SDZApp.data.setAvatar(extras.getString("avatar"));
                        }
                        if (extras.containsKey("nickname")) {
                            SDZApp.data.setNickname(extras.getString("nickname"));
                        }
                        TokenBean tokenBean = new TokenBean();
                        tokenBean.setAccess_token(extras.getString("accesstoken"));
                    }
                }
            }
            // The login requests are not awaited; navigation fires 3000 ms later however they end.
            jumpToNext();
        }
    }

    /**
     * Each path calls this once, so a single goToNextPage is pending at a time.
     */
    private void jumpToNext() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goToNextPage();
            }
        }, 3000);
    }

    @Override
    protected void transferStatusBar() {
        // Content is drawn under the status bar (fitsSystemWindows false), and the status bar uses
        // dark icons.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init();
    }

    @Override
    protected ActivitySplashBinding getViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending navigation, so a splash destroyed within the 3000 ms never starts
        // MainActivity afterwards.
        handler.removeCallbacksAndMessages(null);
    }

    private void goToNextPage() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing the splash keeps it out of the back stack, so back from MainActivity does not
        // return here.
        currentActivity.finish();
    }

    private void getMineData() {
        // The callback replaces the SDZApp.data object, so avatar and nickname set earlier from
        // the extras are overwritten, then a LoginEvent is posted on the default EventBus for its
        // subscribers.
        LoginService.getInstance().getUserProfile((data) -> {
            SDZApp.data = data;
            EventBus.getDefault().post(new LoginEvent());
        });
    }
}
