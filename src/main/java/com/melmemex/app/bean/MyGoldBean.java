/*
 * Carries a top-level rx_gold string next to a list of rows, each with its own rx_gold, interest
 * and type.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class MyGoldBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;
        /**
         * This rx_gold belongs to DataBean and is separate from the rx_gold in each ListBean row;
         * nothing here links the two.
         */
        private String rx_gold;

        public List<ListBean> getList() {
            return list;
        }

        public String getRx_gold() {
            return rx_gold;
        }

        public static class ListBean implements Serializable {
            private String interest;
            private String rx_gold;
            private String type;

            public String getInterest() {
                return interest;
            }

            public String getRx_gold() {
                return rx_gold;
            }

            public String getType() {
                return type;
            }
        }
    }
}
