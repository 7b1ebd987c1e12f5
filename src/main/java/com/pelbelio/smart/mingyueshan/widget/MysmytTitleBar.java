/*
 * Adds nothing to MysTitleBar; it only passes the constructor arguments through.
 */
package com.pelbelio.smart.mingyueshan.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 智汇都梁网页的标题栏，与 MysTitleBar 相同
 */
public class MysmytTitleBar extends MysTitleBar {

    public MysmytTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
