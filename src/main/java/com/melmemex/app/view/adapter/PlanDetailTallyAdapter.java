package com.melmemex.app.view.adapter;

/**
 * The type of HomeOidAdapter's unused tally-adapter field; nothing creates one.
 */
public class PlanDetailTallyAdapter {
}
