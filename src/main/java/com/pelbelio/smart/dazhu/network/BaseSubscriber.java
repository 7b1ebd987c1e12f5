/*
 * Subscriber for this app's requests that only forwards both constructors to MysBaseSubscriber, so
 * loading and error behaviour are whatever that class does.
 */
package com.pelbelio.smart.dazhu.network;

import android.content.Context;

import com.pelbelio.smart.mingyueshan.network.MysBaseSubscriber;

/**
 * 智慧大竹的请求订阅者，与明月山的相同：可显示加载框，出错时提示后台返回的 msg
 */
public class BaseSubscriber<T> extends MysBaseSubscriber<T> {

    public BaseSubscriber(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public BaseSubscriber(Context context, boolean showLoading, boolean showError) {
        super(context, showLoading, showError);
    }
}
