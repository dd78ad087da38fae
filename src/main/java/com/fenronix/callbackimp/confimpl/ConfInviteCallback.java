/*
 * Handles conference invitation callbacks from the native layer: the outcome of invitations this
 * user sent, an invitation from another user, and the cancellation of such an invitation. Each one
 * logs its raw arguments and then hands an action to Run.onUiSync. In that action, XML payloads
 * are parsed into model objects and passed to the inherited mConfAgent.
 */
package com.fenronix.callbackimp.confimpl;

import com.fenronix.handler.Run;
import com.fenronix.handler.runable.Action;
import com.fenronix.khb.model.ConfInviter;
import com.fenronix.khb.model.ConfModelOrXmlTransfer;
import com.fenronix.khb.model.ConfSrcInviter;
import com.fenronix.khb.utils.KhbLog;

import java.util.List;

abstract class ConfInviteCallback extends ConfMemberCallback {

    /**
     * 邀请成员
     *
     * @param nResult  result
     * @param userList 用户
     */
    @Override
    public void OnInviteJoinConf(final int nResult, final String userList) {
        KhbLog.d("receive invite join conf callback msg, result: =" + nResult + " userXml: =" + userList);
        Run.onUiSync(new Action() {
            @Override
            public void call() {
                // Parsing happens inside the action, so the XML user list is converted on the
                // thread that runs the action, not on the callback thread.
                List<ConfInviter> confInviters = ConfModelOrXmlTransfer.xmlStr2ConfInviters(userList);
                mConfAgent.dispatchInviteConfMsg(nResult, confInviters);
            }
        });
    }


    @Override
    public void OnRecInviteJoinConf(final String confDesc, final long clientId, final String nickName, final boolean canReject) {
        KhbLog.d("receive someone invite msg, confDesc" + confDesc + " clientId: =" + clientId + " nickName: =" + nickName + " canReject: =" + canReject);
        Run.onUiSync(new Action() {
            @Override
            public void call() {
                ConfSrcInviter.SrcConfDesc desc = ConfModelOrXmlTransfer.xmlStr2SrcConfDesc(confDesc);
                // The caller's canReject flag is kept in the inviter model next to the parsed
                // source conference description.
                ConfSrcInviter inviter = new ConfSrcInviter(clientId, nickName, canReject, desc);
                mConfAgent.dispatchInviteConfMsg(inviter);
            }
        });
    }

    @Override
    public void OnRecvCancelInviteJoinConf(final long nGroupID, final long nFromUserID, final String sUserNickName) {
        KhbLog.d("receive someone invite msg, nGroupID" + nGroupID + " nFromUserID: =" + nFromUserID + " sUserNickName: =" + sUserNickName);
        Run.onUiSync(new Action() {
            @Override
            public void call() {
                mConfAgent.dispatchCancelInviteConfMsg(nGroupID, nFromUserID, sUserNickName);
            }
        });
    }

}
