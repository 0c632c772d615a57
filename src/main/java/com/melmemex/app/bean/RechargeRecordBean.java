/*
 * Holds a list of withdrawal records under one data object, each with create_time, money, status
 * and status_text, read through getters only.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class RechargeRecordBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * getWithdrawal returns the stored list itself, or null when the key is absent.
         */
        private List<WithdrawalBean> withdrawal;

        public List<WithdrawalBean> getWithdrawal() {
            return withdrawal;
        }

        public static class WithdrawalBean implements Serializable {
            /**
             * create_time is long and status is int, both 0 when absent, while money stays as
             * text.
             */
            private long create_time;
            private String money;
            private int status;
            private String status_text;

            public long getCreate_time() {
                return create_time;
            }

            public String getMoney() {
                return money;
            }

            public int getStatus() {
                return status;
            }

            public String getStatus_text() {
                return status_text;
            }
        }
    }
}
