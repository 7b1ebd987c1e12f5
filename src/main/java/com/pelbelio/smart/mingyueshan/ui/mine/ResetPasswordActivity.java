/*
 * Sets a new password for an account identified by a mobile number and captcha that arrive in the
 * intent extras. initData reads those values, or closes the screen when extras are missing. The
 * reset button checks the two password fields and sends mobile, captcha and password to the
 * modifyPassword endpoint, closing the screen with a toast on success.
 */
package com.pelbelio.smart.mingyueshan.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.pelbelio.smart.mingyueshan.base.BaseModel;
import com.pelbelio.smart.mingyueshan.network.MysBaseSubscriber;
import com.pelbelio.smart.mingyueshan.network.MysNetworkManager;
import com.pelbelio.smart.mingyueshan.databinding.MysActivityResetPasswordBinding;
import com.pelbelio.smart.mingyueshan.ui.base.BaseLoginActivity;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPasswordActivity extends BaseLoginActivity<MysActivityResetPasswordBinding> {
    /**
     * Both fields are filled from the intent extras by initData and sent unchanged with the new
     * password.
     */
    private String mobile;
    private String captcha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        initView();
        initData();
    }

    @Override
    protected void transferStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

    @Override
    protected MysActivityResetPasswordBinding getViewBinding() {
        return MysActivityResetPasswordBinding.inflate(getLayoutInflater());
    }

    private void initView() {
        binding.titleBar.getLeftImageButton().setOnClickListener(view -> currentActivity.finish());

        binding.btnResetPassword.setOnClickListener(view -> doResetPassword());
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            currentActivity.finish();
            return;
        }
        // A missing or null value becomes an empty string.
        mobile = bundle.getString("mobile", "");
        captcha = bundle.getString("captcha", "");
    }

    private void doResetPassword() {
        String password = binding.etPassword.getText().toString().trim();
        String againPassword = binding.etAgainPassword.getText().toString().trim();
        // Empty or whitespace-only input is rejected, since values are trimmed before the check.
        if (TextUtils.isEmpty(password)) {
            showToast("请输入登录密码");
            return;
        }
        if (TextUtils.isEmpty(againPassword)) {
            showToast("请再次输入登录密码");
            return;
        }
        // Exact comparison of the trimmed values; a mismatch stops before any request.
        if (!password.equals(againPassword)) {
            showToast("两次密码不一致");
            return;
        }

        Map<String, Object> requestBodyMap = new HashMap<>();
        requestBodyMap.put("mobile", mobile);
        requestBodyMap.put("captcha", captcha);
        requestBodyMap.put("password", password);
        // Runs on the io scheduler and delivers on the main thread; only onNext is overridden
        // here, so other outcomes are left to MysBaseSubscriber.
        MysNetworkManager.getInstance().modifyPassword(requestBodyMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MysBaseSubscriber<BaseModel>(this, true) {
                    @Override
                    public void onNext(BaseModel model) {
                        super.onNext(model);
                        showToast("密码重置成功");
                        currentActivity.finish();
                    }
                });
    }
}
