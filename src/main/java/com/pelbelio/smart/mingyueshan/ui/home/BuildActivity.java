/*
 * Placeholder page that shows the build layout; its title bar's back button closes it.
 */
package com.pelbelio.smart.mingyueshan.ui.home;

import android.os.Bundle;

import com.pelbelio.smart.mingyueshan.databinding.MysActivityBuildBinding;
import com.pelbelio.smart.mingyueshan.ui.base.BaseActivity;

/**
 * 还在建设中的页面
 */
public class BuildActivity extends BaseActivity<MysActivityBuildBinding> {

    @Override
    protected MysActivityBuildBinding getViewBinding() {
        return MysActivityBuildBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity only creates the binding, so the content is set here before titleBar is
        // used.
        setContentView(binding.getRoot());
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
    }
}
