/*
 * Holds the details of one order as plain fields with a getter and a setter each, so the app can
 * fill it by hand before passing it on as well as read it. Amount, price, integral and the ids are
 * text; only num is an int.
 */
package com.melmemex.app.bean;

import java.io.Serializable;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class VideoOrderInfo implements Serializable {
    private String amount;
    private String coupon_id;
    private String integral;
    private String item_id;
    /**
     * num is the only numeric field and reads 0 when never set, while amount, price and integral
     * stay text and must be parsed before any arithmetic.
     */
    private int num;
    private String price;
    private String title;
    private String type;
    private String username;

    public String getAmount() {
        return amount;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getIntegral() {
        return integral;
    }

    public String getItem_id() {
        return item_id;
    }

    public int getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Setters store the value as given with no check, so null, empty or malformed amounts pass
     * through untouched to whoever reads them.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
