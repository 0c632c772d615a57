/*
 * Menu screen listing order categories. Each row opens an order-list screen through
 * ActivityUtils.push with a "title" extra, and the two oil card rows also pass an "orderType" of 1
 * or 3 to the same MyOilCardOrderListAct. The back row closes this screen.
 */
package com.melmemex.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmemex.app.R;
import com.melmemex.app.framework.activity.ActivityUtils;

public class RechargeOrderListActivity extends AppCompatActivity {


    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.oid_recharge_view)
    RelativeLayout oidRechargeView;
    @BindView(R.id.oid_get_view)
    RelativeLayout oidGetView;
    @BindView(R.id.phone_recharge_view)
    RelativeLayout phoneRechargeView;
    @BindView(R.id.weizhang_view)
    RelativeLayout weizhangView;
    @BindView(R.id.video_rech_view)
    RelativeLayout videoRechView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_order_list);
        // Binding has to follow setContentView because it looks views up in the inflated layout;
        // titleName is null until this runs.
        ButterKnife.bind(this);
        titleName.setText("选择订单类型");
    }

    /**
     * All six ids route here, and the binding class attaches a listener to each; the switch then
     * branches on the clicked view's id.
     */
    @OnClick({R.id.ic_back, R.id.oid_recharge_view, R.id.oid_get_view, R.id.phone_recharge_view, R.id.weizhang_view,R.id.video_rech_view})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            // Both oil card rows open MyOilCardOrderListAct and differ only in orderType and
            // title: 1 for this row and 3 for the next.
            case R.id.oid_recharge_view:
                intent = new Intent();
                intent.putExtra("orderType", 1);
                intent.putExtra("title", "油卡充值订单");
                ActivityUtils.push(this, MyOilCardOrderListAct.class, intent);
                break;
            case R.id.oid_get_view:
                intent = new Intent();
                intent.putExtra("orderType", 3);
                intent.putExtra("title", "油卡领取订单");
                ActivityUtils.push(this, MyOilCardOrderListAct.class, intent);

                break;
            // The phone, violation-query and video rows pass only a title, with no orderType.
            case R.id.phone_recharge_view:
                intent = new Intent();
                intent.putExtra("title", "手机充值订单");
                ActivityUtils.push(this, MyPhoneOrderListAct.class, intent);
                break;
            case R.id.weizhang_view:
                intent = new Intent();
                intent.putExtra("title", "违章查询订单");
                ActivityUtils.push(this, MyTrafficVQueryOrdeListrAct.class, intent);
                break;

            case R.id.video_rech_view:
                intent = new Intent();
                intent.putExtra("title", "视频充值订单");
                ActivityUtils.push(this, MyVdieoRechOrderListAct.class, intent);
                break;
        }
    }
}
