/*
 * Registers the account routes on the router. An SMS request asks the store for a code for the
 * number, and mobile login spends that code, then finds or creates the account by mobile. It also
 * links a WeChat id, taken from the step token or else the auth code, and clears that id from any
 * other account. WeChat-only login signs in the account already linked to that id, or answers
 * 20001 with a step token that a later mobile login redeems. Each successful login issues a token
 * through the store and embeds personInfo, which builds the profile from the account's fields with
 * most membership flags fixed.
 */
package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.concurrent.TimeUnit;

/**
 * Sign-in and the account: SMS codes, login (mobile + SMS code; WeChat through a step token that
 * binds a mobile), person info, mobile change, privacy consent, device records.
 * Answers are shaped as bean.LoginInfo, bean.PersonInfo and bean.RefreshTokenInfo.
 */
final class AccountRoutes {

    /** Login outcomes (HttpStatus.CODE_STATUS): 0 new account, 20000 known account, 20001 bind a mobile. */
    static final int LOGIN_NEW = 0;
    static final int LOGIN_KNOWN = 20000;
    static final int LOGIN_BIND_MOBILE = 20001;

    private AccountRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.post("oapi/v1/sms/getSmsVerificationCode/{phone}", req -> {
            String phone = mobile(req.pathParam("phone"));
            String code = store.sendSmsCode(phone);
            // The stand-in's SMS gateway: the code goes to the console.
            System.out.println("[api-server] SMS code for " + phone + ": " + code);
            return null;
        });

        router.post("oapi/v2/account/loginOrRegisterOrUpdate", req -> login(req, store));

        router.get("api/v3/account/user", req -> personInfo(req, req.account()));

        router.put("api/v2/account/user", req -> {
            Store.Account account = req.account();
            JsonObject body = req.jsonObject();
            int changed = 0;
            for (String key : body.keySet()) {
                JsonElement v = body.get(key);
                String value = v.isJsonNull() ? null : v.getAsString();
                switch (key) {
                    case "nickName": account.nickName = value; break;
                    case "name": account.name = value; break;
                    case "avatar": account.avatar = value; break;
                    case "familyRelation": account.familyRelation = value; break;
                    case "email": account.email = value; break;
                    default: throw ApiError.badRequest("不能修改：" + key);
                }
                changed++;
            }
            if (changed == 0) throw ApiError.badRequest("没有要修改的内容");
            return "success";
        });

        router.post("api/v1/account/autoShowPcTab", req -> personInfo(req, req.account()));

        router.put("api/v1/account/mobile", req -> {
            Store.Account account = req.account();
            String mobile = mobile(req.required("mobile"));
            if (!store.useSmsCode(mobile, req.param("smsCode"))) {
                throw new ApiError(ApiError.WRONG_SMS_CODE, "验证码错误或已过期");
            }
            Store.Account owner = store.accountByMobile(mobile);
            if (owner != null && owner != account) {
                throw new ApiError(ApiError.MOBILE_TAKEN, "该手机号已绑定其他账号");
            }
            store.changeMobile(account, mobile);
            // The app keeps using its current token after a change, so that one stays valid.
            JsonObject data = new JsonObject();
            data.addProperty("token", store.issueToken(account));
            data.add("message", null);
            return data;
        });

        router.put("api/v2/account/privacy", req -> {
            req.account().acceptedPrivacy = true;
            return "success";
        });

        router.delete("api/v2/account/privacy", req -> {
            req.account().acceptedPrivacy = false;
            return "success";
        });

        router.post("api/v1/device/update", req -> {
            Store.Account account = req.account();
            account.pushToken = req.param("jgToken");
            return "success";
        });

        router.post("api/v1/adDevice", req -> {
            req.account().adDeviceRecorded = true;
            return "success";
        });
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    static String mobile(String phone) throws ApiError {
        String p = phone == null ? "" : phone.replace(" ", "").trim();
        if (!p.matches("1\\d{10}")) throw ApiError.badRequest("手机号格式不正确");
        return p;
    }

    private static Object login(Request req, Store store) throws ApiError {
        String mobile = req.param("mobile");
        String wxAuthCode = req.param("wxAuthCode");
        String stepToken = req.param("previousStepToken");
        if (mobile != null && !mobile.isEmpty()) {
            mobile = mobile(mobile);
            if (!store.useSmsCode(mobile, req.param("smsCode"))) {
                throw new ApiError(ApiError.WRONG_SMS_CODE, "验证码错误或已过期");
            }
            Store.Account account = store.accountByMobile(mobile);
            boolean isNew = account == null;
            if (isNew) account = store.createAccount(mobile);
            String wxId = store.useStepToken(stepToken);
            if (wxId == null && wxAuthCode != null && !wxAuthCode.isEmpty()) wxId = wxAuthCode;
            if (wxId != null) {
                Store.Account other = store.accountByWx(wxId);
                if (other != null && other != account) other.wxOpenId = null;
                account.wxOpenId = wxId;
            }
            return loggedIn(req, store, account, isNew ? LOGIN_NEW : LOGIN_KNOWN);
        }
        if (wxAuthCode != null && !wxAuthCode.isEmpty()) {
            // The WeChat stand-in's auth code names the WeChat user.
            Store.Account account = store.accountByWx(wxAuthCode);
            if (account != null) return loggedIn(req, store, account, LOGIN_KNOWN);
            JsonObject data = new JsonObject();
            data.addProperty("stepToken", store.stepTokenFor(wxAuthCode));
            return new Reply(LOGIN_BIND_MOBILE, "请绑定手机号", data);
        }
        String flash = req.param("flashValidateToken");
        if (flash != null && !flash.isEmpty()) {
            throw new ApiError(ApiError.LOGIN_UNAVAILABLE, "一键登录不可用，请使用验证码登录");
        }
        throw ApiError.badRequest("请输入手机号");
    }

    private static Reply loggedIn(Request req, Store store, Store.Account account, int code) {
        String token = store.issueToken(account);
        JsonObject user = personInfo(req, account);
        user.addProperty("token", "Bearer " + token);
        JsonObject data = new JsonObject();
        data.addProperty("authToken", token);
        data.add("stepToken", null);
        data.add("babies", user.get("babies"));
        data.addProperty("mobile", account.mobile);
        data.addProperty("nickname", user.get("nickName").getAsString());
        long birthday = 0;
        if (!account.babies.isEmpty()) {
            LocalDate date = BabyRoutes.date(account.babies.get(0).birthday);
            if (date != null) birthday = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        }
        data.addProperty("babyBirthday", birthday);
        data.add("user", user);
        return new Reply(code, "登录成功", data);
    }

    /** bean.PersonInfo for the account, as the signed-in user sees it. */
    static JsonObject personInfo(Request req, Store.Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", a.id);
        o.addProperty("customerId", a.customerId);
        o.addProperty("wxUnionid", a.wxOpenId);
        o.addProperty("name", a.name);
        String nick = a.nickName;
        if (nick == null || nick.isEmpty()) {
            nick = "用户" + (a.mobile == null ? a.customerId : a.mobile.substring(a.mobile.length() - 4));
        }
        o.addProperty("nickName", nick);
        o.addProperty("mobile", a.mobile);
        o.addProperty("avatar", req.media(a.avatar));
        o.addProperty("score", 0);
        for (String k : new String[] {"onLineType", "rcOnlineType", "offLineType", "soOnLineType", "pfcOnLineType",
                "mgfOnLineType", "mrcOnLineType", "mcOnLineType", "pcOnLineType"}) {
            o.addProperty(k, "N");
        }
        o.addProperty("tioOnLineType", "unpaid");
        o.addProperty("tioExperienceDeadline", a.tioTrialEnds);
        if (!a.crmCentres.isEmpty()) o.addProperty("offCRMType", "paid");
        // A baby member of a centre (MateRoutes' memberships) makes an offline member; memberships have no end here.
        if (!a.history.getOrDefault(MateRoutes.MEMBER, java.util.Collections.emptyList()).isEmpty()) o.addProperty("offLineType", "paid");
        o.addProperty("pcTabShow", 0);
        o.addProperty("abTest", "A");
        o.addProperty("level", 0);
        o.addProperty("cmLevel", 0);
        o.addProperty("email", a.email);
        // The centre near the account: the one a test set, else the content's (content "shop").
        String near = a.nearCentre != null ? a.nearCentre : Content.str(req.content.object("shop"), "nearCentre");
        o.addProperty("showCenterTab", near != null);
        o.addProperty("centerTabUri", near == null ? null : req.media(Content.MEDIA + "pages/centre.html") + "?id=" + near);
        JsonArray babies = new JsonArray();
        for (Store.Baby b : a.babies) babies.add(BabyRoutes.babyInfo(req, b));
        o.add("babies", babies);
        o.addProperty("meOldUser", false);
        o.addProperty("rcPunchEnd", false);
        o.addProperty("isShowPfcTab", !a.marks.getOrDefault("pfc:owned", java.util.Collections.emptySet()).isEmpty());
        String token = req.token();
        o.addProperty("token", token == null ? null : "Bearer " + token);
        o.addProperty("familyRelation", a.familyRelation);
        // Nothing is ever bought here: no card.
        JsonObject card = new JsonObject();
        card.addProperty("hadVipCard", false);
        card.addProperty("isForever", false);
        card.addProperty("remainderDays", 0);
        card.addProperty("activeDays", TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - a.createdAt));
        card.addProperty("isTeamYearCard", false);
        card.addProperty("isYearCard", false);
        card.addProperty("subscribeTask", false);
        o.add("vipCard", card);
        o.addProperty("vipCardState", "notHaveVipCard");
        o.addProperty("hasPass", false);
        o.addProperty("isAcceptedPrivacy", a.acceptedPrivacy);
        JsonObject zone = new JsonObject();
        zone.add("sku", new JsonArray());
        o.add("showScoreZone", zone);
        o.addProperty("isOutService", false);
        o.addProperty("isExperienceCardEnd", false);
        o.addProperty("loginDate", LocalDate.now().toString());
        o.addProperty("collectLeads", "0");
        o.addProperty("isRStaff", a.rStaff);
        o.addProperty("isIns", a.ins);
        return o;
    }
}
