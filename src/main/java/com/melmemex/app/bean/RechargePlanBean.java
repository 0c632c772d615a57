/*
 * Holds a list of plan entries, each with create_time, periods, price and success_time, read
 * through getters only.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class RechargePlanBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Both times are long, so values past the int range still fit, and an absent time reads as
         * 0.
         */
        private long create_time;
        private String periods;
        private String price;
        private long success_time;

        public long getCreate_time() {
            return create_time;
        }

        public String getPeriods() {
            return periods;
        }

        public String getPrice() {
            return price;
        }

        public long getSuccess_time() {
            return success_time;
        }
    }
}
