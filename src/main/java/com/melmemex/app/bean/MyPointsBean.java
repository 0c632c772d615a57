/*
 * Holds a points balance and a list of reward entries under one data object, read through getters
 * only.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class MyPointsBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The balance is int, but each RewardBean.integral is a String, so summing entries to
         * compare with the balance needs parsing first; for example, the text "10" must become 10.
         */
        private int integral;
        /**
         * getReward returns the stored list itself, or null when the key is absent.
         */
        private List<RewardBean> reward;

        public int getIntegral() {
            return integral;
        }

        public List<RewardBean> getReward() {
            return reward;
        }

        public static class RewardBean implements Serializable {
            private String create_time;
            private String integral;
            private String title;

            public String getCreate_time() {
                return create_time;
            }

            public String getIntegral() {
                return integral;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
