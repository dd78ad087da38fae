/*
 * Wraps one KhbAgent as a lazily created singleton that handles login to the conference signalling
 * server, one-to-one calls and entering conferences. init must run first: it stores the context,
 * gets the agent and installs listeners for forced offline, invite responses, incoming invites,
 * conference exit and cancelled calls, all acting on AppManager's current activity. login
 * registers a listener that sets isLoginServer on success and, after a failure or disconnect,
 * schedules itself again after 5 seconds through reConnectHandler; logout cancels that loop. The
 * isConnectConf flag is raised when an enterConf starts and cleared when entry stops early or the
 * agent reports a result. exitConf stores a pending invite that the exit listener consumes.
 */
package com.ralnoren.khb.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.widget.EditText;

import com.fenronix.khb.agent.KhbAgent;
import com.fenronix.khb.agent.OnForceLineListener;
import com.fenronix.khb.callback.EnterConfListener;
import com.fenronix.khb.callback.LoginImListener;
import com.fenronix.khb.callback.OnInviteJoinConfResponseListener;
import com.fenronix.khb.callback.OnLogoutListener;
import com.fenronix.khb.entries.Conf;
import com.fenronix.khb.model.CancelJoinConf;
import com.fenronix.khb.model.ConfInviter;
import com.fenronix.khb.model.ConfSrcInviter;
import com.fenronix.khb.model.InviteJoinConf;
import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.base.BaseEventBusBean;
import com.ralnoren.khb.bean.common.UserBean;
import com.ralnoren.khb.bean.common.UserInfoBean;
import com.ralnoren.khb.bean.confid.ConfIdBean;
import com.ralnoren.khb.ui.connect.RecvConfInviteBean;
import com.ralnoren.khb.ui.connect.VideoOneToOneCallActivity;
import com.ralnoren.khb.ui.connect.VideoOneToOneReceiveActivity;
import com.ralnoren.khb.ui.login.LoginActivity;
import com.ralnoren.khb.widget.Dialog.MProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KhbAgentManager {
    /**
     * Obtained in init; the other methods dereference it, so init must be called before them.
     */
    private KhbAgent khbAgent;
    private static KhbAgentManager khbAgentManager;
    private Context mAppContext;
    /**
     * Boxed Boolean that stays null until init sets it to false; isLoginServer() unboxes it, so
     * init must run before that getter is used.
     */
    private Boolean isLoginServer;
    /**
     * Progress dialog shared by both entry paths; each path dismisses and drops any earlier one
     * before it shows a new one.
     */
    private MProgressDialog mProgressDialog;
    /**
     * True while an entry attempt is in progress; while it is set, the invite-response handler
     * does not start entering its own conference.
     */
    private boolean isConnectConf;
    /**
     * Invite to join once the current conference is left; exitConf sets it, and the exit listener
     * uses it and then sets it back to null.
     */
    public RecvConfInviteBean exitUserBean;

    private KhbAgentManager() {
    }

    public boolean isConnectConf() {
        return isConnectConf;
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static KhbAgentManager getInstance() {
        if (khbAgentManager == null) {
            khbAgentManager = new KhbAgentManager();
            return khbAgentManager;
        }
        return khbAgentManager;
    }

    public KhbAgent getKhbAgent() {
        return khbAgent;
    }

    /**
     * 初始化khbAgent
     */
    public void init(Context mContext) {
        // Context kept for stored user lookups, string resources, toasts and starting activities
        // from outside an activity.
        this.mAppContext = mContext;
        isLoginServer = false;
        khbAgent = KhbAgent.getInstance(this.mAppContext);
        // The forced-offline listener is registered as soon as the agent exists, so the logout
        // dialog can appear in any later session.
        setOffLineListener();
        //一对一通话状态回调
        khbAgent.setOnInviteJoinConfResponseListener((code, inviters) -> {
            // Stored user info is read on each callback, so the own conference number and password
            // come from the latest saved profile.
            UserInfoBean userInfoBean = SpUtils.getUserInfo(KhbAgentManager.this.mAppContext);
            // Screen closes and toasts act on whichever activity AppManager reports as current
            // when the callback fires.
            AppCompatActivity activity = AppManager.getAppManager().currentActivity();
            switch (code) {
                case 1://对方同意通讯,现在与对方进行通讯
                    // Accepted call: the caller enters its own conference, the one its invite
                    // carried, unless an entry is already in progress.
                    if (!isConnectConf()) {
                        //自己加入自己的会议
                        KhbAgentManager.getInstance()
                                .enterConf(activity, userInfoBean.getNickname(),
                                        Long.parseLong(userInfoBean.getSelf_conf()), userInfoBean.getNormal_password());
                    }
                    break;
                case 2://对方拒绝通讯
                    // Declined: close the call or receive screen if it is on top, then show a
                    // toast; codes 4, 5 and 6 repeat this with their own message.
                    if (activity instanceof VideoOneToOneReceiveActivity
                            || activity instanceof VideoOneToOneCallActivity) {
                        AppManager.getAppManager().finishActivity();
                    }
                    ToastUtils.showShort(activity, activity.getString(R.string.refuse_your_conversation_request));
                    break;
                case 4://对方无人接听
                    if (activity instanceof VideoOneToOneReceiveActivity
                            || activity instanceof VideoOneToOneCallActivity) {
                        AppManager.getAppManager().finishActivity();
                    }
                    ToastUtils.showShort(activity, activity.getString(R.string.others_no_people));
                    break;
                case 5://未知状态
                    if (activity instanceof VideoOneToOneReceiveActivity
                            || activity instanceof VideoOneToOneCallActivity) {
                        AppManager.getAppManager().finishActivity();
                    }
                    ToastUtils.showShort(activity, activity.getString(R.string.no_know));
                    break;
                case 6://对方忙碌
                    if (activity instanceof VideoOneToOneReceiveActivity
                            || activity instanceof VideoOneToOneCallActivity) {
                        AppManager.getAppManager().finishActivity();
                    }
                    ToastUtils.showShort(activity, activity.getString(R.string.opposite_busy));
                    break;
                // Any code not listed above is only logged below.
                default:
                    break;
            }
            LogUtils.e("code" + code + " list :" + inviters.size() + " " + inviters.get(0).getNickName());
        });
        //收到会议邀请
        khbAgent.setOnRecvConfInviteListener(confSrcInviter -> {
            AppCompatActivity activity = AppManager.getAppManager().currentActivity();
            // Already in a conference: reply with 1 if the invite is for the same conference id,
            // otherwise with 6, the code the response handler treats as busy.
            if (isInConf()) {
                // 已在会议中：同一会议则同意，否则回复忙碌
                if (isConfSame(confSrcInviter)) {
                    resposeConfInviter(confSrcInviter.getSrcConfDesc().getConfId(),
                            confSrcInviter.getSrcUserId(), 1);
                } else {
                    resposeConfInviter(confSrcInviter.getSrcConfDesc().getConfId(),
                            confSrcInviter.getSrcUserId(), 6);
                }
            } else {
                // Not in a conference: copy the inviter and its conference details into a
                // RecvConfInviteBean and open the receive screen with it under the key userBean.
                Intent intent = new Intent(activity, VideoOneToOneReceiveActivity.class);
                RecvConfInviteBean bean = new RecvConfInviteBean();
                ConfSrcInviter.SrcConfDesc srcConfDesc = confSrcInviter.getSrcConfDesc();
                bean.setCanRefuse(confSrcInviter.isCanRefuseInvite());//对方是否能拒绝
                bean.setUserId(confSrcInviter.getSrcUserId());
                bean.setNickName(confSrcInviter.getSrcUserNickName());
                bean.setConfId(srcConfDesc.getConfId());
                bean.setConfId((srcConfDesc.getConfId()));
                // The participant key is stored as the conference password, which the exit
                // listener later passes to enterConf.
                bean.setConfPassword(srcConfDesc.getParticipantkey());
                bean.setConfStartTime(srcConfDesc.getStarttime());
                bean.setConfSubject(srcConfDesc.getSubject());
                Bundle bundle = new Bundle();
                bundle.putSerializable("userBean", bean);
                intent.putExtras(bundle);
                LogUtils.e(bean.toString());
                activity.startActivity(intent);
            }

        });

        //退出会议后，如有待加入的邀请会议则进入该会议
        khbAgent.setOnExitConfListener(confExitModel -> {
            // Acts only when exitConf left a pending invite; otherwise an exit does nothing here.
            if (exitUserBean != null) {
                AppCompatActivity activity = AppManager.getAppManager().currentActivity();
                UserInfoBean userInfoBean = SpUtils.getUserInfo(KhbAgentManager.this.mAppContext);
                KhbAgentManager.getInstance()
                        .enterConf(activity, userInfoBean.getNickname(), exitUserBean.getConfId(),
                                exitUserBean.getConfPassword() + "");
                // Cleared after use, so a later exit does not enter the same conference again.
                exitUserBean = null;
            }
        });
        //对方取消呼叫
        khbAgent.setOnCancelInviteListener((confId, uid, code) -> {
            // The top activity is used only to close the call screens; the toast uses the
            // application context.
            Context activity = AppManager.getAppManager().currentActivity();
            if (activity instanceof VideoOneToOneReceiveActivity || activity instanceof VideoOneToOneCallActivity) {
                AppManager.getAppManager().finishActivity();
            }
            ToastUtils.showShort(mAppContext, activity.getString(R.string.the_other_side_suspended));
        });
    }

    /**
     * 取消拨打（对方未接听）
     */
    public void cancelInvite(CancelJoinConf confionInvite) {
        khbAgent.cancelInviteJoinConf(confionInvite);
    }

    /**
     * 退出当前会议，退出后进入邀请者的会议
     *
     * @param exitUserBean 退出后要进入的会议信息
     */
    public void exitConf(RecvConfInviteBean exitUserBean) {
        // Stored before the agent's exitConf is called, so the exit listener installed in init
        // finds it when the agent reports the exit.
        this.exitUserBean = exitUserBean;
        khbAgent.exitConf();
    }

    /**
     * 是否在会议中
     */
    public boolean isInConf() {
        // Non-null conference info from the agent counts as being in a conference.
        return khbAgent.getConfInfo() != null ? true : false;
    }

    /**
     * 是否邀请与当前会议相等
     */
    public boolean isConfSame(ConfSrcInviter confSrcInviter) {
        // Reads the current conference id directly, so it must only be called when isInConf is
        // true; the receive-invite listener checks in that order.
        return khbAgent.getConfInfo().getId() == confSrcInviter.getSrcConfDesc().getConfId();
    }

    /**
     * 当前会议信息
     */
    public Conf getInConfInfo() {
        return khbAgent.getConfInfo();
    }

    /**
     * 设置邀请回执回调
     */
    public void setOnInviteJoinConfResponseListener(OnInviteJoinConfResponseListener listener) {
        khbAgent.setOnInviteJoinConfResponseListener(listener);
    }

    /**
     * 一对一呼叫发起
     *
     * @param canRefuse 对方是否可以拒绝
     */
    public void inviteJoinConf(boolean canRefuse, UserBean userBean) {
        // The invite carries the caller's own conference number, subject and normal password from
        // stored user info; for example a self_conf of "1001" gives nConfID 1001.
        UserInfoBean userInfoBean = SpUtils.getUserInfo(mAppContext);
        InviteJoinConf inviteJoinConf = new InviteJoinConf();
        inviteJoinConf.setnConfID(Long.parseLong(userInfoBean.getSelf_conf()));//邀请者自己创建的会议号
        inviteJoinConf.setConfSubject(userInfoBean.getConf_name());//会议主题
        inviteJoinConf.setParticipantKey(userInfoBean.getNormal_password());
        inviteJoinConf.setCanRefuseInvite(canRefuse);//true代表能拒绝
        List<ConfInviter> inviters = new ArrayList<>();
        // A single callee, whose uid string is parsed to a long.
        inviters.add(
                new ConfInviter(Long.parseLong(userBean.getUid()), userBean.getNickname()));//被邀请互动用户的互动ID及昵称
        inviteJoinConf.setInviters(inviters);
        // No agent call is made here; the method only opens the call screen.
        Intent intent = new Intent(mAppContext, VideoOneToOneCallActivity.class);
        Bundle bundle = new Bundle();
        // The call screen receives both the callee and the prepared invite. It is started from the
        // application context, hence Intent.FLAG_ACTIVITY_NEW_TASK.
        bundle.putSerializable("userBean", userBean);//接收者的数据
        bundle.putSerializable("invite", inviteJoinConf);//呼叫信息
        intent.putExtras(bundle);
        mAppContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 邀请多个用户进行交流的接口
     *
     * @param nConfId       邀请者自己创建的会议
     * @param canRefuse     是否可以拒绝
     * @param confInviterss 邀请多个用户的ID
     */
    public void inviteJoinConf(Long nConfId, boolean canRefuse, List<ConfInviter> confInviterss) {
        // Builds an invite for several users from a conference id the caller supplies.
        InviteJoinConf inviteJoinConf = new InviteJoinConf();
        inviteJoinConf.setnConfID(nConfId);
        inviteJoinConf.setCanRefuseInvite(canRefuse);
        inviteJoinConf.setInviters(confInviterss);
        // Unlike the single-user overload, this passes only the invite. The subject and the key are not
        // set either.
        AppCompatActivity appCompatActivity = AppManager.getAppManager().currentActivity();
        // The intent targets the current activity but is started through the application context
        // with FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(appCompatActivity, VideoOneToOneCallActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("invite", inviteJoinConf);//呼叫信息
        intent.putExtras(bundle);
        mAppContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 受邀人对收到的邀请进行回执
     *
     * @param confId   邀请者创建的会议ID
     * @param code     是否同意邀请
     * @param inviteId 邀请者的互动ID
     */
    public void resposeConfInviter(Long confId, long inviteId, int code) {
        // The argument order differs from the agent call, where code comes second. In init, 1 is
        // sent for a same-conference invite and 6 otherwise.
        khbAgent.responseConfInvite(confId, code, inviteId);
    }

    /**
     * On forced offline, shows a dialog on the top activity; its only button clears the token,
     * logs out, opens LoginActivity and finishes the other activities.
     */
    public void setOffLineListener() {
        khbAgent.registerOffLineListener(new OnForceLineListener() {
            @Override
            public void onForceLine() {
                LogUtils.e("onForceLine");
                AppCompatActivity appCompatActivity = AppManager.getAppManager().currentActivity();
                AlertDialog.Builder builder = new AlertDialog.Builder(appCompatActivity);
                builder.setTitle(R.string.reminder_);
                builder.setMessage(R.string.your_acount_login_on_other_side);
                // Not cancelable on both the builder and the dialog, so back cannot dismiss it and
                // the user has to press the button.
                builder.setCancelable(false);
                builder.setNegativeButton(R.string.certain_, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The token is cleared first, so customEnterConf and the login listener
                        // then treat the user as logged out.
                        SpUtils.clearToken(mAppContext);
                        logout();
                        Intent intent = new Intent(appCompatActivity, LoginActivity.class);
                        appCompatActivity.startActivity(intent);
                        AppManager.getAppManager().finishAllExpectLoginActivity();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.show();
            }
        });
    }

    /**
     * 设置会议服务器
     */
    public void setServer(String mServerAddress, int mServerPublicKey) {
        khbAgent.setSever(mServerAddress, mServerPublicKey);
    }

    public void setSeedingServer(String mSeedingAddress, String part1, String part2, String mAppExternKey) {
        // Each seeding server as host:port: the first is the push (real-time) address, the second the pull (delayed) one.
        khbAgent.setLiveAddress(mSeedingAddress + ":" + part1, part2 + ":" + mAppExternKey);
    }

    public boolean isLoginServer() {
        return isLoginServer;
    }

    /**
     * Passes the stored uid, token and nickname to the agent and registers the listener before
     * loginIm, so the result reaches it.
     */
    public void login() {
        UserInfoBean userInfo = SpUtils.getUserInfo(mAppContext);
        khbAgent.clientInfo(Long.parseLong(userInfo.getUid()), SpUtils.getToken(mAppContext), userInfo.getNickname());
        khbAgent.registerLoginListener(new LoginImListener() {
            @Override
            public void onLoginMsg(int code, int subCode, String message) {
                // Only 200 counts as success. isLoginServer becomes true only when a token is
                // stored, so a login without a token still posts the connected event but
                // normalEnterConf stays blocked.
                if (code == 200) {
                    LogUtils.e("login success：" + code + "--" + subCode + "--" + message);
                    if (!TextUtils.isEmpty(SpUtils.getToken(mAppContext))) {
                        isLoginServer = true;
                    }
                    EventBus.getDefault()
                            .post(new BaseEventBusBean(1, mAppContext.getString(R.string.conf_server_connected)));
                } else {
                    // Any other code posts a status-0 event and retries login after 5000 ms
                    // through reConnectHandler.
                    EventBus.getDefault().post(new BaseEventBusBean(0, mAppContext.getString(R.string.conf_server_login_error)));
                    LogUtils.e("login error：" + code + "--" + subCode + "--" + message);
                    reConnectHandler.postDelayed(reConnectRunnable, 5000);
                }
            }

            @Override
            public void onDisConnectMsg(String msg) {
                // A disconnect clears the flag and schedules the same 5-second retry, so retries
                // go on until a login succeeds or logout removes the callback.
                isLoginServer = false;
                LogUtils.e(mAppContext.getString(R.string.conf_server_unline_connect_again));
                EventBus.getDefault().post(new BaseEventBusBean(0, mAppContext.getString(R.string.conf_server_no_connect)));
                reConnectHandler.postDelayed(reConnectRunnable, 5000);
            }
        });
        khbAgent.loginIm(mAppContext);
    }

    /**
     * 注销登录到自己的会议服务的信令
     */
    public void logout() {
        // The flag is cleared at once, before the agent confirms the logout.
        isLoginServer = false;
        khbAgent.registerLogoutListener(new OnLogoutListener() {
            @Override
            public void onLogoutFinish(int i, String s) {
                LogUtils.e("onLogoutFinish:" + i + "===" + s);
            }
        });
        khbAgent.logout();
        // Removing the pending reConnectRunnable stops the retry loop started by login failures or
        // disconnects.
        if (reConnectHandler != null) {
            reConnectHandler.removeCallbacks(reConnectRunnable);
        }

    }

    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that first
     * calls getInstance.
     */
    private Handler reConnectHandler = new Handler();
    /**
     * Retry task that calls login again, which registers a fresh login listener each time.
     */
    private Runnable reConnectRunnable = new Runnable() {
        @Override
        public void run() {
            login();
        }
    };

    /**
     * 进入会议（入会）
     *  @param nickName 用户昵称
     * @param confId   会议ID
     * @param password 会议密码
     */
    public void enterConf(Context mContext, String nickName, long confId, String password) {
        // The flag is set before the checks and cleared again on the no-network return, so later
        // accepts in init can still enter.
        isConnectConf = true;
        // With no connectivity, show a toast and clear the flag again.
        if (!NetWorkUtils.isConnect(mContext)) {
            ToastUtils.showShort(mContext, mContext.getString(R.string.no_net));
            isConnectConf = false;
            return;
        }

        // From API 23 runtime permissions apply: the cast assumes mContext is a BaseActivity, and
        // entry continues only from its permission-success callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BaseActivity baseActivity = (BaseActivity) mContext; //相机、SD卡读写、麦克风权限的动态申请
            baseActivity.setConfPermissionsListener(new BaseActivity.ConfPermissionsListener() {
                @Override
                public void onConfPermissionsSuccess() {
                    customEnterConf(mContext, nickName, confId, password);
                }
            });
            baseActivity.requestConfPermissions();
        } else {
            customEnterConf(mContext, nickName, confId, password);
        }
    }

    /**
     * 进入会议，已登录时正常入会，未登录时快速入会
     *  @param nickName 用户昵称
     * @param confId   会议ID
     * @param password 会议密码
     */
    private void customEnterConf(final Context mContext, String nickName, long confId, String password) {
        // Login state comes from a stored token, not from isLoginServer. With a token, entry needs
        // a live server connection and uses startEnterConf; without one it uses quickEnterConf.
        final boolean isLogin = !TextUtils.isEmpty(SpUtils.getToken(mContext));
        if (isLogin) {
            //已登录但未连接会议服务器时先重新登录
            if (!isLoginServer) {
                // Instead of entering, starts a login and asks the user to try again; the flag is
                // cleared so a later attempt can start.
                login();
                ToastUtils.showShort(mContext, mContext.getString(R.string.connect_error_login_to_server));
                isConnectConf = false;
                return;
            }
        }
        // Dismiss any dialog left from an earlier attempt before showing a new one.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        mProgressDialog = new MProgressDialog.Builder(mContext).build();
        mProgressDialog.show();
        // Registered before the entry call, so this attempt's result reaches these callbacks.
        khbAgent.registerConfListener(new EnterConfListener() {
            @Override
            public void onEnterSuccess() {
                ConfIdBean confIdBean = new ConfIdBean();
                // Saves the conference id with the user's uid, or "-1" for a quick entry without a
                // token; for example confId 1001 and uid "42" store ("1001", "42").
                confIdBean.setConfId(confId + "");
                if (isLogin) {
                    confIdBean.setUserId(SpUtils.getUserInfo(mContext).getUid());
                } else {
                    confIdBean.setUserId("-1");
                }
                LogUtils.e("save conf id：" + confIdBean.getConfId() + "；" + confIdBean.getUserId());
                confIdBean.save();
                LogUtils.e("mProgressDialog:" + (mProgressDialog == null));
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
                isConnectConf = false;
                AppCompatActivity activity = AppManager.getAppManager().currentActivity();
                // Closes the call or receive screen once the user is in the conference.
                if (activity instanceof VideoOneToOneReceiveActivity
                        || activity instanceof VideoOneToOneCallActivity) {
                    AppManager.getAppManager().finishActivity();
                }
            }

            @Override
            public void onEnterFail(int code, String msg) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
                ToastUtils.showShort(mContext, mContext.getString(R.string.error_code) + code
                        + mContext.getString(R.string.error_msg) + msg);
                LogUtils.e("ConfMsg code:" + code + msg);
                isConnectConf = false;
            }
        });
        LogUtils.e("enterConf : " + isLogin + "===" + confId + "===" + nickName);
        // Any exception from the entry call is reported as a missing camera, video or storage
        // permission, and the dialog and the flag are reset.
        try {
            if (isLogin) {
                khbAgent.startEnterConf(confId, password, nickName);
            } else {
                khbAgent.quickEnterConf(confId, password, nickName);
            }
        } catch (Exception e) {
            isConnectConf = false;
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
            e.printStackTrace();
            ToastUtils.showShort(mContext, mContext.getString(R.string.need_camera_video_localfile_permission));
        }
    }

    /**
     * 按会议号进入会议
     */
    public void enterConf(final Context mContext, final long confId, final String password) {
        // Same network and permission gate as the nickname overload, but it goes on to
        // normalEnterConf, which always uses the stored nickname.
        isConnectConf = true;
        if (!NetWorkUtils.isConnect(mContext)) {
            ToastUtils.showShort(mContext, mContext.getString(R.string.no_net));
            isConnectConf = false;
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BaseActivity baseActivity = (BaseActivity) mContext; //相机、SD卡读写、麦克风权限的动态申请
            baseActivity.setConfPermissionsListener(new BaseActivity.ConfPermissionsListener() {
                @Override
                public void onConfPermissionsSuccess() {
                    normalEnterConf(mContext, confId, password);
                }
            });
            baseActivity.requestConfPermissions();
        } else {
            normalEnterConf(mContext, confId, password);
        }
    }

    /**
     * 按会议号进入会议，需已连接会议服务器；有密码时先弹框输入密码
     */
    private void normalEnterConf(final Context mContext, final long confId, final String password) {
        // This path needs a live server connection and, unlike customEnterConf, does not start a
        // login.
        if (!isLoginServer) {
            ToastUtils.showShort(mContext, mContext.getString(R.string.conf_server_unline_connect_again));
            isConnectConf = false;
            return;
        }
        // These callbacks dismiss the dialog but keep the reference; each branch below dismisses
        // and nulls it before creating its own.
        khbAgent.registerConfListener(new EnterConfListener() {
            @Override
            public void onEnterSuccess() {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                LogUtils.e("enter conf success");
                isConnectConf = false;
            }

            @Override
            public void onEnterFail(int code, String s) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                ToastUtils.showShort(mContext, "error code ：" + code + ",error msg：" + s);
                LogUtils.e("onEnterFail:" + code + s);
                isConnectConf = false;
            }
        });

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

        // This fixed conference number enters with a fixed password and the stored nickname; the
        // password argument is ignored here.
        if (confId == 97135354231l) {
            try {
                khbAgent.startEnterConf(97135354231l, "1234", SpUtils.getUserInfo(mContext).getNickname());//固定会议号使用固定密码入会
            } catch (Exception e) {
                isConnectConf = false;
                e.printStackTrace();
                ToastUtils.showShort(mContext, mContext.getString(R.string.need_camera_video_localfile_permission));
                return;
            }
            // The progress dialog is shown only after the entry call returns without throwing.
            mProgressDialog = new MProgressDialog.Builder(mContext).build();
            mProgressDialog.show();
        } else {
            final UserInfoBean userInfoBean = SpUtils.getUserInfo(mContext);
            // Entering one's own conference uses the stored normal password instead of asking for
            // one.
            if (!TextUtils.isEmpty(userInfoBean.getSelf_conf()) && confId == Long
                    .parseLong(userInfoBean.getSelf_conf())) {
                try {
                    khbAgent.startEnterConf(Long.parseLong(userInfoBean.getSelf_conf()),
                            userInfoBean.getNormal_password(), SpUtils.getUserInfo(mContext).getNickname());//进入自己的会议
                } catch (Exception e) {
                    isConnectConf = false;
                    e.printStackTrace();
                    ToastUtils.showShort(mContext, mContext.getString(R.string.need_camera_video_localfile_permission));
                    return;
                }
                mProgressDialog = new MProgressDialog.Builder(mContext).build();
                mProgressDialog.show();
            } else {
                // A non-empty password argument only signals that a password is needed: the user
                // types it in a dialog, and the argument's own value is never sent.
                if (!TextUtils.isEmpty(password)) {
                    final EditText editText = new EditText(mContext);
                    editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    editText.setTextColor(mContext.getResources().getColor(R.color.largeTextColor));
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle(mContext.getString(R.string.please_input_password))
                            .setPositiveButton(R.string.certain_, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String passwordStr = editText.getText().toString();
                                    // Empty input only shows a toast, and no entry is attempted.
                                    if (TextUtils.isEmpty(passwordStr)) {
                                        ToastUtils.showShort(mContext, mContext.getString(R.string.password_not_null));
                                    } else {
                                        try {
                                            // Entry uses the typed password; this branch shows no
                                            // progress dialog.
                                            khbAgent.startEnterConf(confId, passwordStr,
                                                    SpUtils.getUserInfo(mContext).getNickname());
                                        } catch (Exception e) {
                                            isConnectConf = false;
                                            e.printStackTrace();
                                            ToastUtils.showShort(mContext,
                                                    mContext.getString(R.string.need_camera_video_localfile_permission));
                                        }
                                    }
                                }
                            })
                            .setNegativeButton(R.string.cancel_, null);
                    AlertDialog dialog = builder.create();
                    // Margins in pixels around the password field: 60 left and right, 20 top, 0
                    // bottom.
                    dialog.setView(editText, 60, 20, 60, 0);
                    dialog.show();
                } else {
                    // No password needed: show progress first, then enter with an empty password.
                    mProgressDialog = new MProgressDialog.Builder(mContext).build();
                    mProgressDialog.show();
                    try {
                        khbAgent.startEnterConf(confId, "", SpUtils.getUserInfo(mContext).getNickname());
                    } catch (Exception e) {
                        isConnectConf = false;
                        e.printStackTrace();
                        ToastUtils.showShort(mContext, mContext.getString(R.string.need_camera_video_localfile_permission));
                    }
                }
            }
        }
    }

}
