package com.fenronix.khb.utils;

import android.graphics.Point;
import android.support.v4.util.LongSparseArray;

import com.fenronix.khb.Holder;
import com.fenronix.khb.bean.data.FreedomLine;
import com.fenronix.khb.bean.data.Label;
import com.fenronix.khb.bean.data.Pen;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.ConfDesc;
import com.fenronix.khb.entries.VideoDevice;
import com.fenronix.khb.model.ConfInviter;
import com.fenronix.khb.model.ConfSrcInviter;
import com.fenronix.khb.model.ParseVdListModel;
import com.fenronix.khb.model.SyncVdModel;
import com.fenronix.khb.model.XmlConfModel;
import com.fenronix.khb.type.GraphModeEnum;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * 引擎消息的XML解析：元素和属性名与本程序自己写出的XML一致
 * (XmlConfModel、SyncVdModel、ChageResolutionModel、ConfModelOrXmlTransfer、Label)。
 */
public class XmlParser {

    /**
     * 白板标注：根元素名即标注类型，ID属性，Points为 "x y x y"，Pen带Color和Width，格式同Label.toXml。
     */
    public static Label parserLables(InputStream in) {
        Element root;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception e) {
            KhbLog.e("parse label xml fail: " + e);
            return null;
        }
        String type = root.getTagName();
        Label label;
        try {
            // 根元素名为 T + 标注类名 + Meta（见 PaletteLabel），如 TRoundRectMeta 为 RoundRect
            label = (Label) Class.forName("com.fenronix.khb.bean.data." + type.substring(1, type.length() - 4))
                    .getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            label = new FreedomLine();
        }
        label.setLabelType(type);
        label.setId(root.getAttribute("ID"));

        List<Point> points = new ArrayList<>();
        Element pointsEl = child(root, "Points");
        if (pointsEl != null) {
            String[] values = pointsEl.getTextContent().trim().split("\\s+");
            for (int i = 0; i + 1 < values.length; i += 2) {
                points.add(new Point(Integer.parseInt(values[i]), Integer.parseInt(values[i + 1])));
            }
        }
        label.setPoints(points);

        Element penEl = child(root, "Pen");
        if (penEl != null) {
            Pen pen = new Pen();
            // 颜色可能按无符号写出，取低32位
            pen.setColor((int) Long.parseLong(penEl.getAttribute("Color")));
            pen.setWidth(Integer.parseInt(penEl.getAttribute("Width")));
            label.setPen(pen);
        }
        return label;
    }

    /**
     * 用户信息：&lt;user id='' nickname=''/&gt;，与ConfModelOrXmlTransfer写出的用户元素相同。
     */
    public static Client parseClientInfo(String xml) {
        Element e = first(xml, "user");
        if (e == null) {
            return null;
        }
        String nickName = e.getAttribute("nickname");
        Client client = new Client(Long.parseLong(e.getAttribute("id")), nickName);
        client.setNickName(nickName);
        return client;
    }

    /**
     * 会议描述：XmlConfModel.getSignalStr写出的conf元素。服务端的全部属性同时存入Holder的信令模型，
     * 之后本地修改某一项时其余各项按服务端的值原样发回。
     */
    public static ConfDesc parseConfDesc(String xml) {
        Element e = first(xml, "conf");
        if (e == null) {
            return null;
        }
        ConfDesc desc = new ConfDesc();
        XmlConfModel signal = Holder.getInstance().getConfDescSignal();
        NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            String name = attrs.item(i).getNodeName();
            String value = attrs.item(i).getNodeValue();
            setSignal(signal, name, value);
            switch (name) {
                case "lockconf":
                    desc.setLockConf(value);
                    break;
                case "freeapply":
                    // speakLock 把锁定发言写在 freeapply 里，"0" 为锁定
                    desc.setLockSpeak(value);
                    break;
                case "syncdesktop":
                    desc.setSyncGraph(value);
                    break;
                case "syncvideo":
                    desc.setVideoMode(value);
                    break;
                case "datauitype":
                    desc.setDataUiType(value);
                    break;
                case "shareuserid":
                    desc.setSharingClientId(value);
                    break;
                case "layout":
                    desc.setLayout(value);
                    break;
            }
        }
        // 布局的最高字节是图像模式：startShare 置 1（课件），stopShare 置 4（单讲者）
        int mode = (int) (desc.getLayout() >> 24) & 0xff;
        if (mode == 1 || mode == 3 || mode == 4) {
            desc.setGraphMode(GraphModeEnum.fromInt(mode));
        }
        return desc;
    }

    /**
     * 同步视频列表：SyncVdModel写出的video元素（DstDeviceID、DstUserID、Pos、IsSyncing）。
     */
    public static List<SyncVdModel> parseSyncConfXml(String xml) {
        List<SyncVdModel> list = new ArrayList<>();
        for (Element e : all(xml, "video")) {
            SyncVdModel model = new SyncVdModel();
            model.setDestDeviceId(e.getAttribute("DstDeviceID"));
            model.setDestClientId(e.getAttribute("DstUserID"));
            model.setPos(e.getAttribute("Pos"));
            model.setIsSyncing(e.getAttribute("IsSyncing"));
            list.add(model);
        }
        return list;
    }

    /**
     * 视频设备列表：video元素（id、isdefault、fps、bps、disabled，同ChageResolutionModel），
     * 设备id以所属用户id开头，如 "42:Camera"。
     */
    public static ParseVdListModel parseVdMap(String xml) {
        ParseVdListModel model = new ParseVdListModel();
        LongSparseArray<List<VideoDevice>> map = new LongSparseArray<>();
        for (Element e : all(xml, "video")) {
            VideoDevice vd = new VideoDevice();
            vd.setId(e.getAttribute("id"));
            vd.setClientId(Long.parseLong(vd.getId().split(":")[0]));
            vd.setFps(e.getAttribute("fps"));
            vd.setBps(e.getAttribute("bps"));
            vd.setDisable(e.getAttribute("disabled"));
            if ("1".equals(e.getAttribute("isdefault"))) {
                model.setDefaultVdId(vd.getId());
            }
            List<VideoDevice> list = map.get(vd.getClientId());
            if (list == null) {
                list = new ArrayList<>();
                map.put(vd.getClientId(), list);
            }
            list.add(vd);
        }
        model.setList(map);
        return model;
    }

    /**
     * 白板页数：页面列表中page元素的个数。
     */
    public static int parsePageSize(String xml) {
        return all(xml, "page").size();
    }

    /**
     * 邀请方的会议：conf元素，属性名同XmlConfModel（id、subject、starttime）加 createuserid、participantkey。
     */
    public static ConfSrcInviter.SrcConfDesc parseSrcConfDescXml(String xml) {
        Element e = first(xml, "conf");
        if (e == null) {
            return null;
        }
        ConfSrcInviter.SrcConfDesc desc = new ConfSrcInviter.SrcConfDesc();
        desc.setConfId(number(e, "id"));
        desc.setSubject(e.getAttribute("subject"));
        desc.setStarttime(number(e, "starttime"));
        desc.setCreateUserId(number(e, "createuserid"));
        desc.setParticipantkey((int) number(e, "participantkey"));
        return desc;
    }

    /**
     * 被邀请人列表：ConfModelOrXmlTransfer.confInviters2XML写出的user元素。
     */
    public static List<ConfInviter> parseConfInvitersXml(String xml) {
        List<ConfInviter> list = new ArrayList<>();
        for (Element e : all(xml, "user")) {
            list.add(new ConfInviter(Long.parseLong(e.getAttribute("id")), e.getAttribute("nickname")));
        }
        return list;
    }

    private static List<Element> all(String xml, String tag) {
        List<Element> list = new ArrayList<>();
        try {
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml))).getElementsByTagName(tag);
            for (int i = 0; i < nodes.getLength(); i++) {
                list.add((Element) nodes.item(i));
            }
        } catch (Exception e) {
            KhbLog.e("parse xml fail: " + xml);
        }
        return list;
    }

    private static Element first(String xml, String tag) {
        List<Element> list = all(xml, tag);
        return list.isEmpty() ? null : list.get(0);
    }

    private static Element child(Element parent, String tag) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && tag.equals(n.getNodeName())) {
                return (Element) n;
            }
        }
        return null;
    }

    private static long number(Element e, String name) {
        String value = e.getAttribute(name);
        return value.isEmpty() ? 0 : Long.parseLong(value);
    }

    /**
     * 属性 abc 存入信令模型的 setAbc(String)；模型里没有的属性不保存。
     */
    private static void setSignal(XmlConfModel signal, String name, String value) {
        try {
            XmlConfModel.class.getMethod("set" + Character.toUpperCase(name.charAt(0)) + name.substring(1), String.class)
                    .invoke(signal, value);
        } catch (ReflectiveOperationException ignored) {
        }
    }
}
