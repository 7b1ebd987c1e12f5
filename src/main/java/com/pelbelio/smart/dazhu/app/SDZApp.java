/*
 * One static user profile, shared app-wide, starting as an empty instance.
 */
package com.pelbelio.smart.dazhu.app;

import com.pelbelio.smart.dazhu.bean.UserProfileResBean;

public class SDZApp {
    // 当前用户资料，未登录时为空资料
    public static UserProfileResBean data = new UserProfileResBean();
}
