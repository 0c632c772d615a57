/*
 * Holds one user's profile summary, meaning coupon, integral, kefu_phone, mobile and a list of
 * FuelcardBean cards, under a single data object. Every nested level implements Serializable
 * because Java serialization walks the fuelcard list and would throw NotSerializableException on
 * any element that is not serializable.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class MyPersonalInfo implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String coupon;
        private List<FuelcardBean> fuelcard;
        /**
         * integral is a String here while MyIntegralInfo and MyPointsBean hold it as int, so code
         * that moves the value between them must parse it.
         */
        private String integral;
        private String kefu_phone;
        private String mobile;

        public String getCoupon() {
            return coupon;
        }

        public List<FuelcardBean> getFuelcard() {
            return fuelcard;
        }

        public String getIntegral() {
            return integral;
        }

        public String getKefu_phone() {
            return kefu_phone;
        }

        public String getMobile() {
            return mobile;
        }

        public static class FuelcardBean implements Serializable {
            private String cardno;
            private String id;
            private String name;
            private String pic;
            /**
             * type is int, so a card without it reads as 0.
             */
            private int type;

            public String getCardno() {
                return cardno;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public int getType() {
                return type;
            }
        }
    }
}
