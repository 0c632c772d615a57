package com.melmemex.app.bean;

import java.io.Serializable;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class BankCodeBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String refnumber;

        public String getRefnumber() {
            return refnumber;
        }
    }
}
