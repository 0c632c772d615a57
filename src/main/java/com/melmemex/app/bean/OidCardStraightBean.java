/*
 * Holds the data for a fuel card screen under one data object: a coupon count, integral, the
 * user's member_oil cards and the oil price options. MemberOilBean has the same fields as
 * MyPersonalInfo's FuelcardBean but is a separate type, so a card cannot pass between the two
 * without copying. Every nested class implements Serializable so the whole tree can go through
 * Java serialization.
 */
package com.melmemex.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON reply read by the app (fields named as the server sends them).
 */
public class OidCardStraightBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * coupon is int here but String in MyPersonalInfo and PhoneRechargeListBean, so values
         * moved between them need conversion.
         */
        private int coupon;
        private String integral;
        private List<MemberOilBean> member_oil;
        private List<OilBean> oil;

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

        public static class MemberOilBean implements Serializable {
            private String cardno;
            private String id;
            private String name;
            private String pic;
            private int type;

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

            public int getType() {
                return type;
            }
        }

        public static class OilBean implements Serializable {
            private String dis_price;
            /**
             * The two item ids are int while both prices are String, so an absent id reads as 0
             * and an absent price as null.
             */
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
    }
}
