/*
 * Builds the home screen list from mixed item beans, picking a layout and holder from each bean's
 * item type and casting the bean to match its holder in convert. The banner holder sets up one
 * video banner adapter stored on MYSAPP, so later binds reuse it instead of rebuilding. The news
 * holder fills a nested list and, outside search mode, wires a keyword search that replaces that
 * list with server results. The top holder wires entry buttons that stop banner video and open a
 * web page, an activity or a mini program, most of them only after a login check. The static tag
 * and mUrl are written by click handlers just before the login check or navigation reads them, and
 * MYSAPP.mysToken supplies the mobile and account fields.
 */
package com.pelbelio.smart.mingyueshan.adapter.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelbelio.smart.dazhu.SplashActivity;
import com.pelbelio.smart.mingyueshan.R;
import com.pelbelio.smart.mingyueshan.adapter.mingyueshanbanner.BannerVideoManager;
import com.pelbelio.smart.mingyueshan.adapter.mingyueshanbanner.MediaVideoBannerAdapter;
import com.pelbelio.smart.mingyueshan.app.MYSAPP;
import com.pelbelio.smart.mingyueshan.base.BaseObjectModel;
import com.pelbelio.smart.mingyueshan.bean.home.BannerHomeBean;
import com.pelbelio.smart.mingyueshan.bean.home.BaseHomeBean;
import com.pelbelio.smart.mingyueshan.bean.home.MysBannerBean;
import com.pelbelio.smart.mingyueshan.bean.home.NewsBean;
import com.pelbelio.smart.mingyueshan.bean.home.NewsHomeBean;
import com.pelbelio.smart.mingyueshan.bean.home.TopBean;
import com.pelbelio.smart.mingyueshan.config.MYSConfig;
import com.pelbelio.smart.mingyueshan.databinding.MysItemHomeBannerBinding;
import com.pelbelio.smart.mingyueshan.databinding.MysItemHomeListBinding;
import com.pelbelio.smart.mingyueshan.databinding.MysItemHomeTopBinding;
import com.pelbelio.smart.mingyueshan.network.MysBaseSubscriber;
import com.pelbelio.smart.mingyueshan.network.MysLoginService;
import com.pelbelio.smart.mingyueshan.network.MysNetworkManager;
import com.pelbelio.smart.mingyueshan.ui.home.BuildActivity;
import com.pelbelio.smart.mingyueshan.ui.home.MysHomeFragment;
import com.pelbelio.smart.mingyueshan.utils.ActivityUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The bean's item type is used as its view type, so a bean of type 1 must be a BannerHomeBean,
 * type 2 a TopBean and type 0 a NewsHomeBean, or the cast in convert throws.
 */
public class MysHomeAdapter extends BaseMultiItemQuickAdapter<BaseHomeBean, BaseViewHolder> {

    /**
     * Entry tag passed to checkLogin by the top and news click handlers. It is static, so every
     * adapter and holder shares it and it holds whichever button was tapped last.
     */
    public static  String tag;
    protected static FragmentActivity currentActivity ;
    public static String mUrl ;
    public MysHomeAdapter homeAdapter;
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Adapter for the nested news list. It is replaced on each news bind with data and on each
     * search result, and because it is static every NewsHolder writes the same field.
     */
    private static NewsAdapter newsAdapter;

    /**
     * When true, news holders hide the more link and wire no search buttons.
     */
    private boolean isSearch=false;

    /**
     * Leaves isSearch false, so news items get the more link and the search buttons.
     */
    public MysHomeAdapter(List<BaseHomeBean> data) {
        super(data);
    }

    /**
     * Pass true for a list whose news items should show without the more link and without search
     * wiring.
     */
    public MysHomeAdapter(List<BaseHomeBean> data,boolean isSearch) {
        super(data);
        this.isSearch=isSearch;
    }


    /**
     * Each holder binds its layout's view binding once here, so later bind calls only set data and
     * listeners.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {

        // view types: 1 banner, 2 top entries, 0 news list
        if (viewType == 1) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.mys_item_home_banner, parent, false);
            return new BannerHolder(view);
        }
        if (viewType == 2) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.mys_item_home_top, parent, false);
            return new TopHolder(view);
        }
        if (viewType == 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.mys_item_home_list, parent, false);
            return new NewsHolder(view,isSearch);
        }
        // Any other type gets the base class's plain holder, which convert skips because it is
        // none of the three holder classes.
        return super.onCreateDefViewHolder(parent, viewType);
    }

    /**
     * Dispatches on the holder class rather than on the bean. The cast holds because
     * getDefItemViewType chose the holder from this same bean's item type.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaseHomeBean baseHomeBean) {

        if (baseViewHolder instanceof BannerHolder) {
            BannerHomeBean bean = (BannerHomeBean) baseHomeBean;
            ((BannerHolder) baseViewHolder).bind(bean);
        }
         else if (baseViewHolder instanceof TopHolder) {
            TopBean bean = (TopBean) baseHomeBean;
            ((TopHolder) baseViewHolder).bind(bean);
        }

        else if (baseViewHolder instanceof NewsHolder) {
            NewsHomeBean bean = (NewsHomeBean) baseHomeBean;
            ((NewsHolder) baseViewHolder).bind(bean);
        }
    }

    /**
     * Returning the bean's own item type links each position to the holder made for that type in
     * onCreateDefViewHolder.
     */
    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    /**
     * Holds the banner view binding and the video manager made on its first setup.
     */
    static class BannerHolder extends BaseViewHolder {

        private MysItemHomeBannerBinding binding;
        private  BannerVideoManager bannerVideoManager;

        public BannerHolder(View view) {
            super(view);
            binding = MysItemHomeBannerBinding.bind(view);

        }

        /**
         * Only the first bind in the app builds anything. Once MYSAPP.mediaVideoBannerAdapter is
         * set, later binds leave the banner as it is, even when they carry new banner beans.
         */
        public void bind(BannerHomeBean item) {
            List<MysBannerBean> bannerItemBeans = item.getBannerItemBeans();
            // Any exception during setup is only logged, so the list keeps binding its other
            // items.
            try {
                if(MYSAPP.mediaVideoBannerAdapter==null){
                    MYSAPP.mediaVideoBannerAdapter= new MediaVideoBannerAdapter(binding.bannerHome.getContext(),bannerItemBeans);
                    binding.bannerHome.isAutoLoop(false);
                    binding.bannerHome.setAdapter(MYSAPP.mediaVideoBannerAdapter)
                            .setIndicator(new CircleIndicator(binding.bannerHome.getContext()))
                            .setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                    if (bannerVideoManager==null){
                        // The manager is given the banner view, the shared adapter and the same
                        // bean list, so it works over the same pages the adapter shows; it gets a
                        // 5000 ms page change interval.
                        bannerVideoManager = new BannerVideoManager(binding.bannerHome.getContext(), binding.bannerHome, MYSAPP.mediaVideoBannerAdapter, bannerItemBeans);
                        bannerVideoManager.setPageChangeMillis(5000L);
                    }
                    // The 500 ms load wait is set inside the outer check, so it is applied only on
                    // that first setup.
                    bannerVideoManager.setVideoPlayLoadWait(500L);
                }
            }catch (Exception e){
                Log.e("", "bind: 错误");
            }
        }
    }



    /**
     * Shows the news block. In search mode it only lists the beans it is given; otherwise it also
     * offers the more link and keyword search.
     */
    static class NewsHolder extends BaseViewHolder {

        private final MysItemHomeListBinding binding;
        private MysHomeFragment homeFragment;
        private final boolean isSearch;


        public NewsHolder(View view,boolean isSearch) {
            super(view);
            binding = MysItemHomeListBinding.bind(view);
            this.isSearch=isSearch;
        }

        public void bind(NewsHomeBean item) {
            // Search mode clears the bottom row's click listener and hides the more link, so that
            // row does nothing when tapped.
            if(isSearch){

                binding.icBottem.llBottem.setOnClickListener(null);
                binding.icBottem.tvMore.setVisibility(View.GONE);

            }
            else{
                binding.icBottem.tvMore.setVisibility(View.VISIBLE);
                // Login is checked under the tag first. Only when checkLogin returns true is
                // banner video stopped and the more-news page opened.
                binding.icBottem.tvMore.setOnClickListener(view -> {
                    tag = "gdxw";
                    if (MysLoginService.getInstance().checkLogin(itemView.getContext(),tag,1)){
                        if (MYSAPP.mediaVideoBannerAdapter != null) {
                            MYSAPP.mediaVideoBannerAdapter.stopVideo();
                        }
                        ActivityUtil.goToWeb(binding.getRoot().getContext(), "https://moon.portal.example/h5/#/pages/index/dynamic?b=1","更多新闻");
                    }
                });
                // The search icon and the text button both run the same request.
                binding.searchBtn.setOnClickListener(view -> searchNews());

                binding.tvSearchBtn.setOnClickListener(view -> searchNews());
            }

            List<NewsBean> newsBeans = item.getNewsBeans();
            // A null or empty list leaves the nested list as it was, with whatever adapter it held
            // before.
            if (newsBeans != null && !newsBeans.isEmpty()) {
                // 显示新闻列表
                newsAdapter = new NewsAdapter(newsBeans);
                binding.rvList.setHasFixedSize(true);
                // Nested scrolling is turned off so the inner list does not take scroll gestures
                // from the outer home list.
                binding.rvList.setNestedScrollingEnabled(false);
                binding.rvList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                binding.rvList.setAdapter(newsAdapter);

            }
        }

        /**
         * Requests page 1 for the text in the search box. A non-empty reply replaces the nested
         * list with a new adapter over the results; a null or empty reply keeps the current list.
         */
        private void searchNews() {
            Map<String, Object> map = new HashMap<>();
            map.put("page", "1");
            // The edit text's content object is put into the map as is, not converted to a String.
            map.put("keyword", binding.searchContEdit.getText());
            // The request runs on the IO scheduler and onNext runs on the main thread, so the view
            // updates inside it happen there.
            MysNetworkManager.getInstance().getNews(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new MysBaseSubscriber<BaseObjectModel<List<NewsBean>>>(binding.rvList.getContext(), false) {
                        @Override
                        public void onNext(BaseObjectModel<List<NewsBean>> model) {
                            super.onNext(model);
                            if (null != model && model.data != null && !model.data.isEmpty()) {
                                // The app-wide newsStatus is set to 1 only when results arrived.
                                MYSAPP.newsStatus= 1;
                                // 获取新闻列表数据
                                List<NewsBean> data = model.data;
                                binding.rvList.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
                                newsAdapter = new NewsAdapter(data);
                                binding.rvList.setAdapter(newsAdapter);
                                newsAdapter.notifyDataSetChanged();
                            }

                        }
                    });
        }
    }



    /**
     * Wires the entry buttons of the top block. Only listeners are set, so each bind replaces the
     * listeners of the previous one.
     */
    static class TopHolder extends BaseViewHolder {

        private final MysItemHomeTopBinding binding;

        public TopHolder(View view) {
            super(view);
            binding = MysItemHomeTopBinding.bind(view);
        }

        /**
         * item is not read; every action uses MYSAPP state and fixed addresses instead.
         */
        public void bind(TopBean item) {

            // Login is checked first. Only on success is banner video stopped and the page opened.
            binding.btnZjmys.setOnClickListener(view -> {
                tag = "zjmys";
                if (MysLoginService.getInstance().checkLogin(itemView.getContext(), tag, 1)) {
                    if (MYSAPP.mediaVideoBannerAdapter != null) {
                        MYSAPP.mediaVideoBannerAdapter.stopVideo();
                    }
                    ActivityUtil.goToWeb(itemView.getContext(), "https://moon.portal.example/h5/#/pages/details/details?b=1", "走进明月山");
                }
            });

            // Unlike the other login-gated entries, banner video stops before the login check, so
            // it stops even when checkLogin returns false.
            binding.llSmartDuliang.setOnClickListener(view -> {
                tag = "zhdl";
                if (MYSAPP.mediaVideoBannerAdapter != null) {
                    MYSAPP.mediaVideoBannerAdapter.stopVideo();
                }

                if (MysLoginService.getInstance().checkLogin(itemView.getContext(), tag, 1)) {

                    // With a mobile on the token it is appended as the phone query value;
                    // otherwise the bare address is used. mUrl keeps the last address built.
                    if (MYSAPP.mysToken.getMember_mobile() != null) {
                        mUrl = "https://app.city-service.example/website/#/?phone=" + MYSAPP.mysToken.getMember_mobile();

                    } else {
                        mUrl = "https://app.city-service.example/website";
                    }

                    ActivityUtil.goToDuLiangWeb(itemView.getContext(), mUrl, "智汇都梁");
                }

            });


            // Always opens SplashActivity with the app id. Extras depend on the token. With an
            // openid, wx_auth is "1" and openid, nickname, sex and access token go along; avatar,
            // province, city and country are added only when non-null. Without an openid but with
            // a mobile, referer "mys" and the mobile are sent. Otherwise only the app id goes.
            binding.llSmartDazhu.setOnClickListener(view -> {
                // The isMingYueShanPage flag is cleared before any of the SplashActivity branches
                // below run.
                MYSAPP.isMingYueShanPage = false;

                Bundle bundle = new Bundle();
                bundle.putString("wx_appid", MYSConfig.WX_APP_ID_MYS);

                if (MYSAPP.mysToken != null) {
                    if (MYSAPP.mysToken.getOpenid() != null) {
                        bundle.putString("wx_auth", "1");
                        bundle.putString("nickname", MYSAPP.mysToken.getNickname());
                        bundle.putString("openid", MYSAPP.mysToken.getOpenid());
                        bundle.putInt("sex", MYSAPP.mysToken.getSex());
                        bundle.putString("accesstoken", MYSAPP.mysToken.getToken());

                        if (MYSAPP.mysToken.getHeadimgurl() != null) {
                            bundle.putString("avatar", MYSAPP.mysToken.getHeadimgurl());
                        }
                        if (MYSAPP.mysToken.getProvince() != null) {
                            bundle.putString("province", MYSAPP.mysToken.getProvince());
                        }
                        if (MYSAPP.mysToken.getCity() != null) {
                            bundle.putString("city", MYSAPP.mysToken.getCity());
                        }
                        if (MYSAPP.mysToken.getCountry() != null) {
                            bundle.putString("country", MYSAPP.mysToken.getCountry());
                        }

                        itemView.getContext().startActivity(new Intent(itemView.getContext(), SplashActivity.class).putExtras(bundle));

                    } else if (MYSAPP.mysToken.getMember_mobile() != null) {
                        // This is the only branch that stops banner video before starting
                        // SplashActivity.
                        if (MYSAPP.mediaVideoBannerAdapter != null) {
                            MYSAPP.mediaVideoBannerAdapter.stopVideo();
                        }
                        bundle.putString("referer", "mys");
                        bundle.putString("mobile", MYSAPP.mysToken.getMember_mobile());
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), SplashActivity.class).putExtras(bundle));

                    } else {

                        itemView.getContext().startActivity(new Intent(itemView.getContext(), SplashActivity.class).putExtras(bundle));
                    }
                } else {

                    itemView.getContext().startActivity(new Intent(itemView.getContext(), SplashActivity.class).putExtras(bundle));
                }
            });

            // These five entries each stop banner video and open BuildActivity with no extras and
            // no login check.
            binding.llChangshou.setOnClickListener(view -> {
                if (MYSAPP.mediaVideoBannerAdapter != null) {
                    MYSAPP.mediaVideoBannerAdapter.stopVideo();
                }
                itemView.getContext().startActivity(new Intent(itemView.getContext(), BuildActivity.class));
            });

            binding.llKyDianjiang.setOnClickListener(view -> {
                if (MYSAPP.mediaVideoBannerAdapter != null) {
                    MYSAPP.mediaVideoBannerAdapter.stopVideo();
                }
                itemView.getContext().startActivity(new Intent(itemView.getContext(), BuildActivity.class));
            });

            binding.llDachuan.setOnClickListener(view -> {
                if (MYSAPP.mediaVideoBannerAdapter != null) {
                    MYSAPP.mediaVideoBannerAdapter.stopVideo();
                }
                itemView.getContext().startActivity(new Intent(itemView.getContext(), BuildActivity.class));
            });

            binding.llTcKaijiang.setOnClickListener(view -> {
                if (MYSAPP.mediaVideoBannerAdapter != null) {
                    MYSAPP.mediaVideoBannerAdapter.stopVideo();
                }
                itemView.getContext().startActivity(new Intent(itemView.getContext(), BuildActivity.class));
            });

            binding.llLinshu.setOnClickListener(view -> {
                if (MYSAPP.mediaVideoBannerAdapter != null) {
                    MYSAPP.mediaVideoBannerAdapter.stopVideo();
                }
                itemView.getContext().startActivity(new Intent(itemView.getContext(), BuildActivity.class));
            });

            // Login-gated like the entry above: video is stopped and a fixed web page opened only
            // when checkLogin succeeds.
            binding.llFyMys.setOnClickListener(view -> {
                tag = "fymys";
                if (MysLoginService.getInstance().checkLogin(itemView.getContext(), tag, 1)) {
                    if (MYSAPP.mediaVideoBannerAdapter != null) {
                        MYSAPP.mediaVideoBannerAdapter.stopVideo();
                    }
                    ActivityUtil.goToWeb(itemView.getContext(), "https://8a7r5pror.wasee.com/wt/8a7r5pror", "飞阅明月山");
                }

            });

            // Unlike its neighbours, this entry opens its page without stopping banner video. The
            // mobile is appended as phone when the token has one.
            binding.llEasyStopcar.setOnClickListener(view -> {
                tag = "ytc";
                if (MysLoginService.getInstance().checkLogin(itemView.getContext(), tag, 1)) {
                    if (MYSAPP.mysToken.getMember_mobile() != null) {
                        ActivityUtil.goToWeb(itemView.getContext(), "https://car.portal.example/h5/#/?phone=" + MYSAPP.mysToken.getMember_mobile(), "易停车");
                    } else {
                        ActivityUtil.goToWeb(itemView.getContext(), "https://car.portal.example/h5/#/", "易停车");
                    }
                }
            });

            // Same phone handling as the entry above, but banner video is stopped first.
            binding.llFullMoney.setOnClickListener(view -> {
                tag = "fyzc";
                if (MysLoginService.getInstance().checkLogin(itemView.getContext(), tag, 1)) {
                    if (MYSAPP.mediaVideoBannerAdapter != null) {
                        MYSAPP.mediaVideoBannerAdapter.stopVideo();
                    }
                    if (MYSAPP.mysToken.getMember_mobile() != null) {
                        ActivityUtil.goToWeb(itemView.getContext(), "https://zcb.portal.example/h5/#/?phone=" + MYSAPP.mysToken.getMember_mobile(), "富余资产");
                    } else {
                        ActivityUtil.goToWeb(itemView.getContext(), "https://zcb.portal.example/h5/#/", "富余资产");
                    }
                }

            });

            // After login, opens a released mini program through the WX API made with
            // WX_APP_ID_MYS. The result of sendReq is not checked, and banner video is not stopped
            // here.
            binding.llSmartPeople.setOnClickListener(view -> {
                tag = "zgrc";
                if (MysLoginService.getInstance().checkLogin(itemView.getContext(), tag, 1)) {
                    IWXAPI api = WXAPIFactory.createWXAPI(itemView.getContext(), MYSConfig.WX_APP_ID_MYS);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    req.userName = "gh_placeholder";
                    api.sendReq(req);
                }
            });
        }
    }

}
