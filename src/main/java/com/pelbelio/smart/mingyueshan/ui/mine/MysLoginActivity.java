/*
 * Runs the login screen, offering phone-plus-SMS-code login, account-plus-password login and
 * WeChat authorization, all gated on the privacy checkbox. Each successful path stores the
 * returned member through MysLoginService. getMineData then loads the profile into MYSAPP.data and
 * either opens MysMainActivity or, when the launching Intent carried a recognised tag, the page
 * that tag selects through gotoContent. The WeChat path chains four asynchronous requests (code
 * exchange, token refresh, user info, then a backend login), sharing wechatmsgBean and mineBean
 * between steps. finish() is gated by finishTag, and a Handler-driven countdown locks the SMS
 * button after a code is sent.
 */
package com.pelbelio.smart.mingyueshan.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.pelbelio.smart.mingyueshan.MysMainActivity;
import com.pelbelio.smart.mingyueshan.R;
import com.pelbelio.smart.mingyueshan.adapter.home.MysHomeAdapter;
import com.pelbelio.smart.mingyueshan.app.MYSAPP;
import com.pelbelio.smart.mingyueshan.base.BaseModel;
import com.pelbelio.smart.mingyueshan.base.BaseObjectModel;
import com.pelbelio.smart.mingyueshan.bean.MysMineBean;
import com.pelbelio.smart.mingyueshan.bean.wechat.WechatmsgBean;
import com.pelbelio.smart.mingyueshan.config.MYSConfig;
import com.pelbelio.smart.mingyueshan.databinding.MysActivityLoginBinding;
import com.pelbelio.smart.mingyueshan.network.MysBaseSubscriber;
import com.pelbelio.smart.mingyueshan.network.MysLoginService;
import com.pelbelio.smart.mingyueshan.network.MysNetworkManager;
import com.pelbelio.smart.mingyueshan.network.WeChatNetworkManager;
import com.pelbelio.smart.mingyueshan.ui.base.BaseLoginActivity;
import com.pelbelio.smart.mingyueshan.utils.ActivityUtil;
import com.pelbelio.smart.mingyueshan.utils.PhoneUtil;
import com.pelbelio.smart.mingyueshan.utils.voidRepeatBtn;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MysLoginActivity extends BaseLoginActivity<MysActivityLoginBinding> {

    /**
     * Selects which form initView shows: 1 shows the phone and SMS code panels, 2 the account and
     * password panels; the toggle flips between just these two values.
     */
    private int currentLoginType = 1;

    /**
     * Filled from the launching Intent extras in onCreate; the login request itself reads the text
     * fields, not these fields.
     */
    private String username;
    private String password;

    /**
     * Ticks of the SMS countdown, raised once per run of runnable and reset to 0 when it reaches
     * 60.
     */
    private int count;
    /**
     * Created with the activity on the main thread, so runnable and its delayed reposts run on
     * that thread; onDestroy removes them.
     */
    private final Handler handler = new Handler();

    /**
     * Holds the code-exchange response; refreshToken and getWeChatUserMsg later read its access
     * token and openid, so it must be set before they run.
     */
    private WechatmsgBean wechatmsgBean;
    /**
     * WeChat user info from getWeChatUserMsg, whose nickname is passed to the backend login.
     */
    private MysMineBean mineBean;

    /**
     * Gate for the finish() override: a finish call closes the activity only while this is true,
     * and the override clears it afterwards.
     */
    private boolean finishTag;

    /**
     * Destination key from the launching Intent; empty means open MysMainActivity after login,
     * otherwise gotoContent opens the matching page and clears it.
     */
    private String tag = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // initView runs before the extras are read, so the panels and listeners are set up when
        // the auto-login below fills the fields.
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A non-empty username extra triggers an immediate password login with the passed
            // credentials; doLoginByPassword reads them back from the text fields, so setText must
            // come first.
            if (bundle.containsKey("username") && !TextUtils.isEmpty(bundle.getString("username"))) {
                username = bundle.getString("username");
                binding.etUsername.setText(username);
                password = bundle.getString("password");
                binding.etPassword.setText(password);
                doLoginByPassword();
            }
        }
        // The tag is read after the login starts, but the login's onNext is observed on the main
        // thread and cannot run until onCreate returns, so tag is set before getMineData reads it.
        // Values not listed leave tag empty, which sends the user to MysMainActivity.
        if (bundle != null) {
            if (bundle.containsKey("tag")) {
                if (bundle.getString("tag").equals("zjmys")) {
                    tag = "zjmys";
                } else if (bundle.getString("tag").equals("gdxw")) {
                    tag = "gdxw";
                } else if (bundle.getString("tag").equals("zhdl")) {
                    tag = "zhdl";
                } else if (bundle.getString("tag").equals("zhdz")) {
                    tag = "zhdz";
                } else if (bundle.getString("tag").equals("ytc")) {
                    tag = "ytc";
                } else if (bundle.getString("tag").equals("fyzc")) {
                    tag = "fyzc";
                } else if (bundle.getString("tag").equals("zgrc")) {
                    tag = "zgrc";
                }
                else if (bundle.getString("tag").equals("fymys")) {
                    tag = "fymys";
                }
            }
        }
    }

    /**
     * Opens the page picked by tag after a successful login. The zhdl, ytc and fyzc branches
     * append the member mobile from MYSAPP.mysToken as a phone query parameter when it is not
     * null, and use the bare address otherwise.
     */
    private void gotoContent() {
        if (tag.equals("zjmys")) {
            ActivityUtil.goToWeb(binding.getRoot().getContext(), "https://site-a.example/h5/#/pages/details/details?b=1", "走进明月山");
        } else if (tag.equals("gdxw")) {
            ActivityUtil.goToWeb(binding.getRoot().getContext(), "https://site-a.example/h5/#/pages/index/dynamic", "更多新闻");
        } else if (tag.equals("zhdl")) {
            // Writes the shared static MysHomeAdapter.mUrl and then opens that same value, so the
            // adapter sees the last address chosen here.
            if (MYSAPP.mysToken.getMember_mobile() != null) {
                MysHomeAdapter.mUrl = "https://site-d.example/website/#/?phone=" + MYSAPP.mysToken.getMember_mobile();
            } else MysHomeAdapter.mUrl = "https://site-d.example/website";
            try {
                // Blocks the calling thread for 500 ms before opening the page; an interrupt is
                // rethrown unchecked.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            ActivityUtil.goToDuLiangWeb(binding.getRoot().getContext(), MysHomeAdapter.mUrl, "智汇都梁");
        } else if (tag.equals("ytc")) {
            if (MYSAPP.mysToken.getMember_mobile() != null) {
                ActivityUtil.goToWeb(binding.getRoot().getContext(), "https://site-b.example/h5/#/?phone=" + MYSAPP.mysToken.getMember_mobile(), "易停车");
            } else ActivityUtil.goToWeb(binding.getRoot().getContext(), "https://site-b.example/h5/#/", "易停车");
        } else if (tag.equals("fyzc")) {
            if (MYSAPP.mysToken.getMember_mobile() != null) {
                ActivityUtil.goToWeb(binding.getRoot().getContext(), "https://site-c.example/h5/#/?phone=" + MYSAPP.mysToken.getMember_mobile(), "富余资产");
            } else
                ActivityUtil.goToWeb(binding.getRoot().getContext(), "https://site-c.example/h5/#/", "富余资产");
        } else if (tag.equals("fymys")) {
            ActivityUtil.goToWeb(binding.getRoot().getContext(), "https://8a7r5pror.wasee.com/wt/8a7r5pror", "飞阅明月山");
        } else if (tag.equals("zgrc")) {
            // Launches a WeChat mini program instead of a web page, through an IWXAPI bound to the
            // app id in MYSConfig, using the release build type.
            IWXAPI api = WXAPIFactory.createWXAPI(binding.getRoot().getContext(), MYSConfig.WX_APP_ID_MYS);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "gh_placeholder";
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            api.sendReq(req);
        }

        // Clearing the tag means a later login in this same activity goes to MysMainActivity
        // unless a new tag is set.
        if (tag != "") tag = "";
    }

    @Override
    protected void thirdLoginSuccessCallback(String channel, String code) {
        try {
            doLoginByThirdPlatform(channel, code);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    protected void transferStatusBar() {
        // Fits content to the system windows and uses dark status bar icons.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected MysActivityLoginBinding getViewBinding() {
        return MysActivityLoginBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds the form for currentLoginType: all four panels are hidden first so that only the pair
     * chosen below stays visible. It is called again by the type toggle, which re-registers every
     * listener on the same views.
     */
    private void initView() {
        binding.llLoginByPhone.setVisibility(View.GONE);
        binding.llLoginByAccount.setVisibility(View.GONE);
        binding.llLoginByValidateCode.setVisibility(View.GONE);
        binding.llLoginByPassword.setVisibility(View.GONE);

        // finish() here passes only if finishTag is already true; onBackPressed then raises the
        // flag so the default back handling closes the screen, and the flag is cleared afterwards.
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> {
            finish();
            onBackPressed();
            finishTag = false;
        });

        binding.readPrivcy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement address from MYSConfig in the in-app web page with a fixed
                // title.
                ActivityUtil.goToWeb(currentActivity, MYSConfig.URL_USER_AGREEMENT, "共建明月山隐私政策");
            }
        });
        //显示对应样式的登陆窗体
        if (currentLoginType == 1) {
            binding.llLoginByPhone.setVisibility(View.VISIBLE);
            binding.llLoginByValidateCode.setVisibility(View.VISIBLE);
        } else if (currentLoginType == 2) {
            binding.llLoginByAccount.setVisibility(View.VISIBLE);
            binding.llLoginByPassword.setVisibility(View.VISIBLE);
        }

        //微信快捷登陆
        binding.ivLoginWx.setOnClickListener(v -> {
            // Requires the privacy checkbox, then starts WeChat authorization only when
            // voidRepeatBtn.isClickable(1000) allows the tap.
            if (checkIfReadPrivcy()) {
                if (voidRepeatBtn.isClickable(1000)) {
                    getWxLoginAuth();
                }
            }
        });

        //切换登陆类型
        binding.tvChangeLoginType.setOnClickListener(v -> {
            // Flips 1 to 2 and 2 to 1 and sets the link text, then redraws through initView so the
            // other panel pair appears.
            if (currentLoginType == 1) {
                currentLoginType = 2;
                binding.tvChangeLoginType.setText("账号密码登录");
            } else if (currentLoginType == 2) {
                currentLoginType = 1;
                binding.tvChangeLoginType.setText("手机号登录");
            }
            initView();

        });

        //注册账号
        binding.tvRegisterAccount.setOnClickListener(v -> {
            Intent intent = new Intent(this, MysRegisterActivity.class);
            startActivity(intent);
        });

        binding.ivShowHidePassword.setOnClickListener(v -> {
            binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        });

        //获取验证码
        binding.tvCaptcha.setOnClickListener(v -> {
            if (checkIfReadPrivcy()) {
                getCaptcha();
            }
        });

        //账号密码或验证码登陆
        binding.btnLogin.setOnClickListener(v -> {
            // Both submit paths need the privacy checkbox; the form submitted follows
            // currentLoginType, and any value other than 2 is treated as the phone form.
            if (checkIfReadPrivcy()) {
                if (currentLoginType == 2) {
                    doLoginByPassword();
                } else {
                    doLoginByCaptcha();
                }
            }
        });

        binding.ivShowHidePassword.setOnClickListener(v -> {
            // Compares against the shared PasswordTransformationMethod instance: when the field is
            // masked it reveals the text and swaps the icon, otherwise it masks it again.
            if (binding.etPassword.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                binding.ivShowHidePassword.setImageResource(R.mipmap.ic_show_password);
                binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.ivShowHidePassword.setImageResource(R.mipmap.ic_hide_password);
                binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

    }

    /**
     * Returns whether the privacy box is ticked and shows a prompt when it is not, so callers only
     * need to stop on false.
     */
    private boolean checkIfReadPrivcy() {
        boolean isRead = binding.privcyCheck.isChecked();
        if (!isRead) {
            ToastUtils.show("请先阅读隐私政策~");
            return false;
        }
        return true;
    }

    /**
     * First WeChat step: exchanges the authorization code for tokens using the app id, the secret
     * and the authorization_code grant. On success it continues with refreshToken on the UI
     * thread; on failure it only logs and shows a toast.
     */
    private void doLoginByThirdPlatform(String channel, String code) throws IOException {
        //用微信授权code换取token，再刷新token
        Call<WechatmsgBean> call = WeChatNetworkManager.getInstance().mysloginByThirdPlatform(MYSConfig.WX_APP_ID_MYS, MYSConfig.WX_APP_SECRET, code, "authorization_code");
        call.enqueue(new Callback<WechatmsgBean>() {
            @Override
            public void onResponse(Call<WechatmsgBean> call, Response<WechatmsgBean> response) {
                // The body goes into the shared field here because the later steps read the tokens
                // and openid from it.
                wechatmsgBean = response.body();
                MysLoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An HTTP error has no body; WeChat refuses a code with an errcode and no tokens
                        if (wechatmsgBean == null || wechatmsgBean.getRefresh_token() == null) {
                            showToast("微信登录失败");
                            return;
                        }
                        try {
                            refreshToken(MYSConfig.WX_APP_ID_MYS, "refresh_token", wechatmsgBean.getRefresh_token());
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<WechatmsgBean> call, Throwable t) {
                Log.d("doLoginByThirdPlatform出错", "onFailure: " + t.getMessage());
                ToastUtils.show("微信登录失败");
            }
        });
    }

    /**
     * Second WeChat step: sends the stored refresh token with the refresh_token grant, then moves
     * on to fetching the user info.
     */
    private void refreshToken(String appid, String grant_Type, String refresh_token) throws IOException {
        Call<WechatmsgBean> call = WeChatNetworkManager.getInstance().mysloginByThirdPlatformEnd(appid, grant_Type, refresh_token);
        call.enqueue(new Callback<WechatmsgBean>() {
            @Override
            public void onResponse(Call<WechatmsgBean> call, Response<WechatmsgBean> response) {
                MysLoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Access token and openid are taken from wechatmsgBean as stored by
                            // doLoginByThirdPlatform.
                            getWeChatUserMsg(wechatmsgBean.getAccess_token(), wechatmsgBean.getOpenid());
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }
                });


            }

            @Override
            public void onFailure(Call<WechatmsgBean> call, Throwable t) {
                Log.d("refreshToken出错", "onFailure: " + t.getMessage());
                ToastUtils.show("微信登录失败");
            }
        });

    }

    /**
     * Third WeChat step: fetches the user info for the token and openid into mineBean; a null body
     * stops the chain with a toast.
     */
    private void getWeChatUserMsg(String access_token, String openid) throws IOException {
        Call<MysMineBean> call = WeChatNetworkManager.getInstance().mysWeChatGetUser(access_token, openid);

        call.enqueue(new Callback<MysMineBean>() {
            @Override
            public void onResponse(Call<MysMineBean> call, Response<MysMineBean> response) {
                mineBean = response.body();
                MysLoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mineBean == null) {
                            showToast("微信登录失败");
                            return;
                        }
                        // Stores the user through MysLoginService and starts the profile load,
                        // then sends the openid and nickname to the backend without waiting for
                        // the profile callback.
                        MysLoginService.getInstance().loginCallback(mineBean);
                        getMineData();
                        loginMysBackGround(wechatmsgBean.getOpenid(), mineBean.getNickname());
                    }
                });
            }

            @Override
            public void onFailure(Call<MysMineBean> call, Throwable t) {
                Log.d("getWeChatUserMsg出错", "onFailure: " + t.getMessage());
                ToastUtils.show("微信登录失败");
            }
        });
    }

    /**
     * Backend login for a WeChat user, keyed by the openid passed in as code. The request runs on
     * an io thread and is observed on the main thread; a null model skips the base subscriber's
     * handling.
     */
    private void loginMysBackGround(String code, String display_name) {
        MysNetworkManager.getInstance()
                .mysloginByWeChatEnd(code, display_name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MysBaseSubscriber<BaseObjectModel<MysMineBean>>(this, true) {
                    @Override
                    public void onNext(BaseObjectModel<MysMineBean> model) {
                        if (model != null) super.onNext(model);
                    }
                });
    }

    /**
     * 使用账号密码登陆
     */
    private void doLoginByPassword() {

        // Raised before validation and lowered only in a successful onNext, so it stays true from
        // here until then.
        MYSAPP.isLoginByPassword = true;

        // Sends the trimmed text of both inputs; an input that is empty after trimming stops with
        // a toast and no request.
        String account = binding.etUsername.getText().toString().trim();
        String pwd = binding.etPassword.getText().toString().trim();

        if (TextUtils.isEmpty(account)) {
            ToastUtils.show("请输入您的账号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show("请输入您的密码");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("username", account);
        map.put("password", pwd);

        MysNetworkManager.getInstance()
                .loginByPassword(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MysBaseSubscriber<BaseObjectModel<MysMineBean>>(this, true) {
                    @Override
                    public void onNext(BaseObjectModel<MysMineBean> model) {
                        super.onNext(model);
                        if (model != null) showToast("登录成功");
                        try {
                            // The store is wrapped so that a failure is only printed, and
                            // MYSAPP.data and the profile load still run.
                            MysLoginService.getInstance().loginCallback(model.data);
                        } catch (Exception e) {
                            System.out.println("出现了错误在存储loginMsg时：" + e.getMessage());
                        }
                        MYSAPP.data = model.data;
                        MYSAPP.isLoginByPassword = false;
                        getMineData();
                    }
                });
    }

    /**
     * 使用手机号登陆
     */
    private void doLoginByCaptcha() {
        // Checks run in order (empty mobile, PhoneUtil format, empty code), and the first failure
        // shows its toast and stops.
        String mobile = binding.etMobile.getText().toString().trim();
        String captcha = binding.etCaptcha.getText().toString().trim();

        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("请输入您的手机号");
            return;
        }
        if (!PhoneUtil.isPhone(mobile)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            ToastUtils.show("请输入验证码");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", captcha);
        // Set only after validation passes, and cleared once onNext has started the profile load.
        MYSAPP.isLoginByCaptcha = true;
        MysNetworkManager.getInstance()
                .loginByCaptchaMys(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MysBaseSubscriber<BaseObjectModel<MysMineBean>>(this, true) {
                    @Override
                    public void onNext(BaseObjectModel<MysMineBean> model) {
                        super.onNext(model);
                        if (model != null) showToast("登录成功");
                        MysLoginService.getInstance().loginCallback(model.data);
                        getMineData();
                        MYSAPP.isLoginByCaptcha = false;
                    }
                });
    }

    /**
     * Loads the profile after any login path and ends the flow: it stores the profile in
     * MYSAPP.data, opens MysMainActivity or the tagged page, reports RESULT_OK to the caller, and
     * closes the screen.
     */
    private void getMineData() {
        MysLoginService.getInstance().getUserProfile(data -> {
            MYSAPP.data = data;

            // An empty tag goes to the main screen; any tag set in onCreate goes through
            // gotoContent, which also clears it.
            if (tag == "") {
                Intent intent = new Intent(currentActivity, MysMainActivity.class);
                startActivity(intent);
            } else {
                gotoContent();
            }
            setResult(RESULT_OK);
            // Must be set before finish so that the finish() override lets the close through.
            finishTag = true;
            currentActivity.finish();
        });
    }


    /**
     * 获取短信验证码
     */
    private void getCaptcha() {
        // Uses the same mobile checks as doLoginByCaptcha, so a code is requested only for a
        // number that login would accept.
        String mobile = binding.etMobile.getText().toString().trim();

        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("请输入您的手机号");
            return;
        }

        if (!PhoneUtil.isPhone(mobile)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        MYSAPP.isLoginByCaptcha = true;
        map.put("mobile", mobile);
        MysNetworkManager.getInstance()
                .loginSmsSendMys(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MysBaseSubscriber<BaseModel>(this, true) {
                    @Override
                    public void onNext(BaseModel model) {
                        super.onNext(model);
                        showToast("验证码发送成功");
                        // Starts the countdown at once on the main thread. The first tick makes
                        // the button unclickable, which keeps a second countdown from being posted
                        // while one is running.
                        handler.post(runnable);
                        MYSAPP.isLoginByCaptcha = false;
                    }
                });

    }


    /**
     * 验证码按钮60秒倒计时，每秒刷新一次
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Worked example: from 0, the first tick makes count 1 and shows 59, and tick 59 shows
            // 1. Tick 60 restores the label, resets count to 0 and re-enables the button, so the
            // wait is about 59 seconds.
            count++;
            if (count < 60) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvCaptcha.setText("重新获取(" + (60 - count) + ")");
                        binding.tvCaptcha.setClickable(false);
                    }
                });
                // Reposts itself one second later only while counting, so the chain stops by
                // itself at 60.
                handler.postDelayed(this, 1000);
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvCaptcha.setText("获取验证码");
                        count = 0;
                        binding.tvCaptcha.setClickable(true);
                    }
                });
            }
        }
    };

    @Override
    public void finish() {
        // Other finish calls are ignored while the flag is false; resetting it means every later
        // close needs the flag set again.
        if (finishTag) {
            super.finish();
            finishTag = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling finishes the activity, so the flag is raised first to let that
        // finish through.
        finishTag = true;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so that it cannot touch the views after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
    }
}
