/*
 * Shows the account header of the mine tab: an avatar and nickname from the user profile, or a
 * default avatar and a logged-out label when nobody is signed in. getUserInfo is the single
 * refresh path. It is reached from setup, onResume, the login and logout events, and a 500 ms
 * main-thread loop that onActivityCreated starts and onDestroyView and onDestroy stop. The avatar,
 * settings and feedback rows lead to the login, settings or feedback screens depending on the
 * login check.
 */
package com.pelbelio.smart.mingyueshan.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.pelbelio.smart.mingyueshan.R;
import com.pelbelio.smart.mingyueshan.app.MYSAPP;
import com.pelbelio.smart.mingyueshan.config.event.LogoutEvent;
import com.pelbelio.smart.mingyueshan.databinding.MysFragmentMineBinding;
import com.pelbelio.smart.mingyueshan.event.LoginEvent;
import com.pelbelio.smart.mingyueshan.network.MysLoginService;
import com.pelbelio.smart.mingyueshan.ui.base.BaseFragment;
import com.pelbelio.smart.mingyueshan.utils.ActivityUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MysMineFragment extends BaseFragment<MysFragmentMineBinding> {

    /**
     * Bound to the main looper so the refresh loop touches views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    // Refreshes the user info periodically until the fragment's view is destroyed
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getUserInfo();
            // Re-posts itself, so a refresh happens about every 500 ms until onDestroyView or
            // onDestroy removes the callback.
            handler.postDelayed(runnable, 500);
        }
    };

    @Override
    protected MysFragmentMineBinding getViewBinding(LayoutInflater inflater) {
        return MysFragmentMineBinding.inflate(inflater);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets shared app state and stops any video in the shared banner adapter before this tab
        // wires its views.
        MYSAPP.existBtnCount = 1;
        if (MYSAPP.mediaVideoBannerAdapter != null){
            MYSAPP.mediaVideoBannerAdapter.stopVideo();
        }
        initView();
        initData();
        // Starts the refresh loop after the direct load in initData, so the first looped refresh
        // comes 500 ms later.
        handler.postDelayed(runnable, 500);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check keeps a re-created view from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        getUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // onActivityCreated posts the loop again for the next view
        handler.removeCallbacks(runnable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent event) {
        getUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutEvent(LogoutEvent event) {
        getUserInfo();
    }

    private void initView() {
        // When the user is already logged in, an avatar tap does nothing.
        binding.ivMysAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MysLoginService.getInstance().checkLogin()) {
                    ActivityUtil.goToLogin(getContext());
                }
            }
        });

        binding.llSystemSettings.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), SystemSettingsActivity.class));
        });
        binding.llFeedback.setOnClickListener(view -> {
            if (MysLoginService.getInstance().checkLogin()) {
                startActivity(new Intent(getContext(), FeedbackActivity.class));
            } else {
                // 跳转到登录页面
                ActivityUtil.goToLogin(getContext());
            }
        });
    }

    private void initData() {
        getUserInfo();
    }

    private void getUserInfo() {
        if (MysLoginService.getInstance().isLogin()) {
            MysLoginService.getInstance().getUserProfile(data -> {
                // A null profile leaves the views as they are.
                if (data == null) {
                    return;
                }
                // Stores the profile in the shared app field MYSAPP.data before updating the
                // views.
                MYSAPP.data = data;
                if (MYSAPP.data.getMember_avatar() != null){
                    Glide.with(currentActivity)
                            .load(data.getMember_avatar())
                            .into(binding.ivMysAvatar);
                }

                // Falls back to the mobile number when the nickname is null or empty.
                if (!TextUtils.isEmpty(data.getNickname())) {
                    binding.tvNickname.setText(data.getNickname());
                } else {
                    binding.tvNickname.setText(data.getMember_mobile());
                }
            });
        } else {
            // Logged-out state: no request is made, and the default avatar and a not-logged-in
            // label are shown.
            binding.ivMysAvatar.setImageResource(R.mipmap.mys_ic_default_avatar);
            binding.tvNickname.setText("未登录");
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This second removal matches the one in onDestroyView, so no queued refresh outlives the
        // fragment.
        handler.removeCallbacks(runnable);
    }
}
