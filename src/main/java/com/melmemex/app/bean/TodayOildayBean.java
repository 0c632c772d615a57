package com.melmemex.app.bean;

import java.io.Serializable;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class TodayOildayBean implements Serializable {

    public static class DataBean implements Serializable {
        private String oil_name;
        private String oil_value;

        public String getOil_name() {
            return oil_name;
        }

        public String getOil_value() {
            return oil_value;
        }
    }
}
