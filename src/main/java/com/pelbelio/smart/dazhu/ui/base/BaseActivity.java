package com.pelbelio.smart.dazhu.ui.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB binding;
    protected Activity currentActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
        binding = getViewBinding();
        transferStatusBar();
    }

    protected abstract VB getViewBinding();

    protected void transferStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }
}
