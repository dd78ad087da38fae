package com.ralnoren.khb.base;

import com.ralnoren.khb.bean.group.GroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局共享数据
 */
public class CommonData {

    /**
     * REST base address "http://host:port", set by KHBApplication from the saved server setting and
     * by SetServerActivity.
     */
    public static String mainUrl;

    /**
     * 平板会议列表每页条数
     */
    public static final int PAGE_COUNT = 10;

    /**
     * 1 = 注册, 2 = 忘记密码; set on the first sign-up screen and read by the next ones.
     */
    public static int registerForgetFlag;

    /**
     * 验证码倒计时秒数, back to 60 when the count ends.
     */
    public static int timeNum = 60;

    /**
     * 企业群列表
     */
    public static List<GroupBean> confGroupBeen = new ArrayList<>();
}
