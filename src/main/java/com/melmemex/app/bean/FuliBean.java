/*
 * Groups four independent lists under data: activity entries, two banner lists and video entries.
 * banner and fuli_banner use separate classes with identical fields (app_type, id, images, title,
 * type, url), so code written for one needs a copy or a conversion to handle the other. Video
 * entries keep every value, including id, price and integral, as strings, while the banner classes
 * use ints for app_type, id and type.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class FuliBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ActivityBean> activity;
        private List<BannerBean> banner;
        private List<FuliBannerBean> fuli_banner;
        private List<VideoBean> video;

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<FuliBannerBean> getFuli_banner() {
            return fuli_banner;
        }

        public List<VideoBean> getVideo() {
            return video;
        }

        /**
         * An activity entry is just an images string, a title and a url.
         */
        public static class ActivityBean implements Serializable {
            private String images;
            private String title;
            private String url;

            public String getImages() {
                return images;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class BannerBean implements Serializable {
            /**
             * app_type, id and type are ints, so a missing key reads as 0, which callers cannot
             * tell apart from a real 0.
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

        public static class FuliBannerBean implements Serializable {
            /**
             * Same shape as BannerBean but a separate type; a FuliBannerBean cannot be passed
             * where a BannerBean is expected.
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

        public static class VideoBean implements Serializable {
            private String id;
            private String images;
            /**
             * integral and price are text, null when absent; comparing or summing them needs
             * parsing first.
             */
            private String integral;
            private String price;
            private String title;
            /**
             * type is a string here, unlike the int type in the banner classes, so it is compared
             * as text.
             */
            private String type;

            public String getId() {
                return id;
            }

            public String getImages() {
                return images;
            }

            public String getIntegral() {
                return integral;
            }

            public String getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }
        }
    }
}
