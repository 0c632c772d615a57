/*
 * Holds rows under data.list with title, state, inv_total, accrual, user_interest and add_time,
 * every one a string.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class MyDepositsHistorytBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String accrual;
            private String add_time;
            /**
             * inv_total, accrual and user_interest are text; arithmetic such as adding accrual to
             * inv_total must parse both first, or "100" + "5" becomes "1005".
             */
            private String inv_total;
            /**
             * state is a string, so any check compares text, for example "1".equals(state), not 1
             * == state.
             */
            private String state;
            private String title;
            private String user_interest;

            public String getAccrual() {
                return accrual;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getInv_total() {
                return inv_total;
            }

            public String getState() {
                return state;
            }

            public String getTitle() {
                return title;
            }

            public String getUser_interest() {
                return user_interest;
            }
        }
    }
}
