/*
 * Describes a list of dated records under data.list, each with an int type and a double value.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class CapitalRecordBean implements Serializable {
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
            private String addTime;
            /**
             * type and value are primitives, so a missing key reads as 0 and 0.0 rather than null;
             * value keeps fractions such as 12.5.
             */
            private int type;
            private double value;

            public String getAddTime() {
                return addTime;
            }

            public int getType() {
                return type;
            }

            public double getValue() {
                return value;
            }
        }
    }
}
