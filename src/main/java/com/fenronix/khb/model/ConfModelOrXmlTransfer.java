/*
 * Converts between conference models and XML strings. Inviter lists are serialized here, while
 * parsing of source-conference descriptions and inviter lists is handed to XmlParser unchanged.
 */
package com.fenronix.khb.model;

import com.fenronix.khb.utils.XmlParser;

import java.util.List;

/**
 * 会议数据模型和Xml数据格式转换类
 */

public class ConfModelOrXmlTransfer {

    /**
     * 被邀请人信息数组转换为Xml格式字符串
     */
    public static String confInviters2XML(List<ConfInviter> inviters){
        // A null or empty list returns an empty string, not an empty <xml></xml> element.
        if (null==inviters || inviters.size()==0){
            return "";
        }

        StringBuffer sb = new StringBuffer("");
        sb.append("<xml>");
        // Each inviter becomes one user element with values appended as they are. For example, id
        // 7 and nickname Ann give <user id="7" nickname="Ann"/>.
        for (ConfInviter confInviter : inviters){
            sb.append("<user id=\"");
            sb.append(confInviter.getUserId());
            sb.append("\" nickname=\"");
            sb.append(confInviter.getNickName());
            sb.append("\"");
            sb.append("/>");
        }
        sb.append("</xml>");

        return sb.toString();
    }

    /**
     * 解析Xml格式字符串,转换为会议模型
     */
    public static ConfSrcInviter.SrcConfDesc xmlStr2SrcConfDesc(String xml){
        return XmlParser.parseSrcConfDescXml(xml);
    }


    /**
     * 解析Xml格式字符串,抽取被邀请人信息
     */
    public static List<ConfInviter> xmlStr2ConfInviters(String xml){
        return XmlParser.parseConfInvitersXml(xml);
    }
}
