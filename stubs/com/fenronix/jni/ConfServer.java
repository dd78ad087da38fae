/*
 * In-process stand-in for the conferencing server behind the native engine (libClient and its
 * server can't be had here). It keeps the little a server keeps: the signed-in user, conferences
 * by id with their password, chair password, lock (in the description), chair and members, synced
 * videos, live streams and answered invites, and each user's personal document space. Other
 * members' clients are played through the public methods below. The *Request stand-ins answer
 * every request on its one worker thread, the way native callbacks arrive on an engine thread.
 * No media.
 */
package com.fenronix.jni;

import com.fenronix.khb.bean.CloudDoc;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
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

    /** Delays requests that a person answers, like an invite ringing, before they reach the worker. */
    private static final ScheduledExecutorService LATER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "engine-timers");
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
    /** Live streams by media id: the address they are pushed to and the size, "address widthxheight". */
    static final Map<String, String> lives = new LinkedHashMap<>();
    /** Video streams the own client receives, by device (or mixer) id. */
    static final List<String> receiving = new ArrayList<>();
    /** Answers given to invites, by "confId:inviterId"; read from any thread. */
    static final Map<String, Integer> answers = new ConcurrentHashMap<>();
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
        /** Invitees whose phone still rings. */
        final List<Long> ringing = new ArrayList<>();
        /** Video mixers by owner: their media id. */
        final Map<Long, String> mixers = new HashMap<>();
        /** The device ids of the chair's synced videos. */
        final Set<String> synced = new LinkedHashSet<>();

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

    /** Puts a document in a user's personal space, as the user's upload does; its file id is its number there. */
    public static void putDoc(long userId, String name, long size, int pages) {
        post(() -> {
            List<CloudDoc> space = space(userId);
            space.add(doc(userId, String.valueOf(space.size() + 1), name, size, pages));
        });
    }

    static void post(Runnable r) {
        WORKER.execute(r);
    }

    static void postLater(Runnable r, long millis) {
        LATER.schedule(() -> post(r), millis, TimeUnit.MILLISECONDS);
    }

    /** Reads the server's state on its worker. */
    private static <T> T read(Callable<T> query) {
        try {
            Future<T> f = WORKER.submit(query);
            return f.get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The ids of the members now in the conference. */
    public static List<Long> members(long confId) {
        return read(() -> confs.containsKey(confId) ? new ArrayList<>(confs.get(confId).members.keySet()) : new ArrayList<>());
    }

    /** The id of the conference's chair, 0 for none. */
    public static long chair(long confId) {
        return read(() -> confs.containsKey(confId) ? confs.get(confId).chairId : 0);
    }

    /** An attribute of the conference's description as the server holds it. */
    public static String desc(long confId, String name) {
        return read(() -> confs.containsKey(confId) ? confs.get(confId).desc.get(name) : null);
    }

    /** The device ids of the videos the chair syncs to the conference. */
    public static List<String> syncedVideos(long confId) {
        return read(() -> confs.containsKey(confId) ? new ArrayList<>(confs.get(confId).synced) : new ArrayList<>());
    }

    /** Live streams now pushed, media id to "address widthxheight". */
    public static Map<String, String> lives() {
        return read(() -> new LinkedHashMap<>(lives));
    }

    /** The device ids whose video the own client now receives. */
    public static List<String> receiving() {
        return read(() -> new ArrayList<>(receiving));
    }

    /** Whether the own camera is disabled. */
    public static boolean cameraOff() {
        return read(() -> selfCameraOff);
    }

    /** The invitees of the conference whose phone still rings. */
    public static List<Long> ringing(long confId) {
        return read(() -> confs.containsKey(confId) ? new ArrayList<>(confs.get(confId).ringing) : new ArrayList<>());
    }

    /**
     * The answer the own client gave to the inviter's invite, null before any. Read at once: an
     * invite may be waiting on the main thread, so the worker is not asked.
     */
    public static Integer answer(long confId, long inviterId) {
        return answers.get(confId + ":" + inviterId);
    }

    // Other members' clients, which the server hears from as it hears from the own one.

    /** A member enters the conference (from its own client); the room hears of it with its camera. */
    public static void memberEnter(long confId, long id, String nickName) {
        post(() -> ConfRequest.getInstance().join(conf(confId), id, nickName));
    }

    /** A member leaves the conference. */
    public static void memberExit(long confId, long id) {
        post(() -> ConfRequest.getInstance().leave(conf(confId), id, 0));
    }

    /** A member asks for the speaking right; granted while speaking is free. */
    public static void memberSpeak(long confId, long id) {
        post(() -> ConfRequest.getInstance().applySpeak(conf(confId), id));
    }

    /** The chair mutes the conference from another client. */
    public static void muteAll(long confId) {
        post(() -> ConfRequest.getInstance().mute(conf(confId)));
    }

    /** The chair syncs videos from another client: video elements as SyncVdModel writes them. */
    public static void memberSyncVideo(long confId, String syncXml) {
        post(() -> ConfRequest.getInstance().sync(conf(confId), syncXml));
    }

    /** The video mixer of a member's client (its mixed picture) joins the conference as a pseudo-member. */
    public static void createMixer(long confId, long ownerId, String name) {
        post(() -> ConfRequest.getInstance().mixer(conf(confId), ownerId, name, true));
    }

    public static void destroyMixer(long confId, long ownerId) {
        post(() -> ConfRequest.getInstance().mixer(conf(confId), ownerId, null, false));
    }

    /**
     * A user invites the own client into the conference, which the user is in: the server opens
     * it with the participant password if it does not exist yet.
     */
    public static void invite(long confId, String pwd, long fromId, String fromName, boolean canRefuse) {
        post(() -> ConfRequest.getInstance().invited(confId, pwd, fromId, fromName, canRefuse));
    }

    /** The inviter hangs up before the own client answers. */
    public static void cancelInvite(long confId, long fromId, String fromName) {
        post(() -> ConfRequest.getInstance().inviteCancelled(confId, fromId, fromName));
    }

    /**
     * A member's client starts sharing (datauitype 1 whiteboard, 2 document) or stops it (0), as
     * InstructManager.startShare and stopShare change the description.
     */
    public static void memberShare(long id, int dataUiType) {
        ConfRequest.getInstance().modifyConfDesc("<conf shareuserid='" + (dataUiType == 0 ? 0 : id) + "' datauitype='" + dataUiType + "'/>");
    }

    /** A member turns a shared board to a page (from 1). */
    public static void memberActivePage(long id, String wbId, int pageNo) {
        post(() -> WBRequest.getInstance().activePage(id, wbId, pageNo));
    }

    /** The page (from 1) a board is turned to, null before any. */
    public static Integer activePage(String wbId) {
        return read(() -> WBRequest.getInstance().activePages.get(wbId));
    }

    /** A member draws on a board page (from 1): the label as Label.toXml writes it. */
    public static void memberDraw(String wbId, int pageNo, String dataId, String xml) {
        WBRequest.getInstance().AppendWBoardData(wbId, pageNo, dataId, xml, xml.length(), true);
    }

    /** The XML pieces the server keeps on a board page (from 1), in the order they came. */
    public static List<String> boardData(String wbId, int pageNo) {
        return read(() -> {
            List<String> pieces = new ArrayList<>();
            WBRequest.getInstance().page(wbId, pageNo).values().forEach(pieces::addAll);
            return pieces;
        });
    }

    private static Conf conf(long confId) {
        Conf conf = confs.get(confId);
        if (conf == null) {
            conf = new Conf(confId, "", "");
            confs.put(confId, conf);
        }
        return conf;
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

    /** The documents the server keeps in a user's personal space; it starts empty. */
    static List<CloudDoc> space(long userId) {
        return spaces.computeIfAbsent(userId, id -> new ArrayList<>());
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
