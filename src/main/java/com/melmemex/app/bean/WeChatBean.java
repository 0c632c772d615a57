/*
 * Holds a reply whose DataBean carries seven text fields, among them appid, noncestr, prepayid,
 * sign and timestamp, read through getters only.
 */
package com.melmemex.app.bean;

import java.io.Serializable;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class WeChatBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String appid;
        private String noncestr;
        /**
         * A Java field cannot be called package, since that is a reserved word.
         */
        private String package_value;
        private String partnerid;
        private String prepayid;
        private String sign;
        /**
         * timestamp is text, not a number, so it can be handed on exactly as received with no
         * conversion changing it.
         */
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackage_value() {
            return package_value;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
