package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The Me tab and its settings: account configs (bean.MarketInfo), order counts, my courses,
 * redeem codes (bean.ExchangeGoodsInfo / ExchangeResultInfo; none is shipped: the codes a test
 * registers with Store.addRedeemCode, each granting one product the app knows),
 * feedback, push settings, account cancellation and the security PIN (crmClass pass routes).
 * Per-account state lives in Me objects here, keyed by account id; redeem codes are shared.
 */
final class MeRoutes {

    static final int CODE_UNKNOWN = 4901;
    static final int CODE_REDEEMED = 4902;
    static final int CODE_EXPIRED = 4905;
    static final int WRONG_PIN = CrmRoutes.WRONG_PIN;
    static final int NO_PIN = 2;

    private static final class Me {
        String pinHash;
        String passToken;
        boolean closeScorePay;
        int offline = 1;
        int offlineNotify = 1;
        int offlineFeedback = 1;
        String logoffReason;
        final List<JsonObject> feedback = new ArrayList<>();
    }

    /** Per-account state, shared with the class sign-in routes (CrmRoutes) for the PIN. */
    private static final Map<String, Me> STATES = new HashMap<>();

    private MeRoutes() {
    }

    static synchronized boolean hasPin(Store.Account account) {
        Me me = STATES.get(account.id);
        return me != null && me.pinHash != null;
    }

    static synchronized boolean pinMatches(Store.Account account, String pin) {
        return hasPin(account) && pin != null && STATES.get(account.id).pinHash.equals(hash(account.id + ":" + pin));
    }

    static void register(Router router, Store store, Content content) {
        Map<String, Me> states = STATES;
        Set<String> redeemed = new LinkedHashSet<>();
        SecureRandom random = new SecureRandom();

        router.get("api/v1/account/configs", req -> {
            Me me = me(states, req.account());
            JsonObject o = req.media(content.object("me"));
            JsonObject user = new JsonObject();
            user.addProperty("closeScorePay", me.closeScorePay);
            o.add("userData", user);
            return o;
        });

        router.post("api/v1/account/configs", req -> {
            Me me = me(states, req.account());
            me.closeScorePay = Boolean.parseBoolean(req.required("closeScorePay"));
            return "success";
        });

        router.get("api/v1/ec/order/count/account", req -> {
            req.account();
            // The stand-in sells nothing, so every order count is the empty shop's.
            JsonObject o = new JsonObject();
            o.addProperty("unpaidCount", 0);
            o.addProperty("paidCount", 0);
            o.addProperty("deliveredCount", 0);
            o.add("deliveredOrderExpressInfo", new JsonArray());
            return o;
        });

        // Nothing is ever bought here: the courses are those a redeemed code granted.
        router.get("api/v3/home/my_all_course", req -> {
            JsonArray list = new JsonArray();
            for (String id : store.marks(req.account(), "course:granted")) {
                JsonObject course = course(content, id);
                if (course == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("_id", id);
                o.addProperty("pid", id);
                o.addProperty("type", kind(store.marks(req.account(), "course:product:" + id)));
                o.addProperty("skuName", Content.str(course, "name"));
                o.addProperty("title", Content.str(course, "name"));
                o.addProperty("cover", req.media(Content.str(course, "cover")));
                o.addProperty("state", "paid");
                // A music card names today's lesson, the course's last (CourseRoutes.term).
                if ("me".equals(Content.str(o, "type"))) {
                    JsonArray themes = content.object("meCourse").getAsJsonArray("themes");
                    JsonArray lessons = themes.get(themes.size() - 1).getAsJsonObject().getAsJsonArray("lessons");
                    o.addProperty("lessonName", Content.str(lessons.get(lessons.size() - 1).getAsJsonObject(), "lessonName"));
                }
                // A sticko card opens the set the code activated: its id and name.
                for (String setId : store.marks(req.account(), "course:set:" + id)) {
                    o.addProperty("pid", setId);
                    o.addProperty("title", Content.str(content.byId("stickoSets", setId), "name"));
                }
                list.add(o);
            }
            return list;
        });

        router.get("api/v2/redeemCode/app/exchange", req -> {
            req.account();
            JsonObject code = redeemCode(store, content, redeemed, req.required("code"));
            JsonObject course = course(content, Content.str(code, "courseId"));
            JsonObject o = new JsonObject();
            o.addProperty("termId", Content.str(code, "termId"));
            o.addProperty("cover", req.media(Content.str(course, "cover")));
            o.addProperty("name", Content.str(course, "name"));
            o.addProperty("content", Content.str(code, "content"));
            o.addProperty("startDate", LocalDate.now().toString());
            o.addProperty("errorType", 0);
            JsonArray can = new JsonArray();
            can.add(Content.str(course, "name"));
            o.add("canExchange", can);
            JsonArray canCode = new JsonArray();
            canCode.add(Content.str(code, "product"));
            o.add("canExchangeCode", canCode);
            o.add("exchanged", new JsonArray());
            o.add("exchangedCode", new JsonArray());
            return o;
        });

        router.post("api/v2/redeemCode/app/exchange", req -> {
            req.account();
            String text = req.required("code");
            JsonObject code = redeemCode(store, content, redeemed, text);
            JsonObject course = course(content, Content.str(code, "courseId"));
            redeemed.add(text.trim().toUpperCase(Locale.ROOT));
            grant(store, req.account(), code);
            JsonObject o = new JsonObject();
            o.addProperty("cover", req.media(Content.str(course, "cover")));
            o.addProperty("exchangMainTitle", "兑换成功");
            o.addProperty("exchangTitle", Content.str(course, "name"));
            o.addProperty("exchangContent", Content.str(code, "content"));
            o.addProperty("deadlineDoc", "有效期至 " + Content.str(code, "endDate"));
            o.addProperty("product", Content.str(code, "product"));
            return o;
        });

        router.post("api/v1/help/sendmail", req -> {
            Me me = me(states, req.account());
            String text = req.required("content");
            JsonObject o = new JsonObject();
            o.addProperty("content", text);
            o.addProperty("email", req.param("email"));
            o.addProperty("at", System.currentTimeMillis());
            me.feedback.add(o);
            return "success";
        });

        router.get("api/v1/accountPushConfig/getConfig", req -> push(me(states, req.account()), req.account()));

        router.post("api/v1/accountPushConfig/updateConfig", req -> {
            Me me = me(states, req.account());
            me.offline = req.intParam("offline", me.offline);
            me.offlineNotify = req.intParam("offlineNotify", me.offlineNotify);
            me.offlineFeedback = req.intParam("offlineFeedback", me.offlineFeedback);
            return push(me, req.account());
        });

        router.put("api/v1/storage/data/prod/logoffReason", req -> {
            me(states, req.account()).logoffReason = req.param("value");
            return "success";
        });

        router.put("api/v1/account/cancellation", req -> {
            Store.Account account = req.account();
            String mobile = req.param("mobile");
            if (mobile == null || !mobile.equals(account.mobile)) throw ApiError.badRequest("手机号与当前账号不符");
            store.deleteAccount(account);
            states.remove(account.id);
            return "success";
        });

        // The centres of content "mateCentres" where the account's babies are members (MateRoutes).
        router.get("api/v1/account/centers", req -> {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject m : store.history(req.account(), MateRoutes.MEMBER)) ids.add(Content.str(m, "centreId"));
            JsonArray list = new JsonArray();
            for (String id : ids) {
                JsonObject centre = content.byId("mateCentres", id);
                if (centre == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("name", Content.str(centre, "name"));
                o.addProperty("value", id);
                list.add(o);
            }
            return list;
        });

        router.post("api/v2/crmClass/queryPassInfo", req -> {
            Me me = me(states, req.account());
            JsonElement ids = req.jsonObject().get("centerIds");
            JsonObject o = new JsonObject();
            o.addProperty("centersUsePass", ids != null && ids.isJsonArray() && ids.getAsJsonArray().size() > 0);
            o.addProperty("contract", false);
            o.addProperty("hasPass", me.pinHash != null);
            return o;
        });

        router.post("api/v1/crmClass/verifySmsCode", req -> {
            Store.Account account = req.account();
            String mobile = AccountRoutes.mobile(req.required("mobile"));
            if (!mobile.equals(account.mobile) || !store.useSmsCode(mobile, req.param("smsCode"))) {
                throw new ApiError(ApiError.WRONG_SMS_CODE, "验证码错误或已过期");
            }
            return "success";
        });

        router.post("api/v1/crmClass/createResetPass", req -> {
            Me me = me(states, req.account());
            String pin = req.required("passString");
            if (!pin.matches("\\d{6}")) throw ApiError.badRequest("密码须为 6 位数字");
            me.pinHash = hash(req.account().id + ":" + pin);
            me.passToken = token(random);
            return me.passToken;
        });

        router.post("api/v1/crmClass/verifyPass", req -> {
            Me me = me(states, req.account());
            if (me.pinHash == null) throw new ApiError(NO_PIN, "请先设置安全密码");
            if (!me.pinHash.equals(hash(req.account().id + ":" + req.required("passString")))) {
                throw new ApiError(WRONG_PIN, "密码错误，请重新输入");
            }
            me.passToken = token(random);
            return me.passToken;
        });
    }

    private static Me me(Map<String, Me> states, Store.Account account) {
        return states.computeIfAbsent(account.id, k -> new Me());
    }

    /**
     * What a redeemed code grants, under the product the app knows: the course owned (listed by
     * my_all_course; "me" the music course, "mgf" the magformer course, "pc" the core course, unlisted), "so" a sticko set
     * activated (its card opens that set), "classicalMusicLevel1/2" the classical course activated, "pfc" the parents'
     * college course with its tab.
     */
    private static void grant(Store store, Store.Account account, JsonObject code) {
        String product = Content.str(code, "product");
        // The core course ("pc") has its own home and no my-courses row.
        if ("pc".equals(product)) {
            store.marks(account, "course:owned").add("pc");
            return;
        }
        store.marks(account, "course:granted").add(Content.str(code, "courseId"));
        store.marks(account, "course:product:" + Content.str(code, "courseId")).add(product);
        if ("so".equals(product)) {
            store.marks(account, "so:active").add(Content.str(code, "setId"));
            store.marks(account, "course:set:" + Content.str(code, "courseId")).add(Content.str(code, "setId"));
        } else if (product != null && product.startsWith("classicalMusic")) store.marks(account, "cm:active").add(product);
        else if ("pfc".equals(product)) store.marks(account, "pfc:owned").add(Content.str(code, "courseId"));
        else if ("me".equals(product)) store.marks(account, "course:owned").add("me");
    }

    /**
     * A course of content "courses", the core, sticko, classical or magformer course ("pcCourse",
     * "stickoCourse", "classical", "mgfCourse"), or a parent-college product of "pfcProducts" (its "img" the cover).
     */
    private static JsonObject course(Content content, String id) {
        JsonObject course = content.byId("courses", id);
        for (String key : new String[]{"pcCourse", "stickoCourse", "classical", "mgfCourse"}) {
            if (course == null && id != null && id.equals(Content.str(content.object(key), "_id"))) course = content.object(key);
        }
        if (course != null || content.byId("pfcProducts", id) == null) return course;
        course = content.byId("pfcProducts", id).deepCopy();
        course.add("cover", course.get("img"));
        return course;
    }

    /** The my-courses row type of a granted course's product ("me", "pfc", "so"; "cm" for a classical level). */
    private static String kind(Set<String> products) {
        String product = products.isEmpty() ? "" : products.iterator().next();
        return product.startsWith("classicalMusic") ? "cm" : product;
    }

    /** The registered code's entry, or the error the app shows for an unknown, used or expired one. */
    private static JsonObject redeemCode(Store store, Content content, Set<String> redeemed, String text) throws ApiError {
        String code = text.trim().toUpperCase(Locale.ROOT);
        JsonObject found = store.redeemCode(code);
        if (found == null || course(content, Content.str(found, "courseId")) == null) {
            throw new ApiError(CODE_UNKNOWN, "兑换码不存在，请核对后重新输入");
        }
        if (redeemed.contains(code)) throw new ApiError(CODE_REDEEMED, "该兑换码已被使用");
        if (LocalDate.parse(Content.str(found, "endDate")).isBefore(LocalDate.now())) {
            throw new ApiError(CODE_EXPIRED, "该兑换码已过期");
        }
        return found;
    }

    private static JsonObject push(Me me, Store.Account account) {
        JsonObject o = new JsonObject();
        o.addProperty("offline", me.offline);
        o.addProperty("offlineNotify", me.offlineNotify);
        o.addProperty("offlineFeedback", me.offlineFeedback);
        o.addProperty("accountId", account.id);
        return o;
    }

    private static String hash(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format(Locale.ROOT, "%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String token(SecureRandom random) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format(Locale.ROOT, "%02x", x));
        return sb.toString();
    }
}
