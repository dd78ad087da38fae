/*
 * Shows the payment order screen by inflating its layout; it holds no other logic or state.
 */
package com.ralnoren.khb.ui.setting.item.plan;

import android.os.Bundle;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;

/**
 *
 * 支付订单页签
 * */
public class PlanOrderDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_order_detail);
    }
}
