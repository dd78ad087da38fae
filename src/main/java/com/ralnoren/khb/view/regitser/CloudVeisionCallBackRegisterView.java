package com.ralnoren.khb.view.regitser;

import com.ralnoren.khb.bean.common.CloudVersionBean;

/**
 * Callback for the cloud version and feature switches, fetched after the server is set.
 */
public interface CloudVeisionCallBackRegisterView extends BaseRegisterView {

    void onSuccess(CloudVersionBean cloudVersionBean);

    void onError(String message);
}
