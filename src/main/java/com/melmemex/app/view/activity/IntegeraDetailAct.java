package com.melmemex.app.view.activity;

/**
 * 积分明细: the points records in JiFenExchangeActivity's tabs (current, income, spent).
 */
public class IntegeraDetailAct extends JiFenExchangeActivity {
}
