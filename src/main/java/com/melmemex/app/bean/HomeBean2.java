/*
 * Models a home-page reply whose data object gathers eleven parts: the ad, ad_activity, banner,
 * msg, oil_index, shop_chao, shop_index, shop_jing and tupiao lists plus the is_ad flag and the
 * oil_meal_name string. Each list is read on its own and may be null or empty independently of the
 * others. AdBean, BannerBean and ShopJingBean share one shape (app_type, id, images, title, type,
 * url), and ShopChaoBean adds a price. ShopIndexBean is the one class with setters, so its entries
 * can also be built or changed in code.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class HomeBean2 implements Serializable {
    /**
     * Null when the reply has no data object, so every read through getData needs a null check
     * first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * A key sent as [] yields an empty list while an omitted key leaves the field null, so
         * callers meet two different empty cases.
         */
        private List<AdBean> ad;
        private List<AdActivityBean> ad_activity;
        private List<BannerBean> banner;
        /**
         * is_ad is an int; an absent key reads as 0, the same as a sent 0.
         */
        private int is_ad;
        private List<MsgBean> msg;
        private List<OilIndexBean> oil_index;
        /**
         * The only plain string in DataBean; null when absent.
         */
        private String oil_meal_name;
        private List<ShopChaoBean> shop_chao;
        private List<ShopIndexBean> shop_index;
        /**
         * shop_chao, shop_index and shop_jing use three different entry classes, so each list
         * needs its own handling.
         */
        private List<ShopJingBean> shop_jing;
        private List<TupiaoBean> tupiao;

        public List<AdBean> getAd() {
            return ad;
        }

        public List<AdActivityBean> getAd_activity() {
            return ad_activity;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public int getIs_ad() {
            return is_ad;
        }

        public List<MsgBean> getMsg() {
            return msg;
        }

        public List<OilIndexBean> getOil_index() {
            return oil_index;
        }

        public String getOil_meal_name() {
            return oil_meal_name;
        }

        public List<ShopChaoBean> getShop_chao() {
            return shop_chao;
        }

        public List<ShopIndexBean> getShop_index() {
            return shop_index;
        }

        public List<ShopJingBean> getShop_jing() {
            return shop_jing;
        }

        public List<TupiaoBean> getTupiao() {
            return tupiao;
        }

        /**
         * Unlike the other link entries this one has no images field; it adds an int oil_count and
         * an update_time string.
         */
        public static class AdActivityBean implements Serializable {
            private int app_type;
            private int id;
            private int oil_count;
            private String title;
            private int type;
            /**
             * update_time stays the raw string from the reply; ordering or formatting needs
             * parsing first.
             */
            private String update_time;
            private String url;

            public int getApp_type() {
                return app_type;
            }

            public int getId() {
                return id;
            }

            public int getOil_count() {
                return oil_count;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Same six fields as BannerBean and ShopJingBean but a distinct class, so an AdBean cannot
         * be used where one of those is expected.
         */
        public static class AdBean implements Serializable {
            /**
             * app_type, id and type are ints and read as 0 when missing.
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
         * Identical fields to AdBean, kept as its own class; app_type and type are separate ints
         * with no meaning given here.
         */
        public static class BannerBean implements Serializable {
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
         * Wraps one string; the msg list holds one such text per entry.
         */
        public static class MsgBean implements Serializable {
            private String msg;

            public String getMsg() {
                return msg;
            }
        }

        /**
         * Prices, sale, save_money and tag are all strings, so any sum or comparison needs
         * parsing; num is the only int and reads as 0 when absent.
         */
        public static class OilIndexBean implements Serializable {
            private String dis_price;
            private int num;
            private String pic;
            private String price;
            private String sale;
            private String save_money;
            private String tag;

            public String getDis_price() {
                return dis_price;
            }

            public int getNum() {
                return num;
            }

            public String getPic() {
                return pic;
            }

            public String getPrice() {
                return price;
            }

            public String getSale() {
                return sale;
            }

            public String getSave_money() {
                return save_money;
            }

            public String getTag() {
                return tag;
            }
        }

        /**
         * Matches BannerBean's fields plus a price string.
         */
        public static class ShopChaoBean implements Serializable {
            private int app_type;
            private int id;
            private String images;
            /**
             * price is text, unlike the int id beside it.
             */
            private String price;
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

            public String getPrice() {
                return price;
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
         * Product entry with id as an int and every price, monthly and sold_num field as text.
         */
        public static class ShopIndexBean implements Serializable {
            private String cover;
            private String dis_price;
            private int id;
            private String monthly;
            private String price;
            private String sold_num;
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

            public String getSold_num() {
                return sold_num;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Setters cover every field except sold_num, so code that builds an entry by hand
             * leaves sold_num null.
             */
            public void setCover(String cover) {
                this.cover = cover;
            }

            /**
             * Each setter simply replaces the field; nothing checks the value, so a non-numeric
             * price string is stored as given.
             */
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
         * Same shape as AdBean and BannerBean.
         */
        public static class ShopJingBean implements Serializable {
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
         * Holds a name, a pic string and an int type that reads as 0 when absent.
         */
        public static class TupiaoBean implements Serializable {
            private String name;
            private String pic;
            private int type;

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public int getType() {
                return type;
            }
        }
    }
}
