package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;

/**
 * The account's babies: create, update, delete. The list itself travels in person info
 * (PersonInfo.babies); which baby is current is the app's own choice. Answers are shaped as
 * bean.PersonInfo.BabyInfo.
 */
final class BabyRoutes {

    private static final List<String> SEXES = Arrays.asList("M", "F", "W", "N", "未知");

    private BabyRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.post("api/v1/baby", req -> {
            Store.Account account = req.account();
            JsonObject body = req.jsonObject();
            Store.Baby baby = new Store.Baby("");
            apply(body, baby);
            if (baby.birthday == null) throw ApiError.badRequest("请选择宝宝生日");
            Store.Baby created = store.addBaby(account);
            copy(baby, created);
            if (created.nickName == null || created.nickName.isEmpty()) created.nickName = "宝宝";
            return created.id;
        });

        router.post("api/v1/baby/updateAvatar/{babyId}", req -> {
            Store.Baby baby = baby(req, req.pathParam("babyId"));
            Store.Baby changed = new Store.Baby(baby.id);
            copy(baby, changed);
            apply(req.jsonObject(), changed);
            copy(changed, baby);
            return "success";
        });

        router.delete("api/v1/baby", req -> {
            Store.Baby baby = baby(req, req.required("babyId"));
            req.account().babies.remove(baby);
            return "success";
        });

        router.get("api/v1/baby/getFirstMonthValidBaby", req -> {
            JsonObject data = new JsonObject();
            data.add("birthday", null);
            for (Store.Baby b : req.account().babies) {
                LocalDate date = date(b.birthday);
                if (b.willBorn == 0 && date != null) {
                    data.addProperty("birthday", date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
                    break;
                }
            }
            return data;
        });
    }

    private static Store.Baby baby(Request req, String babyId) throws ApiError {
        Store.Baby baby = req.account().baby(babyId);
        if (baby == null) throw new ApiError(ApiError.NOT_FOUND, "宝宝不存在");
        return baby;
    }

    /** Takes the known fields of body into baby, checking each. */
    private static void apply(JsonObject body, Store.Baby baby) throws ApiError {
        for (String key : body.keySet()) {
            JsonElement v = body.get(key);
            String value = v.isJsonNull() ? null : v.getAsString();
            switch (key) {
                case "nickName": baby.nickName = value; break;
                case "name": baby.name = value; break;
                case "avatar": baby.avatar = value; break;
                case "sex":
                    if (value != null && !value.isEmpty() && !SEXES.contains(value)) {
                        throw ApiError.badRequest("性别不正确: " + value);
                    }
                    baby.sex = value == null || value.isEmpty() ? null : value;
                    break;
                case "birthday":
                    if (value != null && !value.isEmpty() && date(value) == null) {
                        throw ApiError.badRequest("生日格式不正确: " + value);
                    }
                    baby.birthday = value == null || value.isEmpty() ? baby.birthday : value;
                    break;
                case "willBorn":
                    baby.willBorn = v.isJsonNull() ? 0 : v.getAsInt();
                    break;
                default:
                    break;
            }
        }
        LocalDate date = date(baby.birthday);
        if (date != null && baby.willBorn == 0 && date.isAfter(LocalDate.now())) {
            throw ApiError.badRequest("宝宝生日不能晚于今天");
        }
        if (date != null && baby.willBorn == 1 && date.isBefore(LocalDate.now())) {
            throw ApiError.badRequest("预产期不能早于今天");
        }
    }

    private static void copy(Store.Baby from, Store.Baby to) {
        to.nickName = from.nickName;
        to.name = from.name;
        to.sex = from.sex;
        to.birthday = from.birthday;
        to.avatar = from.avatar;
        to.willBorn = from.willBorn;
    }

    /** A date written y-M-d (padded or not), or null. */
    static LocalDate date(String text) {
        if (text == null) return null;
        String[] p = text.trim().split("-");
        if (p.length != 3) return null;
        try {
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2].length() > 2 ? p[2].substring(0, 2) : p[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Whole months from birthday to today; 0 before birth. */
    static int monthAge(Store.Baby b) {
        LocalDate date = date(b.birthday);
        if (date == null || b.willBorn == 1 || date.isAfter(LocalDate.now())) return 0;
        return (int) ChronoUnit.MONTHS.between(date, LocalDate.now());
    }

    /** bean.PersonInfo.BabyInfo. */
    static JsonObject babyInfo(Request req, Store.Baby b) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", b.id);
        o.addProperty("nickName", b.nickName);
        o.addProperty("name", b.name);
        o.addProperty("sex", b.sex);
        o.addProperty("birthday", b.birthday);
        o.addProperty("avatar", req.media(b.avatar));
        int months = monthAge(b);
        String age;
        if (b.willBorn == 1) age = "孕期";
        else if (months < 12) age = months + "个月";
        else age = (months / 12) + "岁" + (months % 12 == 0 ? "" : (months % 12) + "个月");
        o.addProperty("age", age);
        o.addProperty("monthAge", months);
        o.addProperty("willBorn", b.willBorn);
        o.add("robooSn", ApiServer.GSON.toJsonTree(b.robooSn));
        return o;
    }
}
