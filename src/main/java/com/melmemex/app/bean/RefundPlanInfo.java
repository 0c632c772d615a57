package com.melmemex.app.bean;

import java.io.Serializable;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class RefundPlanInfo implements Serializable {

    public static class DataBean implements Serializable {

        public static class ListBean implements Serializable {
            private long real_time;
            private String title;
            private String value;

            public long getReal_time() {
                return real_time;
            }

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
