/*
 * Holds the data for a phone recharge screen under one data object: coupon, integral, phone,
 * phone_query, and the lists phone_team, plan and recharge. Each list getter returns the stored
 * reference, which is null when the key is absent. Only PlanBean has setters, so app code can
 * change or build plan entries after the reply is read, while the other entries stay as received.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class PhoneRechargeListBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String coupon;
        private String integral;
        private String phone;
        private String phone_query;
        private List<PhoneTeamBean> phone_team;
        private List<PlanBean> plan;
        private List<RechargeBean> recharge;

        public String getCoupon() {
            return coupon;
        }

        public String getIntegral() {
            return integral;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhone_query() {
            return phone_query;
        }

        public List<PhoneTeamBean> getPhone_team() {
            return phone_team;
        }

        public List<PlanBean> getPlan() {
            return plan;
        }

        public List<RechargeBean> getRecharge() {
            return recharge;
        }

        public static class PhoneTeamBean implements Serializable {
            /**
             * num is int and sale is text, so num reads as 0 when absent.
             */
            private int num;
            private String sale;

            public int getNum() {
                return num;
            }

            public String getSale() {
                return sale;
            }
        }

        public static class PlanBean implements Serializable {
            private String no;
            private String price;
            private String time;

            public String getNo() {
                return no;
            }

            public String getPrice() {
                return price;
            }

            public String getTime() {
                return time;
            }

            /**
             * These setters store values unchecked: setting price to "" keeps an empty string that
             * a later Double.parseDouble would reject with NumberFormatException.
             */
            public void setNo(String no) {
                this.no = no;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        public static class RechargeBean implements Serializable {
            /**
             * dis_price and price are both String, so comparing them needs parsing, because as
             * text "9.5" sorts after "10".
             */
            private String dis_price;
            private String price;

            public String getDis_price() {
                return dis_price;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
