package com.pelbelio.smart.dazhu.ui.base;

import androidx.viewbinding.ViewBinding;

/**
 * 智慧大竹的页面基类，与明月山的页面基类相同
 */
public abstract class BaseActivity<VB extends ViewBinding>
        extends com.pelbelio.smart.mingyueshan.ui.base.BaseActivity<VB> {
}
