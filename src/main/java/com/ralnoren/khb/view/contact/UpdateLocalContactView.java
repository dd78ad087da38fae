/*
 * Reports a local contact update with a BaseBean; errors use the inherited onError.
 */
package com.ralnoren.khb.view.contact;

import com.ralnoren.khb.base.BaseBean;

public interface UpdateLocalContactView extends BaseContactView {

    void onUpdateLocalContactSuccess(BaseBean baseBean);
}
