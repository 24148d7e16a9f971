package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mate classes (api/v1/mate): the centres of content "mateCentres" where the account's babies are
 * members. A membership is Store history of kind "mate-member": {centreId, babyId}. Lessons are
 * content "mateLessons", booked by lessonId "<lesson>@<date>"; a booking is Store history of kind
 * "mate": {attendenceId, lessonId, babyId, centreId, lessonDate}.
 */
final class MateRoutes {

    static final String MEMBER = "mate-member";
    static final String KIND = "mate";

    private MateRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v1/mate/getCenterBabyList", req -> {
            Store.Account account = req.account();
            Map<String, JsonArray> byCentre = new LinkedHashMap<>();
            for (JsonObject m : store.history(account, MEMBER)) {
                Store.Baby baby = account.baby(Content.str(m, "babyId"));
                if (baby == null || content.byId("mateCentres", Content.str(m, "centreId")) == null) continue;
                JsonObject b = new JsonObject();
                b.addProperty("babyId", baby.id);
                b.addProperty("babyName", baby.nickName);
                b.addProperty("babyNickname", baby.nickName);
                byCentre.computeIfAbsent(Content.str(m, "centreId"), k -> new JsonArray()).add(b);
            }
            JsonArray list = new JsonArray();
            byCentre.forEach((id, babies) -> {
                JsonObject centre = content.byId("mateCentres", id);
                JsonObject o = new JsonObject();
                o.addProperty("centerId", id);
                o.addProperty("centerCode", Content.str(centre, "code"));
                o.addProperty("centerName", Content.str(centre, "name"));
                o.add("babies", babies);
                list.add(o);
            });
            return list;
        });
        router.get("api/v1/mate/centerConfig", req -> {
            JsonObject centre = content.byId("mateCentres", req.required("currentCenterId"));
            if (centre == null) throw ApiError.badRequest("中心不存在");
            JsonObject book = new JsonObject();
            book.addProperty("ableBook", 1);
            book.addProperty("bookMinDate", LocalDate.now().toString());
            book.addProperty("bookMaxDate", LocalDate.now().plusDays(centre.get("bookDays").getAsInt()).toString());
            JsonObject exchange = book.deepCopy();
            exchange.addProperty("ableBook", centre.get("exchange").getAsInt());
            JsonObject o = new JsonObject();
            o.add("reservation", book);
            o.add("exchange", exchange);
            return o;
        });

        // type "reservation": bookings from today on, soonest first; "history": past ones, latest first.
        router.get("api/v1/mate/getAttendenceList", req -> {
            Store.Account account = req.account();
            String centreId = req.required("currentCenterId");
            Store.Baby baby = member(store, account, centreId, req.required("babyId"));
            boolean history = "history".equals(req.required("type"));
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject a : store.history(account, KIND)) {
                if (!baby.id.equals(Content.str(a, "babyId")) || !centreId.equals(Content.str(a, "centreId"))) continue;
                if (LocalDate.parse(Content.str(a, "lessonDate")).isBefore(LocalDate.now()) != history) continue;
                rows.add(row(content, centreId, baby, a, history));
            }
            rows.sort(java.util.Comparator.comparing((JsonObject r) -> Content.str(r, "lessonDate") + Content.str(r, "startTime")));
            if (history) java.util.Collections.reverse(rows);
            int size = Math.max(1, req.intParam("pageSize", 10));
            int from = Math.max(0, req.intParam("pageNo", 1) - 1) * size;
            Map<String, JsonArray> byDay = new LinkedHashMap<>();
            for (JsonObject r : rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))) {
                byDay.computeIfAbsent(Content.str(r, "lessonDate"), k -> new JsonArray()).add(r);
            }
            JsonArray list = new JsonArray();
            byDay.forEach((day, items) -> {
                JsonObject o = new JsonObject();
                o.addProperty("lessonDate", day);
                o.add("list", items);
                list.add(o);
            });
            return list;
        });

        // The booking calendar: the days from today to the centre's bookDays with the lessons the baby may still book.
        router.get("api/v2/mate/findAttendanceAbleBookList", req -> {
            Store.Account account = req.account();
            String centreId = req.required("currentCenterId");
            Store.Baby baby = member(store, account, centreId, req.required("babyId"));
            JsonArray list = calendar(store, content, account, centreId, baby, null);
            JsonArray bookedList = new JsonArray();
            for (com.google.gson.JsonElement d : list) if (d.getAsJsonObject().get("bookedNum").getAsInt() > 0) bookedList.add(d);
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.add("bookedList", bookedList);
            return o;
        });

        router.get("api/v1/mate/findLessonListByDate", req -> {
            Store.Account account = req.account();
            String centreId = req.required("currentCenterId");
            return lessonList(store, content, account, centreId, member(store, account, centreId, req.required("babyId")),
                    LocalDate.parse(req.required("lessonDate")), null);
        });

        // Another lesson for a coming booking: the calendar and the day's lessons, the booked one left out.
        router.get("api/v1/mate/findAttendanceExchangeNumList", req -> {
            Store.Account account = req.account();
            String centreId = req.required("currentCenterId");
            Store.Baby baby = member(store, account, centreId, req.required("babyId"));
            JsonObject a = attendance(store, account, req.required("attendenceId"));
            JsonArray list = calendar(store, content, account, centreId, baby, Content.str(a, "lessonId"));
            int able = 0;
            for (com.google.gson.JsonElement d : list) able += d.getAsJsonObject().get("ableBookNum").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("noAvailableCourse", able == 0);
            o.add("list", list);
            return o;
        });

        router.get("api/v1/mate/findAttendanceExchangeBookListByDate", req -> {
            Store.Account account = req.account();
            String centreId = req.required("currentCenterId");
            Store.Baby baby = member(store, account, centreId, req.required("babyId"));
            JsonObject a = attendance(store, account, req.required("attendenceId"));
            return lessonList(store, content, account, centreId, baby, LocalDate.parse(req.required("lessonDate")), Content.str(a, "lessonId"));
        });

        router.get("api/v1/mate/findAttendanceListByDate", req -> {
            Store.Account account = req.account();
            String centreId = req.required("currentCenterId");
            Store.Baby baby = member(store, account, centreId, req.required("babyId"));
            String date = req.required("date");
            JsonArray list = new JsonArray();
            for (JsonObject a : store.history(account, KIND)) {
                if (baby.id.equals(Content.str(a, "babyId")) && centreId.equals(Content.str(a, "centreId")) && date.equals(Content.str(a, "lessonDate"))) {
                    list.add(row(content, centreId, baby, a, LocalDate.parse(date).isBefore(LocalDate.now())));
                }
            }
            return list;
        });

        router.get("api/v1/mate/findBookedLessonList", req -> {
            Store.Account account = req.account();
            String centreId = req.required("currentCenterId");
            String from = req.param("startDate"), to = req.param("endDate");
            Map<String, Integer> counts = new java.util.TreeMap<>();
            for (JsonObject a : store.history(account, KIND)) {
                String day = Content.str(a, "lessonDate");
                if (!centreId.equals(Content.str(a, "centreId")) || "leave".equals(Content.str(a, "status"))) continue;
                if ((from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)) counts.merge(day, 1, Integer::sum);
            }
            return CrmRoutes.bookedDays(counts);
        });

        // Lessons used: the baby's signed-in classes at the centre.
        router.get("api/v1/mate/getActivityCostNum", req -> {
            Store.Account account = req.account();
            String centreId = req.required("currentCenterId");
            Store.Baby baby = member(store, account, centreId, req.required("babyId"));
            int used = 0;
            for (JsonObject a : store.history(account, KIND)) {
                if (baby.id.equals(Content.str(a, "babyId")) && centreId.equals(Content.str(a, "centreId")) && "signIn".equals(Content.str(a, "status"))) used++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("num", used);
            return o;
        });

        router.get("api/v1/mate/getCourseInstruction", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("content", Content.str(content.object("mateCourse"), "instruction"));
            return o;
        });

        router.get("api/v1/mate/getExchangeCourseInfo", req -> {
            attendance(store, req.account(), req.required("attendenceId"));
            return router.match("GET", "api/v1/mate/getBookCourseInfo").handler.handle(req);
        });

        // Moves a coming booking to another lesson of the centre; an exchanged booking stays put.
        router.post("api/v1/mate/exchangeCourse", req -> {
            Store.Account account = req.account();
            String centreId = req.required("currentCenterId");
            Store.Baby baby = member(store, account, centreId, req.required("babyId"));
            JsonObject a = attendance(store, account, req.required("attendenceId"));
            if (a.has("exchanged")) throw ApiError.badRequest("该课程已更换过");
            String lessonId = req.required("lessonId");
            JsonObject lesson = lesson(content, centreId, lessonId);
            if (booked(store, account, lessonId) >= lesson.get("seats").getAsInt()) throw ApiError.badRequest("该课程已约满");
            a.addProperty("lessonId", lessonId);
            a.addProperty("lessonDate", lessonId.substring(lessonId.indexOf('@') + 1));
            a.addProperty("babyId", baby.id);
            a.addProperty("exchanged", true);
            JsonObject o = new JsonObject();
            o.addProperty("attendenceId", Content.str(a, "attendenceId"));
            return o;
        });

        // Leave for a coming booking (from the day before it on): the centre's leaveTimes, less the leaves taken.
        router.post("api/v1/crmClass/takeOffCheck", req -> {
            Store.Account account = req.account();
            JsonObject a = leavable(store, account, req.required("attendanceId"));
            JsonObject o = new JsonObject();
            o.addProperty("remainingLeaveTimes", leavesLeft(store, content, account, a));
            return o;
        });

        router.post("api/v2/crmClass/takeOff", req -> {
            Store.Account account = req.account();
            JsonObject a = leavable(store, account, req.required("attendanceId"));
            if (leavesLeft(store, content, account, a) <= 0) throw ApiError.badRequest("剩余请假次数已用完");
            a.addProperty("status", "leave");
            a.addProperty("leaveType", req.required("applyReason"));
            a.addProperty("leaveReason", req.required("remark"));
            return null;
        });

        // Sign-in on the class day to a booking not on leave nor signed yet.
        router.post("api/v4/crmClass/signInCheck", req -> {
            signable(store, req.account(), req.required("attendanceId"));
            return null;
        });

        // The pay and sign state of a booking with an extra charge: the stand-in sells nothing, so unpaid.
        router.get("api/v1/crmClass/checkSign", req -> {
            JsonObject a = signable(store, req.account(), req.required("attendanceId"));
            JsonObject pay = new JsonObject();
            pay.addProperty("state", Content.num(a, "commission", 0) > 0 ? "unpaid" : "paid");
            JsonObject sign = new JsonObject();
            sign.addProperty("state", "unsigned");
            sign.addProperty("errorMsg", "请在签到页完成签到");
            JsonObject o = new JsonObject();
            o.add("pay", pay);
            o.add("sign", sign);
            return o;
        });

        // A class fee's pay order (its id from the pay page): the stand-in sells nothing, so it stays unpaid.
        router.get("api/v1/account/orderPayStateById", req -> {
            req.account();
            req.required("oid");
            JsonObject o = new JsonObject();
            o.addProperty("payState", false);
            return o;
        });

        router.post("api/v4/crmClass/signIn", req -> {
            JsonObject a = signable(store, req.account(), req.required("attendanceId"));
            if (Content.num(a, "commission", 0) > 0) throw ApiError.badRequest("请先支付课时费");
            if (Content.num(content.byId("mateCentres", Content.str(a, "centreId")), "usePassword", 0) == 1
                    && !MeRoutes.pinMatches(req.account(), req.param("passString"))) {
                throw new ApiError(CrmRoutes.WRONG_PIN, "密码错误，请重新输入");
            }
            a.addProperty("status", "signIn");
            a.addProperty("signId", java.util.UUID.randomUUID().toString());
            return "签到成功";
        });

        router.get("api/v1/mate/getAttendenceDetail", req -> {
            JsonObject a = booking(store, req.account(), req.required("attendenceId"));
            JsonObject o = new JsonObject();
            o.addProperty("lessonId", Content.str(a, "lessonId"));
            return o;
        });

        // One evaluation of a class the baby has had: three scores of 1 to 5, tags, words, photos.
        router.post("api/v1/rrp/saveEvaluate", req -> {
            JsonObject a = booking(store, req.account(), req.required("attendanceId"));
            if (!LocalDate.parse(Content.str(a, "lessonDate")).isBefore(LocalDate.now()) || "leave".equals(Content.str(a, "status"))) {
                throw ApiError.badRequest("课程结束后才能评价");
            }
            if (a.has("evaluation")) throw ApiError.badRequest("该课程已评价");
            JsonObject e = req.jsonObject().deepCopy();
            for (String k : new String[]{"teachScore", "serviceScore", "envScore"}) {
                int score = Content.num(e, k, 0);
                if (score < 1 || score > 5) throw ApiError.badRequest("请完成评分");
            }
            a.add("evaluation", e);
            return "评价成功";
        });

        router.get("api/v1/rrp/getEvaluate/{attendanceId}", req -> {
            JsonObject e = booking(store, req.account(), req.required("attendanceId")).getAsJsonObject("evaluation");
            if (e == null) throw ApiError.badRequest("该课程未评价");
            return e;
        });

        // A lesson's details, as the timetable's row opens them.
        router.get("api/v1/mate/getLessonInfo", req -> {
            req.account();
            JsonObject lesson = lesson(content, req.required("currentCenterId"), req.required("lessonId"));
            JsonObject o = new JsonObject();
            for (String k : new String[]{"classRoom", "courseCode", "courseTheme", "primaryIns", "courseName", "themeDetail", "courseTypeCode"}) {
                o.addProperty(k, Content.str(lesson, k));
            }
            o.addProperty("assistantIns", "");
            o.addProperty("courseMinMonth", Content.num(lesson, "minMonth", 0));
            o.addProperty("courseMaxMonth", Content.num(lesson, "maxMonth", 0));
            return o;
        });

        router.get("api/v1/mate/getBookCourseInfo", req -> {
            Store.Account account = req.account();
            String centreId = req.required("currentCenterId");
            Store.Baby baby = member(store, account, centreId, req.required("babyId"));
            String lessonId = req.required("lessonId");
            JsonObject lesson = lesson(content, centreId, lessonId);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"courseName", "courseCode", "courseTheme", "startTime", "endTime", "classRoom", "primaryIns"}) {
                o.addProperty(k, Content.str(lesson, k));
            }
            o.addProperty("lessonId", lessonId);
            o.addProperty("lessonDate", lessonId.substring(lessonId.indexOf('@') + 1));
            o.addProperty("centerName", Content.str(content.byId("mateCentres", centreId), "name"));
            o.addProperty("babyId", baby.id);
            o.addProperty("babyName", baby.nickName);
            o.addProperty("remainingNum", String.valueOf(lesson.get("seats").getAsInt() - booked(store, account, lessonId)));
            return o;
        });

        router.post("api/v1/mate/bookCourse", req -> {
            Store.Account account = req.account();
            String centreId = req.required("currentCenterId");
            Store.Baby baby = member(store, account, centreId, req.required("babyId"));
            String lessonId = req.required("lessonId");
            JsonObject lesson = lesson(content, centreId, lessonId);
            for (JsonObject a : store.history(account, KIND)) {
                if (lessonId.equals(Content.str(a, "lessonId")) && baby.id.equals(Content.str(a, "babyId"))) {
                    throw ApiError.badRequest("该课程已预约");
                }
            }
            if (booked(store, account, lessonId) >= lesson.get("seats").getAsInt()) throw ApiError.badRequest("该课程已约满");
            String id = java.util.UUID.randomUUID().toString();
            JsonObject a = new JsonObject();
            a.addProperty("attendenceId", id);
            a.addProperty("lessonId", lessonId);
            a.addProperty("babyId", baby.id);
            a.addProperty("centreId", centreId);
            a.addProperty("lessonDate", lessonId.substring(lessonId.indexOf('@') + 1));
            store.addHistory(account, KIND, id, a);
            JsonObject o = new JsonObject();
            o.addProperty("attendenceId", id);
            return o;
        });
    }

    /**
     * Enrols the account's babies that content "centreMembers" names (by the account's mobile, a
     * centre of "centres" or "mateCentres" and the baby's age in months), as a centre enrols its
     * members: offline classes in Account.crmCentres, mate classes as MEMBER records.
     */
    static void enrol(Store store, Content content, Store.Account account) {
        for (com.google.gson.JsonElement e : content.array("centreMembers")) {
            JsonObject m = e.getAsJsonObject();
            if (account.mobile == null || !account.mobile.equals(Content.str(m, "mobile"))) continue;
            String centreId = Content.str(m, "centre");
            for (Store.Baby baby : account.babies) {
                if (BabyRoutes.monthAge(baby) != Content.num(m, "babyMonths", -1)) continue;
                if (content.byId("centres", centreId) != null) {
                    account.crmCentres.computeIfAbsent(centreId, k -> new java.util.HashSet<>()).add(baby.id);
                } else if (content.byId("mateCentres", centreId) != null && store.history(account, MEMBER).stream()
                        .noneMatch(r -> centreId.equals(Content.str(r, "centreId")) && baby.id.equals(Content.str(r, "babyId")))) {
                    JsonObject r = new JsonObject();
                    r.addProperty("centreId", centreId);
                    r.addProperty("babyId", baby.id);
                    store.history(account, MEMBER).add(r);
                }
            }
        }
    }

    /** Whether the baby's month age is within the lesson's. */
    private static boolean ableAge(Store.Baby baby, JsonObject lesson) {
        int months = BabyRoutes.monthAge(baby);
        return Content.num(lesson, "minMonth", 0) <= months && months <= Content.num(lesson, "maxMonth", Integer.MAX_VALUE);
    }

    /** Whether lessonId ("<lesson>@<date>") has begun. */
    private static boolean started(JsonObject lesson, String lessonId) {
        LocalDate day = LocalDate.parse(lessonId.substring(lessonId.indexOf('@') + 1));
        return !day.atTime(java.time.LocalTime.parse(Content.str(lesson, "startTime"))).isAfter(java.time.LocalDateTime.now());
    }

    /** Whether the baby may book lessonId ("<lesson>@<date>"): of age, not begun, not booked yet, a seat left, not the lesson left out. */
    private static boolean ableBook(Store store, Store.Account account, Store.Baby baby, JsonObject lesson, String lessonId, String except) {
        if (lessonId.equals(except) || !ableAge(baby, lesson) || started(lesson, lessonId)
                || booked(store, account, lessonId) >= lesson.get("seats").getAsInt()) return false;
        for (JsonObject a : store.history(account, KIND)) {
            if (lessonId.equals(Content.str(a, "lessonId")) && baby.id.equals(Content.str(a, "babyId"))) return false;
        }
        return true;
    }

    /** bean.MateCalenderBean of each day from today to the centre's bookDays: lessons the baby may book, the baby's bookings. */
    private static JsonArray calendar(Store store, Content content, Store.Account account, String centreId, Store.Baby baby, String except) {
        JsonArray list = new JsonArray();
        for (int d = 0; d <= Content.num(content.byId("mateCentres", centreId), "bookDays", 0); d++) {
            String day = LocalDate.now().plusDays(d).toString();
            int able = 0, booked = 0;
            for (com.google.gson.JsonElement e : content.array("mateLessons")) {
                JsonObject lesson = e.getAsJsonObject();
                if (centreId.equals(Content.str(lesson, "centreId")) && ableBook(store, account, baby, lesson, Content.str(lesson, "_id") + "@" + day, except)) able++;
            }
            for (JsonObject a : store.history(account, KIND)) {
                if (baby.id.equals(Content.str(a, "babyId")) && day.equals(Content.str(a, "lessonDate")) && !"leave".equals(Content.str(a, "status"))) booked++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("lessonDate", day);
            o.addProperty("ableBookNum", able);
            o.addProperty("holiday", false);
            o.addProperty("bookedNum", booked);
            list.add(o);
        }
        return list;
    }

    /** bean.MateLessonListBean: the centre's lessons on the day, by time slot, each with whether the baby may book it. */
    private static JsonObject lessonList(Store store, Content content, Store.Account account, String centreId, Store.Baby baby, LocalDate day, String except) {
        Map<String, JsonObject> slots = new LinkedHashMap<>();
        int able = 0;
        for (com.google.gson.JsonElement e : content.array("mateLessons")) {
            JsonObject lesson = e.getAsJsonObject();
            if (!centreId.equals(Content.str(lesson, "centreId")) || day.isBefore(LocalDate.now())) continue;
            String lessonId = Content.str(lesson, "_id") + "@" + day;
            if (lessonId.equals(except)) continue;
            boolean ableBook = ableBook(store, account, baby, lesson, lessonId, except);
            if (ableBook) able++;
            JsonObject l = new JsonObject();
            for (String k : new String[]{"startTime", "endTime", "courseCode", "courseTypeCode", "primaryIns", "courseTheme", "courseName", "themeDetail"}) {
                l.addProperty(k, Content.str(lesson, k));
            }
            l.addProperty("lessonId", lessonId);
            l.addProperty("classScheduleId", Content.str(lesson, "_id"));
            l.addProperty("lessonStatus", status(store, content, account, baby, lesson, lessonId, ableBook));
            l.addProperty("ableAge", ableAge(baby, lesson) ? 1 : 0);
            l.addProperty("ableBook", ableBook ? 1 : 0);
            l.addProperty("assistantIns", "");
            l.addProperty("classroomId", Content.str(lesson, "classRoom"));
            l.addProperty("businessSource", "");
            String key = Content.str(lesson, "startTime") + "-" + Content.str(lesson, "endTime");
            slots.computeIfAbsent(key, k -> {
                JsonObject s = new JsonObject();
                s.addProperty("startTime", Content.str(lesson, "startTime"));
                s.addProperty("endTime", Content.str(lesson, "endTime"));
                s.add("list", new JsonArray());
                return s;
            }).getAsJsonArray("list").add(l);
        }
        JsonArray lessonList = new JsonArray();
        slots.values().forEach(lessonList::add);
        JsonObject o = new JsonObject();
        o.addProperty("babyId", baby.id);
        o.addProperty("babyName", baby.nickName);
        o.addProperty("babyNickname", baby.nickName);
        o.addProperty("gender", baby.sex == null ? "" : baby.sex);
        o.addProperty("lessonDate", day.toString());
        o.addProperty("ableBookNum", able);
        o.add("lessonList", lessonList);
        return o;
    }

    /**
     * A lesson's status for the baby (constants.MateCourseStatus): booked, not of age, started
     * (booking stopped), past the centre's bookDays (not open), full, or bookable.
     */
    private static String status(Store store, Content content, Store.Account account, Store.Baby baby, JsonObject lesson, String lessonId, boolean ableBook) {
        for (JsonObject a : store.history(account, KIND)) {
            if (lessonId.equals(Content.str(a, "lessonId")) && baby.id.equals(Content.str(a, "babyId"))) return "1503004";
        }
        if (!ableAge(baby, lesson)) return "1503002";
        if (started(lesson, lessonId)) return "1503003";
        int bookDays = Content.num(content.byId("mateCentres", Content.str(lesson, "centreId")), "bookDays", 0);
        if (LocalDate.parse(lessonId.substring(lessonId.indexOf('@') + 1)).isAfter(LocalDate.now().plusDays(bookDays))) return "1503008";
        return ableBook ? "1503001" : "1503006";
    }

    /** A booking as bean.MateReserveListItemBean; history: the lesson day has passed. */
    private static JsonObject row(Content content, String centreId, Store.Baby baby, JsonObject a, boolean history) {
        String lessonId = Content.str(a, "lessonId");
        JsonObject lesson = content.byId("mateLessons", lessonId.substring(0, lessonId.indexOf('@')));
        JsonObject r = new JsonObject();
        for (String k : new String[]{"courseName", "courseCode", "courseTheme", "themeDetail", "courseType", "courseTypeCode", "startTime", "endTime", "primaryIns"}) {
            r.addProperty(k, Content.str(lesson, k));
        }
        r.addProperty("centerName", Content.str(content.byId("mateCentres", centreId), "name"));
        boolean leave = "leave".equals(Content.str(a, "status"));
        boolean signed = "signIn".equals(Content.str(a, "status"));
        r.addProperty("lessonStatus", history ? "2" : leave ? "1504002" : signed ? "1504007" : "1504001");
        r.addProperty("isValidCourse", !leave);
        r.addProperty("isCurrentDay", LocalDate.now().toString().equals(Content.str(a, "lessonDate")));
        r.addProperty("canSignin", true);
        r.addProperty("usePassword", Content.num(content.byId("mateCentres", centreId), "usePassword", 0) == 1);
        r.addProperty("signId", Content.str(a, "signId"));
        r.addProperty("evaluateEnable", history && !leave);
        r.addProperty("evaluatHaved", a.has("evaluation"));
        r.addProperty("showLeaveButton", !history && !leave && LocalDate.parse(Content.str(a, "lessonDate")).isAfter(LocalDate.now()));
        r.addProperty("attendenceId", Content.str(a, "attendenceId"));
        r.addProperty("lessonDate", Content.str(a, "lessonDate"));
        r.addProperty("babyId", baby.id);
        r.addProperty("babyName", baby.nickName);
        r.addProperty("babyNickname", baby.nickName);
        r.addProperty("gender", baby.sex == null ? "" : baby.sex);
        // Classes are deducted from the membership; a booking's extra charge (commission) is never paid here.
        int commission = Content.num(a, "commission", 0);
        r.addProperty("paid", commission > 0 ? "0" : "1");
        r.addProperty("commission", String.valueOf(commission));
        r.addProperty("centerId", centreId);
        return r;
    }

    /** The account's baby that is a member at the centre, or a 400. */
    private static Store.Baby member(Store store, Store.Account account, String centreId, String babyId) throws ApiError {
        for (JsonObject m : store.history(account, MEMBER)) {
            if (centreId.equals(Content.str(m, "centreId")) && babyId.equals(Content.str(m, "babyId"))) {
                Store.Baby baby = account.baby(babyId);
                if (baby != null) return baby;
            }
        }
        throw ApiError.badRequest("宝宝不是该中心会员");
    }

    /** The centre's lesson named by "<lesson>@<yyyy-MM-dd>" on a day not yet past, or a 400. */
    private static JsonObject lesson(Content content, String centreId, String lessonId) throws ApiError {
        int at = lessonId.indexOf('@');
        JsonObject lesson = at < 0 ? null : content.byId("mateLessons", lessonId.substring(0, at));
        if (lesson == null || !centreId.equals(Content.str(lesson, "centreId"))
                || LocalDate.parse(lessonId.substring(at + 1)).isBefore(LocalDate.now())) {
            throw ApiError.badRequest("课程不存在");
        }
        return lesson;
    }

    /** The account's booking whose lesson has not yet passed, or a 400. */
    private static JsonObject attendance(Store store, Store.Account account, String id) throws ApiError {
        for (JsonObject a : store.history(account, KIND)) {
            if (id.equals(Content.str(a, "attendenceId")) && !LocalDate.parse(Content.str(a, "lessonDate")).isBefore(LocalDate.now())) return a;
        }
        throw ApiError.badRequest("预约不存在");
    }

    /** The account's booking, past or coming, or a 400. */
    private static JsonObject booking(Store store, Store.Account account, String id) throws ApiError {
        for (JsonObject a : store.history(account, KIND)) if (id.equals(Content.str(a, "attendenceId"))) return a;
        throw ApiError.badRequest("预约不存在");
    }

    private static JsonObject signable(Store store, Store.Account account, String id) throws ApiError {
        JsonObject a = booking(store, account, id);
        if (!LocalDate.now().toString().equals(Content.str(a, "lessonDate"))) throw ApiError.badRequest("请在课程当天签到");
        if ("leave".equals(Content.str(a, "status"))) throw ApiError.badRequest("该课程已请假");
        if ("signIn".equals(Content.str(a, "status"))) throw ApiError.badRequest("该课程已签到");
        return a;
    }

    private static JsonObject leavable(Store store, Store.Account account, String id) throws ApiError {
        JsonObject a = attendance(store, account, id);
        if ("leave".equals(Content.str(a, "status"))) throw ApiError.badRequest("该课程已请假");
        if (!LocalDate.parse(Content.str(a, "lessonDate")).isAfter(LocalDate.now())) throw ApiError.badRequest("请至少提前一天请假");
        return a;
    }

    private static int leavesLeft(Store store, Content content, Store.Account account, JsonObject booking) {
        int used = 0;
        for (JsonObject a : store.history(account, KIND)) {
            if (Content.str(booking, "babyId").equals(Content.str(a, "babyId")) && "leave".equals(Content.str(a, "status"))) used++;
        }
        return Content.num(content.byId("mateCentres", Content.str(booking, "centreId")), "leaveTimes", 0) - used;
    }

    private static int booked(Store store, Store.Account account, String lessonId) {
        int n = 0;
        for (JsonObject a : store.history(account, KIND)) if (lessonId.equals(Content.str(a, "lessonId")) && !"leave".equals(Content.str(a, "status"))) n++;
        return n;
    }
}
