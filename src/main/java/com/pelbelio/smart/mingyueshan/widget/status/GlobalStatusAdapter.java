/*
 * Renders every status into one mys_layout_global_status layout, reusing convertView when one is
 * given. Visibility and text are set for the status, with the text taken from ResourceConfig.
 */
package com.pelbelio.smart.mingyueshan.widget.status;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.pelbelio.smart.mingyueshan.databinding.MysLayoutGlobalStatusBinding;

/**
 * 用 mys_layout_global_status 显示加载中、加载失败和无数据
 */
public class GlobalStatusAdapter implements GLoading.Adapter {

    private final ResourceConfig config;

    public GlobalStatusAdapter(ResourceConfig config) {
        this.config = config;
    }

    @Override
    public View getView(Context context, View convertView, int status, Runnable retryTask) {
        // bind expects convertView to be a root that this method returned earlier.
        MysLayoutGlobalStatusBinding binding = convertView == null
                ? MysLayoutGlobalStatusBinding.inflate(LayoutInflater.from(context))
                : MysLayoutGlobalStatusBinding.bind(convertView);
        // While loading, the spinner is shown and the image hidden; the reload button appears only
        // for STATUS_LOAD_FAILED.
        boolean loading = status == GLoading.STATUS_LOADING;
        binding.ivLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.image.setVisibility(loading ? View.GONE : View.VISIBLE);
        binding.btnReload.setVisibility(status == GLoading.STATUS_LOAD_FAILED ? View.VISIBLE : View.GONE);
        if (loading) {
            binding.text.setText(config.loadingText);
        } else if (status == GLoading.STATUS_LOAD_FAILED) {
            binding.text.setText(config.failedText);
        } else {
            // Any other status, including unknown values, shows the empty-data text.
            binding.text.setText(config.emptyText);
        }
        // The listener is set again on every call, so a reused view runs the latest retryTask.
        binding.btnReload.setOnClickListener(v -> retryTask.run());
        return binding.getRoot();
    }
}
