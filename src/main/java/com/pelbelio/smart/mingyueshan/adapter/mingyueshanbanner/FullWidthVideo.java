/*
 * VideoView whose measured size comes only from the parent's specs, ignoring the video's own
 * dimensions. An unspecified spec measures as 0.
 */
package com.pelbelio.smart.mingyueshan.adapter.mingyueshanbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 轮播里的视频播放器：铺满给定的宽高，不按视频比例缩小
 */
public class FullWidthVideo extends VideoView {

    public FullWidthVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
