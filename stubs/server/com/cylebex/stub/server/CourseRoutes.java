package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The courses tab's course screens (magformer, sticko, parent college, offline magformer...),
 * answered from the content's course entries. Nothing is bought here, so every paid course reads
 * as not bought and only its free lessons open.
 */
final class CourseRoutes {

    /** The error code of a course the account has not bought. */
    static final int NOT_OWNED = 403;
    /** The error code of a text the check refuses. */
    static final int TEXT_REFUSED = 5001;

    private CourseRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v1/mgf/familyCourses", req -> {
            req.account();
            JsonObject course = content.object("mgfCourse");
            JsonObject o = new JsonObject();
            o.addProperty("_id", Content.str(course, "_id"));
            o.addProperty("name", Content.str(course, "name"));
            o.add("introduction", playable(video(req, content, Content.str(course, "introduction"))));
            JsonArray groups = new JsonArray();
            for (JsonElement g : course.getAsJsonArray("familyLessons")) {
                JsonObject group = g.getAsJsonObject();
                for (JsonElement l : group.getAsJsonArray("lessons")) {
                    JsonObject lesson = l.getAsJsonObject();
                    lesson.addProperty("rate", Content.str(group, "rate"));
                    JsonArray videos = new JsonArray();
                    for (JsonElement id : lesson.getAsJsonArray("videos")) {
                        JsonObject v = video(req, content, id.getAsString());
                        if (v == null) continue;
                        v.addProperty("video", Content.str(v, "url"));
                        v.addProperty("image", Content.str(v, "cover"));
                        videos.add(v);
                    }
                    lesson.add("videos", videos);
                }
                groups.add(req.media(group));
            }
            o.add("familyLessons", groups);
            return o;
        });

        // Sticko sets: one is active once the account has activated it (never, without a code).
        router.get("api/v1/so/getSkuList", req -> {
            java.util.Set<String> active = store.marks(req.account(), "so:active");
            JsonArray list = new JsonArray();
            for (JsonElement e : content.array("stickoSets")) {
                JsonObject set = e.getAsJsonObject().deepCopy();
                set.addProperty("isActive", active.contains(Content.str(set, "_id")));
                list.add(req.media(set));
            }
            JsonObject o = new JsonObject();
            o.addProperty("isActive", !active.isEmpty());
            o.add("list", list);
            return o;
        });

        router.get("api/v2/pfc/banners", req -> {
            req.account();
            JsonArray list = new JsonArray();
            for (JsonElement e : content.array("pfcProducts")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("pid", Content.str(p, "_id"));
                o.addProperty("namespace", "pfc");
                o.addProperty("name", Content.str(p, "name"));
                o.addProperty("img", req.media(Content.str(p, "img")));
                o.addProperty("bought", false);
                list.add(o);
            }
            return list;
        });

        router.get("api/v1/pfc/products/{productId}", req -> {
            req.account();
            JsonObject p = content.byId("pfcProducts", req.pathParam("productId"));
            if (p == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            JsonObject o = req.media(p.deepCopy());
            int count = 0;
            for (JsonElement t : o.getAsJsonArray("themes")) {
                for (JsonElement l : t.getAsJsonObject().getAsJsonArray("lessons")) {
                    JsonObject lesson = l.getAsJsonObject();
                    lesson.addProperty("lessonsNum", ++count);
                    lesson.addProperty("themeName", Content.str(t.getAsJsonObject(), "name"));
                }
            }
            o.addProperty("bought", store.marks(req.account(), "pfc:owned").contains(Content.str(p, "_id")));
            o.addProperty("lessonsCount", count);
            o.addProperty("nowLessonsCount", count);
            return o;
        });

        // Offline magformer course: its lesson videos.
        router.get("api/v1/offlineCourse/info", req -> {
            req.account();
            JsonObject course = content.byId("offlineCourses", req.required("offlineCourseId"));
            if (course == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            JsonArray list = new JsonArray();
            for (JsonElement id : course.getAsJsonArray("videos")) {
                JsonObject v = content.byId("videos", id.getAsString());
                if (v == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("_id", Content.str(v, "_id"));
                o.addProperty("name", Content.str(v, "name"));
                o.addProperty("cover", req.media(Content.str(v, "cover")));
                o.addProperty("url", req.media(Content.str(v, "url")));
                o.addProperty("duration", String.valueOf(Content.num(v, "duration", 0)));
                o.addProperty("type", "video");
                list.add(o);
            }
            return list;
        });

        // Picture books of one level: each book a video, locked when it needs a membership.
        router.get("api/v1/pb/detail", req -> {
            req.account();
            JsonObject pb = content.byId("pictureBooks", req.required("productId"));
            if (pb == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            JsonObject o = req.media(pb.deepCopy());
            JsonArray contents = new JsonArray();
            for (JsonElement id : pb.getAsJsonArray("books")) {
                JsonObject v = video(req, content, id.getAsString());
                if (v == null) continue;
                v.addProperty("isLock", Content.num(content.byId("videos", id.getAsString()), "vipLevel", 0) > 0);
                JsonObject c = new JsonObject();
                c.addProperty("_id", id.getAsString());
                c.addProperty("listCover", Content.str(v, "cover"));
                c.add("video", v);
                contents.add(c);
            }
            o.remove("books");
            o.add("contents", contents);
            return o;
        });

        // A parent's question to the month-age course teachers, kept for the account.
        router.post("api/v1/pc/info/parentsClass/parentsQa", req -> {
            String text = req.required("content").trim();
            if (text.isEmpty() || text.length() > 200) throw ApiError.badRequest("内容须为 1-200 字");
            JsonObject q = new JsonObject();
            q.addProperty("content", text);
            store.addHistory(req.account(), "pcQuestion", String.valueOf(System.nanoTime()), q);
            return "success";
        });

        // Module introduction videos for the baby's month age.
        router.get("api/v1/pc/introduction", req -> {
            req.account();
            int age = req.intParam("age", 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : content.array("pcIntroductions")) {
                JsonObject m = e.getAsJsonObject();
                if (!req.required("type").equals(Content.str(m, "type")) || age < Content.num(m, "minMonth", 0)
                        || age > Content.num(m, "maxMonth", 72)) continue;
                for (JsonElement id : m.getAsJsonArray("videos")) {
                    JsonObject v = video(req, content, id.getAsString());
                    if (v != null) list.add(v);
                }
            }
            return list;
        });

        // A month-age special course: its categories of cards, each content locked when paid.
        router.get("api/v1/pc/courseInfo", req -> {
            Store.Account account = req.account();
            JsonObject course = content.byId("pcSpecialCourses", req.required("id"));
            if (course == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            JsonObject o = req.media(course.deepCopy());
            for (JsonElement c : o.getAsJsonArray("category")) {
                for (JsonElement card : c.getAsJsonObject().getAsJsonArray("cards")) {
                    JsonArray items = new JsonArray();
                    for (JsonElement id : card.getAsJsonObject().getAsJsonArray("contents")) items.add(media(req, content, id.getAsString()));
                    PlayHistoryRoutes.markPlayed(items, store, account);
                    card.getAsJsonObject().add("contents", items);
                }
            }
            return o;
        });

        // The core course's pop-up: none for an account with no trial or recall offer (nothing is granted here).
        router.get("api/v1/pc/getPcModal", req -> {
            req.account();
            JsonObject o = new JsonObject();
            o.addProperty("type", "");
            o.addProperty("title", "");
            o.addProperty("content", "");
            return o;
        });

        // The free training camp: one more day opens each day since the account began.
        router.get("api/v1/pc/trainingCamp", req -> {
            Store.Account account = req.account();
            JsonObject camp = req.media(content.object("trainingCamp"));
            long day = 24L * 3600 * 1000;
            JsonArray days = camp.getAsJsonArray("days");
            int open = (int) Math.min(days.size(), (System.currentTimeMillis() - account.createdAt) / day + 1);
            JsonArray contents = new JsonArray();
            JsonArray dates = new JsonArray();
            for (int i = 0; i < days.size(); i++) {
                JsonObject m = media(req, content, days.get(i).getAsString());
                contents.add(m != null && "video".equals(Content.str(m, "type")) ? playable(m) : m);
                JsonObject d = new JsonObject();
                d.addProperty("dateTime", String.valueOf(account.createdAt + i * day));
                d.addProperty("isShowTime", i >= open);
                dates.add(d);
            }
            camp.remove("days");
            camp.add("contents", contents);
            camp.add("unlockDates", dates);
            camp.addProperty("unlockDayNum", open);
            camp.addProperty("showIndex", open);
            camp.addProperty("endDate", account.createdAt + days.size() * day);
            camp.addProperty("isShow", System.currentTimeMillis() < account.createdAt + days.size() * day);
            JsonObject o = new JsonObject();
            o.addProperty("courseType", "free");
            o.add("trainingCamp", camp);
            return o;
        });

        // Classical music course: a theme a day from the account's start; locked until activated.
        router.get("api/v1/cm/getThemeList", req -> {
            Store.Account account = req.account();
            boolean unlocked = !store.marks(account, "cm:active").isEmpty();
            JsonObject cm = content.object("classical");
            JsonArray themes = req.media(cm.getAsJsonArray("themes"));
            int today = (int) Math.min(themes.size() - 1, (System.currentTimeMillis() - account.createdAt) / (24L * 3600 * 1000));
            for (int i = 0; i < themes.size(); i++) {
                JsonObject t = themes.get(i).getAsJsonObject();
                t.addProperty("index", i);
                t.addProperty("unlockDate", unlocked && i > today ? java.time.LocalDate.now().plusDays(i - today) + " 解锁" : "");
                t.add("video", video(req, content, Content.str(t, "video")));
            }
            JsonObject o = new JsonObject();
            o.addProperty("unlocked", unlocked);
            o.addProperty("orderUrl", Content.str(cm, "orderUrl"));
            o.addProperty("todayThemeIndex", today);
            o.add("list", themes);
            return o;
        });

        // The course certificate, made out to the account's first baby from the day it began.
        router.get("api/v1/cm/getCertificateData", req -> {
            Store.Account account = req.account();
            JsonObject o = req.media(content.object("classical").getAsJsonObject("certificate"));
            String baby = account.babies.isEmpty() ? "宝宝" : account.babies.get(0).nickName;
            o.addProperty("shareTitle", baby + Content.str(o, "shareTitle"));
            o.addProperty("date", java.time.Instant.ofEpochMilli(account.createdAt).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString());
            return o;
        });

        // The music course's term, lessons, share page and new-cartoon count: only for an account
        // that owns the course, and nothing is bought here, so the course stays closed.
        for (String path : new String[]{"api/v1/lesson/getTermList", "api/v1/lesson/getLesson/{lessonId}", "api/v2/lesson/punchTheClock", "api/v1/lesson/share", "api/v1/lesson/newCartoonRedDot"}) {
            Handler closed = req -> {
                if (!store.marks(req.account(), "course:owned").contains("me")) throw new ApiError(NOT_OWNED, "您还没有开通音乐启蒙课");
                throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            };
            if (path.contains("punch")) router.post(path, closed); else router.get(path, closed);
        }

        // Text check of a punch-card note: refused when it holds a word from the content's list.
        router.post("api/v1/aliyun/greenText", req -> {
            req.account();
            String text = req.required("content");
            for (JsonElement word : content.array("blockedWords")) {
                if (text.contains(word.getAsString())) throw new ApiError(TEXT_REFUSED, "内容含有不适宜的词语，请修改后再试");
            }
            return "success";
        });

        // The 0-5 preparation course: its levels, each content a video or a song, locked when paid.
        router.get("api/v2/pc/info/miniLevel", req -> {
            req.account();
            JsonArray levels = new JsonArray();
            for (JsonElement e : content.array("pcMiniLevels")) {
                JsonObject level = req.media(e.getAsJsonObject().deepCopy());
                JsonArray items = new JsonArray();
                for (JsonElement id : level.getAsJsonArray("contents")) {
                    JsonObject m = media(req, content, id.getAsString());
                    if (m == null) continue;
                    JsonObject c = new JsonObject();
                    c.addProperty("_id", id.getAsString());
                    c.addProperty("isLock", Content.num(m, "isLock", 0));
                    m.remove("isLock");
                    c.addProperty("isExperience", 0);
                    c.add(Content.str(m, "type").equals("video") ? "video" : "music", m);
                    items.add(c);
                }
                level.add("contents", items);
                levels.add(level);
            }
            return levels;
        });

        // A parent-college lesson: its audio only when free (nothing is bought), and its likes.
        java.util.Map<String, java.util.Set<String>> likes = new java.util.HashMap<>();
        router.get("api/v1/pfc/lessons/{productId}", req -> {
            Store.Account account = req.account();
            String id = req.pathParam("productId");
            for (JsonElement p : content.array("pfcProducts")) {
                for (JsonElement t : p.getAsJsonObject().getAsJsonArray("themes")) {
                    for (JsonElement l : t.getAsJsonObject().getAsJsonArray("lessons")) {
                        JsonObject lesson = l.getAsJsonObject();
                        if (!id.equals(Content.str(lesson, "_id"))) continue;
                        JsonObject o = req.media(lesson.deepCopy());
                        boolean bought = store.marks(account, "pfc:owned").contains(Content.str(p.getAsJsonObject(), "_id"));
                        if (Content.num(lesson, "isFree", 0) != 1 && !bought) o.remove("audio");
                        java.util.Set<String> who = likes.getOrDefault(id, java.util.Collections.emptySet());
                        o.addProperty("liked", who.contains(account.id));
                        o.addProperty("likes", who.size());
                        JsonObject product = new JsonObject();
                        product.addProperty("_id", Content.str(p.getAsJsonObject(), "_id"));
                        product.addProperty("name", Content.str(p.getAsJsonObject(), "name"));
                        product.addProperty("bought", bought);
                        for (String k : new String[]{"amount", "originPrice", "canSale"}) product.add(k, p.getAsJsonObject().get(k));
                        o.add("product", product);
                        return o;
                    }
                }
            }
            throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
        });
        router.post("api/v1/pfc/lessons/{lessonId}/like", req -> {
            likes.computeIfAbsent(req.pathParam("lessonId"), k -> new java.util.HashSet<>()).add(req.account().id);
            return "success";
        });
        router.delete("api/v1/pfc/lessons/{lessonId}/like", req -> {
            likes.getOrDefault(req.pathParam("lessonId"), new java.util.HashSet<>()).remove(req.account().id);
            return "success";
        });

        // One magformer family lesson with its videos.
        router.get("api/v1/mgf/familyCourses/detail", req -> {
            req.account();
            String id = req.required("familyLessonId");
            for (JsonElement g : content.object("mgfCourse").getAsJsonArray("familyLessons")) {
                for (JsonElement l : g.getAsJsonObject().getAsJsonArray("lessons")) {
                    JsonObject lesson = l.getAsJsonObject();
                    if (!id.equals(Content.str(lesson, "_id"))) continue;
                    JsonObject o = req.media(lesson.deepCopy());
                    o.addProperty("headImage", Content.str(o, "cover"));
                    JsonArray videos = new JsonArray();
                    for (JsonElement v : lesson.getAsJsonArray("videos")) {
                        JsonObject item = new JsonObject();
                        item.addProperty("_id", v.getAsString());
                        item.add("video", video(req, content, v.getAsString()));
                        videos.add(item);
                    }
                    o.add("videos", videos);
                    return o;
                }
            }
            throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
        });

        // One sticko set: its intro for everyone, its picture and video themes once activated.
        router.get("api/v2/so/skus/{id}", req -> {
            JsonObject set = content.byId("stickoSets", req.pathParam("id"));
            if (set == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            boolean active = store.marks(req.account(), "so:active").contains(req.pathParam("id"));
            JsonObject o = req.media(set.deepCopy());
            o.addProperty("isActive", active);
            o.add("video", video(req, content, Content.str(set, "introVideo")));
            o.remove("introVideo");
            o.add("imageThemes", new JsonArray());
            JsonArray themes = new JsonArray();
            if (active) {
                JsonObject theme = new JsonObject();
                JsonArray videos = new JsonArray();
                for (JsonElement id : set.getAsJsonArray("videos")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("_id", id.getAsString());
                    item.add("video", video(req, content, id.getAsString()));
                    videos.add(item);
                }
                theme.add("videos", videos);
                themes.add(theme);
            }
            o.remove("videos");
            o.add("videoThemes", themes);
            return o;
        });

        // The music course's collections: what the account has learned in its lessons, newest first.
        for (String kind : new String[]{"Audio", "Video", "Cartoon"}) {
            router.get("api/v1/lesson/get" + kind + "List", req -> {
                JsonArray list = new JsonArray();
                for (JsonObject record : store.history(req.account(), "lesson" + kind)) list.add(req.media(record.deepCopy()));
                return list;
            });
        }

        // A classical theme's music (content "cmMusic" of the theme): only once the course is activated.
        router.get("api/v2/cm/themes/{id}/music", req -> {
            if (store.marks(req.account(), "cm:active").isEmpty()) throw new ApiError(NOT_OWNED, "请先激活古典乐启蒙课");
            String id = req.pathParam("id");
            for (JsonElement t : content.object("classical").getAsJsonArray("themes")) {
                if (!id.equals(Content.str(t.getAsJsonObject(), "_id"))) continue;
                JsonObject o = req.media(t.getAsJsonObject().deepCopy());
                JsonArray list = new JsonArray();
                for (JsonElement e : content.array("cmMusic")) {
                    JsonObject m = e.getAsJsonObject();
                    if (!id.equals(Content.str(m, "theme"))) continue;
                    JsonObject item = new JsonObject();
                    item.addProperty("_id", Content.str(m, "_id"));
                    item.addProperty("type", "music");
                    item.addProperty("title", Content.str(m, "title"));
                    item.addProperty("subtitle", Content.str(m, "subtitle"));
                    item.addProperty("cover", req.media(Content.str(m, "cover")));
                    list.add(item);
                }
                o.add("list", list);
                return o;
            }
            throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
        });

        // The month-age course's parents class: its short videos (members' ones locked) and lives.
        router.get("api/v2/pc/info/parentsClass", req -> {
            Store.Account account = req.account();
            JsonObject pc = content.object("pcParentsClass");
            JsonObject o = new JsonObject();
            o.addProperty("showPfc", content.array("pfcProducts").size() > 0 ? 1 : 0);
            o.addProperty("courseType", "notActive");
            o.addProperty("dateline", Content.str(pc, "dateline"));
            o.add("parentsClass", HomeRoutes.parentsClass(req, store, content, account));
            o.add("radio", null);
            return o;
        });
        router.get("api/v2/live/getLives", req -> {
            req.account();
            return req.media(content.array("lives").deepCopy());
        });

        // The month-age core course's home: its levels and each month of them (from 5), all locked
        // while the course is not bought.
        router.get("api/v7/pc/home", req -> {
            req.account();
            JsonArray months = new JsonArray();
            for (JsonElement e : content.array("pcLevels")) {
                JsonObject l = e.getAsJsonObject();
                for (int age = Math.max(5, Content.num(l, "min", 0)); age <= Content.num(l, "max", 0); age++) {
                    JsonObject m = new JsonObject();
                    m.addProperty("age", age);
                    m.add("level", l);
                    JsonObject card = new JsonObject();
                    card.addProperty("courseType", "notActive");
                    card.addProperty("currentAge", age + "月龄");
                    card.addProperty("ageLevel", Content.str(l, "mainTitle"));
                    card.addProperty("levelIntroduction", Content.str(l, "introduction"));
                    card.addProperty("age", age);
                    card.addProperty("level", Content.num(l, "value", 1));
                    m.add("coreCurrentAgeBean", card);
                    months.add(m);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("courseType", "notActive");
            o.add("ageDetailedList", months);
            o.add("level", content.array("pcLevels"));
            JsonObject trial = req.media(content.object("pcUnderstanding"));
            // The trial video plays for everyone: it carries its play info.
            trial.add("video", playable(video(req, content, Content.str(trial, "video"))));
            o.add("understanding", trial);
            return o;
        });
    }

    /** A content video or song as a course content item (bean.Content), locked when it needs a membership. */
    static JsonObject media(Request req, Content content, String id) {
        JsonObject m = content.byId("videos", id);
        boolean video = m != null;
        if (m == null) m = content.byId("songs", id);
        if (m == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("_id", id);
        o.addProperty("name", Content.str(m, "name"));
        o.addProperty("type", video ? "video" : "audio");
        o.addProperty("cover", req.media(Content.str(m, "cover")));
        o.addProperty("url", req.media(Content.str(m, "url")));
        o.addProperty("duration", String.valueOf(Content.num(m, "duration", 0)));
        o.addProperty("isLock", Content.num(m, "vipLevel", 0) > 0 ? 1 : 0);
        return o;
    }

    /** A content video as the course screens' video objects ({_id, url, type, name, cover}). */
    /** A video with the play info (one standard definition) its player reads. */
    static JsonObject playable(JsonObject video) {
        JsonObject sd = new JsonObject();
        sd.addProperty("url", Content.str(video, "url"));
        sd.addProperty("definition", "sd");
        sd.addProperty("definitionName", "标清");
        JsonArray playInfo = new JsonArray();
        playInfo.add(sd);
        video.add("playInfo", playInfo);
        return video;
    }

    static JsonObject video(Request req, Content content, String id) {
        JsonObject v = content.byId("videos", id);
        if (v == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("_id", Content.str(v, "_id"));
        o.addProperty("url", req.media(Content.str(v, "url")));
        o.addProperty("type", "video");
        o.addProperty("name", Content.str(v, "name"));
        o.addProperty("cover", req.media(Content.str(v, "cover")));
        return o;
    }
}
