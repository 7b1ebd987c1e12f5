/*
 * Banner adapter that builds either a plain image cell or a video cell for each item, using the
 * item's type as the view type. At most one video cell plays at a time: play stops the previous
 * one, and playingHolder tracks the current cell until stopVideo runs. stopVideo runs on
 * completion and on each page change from BannerVideoManager. isPlaying reports this tracking, not
 * the VideoView's own state.
 */
package com.pelbelio.smart.mingyueshan.adapter.mingyueshanbanner;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelbelio.smart.mingyueshan.bean.home.MysBannerBean;
import com.pelbelio.smart.mingyueshan.databinding.MysBannerVideoBinding;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 首页轮播：图片项显示图片，视频项显示封面，点播放键（或由 BannerVideoManager）开始播放
 */
public class MediaVideoBannerAdapter extends BannerAdapter<MysBannerBean, RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * The cell currently playing, or null when none is. BannerVideoManager reads it through
     * isPlaying to hold auto paging.
     */
    private VideoHolder playingHolder;

    public MediaVideoBannerAdapter(Context context, List<MysBannerBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return getRealData(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (viewType == MysBannerBean.TYPE_VIDEO) {
            return new VideoHolder(MysBannerVideoBinding.inflate(LayoutInflater.from(context), parent, false));
        }
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the image view.
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, MysBannerBean data, int position, int size) {
        if (holder instanceof VideoHolder) {
            VideoHolder videoHolder = (VideoHolder) holder;
            // The URL is kept on the holder because play reads it from there, so a cell must be
            // bound before it can play.
            videoHolder.url = data.getUrl();
            Glide.with(context).load(data.getCover()).into(videoHolder.binding.videoThiem);
            videoHolder.binding.startVideo.setOnClickListener(v -> play(videoHolder));
        } else {
            Glide.with(context).load(data.getUrl()).into((ImageView) holder.itemView);
        }
    }

    /**
     * 播放视频项；不是视频项时什么也不做
     */
    public void play(RecyclerView.ViewHolder holder) {
        // instanceof is also false for null, so a missing holder is ignored.
        if (!(holder instanceof VideoHolder)) {
            return;
        }
        stopVideo();
        playingHolder = (VideoHolder) holder;
        playingHolder.showCover(false);
        // On completion the video stops and the cover shows again. This also clears isPlaying, so
        // auto paging resumes.
        playingHolder.binding.player.setOnCompletionListener(mp -> stopVideo());
        playingHolder.binding.player.setVideoURI(Uri.parse(playingHolder.url));
        playingHolder.binding.player.start();
    }

    public boolean isPlaying() {
        return playingHolder != null;
    }

    public void stopVideo() {
        if (playingHolder != null) {
            playingHolder.binding.player.stopPlayback();
            // Restores the cover and play button that play hid.
            playingHolder.showCover(true);
            playingHolder = null;
        }
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        final MysBannerVideoBinding binding;
        String url;

        VideoHolder(MysBannerVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void showCover(boolean show) {
            binding.videoThiem.setVisibility(show ? View.VISIBLE : View.GONE);
            binding.startVideo.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
