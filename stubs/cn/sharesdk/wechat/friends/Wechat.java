/*
 * Stand-in for ShareSDK's WeChat platform (cn.sharesdk), an outside social-sharing service that
 * can't be had here. Only the platform name is used.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
