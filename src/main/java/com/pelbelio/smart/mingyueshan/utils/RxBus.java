/*
 * Singleton whose post forwards every event to EventBus's default instance, so receivers must be
 * registered with EventBus.
 */
package com.pelbelio.smart.mingyueshan.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件总线，事件交给 EventBus 分发给 @Subscribe 的订阅者
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
