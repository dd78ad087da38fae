/*
 * Callbacks the menu buttons fire: MenuDelegate calls them on clicks and BaseKhbActivity
 * implements them.
 */
package com.fenronix.khb.ui.host;

import com.fenronix.khb.ui.host.share.SharePresenter;

public interface KhbMenuController {
    void showExitConfirm();

    void openUserLayout();

    void showMoreLayout();

    void switchCamera();

    void changeCameraEnable();

    void setMuteMicrophone(boolean mute);

    void ShareMenuClick(SharePresenter.ShareBtnType type);

    void showMultiLanguageDialog();

}
