/*
 * Mirrors one server reply as a tree of plain holders: the outer object wraps a single DataBean,
 * and DataBean holds nine lists, one per key. Every field is private and nearly every type offers
 * only getters, so values arrive when the reply is parsed into the fields and readers just walk
 * the tree. Each class is Serializable, so the whole reply or any item can go into an Intent or
 * Bundle, which needs every nested type to be Serializable as well.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class ShopCarBean implements Serializable {
    /**
     * Starts null and has no setter, so it holds a value only once a reply has been parsed into
     * it; callers should check it before reading any list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Groups the reply's lists; each getter hands back the stored list itself, not a copy, so a
     * caller that changes a list changes this object too.
     */
    public static class DataBean implements Serializable {
        /**
         * Banner entries carry an image, a title, a url, an id and two int codes; the banner_suv
         * and banner_yue lists keep only an image per entry.
         */
        private List<BannerBean> banner;
        private List<BannerSuvBean> banner_suv;
        /**
         * Unlike most lists here these hold bare strings, so each entry is a value on its own with
         * no id or image beside it; pro_money is the same.
         */
        private List<String> banner_wen;
        private List<BannerYueBean> banner_yue;
        /**
         * Each entry has an int id, a name and a pics string.
         */
        private List<ProClassBean> pro_class;
        private List<String> pro_money;
        /**
         * The three shop_ lists share cover, dis_price, id, monthly and title; only shop_index
         * entries also carry price and can be changed through setters.
         */
        private List<ShopIndexBean> shop_index;
        private List<ShopSuvBean> shop_suv;
        private List<ShopYueBean> shop_yue;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<BannerSuvBean> getBanner_suv() {
            return banner_suv;
        }

        public List<String> getBanner_wen() {
            return banner_wen;
        }

        public List<BannerYueBean> getBanner_yue() {
            return banner_yue;
        }

        public List<ProClassBean> getPro_class() {
            return pro_class;
        }

        public List<String> getPro_money() {
            return pro_money;
        }

        public List<ShopIndexBean> getShop_index() {
            return shop_index;
        }

        public List<ShopSuvBean> getShop_suv() {
            return shop_suv;
        }

        public List<ShopYueBean> getShop_yue() {
            return shop_yue;
        }

        public static class BannerBean implements Serializable {
            /**
             * app_type and type are two separate int codes with no range kept here, so a reader
             * must cope with values it does not know; both read 0 when never set.
             */
            private int app_type;
            private int id;
            private String images;
            private String title;
            private int type;
            private String url;

            public int getApp_type() {
                return app_type;
            }

            public int getId() {
                return id;
            }

            public String getImages() {
                return images;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Holds only an image string; BannerYueBean has the same shape but is a separate class, so
         * the two lists cannot hold each other's items.
         */
        public static class BannerSuvBean implements Serializable {
            private String images;

            public String getImages() {
                return images;
            }
        }

        public static class BannerWenBean implements Serializable {
        }

        public static class BannerYueBean implements Serializable {
            private String images;

            public String getImages() {
                return images;
            }
        }

        public static class ProClassBean implements Serializable {
            private int id;
            private String name;
            private String pics;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPics() {
                return pics;
            }
        }

        public static class ProMoneyBean implements Serializable {
        }

        /**
         * The only item type here with setters, so code can build or edit one by hand as well as
         * read it from the reply; id is an int and reads 0 when never set.
         */
        public static class ShopIndexBean implements Serializable {
            private String cover;
            /**
             * Both prices are text, not numbers: a caller must parse them before comparing or
             * adding, and gets null if the value was never set.
             */
            private String dis_price;
            private int id;
            private String monthly;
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

            public String getMonthly() {
                return monthly;
            }

            public String getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setDis_price(String dis_price) {
                this.dis_price = dis_price;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMonthly(String monthly) {
                this.monthly = monthly;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Has the same fields as BannerBean except images.
         */
        public static class ShopJingBean implements Serializable {
            private int app_type;
            private int id;
            private String title;
            private int type;
            private String url;

            public int getApp_type() {
                return app_type;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Like ShopIndexBean without price and without setters; ShopYueBean below has exactly the
         * same shape.
         */
        public static class ShopSuvBean implements Serializable {
            private String cover;
            private String dis_price;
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

        /**
         * A read-only copy of ShopSuvBean's shape, kept as its own type so the shop_yue list is
         * typed apart from shop_suv.
         */
        public static class ShopYueBean implements Serializable {
            private String cover;
            private String dis_price;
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
    }
}
