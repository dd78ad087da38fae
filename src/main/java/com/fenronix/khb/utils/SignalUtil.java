package com.fenronix.khb.utils;

/**
 * 会议信令拼装
 */
public class SignalUtil {

    /**
     * 踢人信令，例如 clientId 12 得到 "<xml><user id='12'/></xml>"
     */
    public static String getKickSignal(long clientId) {
        return "<xml><user id='" + clientId + "'/></xml>";
    }
}
