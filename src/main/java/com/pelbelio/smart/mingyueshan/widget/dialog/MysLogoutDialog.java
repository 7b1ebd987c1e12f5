/*
 * Popup that confirms logout. The layout is set in the constructor and the buttons are wired once
 * the library calls onViewCreated. Confirming calls the backend logout through MysNetworkManager.
 * Only after a successful response are local credentials cleared through MysLoginService, the
 * popup dismissed and back pressed on the host activity.
 */
package com.pelbelio.smart.mingyueshan.widget.dialog;

import android.app.Activity;
import android.view.View;

import com.pelbelio.smart.mingyueshan.R;
import com.pelbelio.smart.mingyueshan.base.BaseObjectModel;
import com.pelbelio.smart.mingyueshan.databinding.MysDialogLogoutBinding;
import com.pelbelio.smart.mingyueshan.network.MysBaseSubscriber;
import com.pelbelio.smart.mingyueshan.network.MysLoginService;
import com.pelbelio.smart.mingyueshan.network.MysNetworkManager;

import razerdp.basepopup.BasePopupWindow;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 退出登录确认框：确认后调用退出接口、清除登录信息并关闭设置页
 */
public class MysLogoutDialog extends BasePopupWindow {

    private final Activity activity;

    public MysLogoutDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.mys_dialog_logout);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // bind reuses the views inflated from the layout given to setContentView, rather than
        // inflating a second copy.
        MysDialogLogoutBinding binding = MysDialogLogoutBinding.bind(contentView);
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvLogout.setOnClickListener(v -> logout());
    }

    private void logout() {
        MysNetworkManager.getInstance().logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MysBaseSubscriber<BaseObjectModel<Object>>(activity, true) {
                    @Override
                    public void onNext(BaseObjectModel<Object> model) {
                        // On a failed request onNext is not called, so the user stays logged in
                        // and the popup stays open.
                        super.onNext(model);
                        // Local sign-out runs only after the server has replied, so the logout
                        // request was built while the stored token was still unchanged.
                        MysLoginService.getInstance().logout();
                        dismiss();
                        // 设置页的 finish 只在返回时放行
                        activity.onBackPressed();
                    }
                });
    }
}
