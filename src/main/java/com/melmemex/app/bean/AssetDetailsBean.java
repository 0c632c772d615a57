package com.melmemex.app.bean;

import java.io.Serializable;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class AssetDetailsBean implements Serializable {

    public static class DataBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }
    }
}
