// State of the stub backend, in memory: the records of seed.json (read with Gson) plus what the app adds at run time.
package stubserver;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Store {
    static class Ent {
        String id;
    }

    static class User extends Ent {
        String phone, password, name, url, thirdHead, sex, areaStore, birth, cusperson, fmUrl, openId;
        Double lat, lng;
        List<Item> skills = new ArrayList<>();
        Card card;
    }

    static class Item extends Ent {
        String name, url;
    }

    static class Banner {
        String code, picUrl;
    }

    static class Company extends Ent {
        String companyName, companyAddress, city, district, companyTypeName, companyScaleName, companyIndustryName, companyDesc, userId;
        double lat, lng;
    }

    static class Job extends Ent {
        String companyId, functionId, jobTypeId, jobName, saralyDown, saralyUp, fuli, releaseDate, description;
        int num;
    }

    /** A collection: type "1" job, "2" company. */
    static class Collect extends Ent {
        String userId, type, targetId;
    }

    /** A friend request; state "Y" once accepted. */
    static class Apply extends Ent {
        String fromId, toId, state;
    }

    /** One direction of a friendship, with the remark its owner gave. */
    static class Friend {
        String userId, friendId, remark;
    }

    static class Dynamic extends Ent {
        String userId, content, urls, createTime;
        List<String> zans = new ArrayList<>();
        List<Cmt> comments = new ArrayList<>();
    }

    static class Cmt {
        String userId, toUserId, content;
    }

    static class Msg extends Ent {
        String userId, title, content, createTime;
    }

    static class Borrow extends Ent {
        String userId, jine, state, createTime;
    }

    /** Same fields as the client's BankCard. */
    static class Card extends Ent {
        String userId, cardNo, huming, bankName, address, cardUrl, sfzzmUrl, sfzfmUrl, gongpaiUrl;
    }

    List<User> users = new ArrayList<>();
    List<Company> companies = new ArrayList<>();
    List<Job> jobs = new ArrayList<>();
    List<Item> functions = new ArrayList<>();
    Map<String, List<Item>> dicts = new HashMap<>();
    List<Banner> banners = new ArrayList<>();
    List<Item> hotCities = new ArrayList<>();
    Map<String, String> contents = new HashMap<>();
    List<Collect> collects = new ArrayList<>();
    List<Apply> applies = new ArrayList<>();
    List<Friend> friends = new ArrayList<>();
    List<Dynamic> dynamics = new ArrayList<>();
    List<Msg> messages = new ArrayList<>();
    List<Borrow> borrows = new ArrayList<>();

    transient Map<String, String> codes = new HashMap<>();
    /** phone -> the push registration id sent with its last login (the push side itself is not served) */
    transient Map<String, String> pushIds = new HashMap<>();
    transient Map<String, byte[]> uploads = new HashMap<>();
    transient Map<String, List<Map<String, Object>>> inbox = new HashMap<>();
    transient Set<String> applied = new HashSet<>();
    transient int seq = 1000;

    static Store load(File seed) throws IOException {
        Store s;
        try (Reader r = new InputStreamReader(Files.newInputStream(seed.toPath()), StandardCharsets.UTF_8)) {
            s = StubServer.GSON.fromJson(r, Store.class);
        }
        // the seed names each friendship once; the app sees it from both sides
        for (Friend f : new ArrayList<>(s.friends)) if (s.friend(f.friendId, f.userId) == null) s.addFriend(f.friendId, f.userId);
        return s;
    }

    String nid() {
        return String.valueOf(++seq);
    }

    static <T extends Ent> T find(List<T> list, String id) {
        for (T t : list) if (t.id.equals(id)) return t;
        return null;
    }

    User user(String id) {
        return find(users, id);
    }

    /** The user of param.userId, or a "please log in" error. */
    User me(StubServer.Req q) {
        User u = user(q.s("userId"));
        StubServer.need(u != null, "请先登录");
        return u;
    }

    User byPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    Friend friend(String userId, String friendId) {
        for (Friend f : friends) if (f.userId.equals(userId) && f.friendId.equals(friendId)) return f;
        return null;
    }

    void addFriend(String userId, String friendId) {
        Friend f = new Friend();
        f.userId = userId;
        f.friendId = friendId;
        friends.add(f);
    }

    /** The name that viewer sees for u: the remark when viewer gave one. */
    String nameFor(User viewer, User u) {
        Friend f = viewer == null ? null : friend(viewer.id, u.id);
        return f != null && f.remark != null && !f.remark.isEmpty() ? f.remark : u.name;
    }

    static String account(User u) {
        return "hx" + u.id;
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** Newest first: by time, and by insertion among equal times. */
    static <T> List<T> newest(List<T> list, Comparator<T> byTime) {
        List<T> l = new ArrayList<>(list);
        Collections.reverse(l);
        l.sort(byTime.reversed());
        return l;
    }

    /** Distance in metres between two positions. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)) * 10) / 10.0;
    }

    /** Keeps an uploaded file and gives its path under /images/. */
    String save(StubServer.Part p, String dir) {
        int dot = p.filename.lastIndexOf('.');
        String path = "/upload/" + dir + "/" + nid() + (dot < 0 ? ".jpg" : p.filename.substring(dot).toLowerCase());
        uploads.put(path, p.data);
        return path;
    }
}
