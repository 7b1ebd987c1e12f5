/*
 * Entry row of type 2 that carries no data of its own.
 */
package com.pelbelio.smart.mingyueshan.bean.home;

/**
 * 首页入口行
 */
public class TopBean extends BaseHomeBean {

    @Override
    public int getItemType() {
        return 2;
    }
}
