package com.melmemex.app.bean;

import java.io.Serializable;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class CapitalRecordBean implements Serializable {

    public static class DataBean implements Serializable {

        public static class ListBean implements Serializable {
            private String addTime;
            private int type;
            private int value;

            public String getAddTime() {
                return addTime;
            }

            public int getType() {
                return type;
            }

            public int getValue() {
                return value;
            }
        }
    }
}
