/*
 * Holds a reply whose DataBean pairs one product, with a price, a stock count and a list of keys,
 * with spacRes, a list of named groups whose items each carry an int id and a text label.
 * Everything is read-only and Serializable, so the reply can travel inside an Intent.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class ShopDetailSpecBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private ProductBean product;
        private List<SpacResBean> spacRes;

        public ProductBean getProduct() {
            return product;
        }

        public List<SpacResBean> getSpacRes() {
            return spacRes;
        }

        public static class ProductBean implements Serializable {
            /**
             * key is a list of strings, not a single value; price and store_count are text too, so
             * the stock count must be parsed before any numeric check.
             */
            private List<String> key;
            private String price;
            private String store_count;

            public List<String> getKey() {
                return key;
            }

            public String getPrice() {
                return price;
            }

            public String getStore_count() {
                return store_count;
            }
        }

        /**
         * One group: list_name heads it and list_item holds its entries, each an id with a label;
         * both lists are returned as stored, not copied.
         */
        public static class SpacResBean implements Serializable {
            private List<ListItemBean> list_item;
            private String list_name;

            public List<ListItemBean> getList_item() {
                return list_item;
            }

            public String getList_name() {
                return list_name;
            }

            public static class ListItemBean implements Serializable {
                private int id;
                private String item;

                public int getId() {
                    return id;
                }

                public String getItem() {
                    return item;
                }
            }
        }
    }
}
