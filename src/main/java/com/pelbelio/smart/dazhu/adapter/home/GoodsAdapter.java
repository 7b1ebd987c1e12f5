/*
 * Binds goods items into home-page cards with a name, a paid-count line, a price and a cover image
 * loaded by Glide. The cover height is forced to a value fixed at construction. A tap opens goods
 * detail with the id and the whole item as JSON.
 */
package com.pelbelio.smart.dazhu.adapter.home;

import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.bean.specialtyMall.GoodsListBean;
import com.pelbelio.smart.dazhu.databinding.ItemHomeGoodsBinding;
import com.pelbelio.smart.dazhu.ui.utils.ActivityUtil;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsListBean, GoodsAdapter.GoodsHolder> {

    /**
     * Height in pixels applied to every cover, so all cards in the list get the same image height.
     */
    private int coverHeight = 0;

    public GoodsAdapter(List<GoodsListBean> data, int coverHeight) {
        super(R.layout.item_home_goods, data);
        this.coverHeight = coverHeight;
    }

    @Override
    protected void convert(GoodsHolder holder, GoodsListBean item) {
        holder.binding.tvName.setText(item.getName());
        // The sale count is shown with the "人付款" suffix appended.
        holder.binding.tvSaleNum.setText(item.getSale_num() + "人付款");
        holder.binding.tvPrice.setText(item.getPrice());
        // The cast requires ivCover's parent to be a LinearLayout; another parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.binding.ivCover.getLayoutParams();
        layoutParams.height = coverHeight;
        // The changed params are set back so the new height is applied on the next layout pass.
        holder.binding.ivCover.setLayoutParams(layoutParams);
        Glide.with(getContext()).load(item.getCover()).into(holder.binding.ivCover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full item is passed to the detail screen as Gson JSON together with its id.
                ActivityUtil.goToGoodsDetail(getContext(), item.getId(), new Gson().toJson(item));
            }
        });
    }

    static class GoodsHolder extends BaseViewHolder {
        ItemHomeGoodsBinding binding;
        public GoodsHolder(View view) {
            super(view);
            binding = ItemHomeGoodsBinding.bind(view);
        }
    }
}
