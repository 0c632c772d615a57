/*
 * Holds a list of banks under data.list, each with bank_name, per_day and per_transaction kept as
 * strings.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class BankListBean implements Serializable {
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
            private String bank_name;
            /**
             * Both limits arrive as text, so any arithmetic on them needs parsing first, and a
             * missing key leaves null.
             */
            private String per_day;
            private String per_transaction;

            public String getBank_name() {
                return bank_name;
            }

            public String getPer_day() {
                return per_day;
            }

            public String getPer_transaction() {
                return per_transaction;
            }
        }
    }
}
