/*
 * Holds a reply with an int seconds value and a startup list whose entries have the same six
 * fields as ShopCarBean's BannerBean: two int codes, an id, images, a title and a url.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class StartAppBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Reads 0 when the field was never filled, which a reader cannot tell apart from a real
         * zero.
         */
        private int seconds;
        private List<StartupBean> startup;

        public int getSeconds() {
            return seconds;
        }

        public List<StartupBean> getStartup() {
            return startup;
        }

        /**
         * Read-only and Serializable like the rest, so a single entry can be handed to another
         * screen in an Intent.
         */
        public static class StartupBean implements Serializable {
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
    }
}
