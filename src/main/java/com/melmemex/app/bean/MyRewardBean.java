/*
 * Holds a list of records, each with class_text, coupon_status, end_time_text, gt_money, id,
 * money, title and use_num, read through getters only.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class MyRewardBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String class_text;
        /**
         * coupon_status is the only int field, so an absent value reads as 0, while every amount
         * stays as String.
         */
        private int coupon_status;
        private String end_time_text;
        /**
         * gt_money and money are text, so comparing them needs parsing first, because comparing
         * them as strings would put "9" after "10".
         */
        private String gt_money;
        private String id;
        private String money;
        private String title;
        private String use_num;

        public String getClass_text() {
            return class_text;
        }

        public int getCoupon_status() {
            return coupon_status;
        }

        public String getEnd_time_text() {
            return end_time_text;
        }

        public String getGt_money() {
            return gt_money;
        }

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getTitle() {
            return title;
        }

        public String getUse_num() {
            return use_num;
        }
    }
}
