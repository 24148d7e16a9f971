package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The courses tab's course screens (magformer, sticko, parent college, offline magformer...),
 * answered from the content's course entries. Nothing is bought here: a paid course reads as not
 * bought, and only its free lessons open, unless a redeem code a test registered granted it (MeRoutes).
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
                        JsonObject v = video(req, content, Content.str(id.getAsJsonObject(), "video"));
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
                    audioDuration(lesson);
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
            JsonObject o = new JsonObject();
            o.addProperty("courseType", "free");
            o.add("trainingCamp", camp(req, content, req.account()));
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
        // that owns the course (a redeemed "me" code); its term, lessons and share page come from
        // content "meCourse", its punches are kept per day.
        for (String path : new String[]{"api/v1/lesson/getTermList", "api/v1/lesson/getLesson/{lessonId}", "api/v2/lesson/punchTheClock", "api/v1/lesson/share", "api/v1/lesson/newCartoonRedDot"}) {
            Handler closed = req -> {
                if (!store.marks(req.account(), "course:owned").contains("me")) throw new ApiError(NOT_OWNED, "您还没有开通音乐启蒙课");
                if (path.contains("getTermList")) return term(req, content, store.marks(req.account(), "me:punch").contains(java.time.LocalDate.now().toString()));
                if (path.contains("getLesson")) {
                    // The opened lesson's song, video and cartoon (a video with the lesson's names) go into its collections.
                    String id = req.pathParam("lessonId");
                    JsonObject o = lesson(req, content, id);
                    store.addHistory(req.account(), "lessonAudio", id, o.getAsJsonObject("music").deepCopy());
                    store.addHistory(req.account(), "lessonVideo", id, o.getAsJsonObject("video").deepCopy());
                    if (o.has("cartoon")) {
                        JsonObject cartoon = o.getAsJsonObject("video").deepCopy();
                        for (String k : new String[]{"video264", "url"}) cartoon.add(k, o.getAsJsonObject("cartoon").get("url"));
                        cartoon.add("videoCover", o.getAsJsonObject("cartoon").get("cover"));
                        store.addHistory(req.account(), "lessonCartoon", id, cartoon);
                    }
                    return o;
                }
                if (path.contains("share")) return req.media(content.object("meCourse").getAsJsonObject("share"));
                if (path.contains("punch")) return punch(store, req.account());
                if (path.contains("RedDot")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("redDot", 0);
                    return o;
                }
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

        // A parent-college lesson: its audio only when free or granted, and its likes.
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
                        audioDuration(o);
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
                    // Its three videos (introduction, basics, advanced), each with its tag name, description and picture.
                    for (JsonElement v : o.getAsJsonArray("videos")) {
                        JsonObject item = v.getAsJsonObject();
                        item.addProperty("_id", Content.str(item, "video"));
                        item.add("video", video(req, content, Content.str(item, "video")));
                    }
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
            // Its picture themes with their images, as its content entry lists them.
            if (!active || !o.has("imageThemes")) o.add("imageThemes", new JsonArray());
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

        // The music course's collections: the songs, videos and cartoons of the lessons the account
        // has opened (getLesson), newest first.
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

        // The month an owner taps on the core course's home, kept for the account: one it has open.
        router.post("api/v1/pc/monthAge", req -> {
            Store.Account account = req.account();
            if (!ownsCore(store, account)) throw new ApiError(NOT_OWNED, "您还没有开通早教核心课");
            int age = req.intParam("age", 0);
            if (age < 5 || age > currentMonth(account)) throw ApiError.badRequest("该月龄未解锁");
            store.marks(account, "pc:month").clear();
            store.marks(account, "pc:month").add(String.valueOf(age));
            return "success";
        });

        // The month-age core course's home: its levels and each month of them (from 5), all locked
        // unless a redeemed "pc" code granted the course.
        router.get("api/v7/pc/home", req -> {
            Store.Account account = req.account();
            boolean owned = ownsCore(store, account);
            String courseType = owned ? "paid" : "notActive";
            // An owner's months open up to the first baby's month age (from 5); the month last
            // chosen (api/v1/pc/monthAge) is selected, else that age.
            int current = currentMonth(account);
            int selected = current;
            for (String m : store.marks(account, "pc:month")) selected = Math.min(current, Integer.parseInt(m));
            JsonArray months = new JsonArray();
            for (JsonElement e : content.array("pcLevels")) {
                JsonObject l = e.getAsJsonObject();
                for (int age = Math.max(5, Content.num(l, "min", 0)); age <= Content.num(l, "max", 0); age++) {
                    JsonObject m = new JsonObject();
                    m.addProperty("age", age);
                    m.add("level", l);
                    m.addProperty("isUnlock", owned && age <= current);
                    m.addProperty("isSelect", owned && age == selected);
                    if (owned && age == current + 1) m.addProperty("unlockDate", java.time.LocalDate.now().plusMonths(1).toString());
                    JsonObject card = new JsonObject();
                    card.addProperty("courseType", courseType);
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
            o.addProperty("courseType", courseType);
            o.add("ageDetailedList", months);
            o.add("level", content.array("pcLevels"));
            JsonObject trial = req.media(content.object("pcUnderstanding"));
            // The trial video plays for everyone: it carries its play info.
            trial.add("video", playable(video(req, content, Content.str(trial, "video"))));
            o.add("understanding", trial);
            o.add("trainingCamp", camp(req, content, account));
            return o;
        });

        // One month of the core course (content "pcMonth", the same for every month): its weeks'
        // reading, music, play and art cards gathered per kind, and the special courses. Owners only.
        router.get("api/v2/pc/info", req -> {
            JsonObject month = coreMonth(req, store, content);
            JsonObject intro = content.object("pcMonth").getAsJsonObject("introduction");
            JsonObject reading = new JsonObject();
            JsonObject readingTheme = new JsonObject();
            readingTheme.addProperty("headPicture", "");
            readingTheme.add("contents", new JsonArray());
            JsonArray readingThemes = new JsonArray();
            readingThemes.add(readingTheme);
            reading.add("introduction", intro.get("reading"));
            reading.add("theme", readingThemes);
            month.add("reading", reading);
            for (String kind : new String[]{"music", "play", "art"}) {
                JsonObject card = new JsonObject();
                card.add("introduction", intro.get(kind));
                card.add("theme", new JsonArray());
                month.add(kind, card);
            }
            for (JsonElement w : month.getAsJsonArray("weeks")) {
                JsonObject week = w.getAsJsonObject();
                readingTheme.getAsJsonArray("contents").addAll(week.getAsJsonArray("reading"));
                month.getAsJsonObject("music").getAsJsonArray("theme").addAll(week.getAsJsonArray("music"));
                JsonObject play = week.getAsJsonObject("play");
                play.addProperty("_id", "play-" + Content.num(week, "value", 0));
                month.getAsJsonObject("play").getAsJsonArray("theme").add(play);
                month.getAsJsonObject("art").getAsJsonArray("theme").addAll(week.getAsJsonArray("art"));
            }
            month.remove("weeks");
            return month;
        });
        router.get("api/v1/pc/weekInfo", req -> coreMonth(req, store, content));

        // The core course's cartoons (content "pcCartoons") and its songs by language (content "pcMusic"): owners only.
        router.get("api/v2/pc/cartoon", req -> {
            if (!ownsCore(store, req.account())) throw new ApiError(NOT_OWNED, "您还没有开通早教核心课");
            JsonObject o = req.media(content.object("pcCartoons"));
            for (String key : new String[]{"theme", "themeEn"}) for (JsonElement t : o.getAsJsonArray(key)) contents(req, content, t.getAsJsonObject());
            return o;
        });
        router.get("api/v1/pc/cartoon/music", req -> {
            if (!ownsCore(store, req.account())) throw new ApiError(NOT_OWNED, "您还没有开通早教核心课");
            JsonObject o = content.object("pcMusic").getAsJsonObject(req.required("type"));
            if (o == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            req.media(o);
            for (JsonElement t : o.getAsJsonArray("theme")) contents(req, content, t.getAsJsonObject());
            return o;
        });
    }

    /** bean.earlycore.TrainingCamp of the free training camp (content "trainingCamp"): one more day opens each day since the account began. */
    private static JsonObject camp(Request req, Content content, Store.Account account) {
        JsonObject camp = req.media(content.object("trainingCamp"));
        long day = 24L * 3600 * 1000;
        JsonArray days = camp.getAsJsonArray("days");
        int open = (int) Math.min(days.size(), (System.currentTimeMillis() - account.createdAt) / day + 1);
        JsonArray contents = new JsonArray();
        JsonArray dates = new JsonArray();
        for (int i = 0; i < days.size(); i++) {
            JsonObject m = media(req, content, days.get(i).getAsString());
            if (m != null) {
                // The camp's card shows each day's cover and its teacher.
                m.addProperty("vCover", Content.str(m, "cover"));
                m.addProperty("avatar", Content.str(camp, "avatar"));
                m.addProperty("teacherName", Content.str(camp, "teacherName"));
            }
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
        return camp;
    }

    /** The core course's newest open month: the first baby's month age, from 5. */
    private static int currentMonth(Store.Account account) {
        return account.babies.isEmpty() ? 5 : Math.max(5, BabyRoutes.monthAge(account.babies.get(0)));
    }

    /** Whether the account owns the month-age core course (a redeemed "pc" code). */
    static boolean ownsCore(Store store, Store.Account account) {
        return store.marks(account, "course:owned").contains("pc");
    }

    /** Replaces the ids of o's "contents" by the content items, open (the course is owned). */
    private static void contents(Request req, Content content, JsonObject o) {
        JsonArray items = new JsonArray();
        for (JsonElement id : o.getAsJsonArray("contents")) {
            JsonObject m = media(req, content, id.getAsString());
            if (m == null) continue;
            m.addProperty("isLock", 0);
            m.addProperty("aliasName", Content.str(m, "name"));
            items.add(m);
        }
        o.add("contents", items);
    }

    /** bean.MonthAgeTimetableBean of the asked month: content "pcMonth"'s weeks with their items, and the special courses. */
    private static JsonObject coreMonth(Request req, Store store, Content content) throws ApiError {
        if (!ownsCore(store, req.account())) throw new ApiError(NOT_OWNED, "您还没有开通早教核心课");
        int age = req.intParam("age", 0);
        JsonObject pc = req.media(content.object("pcMonth"));
        JsonObject o = new JsonObject();
        o.addProperty("lessonId", "pc-" + age);
        o.addProperty("artIntroduce", "");
        o.addProperty("age", age);
        o.add("readingGuide", pc.get("readingGuide"));
        for (JsonElement w : pc.getAsJsonArray("weeks")) {
            JsonObject week = w.getAsJsonObject();
            for (JsonElement r : week.getAsJsonArray("reading")) {
                JsonObject book = r.getAsJsonObject();
                book.add("contents", book.remove("pictureBooksContents"));
                contents(req, content, book);
                book.add("pictureBooksContents", book.remove("contents"));
            }
            for (JsonElement t : week.getAsJsonArray("music")) contents(req, content, t.getAsJsonObject());
            for (JsonElement t : week.getAsJsonArray("art")) contents(req, content, t.getAsJsonObject());
            JsonObject play = week.getAsJsonObject("play");
            contents(req, content, play);
            // A play video is tagged with its game's title and subtitle.
            for (JsonElement m : play.getAsJsonArray("contents")) {
                m.getAsJsonObject().addProperty("parentTag", Content.str(play, "mainTitle"));
                m.getAsJsonObject().addProperty("childrenTag", Content.str(play, "subtitle"));
            }
        }
        o.add("weeks", pc.getAsJsonArray("weeks"));
        JsonArray courses = new JsonArray();
        for (JsonElement e : content.array("pcSpecialCourses")) {
            JsonObject c = new JsonObject();
            for (String k : new String[]{"_id", "entryPicture", "type"}) c.addProperty(k, req.media(Content.str(e.getAsJsonObject(), k)));
            courses.add(c);
        }
        o.add("course", courses);
        return o;
    }

    /**
     * bean.LessonMainInfo of the music course (content "meCourse"): its themes, a lesson a day, the
     * last one today's (the days learned), its word cards; its punch card; score 0 once today's punch
     * is in, else -1 (a punch gives no points).
     */
    private static JsonObject term(Request req, Content content, boolean punched) {
        JsonObject course = req.media(content.object("meCourse"));
        JsonArray list = new JsonArray();
        int day = 0;
        int cards = 0;
        JsonObject last = new JsonObject();
        for (JsonElement t : course.getAsJsonArray("themes")) {
            JsonObject theme = t.getAsJsonObject();
            JsonArray lessons = new JsonArray();
            for (JsonElement l : theme.getAsJsonArray("lessons")) {
                JsonObject lesson = l.getAsJsonObject();
                JsonObject o = new JsonObject();
                for (String k : new String[]{"lessonId", "lessonName", "zhName", "icon", "backgroundColor"}) o.addProperty(k, Content.str(lesson, k));
                JsonObject song = content.byId("songs", Content.str(lesson, "music"));
                o.addProperty("musicCover", req.media(Content.str(song, "cover")));
                o.addProperty("day", ++day);
                cards += lesson.getAsJsonArray("cards").size();
                o.addProperty("themeName", Content.str(theme, "themeName"));
                o.addProperty("hadCartoon", lesson.has("cartoon"));
                o.addProperty("sameDay", false);
                o.addProperty("lessonType", 3);
                last = o;
                lessons.add(o);
            }
            theme.add("lessons", lessons);
            list.add(theme);
        }
        // The last lesson is today's, punched (type 4; 2 once done); the earlier ones are shared (type 3).
        last.addProperty("sameDay", true);
        last.addProperty("lessonType", punched ? 2 : 4);
        JsonObject o = new JsonObject();
        o.addProperty("state", "paid");
        o.addProperty("termId", Content.str(course, "termId"));
        o.addProperty("startDate", 0);
        o.addProperty("lessonTotal", day);
        o.addProperty("shareDay", String.valueOf(day));
        o.addProperty("cardTotal", cards);
        o.addProperty("score", punched ? 0 : -1);
        o.add("punchTheClock", course.get("punchTheClock"));
        o.add("list", list);
        return o;
    }

    /** bean.PunchClockInfo: today's punch counts once; the week is full when each of its 7 days has one. */
    private static JsonObject punch(Store store, Store.Account account) {
        java.time.LocalDate today = java.time.LocalDate.now();
        boolean first = store.marks(account, "me:punch").add(today.toString());
        java.time.LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        int week = 0;
        for (int i = 0; i < 7; i++) if (store.marks(account, "me:punch").contains(monday.plusDays(i).toString())) week++;
        JsonObject o = new JsonObject();
        o.addProperty("success", first);
        o.addProperty("punchTheClockFull", week == 7);
        return o;
    }

    /** bean.LessonDetailInfo of one music-course lesson: its song and the song's teaching, video, cartoon, word cards and speech. */
    private static JsonObject lesson(Request req, Content content, String id) throws ApiError {
        for (JsonElement t : content.object("meCourse").getAsJsonArray("themes")) {
            for (JsonElement l : t.getAsJsonObject().getAsJsonArray("lessons")) {
                JsonObject lesson = l.getAsJsonObject();
                if (!id.equals(Content.str(lesson, "lessonId"))) continue;
                JsonObject o = new JsonObject();
                JsonObject song = content.byId("songs", Content.str(lesson, "music"));
                JsonObject music = new JsonObject();
                music.addProperty("lessonId", id);
                music.addProperty("zhName", Content.str(lesson, "zhName"));
                music.addProperty("musicName", Content.str(lesson, "lessonName"));
                music.addProperty("musicCover", req.media(Content.str(song, "cover")));
                music.addProperty("musicUrl", req.media(Content.str(song, "url")));
                music.addProperty("musicLyricUrl", req.media(Content.str(song, "lyricUrl")));
                music.addProperty("duration", Content.num(song, "duration", 0));
                music.addProperty("themeName", Content.str(t.getAsJsonObject(), "themeName"));
                o.add("music", music);
                // The song's teaching: its audio and the course's teaching page.
                JsonObject teach = new JsonObject();
                for (String k : new String[]{"zhName", "musicCover"}) teach.add(k, music.get(k));
                teach.addProperty("name", Content.str(lesson, "lessonName"));
                teach.addProperty("musicIntro", music.get("musicUrl").getAsString());
                teach.addProperty("url", req.media(Content.str(content.object("meCourse"), "teachUrl")));
                int seconds = Content.num(song, "duration", 0);
                teach.addProperty("durationStr", String.format(java.util.Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
                o.add("teach", teach);
                JsonObject v = video(req, content, Content.str(lesson, "video"));
                JsonObject video = new JsonObject();
                video.addProperty("lessonId", id);
                video.addProperty("name", Content.str(lesson, "lessonName"));
                video.addProperty("zhName", Content.str(lesson, "zhName"));
                // It plays from video264; its url is the teaching page that VideoActivity's 教学 shows.
                video.addProperty("video264", Content.str(v, "url"));
                video.add("url", teach.get("url"));
                video.addProperty("videoCover", Content.str(v, "cover"));
                video.add("themeName", music.get("themeName"));
                o.add("video", video);
                JsonObject c = video(req, content, Content.str(lesson, "cartoon"));
                if (c != null) {
                    JsonObject cartoon = new JsonObject();
                    for (String k : new String[]{"_id", "url", "cover"}) cartoon.addProperty(k, Content.str(c, k));
                    o.add("cartoon", cartoon);
                }
                JsonArray cards = new JsonArray();
                for (JsonElement e : lesson.getAsJsonArray("cards")) {
                    JsonObject card = e.getAsJsonObject();
                    JsonObject cv = video(req, content, Content.str(card, "video"));
                    JsonObject out = new JsonObject();
                    out.addProperty("_id", id + "-" + Content.str(card, "word"));
                    out.addProperty("word", Content.str(card, "word"));
                    out.addProperty("mean", Content.str(card, "mean"));
                    out.addProperty("videoUrl", Content.str(cv, "url"));
                    out.addProperty("videoCover", Content.str(cv, "cover"));
                    cards.add(out);
                }
                o.add("card", cards);
                JsonObject speak = new JsonObject();
                speak.addProperty("speak", Content.str(lesson, "speak"));
                speak.addProperty("speakZH", Content.str(lesson, "speakZH"));
                speak.addProperty("speakMusic", req.media(Content.str(song, "url")));
                speak.addProperty("paintImg", req.media(Content.str(lesson, "icon")));
                o.add("speak", speak);
                return o;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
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

    /** A parent-college lesson's audio duration (seconds in the content) as the app shows it: "01:36". */
    private static void audioDuration(JsonObject lesson) {
        JsonObject audio = lesson.getAsJsonObject("audio");
        if (audio != null) audio.addProperty("duration", String.format("%02d:%02d", Content.num(audio, "duration", 0) / 60, Content.num(audio, "duration", 0) % 60));
    }
}
