/*
 * Web page that shows the "title" extra in its title bar and closes on the back button. The "url"
 * extra is loaded with the same JavaScript and DOM-storage WebView setup through
 * MysWebActivity.loadUrl.
 */
package com.pelbelio.smart.mingyueshan.ui.web;

import android.os.Bundle;

import com.pelbelio.smart.mingyueshan.databinding.MysModuleActivityWebBinding;
import com.pelbelio.smart.mingyueshan.ui.base.BaseActivity;

/**
 * uni-app 模块打开的网页（MysModule.qiFuWeb）：标题为 extra "title"，加载 extra "url"
 */
public class MysModuleWebActivity extends BaseActivity<MysModuleActivityWebBinding> {

    @Override
    protected MysModuleActivityWebBinding getViewBinding() {
        return MysModuleActivityWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        binding.titleBar.setTitle(getIntent().getStringExtra("title"));
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        // loadUrl is package-private, so it can be reached from here because both classes share
        // the ui.web package.
        MysWebActivity.loadUrl(binding.wvWeb, getIntent().getStringExtra("url"));
    }
}
