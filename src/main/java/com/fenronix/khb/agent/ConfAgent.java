/*
 * Acts as a process-wide singleton between the native conference request object and app code.
 * Construction initializes ConfRequest and registers a ConfCallbackImpl that is given this agent.
 * Outgoing calls such as entering, inviting, cancelling invites and answering invites go to
 * ConfRequest. The public dispatch methods fan incoming events out to per-event listener lists,
 * each created lazily on first add and null until then, so every dispatch checks for null before
 * iterating. release() tears down the native side and all lists and clears the singleton, after
 * which getInstance() builds and re-initializes a fresh agent.
 */
package com.fenronix.khb.agent;

import com.fenronix.callbackimp.confimpl.ConfCallbackImpl;
import com.fenronix.jni.ConfRequest;
import com.fenronix.khb.Holder;
import com.fenronix.khb.callback.EnterConfListener;
import com.fenronix.khb.callback.KickConfListener;
import com.fenronix.khb.callback.OnCancelInviteJoinConfListener;
import com.fenronix.khb.callback.OnExitConfListener;
import com.fenronix.khb.callback.OnInviteJoinConfResponseListener;
import com.fenronix.khb.callback.OnMemberActionListener;
import com.fenronix.khb.callback.OnRecvConfInviteListener;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.model.CancelJoinConf;
import com.fenronix.khb.model.ConfInviter;
import com.fenronix.khb.model.ConfModelOrXmlTransfer;
import com.fenronix.khb.model.ConfSrcInviter;
import com.fenronix.khb.model.ExitConfModel;
import com.fenronix.khb.model.InviteJoinConf;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.xview.utils.SPUtil;
import com.fenronix.xview.utils.XviewLog;

import java.util.LinkedList;
import java.util.List;

/**
 * 处理底层会议回调并转发。管理会议相关对外API接口
 */
public class ConfAgent {
    /**
     * Volatile so the double-checked locking in getInstance() never hands out a partly built agent
     * to another thread.
     */
    private static volatile ConfAgent mInstance;
    private ConfRequest mConfRequest;
    private ConfCallbackImpl mCallback;
    /**
     * 会议昵称
     */
    public String confNickName = "";
    /**
     * Listener lists stay null until the first add and go back to null on release(). The enter,
     * kick and member-action lists accept several listeners. The invite, invite-response, exit and
     * cancel-invite lists are cleared on each add, so they hold at most one.
     */
    private LinkedList<EnterConfListener> mEnterConfLtList;
    private LinkedList<KickConfListener> mKickConfListenerList;
    private LinkedList<OnMemberActionListener> mClientActionLtList;
    private LinkedList<OnRecvConfInviteListener> mRecvConfInviteListenerList;
    private LinkedList<OnInviteJoinConfResponseListener> mInviteJoinConfResponseListenerList;
    private LinkedList<OnExitConfListener> mExitConfListenerList;
    private LinkedList<OnCancelInviteJoinConfListener> mCancelInviteJoinConfListenerList;

    /**
     * Order matters here: the request is initialized before the callback is registered on it, and
     * the callback is constructed with this agent.
     */
    private ConfAgent() {
        //初始化 注入回调
        mConfRequest = ConfRequest.getInstance();
        mConfRequest.initialize(mConfRequest);
        mCallback = new ConfCallbackImpl(this);
        mConfRequest.addCallback(mCallback);
    }

    /**
     * Replaces every enter listener with this one. It clears the existing list, then adds through
     * addEnterConfListener(), which creates the list if it is still null.
     */
    public void registerEnterConfListener(EnterConfListener confImpl) {
        if (mEnterConfLtList != null) {
            mEnterConfLtList.clear();
        }
        addEnterConfListener(confImpl);
    }

    /**
     * The same listener added twice is notified twice, since LinkedList keeps duplicates.
     */
    public void addKickConfListener(KickConfListener kickConfListener) {
        if (mKickConfListenerList == null) {
            mKickConfListenerList = new LinkedList<>();
        }
        mKickConfListenerList.add(kickConfListener);
    }

    /**
     * LinkedList.remove() drops only the first matching entry, so a listener added twice needs two
     * calls.
     */
    public void removeKickConfListener(KickConfListener kickConfListener) {
        if (mKickConfListenerList == null) {
            return;
        }
        mKickConfListenerList.remove(kickConfListener);
    }

    public void addMemberActionListener(OnMemberActionListener clientActionListener) {
        if (mClientActionLtList == null) {
            mClientActionLtList = new LinkedList<>();
        }
        mClientActionLtList.add(clientActionListener);
    }

    public void removeMemberActionListener(OnMemberActionListener clientActionListener) {
        if (mClientActionLtList == null || clientActionListener == null) {
            return;
        }
        mClientActionLtList.remove(clientActionListener);
    }

    public void addEnterConfListener(EnterConfListener enterConfListener) {
        if (mEnterConfLtList == null) {
            mEnterConfLtList = new LinkedList<>();
        }
        mEnterConfLtList.add(enterConfListener);
    }

    public void removeEnterConfListener(EnterConfListener enterConfListener) {
        if (mEnterConfLtList == null || enterConfListener == null) {
            return;
        }
        mEnterConfLtList.remove(enterConfListener);
    }

    //进入会议消息分发
    public void dispatchEnterConfMsg(final int code) {
        // Maps the native enter code before forwarding. Code 0 calls onEnterSuccess(); 200 becomes
        // onEnterFail(533, ...) and 201 becomes onEnterFail(535, ...); any other code, e.g. 7, is
        // passed through unchanged as onEnterFail(7, ...). The log line runs even when no listener
        // is registered.
        KhbLog.e("get enter conf msg ,Code :" + code);
        if (mEnterConfLtList == null) {
            return;
        }
        for (EnterConfListener enterConfListener : mEnterConfLtList) {
            if (enterConfListener != null) {
                switch (code) {
                    case 0:
                        enterConfListener.onEnterSuccess();
                        break;
                    case 200:
                        enterConfListener.onEnterFail(533, "会议Id不存在或错误");
                        break;
                    case 201:
                        enterConfListener.onEnterFail(535, "入会密码错误");
                        break;
                    default:
                        enterConfListener.onEnterFail(code, "未知错误");
                        break;
                }
            }
        }
    }

    //与会成员行为（进入、离开）回调
    public void dispatchMemberActionMsg(final long clientID, final boolean isEnter) {
        // Each non-null listener gets onClientEnter or onClientLeave for the same clientID,
        // depending on isEnter.
        if (mClientActionLtList == null) {
            return;
        }

        for (OnMemberActionListener clientActionListener : mClientActionLtList) {
            if (clientActionListener != null) {
                if (isEnter) {
                    clientActionListener.onClientEnter(clientID);
                } else {
                    clientActionListener.onClientLeave(clientID);
                }
            }
        }
    }

    //强制离会转发
    public void dispatchKickConfMsg(final int code, final String reason) {
        if (mKickConfListenerList == null) {
            return;
        }

        // Forwards code and reason unchanged to each kick listener, in the order they were added.
        for (KickConfListener kickConfListener : mKickConfListenerList) {
            kickConfListener.onKickConf(code, reason);
        }
    }

    //离会消息转发
    public void dispatchExitConfMsg(final ExitConfModel model) {
        if (mExitConfListenerList == null) {
            return;
        }
        // At most one exit listener is present, because addOnExitConfListener() clears the list
        // first.
        for (OnExitConfListener exitConfListener : mExitConfListenerList) {
            exitConfListener.onExitConf(model);
        }
    }


    //获取实例
    public static ConfAgent getInstance() {
        // The unsynchronized check avoids locking once an agent exists. The second check inside
        // the lock stops two threads that both saw null from building two agents.
        if (mInstance == null) {
            synchronized (ConfAgent.class) {
                if (mInstance == null) {
                    mInstance = new ConfAgent();
                }
            }
        }
        return mInstance;
    }

    //快速入会 匿名入会
    public void quickEnterConf(long confId, String confPwd, String clientName) {
        // Marks the IM session anonymous and stores the nickname before asking the native layer to
        // join. The other arguments to quickEnterConf are fixed values, with clientName passed as
        // the name.
        ImAgent.getInstance().setAnonymity(true);
        this.confNickName = clientName;
        mConfRequest.quickEnterConf(0, 2, clientName, "",
                confId, confPwd, "khb-android-offical");

    }

    public void startEnterConf(long confId, String confPwd, String confNickname) {
        //非匿名入会
        ImAgent.getInstance().setAnonymity(false);
        this.confNickName = confNickname;
        // Only the id and password go to the native call; the nickname is kept locally in
        // confNickName.
        mConfRequest.enterConf(confId, confPwd);
    }

    //释放
    public void release() {
        // The native request is uninitialized before the listeners are dropped. Afterwards,
        // methods that check mConfRequest for null, such as inviteJoinConf() and
        // responseConfInvite(), return early.
        if (mConfRequest != null) {
            mConfRequest.unInitialize();
            mConfRequest = null;
        }
        if (mClientActionLtList != null) {
            mClientActionLtList.clear();
            mClientActionLtList = null;
        }
        if (mEnterConfLtList != null) {
            mEnterConfLtList.clear();
            mEnterConfLtList = null;
        }
        if (mExitConfListenerList != null) {
            mExitConfListenerList.clear();
            mExitConfListenerList = null;
        }
        if (mKickConfListenerList != null) {
            mKickConfListenerList.clear();
            mKickConfListenerList = null;
        }
        if (mRecvConfInviteListenerList != null) {
            mRecvConfInviteListenerList.clear();
            mRecvConfInviteListenerList = null;
        }
        if (mInviteJoinConfResponseListenerList != null) {
            mInviteJoinConfResponseListenerList.clear();
            mInviteJoinConfResponseListenerList = null;
        }
        if (mCancelInviteJoinConfListenerList != null) {
            mCancelInviteJoinConfListenerList.clear();
            mCancelInviteJoinConfListenerList = null;
        }
        if (mCallback != null) {
            mCallback.release();
            mCallback = null;
        }
        // Clearing the singleton makes the next getInstance() build a new agent, which initializes
        // ConfRequest again and registers a new callback.
        mInstance = null;
    }

    public void setLiveAddress(String pushAddress, String pullAddress) {
        if (Holder.getInstance().getContext() == null) {
            return;
        }
        // The boolean selects which address is stored: true for the push address, false for the
        // pull address.
        SPUtil.setLiveAddress(Holder.getInstance().getContext(), pushAddress, true);
        SPUtil.setLiveAddress(Holder.getInstance().getContext(), pullAddress, false);
    }

    public void inviteJoinConf(final InviteJoinConf inviteJoinConf) {
        if (mConfRequest == null || inviteJoinConf == null) {
            return;
        }

        // The inviter list is serialized to XML first. The native call takes the users as one XML
        // string, alongside the conference id, the refusal flag, the subject and the participant
        // key.
        String usersListXml = ConfModelOrXmlTransfer.confInviters2XML(inviteJoinConf.getInviters());
        XviewLog.ai("confID = " + inviteJoinConf.getnConfID() + "  isCanRefuseInvite = " + inviteJoinConf.isCanRefuseInvite() + " userList = " + usersListXml );
        mConfRequest.inviteJoinConf(inviteJoinConf.getnConfID(), inviteJoinConf.isCanRefuseInvite(), usersListXml,
                inviteJoinConf.getConfSubject(), inviteJoinConf.getParticipantKey());
    }

    /**
     * Keeps only the latest listener: an existing list is cleared before the add.
     */
    public void addRecvConfInviteListener(OnRecvConfInviteListener recvConfInviteListener) {
        if (mRecvConfInviteListenerList == null) {
            mRecvConfInviteListenerList = new LinkedList<>();
        } else {
            mRecvConfInviteListenerList.clear();
        }
        mRecvConfInviteListenerList.add(recvConfInviteListener);
    }

    /**
     * Handles an invite received by this client. The other dispatchInviteConfMsg overload handles
     * answers to invites this client sent.
     */
    public void dispatchInviteConfMsg(ConfSrcInviter inviter) {
        if (mRecvConfInviteListenerList == null) {
            return;
        }

        for (OnRecvConfInviteListener recvConfInviteListener : mRecvConfInviteListenerList) {
            if (recvConfInviteListener != null) {
                recvConfInviteListener.onRecvConfInvite(inviter);
            }
        }
    }

    //响应邀请加入会议
    public void responseConfInvite(long confID, int nResponseResult, long nInviteCallID) {
        if (mConfRequest == null) {
            return;
        }
        mConfRequest.responseConfInvite(confID, nResponseResult, nInviteCallID);
    }

    public void addOnInviteJoinConfResponseListener(OnInviteJoinConfResponseListener inviteJoinConfResponseListener) {
        if (mInviteJoinConfResponseListenerList == null) {
            mInviteJoinConfResponseListenerList = new LinkedList<>();
        } else {
            mInviteJoinConfResponseListenerList.clear();
        }
        mInviteJoinConfResponseListenerList.add(inviteJoinConfResponseListener);
    }

    /**
     * Passes the response result and the same inviter list to the single registered response
     * listener.
     */
    public void dispatchInviteConfMsg(int nResponseResult, List<ConfInviter> inviterList) {
        if (mInviteJoinConfResponseListenerList == null) {
            return;
        }

        for (OnInviteJoinConfResponseListener inviteJoinConfResponseListener : mInviteJoinConfResponseListenerList) {
            if (inviteJoinConfResponseListener != null) {
                inviteJoinConfResponseListener.onInviteJoinConfResponse(nResponseResult, inviterList);
            }
        }
    }

    /**
     * Leaving is sent as an internal message through InnerMsgManager, not as a direct ConfRequest
     * call. Exit listeners hear of it only when dispatchExitConfMsg() is called.
     */
    public void exitConf() {
        //离会内部消息
        InnerMsgManager.sendMessage(20500);
    }

    public void addOnExitConfListener(OnExitConfListener exitConfListener) {
        if (mExitConfListenerList == null) {
            mExitConfListenerList = new LinkedList<>();
        } else {
            mExitConfListenerList.clear();
        }
        mExitConfListenerList.add(exitConfListener);
    }


    public void cancelInviteJoinConf(CancelJoinConf cancelJoinConf) {
        if (mConfRequest == null || cancelJoinConf == null) {
            return;
        }

        // Uses the same XML conversion as inviteJoinConf(), but only the conference id and the
        // user XML reach the native cancel call.
        String usersListXml = ConfModelOrXmlTransfer.confInviters2XML(cancelJoinConf.getInviters());
        XviewLog.ai("confID = " + cancelJoinConf.getnConfID() + " userList = " + usersListXml);
        mConfRequest.CancelInviteJoinConf(cancelJoinConf.getnConfID(), usersListXml);
    }

    public void addOnCancelInviteJoinConfListener(OnCancelInviteJoinConfListener cancelInviteJoinConfListener) {
        if (mCancelInviteJoinConfListenerList == null) {
            mCancelInviteJoinConfListenerList = new LinkedList<>();
        } else {
            mCancelInviteJoinConfListenerList.clear();
        }
        mCancelInviteJoinConfListenerList.add(cancelInviteJoinConfListener);
    }

    /**
     * Forwards the conference id, call id and reason unchanged to the single registered cancel
     * listener.
     */
    public void dispatchCancelInviteConfMsg(long nConfID, long nCallID, String strReason) {
        if (mCancelInviteJoinConfListenerList == null) {
            return;
        }

        for (OnCancelInviteJoinConfListener cancelInviteJoinConfListener : mCancelInviteJoinConfListenerList) {
            if (cancelInviteJoinConfListener != null) {
                cancelInviteJoinConfListener.onCancelInvite(nConfID, nCallID, strReason);
            }
        }

    }
}
