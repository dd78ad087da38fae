/*
 * Chooses the share button state from the Holder's flags in priority order: a pending approval
 * first, then active sharing split by whether this device shares, and otherwise the normal state.
 */
package com.fenronix.khb.ui.host.share;

import com.fenronix.khb.Holder;

public class SharePresenter {
    private Holder mHolder;

    public SharePresenter() {
        mHolder = Holder.getInstance();
    }

    /**
     * With an approval pending while this device shares, APPLY_RED wins over CLOSE_RED.
     */
    public ShareBtnType getShareBtnType() {
        //存在待审批文档
        if (mHolder.shareNeedApprove()) {
            return ShareBtnType.APPLY_RED;
        }
        //正在共享
        if (mHolder.isSharing()) {
            if (mHolder.selfIsSharing()) {
                return ShareBtnType.CLOSE_RED;
            } else {
                return ShareBtnType.SHARING_GREEN;
            }
        } else {
            return ShareBtnType.NORMAL_GREEN;
        }
    }

    public enum ShareBtnType {
        NORMAL_GREEN,
        SHARING_GREEN,
        CLOSE_RED,
        APPLY_RED,
        APPLY_BLUE
    }


}
