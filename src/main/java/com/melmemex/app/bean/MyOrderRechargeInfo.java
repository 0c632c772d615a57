/*
 * Holds a list of recharge orders, each with num, order_time, orderno, pay_type_text, price,
 * status and title, read through getters only. getData hands back the stored list, so a reply
 * without data leaves it null and callers must check before iterating.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class MyOrderRechargeInfo implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String num;
        private String order_time;
        private String orderno;
        private String pay_type_text;
        private String price;
        /**
         * status is int while status_text is a String, so a missing status reads as 0 rather than
         * null.
         */
        private int status;
        private String status_text;
        private String title;

        public String getNum() {
            return num;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getPay_type_text() {
            return pay_type_text;
        }

        public String getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getTitle() {
            return title;
        }
    }
}
