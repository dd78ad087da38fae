/*
 * Turns conference-wide server notices into UI messages. A modified description arrives as XML, is
 * parsed into a ConfDesc and is compared with the one stored in Holder. The first description is
 * simply stored. Later ones first run the sharing transition logic, then send one message per
 * changed lock, video mode, graph sync or graph mode field, then replace the stored description.
 * Permission grants go to PermissionPresenter, a conference mute becomes message 8196, and
 * language updates are forwarded in a Bundle.
 */
package com.fenronix.callbackimp.confimpl;

import android.os.Bundle;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.controler.PermissionPresenter;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.ConfDesc;
import com.fenronix.khb.type.DataTypeEnum;
import com.fenronix.khb.type.PermissionStatusEnum;
import com.fenronix.khb.type.PermissionTypeEnum;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.XmlParser;
import com.fenronix.xview.utils.XviewLog;

/**
 * 会议设置修改，
 */
abstract class ConfInfoCallback extends ConfInviteCallback {


    @Override
    public void OnModifyConfDesc(long clientId, final String confDescXml) {
        KhbLog.e("onModify confDesc , confId: " + clientId + " confDescXml: " + confDescXml);
        XviewLog.ai("OnModifyConfDesc xml: : " + confDescXml);
        handleDesc(XmlParser.parseConfDesc(confDescXml));
    }

    /**
     * 权限确认
     *
     * @param clientId         client id
     * @param permissionType   类型
     * @param permissionStatus 状态
     */
    @Override
    public void OnGrantPermissionCallback(long clientId, PermissionTypeEnum permissionType, PermissionStatusEnum permissionStatus) {
        KhbLog.e("receive permission msg , clientId: =" + clientId + " type: =" + permissionType.asInt() + " status: =" + permissionStatus.asInt());
        PermissionPresenter.handlePermission(clientId, permissionType, permissionStatus);

    }

    /**
     * 暂时没用
     *
     * @param confDesc   confDesc
     * @param clientDesc clientDesc
     */
    @Override
    public void OnConfNotify(final String confDesc, final String clientDesc) {
        KhbLog.e("receive conf notify msg confXml: =" + confDesc + " creatorXml: =" + clientDesc);
    }

    /**
     * 收到会议静音回调
     */
    @Override
    public void OnConfMute() {
        KhbLog.e("receive conf mute msg");
        InnerMsgManager.sendMessage(8196);
    }

    private void handleDesc(ConfDesc confDesc) {

        Holder holder = Holder.getInstance();
        ConfDesc old = holder.getConf().getConfDesc();

        //第一次获取会议信息
        if (old == null) {
            // With nothing stored yet there is nothing to compare, so the first description sends
            // no change messages.
            holder.getConf().setConfDesc(confDesc);
            return;
        }

        // handleShareInstruct edits old in place, and may save old as the temporary description.
        // The final setConfDesc below replaces only the current description.
        handleShareInstruct(holder, confDesc, old);

        // Each check compares one field. For example, a lock that is false in old and true in the
        // new description sets old's lock to true and sends 12289, while equal fields send
        // nothing.
        if (confDesc.isLockConf() != old.isLockConf()) {
            old.setLockConf(confDesc.isLockConf());
            InnerMsgManager.sendMessage(12289);
        }
        if (confDesc.getVideoMode() != old.getVideoMode()) {
            old.setVideoMode(confDesc.getVideoMode());
            XviewLog.ai("handleDesc - 12290");
            InnerMsgManager.sendMessage(12290);
        }

        if (confDesc.isSyncGraph() != old.isSyncGraph()) {
            old.setSyncGraph(confDesc.isSyncGraph());
            InnerMsgManager.sendMessage(12291);
        }

        if (confDesc.getGraphMode() != old.getGraphMode()) {
            old.setGraphMode(confDesc.getGraphMode());
            InnerMsgManager.sendMessage(12292);
        }

        // Later updates are compared against this new object rather than against old.
        holder.getConf().setConfDesc(confDesc);


    }


    /**
     * source is the newly parsed description and target is the stored one. Only target is modified
     * here.
     */
    private void handleShareInstruct(Holder holder, ConfDesc source, ConfDesc target) {

        // 有共享者且为桌面共享
        if (source.getSharingClientId() != 0) {
            // A new desktop share over a stored document, whiteboard, file cabinet or upload view
            // switches the stored type to desktop and signals share start. Any other stored type
            // is saved as the temporary description and the video is backed up instead.
            if (source.getDataUiType() == DataTypeEnum.DESKTOP) {
                // 共享桌面
                if (target.getDataUiType() == DataTypeEnum.DOC || target.getDataUiType() == DataTypeEnum.WB || target.getDataUiType() == DataTypeEnum.FILECAB || target.getDataUiType() == DataTypeEnum.FILEUPLOAD) {
                    //文档共享 白板 公共文件柜 文件上传 -> 桌面共享
                    target.setDataUiType(DataTypeEnum.DESKTOP);
                    InnerMsgManager.sendMessage(12299);
                    InnerMsgManager.shareActionStart(false);
                } else {
                    holder.getConf().setTempConfDesc(target);
                    InnerMsgManager.shareActionBackupsVideo();
                }
            }
        }


        // other -> 桌面共享
        if (target.getSharingClientId() != source.getSharingClientId() || target.getDataUiType() != source.getDataUiType()) {

            // 1. 什么也不做 -> 桌面共享
            if (target.getSharingClientId() == 0 && source.getSharingClientId() != 0) {
                // From no sharer to a sharer, for example target ID 0 and source ID 42, target is
                // saved as the temporary description and then its ID is set to 42. Because the two
                // IDs now match, the stop and sharer-changed branches below do not fire for this
                // update.
                holder.getConf().setTempConfDesc(target);
                target.setSharingClientId(source.getSharingClientId());
                if (source.getDataUiType() == DataTypeEnum.DOC || source.getDataUiType() == DataTypeEnum.WB || source.getDataUiType() == DataTypeEnum.FILECAB) {
                    InnerMsgManager.sendMessage(12298);
                }
                Client client = holder.getClient(source.getSharingClientId());
                if (client == null) {
                    KhbLog.e("can't find this client :sharingClientId:" + source.getSharingClientId());
                    // Returning here ends only the sharing handling. handleDesc still runs its
                    // field checks afterwards.
                    return;
                }
                InnerMsgManager.sendTipsMsg(8199, client.getNickName() + Holder.getInstance().getContext().getString(R.string.sharing_tips));
            }


            // 桌面 -> 文档共享
            if (target.getDataUiType() == DataTypeEnum.DESKTOP && (source.getDataUiType() == DataTypeEnum.DOC || source.getDataUiType() == DataTypeEnum.WB)) {
                InnerMsgManager.sendMessage(12298);
            }

            if (target.getSharingClientId() != 0 && source.getSharingClientId() == 0) {

                //共享停止
                holder.getConf().restoreTmp();
                InnerMsgManager.sendMessage(12299);
                InnerMsgManager.shareActionEnd(true);

            } else if (target.getSharingClientId() != 0 && source.getSharingClientId() != target.getSharingClientId()) {


                // If this client was sharing and a different client is now the sharer, the user
                // gets a stop tip and 12300 is sent before the new sharer is recorded.
                if (holder.selfIsSharing()) {
                    InnerMsgManager.sendTipsMsg(8199, Holder.getInstance().getContext().getString(R.string.share_stop_tips));
                    target.setSharingClientId(source.getSharingClientId());
                    InnerMsgManager.sendMessage(12300);
                }


                //桌面共享源发生改变
                target.setSharingClientId(source.getSharingClientId());
                // As in the first-sharer case, the tip names the new sharer, and it is skipped if
                // that client is not in Holder.
                Client client = holder.getClient(source.getSharingClientId());
                if (client == null) {
                    KhbLog.e("can't find this client :sharingClientId:" + source.getSharingClientId());
                    return;
                }
                InnerMsgManager.sendTipsMsg(8199, client.getNickName() + Holder.getInstance().getContext().getString(R.string.sharing_tips));
            }
        }

    }


    private void disposeDataUiType(Holder holder, ConfDesc confDescForService, ConfDesc confDescForClient) {
        if (confDescForService.getDataUiType() == DataTypeEnum.DESKTOP) {
            if (confDescForService.getDataUiType() != confDescForClient.getDataUiType()) {
                holder.getConf().setTempConfDesc(confDescForClient);
                InnerMsgManager.shareActionBackupsVideo();
            }
        } else {
            if (confDescForService.getDataUiType() != confDescForClient.getDataUiType()) {
                InnerMsgManager.sendMessage(12298);
            }
        }
    }

    /**
     * The creator ID and the unparsed language JSON are forwarded as message 20501. Here the third
     * argument is true, whereas the translation result callback passes false.
     */
    @Override
    public void OnUpdateLangcode(long creatorId, String languagesJson) {
        Bundle bundle = new Bundle();
        bundle.putLong("multi_language_update_uid", creatorId);
        bundle.putString("multi_language_update_languages", languagesJson);
        InnerMsgManager.sendMessage(20501, bundle, true);
    }
}
