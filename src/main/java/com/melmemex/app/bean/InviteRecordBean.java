/*
 * Here data is itself a list, each entry naming an invited user by uid, name, mobile and
 * create_time.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class InviteRecordBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String create_time;
        private String mobile;
        private String name;
        /**
         * uid is a string, so ids are compared with equals; every field is null when absent.
         */
        private String uid;

        public String getCreate_time() {
            return create_time;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getUid() {
            return uid;
        }
    }
}
