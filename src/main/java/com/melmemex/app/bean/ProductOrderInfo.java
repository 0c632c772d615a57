/*
 * Holds a product order's values as String fields: addr_id, coupon_id, integral, money, num, pid,
 * postage, price, remark and spec_id. Each field has a plain getter and setter and nothing else,
 * so app code fills it field by field, and no value is checked or computed here.
 */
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
    /**
     * No field is derived from another, so changing num or price leaves money unchanged until it
     * is set as well.
     */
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

    /**
     * Setters keep null and empty strings as given, so a num of "" would only fail later, when
     * some reader parses it.
     */
    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }
}
