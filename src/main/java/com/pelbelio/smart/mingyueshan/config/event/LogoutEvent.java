package com.pelbelio.smart.mingyueshan.config.event;

/**
 * 退出登录事件
 */
public class LogoutEvent {
}
