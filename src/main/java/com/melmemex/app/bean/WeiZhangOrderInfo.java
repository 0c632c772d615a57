package com.melmemex.app.bean;

import java.io.Serializable;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class WeiZhangOrderInfo implements Serializable {
    private String orderno;
    private String price;

    public String getOrderno() {
        return orderno;
    }

    public String getPrice() {
        return price;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
