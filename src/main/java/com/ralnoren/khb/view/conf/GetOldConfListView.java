/*
 * Delivers a List of ConfBean through onSuccess, or an error string through onError.
 */
package com.ralnoren.khb.view.conf;

import com.ralnoren.khb.bean.common.ConfBean;

import java.util.List;

public interface GetOldConfListView extends BaseConfView {

    void onSuccess(List<ConfBean> confBeanList);

    void onError(String error);
}
