/*
 * Displays a product without any request. The whole item arrives as JSON in the json extra from
 * ActivityUtil.goToGoodsDetail and is parsed back with Gson.
 */
package com.pelbelio.smart.dazhu.ui.specialtyMall;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelbelio.smart.dazhu.bean.specialtyMall.GoodsListBean;
import com.pelbelio.smart.dazhu.databinding.ActivityGoodsDetailBinding;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;

/**
 * 商品详情：显示列表传来的商品
 */
public class GoodsDetailActivity extends BaseActivity<ActivityGoodsDetailBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        GoodsListBean goods = new Gson().fromJson(getIntent().getStringExtra("json"), GoodsListBean.class);
        binding.tvName.setText(goods.getName());
        // Price and sale count are joined as text, so price 12.5 shows ¥12.5 and sale count 30
        // shows 30人付款.
        binding.tvPrice.setText("¥" + goods.getPrice());
        binding.tvSaleNum.setText(goods.getSale_num() + "人付款");
        // Glide loads the cover asynchronously, tied to this activity's lifecycle.
        Glide.with(this).load(goods.getCover()).into(binding.ivCover);
    }

    @Override
    protected ActivityGoodsDetailBinding getViewBinding() {
        return ActivityGoodsDetailBinding.inflate(getLayoutInflater());
    }
}
