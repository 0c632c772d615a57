/*
 * Holds a reply whose data is a bare list of items rather than an object; each item has an int id,
 * a title, a cover and two prices kept as text.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class ShopSelectBean implements Serializable {
    /**
     * Null until parsed; getData returns the list itself, so code that edits it edits this reply.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String cover;
        private String dis_price;
        private int id;
        private String price;
        private String title;

        public String getCover() {
            return cover;
        }

        public String getDis_price() {
            return dis_price;
        }

        public int getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }
    }
}
