package com.pelbelio.smart.dazhu.event;

/**
 * 登录成功并拿到用户资料后发出
 */
public class LoginEvent {
}
