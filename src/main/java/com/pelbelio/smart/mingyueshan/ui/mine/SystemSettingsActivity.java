/*
 * Settings screen that shows the cache size with a clear action, and one account row whose label
 * and action follow the login check. When logged in the row logs out through a dialog; otherwise
 * it goes to login. The label is set in onCreate and again in onNewIntent. Closing is gated by
 * finishTag: finish() does nothing unless onBackPressed has set the tag first.
 */
package com.pelbelio.smart.mingyueshan.ui.mine;

import android.content.Intent;
import android.os.Bundle;

import com.pelbelio.smart.mingyueshan.databinding.MysActivitySystemSettingsBinding;
import com.pelbelio.smart.mingyueshan.network.MysLoginService;
import com.pelbelio.smart.mingyueshan.ui.base.BaseActivity;
import com.pelbelio.smart.mingyueshan.utils.ActivityUtil;
import com.pelbelio.smart.mingyueshan.utils.CacheUtil;
import com.pelbelio.smart.mingyueshan.widget.dialog.MysLogoutDialog;

public class SystemSettingsActivity extends BaseActivity<MysActivitySystemSettingsBinding> {

    private boolean finishTag;

    @Override
    protected MysActivitySystemSettingsBinding getViewBinding() {
        return MysActivitySystemSettingsBinding.inflate(getLayoutInflater());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        initView();
        initData();
        // Same label logic as onNewIntent, which refreshes it when the running activity receives a
        // new intent.
        if (MysLoginService.getInstance().checkLogin()) {
            binding.accountOperate.setText("退出登录");
        } else {
            binding.accountOperate.setText("登录");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (MysLoginService.getInstance().checkLogin()) {
            binding.accountOperate.setText("退出登录");
        } else {
            binding.accountOperate.setText("登录");
        }
    }

    private void initView() {
        binding.titleBar.getLeftImageButton().setOnClickListener(view -> {
            // With the tag still false, this finish() call has no effect. onBackPressed then sets
            // the tag, and the default back handling, when nothing else consumes it, finishes the
            // activity through the gated finish().
            finish();
            onBackPressed();
            finishTag = false;
        });

        binding.flChangeAccount.setOnClickListener(view -> {
            if (MysLoginService.getInstance().checkLogin()) {
                new MysLogoutDialog(currentActivity).showPopupWindow();
            } else {
                ActivityUtil.goToLogin(this);
            }
        });

        binding.llClearCache.setOnClickListener(view -> {
            CacheUtil.clearAllCache(this);
            // Shows 0M directly instead of measuring the cache again.
            binding.tvCacheSize.setText("0M");
            showToast("清除成功");
        });
    }

    private void initData() {
        try {
            // Any exception while measuring falls back to showing 0M.
            binding.tvCacheSize.setText(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            binding.tvCacheSize.setText("0M");
        }
    }

    private void userCancelCheck() {

    }

    private void userCancelStatus() {
    }

    // Only lets the activity close once the back action has been triggered
    @Override
    public void finish() {
        // Resets the tag after closing, so every later close needs a fresh onBackPressed.
        if (finishTag) {
            super.finish();
            finishTag = false;
        }
    }

    @Override
    public void onBackPressed() {
        finishTag = true;
        super.onBackPressed();
    }
}
