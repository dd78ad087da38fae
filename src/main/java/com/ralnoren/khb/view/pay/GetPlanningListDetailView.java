/*
 * Receives a planning list detail on success, or an error through BasePayView.
 */
package com.ralnoren.khb.view.pay;

import com.ralnoren.khb.bean.pay.BasePlanListDetail;

public interface GetPlanningListDetailView extends BasePayView {
    void onSuccess(BasePlanListDetail data);
}
