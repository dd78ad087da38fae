/*
 * Delivers the full contact list as UserBean items, or an error string; onError repeats the
 * signature it inherits.
 */
package com.ralnoren.khb.view.contact;

import com.ralnoren.khb.bean.common.UserBean;

import java.util.List;

public interface GetContactAllListView extends BaseContactView {
    void onGetContactAllListSuccess(List<UserBean> userBeanList);

    void onError(String error);
}
