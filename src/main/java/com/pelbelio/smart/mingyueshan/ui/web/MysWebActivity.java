/*
 * General web page whose title and URL come from the "title" and "url" intent extras. loadUrl
 * holds the WebView setup that DuLiangWebActivity and MysModuleWebActivity also call.
 */
package com.pelbelio.smart.mingyueshan.ui.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelbelio.smart.mingyueshan.databinding.MysActivityWebBinding;
import com.pelbelio.smart.mingyueshan.ui.base.BaseActivity;

/**
 * 网页：标题为 extra "title"，加载 extra "url"
 */
public class MysWebActivity extends BaseActivity<MysActivityWebBinding> {

    @Override
    protected MysActivityWebBinding getViewBinding() {
        return MysActivityWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        binding.titleBar.setTitle(getIntent().getStringExtra("title"));
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        loadUrl(binding.wvWeb, getIntent().getStringExtra("url"));
    }

    /**
     * 开启 JS 和本地存储，页面内的链接在本 WebView 里打开
     */
    static void loadUrl(WebView webView, String url) {
        // Settings are applied before loading, so the first page already runs with JavaScript and
        // DOM storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps clicked links inside this WebView instead of handing them to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
