package com.pelbelio.smart.dazhu.network;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * 请求的订阅者：可显示加载框，出错时提示后台返回的 msg
 */
public class BaseSubscriber<T> extends Subscriber<T> {

    private final Context context;
    private final boolean showLoading;
    private final boolean cancelable;
    private ProgressDialog loadingDialog;

    public BaseSubscriber(Context context, boolean showLoading) {
        this(context, showLoading, true);
    }

    public BaseSubscriber(Context context, boolean showLoading, boolean cancelable) {
        this.context = context;
        this.showLoading = showLoading;
        this.cancelable = cancelable;
    }

    @Override
    public void onStart() {
        if (showLoading) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(cancelable);
            loadingDialog.show();
        }
    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onCompleted() {
        hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        if (e instanceof HttpException) {
            String msg = "请求失败";
            try {
                BaseObjectModel<?> model = new Gson().fromJson(((HttpException) e).response().errorBody().string(), BaseObjectModel.class);
                if (model != null && model.msg != null) {
                    msg = model.msg;
                }
            } catch (Exception ignored) {
            }
            ToastUtils.show(msg);
        } else if (e instanceof IOException) {
            ToastUtils.show("网络连接失败");
        } else {
            ToastUtils.show(e.getMessage());
        }
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
