// Stub backend, account and "my" paths: SMS codes (a stand-in gateway that logs and keeps the code), register, login,
// third-party login, passwords, profile fields, avatar, skills, loans, bank card and system messages.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import stubserver.Store.User;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.mapOf;
import static stubserver.StubServer.need;
import static stubserver.StubServer.ok;

class UserApi {
    private final Store st;
    private final Random random = new Random();

    UserApi(Store st) {
        this.st = st;
    }

    void register(Map<String, StubServer.Api> a) {
        a.put("/util/regMobileValidateCode.do", q -> sendCode(q, false));
        a.put("/util/forgotMobileValidateCode.do", q -> sendCode(q, true));
        a.put("/api/reg/register.do", this::register);
        a.put("/api/reg/thridRegister.do", this::thirdRegister);
        a.put("/api/login/login.do", this::login);
        a.put("/api/login/thridLogin.do", this::thirdLogin);
        a.put("/api/login/updatePass.do", this::resetPassword);
        a.put("/api/md/updatePwd.do", this::changePassword);
        a.put("/api/md/userInfo.do", this::userInfo);
        a.put("/api/md/updateUserPhoto.do", q -> updatePhoto(q, false));
        a.put("/api/md/updateFmPhoto.do", q -> updatePhoto(q, true));
        a.put("/api/md/updateUserName.do", q -> update(q, "name"));
        a.put("/api/md/updateUserSex.do", q -> update(q, "sex"));
        a.put("/api/md/updateUserBirth.do", q -> update(q, "birth"));
        a.put("/api/md/updateUserAreaStore.do", q -> update(q, "areaStore"));
        a.put("/api/md/updateUserCusperson.do", q -> update(q, "cusperson"));
        a.put("/api/md/addUserSkill.do", this::addSkill);
        a.put("/api/md/delUserSkill.do", this::delSkill);
        a.put("/api/md/userBorrow.do", this::borrows);
        a.put("/api/md/applyBorrow.do", this::applyBorrow);
        a.put("/api/md/bindBankCard.do", this::bindCard);
        a.put("/api/md/userMessages.do", this::messages);
        a.put("/api/md/delUserMessage.do", this::delMessages);
    }

    // ---- accounts ----

    private Object sendCode(StubServer.Req q, boolean registered) {
        String phone = q.s("mobile");
        need(phone.length() == 11, "请输入正确的手机号");
        need((st.byPhone(phone) != null) == registered, registered ? "该手机号未注册" : "该手机号已注册");
        String code = String.valueOf(100000 + random.nextInt(900000));
        st.codes.put(phone, code);
        StubServer.log("SMS to " + phone + ": 验证码 " + code);
        return ok("验证码已发送");
    }

    private void checkCode(StubServer.Req q) {
        need(!q.s("username").isEmpty() && !q.s("password").isEmpty(), "请输入手机号和密码");
        need(!q.s("validcode").isEmpty() && q.s("validcode").equals(st.codes.get(q.s("username"))), "验证码错误");
        st.codes.remove(q.s("username"));
    }

    private User newUser(String phone, String password, String name) {
        User u = new User();
        u.id = st.nid();
        u.phone = phone;
        u.password = password;
        u.name = name;
        u.url = u.fmUrl = u.areaStore = u.birth = u.cusperson = "";
        u.sex = "1";
        st.users.add(u);
        return u;
    }

    private Object register(StubServer.Req q) {
        need(st.byPhone(q.s("username")) == null, "该手机号已注册");
        checkCode(q);
        return ok("注册成功").map(loginInfo(newUser(q.s("username"), q.s("password"), q.s("username"))));
    }

    private Object thirdRegister(StubServer.Req q) {
        need(!q.s("openId").isEmpty(), "第三方账号无效");
        need(st.byPhone(q.s("username")) == null, "该手机号已注册");
        checkCode(q);
        User u = newUser(q.s("username"), q.s("password"), q.s("nickName").isEmpty() ? q.s("username") : q.s("nickName"));
        u.thirdHead = q.s("headImageUrl");
        u.openId = q.s("openId");
        return ok("绑定成功").map(loginInfo(u, q));
    }

    private Object login(StubServer.Req q) {
        User u = st.byPhone(q.s("username"));
        need(u != null && u.password.equals(q.s("password")), "账号或密码错误");
        return ok("登录成功").map(loginInfo(u, q));
    }

    private Object thirdLogin(StubServer.Req q) {
        for (User u : st.users) if (!q.s("openId").isEmpty() && q.s("openId").equals(u.openId)) return ok("登录成功").map(loginInfo(u, q));
        return new StubServer.Answer("2", "请绑定手机号");
    }

    /** LoginInfo of a login, keeping the push registration id that it carries. */
    private Map<String, Object> loginInfo(User u, StubServer.Req q) {
        st.pushIds.put(u.phone, q.s("registrationid"));
        return loginInfo(u);
    }

    /** LoginInfo; only here may url be a third party's absolute avatar. */
    private Map<String, Object> loginInfo(User u) {
        return mapOf("id", u.id, "account", Store.account(u), "name", u.name,
                "url", u.url.isEmpty() && u.thirdHead != null ? u.thirdHead : u.url, "cusperson", u.cusperson, "sex", u.sex);
    }

    private Object resetPassword(StubServer.Req q) {
        User u = st.byPhone(q.s("username"));
        need(u != null, "该手机号未注册");
        checkCode(q);
        u.password = q.s("password");
        return ok("密码已重置");
    }

    private Object changePassword(StubServer.Req q) {
        User u = st.me(q);
        need(u.password.equals(q.s("oldPassword")), "原密码错误");
        need(!q.s("password").isEmpty(), "请输入新密码");
        u.password = q.s("password");
        return ok("密码修改成功");
    }

    // ---- my info ----

    private Object userInfo(StubServer.Req q) {
        User u = st.me(q);
        return ok("").map(mapOf("Id", u.id, "id", u.id, "name", u.name, "url", u.url, "sex", u.sex, "areaStore", u.areaStore,
                "birth", u.birth, "cusperson", u.cusperson, "skillList", u.skills));
    }

    /** Avatar or dynamics cover, from the part "photo". */
    private Object updatePhoto(StubServer.Req q, boolean cover) {
        User u = st.me(q);
        StubServer.Part p = q.file("photo");
        need(p != null, "请选择图片");
        if (cover) u.fmUrl = st.save(p, "cover");
        else u.url = st.save(p, "head");
        return ok(cover ? "封面修改成功" : "头像修改成功");
    }

    private Object update(StubServer.Req q, String field) {
        User u = st.me(q);
        String v = q.s(field).trim();
        need(!v.isEmpty(), "内容不能为空");
        switch (field) {
            case "name": u.name = v; break;
            case "sex": need(v.equals("0") || v.equals("1"), "性别无效"); u.sex = v; break;
            case "birth": u.birth = v; break;
            case "areaStore": u.areaStore = v; break;
            default: u.cusperson = v;
        }
        return ok("修改成功");
    }

    private Object addSkill(StubServer.Req q) {
        User u = st.me(q);
        String name = q.s("skill").trim();
        need(!name.isEmpty(), "请输入技能");
        for (Store.Item s : u.skills) need(!s.name.equals(name), "该技能已添加");
        Store.Item s = new Store.Item();
        s.id = st.nid();
        s.name = name;
        u.skills.add(s);
        return ok("添加成功").param("id", s.id).param("skill", s.name);
    }

    private Object delSkill(StubServer.Req q) {
        User u = st.me(q);
        Store.Item s = Store.find(u.skills, q.s("skillId"));
        need(s != null, "技能不存在");
        u.skills.remove(s);
        return ok("删除成功");
    }

    // ---- loans and bank card ----

    /** A loan may be asked for with a bound card and no loan under review or paid out (states 1 and 2). */
    private boolean mayBorrow(User u) {
        if (u.card == null) return false;
        for (Store.Borrow b : st.borrows) if (b.userId.equals(u.id) && (b.state.equals("1") || b.state.equals("2"))) return false;
        return true;
    }

    private Object borrows(StubServer.Req q) {
        User u = st.me(q);
        List<Store.Borrow> list = new ArrayList<>();
        for (Store.Borrow b : st.borrows) if (b.userId.equals(u.id)) list.add(b);
        return ok("").map(mapOf("isBorrow", mayBorrow(u) ? "Y" : "N", "name", u.name, "url", u.url, "bankCard", u.card))
                .list(Store.newest(list, (x, y) -> x.createTime.compareTo(y.createTime)));
    }

    private Object applyBorrow(StubServer.Req q) {
        User u = st.me(q);
        need(u.card != null, "请先绑定银行卡");
        need(mayBorrow(u), "您有未完成的借款");
        double jine;
        try {
            jine = Double.parseDouble(q.s("jine").trim());
        } catch (NumberFormatException e) {
            jine = 0;
        }
        need(jine > 0, "请输入正确的金额");
        Store.Borrow b = new Store.Borrow();
        b.id = st.nid();
        b.userId = u.id;
        b.jine = q.s("jine").trim();
        b.state = "1";
        b.createTime = Store.now("yyyy-MM-dd HH:mm");
        st.borrows.add(b);
        return ok("申请已提交");
    }

    private Object bindCard(StubServer.Req q) {
        User u = st.me(q);
        need(!q.s("bankName").isEmpty() && !q.s("cardNo").isEmpty() && !q.s("address").isEmpty() && !q.s("huming").isEmpty(), "请填写完整的银行卡信息");
        Store.Card c = u.card != null ? u.card : new Store.Card();
        c.cardNo = q.s("cardNo");
        if (c.id == null) c.id = st.nid();
        c.userId = u.id;
        c.bankName = q.s("bankName");
        c.address = q.s("address");
        c.huming = q.s("huming");
        if (q.file("photo") != null) c.cardUrl = st.save(q.file("photo"), "bank");
        if (q.file("photo1") != null) c.sfzzmUrl = st.save(q.file("photo1"), "bank");
        if (q.file("photo2") != null) c.sfzfmUrl = st.save(q.file("photo2"), "bank");
        if (q.file("photo3") != null) c.gongpaiUrl = st.save(q.file("photo3"), "bank");
        u.card = c;
        return ok("绑定成功");
    }

    // ---- system messages ----

    private Object messages(StubServer.Req q) {
        User u = st.me(q);
        List<Store.Msg> list = new ArrayList<>();
        for (Store.Msg msg : st.messages) if (msg.userId.equals(u.id)) list.add(msg);
        return StubServer.page(q, Store.newest(list, (x, y) -> x.createTime.compareTo(y.createTime)), null);
    }

    private Object delMessages(StubServer.Req q) {
        User u = st.me(q);
        int n = 0;
        for (String id : (q.s("ids") + "," + q.s("id")).split(",")) {
            Store.Msg msg = Store.find(st.messages, id);
            if (msg != null && msg.userId.equals(u.id) && st.messages.remove(msg)) n++;
        }
        return n > 0 ? ok("删除成功") : fail("消息不存在");
    }
}
