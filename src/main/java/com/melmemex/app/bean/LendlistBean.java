/*
 * Reads a list under data.list whose rows hold due_capital, mobile and rank, all as strings.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class LendlistBean implements Serializable {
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
            private String due_capital;
            private String mobile;
            /**
             * rank is text, so sorting rows by it compares characters: "10" comes before "9"
             * unless parsed to a number first.
             */
            private String rank;

            public String getDue_capital() {
                return due_capital;
            }

            public String getMobile() {
                return mobile;
            }

            public String getRank() {
                return rank;
            }
        }
    }
}
