/*
 * Shows the third-party account binding screen, whose back button closes it. getUserInfo fetches
 * the profile through MysLoginService, stores it in the app-wide MYSAPP.data and then calls
 * initData again. initData and thirdLoginSuccessCallback have empty bodies here.
 */
package com.pelbelio.smart.mingyueshan.ui.mine;

import android.os.Bundle;

import com.pelbelio.smart.mingyueshan.app.MYSAPP;
import com.pelbelio.smart.mingyueshan.bean.MysMineBean;
import com.pelbelio.smart.mingyueshan.databinding.MysActivityBindThirdPlatformBinding;
import com.pelbelio.smart.mingyueshan.network.MysLoginService;
import com.pelbelio.smart.mingyueshan.ui.base.BaseThirdPlatformActivity;

public class BindThirdPlatformActivity extends BaseThirdPlatformActivity<MysActivityBindThirdPlatformBinding> {

    @Override
    protected MysActivityBindThirdPlatformBinding getViewBinding() {
        return MysActivityBindThirdPlatformBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    private void initView() {
        binding.titleBar.getLeftImageButton().setOnClickListener(view -> {
            currentActivity.finish();
        });
    }

    /**
     * After the fetch, the shared MYSAPP.data holds the new profile before initData runs, so
     * anything initData reads from it is current.
     */
    private void getUserInfo() {
        MysLoginService.getInstance().getUserProfile(new MysLoginService.OnUserProfile() {
            @Override
            public void userProfile(MysMineBean dataBean) {
                MYSAPP.data = dataBean;
                initData();
            }
        }, true);
    }

    private void initData() {

    }

    @Override
    protected void thirdLoginSuccessCallback(String provider, String code) {

    }
}
