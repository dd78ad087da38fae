/*
 * Receives the BaseBean reply to a company name update, or an error message string.
 */
package com.ralnoren.khb.view.userinfo;

import com.ralnoren.khb.base.BaseBean;

public interface UpdateCompanyNameView extends BaseUserInfoView {
    void UpdateCompanyNameSuccess(BaseBean bean);


    void onError(String message);
}
