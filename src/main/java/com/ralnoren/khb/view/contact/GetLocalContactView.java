/*
 * Delivers local contacts as a LocalContactListBean; errors arrive through the inherited onError.
 */
package com.ralnoren.khb.view.contact;

import com.ralnoren.khb.bean.contact.LocalContactListBean;

public interface GetLocalContactView extends BaseContactView {

    void onGetLocalContactSuccess(LocalContactListBean localContactListBean);
}
