/*
 * Binds feedback picture items to image cells. The item with id "-1" gets the add icon, and every
 * other item loads its localPath through Glide.
 */
package com.pelbelio.smart.mingyueshan.adapter.common;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelbelio.smart.mingyueshan.R;
import com.pelbelio.smart.mingyueshan.bean.PictureBean;

import java.util.List;

/**
 * 反馈页的图片行：id 为 "-1" 的一项显示添加格子，其余显示本地图片
 */
public class MysPictureAdapter extends BaseQuickAdapter<PictureBean, BaseViewHolder> {

    public MysPictureAdapter(List<PictureBean> data) {
        super(R.layout.mys_ui_item_picture, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PictureBean item) {
        ImageView ivPicture = holder.getView(R.id.iv_picture);
        if (item.getId().equals("-1")) {
            // Cancels any Glide load left on this recycled view so it cannot later replace the add
            // icon.
            Glide.with(getContext()).clear(ivPicture);
            ivPicture.setImageResource(R.mipmap.mys_ui_ic_add_picture);
        } else {
            Glide.with(getContext()).load(item.getLocalPath()).into(ivPicture);
        }
    }
}
