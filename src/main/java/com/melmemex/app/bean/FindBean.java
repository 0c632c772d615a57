/*
 * Carries a list of news items under data.news, each with id, title, pic and create_time, all as
 * strings.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class FindBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<NewsBean> news;

        public List<NewsBean> getNews() {
            return news;
        }

        public static class NewsBean implements Serializable {
            /**
             * create_time is kept as text exactly as sent; any date handling must parse it.
             */
            private String create_time;
            /**
             * id is a string, so comparing ids needs equals rather than ==.
             */
            private String id;
            private String pic;
            private String title;

            public String getCreate_time() {
                return create_time;
            }

            public String getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
