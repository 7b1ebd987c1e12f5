/*
 * Runs at application start in the uni-app host: it initializes the toast helper and reports
 * privacy consent as granted to the location and sharing SDKs. The sub-process hook does nothing.
 */
package com.pelbelio.smart.mingyueshan;

import android.app.Application;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.hjq.toast.ToastUtils;
import com.mob.MobSDK;

import io.dcloud.feature.uniapp.UniAppHookProxy;

public class LifeManage implements UniAppHookProxy {


    @Override
    public void onSubProcessCreate(Application application) {

    }

    @Override
    public void onCreate(Application application) {

        //ToastUtils
        ToastUtils.init(application);

        //高德定位
        AMapLocationClient.updatePrivacyShow(application, true, true);
        AMapLocationClient.updatePrivacyAgree(application, true);

        //分享
        // MobSDK初始化
        MobSDK.submitPolicyGrantResult(true, null);

        Log.i("ErrorTag", "初始化三方SDK完成");
    }

}
