package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Buyer shows: the content's shows and the ones accounts publish (kept in the Store as the
 * account's "buyershow" records, each with a detail page made from its title, description and
 * its own pictures or video),
 * votes, the month-age tabs of the own-shows page, and the upload host the app sends its files to
 * (token, then multipart upload; the files and the published shows' pages are kept here).
 */
final class BuyershowRoutes {

    static final String UPLOAD_PATH = "upload/qiniu";

    private BuyershowRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        Map<String, String> tokens = new HashMap<>();
        Map<String, byte[]> uploads = store.uploads;

        router.get("api/v1/qiniu/upload/getToken", req -> {
            String token = UUID.randomUUID().toString();
            tokens.put(token, req.account().id);
            return token;
        });

        router.post(UPLOAD_PATH, req -> {
            Request.Part file = req.part("file");
            String token = req.part("token") == null ? null : req.part("token").text();
            if (token == null || !tokens.containsKey(token)) throw new ApiError(ApiError.NOT_LOGGED_IN, "上传凭证无效");
            if (file == null || file.data.length == 0) throw ApiError.badRequest("请选择文件");
            String key = req.part("key") == null ? file.filename : req.part("key").text();
            uploads.put(key, file.data);
            JsonObject o = new JsonObject();
            o.addProperty("url", req.baseUrl + UPLOAD_PATH + "/" + key);
            o.addProperty("size", file.data.length);
            return o;
        });

        router.post("api/v1/show/ugc/upload", req -> {
            Store.Account account = req.account();
            JsonObject body = req.jsonObject();
            JsonArray resource = body.has("resource") ? body.getAsJsonArray("resource") : new JsonArray();
            if (resource.size() == 0) throw ApiError.badRequest("请添加图片或视频");
            for (JsonElement e : resource) {
                String url = Content.str(e.getAsJsonObject(), "url");
                String key = url == null ? "" : url.substring(url.indexOf(UPLOAD_PATH + "/") + UPLOAD_PATH.length() + 1);
                if (url == null || !url.contains(UPLOAD_PATH + "/") || !uploads.containsKey(key)) throw ApiError.badRequest("文件未上传成功");
            }
            String id = "ugc-" + UUID.randomUUID().toString().substring(0, 8);
            JsonObject show = new JsonObject();
            show.addProperty("_id", id);
            show.addProperty("title", Content.str(body, "title"));
            show.addProperty("description", Content.str(body, "description"));
            show.addProperty("age", Content.num(body, "age", 0));
            show.addProperty("nickName", account.nickName);
            show.addProperty("avatar", account.avatar);
            show.addProperty("vote", 0);
            show.add("resource", resource);
            // its detail page, as the content's shows have one, kept with the show's files
            uploads.put("show/" + id + ".html", Media.html(Content.str(body, "title"), Content.str(body, "description"), shown(resource)));
            show.addProperty("contentUrl", req.baseUrl + UPLOAD_PATH + "/show/" + id + ".html");
            store.addHistory(account, "buyershow", id, show);
            return id;
        });

        router.put("api/v1/show/ugc/delete", req -> {
            String id = req.required("id");
            List<JsonObject> own = store.history(req.account(), "buyershow");
            if (!own.removeIf(s -> id.equals(Content.str(s, "_id")))) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            uploads.remove("show/" + id + ".html");
            return "success";
        });

        router.get("api/v1/show/detail/{id}", req -> {
            Store.Account account = req.account();
            JsonObject show = find(store, content, account, req.pathParam("id"));
            if (show == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            return req.media(withVotes(store, account, show));
        });

        router.post("api/v1/show/vote/{id}", req -> vote(req, store, content, true));
        router.delete("api/v1/show/vote/{id}", req -> vote(req, store, content, false));

        // Today's public shows, as the home's show row (model.GuessCommodity).
        router.get("api/v1/show/today", req -> {
            Store.Account account = req.account();
            JsonArray list = new JsonArray();
            for (JsonElement e : content.array("buyershows")) {
                JsonObject s = withVotes(store, account, e.getAsJsonObject());
                s.addProperty("type", "show");
                list.add(s);
            }
            return req.media(list);
        });

        router.get("api/v3/pc/ages", req -> {
            Store.Account account = req.account();
            int months = babyMonths(account);
            JsonArray ages = new JsonArray();
            for (JsonElement a : content.array("buyershowAges")) {
                int age = a.getAsInt();
                JsonObject o = new JsonObject();
                o.addProperty("age", age);
                o.addProperty("isUnlock", ages.size() == 0 || age <= months);
                o.addProperty("haveShow", store.history(account, "buyershow").stream().anyMatch(s -> Content.num(s, "age", -1) == age));
                ages.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("icon", req.media(account.avatar));
            o.add("ages", ages);
            return o;
        });

        router.get("api/v3/show/list", req -> {
            Store.Account account = req.account();
            int pageSize = req.intParam("pageSize", 20);
            int current = Math.max(1, req.intParam("current", 1));
            String age = req.param("age");
            String theme = req.param("theme");
            List<JsonObject> all = new ArrayList<>();
            if ("1".equals(req.param("filterSelf"))) {
                all.addAll(store.history(account, "buyershow"));
            } else {
                for (JsonElement e : content.array("buyershows")) all.add(e.getAsJsonObject());
            }
            JsonArray page = new JsonArray();
            int matched = 0;
            for (JsonObject s : all) {
                if (age != null && !age.equals(String.valueOf(Content.num(s, "age", -1)))) continue;
                if (theme != null && !theme.equals(Content.str(s, "theme"))) continue;
                if (matched++ / pageSize == current - 1) page.add(withVotes(store, account, s));
            }
            JsonObject o = new JsonObject();
            o.add("data", req.media(page));
            o.addProperty("current", current);
            o.addProperty("pageSize", pageSize);
            o.addProperty("count", matched);
            return o;
        });
    }

    /** The show's own pictures (<img>) and videos (<video>, its cover as the poster) at the addresses it was published with. */
    private static String shown(JsonArray resource) {
        StringBuilder out = new StringBuilder();
        for (JsonElement e : resource) {
            JsonObject r = e.getAsJsonObject();
            String url = Media.attr(Content.str(r, "url"));
            out.append("video".equals(Content.str(r, "type"))
                    ? "<video src=\"" + url + "\" poster=\"" + Media.attr(Content.str(r, "cover")) + "\" controls></video>"
                    : "<img src=\"" + url + "\">");
        }
        return out.toString();
    }

    /** Whole months since the account's first baby was born; 0 without a baby or a birthday. */
    private static int babyMonths(Store.Account account) {
        if (account.babies.isEmpty() || account.babies.get(0).birthday == null) return 0;
        try {
            java.time.LocalDate born = java.time.LocalDate.parse(account.babies.get(0).birthday.substring(0, 10));
            return (int) java.time.temporal.ChronoUnit.MONTHS.between(born, java.time.LocalDate.now());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JsonObject find(Store store, Content content, Store.Account account, String id) {
        JsonObject show = content.byId("buyershows", id);
        if (show != null) return show;
        for (JsonObject s : store.history(account, "buyershow")) if (id.equals(Content.str(s, "_id"))) return s;
        return null;
    }

    /**
     * A copy of the show with its vote count (its own plus the accounts' votes), this account's
     * vote, and the cover, page and alias its list rows read (from its first picture or video).
     */
    private static JsonObject withVotes(Store store, Store.Account account, JsonObject show) {
        JsonObject o = show.deepCopy();
        String id = Content.str(show, "_id");
        JsonArray resource = show.has("resource") ? show.getAsJsonArray("resource") : new JsonArray();
        JsonObject first = resource.size() == 0 ? null : resource.get(0).getAsJsonObject();
        o.addProperty("cover", first == null ? null : Content.str(first, "cover") != null ? Content.str(first, "cover") : Content.str(first, "url"));
        o.addProperty("url", Content.str(show, "contentUrl"));
        o.addProperty("showAlias", id);
        o.addProperty("showId", id);
        o.addProperty("hasVideo", first != null && "video".equals(Content.str(first, "type")));
        o.addProperty("vote", Content.num(show, "vote", 0) + store.countMarks("buyershow-vote", id));
        o.addProperty("isVoted", store.marks(account, "buyershow-vote").contains(id));
        return o;
    }

    private static Object vote(Request req, Store store, Content content, boolean add) throws ApiError {
        Store.Account account = req.account();
        JsonObject show = find(store, content, account, req.pathParam("id"));
        if (show == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
        String id = Content.str(show, "_id");
        if (add) store.marks(account, "buyershow-vote").add(id);
        else store.marks(account, "buyershow-vote").remove(id);
        return Content.num(show, "vote", 0) + store.countMarks("buyershow-vote", id);
    }
}
