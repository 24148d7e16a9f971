package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The book club (bean.mrc.MrcBookItem and the reading-club beans, from the content's "mrc"): home,
 * state, hot list, categories, book lists, authors, book detail, bookshelf, recently listened,
 * listening time and punch, trial lessons and book search. Nothing is bought here, so every
 * account is an unpaid reader: a book plays in full only when it is a brand story or a trial one.
 */
final class ReadingRoutes {

    /** How many words the search history keeps. */
    static final int HISTORY_SIZE = 10;

    /** The Store marks that hold an account's bookshelf, in the order the books were put on it. */
    public static final String SHELF = "mrc:bookshelf";

    private static final class Reader {
        final Set<String> shelved;
        final List<String> searches = new ArrayList<>();
        final Set<String> trial = new LinkedHashSet<>();
        final Set<String> punchDays = new LinkedHashSet<>();
        final Map<String, Long> dayMillis = new HashMap<>();
        /** The picture-book punches: day to book. */
        final Map<String, String> rcPunched = new HashMap<>();
        long totalMillis;

        Reader(Set<String> shelved) {
            this.shelved = shelved;
        }
    }

    private ReadingRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        Map<String, Reader> readers = new HashMap<>();
        Map<String, Integer> searchCounts = new HashMap<>();
        JsonObject mrc = content.object("mrc");
        registerRc(router, store, content, readers);

        router.get("api/v2/mrc/home", req -> {
            Reader r = reader(readers, store, req.account());
            JsonArray books = books(mrc);
            JsonObject o = new JsonObject();
            String newest = "";
            for (JsonElement b : books) newest = max(newest, Content.str(b.getAsJsonObject(), "uploadDate"));
            JsonArray week = new JsonArray(), near = new JsonArray(), recommend = new JsonArray();
            for (JsonElement b : books) {
                JsonObject book = b.getAsJsonObject();
                JsonObject item = item(req, r, book);
                if (newest.equals(Content.str(book, "uploadDate"))) {
                    item.addProperty("bkColor", "#FFF6E5");
                    week.add(item);
                } else {
                    near.add(item);
                }
                if (Content.bool(book, "recommend")) recommend.add(item(req, r, book));
            }
            JsonObject uploadNew = new JsonObject();
            uploadNew.add("lessons", week);
            uploadNew.addProperty("uploadDate", newest);
            uploadNew.addProperty("bkColor", "#FFF6E5");
            o.add("uploadNew", uploadNew);
            o.add("nearUpload", near);
            o.add("recommend", recommend);
            o.add("bookList", bookLists(req, r, mrc, null));
            o.add("hotList", hot(req, r, mrc));
            o.add("author", authors(req, r, mrc));
            o.add("mayLike", mayLike(req, r, mrc, 1, 20));
            o.add("brandStories", new JsonArray());
            o.add("banner", new JsonArray());
            return o;
        });

        router.get("api/v1/mrc/mayLike", req ->
                mayLike(req, reader(readers, store, req.account()), mrc, req.intParam("current", 1), req.intParam("pageSize", 20)));

        router.get("api/v3/mrc/task/info", req -> {
            Reader r = reader(readers, store, req.account());
            JsonObject o = new JsonObject();
            o.addProperty("userType", "unpaid");
            o.addProperty("nickName", req.account().nickName == null ? "" : req.account().nickName);
            o.addProperty("totalCount", r.punchDays.size());
            o.addProperty("needTime", Content.num(mrc, "punchMinutes", 10) * 60_000L);
            JsonObject time = new JsonObject();
            time.addProperty("time", r.dayMillis.getOrDefault(today(), 0L));
            time.addProperty("weekTime", r.totalMillis);
            time.addProperty("totalTime", r.totalMillis);
            o.add("mrcReadingData", time);
            return o;
        });

        router.get("api/v1/mrc/hotList", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("headDesc", "根据近期收听人数排行");
            o.addProperty("updateDesc", "每周一更新");
            o.add("lessons", hot(req, reader(readers, store, req.account()), mrc));
            return o;
        });

        router.get("api/v1/mrc/bookCategory", req -> {
            Reader r = reader(readers, store, req.account());
            JsonArray out = new JsonArray();
            for (JsonElement c : mrc.getAsJsonArray("categories")) {
                JsonObject category = c.getAsJsonObject().deepCopy();
                for (JsonElement child : category.getAsJsonArray("children")) {
                    JsonArray lessons = new JsonArray();
                    for (JsonElement b : books(mrc)) {
                        String id = Content.str(child.getAsJsonObject(), "_id");
                        if (id.equals(Content.str(b.getAsJsonObject(), "category"))) lessons.add(item(req, r, b.getAsJsonObject()));
                    }
                    child.getAsJsonObject().add("lessons", lessons);
                }
                out.add(req.media(category));
            }
            return out;
        });

        router.get("api/v1/mrc/bookList", req -> bookLists(req, reader(readers, store, req.account()), mrc, null));

        router.get("api/v1/mrc/bookList/detail", req -> {
            JsonArray lists = bookLists(req, reader(readers, store, req.account()), mrc, req.required("id"));
            if (lists.size() == 0) throw new ApiError(ApiError.NOT_FOUND, "书单不存在");
            return lists.get(0);
        });

        router.get("api/v1/mrc/authorList", req -> authors(req, reader(readers, store, req.account()), mrc));

        router.get("api/v1/mrc/lesson/detail", req -> item(req, reader(readers, store, req.account()), book(mrc, req.required("id"))));

        router.get("api/v1/mrc/experience", req -> experience(reader(readers, store, req.account()), mrc, req.account()));

        router.post("api/v1/mrc/experience", req -> {
            Reader r = reader(readers, store, req.account());
            JsonObject book = book(mrc, req.required("lessonId"));
            if (!experience(r, mrc, req.account()).getAsJsonArray("lessonIds").contains(book.get("_id"))) {
                throw new ApiError(ApiError.BAD_REQUEST, "该书不在试听范围内");
            }
            r.trial.add(Content.str(book, "_id"));
            JsonObject o = new JsonObject();
            o.add("lesson", item(req, r, book));
            o.add("info", experience(r, mrc, req.account()));
            return o;
        });

        router.get("api/v1/mrc/bookshelf", req -> {
            Reader r = reader(readers, store, req.account());
            List<String> ids = new ArrayList<>(r.shelved);
            java.util.Collections.reverse(ids);
            JsonArray out = new JsonArray();
            for (String id : ids) out.add(item(req, r, book(mrc, id)));
            return out;
        });

        router.post("api/v1/mrc/bookshelf/operate", req -> {
            Reader r = reader(readers, store, req.account());
            String id = Content.str(book(mrc, req.required("id")), "_id");
            String type = req.required("type");
            if ("join".equals(type)) r.shelved.add(id);
            else if ("remove".equals(type)) r.shelved.remove(id);
            else throw ApiError.badRequest("操作类型不正确");
            return "success";
        });

        router.post("api/v1/mrc/lesson/history", req -> {
            JsonObject book = book(mrc, req.required("id"));
            JsonObject record = new JsonObject();
            record.addProperty("from", req.param("type"));
            store.addHistory(req.account(), "mrc", Content.str(book, "_id"), record);
            return "success";
        });

        router.get("api/v1/mrc/lesson/history", req -> recent(req, reader(readers, store, req.account()), store, mrc));

        // The listening time, and the books last heard (or, before any, the newest books).
        router.get("api/v1/mrc/listen/info", req -> {
            Reader r = reader(readers, store, req.account());
            JsonArray heard = recent(req, r, store, mrc);
            JsonObject o = new JsonObject();
            o.addProperty("type", heard.size() == 0 ? "upload" : "listen");
            if (heard.size() == 0) {
                List<JsonObject> books = new ArrayList<>();
                for (JsonElement b : books(mrc)) books.add(b.getAsJsonObject());
                books.sort(Comparator.comparing((JsonObject b) -> Content.str(b, "uploadDate")).reversed());
                for (JsonObject b : books) heard.add(item(req, r, b));
            }
            JsonObject time = new JsonObject();
            time.addProperty("time", r.dayMillis.getOrDefault(today(), 0L));
            time.addProperty("weekTime", r.totalMillis);
            time.addProperty("totalTime", r.totalMillis);
            time.addProperty("count", r.dayMillis.size());
            o.add("readingTime", time);
            o.add("listenHistory", heard);
            JsonObject share = mrc.has("share") ? mrc.getAsJsonObject("share").deepCopy() : new JsonObject();
            share.addProperty("boldDes", "已坚持听书" + r.dayMillis.size() + "天");
            o.add("shareContent", share);
            return o;
        });

        router.post("api/v1/behavior/recordReadingTime", req -> {
            Reader r = reader(readers, store, req.account());
            read(r, req.jsonObject().has("time") ? req.jsonObject().get("time").getAsLong() : 0);
            JsonObject o = new JsonObject();
            o.addProperty("time", r.dayMillis.getOrDefault(today(), 0L));
            o.addProperty("weekTime", r.totalMillis);
            o.addProperty("totalTime", r.totalMillis);
            return o;
        });

        // The listening of one report; a day whose minutes reach punchMinutes is a punched day.
        router.post("api/v2/mrc/task/punch", req -> {
            Reader r = reader(readers, store, req.account());
            JsonElement data = req.jsonObject().get("data");
            if (data != null && data.isJsonArray()) {
                for (JsonElement e : data.getAsJsonArray()) {
                    JsonObject d = e.getAsJsonObject();
                    read(r, d.has("time") ? d.get("time").getAsLong() : 0);
                }
            }
            boolean punched = r.dayMillis.getOrDefault(today(), 0L) >= Content.num(mrc, "punchMinutes", 10) * 60_000L;
            if (punched) r.punchDays.add(today());
            JsonObject o = new JsonObject();
            o.addProperty("totalTime", r.totalMillis);
            o.addProperty("isCompensate", 0);
            o.addProperty("state", punched ? 1 : 0);
            o.addProperty("_id", req.param("requestId"));
            o.addProperty("timestamp", System.currentTimeMillis());
            return o;
        });

        router.get("api/v1/mrc/share/punch", req -> {
            Reader r = reader(readers, store, req.account());
            JsonObject o = req.media(mrc.has("punchPoster") ? mrc.getAsJsonObject("punchPoster").deepCopy() : new JsonObject());
            o.addProperty("bottomShareTitle", "已坚持阅读 " + r.punchDays.size() + " 天");
            o.add("barrage", new JsonArray());
            return o;
        });

        router.get("api/v1/mrc/search/history", req -> {
            JsonArray out = new JsonArray();
            for (String word : reader(readers, store, req.account()).searches) out.add(word);
            return out;
        });

        router.delete("api/v1/mrc/search/history", req -> {
            reader(readers, store, req.account()).searches.clear();
            return "success";
        });

        router.get("api/v1/mrc/search/hot", req -> {
            List<JsonObject> books = new ArrayList<>();
            for (JsonElement b : books(mrc)) books.add(b.getAsJsonObject());
            books.sort(Comparator.comparingInt((JsonObject b) -> -searchCounts.getOrDefault(Content.str(b, "_id"), 0))
                    .thenComparingInt(b -> -Content.num(b, "playCount", 0)));
            JsonArray out = new JsonArray();
            for (JsonObject b : books.subList(0, Math.min(4, books.size()))) {
                JsonObject o = bookBean(req, b);
                o.addProperty("searchCount", searchCounts.getOrDefault(Content.str(b, "_id"), 0));
                out.add(o);
            }
            return out;
        });

        router.get("api/v1/mrc/suggest", req -> {
            String word = req.required("name");
            JsonObject o = new JsonObject();
            JsonArray books = new JsonArray(), lists = new JsonArray();
            for (JsonObject b : matches(books(mrc), word)) books.add(suggestion(b, "书目", 1));
            for (JsonObject l : listMatches(mrc, word)) lists.add(suggestion(l, "书单", 2));
            o.add("bookData", books);
            o.add("bookListData", lists);
            return o;
        });

        // A search keeps its word in the account's history: newest first, once, at most HISTORY_SIZE.
        router.get("api/v1/mrc/search", req -> {
            String word = req.required("name").trim();
            Reader r = reader(readers, store, req.account());
            r.searches.remove(word);
            r.searches.add(0, word);
            while (r.searches.size() > HISTORY_SIZE) r.searches.remove(r.searches.size() - 1);
            JsonArray books = new JsonArray(), lists = new JsonArray();
            for (JsonObject b : matches(books(mrc), word)) {
                searchCounts.merge(Content.str(b, "_id"), 1, Integer::sum);
                books.add(bookBean(req, b));
            }
            for (JsonObject l : listMatches(mrc, word)) {
                JsonObject o = new JsonObject();
                o.addProperty("_id", Content.str(l, "_id"));
                o.addProperty("name", Content.str(l, "name"));
                o.addProperty("desc", Content.str(l, "desc"));
                JsonArray in = new JsonArray();
                for (JsonElement id : l.getAsJsonArray("books")) in.add(bookBean(req, book(mrc, id.getAsString())));
                o.add("books", in);
                lists.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("bookData", books);
            o.add("bookListData", lists);
            return o;
        });
    }

    /**
     * The picture-book course (bean.BookDataInfo / BookDetailInfo, from the content's "rc"): nothing
     * is bought here, so only the free books open; a punch is one a day, on an open book.
     */
    private static void registerRc(Router router, Store store, Content content, Map<String, Reader> readers) {
        JsonObject rc = content.object("rc");
        Map<String, Integer> views = new HashMap<>();

        router.get("api/v2/rc/getRcSku", req -> {
            Reader r = reader(readers, store, req.account());
            JsonArray list = new JsonArray();
            int index = 0;
            for (JsonElement e : rc.getAsJsonArray("books")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("_id", Content.str(b, "_id"));
                o.addProperty("type", "book");
                o.addProperty("index", ++index);
                o.addProperty("title", Content.str(b, "title"));
                o.addProperty("subtitle", Content.str(b, "subtitle"));
                o.addProperty("tag", Content.str(b, "tag"));
                o.addProperty("cover", req.media(Content.str(b, "cover")));
                o.addProperty("backgroundColor", Content.str(b, "backgroundColor"));
                o.addProperty("views", views.getOrDefault(Content.str(b, "_id"), 0));
                if (!Content.bool(b, "free")) o.addProperty("unlockDate", "购买课程后解锁");
                o.addProperty("punchStatus", r.rcPunched.containsValue(Content.str(b, "_id")) ? "punched" : "unpunched");
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("newUser", false);
            o.addProperty("todayPunchStatus", r.rcPunched.containsKey(today()));
            o.addProperty("todayBookIndex", -1);
            return o;
        });

        router.get("api/v2/rc/sku/books/{id}", req -> {
            Reader r = reader(readers, store, req.account());
            JsonObject b = openRcBook(rc, req.pathParam("id"));
            String id = Content.str(b, "_id");
            // The punch poster's texts (rc "share"), the book's place in the course and its cover as the poster's picture.
            JsonObject o = req.media(rc.has("share") ? rc.getAsJsonObject("share").deepCopy() : new JsonObject());
            int index = 1;
            for (JsonElement e : rc.getAsJsonArray("books")) if (e != b) index++; else break;
            o.addProperty("index", index);
            o.addProperty("punchImage", req.media(Content.str(b, "cover")));
            o.addProperty("_id", id);
            o.addProperty("title", Content.str(b, "title"));
            o.addProperty("subtitle", Content.str(b, "subtitle"));
            o.addProperty("cover", req.media(Content.str(b, "cover")));
            o.addProperty("backgroundColor", Content.str(b, "backgroundColor"));
            o.addProperty("content", req.baseUrl + "media/rc/" + id + ".html");
            o.addProperty("views", String.valueOf(views.getOrDefault(id, 0)));
            o.addProperty("punchStatus", id.equals(r.rcPunched.get(today())) ? "punched" : "unpunched");
            o.addProperty("now", System.currentTimeMillis());
            JsonObject audio = new JsonObject();
            audio.addProperty("url", req.media(Content.str(b, "audio")));
            audio.addProperty("duration", mmss(Content.num(b, "seconds", 0)));
            o.add("audio", audio);
            o.add("barrage", new JsonArray());
            return o;
        });

        router.post("api/v1/rc/views", req -> {
            views.merge(Content.str(openRcBook(rc, req.required("id")), "_id"), 1, Integer::sum);
            return "success";
        });

        router.post("api/v1/rc/sku/books/{bookId}/punch", req -> {
            Reader r = reader(readers, store, req.account());
            String id = Content.str(openRcBook(rc, req.pathParam("bookId")), "_id");
            if (r.rcPunched.containsKey(today())) throw new ApiError(ApiError.BAD_REQUEST, "今天已经打过卡了");
            r.rcPunched.put(today(), id);
            JsonObject o = new JsonObject();
            o.addProperty("punchIndex", r.rcPunched.size());
            o.addProperty("punchScore", 0);
            o.addProperty("inviteContent", "邀请好友一起读绘本");
            return o;
        });

        router.post("api/v1/behavior/books/guideClose", req -> {
            req.account();
            return "success";
        });
    }

    private static JsonObject openRcBook(JsonObject rc, String id) throws ApiError {
        for (JsonElement e : rc.getAsJsonArray("books")) {
            JsonObject b = e.getAsJsonObject();
            if (!b.get("_id").getAsString().equals(id)) continue;
            if (!Content.bool(b, "free")) throw new ApiError(ApiError.BAD_REQUEST, "这本书还没解锁呢");
            return b;
        }
        throw new ApiError(ApiError.NOT_FOUND, "绘本不存在");
    }

    private static Reader reader(Map<String, Reader> readers, Store store, Store.Account account) {
        return readers.computeIfAbsent(account.id, k -> new Reader(store.marks(account, SHELF)));
    }

    private static String today() {
        return java.time.LocalDate.now().toString();
    }

    private static void read(Reader r, long millis) {
        if (millis <= 0) return;
        r.dayMillis.merge(today(), millis, Long::sum);
        r.totalMillis += millis;
    }

    private static String max(String a, String b) {
        return b != null && b.compareTo(a) > 0 ? b : a;
    }

    private static JsonArray books(JsonObject mrc) {
        return mrc.has("books") ? mrc.getAsJsonArray("books") : new JsonArray();
    }

    private static JsonObject book(JsonObject mrc, String id) throws ApiError {
        for (JsonElement b : books(mrc)) {
            if (id.equals(Content.str(b.getAsJsonObject(), "_id"))) return b.getAsJsonObject();
        }
        throw new ApiError(ApiError.NOT_FOUND, "书籍不存在");
    }

    private static String mmss(int seconds) {
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** One book as bean.mrc.MrcBookItem (and Lesson): the short audio is the one-minute preview. */
    private static JsonObject item(Request req, Reader r, JsonObject book) {
        String id = Content.str(book, "_id");
        JsonObject o = new JsonObject();
        o.addProperty("_id", id);
        o.addProperty("name", Content.str(book, "name"));
        o.addProperty("desc", Content.str(book, "desc"));
        o.addProperty("cover", req.media(Content.str(book, "cover")));
        o.addProperty("playCount", Content.num(book, "playCount", 0));
        o.addProperty("content", req.baseUrl + "media/mrc/" + id + ".html");
        o.addProperty("bookshelfFlag", r.shelved.contains(id) ? 1 : 0);
        o.addProperty("isBrandStory", Content.bool(book, "brandStory"));
        o.addProperty("isExchange", 0);
        o.addProperty("dateline", Content.str(book, "uploadDate"));
        JsonObject audio = new JsonObject();
        audio.addProperty("_id", "audio-" + id);
        audio.addProperty("name", Content.str(book, "name"));
        audio.addProperty("url", req.media(Content.str(book, "audio")));
        int seconds = Content.num(book, "seconds", 0);
        audio.addProperty("duration", mmss(Math.min(60, seconds)));
        audio.addProperty("longDuration", mmss(seconds));
        o.add("audio", audio);
        return o;
    }

    private static JsonObject bookBean(Request req, JsonObject book) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", Content.str(book, "_id"));
        o.addProperty("name", Content.str(book, "name"));
        o.addProperty("desc", Content.str(book, "desc"));
        o.addProperty("cover", req.media(Content.str(book, "cover")));
        o.addProperty("playCount", Content.num(book, "playCount", 0));
        return o;
    }

    private static JsonObject suggestion(JsonObject o, String group, int type) {
        JsonObject s = new JsonObject();
        s.addProperty("group", group);
        s.addProperty("id", Content.str(o, "_id"));
        s.addProperty("name", Content.str(o, "name"));
        s.addProperty("searchType", type);
        return s;
    }

    private static List<JsonObject> matches(JsonArray all, String word) {
        List<JsonObject> out = new ArrayList<>();
        String w = word.trim().toLowerCase(Locale.ROOT);
        if (w.isEmpty() || all == null) return out;
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            String text = (Content.str(o, "name") + " " + Content.str(o, "desc")).toLowerCase(Locale.ROOT);
            if (text.contains(w)) out.add(o);
        }
        return out;
    }

    /** The book lists whose own words, or one of whose books, hold the word. */
    private static List<JsonObject> listMatches(JsonObject mrc, String word) throws ApiError {
        List<JsonObject> out = matches(mrc.getAsJsonArray("bookLists"), word);
        for (JsonElement e : mrc.getAsJsonArray("bookLists")) {
            JsonArray held = new JsonArray();
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("books")) held.add(book(mrc, id.getAsString()));
            if (!out.contains(e.getAsJsonObject()) && !matches(held, word).isEmpty()) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The top 20 books by listeners. */
    private static JsonArray hot(Request req, Reader r, JsonObject mrc) {
        List<JsonObject> books = new ArrayList<>();
        for (JsonElement b : books(mrc)) books.add(b.getAsJsonObject());
        books.sort(Comparator.comparingInt(b -> -Content.num(b, "playCount", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject b : books.subList(0, Math.min(20, books.size()))) out.add(item(req, r, b));
        return out;
    }

    private static JsonArray bookLists(Request req, Reader r, JsonObject mrc, String onlyId) throws ApiError {
        JsonArray out = new JsonArray();
        for (JsonElement e : mrc.getAsJsonArray("bookLists")) {
            JsonObject list = e.getAsJsonObject();
            if (onlyId != null && !onlyId.equals(Content.str(list, "_id"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("_id", Content.str(list, "_id"));
            o.addProperty("name", Content.str(list, "name"));
            o.addProperty("desc", Content.str(list, "desc"));
            JsonArray lessons = new JsonArray();
            for (JsonElement id : list.getAsJsonArray("books")) lessons.add(item(req, r, book(mrc, id.getAsString())));
            o.add("lessons", lessons);
            out.add(o);
        }
        return out;
    }

    private static JsonArray authors(Request req, Reader r, JsonObject mrc) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mrc.getAsJsonArray("authors")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("_id", Content.str(a, "_id"));
            o.addProperty("authorName", Content.str(a, "authorName"));
            o.addProperty("avatar", req.media(Content.str(a, "avatar")));
            o.addProperty("priority", Content.num(a, "priority", 1));
            for (JsonElement b : books(mrc)) {
                if (Content.str(a, "_id").equals(Content.str(b.getAsJsonObject(), "author"))) o.add("lesson", item(req, r, b.getAsJsonObject()));
            }
            out.add(o);
        }
        return out;
    }

    private static JsonObject mayLike(Request req, Reader r, JsonObject mrc, int current, int pageSize) {
        JsonArray books = books(mrc);
        JsonArray list = new JsonArray();
        int from = Math.max(0, (current - 1) * pageSize);
        for (int i = from; i < Math.min(books.size(), from + pageSize); i++) list.add(item(req, r, books.get(i).getAsJsonObject()));
        JsonObject o = new JsonObject();
        o.addProperty("total", String.valueOf(books.size()));
        o.add("list", list);
        return o;
    }

    private static JsonArray recent(Request req, Reader r, Store store, JsonObject mrc) throws ApiError {
        JsonArray out = new JsonArray();
        for (JsonObject record : store.history(req.account(), "mrc")) out.add(item(req, r, book(mrc, record.get("key").getAsString())));
        return out;
    }

    /** The content's trial lessons, and how many of them the account has taken up. */
    private static JsonObject experience(Reader r, JsonObject mrc, Store.Account account) {
        JsonObject o = new JsonObject();
        o.addProperty("accountId", account.id);
        o.addProperty("paid", false);
        o.add("lessonIds", mrc.has("trialLessons") ? mrc.getAsJsonArray("trialLessons").deepCopy() : new JsonArray());
        o.addProperty("total", o.getAsJsonArray("lessonIds").size());
        o.addProperty("current", r.trial.size());
        return o;
    }
}
