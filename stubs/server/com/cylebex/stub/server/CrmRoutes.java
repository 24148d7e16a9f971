package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Offline classes at a centre (offCrm): the weekly lessons of content "crm" laid on the calendar,
 * bookings, leave, sign-in (with the security PIN of MeRoutes where the centre asks for it),
 * reservations and history, and the member code. An account's bookings are Store history of
 * kind "crm": {attendanceId, lessonId, babyId, centreId, lessonDate, status (book, leave, signIn)}.
 */
final class CrmRoutes {

    static final String KIND = "crm";
    static final int WRONG_PIN = 1;

    private CrmRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v1/offCrm/centerConfig", req -> {
            Store.Account account = req.account();
            centre(content, account, req.required("currentCenterId"));
            JsonObject conf = content.object("crm").getAsJsonObject("reservation").deepCopy();
            conf.addProperty("hasPass", MeRoutes.hasPin(account));
            conf.addProperty("bookMinDate", LocalDate.now().toString());
            conf.addProperty("bookMaxDate", LocalDate.now().plusDays(bookDays(content)).toString());
            JsonObject o = new JsonObject();
            o.add("reservation", conf);
            return o;
        });

        router.get("api/v1/offCrm/findAttendanceAbleBookList", req -> {
            Store.Account account = req.account();
            String centreId = req.required("currentCenterId");
            centre(content, account, centreId);
            Store.Baby baby = baby(account, req.required("babyId"));
            JsonArray list = new JsonArray();
            for (int d = 0; d <= bookDays(content); d++) {
                LocalDate day = LocalDate.now().plusDays(d);
                List<JsonObject> lessons = lessonsOn(content, centreId, day);
                if (lessons.isEmpty()) continue;
                int able = 0;
                for (JsonObject l : lessons) if (ableBook(content, store, account, baby, l, day)) able++;
                JsonObject o = new JsonObject();
                o.addProperty("lessonDate", day.toString());
                o.addProperty("ableBookNum", able);
                o.addProperty("holiday", false);
                o.addProperty("bookedNum", booked(store, account, baby.id, day).size());
                list.add(o);
            }
            return list;
        });

        router.get("api/v1/offCrm/findLessonListByDate", req -> {
            Store.Account account = req.account();
            String centreId = req.required("currentCenterId");
            JsonObject centre = centre(content, account, centreId);
            Store.Baby baby = baby(account, req.required("babyId"));
            LocalDate day = LocalDate.parse(req.required("lessonDate"));
            Map<String, JsonObject> slots = new LinkedHashMap<>();
            for (JsonObject l : lessonsOn(content, centreId, day)) {
                String key = Content.str(l, "startTime") + "-" + Content.str(l, "endTime");
                JsonObject slot = slots.computeIfAbsent(key, k -> {
                    JsonObject s = new JsonObject();
                    s.addProperty("startTime", Content.str(l, "startTime"));
                    s.addProperty("endTime", Content.str(l, "endTime"));
                    s.add("list", new JsonArray());
                    return s;
                });
                slot.getAsJsonArray("list").add(lessonInfo(content, store, account, centre, baby, l, day));
            }
            JsonArray list = new JsonArray();
            slots.values().forEach(list::add);
            return list;
        });

        router.get("api/v1/offCrm/getBookCourseInfo", req -> {
            Store.Account account = req.account();
            JsonObject centre = centre(content, account, req.required("currentCenterId"));
            Store.Baby baby = baby(account, req.required("babyId"));
            String lessonId = req.required("lessonId");
            return lessonInfo(content, store, account, centre, baby, lesson(content, lessonId), day(lessonId));
        });

        router.post("api/v1/offCrm/bookCourse", req -> {
            Store.Account account = req.account();
            String centreId = req.required("currentCenterId");
            centre(content, account, centreId);
            Store.Baby baby = baby(account, req.required("babyId"));
            String lessonId = req.required("lessonId");
            JsonObject lesson = lesson(content, lessonId);
            LocalDate day = day(lessonId);
            if (!ableBook(content, store, account, baby, lesson, day)) {
                throw ApiError.badRequest(booking(store, account, baby.id, lessonId) != null ? "该课程已预约" : "该课程当前不可预约");
            }
            JsonObject a = new JsonObject();
            String id = UUID.randomUUID().toString();
            a.addProperty("attendanceId", id);
            a.addProperty("lessonId", lessonId);
            a.addProperty("babyId", baby.id);
            a.addProperty("centreId", centreId);
            a.addProperty("lessonDate", day.toString());
            a.addProperty("status", "book");
            store.addHistory(account, KIND, id, a);
            JsonObject o = new JsonObject();
            o.addProperty("attendanceId", id);
            o.addProperty("lessonDate", day.toString());
            o.addProperty("currentOp", "reservation");
            return o;
        });

        // Queueing for a full class: a "lineUp" entry that holds no seat.
        router.post("api/v1/offCrm/book/lineUp", req -> {
            Store.Account account = req.account();
            String centreId = req.required("currentCenterId");
            centre(content, account, centreId);
            Store.Baby baby = baby(account, req.required("babyId"));
            String lessonId = req.required("lessonId");
            LocalDate day = day(lessonId);
            if (!ableLineUp(content, store, account, baby, lesson(content, lessonId), day)) throw ApiError.badRequest("该课程当前不可排队");
            JsonObject a = new JsonObject();
            String id = UUID.randomUUID().toString();
            a.addProperty("attendanceId", id);
            a.addProperty("lessonId", lessonId);
            a.addProperty("babyId", baby.id);
            a.addProperty("centreId", centreId);
            a.addProperty("lessonDate", day.toString());
            a.addProperty("status", "lineUp");
            store.addHistory(account, KIND, id, a);
            return "success";
        });

        router.get("api/v1/offCrm/findAttendanceListByDate", req -> {
            Store.Account account = req.account();
            String centreId = req.required("currentCenterId");
            JsonObject centre = centre(content, account, centreId);
            Store.Baby baby = baby(account, req.required("babyId"));
            return bySlot(content, centre, account, booked(store, account, baby.id, LocalDate.parse(req.required("date"))));
        });

        router.get("api/v1/offCrm/findBookedLessonList", req -> {
            Store.Account account = req.account();
            String centreId = req.required("currentCenterId");
            LocalDate from = LocalDate.parse(req.required("startDate"));
            LocalDate to = LocalDate.parse(req.required("endDate"));
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject a : store.history(account, KIND)) {
                LocalDate day = LocalDate.parse(Content.str(a, "lessonDate"));
                if (!centreId.equals(Content.str(a, "centreId")) || day.isBefore(from) || day.isAfter(to)) continue;
                if ("book".equals(Content.str(a, "status"))) counts.merge(day.toString(), 1, Integer::sum);
            }
            return bookedDays(counts);
        });

        router.get("api/v1/offCrm/getAttendanceList", req -> {
            Store.Account account = req.account();
            String centreId = req.required("currentCenterId");
            JsonObject centre = centre(content, account, centreId);
            Store.Baby baby = baby(account, req.required("babyId"));
            boolean reservations = "reservation".equals(req.param("type"));
            Map<String, List<JsonObject>> days = new java.util.TreeMap<>(reservations ? Comparator.<String>naturalOrder() : Comparator.<String>reverseOrder());
            for (JsonObject a : store.history(account, KIND)) {
                if (!baby.id.equals(Content.str(a, "babyId")) || !centreId.equals(Content.str(a, "centreId"))) continue;
                boolean open = "book".equals(Content.str(a, "status")) && !LocalDate.parse(Content.str(a, "lessonDate")).isBefore(LocalDate.now());
                if (open == reservations) days.computeIfAbsent(Content.str(a, "lessonDate"), k -> new ArrayList<>()).add(a);
            }
            int size = Math.max(1, req.intParam("pageSize", 10));
            int skip = (Math.max(1, req.intParam("pageNo", 1)) - 1) * size;
            JsonArray list = new JsonArray();
            days.entrySet().stream().skip(skip).limit(size).forEach(e -> {
                JsonObject o = new JsonObject();
                o.addProperty("lessonDate", e.getKey());
                o.add("list", bySlot(content, centre, account, e.getValue()));
                list.add(o);
            });
            return list;
        });

        // Lessons used: the baby's signed-in classes at the centre.
        router.get("api/v1/offCrm/getActivityCostNum", req -> {
            Store.Account account = req.account();
            String centreId = req.required("currentCenterId");
            centre(content, account, centreId);
            Store.Baby baby = baby(account, req.required("babyId"));
            int used = 0;
            for (JsonObject a : store.history(account, KIND)) {
                if (baby.id.equals(Content.str(a, "babyId")) && centreId.equals(Content.str(a, "centreId"))
                        && "signIn".equals(Content.str(a, "status"))) used++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("num", used);
            return o;
        });

        // The days on which the account's classes at the centre were deducted, newest first.
        router.get("api/v1/offCrm/deductList", req -> {
            Store.Account account = req.account();
            String centreId = req.required("currentCenterId");
            centre(content, account, centreId);
            Map<String, Integer> days = new java.util.TreeMap<>(Comparator.reverseOrder());
            for (JsonObject a : store.history(account, KIND)) {
                if (centreId.equals(Content.str(a, "centreId")) && "signIn".equals(Content.str(a, "status"))) {
                    days.merge(Content.str(a, "lessonDate"), 1, Integer::sum);
                }
            }
            JsonArray list = new JsonArray();
            days.forEach((day, n) -> {
                JsonObject o = new JsonObject();
                o.addProperty("date", day);
                o.addProperty("deductTitle", "扣除" + n + "节课");
                list.add(o);
            });
            return list;
        });

        router.get("api/v1/offCrm/takeOffCheck", req -> {
            Store.Account account = req.account();
            JsonObject a = attendance(store, account, req.required("attendanceId"));
            leavable(content, a);
            JsonObject o = new JsonObject();
            o.addProperty("remainingLeavetimes", leavesLeft(content, store, account, Content.str(a, "babyId")));
            return o;
        });

        router.post("api/v1/offCrm/takeOff", req -> {
            Store.Account account = req.account();
            JsonObject a = attendance(store, account, req.required("attendanceId"));
            leavable(content, a);
            if (leavesLeft(content, store, account, Content.str(a, "babyId")) <= 0) throw ApiError.badRequest("剩余请假次数已用完");
            a.addProperty("status", "leave");
            return "success";
        });

        router.post("api/v1/offCrm/signIn", req -> {
            Store.Account account = req.account();
            JsonObject a = attendance(store, account, req.required("attendanceId"));
            if (!"book".equals(Content.str(a, "status"))) throw ApiError.badRequest("该课程不可签到");
            if (!LocalDate.now().toString().equals(Content.str(a, "lessonDate"))) throw ApiError.badRequest("请在课程当天签到");
            if (Content.num(content.object("crm").getAsJsonObject("reservation"), "ablePassword", 0) == 1
                    && !MeRoutes.pinMatches(account, req.param("passString"))) {
                throw new ApiError(WRONG_PIN, "密码错误，请重新输入");
            }
            a.addProperty("status", "signIn");
            a.addProperty("signId", UUID.randomUUID().toString());
            return "success";
        });

        // One page of the centres' feedback, with the count of all (bean.store.FeedbackListInfo).
        router.get("api/v1/offCrm/feedback/list", req -> {
            JsonArray all = feedback(req, store, content, req.account());
            int size = Math.max(0, req.intParam("pageSize", 10));
            int from = Math.max(0, req.intParam("current", 1) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(from + size, all.size()); i++) page.add(all.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("count", all.size());
            o.add("list", page);
            return o;
        });

        router.post("api/v1/offCrm/checkinMachine/memberCode", req -> {
            Store.Account account = req.account();
            String centreId = req.required("currentCenterId");
            centre(content, account, centreId);
            Store.Baby baby = baby(account, req.required("babyId"));
            // A code for the centre's check-in machine, valid for one minute.
            return "CRM:" + Content.str(content.byId("centres", centreId), "code") + ":" + account.customerId + ":" + baby.id
                    + ":" + (System.currentTimeMillis() / 60_000);
        });
    }

    /** The centre's feedback on each class the account's babies signed in to, latest first (bean.FeedbackItem). */
    static JsonArray feedback(Request req, Store store, Content content, Store.Account account) {
        List<JsonObject> signed = new ArrayList<>();
        for (JsonObject a : store.history(account, KIND)) if ("signIn".equals(Content.str(a, "status"))) signed.add(a);
        signed.sort(Comparator.comparing((JsonObject a) -> Content.str(a, "lessonDate")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject a : signed) {
            String lessonId = Content.str(a, "lessonId");
            JsonObject l = find(content, lessonId.substring(0, lessonId.indexOf('@')));
            JsonObject centre = content.byId("centres", Content.str(a, "centreId"));
            JsonObject f = new JsonObject();
            f.addProperty("feedbackId", "fb-" + Content.str(a, "attendanceId"));
            f.addProperty("bookId", Content.str(a, "attendanceId"));
            f.addProperty("centerId", Content.str(a, "centreId"));
            f.addProperty("centerCode", Content.str(centre, "code"));
            f.addProperty("centerName", Content.str(centre, "name"));
            f.addProperty("courseCode", Content.str(l, "courseCode"));
            f.addProperty("courseTheme", Content.str(l, "courseTheme"));
            f.addProperty("feedbackUrl", req.media("media/pages/feedback.html") + "?id=fb-" + Content.str(a, "attendanceId"));
            f.addProperty("read", 0);
            f.addProperty("sectionTitle", "");
            f.addProperty("createdAt", Content.utc(LocalDate.parse(Content.str(a, "lessonDate")).atTime(LocalTime.parse(Content.str(l, "endTime")))));
            list.add(f);
        }
        return list;
    }

    /** The centre the account has a baby enrolled at, or an error. */
    /** The days with bookings, each with its count ({lessonDate, bookedNum}), in the map's order. */
    static JsonArray bookedDays(Map<String, Integer> counts) {
        JsonArray list = new JsonArray();
        counts.forEach((day, n) -> {
            JsonObject o = new JsonObject();
            o.addProperty("lessonDate", day);
            o.addProperty("bookedNum", n);
            list.add(o);
        });
        return list;
    }

    private static JsonObject centre(Content content, Store.Account account, String centreId) throws ApiError {
        JsonObject centre = content.byId("centres", centreId);
        if (centre == null || !account.crmCentres.containsKey(centreId)) throw ApiError.badRequest("未找到该中心");
        return centre;
    }

    private static Store.Baby baby(Store.Account account, String babyId) throws ApiError {
        Store.Baby baby = account.baby(babyId);
        if (baby == null) throw ApiError.badRequest("宝宝不存在");
        return baby;
    }

    private static int bookDays(Content content) {
        return Content.num(content.object("crm"), "bookDays", 14);
    }

    /** The weekly lessons a centre holds on a day (content crm.lessons, weekdays 1 = Monday). */
    private static List<JsonObject> lessonsOn(Content content, String centreId, LocalDate day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : content.object("crm").getAsJsonArray("lessons")) {
            JsonObject l = e.getAsJsonObject();
            if (!centreId.equals(Content.str(l, "centre"))) continue;
            for (JsonElement w : l.getAsJsonArray("weekdays")) {
                if (w.getAsInt() == day.getDayOfWeek().getValue()) out.add(l);
            }
        }
        out.sort(Comparator.comparing((JsonObject l) -> Content.str(l, "startTime")));
        return out;
    }

    /** A lesson on one day is "templateId@yyyy-MM-dd". */
    private static JsonObject lesson(Content content, String lessonId) throws ApiError {
        int at = lessonId.indexOf('@');
        JsonObject l = at < 0 ? null : find(content, lessonId.substring(0, at));
        if (l == null) throw ApiError.badRequest("课程不存在");
        day(lessonId);
        return l;
    }

    private static JsonObject find(Content content, String id) {
        for (JsonElement e : content.object("crm").getAsJsonArray("lessons")) {
            if (id.equals(Content.str(e.getAsJsonObject(), "_id"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static LocalDate day(String lessonId) throws ApiError {
        try {
            return LocalDate.parse(lessonId.substring(lessonId.indexOf('@') + 1));
        } catch (RuntimeException e) {
            throw ApiError.badRequest("课程不存在");
        }
    }

    private static LocalDateTime start(JsonObject lesson, LocalDate day) {
        return day.atTime(LocalTime.parse(Content.str(lesson, "startTime")));
    }

    private static boolean ableAge(Store.Baby baby, JsonObject lesson, LocalDate day) {
        if (baby.birthday == null || baby.birthday.length() < 10) return false;
        Period p = Period.between(LocalDate.parse(baby.birthday.substring(0, 10)), day);
        int months = p.getYears() * 12 + p.getMonths();
        return months >= Content.num(lesson, "minMonth", 0) && months <= Content.num(lesson, "maxMonth", 999);
    }

    private static int seatsTaken(Store store, Store.Account account, String lessonId) {
        int n = 0;
        for (JsonObject a : store.history(account, KIND)) {
            if (lessonId.equals(Content.str(a, "lessonId")) && !"leave".equals(Content.str(a, "status"))
                    && !"lineUp".equals(Content.str(a, "status"))) n++;
        }
        return n;
    }

    private static boolean ableBook(Content content, Store store, Store.Account account, Store.Baby baby, JsonObject lesson, LocalDate day) {
        String lessonId = Content.str(lesson, "_id") + "@" + day;
        return start(lesson, day).isAfter(LocalDateTime.now())
                && !day.isAfter(LocalDate.now().plusDays(bookDays(content)))
                && ableAge(baby, lesson, day)
                && booking(store, account, baby.id, lessonId) == null
                && seatsTaken(store, account, lessonId) < Content.num(lesson, "capacity", 1);
    }

    /** Full, but otherwise open to the baby. */
    private static boolean ableLineUp(Content content, Store store, Store.Account account, Store.Baby baby, JsonObject lesson, LocalDate day) {
        String lessonId = Content.str(lesson, "_id") + "@" + day;
        return start(lesson, day).isAfter(LocalDateTime.now())
                && !day.isAfter(LocalDate.now().plusDays(bookDays(content)))
                && ableAge(baby, lesson, day)
                && booking(store, account, baby.id, lessonId) == null
                && seatsTaken(store, account, lessonId) >= Content.num(lesson, "capacity", 1);
    }

    private static JsonObject booking(Store store, Store.Account account, String babyId, String lessonId) {
        for (JsonObject a : store.history(account, KIND)) {
            if (babyId.equals(Content.str(a, "babyId")) && lessonId.equals(Content.str(a, "lessonId"))
                    && !"leave".equals(Content.str(a, "status"))) return a;
        }
        return null;
    }

    /** bean.crm.CrmLessonListItemInnerBean for a lesson on a day, as the baby sees it. */
    private static JsonObject lessonInfo(Content content, Store store, Store.Account account, JsonObject centre, Store.Baby baby, JsonObject l, LocalDate day) {
        String lessonId = Content.str(l, "_id") + "@" + day;
        JsonObject o = new JsonObject();
        o.addProperty("startTime", Content.str(l, "startTime"));
        o.addProperty("endTime", Content.str(l, "endTime"));
        o.addProperty("lessonId", lessonId);
        for (String k : new String[] {"courseCode", "courseName", "courseTheme", "themeDetail", "primaryIns", "classRoom"}) {
            o.addProperty(k, Content.str(l, k));
        }
        o.addProperty("ableAge", ableAge(baby, l, day));
        o.addProperty("ableBook", ableBook(content, store, account, baby, l, day));
        o.addProperty("ableLineUp", ableLineUp(content, store, account, baby, l, day));
        String status = "canOrder";
        JsonObject mine = booking(store, account, baby.id, lessonId);
        if (mine != null) status = "lineUp".equals(Content.str(mine, "status")) ? "queuing" : "ordered";
        else if (!ableAge(baby, l, day)) status = "notRightAge";
        else if (!start(l, day).isAfter(LocalDateTime.now())) status = "stopOrder";
        else if (day.isAfter(LocalDate.now().plusDays(bookDays(content)))) status = "notOpen";
        else if (seatsTaken(store, account, lessonId) >= Content.num(l, "capacity", 1)) status = "canQueue";
        o.addProperty("lessonStatus", status);
        o.addProperty("courseMinMonth", Content.num(l, "minMonth", 0));
        o.addProperty("courseMaxMonth", Content.num(l, "maxMonth", 0));
        o.addProperty("centerName", Content.str(centre, "name"));
        o.addProperty("babyName", baby.nickName);
        o.addProperty("babyNickname", baby.nickName);
        o.addProperty("lessonDate", day.toString());
        return o;
    }

    /** The baby's bookings on a day that are not on leave. */
    private static List<JsonObject> booked(Store store, Store.Account account, String babyId, LocalDate day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.history(account, KIND)) {
            if (babyId.equals(Content.str(a, "babyId")) && day.toString().equals(Content.str(a, "lessonDate"))) out.add(a);
        }
        return out;
    }

    /** Bookings grouped by time slot (bean.crm.CrmInnerBean), each as bean.crm.CrmReserveListItemBean. */
    private static JsonArray bySlot(Content content, JsonObject centre, Store.Account account, List<JsonObject> bookings) {
        Map<String, JsonObject> slots = new java.util.TreeMap<>();
        for (JsonObject a : bookings) {
            JsonObject l = find(content, Content.str(a, "lessonId").substring(0, Content.str(a, "lessonId").indexOf('@')));
            if (l == null) continue;
            String key = Content.str(l, "startTime") + "-" + Content.str(l, "endTime");
            JsonObject slot = slots.computeIfAbsent(key, k -> {
                JsonObject s = new JsonObject();
                s.addProperty("startTime", Content.str(l, "startTime"));
                s.addProperty("endTime", Content.str(l, "endTime"));
                s.add("books", new JsonArray());
                return s;
            });
            slot.getAsJsonArray("books").add(reserveItem(centre, account, a, l, slot.getAsJsonArray("books").size() == 0));
        }
        JsonArray list = new JsonArray();
        slots.values().forEach(list::add);
        return list;
    }

    private static JsonObject reserveItem(JsonObject centre, Store.Account account, JsonObject a, JsonObject l, boolean first) {
        Store.Baby baby = account.baby(Content.str(a, "babyId"));
        LocalDate day = LocalDate.parse(Content.str(a, "lessonDate"));
        JsonObject o = new JsonObject();
        o.addProperty("startTime", Content.str(l, "startTime"));
        o.addProperty("endTime", Content.str(l, "endTime"));
        o.addProperty("centerName", Content.str(centre, "name"));
        o.addProperty("centerId", Content.str(centre, "_id"));
        o.addProperty("babyName", baby == null ? "" : baby.nickName);
        o.addProperty("babyNickname", baby == null ? "" : baby.nickName);
        o.addProperty("gender", baby == null || baby.sex == null ? "" : baby.sex);
        o.addProperty("babyId", Content.str(a, "babyId"));
        o.addProperty("lessonDate", day.toString());
        o.addProperty("attendanceId", Content.str(a, "attendanceId"));
        for (String k : new String[] {"courseCode", "courseName", "courseTheme", "themeDetail", "primaryIns"}) {
            o.addProperty(k, Content.str(l, k));
        }
        o.addProperty("teacher", Content.str(l, "primaryIns"));
        o.addProperty("isCurrentDay", day.equals(LocalDate.now()));
        boolean open = "book".equals(Content.str(a, "status")) && start(l, day).isAfter(LocalDateTime.now());
        o.addProperty("isValidCourse", !"leave".equals(Content.str(a, "status")));
        o.addProperty("courseType", "course");
        o.addProperty("lessonStatus", Content.str(a, "status"));
        o.addProperty("detailURL", "");
        o.addProperty("showLeaveButton", open);
        o.addProperty("signId", Content.str(a, "signId") == null ? "" : Content.str(a, "signId"));
        o.addProperty("isFirst", first);
        return o;
    }

    private static JsonObject attendance(Store store, Store.Account account, String id) throws ApiError {
        for (JsonObject a : store.history(account, KIND)) {
            if (id.equals(Content.str(a, "attendanceId"))) return a;
        }
        throw ApiError.badRequest("预约不存在");
    }

    /** Leave only for a booked class that has not begun. */
    private static void leavable(Content content, JsonObject a) throws ApiError {
        if (!"book".equals(Content.str(a, "status"))) throw ApiError.badRequest("该课程不可请假");
        JsonObject l = find(content, Content.str(a, "lessonId").substring(0, Content.str(a, "lessonId").indexOf('@')));
        if (l == null || !start(l, LocalDate.parse(Content.str(a, "lessonDate"))).isAfter(LocalDateTime.now())) {
            throw ApiError.badRequest("课程已开始或已结束，无法请假");
        }
    }

    private static int leavesLeft(Content content, Store store, Store.Account account, String babyId) {
        int used = 0;
        for (JsonObject a : store.history(account, KIND)) {
            if (babyId.equals(Content.str(a, "babyId")) && "leave".equals(Content.str(a, "status"))) used++;
        }
        return Content.num(content.object("crm"), "leaveTimes", 0) - used;
    }
}
