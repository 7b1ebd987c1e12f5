/*
 * Splash screen that copies WeChat credentials from the launching intent into static config, may
 * start a phone/verify login, initializes status views and both login services, then opens the
 * main activity after one second. When not already logged in and a "verify" extra is present, it
 * logs in on an IO thread and stores the returned token in MYSAPP and MysLoginService. The
 * one-second timer does not wait for that login to finish. onDestroy clears any pending jump.
 */
package com.pelbelio.smart.mingyueshan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.pelbelio.smart.dazhu.network.LoginService;
import com.pelbelio.smart.mingyueshan.app.MYSAPP;
import com.pelbelio.smart.mingyueshan.base.BaseObjectModel;
import com.pelbelio.smart.mingyueshan.bean.MysMineBean;
import com.pelbelio.smart.mingyueshan.config.MYSConfig;
import com.pelbelio.smart.mingyueshan.databinding.MysActivitySplashBinding;
import com.pelbelio.smart.mingyueshan.network.MysBaseSubscriber;
import com.pelbelio.smart.mingyueshan.network.MysLoginService;
import com.pelbelio.smart.mingyueshan.network.MysNetworkManager;
import com.pelbelio.smart.mingyueshan.ui.base.BaseActivity;
import com.pelbelio.smart.mingyueshan.widget.status.GLoading;
import com.pelbelio.smart.mingyueshan.widget.status.GlobalStatusAdapter;
import com.pelbelio.smart.mingyueshan.widget.status.ResourceConfig;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MysSplashActivity extends BaseActivity<MysActivitySplashBinding> {

    /**
     * Bound to the main looper, so the delayed page switch runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // Installs the default GLoading adapter, built from a new ResourceConfig, for status
        // views.
        initUtils();

        Bundle extras = getIntent().getExtras();
        if (extras != null){
            // Only keys that are present overwrite the static fields; any missing key leaves its
            // earlier value.
            if (extras.containsKey("wx_appid")){
                MYSConfig.WX_APP_ID_MYS = extras.getString("wx_appid");
            }
            if (extras.containsKey("wx_secret")){
                MYSConfig.WX_APP_SECRET = extras.getString("wx_secret");
            }

            // Skips the login when a session already exists. A missing "phone" extra puts null
            // into the params.
            if(!MysLoginService.getInstance().checkLogin()){
                if (extras.containsKey("verify")) {
                    // 登录逻辑
                    Map<String, Object> params = new HashMap<>();
                    params.put("phone", extras.get("phone"));
                    params.put("verify", extras.get("verify"));

                    Toast.makeText(this,"正在登录中", Toast.LENGTH_SHORT).show();
                    // The request runs on an IO thread, while the token storage and the toast run
                    // on the main thread.
                    MysNetworkManager.getInstance().syncAllLogin(params)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new MysBaseSubscriber<BaseObjectModel<MysMineBean>>(currentActivity,false, false) {
                                @Override
                                public void onNext(BaseObjectModel<MysMineBean> mineBeanBaseObjectModel) {
                                    super.onNext(mineBeanBaseObjectModel);
                                    // A null response or null data changes no state and shows no
                                    // success toast.
                                    if(mineBeanBaseObjectModel!=null &&  mineBeanBaseObjectModel.data != null){
                                        MYSAPP.mysToken = mineBeanBaseObjectModel.data;
                                        MysLoginService.getInstance().loginCallback(MYSAPP.mysToken);
                                        Toast.makeText(MysSplashActivity.this,"登录成功",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
            }

        }
        // Runs whether or not a login was started, so the main page can open before the login
        // returns.
        jumpToNext();

    }


    private void initUtils() {
        ResourceConfig config = new ResourceConfig();
        GLoading.initDefault(new GlobalStatusAdapter(config));
    }
    private void jumpToNext() {
        //初始化 LoginService的Application
        LoginService.getInstance().init(getApplicationContext());
        MysLoginService.getInstance().init(getApplicationContext());
        LoginService.getInstance().initToken();
        MysLoginService.getInstance().initToken();

        // Converts 211 dp to pixels, for example 633 px at a density of 3.0; the cast truncates
        // any fraction.
        MYSAPP.pixValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 211, getResources().getDisplayMetrics());

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goToNextPage();
            }
        }, 1000);

    }


    @Override
    protected void transferStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init();
    }

    @Override
    protected MysActivitySplashBinding getViewBinding() {
        return MysActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, so the main page is not started after this
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    private void goToNextPage() {
        startActivity(new Intent(this, MysMainActivity.class));
        // Finishing here means pressing back in the main page does not return to the splash.
        finish();
    }
}
