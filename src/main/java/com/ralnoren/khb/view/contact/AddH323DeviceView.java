/*
 * Reports adding an H.323 device with a BaseBean; errors arrive through the inherited onError.
 */
package com.ralnoren.khb.view.contact;

import com.ralnoren.khb.base.BaseBean;

public interface AddH323DeviceView extends BaseContactView {

    void onAddH323DeviceSuccess(BaseBean baseBean);
}
