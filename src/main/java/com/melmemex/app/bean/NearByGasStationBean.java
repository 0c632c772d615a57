/*
 * Holds a list of stations, each with name, address, distance, coordinates, position, price and
 * type, all as String and read through getters only.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class NearByGasStationBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String address;
        /**
         * distance is text, so sorting by it as a string orders "12" before "9".
         */
        private String distance;
        /**
         * lat and lon are text, so a map or distance calculation must parse them:
         * Double.parseDouble("31.2") gives 31.2, while an empty or malformed value throws
         * NumberFormatException.
         */
        private String lat;
        private String lon;
        private String name;
        private String position;
        private String price;
        private String type;

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }

        public String getPrice() {
            return price;
        }

        public String getType() {
            return type;
        }
    }
}
