/*
 * Shows a fuel card passed whole in the "oidlist" extra: its name, number, a brand label and its
 * picture. Nothing is fetched from the server.
 */
package com.melmemex.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmemex.app.GlideApp;
import com.melmemex.app.R;
import com.melmemex.app.bean.MyPersonalInfo;
import com.melmemex.app.framework.activity.ActivityUtils;

/**
 * 油卡详情: the card in the "oidlist" extra.
 */
public class OilCardDetailAct extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_card_detail);
        ((TextView) findViewById(R.id.title_name)).setText("油卡详情");
        // The card object is read once here and is the screen's only data; the extra must hold a
        // FuelcardBean for the cast to succeed.
        MyPersonalInfo.DataBean.FuelcardBean card = (MyPersonalInfo.DataBean.FuelcardBean) getIntent().getSerializableExtra("oidlist");
        ((TextView) findViewById(R.id.card_name)).setText(card.getName());
        ((TextView) findViewById(R.id.card_num)).setText(card.getCardno());
        ((TextView) findViewById(R.id.card_type)).setText(card.getType() == 2 ? "中国石油" : "中国石化");
        // The brand label above shows one text for type 2 and the other for any other value. Glide
        // loads the picture asynchronously and shows the bundled shiyou2 image if the load fails.
        GlideApp.with(this).load(card.getPic()).error(R.mipmap.shiyou2).into((ImageView) findViewById(R.id.card_img));
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(OilCardDetailAct.this);
            }
        });
    }
}
