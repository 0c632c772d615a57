/*
 * Holds a list of bank entries under one data object, each with bankCardNo, bankCode and two
 * limits, read through getters only.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class RechargeBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<BanksBean> banks;

        public List<BanksBean> getBanks() {
            return banks;
        }

        public static class BanksBean implements Serializable {
            private String bankCardNo;
            private String bankCode;
            /**
             * dailyLimit and everyLimit are text, so checking an amount against them needs
             * parsing, and an empty value makes Double.parseDouble throw NumberFormatException.
             */
            private String dailyLimit;
            private String everyLimit;

            public String getBankCardNo() {
                return bankCardNo;
            }

            public String getBankCode() {
                return bankCode;
            }

            public String getDailyLimit() {
                return dailyLimit;
            }

            public String getEveryLimit() {
                return everyLimit;
            }
        }
    }
}
