package com.pelbelio.smart.mingyueshan.event;

/**
 * 登录成功事件
 */
public class LoginEvent {
}
