/*
 * Home screen list. onViewCreated fills a MysHomeAdapter with three rows in a fixed order: banner
 * at index 0, entry row at 1, news at 2. It shows the list at once, then requests the first page
 * of news and replaces row 2 when data arrives. Banner items are built from bundled resources as
 * android.resource URIs. When the view is destroyed, the video banner adapter held in MYSAPP is
 * stopped and released.
 */
package com.pelbelio.smart.mingyueshan.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelbelio.smart.mingyueshan.R;
import com.pelbelio.smart.mingyueshan.adapter.home.MysHomeAdapter;
import com.pelbelio.smart.mingyueshan.app.MYSAPP;
import com.pelbelio.smart.mingyueshan.base.BaseObjectModel;
import com.pelbelio.smart.mingyueshan.bean.home.BannerHomeBean;
import com.pelbelio.smart.mingyueshan.bean.home.BaseHomeBean;
import com.pelbelio.smart.mingyueshan.bean.home.MysBannerBean;
import com.pelbelio.smart.mingyueshan.bean.home.NewsBean;
import com.pelbelio.smart.mingyueshan.bean.home.NewsHomeBean;
import com.pelbelio.smart.mingyueshan.bean.home.TopBean;
import com.pelbelio.smart.mingyueshan.databinding.MysFragmentHomeBinding;
import com.pelbelio.smart.mingyueshan.network.MysBaseSubscriber;
import com.pelbelio.smart.mingyueshan.network.MysNetworkManager;
import com.pelbelio.smart.mingyueshan.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页：轮播、入口和新闻三行
 */
public class MysHomeFragment extends BaseFragment<MysFragmentHomeBinding> {

    private MysHomeAdapter homeAdapter;

    @Override
    protected MysFragmentHomeBinding getViewBinding(LayoutInflater inflater) {
        return MysFragmentHomeBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<BaseHomeBean> homeBeans = new ArrayList<>();
        homeBeans.add(new BannerHomeBean(getBannerItems()));
        homeBeans.add(new TopBean());
        // The news row starts with null data so the list can render before the request returns;
        // getNews relies on this row staying at index 2.
        homeBeans.add(new NewsHomeBean(null));
        homeAdapter = new MysHomeAdapter(homeBeans);
        binding.rvHome.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvHome.setAdapter(homeAdapter);
        getNews();
    }

    /**
     * 后台没有轮播接口，用应用自带的图片和视频
     */
    private List<MysBannerBean> getBannerItems() {
        String res = "android.resource://" + requireContext().getPackageName() + "/";
        List<MysBannerBean> items = new ArrayList<>();
        items.add(new MysBannerBean(MysBannerBean.TYPE_IMAGE, res + R.mipmap.mys_ui_banner_1, null));
        // Only the video entry carries a third URI, its cover image; the image entries pass null
        // there.
        items.add(new MysBannerBean(MysBannerBean.TYPE_VIDEO, res + R.raw.mys_ui_banner_video, res + R.mipmap.mys_ui_banner_cover));
        items.add(new MysBannerBean(MysBannerBean.TYPE_IMAGE, res + R.mipmap.mys_ui_banner_2, null));
        return items;
    }

    private void getNews() {
        Map<String, Object> map = new HashMap<>();
        // Only page 1 is requested, and the value is sent as a string.
        map.put("page", "1");
        // The request runs on the io scheduler and onNext is delivered on the main thread, where
        // the adapter can be touched.
        MysNetworkManager.getInstance().getNews(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MysBaseSubscriber<BaseObjectModel<List<NewsBean>>>(currentActivity, false) {
                    @Override
                    public void onNext(BaseObjectModel<List<NewsBean>> model) {
                        super.onNext(model);
                        // A null model leaves the placeholder news row as it was.
                        if (model != null) {
                            homeAdapter.setData(2, new NewsHomeBean(model.data));
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 轮播随本页销毁，下次打开首页时重新创建
        if (MYSAPP.mediaVideoBannerAdapter != null) {
            // Playback is stopped before the reference is cleared, so it does not keep running
            // after the view is gone.
            MYSAPP.mediaVideoBannerAdapter.stopVideo();
            MYSAPP.mediaVideoBannerAdapter = null;
        }
    }
}
