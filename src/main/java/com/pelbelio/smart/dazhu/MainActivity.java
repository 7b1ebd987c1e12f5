/*
 * Home screen: shows specialty goods in a two-column grid and government notices in a vertical
 * list, and offers an update when the server reports a newer version. onCreate sets up both
 * RecyclerViews with empty adapters before any data arrives, then starts the two list requests and
 * the version check. Each request runs on the io scheduler and is observed on the main thread.
 * There its onNext hands model.data to the matching adapter or, for the version, compares it with
 * the installed version name through isNewer and may show NewVersionDialog. The three requests are
 * independent, and no order among their results is relied on.
 */
package com.pelbelio.smart.dazhu;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelbelio.smart.dazhu.adapter.gov.GovListAdapter;
import com.pelbelio.smart.dazhu.adapter.home.GoodsAdapter;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.NewVersionBean;
import com.pelbelio.smart.dazhu.bean.gov.GovListBean;
import com.pelbelio.smart.dazhu.bean.specialtyMall.GoodsListBean;
import com.pelbelio.smart.dazhu.databinding.ActivityMainBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;
import com.pelbelio.smart.dazhu.widget.dialog.NewVersionDialog;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 智慧大竹首页：特产商品和政务公告
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        // 两列商品，封面为正方形
        GoodsAdapter goodsAdapter = new GoodsAdapter(new ArrayList<>(), getResources().getDisplayMetrics().widthPixels / 2);
        // The span count of 2 matches the divisor of widthPixels above; on a 1080-pixel-wide
        // screen, the adapter gets 540.
        binding.rvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvGoods.setAdapter(goodsAdapter);
        GovListAdapter govListAdapter = new GovListAdapter(new ArrayList<>(), 1);
        binding.rvGov.setLayoutManager(new LinearLayoutManager(this));
        binding.rvGov.setAdapter(govListAdapter);

        // subscribeOn moves the request off the main thread, and observeOn brings onNext back to
        // it, because setList changes adapter data that the RecyclerView reads on the main thread.
        NetworkManager.getInstance().getGoodsList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseObjectModel<List<GoodsListBean>>>(currentActivity, false) {
                    @Override
                    public void onNext(BaseObjectModel<List<GoodsListBean>> model) {
                        // Replaces the grid's contents with the server list once it arrives; until
                        // then, the empty adapter shows nothing.
                        goodsAdapter.setList(model.data);
                    }
                });
        NetworkManager.getInstance().getGovList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseObjectModel<List<GovListBean>>>(currentActivity, false) {
                    @Override
                    public void onNext(BaseObjectModel<List<GovListBean>> model) {
                        govListAdapter.setList(model.data);
                    }
                });
        checkNewVersion();
    }

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    private void checkNewVersion() {
        NetworkManager.getInstance().getNewVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseObjectModel<NewVersionBean>>(currentActivity, false) {
                    @Override
                    public void onNext(BaseObjectModel<NewVersionBean> model) {
                        // A response without data is ignored. The dialog appears only when the
                        // server version is strictly greater, so an equal version shows nothing.
                        if (model.data != null && isNewer(model.data.getVersion(), getVersionName())) {
                            new NewVersionDialog(currentActivity, model.data).showPopupWindow();
                        }
                    }
                });
    }

    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package can't be found, "0" makes any server version with a
            // positive segment, such as "1.0", count as newer.
            return "0";
        }
    }

    // 按点分的各段数字比较版本号
    private static boolean isNewer(String version, String current) {
        String[] a = version.split("\\.");
        String[] b = current.split("\\.");
        // The shorter version is padded with zeros, and the first differing segment decides.
        // "1.10" against "1.9" compares 10 with 9 and is newer; "2.0" against "2" is equal
        // throughout and returns false. A non-numeric segment such as "1.0-beta" makes parseInt
        // throw NumberFormatException.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
