/*
 * Delivers conferences as a List of ConfBean on success, or an error string; onError is the same
 * method inherited from BaseConfView.
 */
package com.ralnoren.khb.view.conf;

import com.ralnoren.khb.bean.common.ConfBean;

import java.util.List;

public interface GetConfListView extends BaseConfView {

    void onGetConfListSuccess(List<ConfBean> confListBeanList);

    void onError(String error);
}
