/*
 * Applies permission changes reported for a client. handlePermission routes by permission type to
 * the chair, control or speak handler, and any other type is ignored. Each handler updates state
 * in the Holder singleton and then notifies subscribers through InnerMsgManager codes and tip
 * messages. Statuses a handler does not switch on are ignored, except that the speak handler
 * treats every non-granted status as closing the microphone.
 */
package com.fenronix.khb.controler;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.type.PermissionStatusEnum;
import com.fenronix.khb.type.PermissionTypeEnum;
import com.fenronix.khb.type.SoundStateEnum;
import com.fenronix.khb.utils.KhbLog;

/**
 * 权限回调处理
 */
public class PermissionPresenter {
    public static void handlePermission(long clientId,PermissionTypeEnum type, PermissionStatusEnum status) {
        switch (type) {
            case PERMISSION_TYPE_CHAIR:
                handleChairType(clientId,status);
                break;
            case PERMISSION_TYPE_CONTROL:
                handleShareType(clientId,status);
                break;
            case PERMISSION_TYPE_SPEAK:
                handleSpeakType(clientId,status);
                break;
            default:
                break;
        }

    }

    /**
     * 麦权
     */
    private static void handleSpeakType(long clientId,PermissionStatusEnum status) {
        Holder holder = Holder.getInstance();
        Client client = null;

        SoundStateEnum soundStateEnum ;
        if (status == PermissionStatusEnum.GRANTED) {
            soundStateEnum = SoundStateEnum.OPENED;
            // The speaker count follows who speaks, even for unknown clients: a grant adds one, a
            // release (NORMAL) takes one away; an application (APPLYING) changes no count.
            holder.setCurrentSpeakNum(holder.getCurrentSpeakNum()+1);
            holder.setLastSpeakUserID(clientId);
        } else {
            soundStateEnum = SoundStateEnum.NORMAL;
            if (status == PermissionStatusEnum.NORMAL)
                holder.setCurrentSpeakNum(holder.getCurrentSpeakNum()-1);
        }
        client = holder.getClient(clientId);
        if (client != null) {
            client.setSoundState(soundStateEnum);
            // Mute is true for any state other than OPENED; an unknown client skips this step but
            // still triggers the message below.
            client.setMute(soundStateEnum == SoundStateEnum.OPENED? false:true);
        }
        // Posted for every speak change, whatever the status and whether or not the client is
        // known.
        InnerMsgManager.sendMessage(12293);
    }

    /**
     * 共享权
     */
    private static void handleShareType(long clientId,PermissionStatusEnum status) {
        switch (status) {
            case GRANTED:
                Holder holder = Holder.getInstance();

                // When self holds the share right and another client is granted, the right moves
                // to that client and 16386 is posted; when self is granted, 8194 is posted
                // instead. A grant to another client while self lacks the right changes nothing
                // locally.
                if (holder.selfHaveShareRight() && clientId != holder.getSelf().getId()) {
                    holder.getConf().setShareRightClientId(clientId);
                    InnerMsgManager.sendMessage(16386);
                } else {
                    if (clientId == holder.getSelf().getId()) {
                        holder.getConf().setShareRightClientId(clientId);
                        InnerMsgManager.sendMessage(8194);
                    }
                }
                break;
            case APPLYING:
                // The applicant id is the long payload, which the long overload of sendMessage
                // accepts for code 8195.
                InnerMsgManager.sendMessage(8195,clientId);   //申请共享
                break;
            default:
                break;
        }
    }




    /**
     * 处理主席角色获取问题
     */
    private static void handleChairType(long clientId,PermissionStatusEnum status) {

        Holder holder = Holder.getInstance();
        switch (status) {
            case GRANTED:
                // The chair id is updated for any granted client before the tips are sent. Self
                // gets 8193 and a become_chair tip, and then, if the client is found, a second tip
                // with its nickname follows, so self can see two tips.
                holder.getConf().setChairId(clientId);
                if (clientId == holder.getSelf().getId()) {
                    InnerMsgManager.sendMessage(8193);//是我成为主持人了
                    InnerMsgManager.sendTipsMsg(8199,Holder.getInstance().getContext().getString(R.string.become_chair));
                }
                Client client = holder.getClient(clientId);
                if (client == null) {
                    KhbLog.e("cant't find client,clientId:" + clientId);
                } else {
                    InnerMsgManager.sendTipsMsg(8199,client.getNickName()+ Holder.getInstance().getContext().getString(R.string.become_host));
                }

                break;
            case NORMAL:

                // NORMAL only affects self, and it leaves the stored chair id unchanged.
                if (clientId == holder.getSelf().getId()) {
                    InnerMsgManager.sendMessage(16385);//权限回收
                    InnerMsgManager.sendTipsMsg(8199,Holder.getInstance().getContext().getString(R.string.you_lose_presenter));
                }
                break;
            default:
                break;
        }
    }
}
