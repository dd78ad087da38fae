/*
 * Callback for a successful Alipay prepay request, with errors inherited from BasePayView.
 */
package com.ralnoren.khb.view.pay;

import com.ralnoren.khb.bean.pay.PrePayInfo;

public interface AliPayInfoView extends BasePayView {
    void onAliPayInfoSuccess(PrePayInfo data);
}
