package com.melmemex.app.view.activity;

/**
 * 违章详情: the violations of one car ("carId" extra), as MyTrafficVQueryOrdeListrAct lists them.
 */
public class CarInquiryDetailAct extends MyTrafficVQueryOrdeListrAct {
    @Override
    protected String carId() {
        return getIntent().getStringExtra("carId");
    }

    @Override
    protected String title() {
        return "违章详情";
    }
}
