/*
 * Drives the IM login session against the native ImRequest. clientInfo() and extraData() store
 * credentials; login() checks the network, arms a five-second timeout on a Handler and calls the
 * native login. The inner ImRequestCb turns native connect, login, disconnect and logout callbacks
 * into updates of the shared flags isConnect, connecting and loginSuccess, plus listener calls
 * posted through Run.onUiAsync. dispatchLoginMsg() normalizes every login result into a 200 or 401
 * status with a code and message. release() stops the timeout, frees the native request and clears
 * the singleton.
 */
package com.fenronix.khb.agent;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenronix.callbackimp.ImRequestCallbackImp;
import com.fenronix.handler.Run;
import com.fenronix.handler.runable.Action;
import com.fenronix.jni.ImRequest;
import com.fenronix.khb.Holder;
import com.fenronix.khb.callback.LoginImListener;
import com.fenronix.khb.callback.OnLogoutListener;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.NetUtil;
import com.fenronix.khb.utils.XmlParser;

import java.lang.ref.WeakReference;

/**
 * Khb 登陆 控制 底层回调，内部状态控制逻辑
 */
public class ImAgent {
    private static ImAgent mInstance;
    private LoginImListener mLoginImListener;
    private long clientId;
    private String loginName;
    private String token;
    private String extraData;
    /**
     * isConnect and connecting together gate login(): while either is true, a new login call
     * returns at once.
     */
    private boolean isConnect = false;
    private boolean isAnonymity = false;
    //标识是否正在连接
    private boolean connecting = false;
    private OnForceLineListener mOnForceLineListener;
    public OnLogoutListener mLoginOutListener;
    private boolean loginSuccess = false;
    /**
     * Created by the field initializer, before the constructor body runs. The no-argument Handler
     * constructor binds it to the Looper of the thread that first calls getInstance(), so the
     * timeout is delivered on that thread.
     */
    private MyHandler mHandler = new MyHandler(this);
    private static final int TIME_OUT_CODE = 4100;
    private ImRequest mImRequest;
    private static final String TAG = "ImAgent";

    public void registerForceLineListener(OnForceLineListener forceLineListener) {
        this.mOnForceLineListener = forceLineListener;
    }

    public void registerListener(LoginImListener loginImListener) {
        this.mLoginImListener = loginImListener;
        KhbLog.d("register connect listener " + loginImListener);
    }

    public void registerLogoutListener(OnLogoutListener loginOutListener) {
        this.mLoginOutListener = loginOutListener;
    }

    /**
     * Clears the listener whatever argument is passed; the argument is only logged.
     */
    public void unregisterListener(LoginImListener loginImListener) {
        this.mLoginImListener = null;
        KhbLog.d("unregister connect listener " + loginImListener);
    }

    public static ImAgent getInstance() {
        if (mInstance == null) {
            synchronized (ImAgent.class) {
                if (mInstance == null) {
                    mInstance = new ImAgent();
                }
            }
        }
        return mInstance;
    }

    private ImAgent() {
        // The native request is initialized before the callback is registered on it.
        mImRequest = ImRequest.getInstance();
        mImRequest.initialize(mImRequest);
        mCallback = new ImRequestCb();
        mImRequest.addCallback(mCallback);
    }

    //设置员工信息
    public ImAgent clientInfo(long clientId, String token, String loginName) {
        // Returns this so calls can be chained, e.g. clientInfo(id, token, name).extraData(data).
        // clientId, token and loginName are read later, when login() calls the native login.
        this.clientId = clientId;
        this.token = token;
        this.loginName = loginName;
        return this;
    }

    //附加数据
    public ImAgent extraData(String extraData) {
        this.extraData = extraData;
        return this;
    }

    private ImRequestCb mCallback;

    //登陆的时候 增加超时机制
    public synchronized void login(Context context) {
        // Synchronized and guarded, so a second call while connecting or connected does nothing.
        // connecting is set before the network check, which resets it on failure.
        if (isConnect || connecting) {
            return;
        }

        connecting = true;
        // If the network is down, connectCheck() reports code 518 and no timeout is armed.
        // Otherwise a TIME_OUT_CODE message is posted for 5000 ms. OnLoginCallback() removes it;
        // if it fires first, MyHandler reports -2 and logs out.
        if (connectCheck(context)) {
            Message message = new Message();
            message.what = TIME_OUT_CODE;
            mHandler.sendMessageDelayed(message, 5000L);
            KhbLog.e("start login clientId:" + clientId + " loginName:" + loginName);
            mImRequest.login("khb-android-offical", clientId, loginName, token);
        }
    }

    //设置confserver地址
    public void setConfAddress(String address, int port) {

        // Null and empty addresses are rejected with IllegalArgumentException before reaching the
        // native layer; the port is passed as given.
        if (address == null) {
            throw new IllegalArgumentException("address is null");
        }
        if (address.equals("")) {
            throw new IllegalArgumentException("address is empty str");
        }
        KhbLog.e("set confAddress " + address + " port= " + port);
        mImRequest.setconfserverAddress(address, port);
    }

    static class MyHandler extends Handler {
        //这里面需要一个弱引用，
        WeakReference<ImAgent> agent;

        public MyHandler(ImAgent agent) {
            this.agent = new WeakReference<ImAgent>(agent);
        }


        @Override
        public void handleMessage(Message msg) {
            // Only the login timeout message is handled, and it acts only while loginSuccess is
            // false. It reports -2 through the non-local branch, giving (401, -2, "time out"), and
            // then calls logout().
            if (msg.what == TIME_OUT_CODE) {
                KhbLog.e("上层检查自动超时回调");
                if (!agent.get().loginSuccess) {
                    KhbLog.e("上层检查自动超时 开始登出");
                    agent.get().dispatchLoginMsg(-2, false);
                    agent.get().logout();
                }

            }
        }

    }


    /**
     * Every failure maps to status 401 and success to 200. Local codes are matched in one switch,
     * e.g. 518 gives (401, 518, "network unavailable"). Native codes are matched in the other,
     * e.g. 300 gives (401, 300, "server reject"), and an unlisted code such as 42 gives (401, 42,
     * "unknown"). Nothing happens when no listener is registered.
     */
    private void dispatchLoginMsg(final int code, boolean fromLocal) {
        if (mLoginImListener == null) {
            return;
        }
        if (fromLocal) {
            switch (code) {
                case 517:
                    mLoginImListener.onLoginMsg(401, 517, "ip or port is empty");
                    break;
                case 518:
                    mLoginImListener.onLoginMsg(401, 518, "network unavailable");
                    break;
                default:
                    mLoginImListener.onLoginMsg(401, code, "unknown");
                    break;
            }
        } else {
            switch (code) {
                case 0:
                    mLoginImListener.onLoginMsg(200, 0, "连接成功");
                    break;
                case -2:
                    mLoginImListener.onLoginMsg(401, -2, "time out");
                    break;
                case -3:
                    mLoginImListener.onLoginMsg(401, -3, "incorrect parameter");
                    break;
                case 1:
                    mLoginImListener.onLoginMsg(401, 1, "login fail reason is unknown");
                    break;
                case 300:
                    mLoginImListener.onLoginMsg(401, 300, "server reject");
                    break;
                case 301:
                    mLoginImListener.onLoginMsg(401, 301, "connect error");
                    break;
                default:
                    mLoginImListener.onLoginMsg(401, code, "unknown");
                    break;
            }
        }
    }

    private class ImRequestCb extends ImRequestCallbackImp {
        private int result;

        /**
         * im登陆回调封装
         */
        @Override
        public synchronized void OnConnectResponseCallback(final int result) {
            // Only result 0 counts as connected. The UI-thread action reads the result passed to
            // this call.
            isConnect = result == 0;
            connecting = false;
            this.result = result;
            // The listener is called through Run.onUiAsync, after the flags above are already
            // updated.
            Run.onUiAsync(new Action() {
                @Override
                public void call() {
                    dispatchLoginMsg(result, false);
                }
            });
        }

        @Override
        public void OnSignalDisconnected() {
            // Resets all three session flags so a later login() is not blocked, and sends the
            // internal message before deciding on cleanup.
            isConnect = false;
            connecting = false;
            loginSuccess = false;
            InnerMsgManager.sendMessage(16384);

            //不在会议中时释放资源
            if (Holder.getInstance().getConf() == null) {
                Holder.getInstance().releaseAll();
            }


            if (mLoginImListener != null) {
                // The listener is read again inside the action, because it may be unregistered
                // between posting and running.
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        LoginImListener listener = mLoginImListener;
                        if (listener != null) {
                            listener.onDisConnectMsg("im disconnect");
                        }
                    }
                });
            }
        }

        //此处解析员工基本信息
        @Override
        public void OnGetBaseInfo(String infoXml) {
            // Parses the base-info XML into a Client. On a null parse nothing is stored; otherwise
            // the id and nickname become the self client in Holder.
            Client client = XmlParser.parseClientInfo(infoXml);
            if (client == null) {
                KhbLog.e("OnGetBaseInfo is null");
                return;
            } else {
                KhbLog.e("InfoXml:" + infoXml);
            }
            Holder.getInstance().initSelfClient(client.getId(), client.getNickName());

        }

        /**
         * 登陆回调
         */
        @Override
        public void OnLoginCallback(long clientId, int status, int result) {
            KhbLog.e("OnLoginCallback(): clientId = [" + clientId + "], nStatus = [" + status + "], nResult = [" + result + "]");
            // Cancels the pending timeout first, whatever the result, so MyHandler no longer logs
            // out once the native layer has answered.
            mHandler.removeMessages(TIME_OUT_CODE);

            handleLoginMsg(clientId, result);
        }

        private void handleLoginMsg(long clientId, int result) {
            if (result == 0) {
                KhbLog.e("login khb im success , init self info");
            }
        }

        @Override
        public void OnLogoutCallback(int status, int result) {
            KhbLog.e("OnLogoutCallback :status =" + status);
            // Every logout resets the flags and sends the internal message. Status 1 also sends
            // the force-line message and notifies the force-line listener; status 2 releases all
            // held state and reports onLogoutFinish(536, ...); any other status does nothing more.
            connecting = false;
            isConnect = false;
            loginSuccess = false;
            InnerMsgManager.sendMessage(16384);
            if (status == 1) {

                InnerMsgManager.sendOnForceLine();
                if (mOnForceLineListener != null) {
                    Run.onUiAsync(new Action() {
                        @Override
                        public void call() {
                            mOnForceLineListener.onForceLine();
                            KhbLog.e("force line");
                        }
                    });
                }
            } else if (status == 2) {
                Holder.getInstance().releaseAll();

                if (mLoginOutListener != null) {
                    Run.onUiAsync(new Action() {
                        @Override
                        public void call() {
                            KhbLog.e("logout success");
                            mLoginOutListener.onLogoutFinish(536, "logout success");
                        }
                    });
                }
            }
        }
    }

    /**
     * 主动登出
     */
    public void logout() {
        // Only asks the native layer; the flags are reset later, when OnLogoutCallback arrives.
        mImRequest.logout();
    }

    //释放
    public void release() {
        // The timeout is removed first so it cannot call logout() after the request is released.
        // Clearing mInstance makes the next getInstance() build a new agent with a freshly
        // initialized native request.
        mHandler.removeMessages(TIME_OUT_CODE);
        if (mImRequest != null) {
            mImRequest.unInitialize();
            mImRequest.release();
            mImRequest = null;
        }
        mInstance = null;
    }


    //网络连接检测
    private boolean connectCheck(Context context) {
        // When there is no network, clears connecting so a later login() can retry, and reports
        // local code 518 as (401, 518, "network unavailable").
        if (!NetUtil.checkNetworkState(context)) {
            KhbLog.i("network error");
            connecting = false;
            dispatchLoginMsg(518, true);
            return false;
        }
        return true;
    }

    public boolean isConnect() {
        return isConnect;
    }

    public void setConnect(boolean connect) {
        isConnect = connect;
    }


    public boolean isAnonymity() {
        return isAnonymity;
    }

    //设置匿名属性
    public void setAnonymity(boolean anonymity) {
        if (anonymity)
            isAnonymity = anonymity;
    }

    //版本号
    public String versionName() {
        return "khbSdk:beta:1.1.8";
    }
}
