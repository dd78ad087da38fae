/*
 * Receives a fetched plan order detail, or an error message through BasePayView.
 */
package com.ralnoren.khb.view.pay;

import com.ralnoren.khb.bean.pay.PlanOrderDetail;

public interface GetPlanOrderDetailView extends BasePayView {
    void onSuccess(PlanOrderDetail data);
}
