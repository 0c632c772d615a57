package com.melmemex.app.bean;

import java.io.Serializable;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class ProductOrderInfo implements Serializable {
    private String addr_id;
    private String coupon_id;
    private String integral;
    private String money;
    private String num;
    private String pid;
    private String postage;
    private String price;
    private String remark;
    private String spec_id;

    public String getAddr_id() {
        return addr_id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getIntegral() {
        return integral;
    }

    public String getMoney() {
        return money;
    }

    public String getNum() {
        return num;
    }

    public String getPid() {
        return pid;
    }

    public String getPostage() {
        return postage;
    }

    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public String getSpec_id() {
        return spec_id;
    }
}
