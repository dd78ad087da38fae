/*
 * Integer codes that identify message kinds. The 0x2xxx values are grouped under terminal calls,
 * such as getting the chair or screen. The 0x3xxx values are server-driven conference and sharing
 * changes, 0x4xxx covers losses, disconnects and removals, and 0x5xxx holds further notices such
 * as captions, cloud document paging and resolution updates.
 */
package com.fenronix.khb.type;

/**
 * Every member is a public static final int, so code that reads one compiles the literal value in.
 * Changing a code means recompiling every class that uses it.
 */
public class MessageType {
	
	//终端呼叫
	public static final  int APPLY_SHARE_RIGHT=0x2003;//主持人申请共享
	
	public static final int GET_CHAIR = 0x2001;//拿到凳子
	public static final int GET_SHARE_RIGHT = 0x2002;//拿到屏幕
	public static final int CONF_MUTE = 0x2004;//会议全体静音，主持人手动取消静音
	public static final int DEVICE_UPDATE = 0x2006;//设备更新通知，可能是磁盘状态的改变，会议网络传输率的改变，或者是会议状态的更新
	public static final int MEMBER_ENTER_CONF = 0x2005;//会议新成员接入的时候
	public static final  int CLIENT_REMOVE_HOLDER=0x4004;//被踢出会议
	public static final  int DEVICE_DISABLE=0x4005;//踢出会议的时候需要更新设备状态
	public static final int MEMBER_EXIT_CONF = 0x4003;//成员离开会议时退出会议

	//服务端
	
	public static final int ACTIVE_PAGE_MSG = 0x300E;//激活某页的数据
	/**
	 * The sharing codes in this block run from 0x3009 to 0x300E but are declared out of numeric
	 * order.
	 */
	public static final int DATA_SHARE_START = 0x300A;//开始数据共享
	public static final int ADD_ONE_PAGE_SHARE = 0x3009;//增加一页共享
	public static final  int CONF_LOCK_CHANGE=0x3001;//会议锁定状态更改
	public static final  int CONF_VIDEO_MODE_CHANGE=0x3002;//会议模式更改
	public static final  int CONF_GRAPH_SYNC_CHANGE=0x3003;//会议图像同步更改
	public static final  int CONF_GRAPH_MODE_CHANGE=0x3004;//会议图像模式
	public static final  int CONF_SPEAK_RIGHT_CHANGE=0x3005;//主讲人变更，确认自身的状态
	public static final  int SYNC_OPEN_VIDEO=0x3006;//打开视频
	public static final  int SYNC_CLOSE_VIDEO=0x3007;//关闭视频
	public static final  int SYNC_MOVE_VIDEO=0x3008;//move视频
	public static final int DATA_SHARE_END = 0x300B;//共享结束
	public static final int SELF_DATA_SHARE_LOSE = 0x300C;//自己停止共享
	public static final int SELF_DATA_SHARE_GET  = 0x300D;//自己开始共享

	/**
	 * 0x3019 lies well above the other 0x30xx codes, which stop at 0x300E.
	 */
	public static final int ADD_ONE_PAGE_NEXT_SHARE = 0x3019;// 下一页课件
	public static final int LOSE_CHAIR = 0x4001;//丢掉凳子
	public static final int LOSE_SHARE_RIGHT = 0x4002;//丢掉屏幕
	public static final int DISCONNECT = 0x4000;//断开连接的消息
	public static final int EXIT_CONF = 0x4005;//退出会议的时候需要更新设备状态

	public static final  int ON_FORCE_ONLINE=0x5003;//被别人强制上线
	public static final  int ON_LABEL_COME=0x5004;//有人卡牌接入
	public static final  int ON_LABEL_RMOVE=0x5005;//有人卡牌移除
	public static final  int ON_DOCSHARE_CLOSE=0x5006;//云文档停止共享

	public static final int SHARE_ACTION_START = 0x5001;//有人共享开始
	public static final int SHARE_ACTION_END = 0x5002;//有人共享结束

	public static final  int ON_KICKED_CONF=0x5009;//被服务器踢出会议

	public static final  int CLOUD_SYNC_MSG=0x5007;//云文档的翻页消息
	public static final  int CLOUD_DOC_OPEN_SHARE_MSG=0x5008;//云文档打开共享消息

	/**
	 * The values are hex, so 0x5010 comes seven after 0x5009, and 0x500A to 0x500F are not used in
	 * this class.
	 */
	public static final  int DEVICE_VIDEO_CHANGE_RESOLUTION=0x5010;//更新码率等信息

	public static final  int SHARE_ACTION_BACKUPS_VIDEO=0x5012;//备份模式下收到视频结束，音频没结束（播放一段時間廣告）

	public static final  int ON_LASER_REMOVE=0x5013;//鼠标激光隱藏

	public static final  int EXTERNAL_EXIT_CONF=0x5014;//主動退出會議

	public static final int MULTI_LANGUAGES_OUPDATE = 0x5015; //同声传译选择
	public static final int MULTI_LANGUAGES_SUBTITLE_SWITCH = 0x5016; //实时字幕开关
	public static final int MULTI_LANGUAGES_SUBTITLE_UPDATE = 0x5017;//实时字幕数据
	public static final int XF_MSG = 0x5018; //讯飞转写功能
	public static final int MICROSOFT_MSG_ONE = 0x5019; //微软单个字幕消息
	/**
	 * Also hex, so 0x5020 is not the next value after 0x5019; 0x501A to 0x501F are unused here.
	 */
	public static final int MICROSOFT_MSG_All = 0x5020; //微软全部字幕消息
	public static final int SUBTITLE_TEXT_SIZE_MSG = 0x5021; //字幕字号消息

	/**
	 * Belongs to the 0x2xxx range even though it is declared last.
	 */
	public static final int TIPS_MSG = 0x2007; //提示消息

}
