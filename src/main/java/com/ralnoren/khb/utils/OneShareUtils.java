/*
 * Builds meeting invitations from the stored user profile and hands them to one of four channels:
 * the one-key share dialog limited to WeChat, the clipboard, an email composer or an SMS composer.
 * Each channel has two overloads. The ConfBean ones build a join link from the saved server and
 * port plus the meeting id and password. The LiveBean ones append the id to a url the caller
 * passes in. Every method reads the nickname through SpUtils.getUserInfo, which returns a new bean
 * with an empty nickname when none is stored; the methods keep no state between calls.
 */
package com.ralnoren.khb.utils;

import android.content.Context;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.CommonData;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.bean.common.ServerBean;
import com.ralnoren.khb.bean.common.UserInfoBean;
import com.ralnoren.khb.bean.live.LiveBean;

/**
 * 分享工具类
 */
public class OneShareUtils {

    /**
     * 微信分享
     *
     * @param confBean
     */
    public static void shareByWeChat(Context context, ConfBean confBean) {
        // The nickname heads the title; with no saved nickname the title begins directly with the
        // invite text.
        UserInfoBean userInfo = SpUtils.getUserInfo(context);
        // Server and port come from the user profile file, with a default host and port "80" until
        // saverServerPort has stored others.
        ServerBean serverPort = SpUtils.getServerPort(context);
        String title = userInfo.getNickname() + context.getString(R.string.invite_you_conf);
        String text = context.getString(R.string.conf_id) + ":" + confBean.getCid()
                + "," + context.getString(R.string.conf_password) + ":" + confBean.getNormal_password()
                + "," + context.getString(R.string.use_phone_pc_enter_conf);
        // Join link example: cid 123, password 456 and stored port 80 give
        // ".../callApp/index.html?server=<server>&port=80&name=&token=&cid=123&cp=456&sm=web&anon=1&role=&ref=android<versionCode>&data=".
        // Name, token, role and data are sent empty and anon is fixed at 1. The same expression is
        // repeated in the three other ConfBean methods, so a change to the link has to be made in
        // all four.
        String site = CommonData.mainUrl + "/callApp/index.html?server=" + serverPort.getServerUrl() +
                "&port=" + serverPort.getPort() + "&name=&token=&cid=" + confBean.getCid() + "&cp=" +
                confBean.getNormal_password() + "&sm=web&anon=1&role=&ref=android" + CommonUtils.getVersionCode(context) + "&data=";

        // A fresh share builder is made on every call, so no setting from an earlier share carries
        // over.
        OnekeyShare oks = new OnekeyShare();
        // 分享图片
        String drawableToBitmap = PictrueUtils.saveBitmap(PictrueUtils.drawableToBitmap(context,R.drawable.icon_share_1), "icon_share1.png");
        // The icon resource was decoded and written as icon_share1.png to the external storage
        // root, replacing any earlier copy; if writing failed, saveBitmap returned null and that
        // null is what is set here.
        oks.setImagePath(drawableToBitmap);
        // title标题，QQ和腾讯微博，微信好友，微信朋友圈使用
        oks.setTitle(title);
        // titleUrl QQ和QZone的跳转URL
        oks.setTitleUrl(site);
        // text是分享文本
        oks.setText(text);
        // url在微信、Facebook等平台中使用
        oks.setUrl(site);
        // 只分享到微信
        oks.setPlatform(Wechat.NAME);
        // 启动分享
        oks.show(context);
    }

    /**
     * 复制到粘贴板
     *
     * @param confBean
     */
    public static void shareByPainter(Context context, ConfBean confBean) {
        // Same profile and server lookups as the WeChat share, but the result ends up on the
        // clipboard as one block of text.
        UserInfoBean userInfo = SpUtils.getUserInfo(context);
        ServerBean serverPort = SpUtils.getServerPort(context);
        String title = userInfo.getNickname() + context.getString(R.string.invite_you_conf);
        String site = CommonData.mainUrl + "/callApp/index.html?server=" + serverPort.getServerUrl() +
                "&port=" + serverPort.getPort() + "&name=&token=&cid=" + confBean.getCid() + "&cp=" +
                confBean.getNormal_password() + "&sm=web&anon=1&role=&ref=android" + CommonUtils.getVersionCode(context) + "&data=";
        // Unlike the WeChat text, this one uses full-width punctuation, adds the start time and
        // ends with the join link, so the copied text alone is enough to join.
        String text = title + "，" + context.getString(R.string.conf_id) + "：" + confBean.getCid()
                + "，" + context.getString(R.string.conf_password) + "：" + confBean.getNormal_password() +
                "，" + context.getString(R.string.start_time) + "：" + confBean.getStart_time()
                + "，" + context.getString(R.string.click_line_join_conf) + "，" +
                context.getString(R.string.connect_) + ":" + site;

        // Only copies the text; no dialog or message is started from here.
        CommonUtils.copyPaintString(context, text);
    }

    /**
     * 使用邮箱分享
     *
     * @param confBean
     */
    public static void shareByEmail(Context context, ConfBean confBean) {
        UserInfoBean userInfo = SpUtils.getUserInfo(context);
        ServerBean serverPort = SpUtils.getServerPort(context);
        // Same link as the other ConfBean methods, built again from the current preferences.
        String site = CommonData.mainUrl + "/callApp/index.html?server=" + serverPort.getServerUrl() +
                "&port=" + serverPort.getPort() + "&name=&token=&cid=" + confBean.getCid() + "&cp=" +
                confBean.getNormal_password() + "&sm=web&anon=1&role=&ref=android" + CommonUtils.getVersionCode(context) + "&data=";

        // Order is greeting, host nickname, topic, start time, id, password, then the link; the
        // link resource text is followed directly by the url.
        String text = context.getString(R.string.hello) + ":" + userInfo.getNickname() +
                context.getString(R.string.invite_you_conf) + "， " +
                context.getString(R.string.theme_) + "：" + confBean.getName() + " ，" +
                context.getString(R.string.start_time) + "：" + confBean.getStart_time() + "，" +
                context.getString(R.string.conf_id) + "：" + confBean.getCid() + "，" +
                context.getString(R.string.conf_password) + "：" + confBean.getNormal_password() + "，" +
                context.getString(R.string.use_phone_pc_enter_conf_link) + site;
        // The empty second argument leaves the recipient for the user to fill in, and the meeting
        // name becomes the subject.
        CommonUtils.sendEmail(context, "", confBean.getName(), text);
    }

    /**
     * 使用短信分享
     *
     * @param confBean
     */
    public static void shareBySMS(Context context, ConfBean confBean) {
        UserInfoBean userInfo = SpUtils.getUserInfo(context);
        ServerBean serverPort = SpUtils.getServerPort(context);
        String site = CommonData.mainUrl + "/callApp/index.html?server=" + serverPort.getServerUrl() +
                "&port=" + serverPort.getPort() + "&name=&token=&cid=" + confBean.getCid() + "&cp=" +
                confBean.getNormal_password() + "&sm=web&anon=1&role=&ref=android" + CommonUtils.getVersionCode(context) + "&data=";
        // The link resource text is followed by the url with no separator added here, so any
        // spacing has to come from the string resource.
        String text = userInfo.getNickname() + context.getString(R.string.invite_you_conf) + "，" +
                context.getString(R.string.conf_id) + "：" + confBean.getCid() + "，" +
                context.getString(R.string.conf_password) + "：" + confBean.getNormal_password() + " ，" +
                context.getString(R.string.start_time) + "：" + confBean.getStart_time() +
                context.getString(R.string.click_line_join_conf_link) + site;

        // The empty second argument means no recipient number is preset.
        CommonUtils.sendSms(context, "", text);
    }


    /**
     * 微信分享
     *
     * @param liveBean
     */
    public static void shareByWeChat(Context context, LiveBean liveBean,String url) {
        // Server and port preferences are not read in the LiveBean overloads; the url argument
        // replaces the whole stored-server link.
        UserInfoBean userInfo=SpUtils.getUserInfo(context);
        String title = userInfo.getNickname() + context.getString(R.string.invite_you_conf);
        String text = context.getString(R.string.conf_id) + ":" + liveBean.getCid()
                + "," + context.getString(R.string.conf_password) + ":" + liveBean.getNormal_password()
                + "," + context.getString(R.string.use_phone_pc_enter_conf);
        // For url x and cid 42 the link is "x?cid=42". The url should carry no query of its own,
        // because "?" is added without checking.
        String site = url+"?cid="+liveBean.getCid();

        // Dialog setup matches the ConfBean overload; only the link and the bean differ.
        OnekeyShare oks = new OnekeyShare();
        // 分享图片
        String drawableToBitmap = PictrueUtils.saveBitmap(PictrueUtils.drawableToBitmap(context,R.drawable.icon_share_1), "icon_share1.png");
        oks.setImagePath(drawableToBitmap);
        // title标题，QQ和腾讯微博，微信好友，微信朋友圈使用
        oks.setTitle(title);
        // titleUrl QQ和QZone的跳转URL
        oks.setTitleUrl(site);
        // text是分享文本
        oks.setText(text);
        // url在微信、Facebook等平台中使用
        oks.setUrl(site);
        // 只分享到微信
        oks.setPlatform(Wechat.NAME);
        // 启动分享
        oks.show(context);
    }

    /**
     * 复制到粘贴板
     *
     * @param liveBean
     */
    public static void shareByPainter(Context context, LiveBean liveBean,String url) {
        UserInfoBean userInfo = SpUtils.getUserInfo(context);
        String title = userInfo.getNickname() + context.getString(R.string.invite_you_conf);
        // Same link rule as the LiveBean WeChat share: url, then "?cid=" and the id.
        String site =url+"?cid="+liveBean.getCid();
        // Wording matches the ConfBean clipboard text, so the same id, password and time give the
        // same message apart from the link.
        String text = title + "，" + context.getString(R.string.conf_id) + "：" + liveBean.getCid()
                + "，" + context.getString(R.string.conf_password) + "：" + liveBean.getNormal_password() +
                "，" + context.getString(R.string.start_time) + "：" + liveBean.getStart_time()
                + "，" + context.getString(R.string.click_line_join_conf) + "，" +
                context.getString(R.string.connect_) + ":" + site;

        CommonUtils.copyPaintString(context, text);
    }

    /**
     * 使用邮箱分享
     *
     * @param liveBean
     */
    public static void shareByEmail(Context context, LiveBean liveBean,String url) {
        UserInfoBean userInfo = SpUtils.getUserInfo(context);
        String site = url+"?cid="+liveBean.getCid();
        // Same field order as the ConfBean email; the live name is used both as topic here and as
        // subject below.
        String text = context.getString(R.string.hello) + ":" + userInfo.getNickname() +
                context.getString(R.string.invite_you_conf) + "， " +
                context.getString(R.string.theme_) + "：" + liveBean.getName() + " ，" +
                context.getString(R.string.start_time) + "：" + liveBean.getStart_time() + "，" +
                context.getString(R.string.conf_id) + "：" + liveBean.getCid() + "，" +
                context.getString(R.string.conf_password) + "：" + liveBean.getNormal_password() + "，" +
                context.getString(R.string.use_phone_pc_enter_conf_link) + site;
        // Recipient left empty; the live name is the subject.
        CommonUtils.sendEmail(context, "", liveBean.getName(), text);
    }

    /**
     * 使用短信分享
     *
     * @param liveBean
     */
    public static void shareBySMS(Context context, LiveBean liveBean,String url) {
        UserInfoBean userInfo=SpUtils.getUserInfo(context);
        String site =url+"?cid="+liveBean.getCid();
        // The start time runs straight into the link resource text, as in the ConfBean SMS.
        String text = userInfo.getNickname() + context.getString(R.string.invite_you_conf) + "，" +
                context.getString(R.string.conf_id) + "：" + liveBean.getCid() + "，" +
                context.getString(R.string.conf_password) + "：" + liveBean.getNormal_password() + " ，" +
                context.getString(R.string.start_time) + "：" + liveBean.getStart_time() +
                context.getString(R.string.click_line_join_conf_link) + site;

        // No recipient number is preset.
        CommonUtils.sendSms(context, "", text);
    }



}
