/*
 * Holds a list of repayment entries under one data object, each with orderno, payStatus,
 * real_time, repayment_time, title and value, read through getters only.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class RepaymentBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String orderno;
            private int payStatus;
            /**
             * Both times are long and read as 0 when absent, and payStatus likewise reads as 0.
             */
            private long real_time;
            private long repayment_time;
            private String title;
            /**
             * value is a double, unlike the String amounts in the other types here, so it arrives
             * already numeric. As binary floating point it cannot hold 0.1 exactly, so adding 0.1
             * and 0.2 gives 0.30000000000000004.
             */
            private double value;

            public String getOrderno() {
                return orderno;
            }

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
