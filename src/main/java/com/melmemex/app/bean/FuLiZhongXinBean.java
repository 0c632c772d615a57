package com.melmemex.app.bean;

import java.io.Serializable;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class FuLiZhongXinBean implements Serializable {

    public static class DataBean implements Serializable {

        public static class ListBean implements Serializable {
            private int state;
            private String sub_title;
            private String title;

            public int getState() {
                return state;
            }

            public String getSub_title() {
                return sub_title;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
