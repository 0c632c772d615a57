/*
 * Holds one user's integral figures, task flags and related text values under a single data
 * object, and app code can only read them through getters because no setter or constructor is
 * shown. The nested DataBean also implements Serializable, because Java serialization of the outer
 * object writes every field it references and would throw NotSerializableException on a member
 * that is not serializable.
 */
package com.melmemex.app.bean;

import java.io.Serializable;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class MyIntegralInfo implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String bind;
        private String car;
        /**
         * integral and the three is_ flags are int, so a key missing from the reply leaves them at
         * 0, and 0 cannot be told apart from an absent value.
         */
        private int integral;
        private int is_car;
        private int is_oil;
        private int is_sign;
        private String oil;
        private String share;
        private String sign;
        private String zhuce;

        public String getBind() {
            return bind;
        }

        public String getCar() {
            return car;
        }

        public int getIntegral() {
            return integral;
        }

        public int getIs_car() {
            return is_car;
        }

        public int getIs_oil() {
            return is_oil;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public String getOil() {
            return oil;
        }

        public String getShare() {
            return share;
        }

        public String getSign() {
            return sign;
        }

        public String getZhuce() {
            return zhuce;
        }
    }
}
