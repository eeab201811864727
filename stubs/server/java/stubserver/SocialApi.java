// Stub backend, contacts and dynamics paths: friends, requests, remarks, search by phone, people nearby, positions;
// dynamics with photos, feed, album, comments and replies, likes, delete.
package stubserver;

import stubserver.Store.Apply;
import stubserver.Store.Dynamic;
import stubserver.Store.Friend;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.mapOf;
import static stubserver.StubServer.need;
import static stubserver.StubServer.ok;

class SocialApi {
    private final Store st;

    SocialApi(Store st) {
        this.st = st;
    }

    void register(Map<String, StubServer.Api> a) {
        a.put("/api/md/friendList.do", this::friendList);
        a.put("/api/md/newFriendApplyList.do", this::applyList);
        a.put("/api/md/newFriendApplyDetails.do", this::applyDetails);
        a.put("/api/md/searchFriend.do", this::search);
        a.put("/api/md/nearbyUserList.do", this::nearby);
        a.put("/api/md/friendApply.do", this::friendApply);
        a.put("/api/md/friendApplyOk.do", this::accept);
        a.put("/api/md/friendDetails.do", this::details);
        a.put("/api/md/delFriend.do", this::delFriend);
        a.put("/api/md/updateFriendName.do", this::remark);
        a.put("/api/md/updateUserLngLat.do", this::position);
        a.put("/api/md/releaseDynamic.do", this::release);
        a.put("/api/md/userDynamic.do", q -> dynamics(q, false));
        a.put("/api/md/userPhoto.do", q -> dynamics(q, true));
        a.put("/api/md/dynamicDetails.do", q -> ok("").map(info(dynamic(q))));
        a.put("/api/md/dynamicPl.do", this::comment);
        a.put("/api/md/delDynamic.do", this::delDynamic);
        a.put("/api/md/dynamicZan.do", this::zan);
    }

    // ---- contacts ----

    private Object friendList(StubServer.Req q) {
        User me = st.me(q);
        List<Object> list = new ArrayList<>();
        for (Friend f : st.friends) {
            if (!f.userId.equals(me.id)) continue;
            User u = st.user(f.friendId);
            list.add(mapOf("id", u.id, "name", st.nameFor(me, u), "url", u.url, "account", Store.account(u),
                    "cusperson", u.cusperson, "areaStore", u.areaStore));
        }
        return ok("").list(list);
    }

    private Object applyList(StubServer.Req q) {
        User me = st.me(q);
        List<Object> list = new ArrayList<>();
        for (int i = st.applies.size() - 1; i >= 0; i--) {
            Apply a = st.applies.get(i);
            if (!a.toId.equals(me.id)) continue;
            User u = st.user(a.fromId);
            list.add(mapOf("applyId", a.id, "name", u.name, "url", u.url, "state", a.state));
        }
        return ok("").list(list);
    }

    private Map<String, Object> detail(User viewer, User u, String applyId) {
        if (applyId == null && viewer != null) {
            for (Apply a : st.applies) if (a.fromId.equals(u.id) && a.toId.equals(viewer.id)) applyId = a.id;
        }
        return mapOf("id", u.id, "applyId", applyId, "name", st.nameFor(viewer, u), "account", Store.account(u), "url", u.url,
                "areaStore", u.areaStore, "cusperson", u.cusperson);
    }

    private Apply apply(String id) {
        Apply a = Store.find(st.applies, id);
        need(a != null, "好友申请不存在");
        return a;
    }

    private Object applyDetails(StubServer.Req q) {
        Apply a = apply(q.s("applyId"));
        return ok("").map(detail(st.user(a.toId), st.user(a.fromId), a.id));
    }

    private Object details(StubServer.Req q) {
        User u = st.user(q.s("id"));
        need(u != null, "用户不存在");
        return ok("").map(detail(st.user(q.s("userId")), u, null));
    }

    private Object search(StubServer.Req q) {
        User u = st.byPhone(q.s("phone").trim());
        need(u != null, "未找到该用户");
        // the result's account is shown as the phone number
        return ok("").map(mapOf("id", u.id, "name", u.name, "account", u.phone, "url", u.url));
    }

    private Object nearby(StubServer.Req q) {
        User me = st.me(q);
        if (q.d("lat") != null && q.d("lng") != null) {
            me.lat = q.d("lat");
            me.lng = q.d("lng");
        }
        need(me.lat != null && me.lng != null, "未获取到位置信息");
        List<Map<String, Object>> list = new ArrayList<>();
        for (User u : st.users) {
            if (u == me || u.lat == null || u.lng == null) continue;
            list.add(mapOf("id", u.id, "name", st.nameFor(me, u), "url", u.url, "cusperson", u.cusperson,
                    "distance", Store.distance(me.lat, me.lng, u.lat, u.lng)));
        }
        list.sort((x, y) -> Double.compare((Double) x.get("distance"), (Double) y.get("distance")));
        return StubServer.page(q, list, null);
    }

    private Object friendApply(StubServer.Req q) {
        User me = st.me(q), u = st.user(q.s("id"));
        need(u != null, "用户不存在");
        need(u != me, "不能添加自己为好友");
        need(st.friend(me.id, u.id) == null, "对方已是您的好友");
        for (Apply a : st.applies) if (a.fromId.equals(me.id) && a.toId.equals(u.id) && !"Y".equals(a.state)) return ok("已发送好友申请");
        Apply a = new Apply();
        a.id = st.nid();
        a.fromId = me.id;
        a.toId = u.id;
        a.state = "N";
        st.applies.add(a);
        return ok("已发送好友申请");
    }

    private Object accept(StubServer.Req q) {
        Apply a = apply(q.s("applyId"));
        a.state = "Y";
        if (st.friend(a.toId, a.fromId) == null) st.addFriend(a.toId, a.fromId);
        if (st.friend(a.fromId, a.toId) == null) st.addFriend(a.fromId, a.toId);
        return ok("已添加好友");
    }

    private Object delFriend(StubServer.Req q) {
        User me = st.me(q);
        Friend f = st.friend(me.id, q.s("friendId"));
        need(f != null, "对方不是您的好友");
        st.friends.remove(f);
        st.friends.remove(st.friend(q.s("friendId"), me.id));
        return ok("已删除");
    }

    private Object remark(StubServer.Req q) {
        User me = st.me(q);
        Friend f = st.friend(me.id, q.s("friendId"));
        need(f != null, "对方不是您的好友");
        need(!q.s("name").trim().isEmpty(), "请输入备注");
        f.remark = q.s("name").trim();
        return ok("备注已修改");
    }

    private Object position(StubServer.Req q) {
        User me = st.me(q);
        need(q.d("lat") != null && q.d("lng") != null, "位置无效");
        me.lat = q.d("lat");
        me.lng = q.d("lng");
        return ok("");
    }

    // ---- dynamics ----

    private Dynamic dynamic(StubServer.Req q) {
        Dynamic d = Store.find(st.dynamics, q.s("dynamicId"));
        need(d != null, "动态不存在");
        return d;
    }

    private Map<String, Object> info(Dynamic d) {
        User author = st.user(d.userId);
        List<Object> zans = new ArrayList<>(), pls = new ArrayList<>();
        for (String id : d.zans) zans.add(mapOf("userid", id, "name", st.user(id).name));
        for (Store.Cmt c : d.comments) {
            pls.add(mapOf("userId", c.userId, "username", st.user(c.userId).name,
                    "tousername", c.toUserId == null || c.toUserId.isEmpty() ? "" : st.user(c.toUserId).name, "content", c.content));
        }
        return mapOf("id", d.id, "userUrl", author.url, "userName", author.name, "content", d.content,
                "urls", d.urls == null ? "" : d.urls, "createTime", d.createTime, "zanList", zans, "plList", pls);
    }

    /** The feed (own and friends' dynamics) or the album (own only), newest first, with the viewer's header. */
    private Object dynamics(StubServer.Req q, boolean own) {
        User me = st.me(q);
        List<Object> list = new ArrayList<>();
        for (Dynamic d : Store.newest(st.dynamics, (x, y) -> x.createTime.compareTo(y.createTime))) {
            if (d.userId.equals(me.id) || !own && st.friend(me.id, d.userId) != null) list.add(info(d));
        }
        return StubServer.page(q, list, mapOf("name", me.name, "url", me.url, "fmUrl", me.fmUrl));
    }

    private Object release(StubServer.Req q) {
        User me = st.me(q);
        need(!q.s("content").trim().isEmpty(), "请输入内容");
        List<StubServer.Part> photos = q.files("photos");
        need(photos.size() <= 9, "最多9张图片");
        StringBuilder urls = new StringBuilder();
        for (StubServer.Part p : photos) urls.append(urls.length() == 0 ? "" : ",").append(st.save(p, "dyn"));
        Dynamic d = new Dynamic();
        d.id = st.nid();
        d.userId = me.id;
        d.content = q.s("content");
        d.urls = urls.toString();
        d.createTime = Store.now("yyyy-MM-dd HH:mm:ss");
        st.dynamics.add(d);
        return ok("发布成功");
    }

    private Object comment(StubServer.Req q) {
        Dynamic d = dynamic(q);
        User me = st.me(q);
        need(!q.s("content").trim().isEmpty(), "请输入评论内容");
        Store.Cmt c = new Store.Cmt();
        c.userId = me.id;
        c.toUserId = st.user(q.s("parentId")) != null && !q.s("parentId").equals(me.id) ? q.s("parentId") : "";
        c.content = q.s("content");
        d.comments.add(c);
        return ok("评论成功");
    }

    private Object delDynamic(StubServer.Req q) {
        st.dynamics.remove(dynamic(q));
        return ok("删除成功");
    }

    /** type "0" likes, "1" takes the like back. */
    private Object zan(StubServer.Req q) {
        Dynamic d = dynamic(q);
        User me = st.me(q);
        d.zans.remove(me.id);
        if (q.s("type").equals("0")) d.zans.add(me.id);
        return ok("");
    }
}
