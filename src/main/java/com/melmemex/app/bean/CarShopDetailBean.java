/*
 * Describes one product detail reply: data holds the product itself, a list of spec options, a
 * list of enquiry contacts and service as a plain list of strings. Each spec row carries its own
 * price and a product_id that ties it to a product. PicsBean and ServiceBean declare no fields,
 * and the pics and service lists hold strings rather than those types.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class CarShopDetailBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Each contact is a name and phone pair.
         */
        private List<EnquiryBean> enquiry;
        private ProductBean product;
        /**
         * Plain strings, so each entry is used as text with no nested fields.
         */
        private List<String> service;
        private List<SpecBean> spec;

        public List<EnquiryBean> getEnquiry() {
            return enquiry;
        }

        public ProductBean getProduct() {
            return product;
        }

        public List<String> getService() {
            return service;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }

        public static class EnquiryBean implements Serializable {
            private String name;
            private String phone;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }

        public static class ProductBean implements Serializable {
            private String description;
            private String dis_price;
            private String id;
            /**
             * mold_type is the only int in the product; a missing key reads as 0.
             */
            private int mold_type;
            private String month;
            private String monthly;
            /**
             * Each picture is one string entry; an empty list means no pictures, and the field is
             * null when the key is absent.
             */
            private List<String> pics;
            private String price;
            private String title;

            public String getDescription() {
                return description;
            }

            public String getDis_price() {
                return dis_price;
            }

            public String getId() {
                return id;
            }

            public int getMold_type() {
                return mold_type;
            }

            public String getMonth() {
                return month;
            }

            public String getMonthly() {
                return monthly;
            }

            public List<String> getPics() {
                return pics;
            }

            public String getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }

            public static class PicsBean implements Serializable {
            }
        }

        public static class ServiceBean implements Serializable {
        }

        /**
         * One selectable option: key and key_name identify it, price is its own price as text, and
         * product_id ties it to a product.
         */
        public static class SpecBean implements Serializable {
            private String key;
            private String key_name;
            private String price;
            private String product_id;

            public String getKey() {
                return key;
            }

            public String getKey_name() {
                return key_name;
            }

            public String getPrice() {
                return price;
            }

            public String getProduct_id() {
                return product_id;
            }
        }
    }
}
