/*
 * Shows one notice. The id from the launching intent, set by ActivityUtil.goToGovDetail, is
 * fetched on the IO scheduler. The reply then fills title, publisher, date and content on the main
 * thread, with a loading indicator requested while the call runs.
 */
package com.pelbelio.smart.dazhu.ui.gov;

import android.os.Bundle;
import android.text.TextUtils;

import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.gov.GovListBean;
import com.pelbelio.smart.dazhu.databinding.ActivityGovDetailBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;
import com.pelbelio.smart.dazhu.ui.utils.DateUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 公告详情：按 id 从后台读取
 */
public class GovDetailActivity extends BaseActivity<ActivityGovDetailBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // Without an id extra, the default 0 is requested.
        NetworkManager.getInstance().getGovDetail(getIntent().getIntExtra("id", 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseObjectModel<GovListBean>>(currentActivity, true) {
                    @Override
                    public void onNext(BaseObjectModel<GovListBean> model) {
                        GovListBean gov = model.data;
                        binding.tvTitle.setText(gov.getTitle());
                        binding.tvPublisher.setText(gov.getPublisher());
                        // When publish_at is null or empty, the creation time is shown instead.
                        // DateUtil keeps only its date part, or the raw text if it does not parse.
                        binding.tvPublishAt.setText(DateUtil.transformDateTimeToDate(TextUtils.isEmpty(gov.getPublish_at()) ? gov.getCreated_at() : gov.getPublish_at()));
                        binding.tvContent.setText(gov.getContent());
                    }
                });
    }

    @Override
    protected ActivityGovDetailBinding getViewBinding() {
        // Inflates this page's binding. onCreate uses binding only after super.onCreate.
        return ActivityGovDetailBinding.inflate(getLayoutInflater());
    }
}
