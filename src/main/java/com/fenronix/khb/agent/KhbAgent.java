/*
 * Single entry point of the SDK. One lazily created KhbAgent sets up crash handling and file
 * logging, loads the native libraries, initializes the six JNI request singletons and obtains the
 * IM, conference, video and document agents. Its public methods then forward to ImAgent (login,
 * logout, client info, server address, force-offline listener) or to ConfAgent (entering,
 * inviting, answering and exiting conferences, and their listeners). Obtain it through
 * getInstance, passing a Context on the first call, because later calls ignore their argument.
 * release tears down the IM and conference agents and clears the singleton, so the next
 * getInstance rebuilds everything.
 */
package com.fenronix.khb.agent;

import android.content.Context;
import android.support.annotation.Nullable;

import com.XunLiu.jni.NativeInitializer;
import com.fenronix.eclibrary.tools.CrashHandler;
import com.fenronix.eclibrary.tools.LogToFile;
import com.fenronix.jni.AudioRequest;
import com.fenronix.jni.ChatRequest;
import com.fenronix.jni.ConfRequest;
import com.fenronix.jni.ConfigRequest;
import com.fenronix.jni.ImRequest;
import com.fenronix.jni.VideoRequest;
import com.fenronix.jni.WBRequest;
import com.fenronix.khb.Holder;
import com.fenronix.khb.callback.EnterConfListener;
import com.fenronix.khb.callback.LoginImListener;
import com.fenronix.khb.callback.OnCancelInviteJoinConfListener;
import com.fenronix.khb.callback.OnExitConfListener;
import com.fenronix.khb.callback.OnInviteJoinConfResponseListener;
import com.fenronix.khb.callback.OnLogoutListener;
import com.fenronix.khb.callback.OnRecvConfInviteListener;
import com.fenronix.khb.entries.Conf;
import com.fenronix.khb.model.CancelJoinConf;
import com.fenronix.khb.model.InviteJoinConf;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.xview.utils.Utils;
import com.iflytek.cloud.SpeechUtility;

public class KhbAgent {

	private ImRequest imRequest;
	private ChatRequest chatRequest;
	private ConfRequest confRequest;
	private VideoRequest videoRequest;
	private WBRequest wbRequest;
	private AudioRequest audioRequest;

	/**
	 * Created during field initialization, so it already exists when the constructor's call to
	 * initNativeLibs sets its storage path.
	 */
	private ConfigRequest mConfigRequest = new ConfigRequest();
	/**
	 * im agent
	 */
	private ImAgent mImAgent;
	/**
	 * conf agent
	 */
	private ConfAgent mConfAgent;
	/**
	 * video agent
	 */
	private VideoAgent mVideoAgent;
	/**
	 * doc share
	 */
	private DocAgent mDocAgent;

	/**
	 * Set once by getInstance and cleared by release.
	 */
	private static KhbAgent mAgent;

	/**
	 * Each helper receives the application context rather than the one passed in. With a null
	 * context this setup is skipped, but native loading and agent creation still run.
	 */
	private KhbAgent(Context context) {
		if(context != null) {
			CrashHandler.getInstance().init(context.getApplicationContext());
			/*存储log到本地文件*/
			LogToFile.init(context.getApplicationContext());
			Holder.getInstance().setContext(context.getApplicationContext());
		}
		/*so init*/
		initNativeLibs(context);
		/*agent create */
		initAgent();
	}

	/**
     * init business agent
     */
	private void initAgent() {
		// Each agent is itself a singleton. Building VideoAgent here initializes VideoRequest a
		// second time and registers its video callback.
		mImAgent = ImAgent.getInstance();
		mConfAgent = ConfAgent.getInstance();
		mVideoAgent = VideoAgent.getInstance();
		mDocAgent = DocAgent.getInstance();
	}


	/**
	 * singleton mode, double check lock
	 *
	 * @param context
	 * @return
	 */
	public static KhbAgent getInstance(@Nullable Context context) {

		// The outer check skips locking once the instance exists. The inner check, inside the
		// lock, stops two threads that both saw null from each building an agent.
		if (mAgent == null) {
			synchronized (KhbAgent.class) {
				if (mAgent == null) {
					mAgent = new KhbAgent(context);
				}
			}
		}
		return mAgent;
	}

	private void initNativeLibs(Context context) {
        /*must first load our libs*/
		try {
			// The libraries load in this order inside one try block, so a failure stops the ones
			// after it from loading. The error is only logged, and setup carries on.
			System.loadLibrary("audiocore");
			System.loadLibrary("VideoCore");
            System.loadLibrary("Client");
            System.loadLibrary("android_platform");
            KhbLog.e(" load library success");
		} catch (UnsatisfiedLinkError e) {
			KhbLog.e("fenronix", "SO init error");
		}
        /*native initializer*/
        NativeInitializer.getIntance(context).initialize(context);

		// The request singletons are initialized only after the loadLibrary calls have run.
		init();

		String path = Utils.getAppRootFile();
		// Concatenating with an empty string always yields a String; a null path becomes the text
		// "null".
		mConfigRequest.setExtStoragePath("" + path);
		SpeechUtility.createUtility(context,"appid=YOUR_APP_ID");
	}

	/**
	 * Fetches the agent again when the field is null, which is the case after release.
	 */
	private ImAgent getImAgent() {
		if (mImAgent == null)
			mImAgent = ImAgent.getInstance();
		return mImAgent;
	}

	/**
	 * Also makes sure VideoAgent exists, so its callback is registered with VideoRequest before
	 * any conference call is forwarded.
	 */
	private ConfAgent getConfAgent() {
		if (mConfAgent == null)
			mConfAgent = ConfAgent.getInstance();
		if (null == mVideoAgent)
			mVideoAgent = VideoAgent.getInstance();
		return mConfAgent;
	}

	/**
	 * register force off line listener
	 *
	 * @param listener
	 */
	public void registerOffLineListener(OnForceLineListener listener) {
		getImAgent().registerForceLineListener(listener);
	}
    public void registerLoginListener(LoginImListener listener) {getImAgent().registerListener(listener);}

	/**
	 * 设置客户端信息
	 */
	public void clientInfo(long logId, String version, String appId) {
		getImAgent().clientInfo(logId, version, appId);
	}



    /**
     * login im server
     */
    public void loginIm(Context ctx) {
        getImAgent().login(ctx);
    }
	/**
	 * 添加加入会议监听
	 *
	 * @param l
	 */
	public void addEnterConfListener(EnterConfListener l) {
		getConfAgent().addEnterConfListener(l);
	}
	/**
	 * 开始入会
	 */
	public void startEnterConf(long logId, String nick, String pwd) {
		getConfAgent().startEnterConf(logId, nick, pwd);
	}

	/**
	 * 快速入会
	 * @param logId
	 * @param nick
	 * @param pwd
	 */

	public void quickEnterConf(long logId, String nick, String pwd) {
		getConfAgent().quickEnterConf(logId, nick, pwd);
	}

	/**
	 * set server address
	 */
	public void setSever(String ip, int port) {
		// This two-argument overload goes to the IM agent's setConfAddress, not to ConfAgent.
		getImAgent().setConfAddress(ip, port);
	}

	/**
     * set live address; ip and port are not used here
     */
    public void setSever(String ip, int port, String liveip, String liveport) {
        getConfAgent().setLiveAddress(liveip, liveport);
    }

	/**
	 * set live server address and port
	 * @param ip
	 * @param port
	 */
	public void setLiveAddress(String ip, String port) {
		getConfAgent().setLiveAddress(ip, port);
	}

	/**
	 * logout
	 */
	public void logout() {
		getImAgent().logout();
	}

	/**
	 * register enter conf listener
	 *
	 * @param l
	 */
	public void registerConfListener(EnterConfListener l) {
		getConfAgent().registerEnterConfListener(l);
	}

	/**
	 * get the request instances and initialize them
	 *
	 */
	private void init() {
		
		// These are the same singletons that the agents fetch. VideoRequest, for example, is
		// initialized here and again in VideoAgent's constructor.
		imRequest = ImRequest.getInstance();
		chatRequest = ChatRequest.getInstance();
		confRequest = ConfRequest.getInstance();
		videoRequest = VideoRequest.getInstance();
		wbRequest = WBRequest.getInstance();
		audioRequest = AudioRequest.getInstance();

		// Each Test method passes a request to that request's own initialize. The boolean result
		// is not returned, so all six run whatever the outcome.
		TestImRequest();
		TestChatRequest();
		TestConfRequest();
		TestVideoRequest();
		TestWBRequest();
		TestAudioRequest();
	}
	


	private void TestChatRequest() {
		boolean bSuccess;
		bSuccess = chatRequest.initialize(chatRequest);
		if (!bSuccess)
			return;
	}

	private void TestAudioRequest() {
		boolean bSuccess;
		bSuccess = audioRequest.initialize(audioRequest);
		if (!bSuccess) {
			return;
		}
	}

	
	private void TestVideoRequest() {
		boolean bSuccess;

		bSuccess = videoRequest.initialize(videoRequest);
		if (!bSuccess) {
			return;
		}
	}


	private void TestWBRequest() {
		boolean bSuccess;

		bSuccess = wbRequest.initialize(wbRequest);
		if (!bSuccess) {
			return;
		}
	}

	private void TestImRequest() {
		boolean bSuccess;
		bSuccess = imRequest.initialize(imRequest);
		if (!bSuccess)
			return;
	}

	private void TestConfRequest() {
		boolean bSuccess;
		bSuccess = confRequest.initialize(confRequest);
		if (!bSuccess) {
			return;
		}
	}

	/**
	 * Releases the IM and conference agents and drops the singleton. The next getInstance then
	 * constructs a new KhbAgent, which loads the libraries and initializes the requests again.
	 * System.gc is only a request to the VM.
	 */
	public void release(){
	    if(mImAgent != null){
	        mImAgent.release();
	        mImAgent = null;
        }

        if(mConfAgent != null){
	        mConfAgent.release();
	        mConfAgent = null;
        }

        mAgent = null;
        System.gc();
    }

	/**
	 * 邀请加入会议
	 * @param joinConf
	 */
	public void inviteJoinConf(InviteJoinConf joinConf){
		getConfAgent().inviteJoinConf(joinConf);
	}

	/**
	 * 设置接收邀请加入会议监听
	 * @param listener
	 */
	public void setOnRecvConfInviteListener(OnRecvConfInviteListener listener){
		getConfAgent().addRecvConfInviteListener(listener);
	}

	/**
	 * 回复邀请加入会议
	 */
	public void responseConfInvite( long confId, int response, long inviterId){
		getConfAgent().responseConfInvite(confId, response, inviterId);
	}

	/**
	 * 设置邀请会议回复监听
	 * @param listener
	 */
	public void setOnInviteJoinConfResponseListener(OnInviteJoinConfResponseListener listener){
		getConfAgent().addOnInviteJoinConfResponseListener(listener);
	}

	public void exitConf(){
		getConfAgent().exitConf();
	}

	public void setOnExitConfListener(OnExitConfListener listener){
		getConfAgent().addOnExitConfListener(listener);
	}

	/**
	 * Returns the conference stored in Holder, or null when Holder is null or holds no conference.
	 */
	public Conf getConfInfo()
	{
		if(Holder.getInstance() != null)
		{
			Conf conf = Holder.getInstance().getConf();
			if(conf != null)
			{
				return conf;
			}
		}else
		{
			return null;
		}
		return null;
	}
	/**
	 * does nothing
	 */
	public void registerLogoutListener(OnLogoutListener logoutListener) {

	}
	public void cancelInviteJoinConf(CancelJoinConf join){
		getConfAgent().cancelInviteJoinConf(join);
	}
	/**
	 * 取消邀请加入会议监听
	 */
	public void setOnCancelInviteListener(OnCancelInviteJoinConfListener listener){
		getConfAgent().addOnCancelInviteJoinConfListener(listener);
	}

}
