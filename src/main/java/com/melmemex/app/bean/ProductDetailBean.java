/*
 * Holds one product's cover, dis_price, price, sold_num, title and a pics list under one data
 * object, read through getters only.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class ProductDetailBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String cover;
        private String dis_price;
        /**
         * pics is a list of plain strings, so each entry is read directly as text with no nested
         * object, and the list is null if the key is absent.
         */
        private List<String> pics;
        private String price;
        private String sold_num;
        private String title;

        public String getCover() {
            return cover;
        }

        public String getDis_price() {
            return dis_price;
        }

        public List<String> getPics() {
            return pics;
        }

        public String getPrice() {
            return price;
        }

        public String getSold_num() {
            return sold_num;
        }

        public String getTitle() {
            return title;
        }

        public static class PicsBean implements Serializable {
        }
    }
}
