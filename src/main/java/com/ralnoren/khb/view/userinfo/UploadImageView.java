/*
 * Receives the ImageBean for an uploaded image, or an error message string.
 */
package com.ralnoren.khb.view.userinfo;

import com.ralnoren.khb.bean.common.ImageBean;

public interface UploadImageView extends BaseUserInfoView {
    void onUploadImageSuccess(ImageBean bean);

    void onError(String message);
}
