package com.melmemex.app.bean;

import java.io.Serializable;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class RepaymentBean implements Serializable {

    public static class DataBean implements Serializable {

        public static class ListBean implements Serializable {
            private int payStatus;
            private long real_time;
            private long repayment_time;
            private String title;
            private double value;

            public int getPayStatus() {
                return payStatus;
            }

            public long getReal_time() {
                return real_time;
            }

            public long getRepayment_time() {
                return repayment_time;
            }

            public String getTitle() {
                return title;
            }

            public double getValue() {
                return value;
            }
        }
    }
}
