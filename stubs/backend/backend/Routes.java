// Stand-in for the app's backend, which cannot be had: the work of every route, done on the
// in-memory Store. It also holds the plain stand-ins for the outside services the app calls:
// the SMS gateway (api/user/code prints the code it makes), WeChat sign-in (sns/...) and
// WeChat Pay billing (cardapi/pay/opening makes unpaid orders; nothing here ever marks one paid).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import static backend.Store.csv;
import static backend.Store.intArray;
import static backend.Store.ints;
import static backend.Store.lng;
import static backend.Store.now;
import static backend.Store.num;
import static backend.Store.str;
import static backend.Store.time;

public class Routes {
    static final int NO_TEAM = 69;
    static final int PER_PAGE = 10;
    static final String MEDIA = "http://media.example/attachment/images/26/2020/02/";

    /** One request: the route, the host it was sent to, and its fields (form fields win over the query). */
    public static class Req {
        public String method = "";
        public String host = "";
        public String route = "";
        public Map<String, String> p = new HashMap<>();
        public Map<String, byte[]> files = new HashMap<>();
        public Map<String, String> fileNames = new HashMap<>();

        public String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        public int n(String k) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public boolean has(String k) {
            return p.containsKey(k);
        }
    }

    final Store store;
    final SecureRandom random = new SecureRandom();
    final long shuffleSeed = new Random().nextLong();

    public Routes(Store store) {
        this.store = store;
    }

    /** The JSON answer of a route, or null when there is no such route. */
    public JsonElement handle(Req r) {
        switch (r.route) {
            // outside services (plain stand-ins)
            case "api/user/code": return smsCode(r);
            case "sns/oauth2/access_token": return wxAccessToken(r);
            case "sns/userinfo": return wxUserInfo(r);
            case "cardapi/pay/opening": return payOpening(r);
            // account
            case "api/user/login": return login(r);
            case "api/login/wx_ban": return wxBind(r);
            case "base/user/info_app": return userInfo(r);
            case "cardapi/user/edition": return version(r);
            case "api/user/feedback_add": return feedback(r);
            case "cardapi/user/assistant_detail": return friendDetail(r);
            case "article/api/upload": return upload(r);
            // card
            case "card/card/byId": return cardById(r);
            case "card/card/create": return cardUpdate(r);
            case "manage_new/poster/ggzh_qr": return cardQr(r);
            // work circle
            case "timeline/timeline/lists": return timeline(r);
            case "timeline/timeline/thumb": return timelineThumb(r);
            case "timeline/timeline/comment": return timelineComment(r);
            case "timeline/timeline/delete": return timelineDelete(r);
            case "timeline/timeline/edit": return timelineAdd(r);
            // articles
            case "article/article/article_hot": return articleHot(r);
            case "article/api/article_class": return articleClasses(r);
            case "article/article/classify": return myClasses(r);
            case "article/article/addMyClassify": return addMyClass(r);
            case "article/article/delMyClassify": return delMyClass(r);
            case "article/article/articles": return articles(r);
            case "article/article/detail": return articleDetail(r);
            // videos and helper posts
            case "manage_new/video/video_rand": return videoRand(r);
            case "manage_new/Poster/classAppLst": return videoClasses(r);
            case "manage_new/video/video_lst": return videoLibrary(r);
            case "manage_new/video/videos": return myVideos(r);
            case "manage_new/video/videoAdd": return videoAdd(r);
            case "manage_new/video/video_del": return videoDel(r);
            case "manage_new/circle/app_lst": return helperPosts(r);
            // radar
            case "radar/radar/eventStatis": return eventStats(r);
            case "radar/radar/timeStatis": return timeStats(r);
            case "radar/radar/peopleStatis": return peopleStats(r);
            // clients, follow notes and labels
            case "radar/radar_user/clientList": return clientList(r);
            case "radar/radar_user/info": return clientInfo(r);
            case "radar/radar_user/updateInfo": return clientUpdate(r);
            case "radar/radar_user/addFollow": return followAdd(r);
            case "radar/radar_user/followList": return followList(r);
            case "radar/radar_label/getList": return labelList(r);
            case "radar/radar_label/updateLabel": return labelSave(r);
            case "radar/radar_label/deleteLabel": return labelDelete(r);
            case "radar/radar_label/updateClientLabel": return clientLabels(r);
            // company
            case "card/company/createV2": return companyCreate(r);
            case "card/company/members": return companyMembers(r);
            case "card/company/check": return memberCheck(r);
            case "card/company/administrators": return admins(r);
            case "card/company/addAdminUser": return adminAdd(r);
            case "card/company/revoke": return adminRevoke(r);
            case "base/config/configV2": return industries(r);
            case "card/company/company": return companyInfo(r);
            case "card/company/update": return companyUpdate(r);
            case "card/card/package": return packages(r);
            // shop
            case "Shop/Shop/classify": return shopClasses(r);
            case "Shop/Shop/goods": return shopGoods(r);
            default: return null;
        }
    }

    // ================================================================ envelope and shared shapes

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "ok");
        o.addProperty("msg", "ok");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject fail(int code, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", text);
        o.addProperty("msg", text);
        return o;
    }

    static JsonObject page(List<? extends JsonElement> rows, int page, int per) {
        if (page < 1) page = 1;
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(rows.size(), page * per); i++) data.add(rows.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.addProperty("last_page", Math.max(1, (rows.size() + per - 1) / per));
        o.addProperty("per_page", per);
        o.addProperty("total", rows.size());
        o.add("data", data);
        return o;
    }

    static JsonArray pageList(List<? extends JsonElement> rows, int page) {
        return page(rows, page, PER_PAGE).getAsJsonArray("data");
    }

    String path(int uploadId) {
        JsonObject u = store.byId("uploads", uploadId);
        return u == null ? "" : str(u, "path");
    }

    JsonObject image(int uploadId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", "" + uploadId);
        o.addProperty("path", path(uploadId));
        o.addProperty("path_thumb", path(uploadId));
        return o;
    }

    JsonArray images(List<Integer> ids) {
        JsonArray a = new JsonArray();
        for (int id : ids) {
            if (store.byId("uploads", id) != null) a.add(image(id));
        }
        return a;
    }

    JsonArray images(int id) {
        List<Integer> ids = new ArrayList<>();
        ids.add(id);
        return images(ids);
    }

    /** An upload row for a picture that lives elsewhere (a WeChat head image, a pasted URL). */
    int externalImage(String url) {
        JsonObject u = new JsonObject();
        u.addProperty("path", url);
        return num(store.insert("uploads", u), "id");
    }

    JsonObject user(int uid) {
        return store.byId("users", uid);
    }

    JsonObject cardOf(JsonObject user) {
        return store.byId("cards", num(user, "card_id"));
    }

    String nameOf(JsonObject user) {
        JsonObject card = cardOf(user);
        return card != null && !str(card, "name").isEmpty() ? str(card, "name") : str(user, "nickName");
    }

    String avatarOf(JsonObject user) {
        JsonObject card = cardOf(user);
        return card != null && num(card, "avatar") > 0 ? path(num(card, "avatar")) : str(user, "avatarUrl");
    }

    /** The card named by card_id, when it exists and (if uid is sent) belongs to uid. */
    JsonObject ownCard(Req r) {
        JsonObject card = store.byId("cards", r.s("card_id"));
        if (card == null) return null;
        if (!r.s("uid").isEmpty() && num(card, "user_id") != r.n("uid")) return null;
        return card;
    }

    static JsonObject noCard() {
        return fail(1, "名片不存在或无权访问");
    }

    long vipUntil(JsonObject user) {
        long until = lng(user, "paid_until");
        return until > now() ? until : -1;
    }

    JsonObject member(int companyId, int uid) {
        for (JsonObject m : store.table("members")) {
            if (num(m, "company_id") == companyId && num(m, "user_id") == uid) return m;
        }
        return null;
    }

    boolean isAdmin(JsonObject company, int uid) {
        if (num(company, "admin_user") == uid) return true;
        JsonObject m = member(num(company, "id"), uid);
        return m != null && num(m, "status") == 1 && num(m, "is_admin") == 1;
    }

    /** The company of company_id when uid (if sent) is one of its approved people. */
    JsonObject ownCompany(Req r) {
        JsonObject company = store.byId("companies", r.s("company_id"));
        if (company == null) return null;
        if (!r.s("uid").isEmpty() && num(user(r.n("uid")), "company_id") != num(company, "id")) return null;
        return company;
    }

    static JsonObject noCompany() {
        return fail(1, "团队不存在或你不在该团队");
    }

    int staffCount(int companyId) {
        int n = 0;
        for (JsonObject m : store.table("members")) {
            if (num(m, "company_id") == companyId && num(m, "status") == 1) n++;
        }
        return n;
    }

    String qrUrl(JsonObject card) {
        return "http://service-two.example/attachment/qr/card_" + num(card, "id") + ".png";
    }

    JsonObject newUserWithCard(JsonObject user) {
        user.addProperty("company_id", NO_TEAM);
        user.addProperty("paid_until", 0);
        store.insert("users", user);
        JsonObject card = new JsonObject();
        card.addProperty("user_id", num(user, "id"));
        card.addProperty("company_id", NO_TEAM);
        card.addProperty("name", str(user, "nickName"));
        card.addProperty("phone", str(user, "phone"));
        card.addProperty("plate_type", "1");
        card.addProperty("avatar", str(user, "avatarUrl").isEmpty() ? 0 : externalImage(str(user, "avatarUrl")));
        card.add("images", new JsonArray());
        store.insert("cards", card);
        user.addProperty("card_id", num(card, "id"));
        return user;
    }

    static String hex(String algorithm, byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ================================================================ SMS gateway stand-in

    JsonElement smsCode(Req r) {
        String mobile = r.s("mobile");
        if (!mobile.matches("1\\d{10}")) return fail(1, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        store.smsCodes.put(mobile, new String[]{code, "" + (now() + 300)});
        System.out.println("[backend] SMS to " + mobile + ": verification code " + code);
        JsonObject o = ok(null);
        o.addProperty("message", "发送成功");
        o.addProperty("msg", "发送成功");
        return o;
    }

    // ================================================================ WeChat sign-in stand-in

    JsonElement wxAccessToken(Req r) {
        // Any non-empty code is accepted, and appid, secret and grant_type are never read. The
        // openid comes from a SHA-256 of the code, so one code always yields the same account and
        // can be used again. WeChat instead checks the app credentials and lets a code be used
        // only once, shortly after it is issued.
        String code = r.s("code");
        if (code.isEmpty()) return wxError(40029, "invalid code");
        String h = hex("SHA-256", ("wx-user:" + code).getBytes(StandardCharsets.UTF_8));
        String openid = "o" + h.substring(0, 27);
        if (!store.wxProfiles.containsKey(openid)) {
            // The profile is invented from the hash and does not belong to a real person. The
            // nickname, head image link, places and sex 0 (unknown in WeChat's scheme) are all
            // made up, whereas WeChat returns the signed-in person's own profile.
            JsonObject p = new JsonObject();
            p.addProperty("openid", openid);
            p.addProperty("unionid", "u" + h.substring(27, 54));
            p.addProperty("nickname", "微信用户" + h.substring(0, 4));
            p.addProperty("sex", 0);
            p.addProperty("province", "广东");
            p.addProperty("city", "深圳");
            p.addProperty("country", "中国");
            p.addProperty("headimgurl", MEDIA + "wx_" + h.substring(0, 8) + ".png");
            p.addProperty("language", "zh_CN");
            p.add("privilege", new JsonArray());
            store.wxProfiles.put(openid, p);
        }
        // The token is stored with no expiry time, and wxUserInfo never checks one. It therefore
        // keeps working while the process runs, although expires_in tells the app 7200 seconds,
        // after which a WeChat token stops working.
        String token = "at" + randomHex(16);
        store.wxTokens.put(token, openid);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("expires_in", 7200);
        // This refresh_token is random and is not kept, so it can never be exchanged. A WeChat
        // refresh_token can be traded for a new access token.
        o.addProperty("refresh_token", "rt" + randomHex(16));
        o.addProperty("openid", openid);
        o.addProperty("scope", "snsapi_userinfo");
        o.addProperty("unionid", str(store.wxProfiles.get(openid), "unionid"));
        return o;
    }

    JsonElement wxUserInfo(Req r) {
        String openid = store.wxTokens.get(r.s("access_token"));
        // Only the token and openid pair is checked. The lang argument, which WeChat reads to
        // choose the language of the place names, is ignored, so the same stored Chinese values
        // always come back.
        if (openid == null || !openid.equals(r.s("openid"))) return wxError(40001, "invalid credential, access_token is invalid");
        return store.wxProfiles.get(openid);
    }

    static JsonObject wxError(int code, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", text);
        return o;
    }

    // ================================================================ billing stand-in (always unpaid)

    JsonElement payOpening(Req r) {
        JsonObject u = user(r.n("uid"));
        if (u == null) return fail(1, "用户不存在");
        JsonObject pack = store.byId("packages", r.s("package_id"));
        if (pack == null) return fail(1, "套餐不存在");
        int number = Math.max(1, r.n("number"));
        double amount = Double.parseDouble(str(pack, "money")) * number;
        JsonObject order = new JsonObject();
        order.addProperty("uid", num(u, "id"));
        order.addProperty("company_id", r.n("company_id"));
        order.addProperty("package_id", num(pack, "id"));
        order.addProperty("number", number);
        order.addProperty("is_upgrade", r.n("is_upgrade"));
        order.addProperty("amount", String.format(Locale.ROOT, "%.2f", amount));
        order.addProperty("status", "unpaid");
        order.addProperty("prepayid", "wx" + time(now(), "yyyyMMddHHmmss") + randomHex(8));
        store.insert("orders", order);

        // The fields of a WeChat PayReq, signed the way WeChat Pay signs them (MD5 over the sorted pairs).
        Map<String, String> req = new java.util.TreeMap<>();
        req.put("appid", "wxbackendstandin");
        req.put("partnerid", "1900000109");
        req.put("prepayid", str(order, "prepayid"));
        req.put("package", "Sign=WXPay");
        req.put("noncestr", randomHex(16));
        req.put("timestamp", "" + now());
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, String> e : req.entrySet()) plain.append(e.getKey()).append('=').append(e.getValue()).append('&');
        plain.append("key=backendstandinkey");
        JsonObject data = new JsonObject();
        for (Map.Entry<String, String> e : req.entrySet()) data.addProperty(e.getKey(), e.getValue());
        data.addProperty("timestamp", now());
        data.addProperty("sign", hex("MD5", plain.toString().getBytes(StandardCharsets.UTF_8)).toUpperCase(Locale.ROOT));
        data.addProperty("order_id", num(order, "id"));
        return ok(data);
    }

    // ================================================================ account

    JsonElement login(Req r) {
        String mobile = r.s("mobile");
        String[] sent = store.smsCodes.get(mobile);
        if (sent == null || Long.parseLong(sent[1]) < now() || !sent[0].equals(r.s("pwd"))) return fail(1, "验证码错误");
        store.smsCodes.remove(mobile);
        JsonObject u = store.first("users", "phone", mobile);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("phone", mobile);
            u.addProperty("nickName", "用户" + mobile.substring(7));
            newUserWithCard(u);
        }
        u.addProperty("last_login_time", now());
        JsonObject d = new JsonObject();
        d.addProperty("id", num(u, "id"));
        d.addProperty("card_id", num(u, "card_id"));
        d.addProperty("mobile", mobile);
        d.addProperty("cn_name", nameOf(u));
        d.addProperty("en_name", "");
        d.addProperty("img_url", avatarOf(u));
        d.addProperty("wechat_token", str(u, "openid"));
        d.addProperty("unionid", str(u, "unionid"));
        d.addProperty("last_login_time", now());
        d.addProperty("created_at", time(lng(u, "create_time"), "yyyy-MM-dd HH:mm:ss"));
        JsonArray team = new JsonArray();
        JsonObject company = store.byId("companies", num(u, "company_id"));
        if (company != null) {
            JsonObject t = new JsonObject();
            t.addProperty("id", num(company, "id"));
            t.addProperty("name", str(company, "name"));
            t.addProperty("parentall", "");
            team.add(t);
            d.addProperty("is_admin", isAdmin(company, num(u, "id")) ? 1 : 0);
        }
        d.add("team", team);
        return ok(d);
    }

    JsonElement wxBind(Req r) {
        JsonObject u = user(r.n("uid"));
        if (u == null) return fail(1, "用户不存在");
        String openid = r.s("token");
        if (openid.isEmpty()) return fail(1, "缺少微信标识");
        JsonObject other = store.first("users", "openid", openid);
        if (other != null && other != u) return fail(1, "该微信已绑定其他账号");
        u.addProperty("openid", openid);
        return ok(null);
    }

    JsonElement userInfo(Req r) {
        String unionid = r.s("unionid");
        JsonObject u = store.first("users", "unionid", unionid);
        if (r.has("nickName") || r.has("avatarUrl")) {
            // WeChat sign-in: upsert by unionid with the profile
            if (unionid.isEmpty()) return fail(10101, "缺少unionid");
            if (u == null) {
                u = new JsonObject();
                u.addProperty("unionid", unionid);
                u.addProperty("phone", "");
                u.addProperty("nickName", r.s("nickName"));
                u.addProperty("avatarUrl", r.s("avatarUrl"));
                newUserWithCard(u);
            }
            for (String k : new String[]{"nickName", "avatarUrl", "city", "province", "country", "language"}) {
                if (r.has(k)) u.addProperty(k, r.s(k));
            }
            u.addProperty("update_time", now());
        } else if (u == null) {
            u = user(r.n("uid"));
        }
        if (u == null) return fail(10101, "用户不存在");
        return ok(wxUser(u));
    }

    JsonObject wxUser(JsonObject u) {
        JsonObject d = new JsonObject();
        int uid = num(u, "id");
        d.addProperty("id", uid);
        d.addProperty("phone", str(u, "phone"));
        d.addProperty("openid", str(u, "openid"));
        d.addProperty("unionid", str(u, "unionid"));
        d.addProperty("nickName", str(u, "nickName"));
        d.addProperty("avatarUrl", str(u, "avatarUrl"));
        d.addProperty("gender", num(u, "gender"));
        for (String k : new String[]{"city", "province", "country", "language"}) d.addProperty(k, str(u, k));
        d.addProperty("company_id", num(u, "company_id"));
        d.addProperty("card_id", num(u, "card_id"));
        d.addProperty("end_time", vipUntil(u));
        d.addProperty("identity", 0);
        d.addProperty("status", 1);
        d.addProperty("uniacid", 26);
        d.addProperty("create_time", time(lng(u, "create_time"), "yyyy-MM-dd HH:mm:ss"));
        d.addProperty("card_name", nameOf(u));
        d.addProperty("checkArticle", false);
        d.addProperty("is_article", 0);
        JsonObject company = store.byId("companies", num(u, "company_id"));
        if (company != null) {
            JsonObject c = new JsonObject();
            c.addProperty("id", num(company, "id"));
            c.addProperty("name", str(company, "name"));
            c.addProperty("short_name", str(company, "short_name"));
            long until = lng(company, "paid_until");
            c.addProperty("end_time", until > 0 ? time(until, "yyyy-MM-dd") : "未开通");
            c.addProperty("status_text", until <= 0 ? "未开通" : until > now() ? "已开通" : "已过期");
            c.addProperty("staff_number", staffCount(num(company, "id")));
            c.addProperty("admin_user", num(company, "admin_user"));
            c.addProperty("package_id", num(company, "package_id"));
            c.addProperty("trial", num(company, "trial"));
            c.addProperty("status", 1);
            c.addProperty("new", 0);
            c.addProperty("address", str(company, "address"));
            c.addProperty("create_time", time(lng(company, "create_time"), "yyyy-MM-dd HH:mm:ss"));
            c.add("logo", images(num(company, "logo")));
            d.add("company", c);
        }
        JsonObject card = cardOf(u);
        if (card != null) {
            JsonObject c = new JsonObject();
            c.addProperty("id", num(card, "id"));
            c.addProperty("user_id", uid);
            c.addProperty("company_id", num(card, "company_id"));
            for (String k : new String[]{"name", "job", "phone", "tel", "wechat", "email", "address", "latitude", "longitude", "desc", "plate_type"}) {
                c.addProperty(k, str(card, k));
            }
            c.addProperty("qr", qrUrl(card));
            c.addProperty("view", num(card, "view"));
            c.addProperty("thumbs", num(card, "thumbs"));
            c.addProperty("status", 1);
            c.addProperty("end_time", vipUntil(u));
            c.add("avatar", images(num(card, "avatar")));
            JsonArray radar = new JsonArray();
            for (JsonObject e : events(num(card, "id"), Long.MAX_VALUE, null)) {
                if (radar.size() == 3) break;
                JsonObject x = new JsonObject();
                x.addProperty("id", num(e, "id"));
                x.addProperty("uid", num(e, "c_uid"));
                x.addProperty("u_card_id", num(e, "c_card_id"));
                x.addProperty("obj_card_id", num(card, "id"));
                x.addProperty("obj_uid", uid);
                x.addProperty("create_time", lng(e, "create_time"));
                x.addProperty("create_time2", time(lng(e, "create_time"), "MM-dd HH:mm"));
                JsonObject type = store.first("event_types", "name", str(e, "type"));
                x.addProperty("event_name", str(type, "title"));
                x.addProperty("move", str(type, "verb"));
                x.addProperty("module", str(type, "module"));
                x.addProperty("nick_name", visitorName(num(card, "id"), num(e, "c_uid")));
                x.addProperty("person_avatar", visitorAvatar(num(card, "id"), num(e, "c_uid")));
                radar.add(x);
            }
            c.add("radar", radar);
            d.add("card", c);
            d.add("card_avatar", images(num(card, "avatar")));
        }
        return d;
    }

    JsonElement version(Req r) {
        int type = r.has("type") ? r.n("type") : 1;
        JsonObject newest = null;
        for (JsonObject v : store.table("versions")) {
            if (num(v, "type") == type && (newest == null || num(v, "id") > num(newest, "id"))) newest = v;
        }
        return newest == null ? fail(1, "暂无版本信息") : ok(newest);
    }

    JsonElement feedback(Req r) {
        // The app sends the text in "id" and the uid in "content".
        String text = r.s("id");
        if (text.isEmpty()) return fail(1, "请填写反馈内容");
        JsonObject f = new JsonObject();
        f.addProperty("content", text);
        f.addProperty("uid", r.s("content"));
        store.insert("feedback", f);
        return ok(null);
    }

    JsonElement friendDetail(Req r) {
        JsonObject f = store.byId("friend_materials", r.s("id"));
        if (f == null || num(f, "is_del") == 1) return fail(1, "素材不存在");
        return ok(f);
    }

    JsonElement upload(Req r) {
        byte[] bytes = r.files.get("file");
        if (bytes == null || bytes.length == 0) return fail(1, "没有上传文件");
        String name = r.fileNames.getOrDefault("file", "image.png");
        name = name.substring(name.lastIndexOf('/') + 1);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "png";
        int id = store.nextId("uploads");
        String host = r.host.isEmpty() ? "upload.example" : r.host;
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("path", "http://" + host + "/attachment/images/26/uploads/" + id + "." + ext);
        u.addProperty("mime_type", ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : "image/" + ext);
        store.insert("uploads", u);
        store.uploadBytes.put(id, bytes);
        JsonObject d = new JsonObject();
        d.addProperty("id", "" + id);
        d.addProperty("md5", hex("MD5", bytes));
        d.addProperty("sha1", hex("SHA-1", bytes));
        d.addProperty("name", name);
        d.addProperty("ext", ext);
        d.addProperty("mime_type", str(u, "mime_type"));
        d.addProperty("size", bytes.length);
        d.addProperty("status", 1);
        d.addProperty("create_time", lng(u, "create_time"));
        d.addProperty("uniacid", "26");
        d.addProperty("alt", name);
        d.addProperty("path", str(u, "path"));
        d.addProperty("src", str(u, "path"));
        d.addProperty("src_thumb", str(u, "path"));
        d.addProperty("driver", "local");
        return ok(d);
    }

    // ================================================================ card

    JsonObject cardInfo(JsonObject card) {
        JsonObject u = store.byId("users", num(card, "user_id"));
        JsonObject company = store.byId("companies", num(card, "company_id"));
        JsonObject d = new JsonObject();
        d.addProperty("card_id", num(card, "id"));
        d.addProperty("user_id", num(card, "user_id"));
        d.addProperty("company_id", num(card, "company_id"));
        for (String k : new String[]{"name", "job", "phone", "tel", "wechat", "email", "address", "latitude", "longitude", "desc", "plate_type"}) {
            d.addProperty(k, str(card, k));
        }
        d.addProperty("nickName", str(u, "nickName"));
        d.addProperty("avatarUrl", path(num(card, "avatar")));
        d.addProperty("qr", qrUrl(card));
        d.addProperty("view", num(card, "view"));
        d.addProperty("thumbs", num(card, "thumbs"));
        d.addProperty("status", 1);
        d.addProperty("company_name", str(company, "name"));
        d.addProperty("company_status", company == null ? 0 : 1);
        d.add("avatar", images(num(card, "avatar")));
        d.add("logo", company == null ? new JsonArray() : images(num(company, "logo")));
        d.add("images", images(ints(card, "images")));
        d.add("voice", new JsonArray());
        return d;
    }

    JsonElement cardById(Req r) {
        JsonObject card = store.byId("cards", r.s("card_id"));
        if (card == null) return fail(1, "名片不存在");
        card.addProperty("view", num(card, "view") + (num(card, "user_id") == r.n("uid") ? 0 : 1));
        return ok(cardInfo(card));
    }

    JsonElement cardUpdate(Req r) {
        JsonObject card = ownCard(r);
        if (card == null) return noCard();
        if (r.has("name") && r.s("name").isEmpty()) return fail(1, "请填写姓名");
        for (String k : new String[]{"name", "job", "phone", "wechat", "tel", "email", "address", "latitude", "longitude", "desc", "plate_type"}) {
            if (r.has(k)) card.addProperty(k, r.s(k));
        }
        if (store.byId("uploads", r.s("avatar")) != null) card.addProperty("avatar", r.n("avatar"));
        // The app sends the whole gallery each time; no "images" field means it is now empty.
        List<Integer> ids = new ArrayList<>();
        for (int id : csv(r.s("images"))) {
            if (store.byId("uploads", id) != null) ids.add(id);
        }
        card.add("images", intArray(ids));
        return ok(null);
    }

    JsonElement cardQr(Req r) {
        JsonObject card = ownCard(r);
        if (card == null) return noCard();
        JsonObject qr = null;
        for (JsonObject q : store.table("qrcodes")) {
            if (num(q, "card_id") == num(card, "id") && lng(q, "create_time") + lng(q, "expire_seconds") > now() + 60) qr = q;
        }
        if (qr == null) {
            qr = new JsonObject();
            qr.addProperty("card_id", num(card, "id"));
            qr.addProperty("url", "http://service-two.example/attachment/qr/ggzh_" + num(card, "id") + "_" + store.nextId("qrcodes") + ".png");
            qr.addProperty("expire_seconds", 30 * 86400);
            store.insert("qrcodes", qr);
        }
        JsonObject d = new JsonObject();
        d.addProperty("url", str(qr, "url"));
        d.addProperty("expire_seconds", lng(qr, "create_time") + lng(qr, "expire_seconds") - now());
        return ok(d);
    }

    // ================================================================ work circle

    JsonElement timeline(Req r) {
        JsonObject company = ownCompany(r);
        if (company == null) return noCompany();
        int uid = r.n("uid");
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject p : store.table("posts")) {
            if (num(p, "company_id") == num(company, "id")) posts.add(p);
        }
        posts.sort(Comparator.comparingLong((JsonObject p) -> lng(p, "create_time")).thenComparingInt(p -> num(p, "id")).reversed());
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : posts) {
            JsonObject author = user(num(p, "user_id"));
            JsonObject x = new JsonObject();
            x.addProperty("id", num(p, "id"));
            x.addProperty("user_id", num(p, "user_id"));
            x.addProperty("company_id", num(p, "company_id"));
            x.addProperty("type", 0);
            x.addProperty("content", str(p, "content"));
            x.addProperty("create_time", lng(p, "create_time"));
            x.addProperty("create_time2", time(lng(p, "create_time"), "MM-dd HH:mm"));
            x.addProperty("nickName", nameOf(author));
            x.addProperty("avatarUrl", avatarOf(author));
            List<Integer> thumbs = ints(p, "thumbs");
            x.addProperty("is_thumb", thumbs.contains(uid) ? 1 : 0);
            x.addProperty("view", num(p, "view"));
            x.addProperty("share", num(p, "share"));
            x.addProperty("title", "");
            x.addProperty("desc", "");
            x.addProperty("target", "");
            x.add("images", images(ints(p, "images")));
            JsonArray thumbList = new JsonArray();
            for (int t : thumbs) {
                JsonObject o = new JsonObject();
                o.addProperty("id", t);
                o.addProperty("nickName", nameOf(user(t)));
                thumbList.add(o);
            }
            x.add("thumb", thumbList);
            JsonArray comments = new JsonArray();
            for (JsonElement ce : p.getAsJsonArray("comments")) {
                JsonObject c = ce.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", num(c, "id"));
                o.addProperty("nickName", nameOf(user(num(c, "uid"))));
                o.addProperty("content", str(c, "content"));
                comments.add(o);
            }
            x.add("comment", comments);
            items.add(x);
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", num(company, "id"));
        c.addProperty("name", str(company, "name"));
        c.addProperty("short_name", str(company, "short_name"));
        c.addProperty("staff_number", "" + staffCount(num(company, "id")));
        c.addProperty("admin_user", num(company, "admin_user"));
        c.addProperty("trial", num(company, "trial"));
        c.addProperty("end_time", lng(company, "paid_until"));
        c.addProperty("trial_time", 0);
        c.addProperty("create_time", lng(company, "create_time"));
        c.addProperty("new", 0);
        c.addProperty("status", 1);
        c.add("logo", images(num(company, "logo")));
        JsonObject d = new JsonObject();
        JsonObject me = user(uid);
        d.add("userInfo", me == null ? JsonNull.INSTANCE : wxUser(me));
        JsonObject myCard = store.byId("cards", r.s("card_id"));
        d.add("cardInfo", myCard == null ? JsonNull.INSTANCE : cardInfo(myCard));
        d.add("company", c);
        d.add("cover_image", images(ints(company, "cover_image")));
        d.add("list", page(items, r.n("page"), PER_PAGE));
        return ok(d);
    }

    JsonElement timelineThumb(Req r) {
        JsonObject post = store.byId("posts", r.s("id"));
        JsonObject u = user(r.n("uid"));
        if (post == null || u == null || num(u, "company_id") != num(post, "company_id")) return fail(1, "动态不存在");
        List<Integer> thumbs = ints(post, "thumbs");
        if (thumbs.contains(r.n("uid"))) thumbs.remove(Integer.valueOf(r.n("uid")));
        else thumbs.add(r.n("uid"));
        post.add("thumbs", intArray(thumbs));
        return ok(null);
    }

    JsonElement timelineComment(Req r) {
        JsonObject post = store.byId("posts", r.s("id"));
        JsonObject u = user(r.n("uid"));
        if (post == null || u == null || num(u, "company_id") != num(post, "company_id")) return fail(1, "动态不存在");
        if (r.s("content").isEmpty()) return fail(1, "请输入评论内容");
        JsonArray comments = post.getAsJsonArray("comments");
        int id = 1;
        for (JsonObject p : store.table("posts")) {
            for (JsonElement c : p.getAsJsonArray("comments")) id = Math.max(id, num(c.getAsJsonObject(), "id") + 1);
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("uid", r.n("uid"));
        c.addProperty("content", r.s("content"));
        c.addProperty("create_time", now());
        comments.add(c);
        return ok(null);
    }

    JsonElement timelineDelete(Req r) {
        JsonObject post = store.byId("posts", r.s("id"));
        if (post == null) return fail(1, "动态不存在");
        JsonObject company = store.byId("companies", num(post, "company_id"));
        int uid = r.n("uid");
        if (num(post, "user_id") != uid && (company == null || !isAdmin(company, uid))) return fail(1, "只能删除自己的动态");
        store.table("posts").remove(post);
        return ok(null);
    }

    JsonElement timelineAdd(Req r) {
        JsonObject company = ownCompany(r);
        if (company == null) return noCompany();
        List<Integer> ids = new ArrayList<>();
        for (int id : csv(r.s("images"))) {
            if (store.byId("uploads", id) != null) ids.add(id);
        }
        if (r.s("content").isEmpty() && ids.isEmpty()) return fail(1, "请输入内容");
        JsonObject p = new JsonObject();
        p.addProperty("company_id", num(company, "id"));
        p.addProperty("user_id", r.n("uid"));
        p.addProperty("card_id", r.n("card_id"));
        p.addProperty("content", r.s("content"));
        p.add("images", intArray(ids));
        p.add("thumbs", new JsonArray());
        p.add("comments", new JsonArray());
        p.addProperty("view", 0);
        p.addProperty("share", 0);
        store.insert("posts", p);
        return ok(null);
    }

    // ================================================================ articles

    String classTitle(int classId) {
        return str(store.byId("article_classes", classId), "title");
    }

    JsonObject articleItem(JsonObject a) {
        JsonObject x = new JsonObject();
        x.addProperty("id", num(a, "id"));
        x.addProperty("title", str(a, "title"));
        x.addProperty("classify_id", "" + num(a, "classify_id"));
        x.addProperty("classify_title", classTitle(num(a, "classify_id")));
        x.addProperty("view", num(a, "view"));
        x.addProperty("share", num(a, "share"));
        x.addProperty("content", num(a, "id"));
        x.addProperty("create_time", lng(a, "create_time"));
        x.addProperty("create_time2", time(lng(a, "create_time"), "yyyy-MM-dd"));
        x.addProperty("is_normal", 1);
        x.add("cover", images(ints(a, "cover")));
        return x;
    }

    List<Integer> myClassIds(int cardId) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject m : store.table("my_classes")) {
            if (num(m, "card_id") == cardId) ids.add(num(m, "classify_id"));
        }
        return ids;
    }

    List<JsonObject> articlesIn(List<Integer> classIds) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : store.table("articles")) {
            if (classIds == null || classIds.contains(num(a, "classify_id"))) list.add(articleItem(a));
        }
        list.sort(Comparator.comparingLong((JsonObject a) -> lng(a, "create_time")).reversed());
        return list;
    }

    JsonElement articleHot(Req r) {
        List<JsonObject> list = articlesIn(null);
        list.sort(Comparator.comparingInt((JsonObject a) -> num(a, "view")).reversed());
        return ok(pageList(list, r.n("page")));
    }

    JsonElement articleClasses(Req r) {
        List<Integer> mine = myClassIds(r.n("card_id"));
        JsonArray groups = new JsonArray();
        for (JsonObject g : store.table("article_groups")) {
            JsonObject x = g.deepCopy();
            x.addProperty("create_time", time(lng(g, "create_time"), "yyyy-MM-dd HH:mm:ss"));
            x.addProperty("uniacid", 26);
            JsonArray children = new JsonArray();
            for (JsonObject c : store.table("article_classes")) {
                if (num(c, "parent_id") != num(g, "id")) continue;
                JsonObject y = new JsonObject();
                y.addProperty("id", num(c, "id"));
                y.addProperty("title", str(c, "title"));
                y.addProperty("parent_id", num(g, "id"));
                y.addProperty("status", 1);
                y.addProperty("uniacid", 26);
                y.addProperty("is_xuan", mine.contains(num(c, "id")) ? 1 : 0);
                children.add(y);
            }
            x.add("class", children);
            groups.add(x);
        }
        return ok(groups);
    }

    JsonElement myClasses(Req r) {
        if (store.byId("cards", r.s("card_id")) == null) return noCard();
        List<Integer> mine = myClassIds(r.n("card_id"));
        JsonArray all = new JsonArray();
        JsonArray my = new JsonArray();
        JsonArray left = new JsonArray();
        for (JsonObject c : store.table("article_classes")) {
            JsonObject x = new JsonObject();
            x.addProperty("id", num(c, "id"));
            x.addProperty("title", str(c, "title"));
            all.add(x);
            (mine.contains(num(c, "id")) ? my : left).add(x);
        }
        JsonObject classify = new JsonObject();
        classify.add("classify_all", all);
        classify.add("classify_my", my);
        classify.add("classify_left", left);
        JsonObject d = new JsonObject();
        d.add("classify", classify);
        d.add("articles", page(articlesIn(mine), 1, PER_PAGE));
        return ok(d);
    }

    JsonElement addMyClass(Req r) {
        if (store.byId("cards", r.s("card_id")) == null) return noCard();
        if (store.byId("article_classes", r.s("classify_id")) == null) return fail(1, "分类不存在");
        // The app flips its tick on success, so a second add of the same class takes it away.
        for (JsonObject m : store.table("my_classes")) {
            if (num(m, "card_id") == r.n("card_id") && num(m, "classify_id") == r.n("classify_id")) {
                store.table("my_classes").remove(m);
                return ok(null);
            }
        }
        JsonObject m = new JsonObject();
        m.addProperty("card_id", r.n("card_id"));
        m.addProperty("classify_id", r.n("classify_id"));
        store.table("my_classes").add(m);
        return ok(null);
    }

    JsonElement delMyClass(Req r) {
        for (JsonObject m : store.table("my_classes")) {
            if (num(m, "card_id") == r.n("card_id") && num(m, "classify_id") == r.n("classify_id")) {
                store.table("my_classes").remove(m);
                return ok(null);
            }
        }
        return fail(1, "该分类不在我的分类中");
    }

    JsonElement articles(Req r) {
        int classId = r.n("classify_id");
        List<Integer> filter = null;
        if (classId != 0) {
            filter = new ArrayList<>();
            filter.add(classId);
        } else if (store.byId("cards", r.s("card_id")) != null) {
            filter = myClassIds(r.n("card_id"));
        }
        return ok(page(articlesIn(filter), r.n("page"), PER_PAGE));
    }

    JsonElement articleDetail(Req r) {
        JsonObject a = store.byId("articles", r.s("id"));
        if (a == null) return fail(1, "文章不存在");
        a.addProperty("view", num(a, "view") + 1);
        JsonObject x = articleItem(a);
        x.remove("content");
        x.addProperty("content1", str(a, "content1"));
        x.addProperty("thumb", num(a, "thumb"));
        x.addProperty("uniacid", 26);
        x.addProperty("status", 1);
        x.addProperty("card_id", r.n("card_id"));
        x.addProperty("create_time", time(lng(a, "create_time"), "yyyy-MM-dd HH:mm:ss"));
        x.addProperty("article_qr", "http://service-two.example/attachment/qr/article_" + num(a, "id") + ".png");
        JsonArray nodes = new JsonArray();
        for (String para : str(a, "content1").replaceAll("<[^>]+>", "\n").split("\n")) {
            if (para.trim().isEmpty()) continue;
            JsonObject text = new JsonObject();
            text.addProperty("type", "text");
            text.addProperty("text", para.trim());
            JsonArray inner = new JsonArray();
            inner.add(text);
            JsonObject p = new JsonObject();
            p.addProperty("type", "node");
            p.addProperty("tag", "p");
            p.add("nodes", inner);
            nodes.add(p);
        }
        x.add("content", nodes);
        JsonObject d = new JsonObject();
        d.add("article", x);
        JsonObject card = store.byId("cards", r.s("card_id"));
        d.add("user_info", card == null ? JsonNull.INSTANCE : cardInfo(card));
        List<JsonObject> hot = articlesIn(null);
        hot.sort(Comparator.comparingInt((JsonObject h) -> num(h, "view")).reversed());
        JsonArray hotList = new JsonArray();
        for (JsonObject h : hot) {
            if (num(h, "id") != num(a, "id") && hotList.size() < 3) hotList.add(h);
        }
        d.add("hot", hotList);
        return ok(d);
    }

    // ================================================================ videos and helper posts

    JsonObject videoItem(JsonObject v) {
        JsonObject x = new JsonObject();
        x.addProperty("id", num(v, "id"));
        x.addProperty("title", str(v, "title"));
        x.addProperty("img_url", str(v, "img_url"));
        x.addProperty("card_id", num(v, "card_id"));
        x.addProperty("source_id", num(v, "source_id"));
        return x;
    }

    JsonElement videoRand(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : store.table("videos")) list.add(videoItem(v));
        // one shuffle per server start, so the pages do not repeat each other
        list.sort(Comparator.comparingInt((JsonObject v) -> num(v, "id")));
        Collections.shuffle(list, new Random(shuffleSeed));
        return ok(pageList(list, r.n("page")));
    }

    JsonElement videoClasses(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject c : store.table("video_categories")) {
            if (num(c, "is_del") == 1) continue;
            if (!r.s("type").isEmpty() && num(c, "type") != r.n("type")) continue;
            a.add(c);
        }
        return a;
    }

    JsonElement videoLibrary(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : store.table("videos")) {
            if (num(v, "card_id") != 0) continue;
            if (r.n("pc_id") != 0 && num(v, "pc_id") != r.n("pc_id")) continue;
            list.add(videoItem(v));
        }
        // a bare array, paged by `page` like the other lists
        return pageList(list, r.n("page"));
    }

    JsonElement myVideos(Req r) {
        JsonObject card = store.byId("cards", r.s("card_id"));
        if (card == null) return noCard();
        List<JsonObject> list = new ArrayList<>();
        int todayView = 0;
        int totalView = 0;
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject v : store.table("videos")) {
            if (num(v, "card_id") == num(card, "id")) mine.add(v);
        }
        mine.sort(Comparator.comparingLong((JsonObject v) -> lng(v, "create_time")).thenComparingInt(v -> num(v, "id")).reversed());
        for (JsonObject v : mine) {
            list.add(videoItem(v));
            todayView += num(v, "today_view");
            totalView += num(v, "view");
        }
        JsonObject d = page(list, r.n("page"), PER_PAGE);
        d.addProperty("today_view", todayView);
        d.addProperty("total_view", totalView);
        return ok(d);
    }

    JsonElement videoAdd(Req r) {
        JsonObject card = ownCard(r);
        if (card == null) return noCard();
        String url = r.s("url").replace("%23", "#");
        if (!url.matches("https?://[^/\\s]+.*")) return fail(1, "视频链接不正确");
        for (JsonObject v : store.table("videos")) {
            if (num(v, "card_id") == num(card, "id") && url.equals(str(v, "url"))) return fail(1, "该视频已添加");
        }
        int pc = r.n("pc_id");
        if (pc != 0 && store.byId("video_categories", pc) == null) return fail(1, "视频分类不存在");
        // No page can be fetched here, so the title comes from the link itself.
        String rest = url.replaceFirst("https?://", "");
        String host = rest.split("[/?#]")[0];
        String tail = rest.substring(host.length()).replaceAll("[?#].*", "");
        String last = tail.replaceAll("/+$", "");
        last = last.substring(last.lastIndexOf('/') + 1);
        int id = store.nextId("videos");
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("title", last.isEmpty() ? "视频 " + host : "视频 " + last);
        v.addProperty("img_url", MEDIA + "video_cover_" + id + ".png");
        v.addProperty("url", url);
        v.addProperty("card_id", num(card, "id"));
        v.addProperty("pc_id", pc);
        v.addProperty("source_id", 0);
        v.addProperty("view", 0);
        v.addProperty("today_view", 0);
        store.insert("videos", v);
        return ok(null);
    }

    JsonElement videoDel(Req r) {
        JsonObject v = store.byId("videos", r.s("id"));
        if (v == null || num(v, "card_id") == 0 || num(v, "card_id") != r.n("card_id")) return fail(1, "视频不存在");
        store.table("videos").remove(v);
        return ok(null);
    }

    JsonElement helperPosts(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : store.table("helper_posts")) {
            if (num(h, "is_del") == 1) continue;
            JsonObject x = new JsonObject();
            x.addProperty("id", num(h, "id"));
            x.addProperty("content", str(h, "content"));
            x.add("img_id", images(ints(h, "img_id")));
            x.addProperty("is_del", 0);
            x.addProperty("ctime", lng(h, "create_time"));
            x.addProperty("utime", lng(h, "create_time"));
            list.add(x);
        }
        list.sort(Comparator.comparingLong((JsonObject h) -> lng(h, "ctime")).reversed());
        JsonArray a = new JsonArray();
        for (JsonObject x : list) a.add(x);
        return a;
    }

    // ================================================================ radar

    /** Seconds a day filter reaches back: 0 = one day, 1 = 7 days, 2 = 30 days, 3 (or none) = all. */
    static long window(Req r) {
        if (!r.has("day")) return Long.MAX_VALUE;
        switch (r.n("day")) {
            case 0: return 86400L;
            case 1: return 7 * 86400L;
            case 2: return 30 * 86400L;
            default: return Long.MAX_VALUE;
        }
    }

    /** The events on a card, newest first, within reach seconds, of one type if type is not null. */
    List<JsonObject> events(int cardId, long reach, String type) {
        List<JsonObject> list = new ArrayList<>();
        long now = now();
        for (JsonObject e : store.table("radar_events")) {
            if (num(e, "card_id") != cardId) continue;
            if (now - lng(e, "create_time") > reach) continue;
            if (type != null && !type.equals(str(e, "type"))) continue;
            list.add(e);
        }
        list.sort(Comparator.comparingLong((JsonObject e) -> lng(e, "create_time")).thenComparingInt(e -> num(e, "id")).reversed());
        return list;
    }

    JsonObject client(int cardId, int cUid) {
        for (JsonObject c : store.table("clients")) {
            if (num(c, "card_id") == cardId && num(c, "c_uid") == cUid) return c;
        }
        return null;
    }

    String visitorName(int cardId, int cUid) {
        JsonObject c = client(cardId, cUid);
        if (c != null) return str(c, "nick_name");
        JsonObject u = user(cUid);
        return u == null ? "访客" : nameOf(u);
    }

    String visitorAvatar(int cardId, int cUid) {
        JsonObject c = client(cardId, cUid);
        if (c != null) return str(c, "person_avatar");
        JsonObject u = user(cUid);
        return u == null ? "" : avatarOf(u);
    }

    JsonObject eventItem(JsonObject e, JsonObject card) {
        JsonObject type = store.first("event_types", "name", str(e, "type"));
        String nick = visitorName(num(card, "id"), num(e, "c_uid"));
        String avatar = visitorAvatar(num(card, "id"), num(e, "c_uid"));
        long t = lng(e, "create_time");
        JsonObject x = new JsonObject();
        x.addProperty("id", num(e, "id"));
        x.addProperty("uid", num(e, "c_uid"));
        x.addProperty("u_card_id", num(e, "c_card_id"));
        x.addProperty("obj_card_id", num(card, "id"));
        x.addProperty("obj_uid", num(card, "user_id"));
        x.addProperty("zuid", num(card, "user_id"));
        x.addProperty("table_id", 0);
        x.addProperty("event_id", num(type, "id"));
        x.addProperty("event_name", str(type, "title"));
        x.addProperty("module", str(type, "module"));
        x.addProperty("move", str(type, "verb"));
        x.addProperty("scene", "1001");
        x.addProperty("status", "1");
        x.addProperty("duration", num(e, "duration"));
        x.addProperty("length", 0);
        x.addProperty("forword", 0);
        x.addProperty("words", "");
        x.addProperty("nick_name", nick);
        x.addProperty("nick_name_1", nick);
        x.addProperty("nick_name_2", str(card, "name"));
        x.addProperty("person_avatar", avatar);
        x.addProperty("person_avatar_1", avatar);
        x.addProperty("person_avatar_2", path(num(card, "avatar")));
        x.addProperty("date", time(t, "yyyy-MM-dd"));
        x.addProperty("time", time(t, "HH:mm"));
        x.addProperty("create_time", time(t, "yyyy-MM-dd HH:mm:ss"));
        x.addProperty("update_time", time(t, "yyyy-MM-dd HH:mm:ss"));
        JsonArray words = new JsonArray();
        words.add(nick);
        words.add(str(type, "verb"));
        words.add(str(type, "object"));
        x.add("word_tech", words);
        x.addProperty("uniacid", 26);
        return x;
    }

    JsonElement eventStats(Req r) {
        JsonObject card = ownCard(r);
        if (card == null) return noCard();
        List<JsonObject> list = events(num(card, "id"), window(r), null);
        JsonArray a = new JsonArray();
        for (JsonObject type : store.table("event_types")) {
            int count = 0;
            for (JsonObject e : list) {
                if (str(type, "name").equals(str(e, "type"))) count++;
            }
            JsonObject x = new JsonObject();
            x.addProperty("id", num(type, "id"));
            x.addProperty("name", str(type, "name"));
            x.addProperty("title", str(type, "title"));
            x.addProperty("count", count);
            x.addProperty("icon", str(type, "icon"));
            a.add(x);
        }
        return ok(a);
    }

    JsonElement timeStats(Req r) {
        JsonObject card = ownCard(r);
        if (card == null) return noCard();
        String type = r.s("type").isEmpty() ? r.s("name") : r.s("type");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject e : events(num(card, "id"), window(r), type.isEmpty() || type.equals("0") ? null : type)) {
            if (r.n("c_uid") != 0 && num(e, "c_uid") != r.n("c_uid")) continue;
            if (r.n("c_uid") == 0 && r.n("c_card_id") != 0 && num(e, "c_card_id") != r.n("c_card_id")) continue;
            items.add(eventItem(e, card));
        }
        return ok(page(items, r.n("page"), PER_PAGE));
    }

    JsonElement peopleStats(Req r) {
        JsonObject card = ownCard(r);
        if (card == null) return noCard();
        Map<Integer, List<JsonObject>> byVisitor = new LinkedHashMap<>();
        for (JsonObject e : events(num(card, "id"), window(r), null)) {
            byVisitor.computeIfAbsent(num(e, "c_uid"), k -> new ArrayList<>()).add(e);
        }
        int max = 0;
        for (List<JsonObject> l : byVisitor.values()) max = Math.max(max, l.size());
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Integer, List<JsonObject>> v : byVisitor.entrySet()) {
            List<JsonObject> list = v.getValue();
            JsonObject last = list.get(0);
            JsonObject x = eventItem(last, card);
            x.remove("time");
            x.remove("word_tech");
            JsonObject c = client(num(card, "id"), v.getKey());
            x.addProperty("id", c == null ? 0 : num(c, "id"));
            x.addProperty("count", list.size());
            x.addProperty("max_count", max);
            x.addProperty("create_time", lng(list.get(list.size() - 1), "create_time"));
            x.addProperty("update_time", lng(last, "create_time"));
            JsonArray items = new JsonArray();
            for (JsonObject type : store.table("event_types")) {
                int count = 0;
                for (JsonObject e : list) {
                    if (str(type, "name").equals(str(e, "type"))) count++;
                }
                if (count == 0) continue;
                JsonObject it = new JsonObject();
                it.addProperty("id", num(type, "id"));
                it.addProperty("name", str(type, "name"));
                it.addProperty("title", str(type, "title"));
                it.addProperty("count", count);
                items.add(it);
            }
            x.add("item", items);
            rows.add(x);
        }
        rows.sort(Comparator.comparingInt((JsonObject x) -> num(x, "count")).thenComparingLong(x -> lng(x, "update_time")).reversed());
        return ok(page(rows, r.n("page"), PER_PAGE));
    }

    // ================================================================ clients, follow notes, labels

    List<Integer> labelsOf(int clientId) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject m : store.table("label_members")) {
            if (num(m, "client_id") == clientId) ids.add(num(m, "label_id"));
        }
        return ids;
    }

    JsonObject clientItem(JsonObject c) {
        List<JsonObject> evs = new ArrayList<>();
        for (JsonObject e : events(num(c, "card_id"), Long.MAX_VALUE, null)) {
            if (num(e, "c_uid") == num(c, "c_uid")) evs.add(e);
        }
        long created = lng(c, "create_time");
        JsonObject x = new JsonObject();
        x.addProperty("id", num(c, "id"));
        x.addProperty("c_uid", num(c, "c_uid"));
        x.addProperty("c_card_id", num(c, "c_card_id"));
        x.addProperty("is_stra", num(c, "is_stra"));
        x.addProperty("status", num(c, "status"));
        x.addProperty("days", (int) ((now() - created) / 86400));
        x.addProperty("count", evs.size());
        x.addProperty("last_time", evs.isEmpty() ? "" : time(lng(evs.get(0), "create_time"), "yyyy-MM-dd HH:mm"));
        x.addProperty("create_time", time(created, "yyyy-MM-dd HH:mm:ss"));
        x.addProperty("create_time2", time(created, "yyyy-MM-dd"));
        x.addProperty("person_avatar", str(c, "person_avatar"));
        x.addProperty("nick_name", str(c, "nick_name"));
        x.addProperty("nickName", str(c, "nick_name"));
        x.addProperty("come_from", str(c, "come_from"));
        x.addProperty("tel", str(c, "tel"));
        x.addProperty("openGId", "");
        x.addProperty("last", evs.isEmpty() ? created : lng(evs.get(0), "create_time"));
        return x;
    }

    JsonElement clientList(Req r) {
        JsonObject card = ownCard(r);
        if (card == null) return noCard();
        int type = r.n("type");
        int label = r.n("label_id");
        String keyword = r.s("keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.table("clients")) {
            if (num(c, "card_id") != num(card, "id")) continue;
            if (type == 1 && num(c, "status") != 2) continue;
            if (type == 2 && num(c, "status") != 3) continue;
            if (type == 3 && num(c, "is_stra") != 1) continue;
            if ((type == 4 || label != 0) && !labelsOf(num(c, "id")).contains(label)) continue;
            if (!keyword.isEmpty() && !str(c, "nick_name").contains(keyword) && !str(c, "tel").contains(keyword)) continue;
            rows.add(clientItem(c));
        }
        rows.sort(Comparator.comparingLong((JsonObject x) -> lng(x, "last")).thenComparingInt(x -> num(x, "id")).reversed());
        for (JsonObject x : rows) x.remove("last");
        return ok(page(rows, r.n("page"), PER_PAGE));
    }

    JsonElement clientInfo(Req r) {
        JsonObject card = ownCard(r);
        if (card == null) return noCard();
        JsonObject c = client(num(card, "id"), r.n("c_uid"));
        if (c == null) return ok(null);
        JsonObject x = new JsonObject();
        for (String k : new String[]{"nick_name", "person_avatar", "tel", "sex", "email", "company_name", "position", "address", "birthday", "deal_time", "come_from"}) {
            x.addProperty(k, str(c, k));
        }
        x.addProperty("id", num(c, "id"));
        x.addProperty("c_card_id", num(c, "c_card_id"));
        x.addProperty("c_uid", num(c, "c_uid"));
        x.addProperty("u_card_id", num(card, "id"));
        x.addProperty("uid", num(card, "user_id"));
        x.addProperty("nickName", str(card, "name"));
        x.addProperty("status", num(c, "status"));
        x.addProperty("is_stra", num(c, "is_stra"));
        x.addProperty("deal_rate", num(c, "status") == 3 ? 100 : num(c, "status") == 2 ? 50 : 10);
        x.addProperty("create_time", time(lng(c, "create_time"), "yyyy-MM-dd HH:mm:ss"));
        x.addProperty("update_time", time(lng(c, "update_time") > 0 ? lng(c, "update_time") : lng(c, "create_time"), "yyyy-MM-dd HH:mm:ss"));
        x.addProperty("openGId", "");
        x.addProperty("is_shield", 0);
        x.addProperty("latitude", 0.0);
        x.addProperty("longitude", 0.0);
        x.addProperty("uniacid", 26);
        JsonArray labels = new JsonArray();
        for (int id : labelsOf(num(c, "id"))) {
            JsonObject l = new JsonObject();
            l.addProperty("id", id);
            l.addProperty("name", str(store.byId("labels", id), "name"));
            labels.add(l);
        }
        x.add("labels", labels);
        List<JsonObject> evs = new ArrayList<>();
        for (JsonObject e : events(num(card, "id"), Long.MAX_VALUE, null)) {
            if (num(e, "c_uid") == num(c, "c_uid")) evs.add(e);
        }
        JsonArray interest = new JsonArray();
        JsonArray hudong = new JsonArray();
        for (JsonObject type : store.table("event_types")) {
            int count = 0;
            for (JsonObject e : evs) {
                if (str(type, "name").equals(str(e, "type"))) count++;
            }
            JsonObject it = new JsonObject();
            it.addProperty("name", str(type, "title"));
            it.addProperty("value", count);
            hudong.add(it);
            if (str(type, "module").equals("文章") || str(type, "module").equals("视频") || str(type, "module").equals("商品")) {
                interest.add(it);
            }
        }
        JsonArray active = new JsonArray();
        for (int d = 6; d >= 0; d--) {
            String day = time(now() - d * 86400L, "MM-dd");
            int count = 0;
            for (JsonObject e : evs) {
                if (time(lng(e, "create_time"), "MM-dd").equals(day)) count++;
            }
            JsonObject it = new JsonObject();
            it.addProperty("name", day);
            it.addProperty("value", count);
            active.add(it);
        }
        x.add("interest", interest);
        x.add("active", active);
        x.add("hudong", hudong);
        return ok(x);
    }

    JsonObject ownClient(Req r, JsonObject card) {
        JsonObject c = store.byId("clients", r.s("id"));
        return c != null && num(c, "card_id") == num(card, "id") ? c : null;
    }

    JsonElement clientUpdate(Req r) {
        JsonObject card = ownCard(r);
        if (card == null) return noCard();
        JsonObject c = ownClient(r, card);
        if (c == null) return fail(1, "客户不存在");
        if (r.has("status")) {
            c.addProperty("status", r.n("status"));
            if (r.n("status") == 3) c.addProperty("deal_time", time(now(), "yyyy-MM-dd HH:mm:ss"));
        }
        if (r.has("is_stra")) c.addProperty("is_stra", r.n("is_stra") == 1 ? 1 : 0);
        if (r.has("nick_name") && r.s("nick_name").isEmpty()) return fail(1, "请填写客户姓名");
        for (String k : new String[]{"nick_name", "tel", "email", "company_name", "position", "address", "birthday"}) {
            if (r.has(k)) c.addProperty(k, r.s(k));
        }
        if (r.has("sex")) {
            String sex = r.s("sex");
            c.addProperty("sex", sex.equals("男") || sex.equals("1") ? "1" : sex.equals("女") || sex.equals("2") ? "2" : "0");
        }
        c.addProperty("update_time", now());
        return ok(null);
    }

    JsonElement followAdd(Req r) {
        JsonObject card = ownCard(r);
        if (card == null) return noCard();
        JsonObject c = client(num(card, "id"), r.n("c_uid"));
        if (c == null) return fail(1, "客户不存在");
        if (r.s("content").isEmpty()) return fail(1, "请填写跟进内容");
        if (r.n("id") != 0) {
            JsonObject note = store.byId("follows", r.n("id"));
            if (note == null || num(note, "client_id") != num(c, "id")) return fail(1, "跟进记录不存在");
            note.addProperty("content", r.s("content"));
            note.addProperty("update_time", now());
            return ok(null);
        }
        JsonObject note = new JsonObject();
        note.addProperty("client_id", num(c, "id"));
        note.addProperty("type", 1);
        note.addProperty("content", r.s("content"));
        store.insert("follows", note);
        if (num(c, "status") != 2 && num(c, "status") != 3) c.addProperty("status", 2);
        return ok(null);
    }

    JsonElement followList(Req r) {
        JsonObject card = ownCard(r);
        if (card == null) return noCard();
        JsonObject c = client(num(card, "id"), r.n("c_uid"));
        List<JsonObject> rows = new ArrayList<>();
        if (c != null) {
            List<JsonObject> notes = new ArrayList<>();
            for (JsonObject n : store.table("follows")) {
                if (num(n, "client_id") == num(c, "id")) notes.add(n);
            }
            notes.sort(Comparator.comparingLong((JsonObject n) -> lng(n, "create_time")).thenComparingInt(n -> num(n, "id")).reversed());
            for (JsonObject n : notes) {
                JsonObject x = new JsonObject();
                x.addProperty("id", num(n, "id"));
                x.addProperty("type", num(n, "type"));
                x.addProperty("content", str(n, "content"));
                x.addProperty("content2", "跟进记录");
                x.addProperty("create_time", time(lng(n, "create_time"), "yyyy-MM-dd HH:mm"));
                rows.add(x);
            }
        }
        return ok(page(rows, r.n("page"), PER_PAGE));
    }

    JsonElement labelList(Req r) {
        JsonObject card = ownCard(r);
        if (card == null) return noCard();
        JsonArray a = new JsonArray();
        for (JsonObject l : store.table("labels")) {
            if (num(l, "card_id") != num(card, "id")) continue;
            int count = 0;
            for (JsonObject m : store.table("label_members")) {
                if (num(m, "label_id") == num(l, "id")) count++;
            }
            JsonObject x = new JsonObject();
            x.addProperty("id", num(l, "id"));
            x.addProperty("name", str(l, "name"));
            x.addProperty("card_id", num(l, "card_id"));
            x.addProperty("uid", num(card, "user_id"));
            x.addProperty("clients", count);
            x.addProperty("uniacid", 26);
            x.addProperty("create_time", time(lng(l, "create_time"), "yyyy-MM-dd HH:mm:ss"));
            x.addProperty("update_time", time(lng(l, "update_time") > 0 ? lng(l, "update_time") : lng(l, "create_time"), "yyyy-MM-dd HH:mm:ss"));
            a.add(x);
        }
        return ok(a);
    }

    JsonElement labelSave(Req r) {
        JsonObject card = ownCard(r);
        if (card == null) return noCard();
        String name = r.s("name");
        if (name.isEmpty()) return fail(1, "请填写标签名");
        JsonObject label = null;
        if (!r.s("label_id").isEmpty() && r.n("label_id") != 0) {
            label = store.byId("labels", r.n("label_id"));
            if (label == null || num(label, "card_id") != num(card, "id")) return fail(1, "标签不存在");
        }
        for (JsonObject l : store.table("labels")) {
            if (l != label && num(l, "card_id") == num(card, "id") && name.equals(str(l, "name"))) return fail(-1, "标签已存在");
        }
        if (label == null) {
            label = new JsonObject();
            label.addProperty("card_id", num(card, "id"));
            label.addProperty("name", name);
            store.insert("labels", label);
        }
        label.addProperty("name", name);
        label.addProperty("update_time", now());
        int labelId = num(label, "id");
        store.table("label_members").removeIf(m -> num(m, "label_id") == labelId);
        for (int clientId : csv(r.s("user_ids"))) {
            JsonObject c = store.byId("clients", clientId);
            if (c == null || num(c, "card_id") != num(card, "id")) continue;
            JsonObject m = new JsonObject();
            m.addProperty("label_id", labelId);
            m.addProperty("client_id", clientId);
            store.table("label_members").add(m);
        }
        return ok(null);
    }

    JsonElement labelDelete(Req r) {
        JsonObject card = ownCard(r);
        if (card == null) return noCard();
        JsonObject label = store.byId("labels", r.s("label_id"));
        if (label == null || num(label, "card_id") != num(card, "id")) return fail(1, "标签不存在");
        store.table("labels").remove(label);
        store.table("label_members").removeIf(m -> num(m, "label_id") == num(label, "id"));
        return ok(null);
    }

    JsonElement clientLabels(Req r) {
        JsonObject card = ownCard(r);
        if (card == null) return noCard();
        JsonObject c = ownClient(r, card);
        if (c == null) return fail(1, "客户不存在");
        store.table("label_members").removeIf(m -> num(m, "client_id") == num(c, "id"));
        for (int labelId : csv(r.s("label_ids"))) {
            JsonObject l = store.byId("labels", labelId);
            if (l == null || num(l, "card_id") != num(card, "id")) continue;
            JsonObject m = new JsonObject();
            m.addProperty("label_id", labelId);
            m.addProperty("client_id", num(c, "id"));
            store.table("label_members").add(m);
        }
        return ok(null);
    }

    // ================================================================ company

    JsonElement companyCreate(Req r) {
        JsonObject u = user(r.n("uid"));
        if (u == null) return fail(1, "用户不存在");
        if (num(u, "company_id") != NO_TEAM) return fail(1, "你已加入团队");
        String name = r.s("company_name");
        if (name.isEmpty()) return fail(1, "请填写公司名称");
        for (JsonObject c : store.table("companies")) {
            if (name.equals(str(c, "name"))) return fail(1, "该公司名称已存在");
        }
        JsonObject company = new JsonObject();
        company.addProperty("name", name);
        company.addProperty("short_name", name);
        company.addProperty("admin_user", num(u, "id"));
        company.add("category", new JsonArray());
        company.addProperty("logo", 0);
        company.add("cover_image", new JsonArray());
        company.addProperty("address", "");
        company.addProperty("package_id", 0);
        company.addProperty("now_count", 0);
        company.addProperty("paid_until", 0);
        company.addProperty("trial", 0);
        store.insert("companies", company);
        int cid = num(company, "id");
        JsonObject m = new JsonObject();
        m.addProperty("company_id", cid);
        m.addProperty("user_id", num(u, "id"));
        m.addProperty("status", 1);
        m.addProperty("is_admin", 0);
        store.insert("members", m);
        u.addProperty("company_id", cid);
        JsonObject card = cardOf(u);
        card.addProperty("company_id", cid);
        if (!r.s("name").isEmpty()) card.addProperty("name", r.s("name"));
        if (!r.s("job").isEmpty()) card.addProperty("job", r.s("job"));
        String avatar = r.s("avatar");
        if (store.byId("uploads", avatar) != null) card.addProperty("avatar", Integer.parseInt(avatar));
        else if (avatar.startsWith("http")) card.addProperty("avatar", externalImage(avatar));
        JsonObject list = new JsonObject();
        list.addProperty("id", "" + cid);
        list.addProperty("card_id", "" + num(card, "id"));
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(d);
    }

    JsonElement companyMembers(Req r) {
        JsonObject company = ownCompany(r);
        if (company == null) return noCompany();
        int status = r.n("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : store.table("members")) {
            if (num(m, "company_id") != num(company, "id")) continue;
            int uid = num(m, "user_id");
            if (status == 3) {
                if (num(m, "status") != 1 || isAdmin(company, uid)) continue;
            } else if (num(m, "status") != status) {
                continue;
            }
            JsonObject u = user(uid);
            JsonObject card = cardOf(u);
            JsonObject x = new JsonObject();
            x.addProperty("id", num(m, "id"));
            x.addProperty("user_id", uid);
            x.addProperty("card_id", num(u, "card_id"));
            x.addProperty("name", nameOf(u));
            x.addProperty("job", str(card, "job"));
            x.add("avatar", images(num(card, "avatar")));
            rows.add(x);
        }
        return ok(page(rows, r.n("page"), PER_PAGE));
    }

    JsonElement memberCheck(Req r) {
        JsonObject company = ownCompany(r);
        if (company == null) return noCompany();
        if (!isAdmin(company, r.n("uid"))) return fail(1, "只有管理员可以审核");
        int status = r.n("status");
        if (status != 1 && status != 2) return fail(1, "审核状态不正确");
        int cid = num(company, "id");
        int changed = 0;
        for (int uid : csv(r.s("user_ids"))) {
            JsonObject m = member(cid, uid);
            if (m == null || uid == num(company, "admin_user")) continue;
            JsonObject u = user(uid);
            m.addProperty("status", status);
            if (status == 1) {
                u.addProperty("company_id", cid);
                cardOf(u).addProperty("company_id", cid);
            } else {
                m.addProperty("is_admin", 0);
                if (num(u, "company_id") == cid) {
                    u.addProperty("company_id", NO_TEAM);
                    cardOf(u).addProperty("company_id", NO_TEAM);
                }
            }
            changed++;
        }
        return changed == 0 ? fail(1, "没有可审核的成员") : ok(null);
    }

    JsonObject adminItem(int uid) {
        JsonObject u = user(uid);
        JsonObject card = cardOf(u);
        JsonObject x = new JsonObject();
        x.addProperty("user_id", uid);
        x.addProperty("name", nameOf(u));
        x.addProperty("job", str(card, "job"));
        x.add("avatar", images(num(card, "avatar")));
        return x;
    }

    JsonElement admins(Req r) {
        JsonObject company = ownCompany(r);
        if (company == null) return noCompany();
        JsonArray admin = new JsonArray();
        for (JsonObject m : store.table("members")) {
            if (num(m, "company_id") == num(company, "id") && num(m, "status") == 1 && num(m, "is_admin") == 1
                    && num(m, "user_id") != num(company, "admin_user")) {
                admin.add(adminItem(num(m, "user_id")));
            }
        }
        JsonObject d = new JsonObject();
        d.add("super_admin", adminItem(num(company, "admin_user")));
        d.add("admin", admin);
        return ok(d);
    }

    JsonElement adminAdd(Req r) {
        JsonObject company = ownCompany(r);
        if (company == null) return noCompany();
        if (!isAdmin(company, r.n("uid"))) return fail(1, "只有管理员可以设置管理员");
        int changed = 0;
        for (int uid : csv(r.s("user_ids"))) {
            JsonObject m = member(num(company, "id"), uid);
            if (m == null || num(m, "status") != 1) continue;
            m.addProperty("is_admin", 1);
            changed++;
        }
        return changed == 0 ? fail(1, "请选择团队成员") : ok(null);
    }

    JsonElement adminRevoke(Req r) {
        JsonObject company = ownCompany(r);
        if (company == null) return noCompany();
        if (!isAdmin(company, r.n("uid"))) return fail(1, "只有管理员可以撤销管理员");
        if (r.n("user_id") == num(company, "admin_user")) return fail(1, "不能撤销超级管理员");
        JsonObject m = member(num(company, "id"), r.n("user_id"));
        if (m == null || num(m, "is_admin") != 1) return fail(1, "该成员不是管理员");
        m.addProperty("is_admin", 0);
        return ok(null);
    }

    JsonElement industries(Req r) {
        JsonObject d = new JsonObject();
        JsonArray a = new JsonArray();
        for (JsonObject c : store.table("industries")) a.add(c);
        d.add("contacts_category", a);
        return ok(d);
    }

    JsonObject industry(int id) {
        for (JsonObject c : store.table("industries")) {
            for (JsonElement child : c.getAsJsonArray("_child")) {
                if (num(child.getAsJsonObject(), "id") == id) return child.getAsJsonObject();
            }
        }
        return null;
    }

    JsonElement companyInfo(Req r) {
        JsonObject company = ownCompany(r);
        if (company == null) return noCompany();
        JsonObject c = new JsonObject();
        c.addProperty("id", num(company, "id"));
        c.addProperty("name", str(company, "name"));
        c.addProperty("admin_user", num(company, "admin_user"));
        JsonArray category = new JsonArray();
        for (int id : ints(company, "category")) {
            JsonObject ind = industry(id);
            if (ind != null) category.add(ind);
        }
        c.add("category", category);
        c.add("logo", images(num(company, "logo")));
        JsonObject d = new JsonObject();
        d.add("company", c);
        return ok(d);
    }

    JsonElement companyUpdate(Req r) {
        JsonObject company = store.byId("companies", r.s("company_id"));
        if (company == null) return noCompany();
        if (num(company, "admin_user") != r.n("uid")) return fail(1, "只有超级管理员可以修改公司信息");
        if (r.has("category")) {
            List<Integer> ids = new ArrayList<>();
            for (int id : csv(r.s("category"))) {
                if (industry(id) != null) ids.add(id);
            }
            if (ids.size() > 3) return fail(1, "最多选择3个行业");
            company.add("category", intArray(ids));
        }
        if (!r.s("name").isEmpty()) company.addProperty("name", r.s("name"));
        if (store.byId("uploads", r.s("logo")) != null) company.addProperty("logo", r.n("logo"));
        return ok(null);
    }

    JsonElement packages(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject p : store.table("packages")) list.add(p);
        JsonObject company = store.byId("companies", r.s("company_id"));
        JsonObject c = new JsonObject();
        c.addProperty("package_id", num(company, "package_id"));
        c.addProperty("now_count", num(company, "now_count"));
        JsonObject d = new JsonObject();
        d.add("package", list);
        d.add("company", c);
        return ok(d);
    }

    // ================================================================ shop

    JsonElement shopClasses(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject c : store.table("shop_classes")) {
            if (num(c, "company_id") != r.n("company_id")) continue;
            JsonObject x = new JsonObject();
            x.addProperty("id", num(c, "id"));
            x.addProperty("title", str(c, "title"));
            a.add(x);
        }
        JsonObject d = new JsonObject();
        d.add("classify", a);
        return ok(d);
    }

    JsonElement shopGoods(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : store.table("goods")) {
            if (num(g, "company_id") != r.n("company_id")) continue;
            if (r.n("classify_id") != 0 && num(g, "classify_id") != r.n("classify_id")) continue;
            JsonObject x = new JsonObject();
            x.addProperty("id", num(g, "id"));
            x.addProperty("name", str(g, "name"));
            x.addProperty("price", str(g, "price"));
            x.addProperty("top", num(g, "top"));
            x.addProperty("classify_id", num(g, "classify_id"));
            x.add("cover", images(ints(g, "cover")));
            rows.add(x);
        }
        rows.sort(Comparator.comparingInt((JsonObject g) -> num(g, "top")).reversed().thenComparingInt(g -> num(g, "id")));
        return ok(page(rows, r.n("page"), PER_PAGE));
    }
}
