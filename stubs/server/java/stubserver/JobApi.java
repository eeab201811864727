// Stub backend, home and job paths: banners, categories, jobs near a position with search, filters and paging,
// job detail, applying, collections, company info, hot cities, dictionaries and content pages.
package stubserver;

import stubserver.Store.Collect;
import stubserver.Store.Company;
import stubserver.Store.Job;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.mapOf;
import static stubserver.StubServer.need;
import static stubserver.StubServer.ok;

class JobApi {
    private final Store st;

    JobApi(Store st) {
        this.st = st;
    }

    void register(Map<String, StubServer.Api> a) {
        a.put("/api/ad/ads.do", this::banners);
        a.put("/api/md/indexFunction.do", q -> ok("").list(st.functions));
        a.put("/api/md/function.do", q -> ok("").list(st.functions));
        a.put("/api/md/indexTjob.do", this::jobList);
        a.put("/api/md/jobList.do", this::jobList);
        a.put("/api/md/job.do", this::job);
        a.put("/api/md/applyJob.do", this::apply);
        a.put("/api/md/dict.do", this::dict);
        a.put("/api/md/collections.do", this::collect);
        a.put("/api/md/delCollections.do", this::delCollections);
        a.put("/api/md/userCollectionJob.do", q -> collections(q, "1"));
        a.put("/api/md/userCollectionCompany.do", q -> collections(q, "2"));
        a.put("/api/md/companyInfo.do", this::company);
        a.put("/api/md/hotCity.do", q -> ok("").list(st.hotCities));
        a.put("/api/md/content.do", this::content);
    }

    private Object banners(StubServer.Req q) {
        List<Object> list = new ArrayList<>();
        for (Store.Banner b : st.banners) if (b.code.equals(q.s("code"))) list.add(mapOf("picUrl", b.picUrl));
        return ok("").list(list);
    }

    private static String city(String s) {
        return s.endsWith("市") ? s.substring(0, s.length() - 1) : s;
    }

    private static String gongzi(Job j) {
        return j.saralyDown + "-" + j.saralyUp + "元/月";
    }

    /** Home recommendations and the job list: every filter that is given, nearest first. */
    private Object jobList(StubServer.Req q) {
        String c = city(q.s("city").trim()), query = q.s("query").trim();
        Double lat = q.d("lat"), lng = q.d("lng");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Job j : st.jobs) {
            Company co = Store.find(st.companies, j.companyId);
            if (!c.isEmpty() && !c.equals(city(co.city)) && !c.equals(co.district)) continue;
            if (!query.isEmpty() && !j.jobName.contains(query) && !co.companyName.contains(query)) continue;
            if (!q.s("functionId").isEmpty() && !q.s("functionId").equals(j.functionId)) continue;
            if (!q.s("jobTypeId").isEmpty() && !q.s("jobTypeId").equals(j.jobTypeId)) continue;
            if (!q.s("fuli").isEmpty() && !Arrays.asList(j.fuli.split(";")).contains(q.s("fuli"))) continue;
            list.add(mapOf("id", j.id, "jobName", j.jobName, "companyName", co.companyName, "gongzi", gongzi(j), "fuli", j.fuli,
                    "distance", lat == null || lng == null ? 0.0 : Store.distance(lat, lng, co.lat, co.lng),
                    "saralyDown", j.saralyDown, "saralyUp", j.saralyUp));
        }
        list.sort((x, y) -> Double.compare((Double) x.get("distance"), (Double) y.get("distance")));
        return StubServer.page(q, list, null);
    }

    private Collect collectOf(String userId, String type, String targetId) {
        for (Collect c : st.collects) if (c.userId.equals(userId) && c.type.equals(type) && c.targetId.equals(targetId)) return c;
        return null;
    }

    private Object job(StubServer.Req q) {
        Job j = Store.find(st.jobs, q.s("id"));
        need(j != null, "职位不存在");
        Company co = Store.find(st.companies, j.companyId);
        User hr = st.user(co.userId);
        j.num++;
        return ok("").map(mapOf("id", j.id, "jobName", j.jobName, "companyName", co.companyName, "companyId", co.id,
                "gongzi", gongzi(j), "fuli", j.fuli, "companyAddress", co.companyAddress,
                "companyLat", String.valueOf(co.lat), "companyLng", String.valueOf(co.lng), "releaseDate", j.releaseDate,
                "num", String.valueOf(j.num), "name", hr.name, "mobile", hr.phone, "account", Store.account(hr), "url", hr.url,
                "description", j.description, "companyDesc", co.companyDesc,
                "isCollect", collectOf(q.s("userId"), "1", j.id) != null ? "1" : "0"));
    }

    private Object apply(StubServer.Req q) {
        User u = st.me(q);
        Job j = Store.find(st.jobs, q.s("id"));
        need(j != null, "职位不存在");
        need(st.applied.add(u.id + "/" + j.id), "您已申请过该职位");
        Company co = Store.find(st.companies, j.companyId);
        Store.Msg msg = new Store.Msg();
        msg.id = st.nid();
        msg.userId = co.userId;
        msg.title = "职位申请";
        msg.content = u.name + " 申请了职位：" + j.jobName + "，电话 " + u.phone;
        msg.createTime = Store.now("yyyy-MM-dd HH:mm");
        st.messages.add(msg);
        return ok("申请成功");
    }

    private Object dict(StubServer.Req q) {
        List<Store.Item> list = st.dicts.get(q.s("type"));
        need(list != null, "无此字典");
        return ok("").list(list);
    }

    /** type is the state before the tap: "0" collects, "1" takes the collection back. */
    private Object collect(StubServer.Req q) {
        User u = st.me(q);
        String type = q.s("collectType"), id = q.s("id");
        need(type.equals("1") ? Store.find(st.jobs, id) != null : type.equals("2") && Store.find(st.companies, id) != null, "收藏对象不存在");
        Collect c = collectOf(u.id, type, id);
        if (q.s("type").equals("1")) {
            if (c != null) st.collects.remove(c);
            return ok("已取消收藏");
        }
        if (c == null) {
            c = new Collect();
            c.id = st.nid();
            c.userId = u.id;
            c.type = type;
            c.targetId = id;
            st.collects.add(c);
        }
        return ok("收藏成功");
    }

    private Object delCollections(StubServer.Req q) {
        int n = 0;
        for (String id : q.s("ids").split(",")) if (st.collects.remove(Store.find(st.collects, id.trim()))) n++;
        need(n > 0, "请选择要删除的收藏");
        return ok("删除成功");
    }

    private Object collections(StubServer.Req q, String type) {
        User u = st.me(q);
        List<Object> list = new ArrayList<>();
        for (int i = st.collects.size() - 1; i >= 0; i--) {
            Collect c = st.collects.get(i);
            if (!c.userId.equals(u.id) || !c.type.equals(type)) continue;
            if (type.equals("1")) {
                Job j = Store.find(st.jobs, c.targetId);
                list.add(mapOf("id", c.id, "jobId", j.id, "jobName", j.jobName,
                        "companyName", Store.find(st.companies, j.companyId).companyName, "gongzi", gongzi(j)));
            } else {
                Company co = Store.find(st.companies, c.targetId);
                list.add(mapOf("id", c.id, "companyId", co.id, "companyName", co.companyName, "companyAddress", co.companyAddress));
            }
        }
        return ok("").list(list);
    }

    private Object company(StubServer.Req q) {
        Company co = Store.find(st.companies, q.s("companyId"));
        need(co != null, "公司不存在");
        return ok("").map(mapOf("companyName", co.companyName, "companyAddress", co.companyAddress, "companyTypeName", co.companyTypeName,
                "companyScaleName", co.companyScaleName, "companyIndustryName", co.companyIndustryName, "companyDesc", co.companyDesc,
                "isCollect", collectOf(q.s("userId"), "2", co.id) != null ? "1" : "0"));
    }

    private Object content(StubServer.Req q) {
        String content = st.contents.get(q.s("code"));
        need(content != null, "内容不存在");
        return ok("").map(mapOf("content", content));
    }
}
