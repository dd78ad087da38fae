/*
 * Delivers H.323 devices wrapped in a ListBean; it declares no onError of its own, so errors use
 * the one from BaseContactView.
 */
package com.ralnoren.khb.view.contact;

import com.ralnoren.khb.bean.common.ListBean;
import com.ralnoren.khb.bean.contact.H323DeviceBean;

public interface GetH3232DeviceListView extends BaseContactView{

    void onGetH323DeviceListBean(ListBean<H323DeviceBean> h323DeviceBeanList);
}
