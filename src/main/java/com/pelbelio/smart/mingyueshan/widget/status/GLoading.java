/*
 * Holds the status codes and one process-wide default Adapter. initDefault must run before
 * getDefault is used, or getDefault returns null.
 */
package com.pelbelio.smart.mingyueshan.widget.status;

import android.content.Context;
import android.view.View;

/**
 * 全局加载状态视图：由 Adapter 按状态给出视图，initDefault 设置全局默认的 Adapter
 */
public class GLoading {
    /**
     * Status values passed to Adapter.getView; GlobalStatusAdapter treats any value other than 1
     * or 2 as empty data.
     */
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOAD_FAILED = 2;
    public static final int STATUS_EMPTY_DATA = 3;

    private static Adapter defaultAdapter;

    public interface Adapter {
        /**
         * @param convertView 上次给出的视图，可复用
         * @param retryTask   点击重新加载时执行
         */
        View getView(Context context, View convertView, int status, Runnable retryTask);
    }

    public static void initDefault(Adapter adapter) {
        defaultAdapter = adapter;
    }

    public static Adapter getDefault() {
        return defaultAdapter;
    }
}
