/*
 * Title bar built in code rather than from a layout: a white FrameLayout with a 48dp back
 * ImageButton at the start, a centred title and a "返回" label right after the button. The title
 * comes from the mys_title attribute and can be replaced with setTitle. Callers attach their own
 * click handling through getLeftImageButton.
 */
package com.pelbelio.smart.mingyueshan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelbelio.smart.mingyueshan.R;

/**
 * 标题栏：左侧返回按钮（旁边写着“返回”），中间标题（布局里用 app:mys_title 设置）
 */
public class MysTitleBar extends FrameLayout {

    private final ImageButton leftImageButton;
    private final TextView tvTitle;

    public MysTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);

        leftImageButton = new ImageButton(context);
        leftImageButton.setImageResource(R.mipmap.mys_ui_ic_back);
        leftImageButton.setBackground(null);
        // dp to px: 48 × density, so at density 3.0 the button is 144 px square.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        addView(leftImageButton, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));

        tvTitle = new TextView(context);
        tvTitle.setTextSize(17);
        tvTitle.setTextColor(Color.BLACK);
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView tvBack = new TextView(context);
        tvBack.setText("返回");
        tvBack.setTextColor(Color.BLACK);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL);
        // A left margin equal to the button's width places the label just past the button.
        backParams.leftMargin = size;
        addView(tvBack, backParams);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MysTitleBar);
        // With no mys_title attribute, getString returns null and the title starts empty.
        tvTitle.setText(a.getString(R.styleable.MysTitleBar_mys_title));
        a.recycle();
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
