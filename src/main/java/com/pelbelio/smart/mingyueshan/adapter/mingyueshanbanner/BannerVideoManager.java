/*
 * Drives a Banner from one main-thread Handler with two tasks: a repeating page timer and a
 * delayed video start. The timer starts only when setPageChangeMillis is called, and it reposts
 * itself until MYSAPP.mediaVideoBannerAdapter stops referring to this adapter. On every page
 * change the listener stops any video and cancels a pending start. It then schedules playTask if
 * the new item is a video, so videoPlayLoadWait should be set before pages change.
 */
package com.pelbelio.smart.mingyueshan.adapter.mingyueshanbanner;

import android.content.Context;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbelio.smart.mingyueshan.app.MYSAPP;
import com.pelbelio.smart.mingyueshan.bean.home.MysBannerBean;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

/**
 * 轮播翻页：每隔 pageChangeMillis 翻到下一页（视频播放时不翻）；翻到视频项后等 videoPlayLoadWait 再播放
 */
public class BannerVideoManager {

    private final Handler handler;
    private final Banner banner;
    private final MediaVideoBannerAdapter adapter;
    private long pageChangeMillis;
    private long videoPlayLoadWait;

    private final Runnable pageTask = new Runnable() {
        @Override
        public void run() {
            // 首页轮播换成别的（或已清除）后停止
            if (MYSAPP.mediaVideoBannerAdapter != adapter) {
                return;
            }
            // Paging is skipped while a video counts as playing or the banner is empty, but the
            // timer still reschedules. The index wraps, so with 3 items page 2 moves to 0.
            if (!adapter.isPlaying() && banner.getItemCount() > 0) {
                banner.setCurrentItem((banner.getCurrentItem() + 1) % banner.getItemCount());
            }
            handler.postDelayed(this, pageChangeMillis);
        }
    };

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // The ViewPager2's first child is its internal RecyclerView, where the current page's
            // holder is looked up. play ignores a null or image holder.
            RecyclerView recyclerView = (RecyclerView) banner.getViewPager2().getChildAt(0);
            adapter.play(recyclerView.findViewHolderForAdapterPosition(banner.getCurrentItem()));
        }
    };

    public BannerVideoManager(Context context, Banner banner, MediaVideoBannerAdapter adapter, List<MysBannerBean> items) {
        this.handler = new Handler(context.getMainLooper());
        this.banner = banner;
        this.adapter = adapter;
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                adapter.stopVideo();
                handler.removeCallbacks(playTask);
                if (items.get(position).getType() == MysBannerBean.TYPE_VIDEO) {
                    handler.postDelayed(playTask, videoPlayLoadWait);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void setPageChangeMillis(long millis) {
        pageChangeMillis = millis;
        // Removing the old task first keeps a single timer chain when the interval is set again.
        handler.removeCallbacks(pageTask);
        handler.postDelayed(pageTask, millis);
    }

    public void setVideoPlayLoadWait(long millis) {
        videoPlayLoadWait = millis;
    }
}
