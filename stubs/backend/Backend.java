// Stand-in for the app's cloud REST backend (accounts, conferences, live, contacts, groups, plans), which can't be had here.
package backend;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import backend.Records.Company;
import backend.Records.Conf;
import backend.Records.Group;
import backend.Records.User;

import com.fenronix.jni.ConfServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

/**
 * The REST backend of ApiService on 127.0.0.1, with all its data in memory. Every answer is JSON:
 * status "ok" plus the payload fields, or status an error code (ERROR_WRONG_PASSWORD etc.) that
 * ToastUtils.showErrorStatus shows. The token comes in the User-Token header.
 */
public class Backend {

    private static final Gson GSON = new Gson();
    private static final String[] CONF_KEYS = {"name", "start_time", "stop_time", "normal_password", "main_password",
            "host_video", "member_video", "before_host", "user_only", "public_conf", "live_conf", "open_live", "banner_content",
            "banner_color", "banner_size", "banner_background", "repeat", "max_member", "detail"};
    private static final Pattern TIME = Pattern.compile("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d");
    private static final List<Map<String, Object>> PLANS = Arrays.asList(
            plan("免费版", "月付", "0", "10", "10", "1"),
            plan("专业版", "月付", "99", "100", "50", "5"),
            plan("企业版", "年付", "2999", "500", "200", "20"));

    private final Random random = new Random();
    private final Map<String, User> users = new LinkedHashMap<>();
    /** session token → uid */
    private final Map<String, String> tokens = new HashMap<>();
    /** mobile → the last SMS code sent to it */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** validation token (from a confirmed SMS code) → mobile */
    private final Map<String, String> validations = new HashMap<>();
    private final Map<String, Conf> confs = new LinkedHashMap<>();
    private final Map<Long, Group> groups = new LinkedHashMap<>();
    /** images served under /customer/img/ (faces and carousel pictures) */
    private final Map<String, byte[]> images = new HashMap<>();
    /** the published app release under /update/: update.ini and the file it names */
    private final Map<String, byte[]> updates = new HashMap<>();
    private long seq = 10000;
    private HttpServer server;
    /** The machine translation that the conference subtitles use, on the same server. */
    public final Translator translator = new Translator();

    /** Starts listening on a free loopback port and returns it. */
    public synchronized int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.createContext("/mt/translate", translator);
        server.start();
        return port();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public synchronized int port() {
        return server.getAddress().getPort();
    }

    /** The last SMS code "sent" to this mobile (the SMS gateway is outside), or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Registers an account as the sign-up flow does, for runs that start signed up; returns its uid. */
    public synchronized String addUser(String mobile, String password, String nickname) {
        return newUser(mobile, password, nickname, null).uid;
    }

    /** Publishes an app release: update.ini names it in its [androidapk] section, the file is served beside it. */
    public synchronized void release(String name, int version, byte[] apk) {
        updates.clear();
        updates.put("update.ini", ("[androidapk]\nname=" + name + "\nversion=" + version + "\n").getBytes(UTF_8));
        updates.put(name, apk);
    }

    /** Creates a talk group as its owner does (kind 1 a company group); returns its gid. */
    public synchronized long addGroup(String ownerUid, String name, int kind, String... memberUids) {
        Group g = new Group();
        g.gid = ++seq;
        g.name = name;
        g.kind = kind;
        g.owner = ownerUid;
        g.company = users.get(ownerUid).company;
        g.members.add(ownerUid);
        g.members.addAll(Arrays.asList(memberUids));
        groups.put(g.gid, g);
        return g.gid;
    }

    /** Registers an account in the company of the account colleagueUid, as a company member. */
    public synchronized String addUser(String mobile, String password, String nickname, String colleagueUid) {
        return newUser(mobile, password, nickname, users.get(colleagueUid).company).uid;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req r = new Req(ex);
            synchronized (this) {
                byte[] img = r.path.startsWith("/customer/img/") ? images.get(r.path.substring(14))
                        : r.path.startsWith("/update/") ? updates.get(r.path.substring(8)) : null;
                if (img != null) {
                    out = img;
                    type = r.path.endsWith(".png") ? "image/png" : r.path.startsWith("/update/") ? "application/octet-stream" : "image/jpeg";
                } else {
                    Object res;
                    try {
                        res = route(r);
                    } catch (Fail f) {
                        res = map("status", f.getMessage());
                    }
                    if (res == null) {
                        code = 404;
                        res = map("status", "ERROR_NOT_FOUND");
                    }
                    out = GSON.toJson(res).getBytes(UTF_8);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = GSON.toJson(map("status", e.toString())).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** One request: the path below /api/ without the end slash, query and form fields in one map, the token, an uploaded file. */
    private static final class Req {
        final String method, path, token;
        final Map<String, String> f = new HashMap<>();
        byte[] file;
        String fileName;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().replaceAll("^/api/|/$", "");
            token = ex.getRequestHeaders().getFirst("User-Token");
            fields(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/form-data")) {
                multipart(new String(body, ISO_8859_1), "--" + ct.replaceAll(".*boundary=\"?([^\";]*).*", "$1"));
            } else {
                fields(new String(body, UTF_8));
            }
        }

        private void fields(String s) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                f.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }

        /** Parts of a multipart body (read as ISO-8859-1 so bytes map 1:1): a part with a filename is the file. */
        private void multipart(String body, String boundary) {
            for (String part : body.split(Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0 || part.length() < h + 6) {
                    continue;
                }
                String head = part.substring(0, h), value = part.substring(h + 4, part.length() - 2);
                String name = attr(head, "name"), file = attr(head, "filename");
                if (file != null) {
                    this.file = value.getBytes(ISO_8859_1);
                    fileName = file;
                } else if (name != null) {
                    f.put(name, new String(value.getBytes(ISO_8859_1), UTF_8));
                }
            }
        }

        private static String attr(String head, String key) {
            Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        /** A field, trimmed; "" when absent. */
        String s(String k) {
            String v = f.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** An error answer: its message is the status. */
    private static final class Fail extends RuntimeException {
        Fail(String status) {
            super(status, null, false, false);
        }
    }

    // ---------------------------------------------------------------- routing

    private Object route(Req r) {
        String p = r.path, head = p.split("/")[0];
        switch (head) {
            case "account":
            case "address":
                return accounts(r, p);
            case "conf":
            case "live":
            case "carousel":
                return conferences(r, p, p.split("/"));
            case "contractor":
            case "user":
            case "department":
            case "addressbook":
            case "device":
                return contacts(r, p, me(r));
            case "group":
                return groups(r, p, p.split("/"), me(r));
            case "planning":
            case "alipay":
            case "wechatpay":
                return plans(r, p, me(r));
            default:
                return null;
        }
    }

    /** Sign-up with SMS codes, login, profile, password, face, server lists, own room and default switches. */
    private Object accounts(Req r, String p) {
        switch (p) {
            case "account/available/mobile":
                return ok("available", byLogin(need(r, "mobile")) == null ? 1 : 0);
            case "account/validate/mobile":
                smsCodes.put(need(r, "mobile"), String.format("%06d", random.nextInt(1000000)));
                return ok();
            case "account/confirm/mobile": {
                String mobile = need(r, "mobile");
                failIf(!r.s("validation").equals(smsCodes.get(mobile)), "ERROR_WRONG_VALIDATION");
                smsCodes.remove(mobile);
                String token = newToken();
                validations.put(token, mobile);
                return ok("token", token);
            }
            case "account/register": {
                String mobile = validated(r), password = need(r, "password");
                failIf(byLogin(mobile) != null, "ERROR_MOBILE_EXISTS");
                newUser(mobile, password, mobile, null);
                validations.remove(r.s("validation"));
                return ok();
            }
            case "account/recover": {
                User u = byLogin(validated(r));
                failIf(u == null, "ERROR_USER_NOT_FOUND");
                u.password = need(r, "password");
                validations.remove(r.s("validation"));
                return ok();
            }
            case "account/login2/static": {
                User u = byLogin(r.s("mobile").isEmpty() ? r.s("email") : r.s("mobile"));
                failIf(u == null, "ERROR_USER_NOT_FOUND");
                failIf(!u.password.equals(r.s("password")), "ERROR_WRONG_PASSWORD");
                String token = newToken();
                tokens.put(token, u.uid);
                return ok("token", token, "userInfoBean", info(u));
            }
            case "account/logout2":
                me(r);
                tokens.remove(r.token);
                return ok();
            case "account/self":
                return with(ok(), info(me(r)));
            case "account/update": {
                User u = me(r);
                if (r.f.containsKey("nickname")) {
                    need(r, "nickname");
                }
                fill(u, r, "nickname", "qq", "address", "website", "position", "conf_members");
                return ok();
            }
            case "account/update/company_name":
                me(r).company.name = need(r, "company_name");
                return ok();
            case "account/security/password": {
                User u = me(r);
                failIf(!u.password.equals(r.s("old_password")), "ERROR_WRONG_PASSWORD");
                u.password = need(r, "new_password");
                return ok();
            }
            case "account/security/email": {
                User u = me(r), other = byLogin(need(r, "email"));
                failIf(other != null && other != u, "ERROR_EMAIL_EXISTS");
                u.email = r.s("email");
                return ok();
            }
            case "account/face/edit": {
                User u = me(r);
                failIf(r.file == null || r.file.length == 0, "ERROR_INVALID_FORM");
                String name = u.uid + "_" + (++seq) + (String.valueOf(r.fileName).toLowerCase().endsWith(".png") ? ".png" : ".jpg");
                images.put(name, r.file);
                u.face = name;
                return ok("face", name);
            }
            case "address/list":
            case "address/video":
                return ok("list", List.of(server()));
            case "address/seeding":
                return ok("list", List.of(server(), server()));
            case "account/conf/option/get":
                return with(ok(), me(r).options);
            case "account/conf/option/edit": {
                User u = me(r);
                u.options.replaceAll((k, v) -> r.f.containsKey(k) ? r.s(k) : v);
                return ok();
            }
            case "account/conf/info":
                return with(json(me(r).room), ok());
            case "account/conf/edit": {
                Conf room = me(r).room;
                if (r.f.containsKey("name")) {
                    need(r, "name");
                }
                fill(room, r, "name", "normal_password", "main_password", "host_video", "member_video", "before_host",
                        "user_only", "public_conf", "live_conf");
                if (r.i("clear_password", 0) == 1) {
                    room.normal_password = "";
                }
                ConfServer.putConf(Long.parseLong(room.cid), room.normal_password, room.main_password);
                return with(json(room), ok());
            }
            default:
                return null;
        }
    }

    /** Conferences, live sessions (both conferences by id) and the carousel picture lists. */
    private Object conferences(Req r, String p, String[] s) {
        if (s[0].equals("carousel") && p.endsWith("/carousel/list") && s.length == 4) {
            me(r);
            return ok("arr", carousel(s[1]));
        }
        User me = me(r);
        boolean live = s[0].equals("live");
        if (s.length == 2) {
            switch (s[1]) {
                case "create": {
                    Conf c = new Conf();
                    c.cid = String.valueOf(81000000000L + ++seq);
                    c.owner = me.uid;
                    c.live = live;
                    edit(c, r, true);
                    confs.put(c.cid, c);
                    return live ? ok() : ok("cid", c.cid);
                }
                case "list": {
                    int status = r.i("status", 0);
                    return ok("list", page(r, confs.values().stream()
                            .filter(c -> c.live == live && me.uid.equals(c.owner) && c.start_time != null
                                    && (status == 0 || status(c) == status))));
                }
                case "alllist":
                case "testlist":
                    return live ? ok("list", page(r, confs.values().stream().filter(c -> c.live && "1".equals(c.open_live)
                            && (s[1].equals("alllist") || status(c) == 2)))) : null;
                default:
                    return null;
            }
        }
        if (s.length != 3) {
            return null;
        }
        Conf c = confs.get(s[1]);
        failIf(c == null, "ERROR_CONF_NOT_FOUND");
        if (s[2].equals("detail")) {
            return with(json(c), ok());
        }
        failIf(!me.uid.equals(c.owner) || c.start_time == null, "ERROR_PERMISSION_DENIED");
        switch (s[2]) {
            case "edit":
                edit(c, r, false);
                return live ? with(json(c), ok()) : ok();
            case "delete":
                confs.remove(c.cid);
                return ok();
            default:
                return null;
        }
    }

    /**
     * Sets a conference from the form after checking it: a name, two server-format times with stop
     * after start. The conference server gets its id and passwords, which it checks on entry.
     */
    private void edit(Conf c, Req r, boolean create) {
        String start = r.f.getOrDefault("start_time", c.start_time), stop = r.f.getOrDefault("stop_time", c.stop_time);
        failIf((create || r.f.containsKey("name")) && r.s("name").isEmpty() || start == null || stop == null
                || !TIME.matcher(start).matches() || !TIME.matcher(stop).matches() || stop.compareTo(start) <= 0, "ERROR_INVALID_FORM");
        fill(c, r, CONF_KEYS);
        if (r.i("clear_password", 0) == 1) {
            c.normal_password = "";
        }
        ConfServer.putConf(Long.parseLong(c.cid), c.normal_password, c.main_password);
    }

    /** 5 periodic, 1 booked, 2 in progress, 3 over; server times compare as text. */
    private static int status(Conf c) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return c.repeat > 0 ? 5 : now.compareTo(c.start_time) < 0 ? 1 : now.compareTo(c.stop_time) < 0 ? 2 : 3;
    }

    private static JsonObject json(Conf c) {
        JsonObject o = GSON.toJsonTree(c).getAsJsonObject();
        if (c.start_time != null) {
            o.addProperty(c.live ? "live_status" : "conf_status", status(c));
        }
        return o;
    }

    private List<Map<String, Object>> carousel(String place) {
        String key = place.equals("首页") ? "home" : place.toLowerCase();
        int n = key.equals("home") || key.equals("discover") ? 2 : key.equals("discoverlist") ? 4 : 0;
        List<Map<String, Object>> arr = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            String img = key + "_" + i + ".png";
            images.computeIfAbsent(img, k -> png(0x3070c0 + arr.size() * 0x202000));
            arr.add(map("name", place + " " + i, "img", img, "url", "http://127.0.0.1:" + port() + "/customer/img/" + img));
        }
        return arr;
    }

    /** Personal contacts and favourites, the company's users, departments and devices, the phone address book. */
    private Object contacts(Req r, String p, User me) {
        switch (p) {
            case "contractor/list":
                return ok("list", page(r, me.contacts.stream().map(users::get).map(u -> bean(u, me))));
            case "contractor/all":
                return ok("list", Stream.concat(me.contacts.stream().map(users::get), colleagues(me))
                        .distinct().map(u -> bean(u, me)).collect(Collectors.toList()));
            case "contractor/add":
                me.contacts.add(target(r, me).uid);
                return ok();
            case "contractor/delete":
                me.contacts.remove(target(r, me).uid);
                return ok();
            case "contractor/concern/list":
                return ok("list", page(r, me.concerns.stream().map(users::get).map(u -> bean(u, me))));
            case "contractor/concern/add":
                me.concerns.add(target(r, me).uid);
                return ok();
            case "contractor/concern/remove":
                me.concerns.remove(target(r, me).uid);
                return ok();
            case "user/list":
                return ok("list", colleagues(me).map(u -> bean(u, me)).collect(Collectors.toList()));
            case "user/create": {
                String mobile = need(r, "mobile");
                failIf(byLogin(mobile) != null, "ERROR_MOBILE_EXISTS");
                return ok("uid", newUser(mobile, need(r, "password"), need(r, "nickname"), me.company).uid);
            }
            case "department/list":
                return ok("list", page(r, me.company.departments.stream()));
            case "department/create": {
                String name = need(r, "name");
                failIf(me.company.departments.stream().anyMatch(d -> name.equals(d.get("name"))), "ERROR_DEPARTMENT_EXISTS");
                String did = String.valueOf(++seq);
                me.company.departments.add(map("did", did, "name", name));
                return ok("did", did);
            }
            case "addressbook/list":
                return ok("addressbooks", me.addressbook.stream().map(e -> {
                    User u = byLogin(String.valueOf(e.get("mobile")).trim());
                    return with(map("is_user", u == null ? 0 : 1, "is_friend", u != null && me.contacts.contains(u.uid) ? 1 : 0), e);
                }).collect(Collectors.toList()));
            case "addressbook/update":
                try {
                    List<Map<String, Object>> arr = GSON.fromJson(need(r, "arr"), new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
                    me.addressbook = arr.stream().map(e -> map("nickname", e.get("nickname"), "mobile", e.get("mobile"),
                            "email", e.get("email"))).collect(Collectors.toList());
                } catch (RuntimeException e) {
                    throw new Fail("ERROR_INVALID_FORM");
                }
                return ok();
            case "device/list":
                return ok("list", me.company.devices);
            case "device/add":
                me.company.devices.add(map("device_name", need(r, "device_name"), "ip", need(r, "ip")));
                return ok();
            default:
                return null;
        }
    }

    /** The account a contact request names, by mobile, email or uid. */
    private User target(Req r, User me) {
        User u = Stream.of(byLogin(r.s("mobile")), byLogin(r.s("email")), users.get(r.s("uid")))
                .filter(Objects::nonNull).findFirst().orElseThrow(() -> new Fail("ERROR_USER_NOT_FOUND"));
        failIf(u == me, "ERROR_INVALID_FORM");
        return u;
    }

    private Stream<User> colleagues(User me) {
        return users.values().stream().filter(u -> u.company == me.company);
    }

    /** Talk groups and their members; the creator is the manager, members are sent as "[uid,uid]". */
    private Object groups(Req r, String p, String[] s, User me) {
        switch (p) {
            case "group/list":
                return ok("list", page(r, groups.values().stream().filter(g -> g.members.contains(me.uid) || g.company == me.company)));
            case "group/joint": {
                boolean company = r.i("kind", 0) == 1;
                return ok("list", page(r, groups.values().stream().filter(g -> g.members.contains(me.uid) && (g.kind == 1) == company)));
            }
            case "group/available":
                return ok("list", page(r, groups.values().stream().filter(g -> !g.members.contains(me.uid) && g.company == me.company)));
            case "group/create":
                return ok("gid", addGroup(me.uid, need(r, "name"), r.i("kind", 0), uids(r.s("members")).toArray(new String[0])));
            case "group/concern/list":
                return ok("list", page(r, me.groupConcerns.stream().map(groups::get).filter(Objects::nonNull)));
            default:
                break;
        }
        Group g;
        try {
            g = groups.get(Long.parseLong(s[1]));
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return null;
        }
        failIf(g == null, "ERROR_GROUP_NOT_FOUND");
        boolean manager = me.uid.equals(g.owner);
        switch (p.substring(p.indexOf('/', 6) + 1)) {
            case "member/list":
                return ok("list", g.members.stream().map(uid -> {
                    Map<String, Object> m = bean(users.get(uid), me);
                    m.put("role", uid.equals(g.owner) ? "manager" : "member");
                    return m;
                }).collect(Collectors.toList()));
            case "member/join":
                g.members.add(me.uid);
                return ok();
            case "member/append":
                allow(g.members.contains(me.uid));
                g.members.addAll(uids(r.s("adds")));
                return ok();
            case "member/remove": {
                allow(manager);
                List<String> dels = uids(r.s("dels"));
                dels.remove(g.owner);
                g.members.removeAll(dels);
                return ok();
            }
            case "member/quit": {
                // The manager names the member who takes over; without one the next member does.
                allow(g.members.remove(me.uid));
                if (manager && g.members.isEmpty()) {
                    groups.remove(g.gid);
                } else if (manager) {
                    g.owner = g.members.contains(r.s("uid")) ? r.s("uid") : g.members.iterator().next();
                }
                return ok();
            }
            case "edit":
                allow(manager);
                g.name = need(r, "name");
                return ok();
            case "delete":
                allow(manager);
                groups.remove(g.gid);
                return ok();
            case "concern/add":
                me.groupConcerns.add(g.gid);
                return ok();
            case "concern/remove":
                me.groupConcerns.remove(g.gid);
                return ok();
            default:
                return null;
        }
    }

    /** Known uids of a "[uid1,uid2]" list. */
    private List<String> uids(String list) {
        return Arrays.stream(list.replaceAll("[\\[\\]\" ]", "").split(",")).filter(users::containsKey).collect(Collectors.toList());
    }

    private static void allow(boolean allowed) {
        failIf(!allowed, "ERROR_PERMISSION_DENIED");
    }

    private static void failIf(boolean bad, String status) {
        if (bad) {
            throw new Fail(status);
        }
    }

    /** The plans and an order's detail; no payment is ever confirmed, so the pay calls answer unpaid. */
    private Object plans(Req r, String p, User me) {
        switch (p) {
            case "planning/list/detail":
                return ok("detail", PLANS);
            case "planning/confirmOrder/detail":
                return ok("detail", PLANS.stream().filter(plan -> r.s("type").equals(plan.get("name"))
                        || r.s("type").equals(String.valueOf(PLANS.indexOf(plan)))).findFirst()
                        .orElseThrow(() -> new Fail("ERROR_INVALID_FORM")));
            case "alipay/CeratePay":
            case "wechatpay/cientCeratePay":
            case "wechatpay/GetPayInfo":
                throw new Fail("UNPAID");
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- accounts and helpers

    private User newUser(String mobile, String password, String nickname, Company company) {
        User u = new User();
        u.uid = String.valueOf(++seq);
        u.mobile = mobile;
        u.password = password;
        u.nickname = nickname;
        u.company = company != null ? company : new Company(u.uid);
        u.room = new Conf();
        u.room.cid = String.valueOf(81000000000L + ++seq);
        u.room.owner = u.uid;
        u.room.name = nickname + "的会议";
        u.room.normal_password = String.format("%04d", random.nextInt(10000));
        u.room.main_password = String.format("%06d", random.nextInt(1000000));
        confs.put(u.room.cid, u.room);
        ConfServer.putConf(Long.parseLong(u.room.cid), u.room.normal_password, u.room.main_password);
        users.put(u.uid, u);
        return u;
    }

    /** The signed-in user of the request's token. */
    private User me(Req r) {
        User u = users.get(tokens.get(r.token));
        failIf(u == null, "ERROR_INVALID_TOKEN");
        return u;
    }

    /** The account with this mobile or email. */
    private User byLogin(String key) {
        return key.isEmpty() ? null : users.values().stream().filter(u -> key.equals(u.mobile) || key.equals(u.email))
                .findFirst().orElse(null);
    }

    /** The mobile whose confirmed SMS code gave the request's validation token. */
    private String validated(Req r) {
        String mobile = validations.get(r.s("validation"));
        failIf(mobile == null || !mobile.equals(r.s("mobile")), "ERROR_WRONG_VALIDATION");
        return mobile;
    }

    private static String need(Req r, String key) {
        failIf(r.s(key).isEmpty(), "ERROR_INVALID_FORM");
        return r.s(key);
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private String role(User u) {
        return u.uid.equals(u.company.owner) ? "owner" : "member";
    }

    /** The signed-in user as UserInfoBean reads it. */
    private Map<String, Object> info(User u) {
        return with(map("uid", u.uid, "mobile", u.mobile, "nickname", u.nickname, "email", u.email, "face", u.face,
                "self_conf", u.room.cid, "conf_name", u.room.name, "normal_password", u.room.normal_password,
                "company_name", u.company.name, "premium", u.premium, "role", role(u),
                "is_owner", role(u).equals("owner") ? 1 : 0), u.options);
    }

    /** A user as UserBean reads it; company fields only for the viewer's colleagues (others are outside contacts). */
    private Map<String, Object> bean(User u, User viewer) {
        boolean colleague = u.company == viewer.company;
        return map("uid", u.uid, "username", u.nickname, "nickname", u.nickname, "face", u.face, "mobile", u.mobile,
                "email", u.email, "rid", u.room.cid, "company_name", colleague ? u.company.name : null,
                "department_name", colleague ? u.department_name : null, "role", colleague ? role(u) : null);
    }

    private Map<String, Object> server() {
        return map("serverUrl", "127.0.0.1", "port", String.valueOf(port()));
    }

    /** Sets the named fields of a record from the form fields present (ints parsed). */
    private static void fill(Object target, Req r, String... keys) {
        for (String k : keys) {
            if (r.f.containsKey(k)) {
                try {
                    Field field = target.getClass().getDeclaredField(k);
                    field.set(target, field.getType() == int.class ? (Object) Integer.parseInt(r.s(k)) : r.f.get(k));
                } catch (NumberFormatException e) {
                    throw new Fail("ERROR_INVALID_FORM");
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Items start..start+limit of a list ("start" and "limit" query fields). */
    private static List<Object> page(Req r, Stream<?> items) {
        return items.skip(Math.max(0, r.i("start", 0))).limit(Math.max(0, r.i("limit", Integer.MAX_VALUE)))
                .map(o -> o instanceof Conf ? json((Conf) o) : o).collect(Collectors.toList());
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> ok(Object... kv) {
        return with(map("status", "ok"), map(kv));
    }

    private static Map<String, Object> with(Map<String, Object> m, Map<String, ?> more) {
        m.putAll(more);
        return m;
    }

    private static JsonObject with(JsonObject o, Map<String, Object> more) {
        more.forEach((k, v) -> o.add(k, GSON.toJsonTree(v)));
        return o;
    }

    private static Map<String, Object> plan(String name, String type, String price, String members, String meeting, String rooms) {
        return map("name", name, "subscriptionType", type, "unitrice", price,
                "datail", map("corporatMembers", members, "meetingMembers", meeting, "meetingRoom", rooms));
    }

    /** A small solid-colour PNG for the carousel pictures. */
    private static byte[] png(int rgb) {
        BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 160; y++) {
            for (int x = 0; x < 320; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
