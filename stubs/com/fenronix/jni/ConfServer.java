/*
 * In-process stand-in for the conferencing server behind the native engine (libClient and its
 * server can't be had here). It keeps the little a server keeps: the signed-in user, conferences
 * by id with their password, chair password, lock (in the description), chair and members, and
 * each user's personal document space. The *Request stand-ins answer every request on its one
 * worker thread, the way native callbacks arrive on an engine thread. No media.
 */
package com.fenronix.jni;

import com.fenronix.khb.bean.CloudDoc;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

public final class ConfServer {

    /** onEnterConf results, as ConfAgent.dispatchEnterConfMsg reads them (0, 200, 201; others are "unknown"). */
    static final int ENTER_OK = 0, ENTER_NO_CONF = 200, ENTER_BAD_PWD = 201, ENTER_LOCKED = 202, ENTER_NOT_SIGNED_IN = 401;

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "engine-callbacks");
        t.setDaemon(true);
        return t;
    });

    // Everything below is touched on the worker thread only.
    static long selfId;
    static String selfName = "";
    static boolean selfCameraOff;
    static Conf current;
    static final Map<Long, Conf> confs = new HashMap<>();
    private static final Map<Long, List<CloudDoc>> spaces = new HashMap<>();
    private static long lastId = 900000000L;

    private ConfServer() {
    }

    /** A conference as the server holds it. */
    static final class Conf {
        final long id;
        final String pwd;
        final String chairPwd;
        long chairId;
        /** Attributes of the conf element, in the names XmlConfModel writes. */
        final Map<String, String> desc = new LinkedHashMap<>();
        /** Member id to nickname. */
        final Map<Long, String> members = new LinkedHashMap<>();

        Conf(long id, String pwd, String chairPwd) {
            this.id = id;
            this.pwd = pwd;
            this.chairPwd = chairPwd;
            desc.putAll(attributes("<conf datauitype='0' endtime='0' freeapply='1' haskey='0' id='0' isquickmode='0'"
                    + " layout='0' lockchat='0' lockconf='0' lockfiletrans='0' lockpollingvideo='0' lockrecord='0'"
                    + " mode='0' rollingmessage='' starttime='0' subject='' syncdesktop='0' syncdocument='0'"
                    + " syncvideo='0' userlayout='0' userlistmode='0' videoh323='0' videomixer='0' videosip='0'"
                    + " shareuserid='0' videotosipdevid='' videotosipid='0' videowall='0'/>", "conf"));
            desc.put("id", String.valueOf(id));
            desc.put("haskey", pwd.isEmpty() ? "0" : "1");
            desc.put("subject", "会议" + id);
            desc.put("starttime", String.valueOf(System.currentTimeMillis() / 1000));
            // top byte of the layout is the graph mode: 4, one speaker
            desc.put("layout", String.valueOf(4 << 24));
        }

        boolean locked() {
            return "1".equals(desc.get("lockconf"));
        }

        String descXml() {
            StringBuilder sb = new StringBuilder("<conf");
            for (Map.Entry<String, String> a : desc.entrySet()) {
                sb.append(' ').append(a.getKey()).append("='").append(esc(a.getValue())).append('\'');
            }
            return sb.append("/>").toString();
        }
    }

    /**
     * Puts a conference on the server with its participant and chair passwords, as the backend
     * does when a conference is created. A conference first entered without this takes the
     * password it was entered with as both.
     */
    public static void putConf(long confId, String pwd, String chairPwd) {
        post(() -> confs.put(confId, new Conf(confId, pwd == null ? "" : pwd, chairPwd == null ? "" : chairPwd)));
    }

    static void post(Runnable r) {
        WORKER.execute(r);
    }

    static long nextId() {
        return ++lastId;
    }

    static String clientXml(long id, String nickName) {
        return "<xml><user id='" + id + "' nickname='" + esc(nickName) + "'/></xml>";
    }

    /** One camera a member, named "id:Camera" like Holder.initSelfVd names the own one. */
    static String videoListXml(long id, boolean disabled) {
        return "<xml><video id='" + id + ":Camera' isdefault='1' fps='15' bps='768' disabled='" + (disabled ? 1 : 0) + "'/></xml>";
    }

    static String pagesXml(int pages) {
        StringBuilder sb = new StringBuilder("<xml>");
        for (int i = 1; i <= pages; i++) {
            sb.append("<page id='").append(i).append("'/>");
        }
        return sb.append("</xml>").toString();
    }

    /** The documents the server keeps in a user's personal space. */
    static List<CloudDoc> space(long userId) {
        return spaces.computeIfAbsent(userId, id -> new ArrayList<>(Arrays.asList(
                doc(id, "1", "会议议程.pdf", 52000, 2), doc(id, "2", "产品介绍.pptx", 1200000, 5))));
    }

    private static CloudDoc doc(long userId, String fileId, String name, long size, int pages) {
        CloudDoc doc = new CloudDoc();
        doc.setFileId(fileId);
        doc.setFileName(name);
        doc.setFileSize(size);
        doc.setPageCount(pages);
        doc.setDownUrl("space/" + userId + "/" + name);
        return doc;
    }

    /** Attributes of each element named tag; none when the xml does not parse. */
    static List<Map<String, String>> elements(String xml, String tag) {
        List<Map<String, String>> list = new ArrayList<>();
        try {
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml))).getElementsByTagName(tag);
            for (int i = 0; i < nodes.getLength(); i++) {
                Map<String, String> attrs = new LinkedHashMap<>();
                NamedNodeMap map = ((Element) nodes.item(i)).getAttributes();
                for (int j = 0; j < map.getLength(); j++) {
                    attrs.put(map.item(j).getNodeName(), map.item(j).getNodeValue());
                }
                list.add(attrs);
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    static Map<String, String> attributes(String xml, String tag) {
        List<Map<String, String>> list = elements(xml, tag);
        return list.isEmpty() ? new LinkedHashMap<>() : list.get(0);
    }

    /** Every numeric value of an attribute whose name ends in "id", whatever the element. */
    static List<Long> ids(String xml) {
        List<Long> ids = new ArrayList<>();
        Matcher m = Pattern.compile("id\\s*=\\s*['\"](\\d+)['\"]", Pattern.CASE_INSENSITIVE).matcher(xml == null ? "" : xml);
        while (m.find()) {
            ids.add(Long.parseLong(m.group(1)));
        }
        return ids;
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace("'", "&apos;").replace("\"", "&quot;");
    }
}
