/*
 * Starts the two detail pages with the extras each one reads.
 */
package com.pelbelio.smart.dazhu.ui.utils;

import android.content.Context;
import android.content.Intent;

import com.pelbelio.smart.dazhu.ui.gov.GovDetailActivity;
import com.pelbelio.smart.dazhu.ui.specialtyMall.GoodsDetailActivity;

public class ActivityUtil {

    /**
     * 商品详情，json 为商品本身
     */
    public static void goToGoodsDetail(Context context, int id, String json) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", id);
        // json must be a serialized GoodsListBean, because the detail page parses it directly.
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    /**
     * 公告详情，按 id 从后台读取
     */
    public static void goToGovDetail(Context context, int id) {
        Intent intent = new Intent(context, GovDetailActivity.class);
        // GovDetailActivity reads this key and falls back to 0 when it is absent.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
