/*
 * Applies a synchronized video layout on clients that are not the chair. A sync-open list arrives
 * as XML and is parsed on the callback thread. msgWrapper then sorts it on the UI thread into
 * devices to open, move or close, and sends each group as its own message. A sync-close request
 * becomes a SyncCloseModel posted on the default EventBus. Both callbacks return early depending
 * on Holder state.
 */
package com.fenronix.callbackimp.confimpl;

import com.fenronix.handler.Run;
import com.fenronix.handler.runable.Action;
import com.fenronix.khb.Holder;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.model.SyncCloseModel;
import com.fenronix.khb.model.SyncVdModel;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.XmlParser;
import com.fenronix.xview.utils.XviewLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 会议同步视频的回调
 *
 */

abstract class SyncVideoCallback extends VideoMixerCallback {

    @Override
    public void OnConfSyncOpenVideoCallback(String pszSyncOpenMemberList) {
        // The whole list is ignored while Holder.isSyncOpenVideo() is true, so no parsing and no
        // layout messages happen.
        if (Holder.getInstance().isSyncOpenVideo()) {
            return;
        }
        XviewLog.ai("OnConfSyncOpenVideoCallback" + pszSyncOpenMemberList);
        final List<SyncVdModel> xmlWrappers = XmlParser.parseSyncConfXml(pszSyncOpenMemberList);
        Run.onUiSync(new Action() {
            @Override
            public void call() {
                msgWrapper(xmlWrappers);
            }
        });
    }


    @Override
    public void OnConfSyncCloseVideoCallback(long dwClientID, String pVideoId, boolean bAll) {
        // Close requests are dropped while Holder.isSharing() is true.
        if (Holder.getInstance().isSharing()) {
            return;
        }
        SyncCloseModel model = new SyncCloseModel(dwClientID, pVideoId);
        EventBus.getDefault().post(model);
    }


    /**
     * 信号的封装
     *
     * @param vdModels list
     */
    public void msgWrapper(List<SyncVdModel> vdModels) {
        Holder holder = Holder.getInstance();
        // A null list, or a client that is the chair, sends nothing, and only the final log line
        // runs.
        if (vdModels != null && !holder.selfIsChair()) {

            List<SyncVdModel> openVds = new ArrayList<>();
            List<SyncVdModel> moveVds = new ArrayList<>();
            List<SyncVdModel> closeVds = new ArrayList<>();

            for (SyncVdModel vdModel : vdModels) {
                boolean isOpen=  holder.isVdOpen(vdModel.getDestDeviceId());
                KhbLog.e("the vd open ="+ isOpen);
                // 已打开的 move ， 未打开的 open
                if ( isOpen) {
                    // Positions below 5 stay on screen. An open device at pos 2 is moved, and an
                    // open one at pos 5 or more is closed. A closed device at pos 3 is opened, and
                    // a closed one at pos 7 is skipped.
                    if (vdModel.getPos()< 5) {
                        moveVds.add(vdModel);
                    }else{
                        closeVds.add(vdModel);
                    }
                } else {
                    if (vdModel.getPos()< 5) {
                        openVds.add(vdModel);
                    }
                }
            }

            // Groups are sent in open, close, move order, and an empty group sends nothing.
            if (openVds.size() > 0) {
                KhbLog.e("send sync Open signal");
                XviewLog.ai("openList " + "InnerMsgManager.sendSyncOpenVd");
                InnerMsgManager.sendSyncOpenVd(openVds);
            }
            if(closeVds.size() > 0){
                KhbLog.e("pos to large ,the video will be close");
                XviewLog.ai("closeList " + "InnerMsgManager.sendSyncCloseVd");

                InnerMsgManager.sendSyncCloseVd(closeVds);
            }
            if (moveVds.size() > 0) {
                KhbLog.e("send move video");
                XviewLog.ai("InnerMsgManager.sendSync" + "                                                                                     MoveVd");
                InnerMsgManager.sendSyncMoveVd(moveVds);
            }
        }
        XviewLog.ai("msgWrapper");

    }

}
