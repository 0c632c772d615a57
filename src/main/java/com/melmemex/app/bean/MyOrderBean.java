/*
 * Carries a list of order records, each with address, car_no, money fields and a status, as one
 * data list read through getters only. getData returns the stored list itself, so adding or
 * removing entries there changes the bean's own contents, and it is null when the reply has no
 * data key.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class MyOrderBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String address;
        private String behavior;
        private String branch;
        private String car_no;
        private String id;
        private String orderno;
        /**
         * price, service_fee, total and zhinajin are all kept as String, so no parsing or rounding
         * happens here, and a value like "12.50" reaches the reader exactly as sent.
         */
        private String price;
        private String service_fee;
        private String start_time;
        /**
         * status is the only int field in an entry, so an absent status reads as 0, while
         * status_text beside it stays null.
         */
        private int status;
        private String status_text;
        private String total;
        private String zhinajin;

        public String getAddress() {
            return address;
        }

        public String getBehavior() {
            return behavior;
        }

        public String getBranch() {
            return branch;
        }

        public String getCar_no() {
            return car_no;
        }

        public String getId() {
            return id;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getPrice() {
            return price;
        }

        public String getService_fee() {
            return service_fee;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getTotal() {
            return total;
        }

        public String getZhinajin() {
            return zhinajin;
        }
    }
}
