/*
 * Only the nested ProjectBean carries fields; HomeBean, DataBean and CarouselBean declare none, so
 * reading a reply into them fills nothing. Each project has a title, amounts and rates as strings,
 * and three int counters.
 */
package com.melmemex.app.bean;

import java.io.Serializable;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class HomeBean implements Serializable {

    public static class DataBean implements Serializable {

        public static class CarouselBean implements Serializable {
        }

        public static class ProjectBean implements Serializable {
            private String able;
            private String duration;
            /**
             * is_reappearance, new_preferential and residue are ints, so a missing key reads as 0;
             * able, duration, money_min and user_interest stay as text and need parsing for
             * arithmetic.
             */
            private int is_reappearance;
            private String money_min;
            private int new_preferential;
            private int residue;
            private String title;
            private String user_interest;

            public String getAble() {
                return able;
            }

            public String getDuration() {
                return duration;
            }

            public int getIs_reappearance() {
                return is_reappearance;
            }

            public String getMoney_min() {
                return money_min;
            }

            public int getNew_preferential() {
                return new_preferential;
            }

            public int getResidue() {
                return residue;
            }

            public String getTitle() {
                return title;
            }

            public String getUser_interest() {
                return user_interest;
            }
        }
    }
}
