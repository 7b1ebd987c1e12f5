/*
 * Adds to BaseActivity the setContentView step and then the onBindView hook, so subclasses wire up
 * views in onBindView with the content already attached.
 */
package com.pelbelio.smart.mingyueshan.ui.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

/**
 * 自己 setContentView 的页面基类，之后调用 onBindView
 */
public abstract class NewBaseActivity<VB extends ViewBinding> extends BaseActivity<VB> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        onBindView();
    }

    protected void onBindView() {
    }
}
