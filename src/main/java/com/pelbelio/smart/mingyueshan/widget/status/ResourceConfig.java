/*
 * Mutable defaults whose fields can be overwritten before the config is given to
 * GlobalStatusAdapter.
 */
package com.pelbelio.smart.mingyueshan.widget.status;

/**
 * 状态视图显示的文字
 */
public class ResourceConfig {
    public String loadingText = "加载中...";
    public String failedText = "加载失败，请重试";
    public String emptyText = "暂无数据";
}
