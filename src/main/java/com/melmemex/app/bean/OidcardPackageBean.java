/*
 * Holds the data for a fuel card package screen under one data object: coupon, integral,
 * member_oil cards, oil price options, oil_meal entries and a plan list. Its shape extends
 * OidCardStraightBean with oil_meal and plan, but all nested classes are its own, so objects from
 * the two types are not interchangeable. Each getter returns the stored reference, and list fields
 * are null when the server omits them.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class OidcardPackageBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int coupon;
        private String integral;
        private List<MemberOilBean> member_oil;
        private List<OilBean> oil;
        private List<OilMealBean> oil_meal;
        private List<PlanBean> plan;

        public int getCoupon() {
            return coupon;
        }

        public String getIntegral() {
            return integral;
        }

        public List<MemberOilBean> getMember_oil() {
            return member_oil;
        }

        public List<OilBean> getOil() {
            return oil;
        }

        public List<OilMealBean> getOil_meal() {
            return oil_meal;
        }

        public List<PlanBean> getPlan() {
            return plan;
        }

        /**
         * Unlike the MemberOilBean in OidCardStraightBean, this one has no type field, so it has
         * nowhere to store a type value from the reply.
         */
        public static class MemberOilBean implements Serializable {
            private String cardno;
            private String id;
            private String name;
            private String pic;

            public String getCardno() {
                return cardno;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }
        }

        /**
         * Same fields as OidCardStraightBean.OilBean, with int item ids that read as 0 when
         * absent.
         */
        public static class OilBean implements Serializable {
            private String dis_price;
            private int oil_item_id;
            private String price;
            private int zsy_oil_item_id;

            public String getDis_price() {
                return dis_price;
            }

            public int getOil_item_id() {
                return oil_item_id;
            }

            public String getPrice() {
                return price;
            }

            public int getZsy_oil_item_id() {
                return zsy_oil_item_id;
            }
        }

        /**
         * num is int while dis_sale and tag are text, so num reads as 0 when the key is missing.
         */
        public static class OilMealBean implements Serializable {
            private String dis_sale;
            private String id;
            private int num;
            private String tag;

            public String getDis_sale() {
                return dis_sale;
            }

            public String getId() {
                return id;
            }

            public int getNum() {
                return num;
            }

            public String getTag() {
                return tag;
            }
        }

        /**
         * Same shape as PhoneRechargeListBean.PlanBean but without setters, so these entries can
         * only be filled from the reply.
         */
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
        }
    }
}
