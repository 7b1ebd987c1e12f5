/*
 * Goods record for the home grid, exposed only through getters; the price is held as a string and
 * the sales count as an int.
 */
package com.pelbelio.smart.dazhu.bean.specialtyMall;

public class GoodsListBean {
    private int id;
    private String name;
    private int sale_num;
    private String price;
    private String cover;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSale_num() {
        return sale_num;
    }

    public String getPrice() {
        return price;
    }

    public String getCover() {
        return cover;
    }
}
