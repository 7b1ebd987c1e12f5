/*
 * Compound button that inflates mys_layout_common_btn into itself and takes its text from the
 * mys_text XML attribute.
 */
package com.pelbelio.smart.mingyueshan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.pelbelio.smart.mingyueshan.R;
import com.pelbelio.smart.mingyueshan.databinding.MysLayoutCommonBtnBinding;

/**
 * 通用按钮（mys_layout_common_btn），文字用 app:mys_text 设置
 */
public class MysCommonBtn extends FrameLayout {

    public MysCommonBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        MysLayoutCommonBtnBinding binding = MysLayoutCommonBtnBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MysCommonBtn);
        // getString returns null when the attribute is absent, and the text is then shown empty.
        binding.tvCommon.setText(a.getString(R.styleable.MysCommonBtn_mys_text));
        // recycle returns the array to the pool, so it must not be read after this.
        a.recycle();
    }
}
