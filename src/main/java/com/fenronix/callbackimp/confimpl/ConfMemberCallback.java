/*
 * Tracks conference membership events. An entering member's XML is parsed into a Client and added
 * to Holder, and message 8197 is sent only when addClient returns true. Another member's exit
 * becomes 16387. This user's own exit sends 16389, closes the IM link for anonymous users and
 * saves the exit details. A kick sends 16389 and tells the agent.
 */
package com.fenronix.callbackimp.confimpl;

import com.fenronix.khb.Holder;
import com.fenronix.khb.agent.ImAgent;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.model.ExitConfModel;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.XmlParser;

abstract class ConfMemberCallback extends SyncVideoCallback {


    @Override
    public void OnConfMemberEnterCallback(long clientID, long timestamp, String pClientInfo) {
        KhbLog.e("member enter conf , userInfo: =" + pClientInfo);
        Client client = XmlParser.parseClientInfo(pClientInfo);
        boolean isAdd = Holder.getInstance().addClient(client);
        if(isAdd){
            // 更新人数
            InnerMsgManager.sendMessage(8197, client.getId());
        }

    }

    @Override
    public void OnConfMemberExitCallback(long confId, long timestamp, long clientId, int reasonCode, String pClientInfo) {
        KhbLog.e("member exit conf , clientId:=" + clientId + " exitCode= " + reasonCode);
        // A null self is treated as another member leaving, so the own-exit branch needs a known
        // self whose ID matches clientId.
        if (Holder.getInstance().getSelf() == null || clientId != Holder.getInstance().getSelf().getId()) {
            KhbLog.e("start send m exit conf msg ,clientId:" + clientId);
            InnerMsgManager.sendMessage(16387, clientId);
        } else {
            // 匿名用户自己退出时关闭IM的连接
            if(ImAgent.getInstance().isAnonymity()){
                ImAgent.getInstance().setConnect(false);
            }
            InnerMsgManager.sendMessage(16389);
            ExitConfModel model = new ExitConfModel(confId, timestamp, clientId, reasonCode, pClientInfo);
            Holder.getInstance().saveTempExitConfer(model);

        }
    }



    @Override
    public void OnKickConfCallback(int reasonCode) {
        KhbLog.e("Kicked by someone, reasonCode:=" + reasonCode);
        InnerMsgManager.sendMessage(16389, 20489L);
        mConfAgent.dispatchKickConfMsg(reasonCode, "on kick conf");
    }
}
