/*
 * Callback for a successful WeChat prepay request, with errors coming through BasePayView.
 */
package com.ralnoren.khb.view.pay;

import com.ralnoren.khb.bean.pay.PrePayInfo;

public interface WeChatPayInfoView extends BasePayView {
    void onWeChatPayInfoSuccess(PrePayInfo data);
}
