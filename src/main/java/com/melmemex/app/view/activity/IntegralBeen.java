package com.melmemex.app.view.activity;

/**
 * The points ratio reply PayAct reads: use_integral is the percentage of a price that points may
 * pay.
 */
public class IntegralBeen {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String use_integral;

        public String getUse_integral() {
            return use_integral;
        }
    }
}
