/*
 * Gives login-related pages an empty thirdLoginSuccessCallback, so a WeChat code delivered to them
 * is ignored unless they override it.
 */
package com.pelbelio.smart.mingyueshan.ui.base;

import androidx.viewbinding.ViewBinding;

/**
 * 登录、注册、设置密码等页面的基类，需要第三方登录结果的页面覆盖 thirdLoginSuccessCallback
 */
public abstract class BaseLoginActivity<VB extends ViewBinding> extends BaseThirdPlatformActivity<VB> {

    @Override
    protected void thirdLoginSuccessCallback(String channel, String code) {
    }
}
