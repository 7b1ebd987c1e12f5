/*
 * Web page that reads the "title" and "url" extras from its intent, shows the title in the bar and
 * closes on the back button. The URL is loaded through the shared WebView setup in
 * MysWebActivity.loadUrl.
 */
package com.pelbelio.smart.mingyueshan.ui.web;

import android.os.Bundle;

import com.pelbelio.smart.mingyueshan.databinding.MytActivityBinding;
import com.pelbelio.smart.mingyueshan.ui.base.BaseActivity;

/**
 * 智汇都梁网页：标题为 extra "title"，加载 extra "url"
 */
public class DuLiangWebActivity extends BaseActivity<MytActivityBinding> {

    @Override
    protected MytActivityBinding getViewBinding() {
        return MytActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before titleBar and wvWeb are used, since BaseActivity does not
        // set it.
        setContentView(binding.getRoot());
        binding.titleBar.setTitle(getIntent().getStringExtra("title"));
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        MysWebActivity.loadUrl(binding.wvWeb, getIntent().getStringExtra("url"));
    }
}
