package com.pelbelio.smart.mingyueshan.bean.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 首页列表的一行，getItemType：0 新闻，1 轮播，2 入口
 */
public abstract class BaseHomeBean implements MultiItemEntity {
}
