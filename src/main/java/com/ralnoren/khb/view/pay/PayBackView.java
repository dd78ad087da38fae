/*
 * Delivers a VipPayBackInfo on success, or an error through BasePayView.
 */
package com.ralnoren.khb.view.pay;

import com.ralnoren.khb.bean.pay.VipPayBackInfo;

public interface PayBackView extends BasePayView {
    void onPayBackSuccess(VipPayBackInfo data);
}
