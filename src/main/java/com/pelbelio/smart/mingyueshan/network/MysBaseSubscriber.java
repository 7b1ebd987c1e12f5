/*
 * Base RxJava subscriber that can show a non-cancelable loading dialog from onStart until the
 * first onNext, onCompleted or onError. On error it logs and picks a message: a MysApiException's
 * own text, the msg parsed with Gson from an HTTP error body, or a fixed network-failure text.
 * That message is toasted only when showError is set. Subclasses overriding these callbacks must
 * call super or the dialog stays open.
 */
package com.pelbelio.smart.mingyueshan.network;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.pelbelio.smart.mingyueshan.base.BaseModel;
import com.pelbelio.smart.mingyueshan.databinding.MysLoadingDialogLayoutBinding;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * 接口订阅的基类：请求期间可显示加载框，出错时提示后台返回的 msg
 */
public class MysBaseSubscriber<T> extends Subscriber<T> {

    private final Context context;
    private final boolean showLoading;
    private final boolean showError;
    /**
     * Stays null when showLoading is false, which is why dismissLoading checks for null.
     */
    private Dialog loadingDialog;

    public MysBaseSubscriber(Context context) {
        this(context, true);
    }

    public MysBaseSubscriber(Context context, boolean showLoading) {
        this(context, showLoading, true);
    }

    /**
     * @param showLoading 请求期间显示加载框
     * @param showError   出错时提示用户
     */
    public MysBaseSubscriber(Context context, boolean showLoading, boolean showError) {
        this.context = context;
        this.showLoading = showLoading;
        this.showError = showError;
    }

    @Override
    public void onStart() {
        if (showLoading) {
            loadingDialog = new Dialog(context);
            loadingDialog.setContentView(MysLoadingDialogLayoutBinding.inflate(LayoutInflater.from(context)).getRoot());
            // Not cancelable, so back can't close it; only dismissLoading does.
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        // Dismisses on the first item; later items find the dialog already closed and the
        // isShowing check skips them.
        dismissLoading();
    }

    @Override
    public void onCompleted() {
        dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        Log.e("MysBaseSubscriber", "onError: ", e);
        String msg = "网络连接失败";
        if (e instanceof MysApiException) {
            msg = e.getMessage();
        } else if (e instanceof HttpException) {
            try {
                // Gson yields null for an empty body, hence the model null check; a null errorBody
                // throws and is caught below.
                BaseModel model = new Gson().fromJson(((HttpException) e).response().errorBody().string(), BaseModel.class);
                if (model != null && model.msg != null) {
                    msg = model.msg;
                }
            } catch (Exception ignored) {
                // 不是后台的返回格式时按网络错误提示
            }
        }
        if (showError) {
            ToastUtils.show(msg);
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
