/*
 * Wraps two lists under data: pro entries with id, title, cover and price strings, and shop_shang
 * entries that carry only an images string. The two lists are read independently, and either may
 * be null if the reply omits it.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class CarListBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ProBean> pro;
        private List<ShopShangBean> shop_shang;

        public List<ProBean> getPro() {
            return pro;
        }

        public List<ShopShangBean> getShop_shang() {
            return shop_shang;
        }

        public static class ProBean implements Serializable {
            private String cover;
            private String dis_price;
            /**
             * id is an int while the other fields are strings; an absent id reads as 0.
             */
            private int id;
            private String monthly;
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

            public String getMonthly() {
                return monthly;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class ShopShangBean implements Serializable {
            /**
             * images is one string, not a list.
             */
            private String images;

            public String getImages() {
                return images;
            }
        }
    }
}
