/*
 * Lists cars directly under data, each with car_number, region, classno, engineno and the
 * wz_count, wz_fen and wz_money totals, all as strings.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class MyCarListBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String car_number;
        private String classno;
        private String create_time;
        private String engineno;
        /**
         * id is a string, not an int as in some other beans, so it is compared with equals.
         */
        private String id;
        private String region;
        /**
         * wz_count, wz_fen and wz_money arrive as text; summing them across cars needs parsing,
         * and any missing key gives null.
         */
        private String wz_count;
        private String wz_fen;
        private String wz_money;

        public String getCar_number() {
            return car_number;
        }

        public String getClassno() {
            return classno;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getEngineno() {
            return engineno;
        }

        public String getId() {
            return id;
        }

        public String getRegion() {
            return region;
        }

        public String getWz_count() {
            return wz_count;
        }

        public String getWz_fen() {
            return wz_fen;
        }

        public String getWz_money() {
            return wz_money;
        }
    }
}
