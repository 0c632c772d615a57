package com.melmemex.app.bean;

import java.io.Serializable;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class ProductDetailInfo implements Serializable {

    public static class DataBean implements Serializable {

        public static class ImgListBean implements Serializable {
            private String src;

            public String getSrc() {
                return src;
            }
        }
    }
}
