/*
 * Shows each news bean as a row with a cover image loaded by Glide, the title, a date, the read
 * count and an address. Tapping a row opens the article address as a web page and reports a read
 * for the article id through MysNetworkManager, without waiting for either step to finish.
 */
package com.pelbelio.smart.mingyueshan.adapter.home;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelbelio.smart.mingyueshan.R;
import com.pelbelio.smart.mingyueshan.bean.home.NewsBean;
import com.pelbelio.smart.mingyueshan.databinding.MysItemHomeNewsBinding;
import com.pelbelio.smart.mingyueshan.network.MysBaseSubscriber;
import com.pelbelio.smart.mingyueshan.network.MysNetworkManager;
import com.pelbelio.smart.mingyueshan.utils.ActivityUtil;
import com.pelbelio.smart.mingyueshan.utils.DateUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Its holder type is the nested NewsHolder, so convert can reach the view binding made in that
 * holder's constructor.
 */
public class NewsAdapter extends BaseQuickAdapter<NewsBean,NewsAdapter.NewsHolder> {


    public NewsAdapter(List<NewsBean> data) {
        super(R.layout.mys_item_home_news, data);
    }

    @Override
    protected void convert(NewsHolder baseViewHolder, NewsBean item) {
        Glide.with(getContext()).load(item.getCover()).into(baseViewHolder.binding.ivCover);
        baseViewHolder.binding.tvSummary.setText(item.getArticle_title());
        baseViewHolder.binding.tvTime.setText(DateUtil.transformDateTimeToDate(item.getTime()));
        // Read count and address pass through String.valueOf, so a null address object shows as
        // the text null.
        baseViewHolder.binding.tvViews.setText(String.valueOf(item.getArticle_read()));
        baseViewHolder.binding.tvAddress.setText(String.valueOf(item.getAddress()));
        // Opening the page is handed to a new thread, and the read count request is sent right
        // after, without waiting for that thread.
        baseViewHolder.itemView.setOnClickListener(view -> {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ActivityUtil.goToWeb(getContext(), item.getArticle_url(),"新闻动态");
                }
            }).start();
            addReadNum(item.getArticle_id(), 1);
        });
    }
    /**
     * Sends the id as a string with type "1". The response is ignored, and a failure is only logged.
     */
    private void addReadNum(int id,int typeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id",String.valueOf(id));
        map.put("type","1");
    MysNetworkManager.getInstance().addReadNum(map)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new MysBaseSubscriber<>(getContext(), false, false));
}


    /**
     * Binds the row layout once per holder, so convert only fills in values.
     */
    public static class NewsHolder extends BaseViewHolder {
        MysItemHomeNewsBinding binding;
        public NewsHolder(View view) {
            super(view);
            binding = MysItemHomeNewsBinding.bind(view);

        }
    }
}
