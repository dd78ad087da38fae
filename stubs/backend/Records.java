// Stand-in for the app's cloud REST backend, which can't be had here: the records it keeps in memory.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The records of the stand-in backend; fields named as the app's beans name them go out as JSON as they are. */
final class Records {

    private Records() {
    }

    /** A company: every account owns one, and the members it creates join it. */
    static final class Company {
        final String owner;
        String name = "";
        final List<Map<String, Object>> departments = new ArrayList<>();
        final List<Map<String, Object>> devices = new ArrayList<>();

        Company(String owner) {
            this.owner = owner;
        }
    }

    /** An account with its own conference room, contacts, favourites and phone address book. */
    static final class User {
        String uid, mobile, email = "", nickname, password, face = "default.png", premium = "1", department_name = "default";
        String qq = "", address = "", website = "", position = "", conf_members = "";
        Company company;
        Conf room;
        /** The default conference switches, "1" or "0". */
        final Map<String, String> options = new LinkedHashMap<>();
        final Set<String> contacts = new LinkedHashSet<>(), concerns = new LinkedHashSet<>();
        final Set<Long> groupConcerns = new LinkedHashSet<>();
        List<Map<String, Object>> addressbook = new ArrayList<>();

        User() {
            for (String k : new String[]{"audio_auto_link", "auto_silence", "auto_camera_on", "show_conf_duration", "beauty_camera"}) {
                options.put(k, "auto_silence".equals(k) || "beauty_camera".equals(k) ? "0" : "1");
            }
        }
    }

    /** A conference, a live session (live) or a personal room (no times). */
    static final class Conf {
        String cid, name, max_member = "10", start_time, stop_time, normal_password = "", main_password = "abcd", detail = "";
        String banner_content = "", banner_color = "", banner_size = "", banner_background = "";
        String host_video = "1", member_video = "1", before_host = "1", user_only = "0", public_conf = "0", live_conf = "0", open_live = "0";
        int repeat;
        transient String owner;
        transient boolean live;
    }

    /** A talk group; kind 1 is a company group, 0 a private one. The owner is its manager. */
    static final class Group {
        long gid;
        String name;
        int kind;
        transient String owner;
        transient Company company;
        transient final Set<String> members = new LinkedHashSet<>();
    }
}
