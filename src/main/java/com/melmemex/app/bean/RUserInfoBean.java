/*
 * Holds the login reply with the user's uid, mobile, token and two int flags. It does not
 * implement Serializable, so it cannot go through Java serialization the way the other reply types
 * can.
 */
package com.melmemex.app.bean;

/**
 * The login reply: code 1 with the user in data.
 */
public class RUserInfoBean {
    /**
     * code and str have no getters, so toString is their only reader.
     */
    private int code;
    private String str;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String uid;
        private String mobile;
        private String token;
        private int is_bank;
        private int is_open;

        public String getUid() {
            return uid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getToken() {
            return token;
        }

        public int getIs_bank() {
            return is_bank;
        }

        public int getIs_open() {
            return is_open;
        }
    }

    @Override
    public String toString() {
        // Prints only code, str and uid, so mobile, token and the flags never appear in the text,
        // and a null data prints uid=null instead of throwing, for example RUserInfoBean{code=1,
        // str=ok, uid=null}.
        return "RUserInfoBean{code=" + code + ", str=" + str + ", uid=" + (data == null ? null : data.uid) + "}";
    }
}
