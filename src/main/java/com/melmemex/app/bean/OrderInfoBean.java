/*
 * Holds an order's values as text fields, from addr_id and coupon_id to price, sale, total_periods
 * and type, plus a nested data object carrying an integral. Every field except data has a setter,
 * so app code can build the object field by field before handing it on. data has only a getter and
 * can be filled only through deserialization or reflection. All values stay as String, so a price
 * like "12.50" passes through without parsing or rounding.
 */
package com.melmemex.app.bean;

import java.io.Serializable;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class OrderInfoBean implements Serializable {
    private String addr_id;
    private String amount;
    private String coupon_id;
    /**
     * The integral inside data is separate from the top-level integral field, and setting one
     * never changes the other.
     */
    private DataBean data;
    private String integral;
    private String money;
    private String num;
    private String oil_id;
    private String oil_item_id;
    private String phone;
    private String postage;
    private String price;
    private String sale;
    private String title;
    /**
     * total_periods is text like the rest, so code that counts periods must parse it, and an empty
     * value makes Integer.parseInt throw NumberFormatException.
     */
    private String total_periods;
    private String type;

    public String getAddr_id() {
        return addr_id;
    }

    public String getAmount() {
        return amount;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public DataBean getData() {
        return data;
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

    public String getOil_id() {
        return oil_id;
    }

    public String getOil_item_id() {
        return oil_item_id;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostage() {
        return postage;
    }

    public String getPrice() {
        return price;
    }

    public String getSale() {
        return sale;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_periods() {
        return total_periods;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters store the given value as is, with no check, so null or empty strings are kept and
     * reach whoever reads the object.
     */
    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

    public void setOil_id(String oil_id) {
        this.oil_id = oil_id;
    }

    public void setOil_item_id(String oil_item_id) {
        this.oil_item_id = oil_item_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_periods(String total_periods) {
        this.total_periods = total_periods;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class DataBean implements Serializable {
        private String integral;

        public String getIntegral() {
            return integral;
        }
    }
}
