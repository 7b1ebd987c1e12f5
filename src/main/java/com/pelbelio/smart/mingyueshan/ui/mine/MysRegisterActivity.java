/*
 * Collects a username, password, repeated password and mobile number, checks them locally, then
 * submits them to the register endpoint. On a successful reply it opens MysLoginActivity through a
 * result launcher, with the username and password in its extras. When that screen returns
 * RESULT_OK this screen finishes too. Any other result leaves it open for another attempt.
 */
package com.pelbelio.smart.mingyueshan.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.pelbelio.smart.mingyueshan.base.BaseModel;
import com.pelbelio.smart.mingyueshan.databinding.MysActivityRegisterBinding;
import com.pelbelio.smart.mingyueshan.network.MysBaseSubscriber;
import com.pelbelio.smart.mingyueshan.network.MysNetworkManager;
import com.pelbelio.smart.mingyueshan.ui.base.BaseLoginActivity;
import com.pelbelio.smart.mingyueshan.utils.PhoneUtil;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MysRegisterActivity extends BaseLoginActivity<MysActivityRegisterBinding> {

    /**
     * Created in initView, which onCreate calls, because AndroidX only allows result launchers to
     * be registered before the activity is started.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        initView();
    }

    @Override
    protected void transferStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

    @Override
    protected MysActivityRegisterBinding getViewBinding() {
        return MysActivityRegisterBinding.inflate(getLayoutInflater());
    }

    private void initView() {
        binding.titleBar.getLeftImageButton().setOnClickListener(view -> {
            currentActivity.finish();
        });

        binding.btnRegister.setOnClickListener(view -> doRegister());

        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Backing out of the login screen, or any non-OK result, keeps the register
                    // form open.
                    if (result.getResultCode() != Activity.RESULT_OK) {
                        return;
                    }
                    currentActivity.finish();
                });
    }

    private void doRegister() {
        String mobile = binding.etMobile.getText().toString().trim();
        String name = binding.etName.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();
        String repeatPassword = binding.etRepeatPassword.getText().toString().trim();
        // Checks run in a fixed order and stop at the first failure with a toast: name, password,
        // repeated password, match between the two, then mobile presence and format. For example,
        // an empty name is reported even when the mobile is also missing.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入您的用户名");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show("请输入您的密码");
            return;
        }
        if (TextUtils.isEmpty(repeatPassword)) {
            ToastUtils.show("请再次确认输入您的密码");
            return;
        }
        // Compared after trimming, so a trailing space in only one field still counts as a match.
        if (!TextUtils.equals(password, repeatPassword)) {
            ToastUtils.show("两次输入的密码不一致，请重新输入！");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("请输入您的手机号");
            return;
        } else if (!PhoneUtil.isPhone(mobile)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }

        // Reached only when every check above has passed.
        validCaptcha();
    }

    private void validCaptcha() {
        // Reads the fields again rather than receiving them, so the values sent are what the
        // inputs hold at this moment, trimmed the same way.
        String mobile = binding.etMobile.getText().toString().trim();
        String name = binding.etName.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();
        String repeatPassword = binding.etRepeatPassword.getText().toString().trim();

        // The repeated password is sent as well as the password, under its own key.
        Map<String, Object> map = new HashMap<>();
        map.put("member_name", name);
        map.put("member_passwd", password);
        map.put("repassword",repeatPassword);
        map.put("member_mobile",mobile);
        // The request runs on the io scheduler and its results are delivered on the Android main
        // thread, so the callback can start an activity there.
        MysNetworkManager.getInstance().mingYueShanregister(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MysBaseSubscriber<BaseModel>(this, true) {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        super.onNext(baseModel);
                        Bundle bundle = new Bundle();
                        // The credentials travel as extras named username and password.
                        bundle.putString("username", name);
                        bundle.putString("password", password);
                        Intent intent = new Intent(currentActivity, MysLoginActivity.class);
                        intent.putExtras(bundle);
                        activityResultLauncher.launch(intent);
                    }
                });
    }
}
