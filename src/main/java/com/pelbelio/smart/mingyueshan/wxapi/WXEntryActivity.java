/*
 * Receives WeChat SDK callbacks. handleIntent dispatches the launch intent to onReq or onResp. A
 * successful SendAuth response hands its code to BaseThirdPlatformActivity.onWxAuthCode. The
 * activity finishes after each callback, and also when the launch intent is not recognised.
 */
package com.pelbelio.smart.mingyueshan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelbelio.smart.mingyueshan.config.MYSConfig;
import com.pelbelio.smart.mingyueshan.ui.base.BaseThirdPlatformActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页：授权成功时把 code 交给发起授权的页面，然后关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, MYSConfig.WX_APP_ID_MYS);
        // false means the intent was not recognised, so no callback will come and the screen
        // closes here.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when this instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // A cancelled or failed response, or any other response type, only closes the page; no
        // code is forwarded.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            BaseThirdPlatformActivity.onWxAuthCode(((SendAuth.Resp) resp).code);
        }
        finish();
    }
}
