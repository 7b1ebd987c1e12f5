/*
 * Lets the user bind a new mobile number in two steps. Tapping the captcha button checks the
 * entered number and asks the server to send a code. Only after the server confirms does a
 * 60-second countdown start on the button. "Next" sends the number and the code together and
 * closes the screen once the server accepts them. The countdown is a Runnable that reposts itself
 * on the activity's Handler and shares the count field with the button text.
 */
package com.pelbelio.smart.mingyueshan.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.pelbelio.smart.mingyueshan.base.BaseModel;
import com.pelbelio.smart.mingyueshan.databinding.MysActivityBindNewPhoneBinding;
import com.pelbelio.smart.mingyueshan.network.MysBaseSubscriber;
import com.pelbelio.smart.mingyueshan.network.MysNetworkManager;
import com.pelbelio.smart.mingyueshan.ui.base.BaseActivity;
import com.pelbelio.smart.mingyueshan.utils.PhoneUtil;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//更换绑定手机号
public class BindNewPhoneActivity extends BaseActivity<MysActivityBindNewPhoneBinding> {
    private final Handler handler = new Handler();
    /**
     * Each run adds one to count and, while count is below 60, reposts itself a second later, so
     * the label reads 59 after the first run and 1 after the 59th. At 60 it restores the label,
     * resets count to 0 and makes the button clickable again.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            count++;
            if (count < 60) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        binding.tvCaptcha.setText("重新获取(" + (60 - count) + ")");
                        // Keeping the button unclickable on every tick stops a second tap from
                        // sending another code and starting a parallel repost chain.
                        binding.tvCaptcha.setClickable(false);
                    }
                });
                handler.postDelayed(runnable, 1000);
            } else {
                runOnUiThread(new Runnable() {
                    public void run() {
                        binding.tvCaptcha.setText("获取验证码");
                        count = 0;
                        binding.tvCaptcha.setClickable(true);
                    }
                });
            }
        }
    };
    /**
     * Seconds elapsed in the current countdown; only the runnable writes it, and it returns to 0
     * when the countdown ends.
     */
    private int count;

    @Override
    protected MysActivityBindNewPhoneBinding getViewBinding() {
        return MysActivityBindNewPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.titleBar.getLeftImageButton().setOnClickListener(view -> {
            currentActivity.finish();
        });

        //获取验证码按钮点击
        binding.tvCaptcha.setOnClickListener(view -> {
            getCaptcha();
        });

        //“下一步”按钮点击
        binding.btnNext.setOnClickListener(view -> {
            doChangeBindPhone();
        });
    }

    private void doChangeBindPhone() {
        String mobile = binding.etMobile.getText().toString().trim();
        String captcha = binding.etCaptcha.getText().toString().trim();
        // Both fields are only checked for emptiness here; the number's format is checked only
        // when a code is requested.
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入新手机号码");
        } else if (TextUtils.isEmpty(captcha)) {
            showToast("请输入验证码");
        } else {
            Map map = new HashMap();
            map.put("mobile", mobile);
            map.put("captcha", captcha);
            // The request runs on the IO scheduler and is observed on the main thread, so the
            // toast and finish in onNext run on the UI thread.
            MysNetworkManager.getInstance().changeMobileNewBind(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new MysBaseSubscriber<BaseModel>(this, true) {
                        @Override
                        public void onNext(BaseModel model) {
                            super.onNext(model);
                            showToast("换绑成功");
                            currentActivity.finish();
                        }
                    });
        }
    }

    private void getCaptcha() {
        String mobile = binding.etMobile.getText().toString().trim();
        // The number must be non-empty and pass PhoneUtil.isPhone before any request is sent.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("请输入您的手机号");
        } else if (!PhoneUtil.isPhone(mobile)) {
            ToastUtils.show("请输入正确的手机号");
        } else {
            Map map = new HashMap();
            map.put("mobile", mobile);
            MysNetworkManager.getInstance().changeMobileNewSend(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new MysBaseSubscriber<BaseModel>(this, true) {
                        @Override
                        public void onNext(BaseModel model) {
                            super.onNext(model);
                            showToast("验证码发送成功");
                            // The countdown starts only on a successful send, so a failed request
                            // leaves the button usable.
                            handler.post(runnable);
                        }
                    });
        }
    }
}
