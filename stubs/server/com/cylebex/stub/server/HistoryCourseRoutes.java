package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The older schedule tab's crmClass calls: the account's past mate classes (MateRoutes' bookings)
 * grouped by month (bean.HistoryCourseInfo), its classes reserved on a day, the days with a class,
 * the classes signed in to, the feedback read marks, and the notices of content "oldSchedule"
 * (the admission notice until the account confirms it), and a member centre's classes of a day.
 */
final class HistoryCourseRoutes {

    static final String READ = "mate-feedback-read";
    static final String ADMITTED = "mate-admission-read";

    private HistoryCourseRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v2/crmClass/queryHistoryCourses", req -> {
            Store.Account account = req.account();
            String centreId = req.param("centerId");
            List<JsonObject> past = new ArrayList<>();
            for (JsonObject a : store.history(account, MateRoutes.KIND)) {
                if (!LocalDate.parse(Content.str(a, "lessonDate")).isBefore(LocalDate.now())) continue;
                if (centreId == null || centreId.isEmpty() || centreId.equals(Content.str(a, "centreId"))) past.add(a);
            }
            past.sort(Comparator.comparing((JsonObject a) -> Content.str(a, "lessonDate")).reversed());
            int size = Math.max(1, req.intParam("pageSize", 10));
            int from = Math.max(0, req.intParam("currentPage", 1) - 1) * size;
            Map<String, JsonArray> byMonth = new LinkedHashMap<>();
            for (JsonObject a : past.subList(Math.min(from, past.size()), Math.min(from + size, past.size()))) {
                LocalDate day = LocalDate.parse(Content.str(a, "lessonDate"));
                byMonth.computeIfAbsent(day.getYear() + "年" + day.getMonthValue() + "月", k -> new JsonArray()).add(item(content, account, a));
            }
            JsonArray list = new JsonArray();
            byMonth.forEach((title, items) -> {
                JsonObject o = new JsonObject();
                o.addProperty("title", title);
                o.add("items", items);
                list.add(o);
            });
            return list;
        });

        router.get("api/v4/crmClass/queryClassReservasion", req -> {
            Store.Account account = req.account();
            String day = req.required("scheduleDate");
            JsonArray list = new JsonArray();
            for (JsonObject a : store.history(account, MateRoutes.KIND)) {
                if (day.equals(Content.str(a, "lessonDate")) && !"leave".equals(Content.str(a, "status"))) list.add(item(content, account, a));
            }
            return list;
        });

        // A member centre's classes (content "mateLessons", held every day as MateRoutes books them) by time slot;
        // a class suits the account when a baby who is a member there is of its age (minMonth-maxMonth).
        router.get("api/v2/crmClass/queryClassSchedule", req -> {
            String centreId = req.required("centerId");
            if (store.history(req.account(), MateRoutes.MEMBER).stream().noneMatch(m -> centreId.equals(Content.str(m, "centreId")))) {
                throw ApiError.badRequest("未找到该中心");
            }
            boolean past = LocalDate.parse(req.required("scheduleDate")).isBefore(LocalDate.now());
            List<Integer> ages = new ArrayList<>();
            for (JsonObject m : store.history(req.account(), MateRoutes.MEMBER)) {
                Store.Baby b = req.account().baby(Content.str(m, "babyId"));
                if (b != null && centreId.equals(Content.str(m, "centreId"))) ages.add(BabyRoutes.monthAge(b));
            }
            Map<String, JsonArray> bySlot = new java.util.TreeMap<>();
            for (com.google.gson.JsonElement e : content.array("mateLessons")) {
                JsonObject l = e.getAsJsonObject();
                if (past || !centreId.equals(Content.str(l, "centreId"))) continue;
                JsonObject o = new JsonObject();
                for (String k : new String[]{"courseCode", "startTime", "endTime"}) o.addProperty(k, Content.str(l, k));
                o.addProperty("teacher", Content.str(l, "primaryIns"));
                o.addProperty("themeTitle", Content.str(l, "courseTheme"));
                o.addProperty("themeContent", Content.str(l, "themeDetail"));
                int min = Content.num(l, "minMonth", 0), max = Content.num(l, "maxMonth", 72);
                o.addProperty("subtilteOfAge", min + "-" + max + "个月");
                o.addProperty("isSuitableAge", ages.stream().anyMatch(a -> a >= min && a <= max));
                bySlot.computeIfAbsent(Content.str(l, "startTime") + "-" + Content.str(l, "endTime"), k -> new JsonArray()).add(o);
            }
            JsonArray list = new JsonArray();
            bySlot.forEach((slot, items) -> {
                JsonObject o = new JsonObject();
                o.addProperty("title", slot);
                o.add("lessonInfo", items);
                list.add(o);
            });
            return list;
        });

        router.get("api/v2/crmClass/queryClassScheduleExist", req -> {
            java.util.Set<String> booked = new java.util.HashSet<>();
            for (JsonObject a : store.history(req.account(), MateRoutes.KIND)) {
                if (!"leave".equals(Content.str(a, "status"))) booked.add(Content.str(a, "lessonDate"));
            }
            JsonArray list = new JsonArray();
            LocalDate end = LocalDate.parse(req.required("endDate"));
            for (LocalDate d = LocalDate.parse(req.required("startDate")); !d.isAfter(end); d = d.plusDays(1)) {
                JsonObject o = new JsonObject();
                o.addProperty("date", d.toString());
                o.addProperty("isExist", booked.contains(d.toString()));
                list.add(o);
            }
            return list;
        });

        router.post("api/v1/crmClass/feedback/hasUnread", req -> {
            Store.Account account = req.account();
            for (JsonObject a : store.history(account, MateRoutes.KIND)) {
                if ("signIn".equals(Content.str(a, "status")) && !store.marks(account, READ).contains("fb-" + Content.str(a, "attendenceId"))) return true;
            }
            return false;
        });

        router.get("api/v1/crmClass/admissionInfo", req -> {
            Store.Account account = req.account();
            JsonObject o = content.object("oldSchedule").getAsJsonObject("admission").deepCopy();
            o.addProperty("needShow", !store.history(account, MateRoutes.MEMBER).isEmpty() && !store.marks(account, ADMITTED).contains("admission"));
            return o;
        });
        router.post("api/v1/crmClass/admissionInfo", req -> {
            store.marks(req.account(), ADMITTED).add("admission");
            return "success";
        });
        router.get("api/v1/crmClass/checkMaintenance", req -> {
            req.account();
            return content.object("oldSchedule").get("safeguard");
        });
        router.get("api/v2/crmClass/checkNotice", req -> {
            req.account();
            return content.object("oldSchedule").get("notice");
        });

        router.get("api/v1/crmClass/queryActivtyConsume", req -> {
            int signed = 0;
            for (JsonObject a : store.history(req.account(), MateRoutes.KIND)) if ("signIn".equals(Content.str(a, "status"))) signed++;
            return signed == 0 ? "" : "已消耗 " + signed + " 节课";
        });

        router.post("api/v1/crmClass/feedback/readAll", req -> {
            Store.Account account = req.account();
            for (JsonObject a : store.history(account, MateRoutes.KIND)) {
                if ("signIn".equals(Content.str(a, "status"))) store.marks(account, READ).add("fb-" + Content.str(a, "attendenceId"));
            }
            return "success";
        });
    }

    private static JsonObject item(Content content, Store.Account account, JsonObject a) {
        String lessonId = Content.str(a, "lessonId");
        JsonObject l = content.byId("mateLessons", lessonId.substring(0, lessonId.indexOf('@')));
        String status = Content.str(a, "status");
        boolean signed = "signIn".equals(status);
        Store.Baby baby = account.baby(Content.str(a, "babyId"));
        JsonObject o = new JsonObject();
        o.addProperty("startTime", Content.str(l, "startTime"));
        o.addProperty("endTime", Content.str(l, "endTime"));
        o.addProperty("courseCode", Content.str(l, "courseCode"));
        o.addProperty("teacher", Content.str(l, "primaryIns"));
        o.addProperty("themeTitle", Content.str(l, "courseTheme"));
        o.addProperty("themeContent", Content.str(l, "themeDetail"));
        o.addProperty("babyId", Content.str(a, "babyId"));
        o.addProperty("babyRealName", baby == null ? "" : baby.nickName);
        o.addProperty("centerId", Content.str(a, "centreId"));
        o.addProperty("centerName", Content.str(content.byId("mateCentres", Content.str(a, "centreId")), "name"));
        o.addProperty("attendanceId", Content.str(a, "attendenceId"));
        o.addProperty("lessonId", lessonId);
        o.addProperty("scheduleDate", Content.str(a, "lessonDate"));
        o.addProperty("status", "leave".equals(status) ? "leave" : signed ? "signIn" : "absenteeism");
        o.addProperty("signInfo", signed ? "已签到" : "");
        o.addProperty("evaluateEnable", !"leave".equals(status));
        o.addProperty("evaluatHaved", a.has("evaluation"));
        o.addProperty("feedbackId", signed ? "fb-" + Content.str(a, "attendenceId") : "");
        o.addProperty("paid", "0");
        return o;
    }
}
