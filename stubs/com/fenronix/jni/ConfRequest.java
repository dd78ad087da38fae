/*
 * In-process stand-in for the native engine's conference wrapper (com.fenronix.jni.ConfRequest),
 * which can't be had here. ConfServer's worker thread answers each request through the callbacks
 * handed to addCallback, in the order ConfCallbackImpl relies on. No media: a live stream is only
 * noted with its address.
 */
package com.fenronix.jni;

import com.fenronix.jnicallback.ConfRequestCallback;
import com.fenronix.khb.type.PermissionStatusEnum;
import com.fenronix.khb.type.PermissionTypeEnum;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConfRequest {

    private static final ConfRequest INSTANCE = new ConfRequest();

    private static final int CHAIR = 4, SPEAK = 3, NORMAL = 1, APPLYING = 2, GRANTED = 3;

    /** OnInviteJoinConf results: accepted, busy in another conference. */
    private static final int INVITE_ACCEPTED = 1, INVITE_BUSY = 6;

    /** How long an invitee's phone rings before the invitee answers. */
    private static final long RING_MILLIS = 300;

    private final List<ConfRequestCallback> callbacks = new CopyOnWriteArrayList<>();

    public static ConfRequest getInstance() {
        return INSTANCE;
    }

    public boolean initialize(ConfRequest request) {
        return true;
    }

    public void addCallback(ConfRequestCallback callback) {
        callbacks.add(callback);
    }

    public void unInitialize() {
        callbacks.clear();
    }

    public void enterConf(long confId, String pwd) {
        ConfServer.post(() -> enter(confId, pwd, ConfServer.selfName));
    }

    /** Entering without an account: each entry is a session of its own, under a new id and the given name. */
    public void quickEnterConf(int mode, int deviceType, String name, String extra, long confId, String pwd, String tag) {
        ConfServer.post(() -> {
            ImRequest.getInstance().signIn(ConfServer.nextId(), name);
            enter(confId, pwd, name);
        });
    }

    /**
     * Worker thread. Refused: onEnterConf with the reason. Entered: onEnterConf(0), the description,
     * the members, the chair, the whiteboard, and last onConfEnd, which ConfCallbackImpl takes as
     * the end of entering.
     */
    private void enter(long confId, String pwd, String nickName) {
        String key = pwd == null ? "" : pwd;
        long self = ConfServer.selfId;
        ConfServer.Conf conf = ConfServer.confs.get(confId);
        int result = ConfServer.ENTER_OK;
        if (self == 0) {
            result = ConfServer.ENTER_NOT_SIGNED_IN;
        } else if (confId <= 0) {
            result = ConfServer.ENTER_NO_CONF;
        } else if (conf == null) {
            conf = new ConfServer.Conf(confId, key, key);
            ConfServer.confs.put(confId, conf);
        } else if (!conf.pwd.equals(key)) {
            result = ConfServer.ENTER_BAD_PWD;
        } else if (conf.locked() && !conf.members.containsKey(self)) {
            result = ConfServer.ENTER_LOCKED;
        }
        if (result != ConfServer.ENTER_OK) {
            int refused = result;
            callbacks.forEach(cb -> cb.onEnterConf(confId, self, "", refused));
            return;
        }
        if (ConfServer.current != null) {
            ConfServer.current.members.remove(self);
        }
        ConfServer.current = conf;
        // streams of an earlier conference end with it
        ConfServer.receiving.clear();
        conf.members.put(self, nickName);
        ConfServer.Conf c = conf;
        String desc = c.descXml();
        callbacks.forEach(cb -> cb.onEnterConf(confId, self, desc, 0));
        callbacks.forEach(cb -> cb.OnModifyConfDesc(confId, desc));
        for (Map.Entry<Long, String> member : c.members.entrySet()) {
            memberEntered(c, member.getKey(), member.getValue());
        }
        if (c.chairId != 0) {
            permission(c.chairId, CHAIR, GRANTED);
        }
        WBRequest.getInstance().openWhiteBoard(c);
        callbacks.forEach(cb -> cb.onConfEnd(confId));
    }

    /** Worker thread: a member is announced with its camera; the own camera is known locally. */
    private void memberEntered(ConfServer.Conf conf, long id, String nickName) {
        String info = ConfServer.clientXml(id, nickName);
        callbacks.forEach(cb -> cb.OnConfMemberEnterCallback(conf.id, id, info));
        if (id != ConfServer.selfId) {
            VideoRequest.getInstance().announce(id, false);
        }
    }

    /** The server always answers an exit with the member-exit of self, which closes the conference screen (BaseActivity, 16389). */
    public void exitConf(long confId) {
        ConfServer.post(() -> {
            long self = ConfServer.selfId;
            ConfServer.Conf conf = ConfServer.confs.get(confId);
            if (conf != null) {
                leave(conf, self, 0);
            }
            if (ConfServer.current == conf) {
                ConfServer.current = null;
            }
            // streams end with the conference
            ConfServer.receiving.clear();
            String info = ConfServer.clientXml(self, ConfServer.selfName);
            callbacks.forEach(cb -> cb.OnConfMemberExitCallback(confId, System.currentTimeMillis(), self, 0, info));
        });
    }

    /** Worker thread: a member enters from its own client. */
    void join(ConfServer.Conf conf, long id, String nickName) {
        if (conf.members.put(id, nickName) == null && conf == ConfServer.current) {
            memberEntered(conf, id, nickName);
        }
    }

    /** Worker thread: a member leaves or is removed; the room hears of it while the own client is in it. */
    void leave(ConfServer.Conf conf, long id, int reason) {
        String nickName = conf.members.remove(id);
        if (conf.chairId == id) {
            conf.chairId = 0;
        }
        if (conf.members.isEmpty()) {
            // the meeting is over when nobody is left in it, and its lock with it
            conf.desc.put("lockconf", "0");
        }
        if (nickName != null && conf == ConfServer.current && id != ConfServer.selfId) {
            String info = ConfServer.clientXml(id, nickName);
            callbacks.forEach(cb -> cb.OnConfMemberExitCallback(conf.id, System.currentTimeMillis(), id, reason, info));
        }
    }

    /**
     * The stand-in plays the invitees. Each one's phone rings; unless the invite is withdrawn
     * first, the invitee answers: busy (6) while in another conference, otherwise it accepts (1)
     * and joins the conference, which the server opens with the participant key if it does not
     * exist yet.
     */
    public void inviteJoinConf(long confId, boolean canRefuse, String usersXml, String subject, String key) {
        ConfServer.post(() -> {
            ConfServer.Conf conf = ConfServer.confs.get(confId);
            if (conf == null) {
                String pwd = key == null ? "" : key;
                conf = new ConfServer.Conf(confId, pwd, pwd);
                ConfServer.confs.put(confId, conf);
            }
            if (subject != null) {
                conf.desc.put("subject", subject);
            }
            ConfServer.Conf c = conf;
            for (Map<String, String> user : ConfServer.elements(usersXml, "user")) {
                long id = Long.parseLong(user.get("id"));
                String nickName = user.get("nickname");
                c.ringing.add(id);
                ConfServer.postLater(() -> {
                    if (!c.ringing.remove(id)) {
                        return;
                    }
                    boolean busy = ConfServer.confs.values().stream().anyMatch(o -> o != c && o.members.containsKey(id));
                    String answered = "<xml><user id='" + id + "' nickname='" + nickName + "'/></xml>";
                    callbacks.forEach(cb -> cb.OnInviteJoinConf(busy ? INVITE_BUSY : INVITE_ACCEPTED, answered));
                    if (!busy) {
                        join(c, id, nickName);
                    }
                }, RING_MILLIS);
            }
        });
    }

    /** Invitees whose phone still rings are no longer called. */
    public void CancelInviteJoinConf(long confId, String usersXml) {
        ConfServer.post(() -> {
            ConfServer.Conf conf = ConfServer.confs.get(confId);
            if (conf != null) {
                for (Map<String, String> user : ConfServer.elements(usersXml, "user")) {
                    conf.ringing.remove(Long.valueOf(user.get("id")));
                }
            }
        });
    }

    /** The answer goes to the inviter; an accepting invitee then enters through enterConf itself. */
    public void responseConfInvite(long confId, int result, long inviterId) {
        ConfServer.post(() -> ConfServer.answers.put(confId + ":" + inviterId, result));
    }

    /** Worker thread: a user in the conference invites the own client. */
    void invited(long confId, String pwd, long fromId, String fromName, boolean canRefuse) {
        ConfServer.Conf conf = ConfServer.confs.get(confId);
        if (conf == null) {
            conf = new ConfServer.Conf(confId, pwd, pwd);
            ConfServer.confs.put(confId, conf);
        }
        join(conf, fromId, fromName);
        String desc = "<conf id='" + confId + "' subject='" + conf.desc.get("subject") + "' starttime='"
                + conf.desc.get("starttime") + "' createuserid='" + fromId + "' participantkey='" + conf.pwd + "'/>";
        callbacks.forEach(cb -> cb.OnRecInviteJoinConf(desc, fromId, fromName, canRefuse));
    }

    void inviteCancelled(long confId, long fromId, String fromName) {
        callbacks.forEach(cb -> cb.OnRecvCancelInviteJoinConf(confId, fromId, fromName));
    }

    /** The description is merged into the server's (values never set locally arrive as "null") and broadcast. */
    public void modifyConfDesc(String descXml) {
        ConfServer.post(() -> {
            ConfServer.Conf conf = ConfServer.current;
            if (conf == null) {
                return;
            }
            for (Map.Entry<String, String> a : ConfServer.attributes(descXml, "conf").entrySet()) {
                if (!"null".equals(a.getValue())) {
                    conf.desc.put(a.getKey(), a.getValue());
                }
            }
            String desc = conf.descXml();
            callbacks.forEach(cb -> cb.OnModifyConfDesc(conf.id, desc));
        });
    }

    /** A wrong chair password is not granted; the client has no refusal callback for it. */
    public void applyChair(String password) {
        ConfServer.post(() -> {
            ConfServer.Conf conf = ConfServer.current;
            if (conf != null && conf.chairPwd.equals(password)) {
                setChair(conf, ConfServer.selfId);
            }
        });
    }

    /**
     * Speaking waits for the chair while speaking is locked (freeapply '0'); the chair is had with
     * its password only; the rest is granted. The limit of 8 speakers is the client's own check in
     * InstructManager.grantPermission.
     */
    public void applyForControlPermission(int type) {
        ConfServer.post(() -> {
            ConfServer.Conf conf = ConfServer.current;
            if (conf == null || type == CHAIR) {
                return;
            }
            boolean wait = type == SPEAK && "0".equals(conf.desc.get("freeapply")) && conf.chairId != ConfServer.selfId;
            permission(ConfServer.selfId, type, wait ? APPLYING : GRANTED);
        });
    }

    public void releaseControlPermission(int type) {
        ConfServer.post(() -> {
            ConfServer.Conf conf = ConfServer.current;
            if (conf == null) {
                return;
            }
            if (type == CHAIR && conf.chairId == ConfServer.selfId) {
                conf.chairId = 0;
            }
            permission(ConfServer.selfId, type, NORMAL);
        });
    }

    /** Worker thread: a member asks to speak; it waits for the chair while speaking is locked. */
    void applySpeak(ConfServer.Conf conf, long id) {
        if (conf == ConfServer.current) {
            permission(id, SPEAK, "0".equals(conf.desc.get("freeapply")) ? APPLYING : GRANTED);
        }
    }

    /** Worker thread: the chair mutes everyone else. */
    void mute(ConfServer.Conf conf) {
        if (conf == ConfServer.current && conf.chairId != ConfServer.selfId) {
            callbacks.forEach(ConfRequestCallback::OnConfMute);
        }
    }

    /** Only the chair grants; granting the chair hands it over. */
    public void grantPermission(long clientId, int type, int status) {
        ConfServer.post(() -> {
            ConfServer.Conf conf = ConfServer.current;
            if (conf == null || conf.chairId != ConfServer.selfId) {
                return;
            }
            if (type == CHAIR && status == GRANTED) {
                setChair(conf, clientId);
            } else {
                permission(clientId, type, status);
            }
        });
    }

    /** Worker thread: the old chair goes back to normal, then the new one is announced. */
    private void setChair(ConfServer.Conf conf, long clientId) {
        if (conf.chairId != 0 && conf.chairId != clientId) {
            permission(conf.chairId, CHAIR, NORMAL);
        }
        conf.chairId = clientId;
        permission(clientId, CHAIR, GRANTED);
    }

    private void permission(long clientId, int type, int status) {
        PermissionTypeEnum t = PermissionTypeEnum.fromInt(type);
        PermissionStatusEnum s = PermissionStatusEnum.fromInt(status);
        callbacks.forEach(cb -> cb.OnGrantPermissionCallback(clientId, t, s));
    }

    /** The chair removes the members whose ids the signal names. */
    public void kickConf(String signal) {
        ConfServer.post(() -> {
            ConfServer.Conf conf = ConfServer.current;
            if (conf == null || conf.chairId != ConfServer.selfId) {
                return;
            }
            for (long id : ConfServer.ids(signal)) {
                if (id != ConfServer.selfId) {
                    leave(conf, id, 1);
                }
            }
        });
    }

    /** The chair's synced videos are kept and forwarded to the other members (the own client sent them). */
    public void syncConfOpenVideo(long confId, String syncXml) {
        ConfServer.post(() -> {
            ConfServer.Conf conf = ConfServer.confs.get(confId);
            if (conf != null && conf.chairId == ConfServer.selfId) {
                store(conf, syncXml);
            }
        });
    }

    public void cancelSyncConfOpenVideo(long confId, long clientId, String vdId, boolean all) {
        ConfServer.post(() -> {
            ConfServer.Conf conf = ConfServer.confs.get(confId);
            if (conf != null && conf.chairId == ConfServer.selfId) {
                conf.synced.remove(vdId);
            }
        });
    }

    /** Worker thread: the chair's sync from another client reaches the own one. */
    void sync(ConfServer.Conf conf, String syncXml) {
        store(conf, syncXml);
        if (conf == ConfServer.current) {
            callbacks.forEach(cb -> cb.OnConfSyncOpenVideoCallback(syncXml));
        }
    }

    private void store(ConfServer.Conf conf, String syncXml) {
        for (Map<String, String> video : ConfServer.elements(syncXml, "video")) {
            conf.synced.add(video.get("DstDeviceID"));
        }
    }

    /** Worker thread: a member's video mixer comes or goes as a pseudo-member of its own id, media "id:Mixer". */
    void mixer(ConfServer.Conf conf, long ownerId, String name, boolean create) {
        if (conf != ConfServer.current) {
            return;
        }
        if (create) {
            String mediaId = ConfServer.nextId() + ":Mixer";
            conf.mixers.put(ownerId, mediaId);
            callbacks.forEach(cb -> cb.OnCreateVideoMixer(mediaId, name, 0, 1, ownerId));
        } else if (conf.mixers.containsKey(ownerId)) {
            String mediaId = conf.mixers.remove(ownerId);
            callbacks.forEach(cb -> cb.OnDestroyVideoMixer(mediaId));
        }
    }

    /** No media here: the server keeps the live stream's address until it is stopped. */
    public void startLiveNoNative(String mediaId, String address, long clientId, String vdId, int width, int height) {
        ConfServer.post(() -> ConfServer.lives.put(mediaId, address + " " + width + "x" + height));
    }

    public void stopLive(String mediaId) {
        ConfServer.post(() -> ConfServer.lives.remove(mediaId));
    }

    /** Goes to the engine of the member whose camera it sets; none runs in this process. */
    public void setRemoteSettingForDynEnc(long destUserId, String settingXml) {
    }

    /** The server calls the SIP or H.323 terminal, which answers and joins as a member. */
    public void createSipH323Call(long confId, String address, int type, String name) {
        ConfServer.post(() -> {
            ConfServer.Conf conf = ConfServer.current;
            if (conf == null || conf.id != confId) {
                return;
            }
            long id = ConfServer.nextId();
            conf.members.put(id, name);
            memberEntered(conf, id, name);
        });
    }

    public void updateLangcode(String langCode) {
        ConfServer.post(() -> callbacks.forEach(cb -> cb.OnUpdateLangcode(ConfServer.selfId, langCode)));
    }
}
