package com.melmemex.app.bean;

import java.io.Serializable;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class MyNewBean implements Serializable {

    public static class DataBean implements Serializable {

        public static class ListBean implements Serializable {
        }
    }
}
