package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The other-version home page's four sections (api/v1/home/...), built from the content: quick
 * entries and top banners (content "homeV1"), the member galleries (animation and music album
 * covers, stories, games, parenting radios), the early-education courses (those a redeemed code
 * granted as the account's own, the others as offers) and the reading recommendations with the
 * first book list.
 */
final class HomeV1Routes {

    private HomeV1Routes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v1/home/quickEntry", req -> {
            req.account();
            JsonObject home = content.object("homeV1");
            JsonArray banners = new JsonArray();
            for (JsonElement e : content.array("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (!String.valueOf(Content.str(home, "bannerPosition")).equals(Content.str(b, "position"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", Content.str(b, "_id"));
                o.addProperty("title", Content.str(b, "title"));
                o.addProperty("imageUrl", req.media(Content.str(b, "imageUrl")));
                o.addProperty("url", Content.str(b, "url"));
                banners.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("banner", banners);
            o.add("entry", req.media(home.getAsJsonArray("entries")));
            return o;
        });
        router.get("api/v1/home/gallery", req -> {
            req.account();
            JsonObject home = content.object("homeV1");
            JsonObject o = new JsonObject();
            o.addProperty("slogan", Content.str(home, "slogan"));
            o.addProperty("preLink", req.media(Content.str(home, "vipLink")));
            for (JsonElement e : content.array("albums")) {
                JsonObject a = e.getAsJsonObject();
                if ("cartoon".equals(Content.str(a, "kind")) && !o.has("animeBan")) o.addProperty("animeBan", req.media(Content.str(a, "cover")));
                if ("music".equals(Content.str(a, "kind")) && !o.has("musicRecom")) {
                    o.addProperty("musicBan", req.media(Content.str(a, "backgroundPicture")));
                    o.add("musicRecom", req.media(pick(a, "_id", "cover", "name")));
                }
            }
            o.add("story", section("contents", list(req, content.array("stories"), 3, "cover", "name")));
            JsonArray games = new JsonArray();
            for (JsonElement e : content.array("games")) {
                JsonObject g = pick(e.getAsJsonObject(), "_id", "cover", "name", "des", "age", "label");
                g.addProperty("viewCount", Content.num(e.getAsJsonObject(), "praises", 0));
                if (games.size() < 2) games.add(req.media(g));
            }
            o.add("game", section("contents", games));
            JsonArray radios = new JsonArray();
            for (JsonElement e : content.array("radios")) {
                JsonObject r = pick(e.getAsJsonObject(), "_id", "name", "cover", "url", "duration", "age", "vipLevel", "type");
                r.addProperty("viewCount", store.countMarks("radioPlayed", Content.str(r, "_id")));
                if (radios.size() < 3) radios.add(req.media(r));
            }
            o.add("radio", section("contents", radios));
            o.add("vipBanner", new JsonArray());
            return o;
        });
        router.get("api/v1/home/lessons", req -> {
            // The account's own courses, as my courses lists them.
            JsonArray paid = (JsonArray) router.match("GET", "api/v3/home/my_all_course").handler.handle(req);
            JsonObject invitations = content.object("invitations");
            for (JsonElement e : paid) {
                // The invite button, for a course whose invitation page the content holds.
                JsonObject row = e.getAsJsonObject();
                if (invitations.getAsJsonObject("pages").has(Content.str(row, "type"))) row.addProperty("invitationName", Content.str(invitations, "slogan"));
            }
            JsonArray unpaid = new JsonArray();
            for (JsonElement e : content.array("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (store.marks(req.account(), "course:granted").contains(Content.str(c, "_id"))) continue;
                JsonObject ad = offer(content, c);
                ad.addProperty("img", req.media(Content.str(c, "cover")));
                unpaid.add(ad);
            }
            JsonObject o = new JsonObject();
            o.add("paid", paid);
            o.add("unpaid", unpaid);
            o.add("scoreBanner", new JsonArray());
            return o;
        });
        router.get("api/v1/home/mrc", req -> {
            req.account();
            JsonObject mrc = content.object("mrc");
            JsonArray recommend = new JsonArray();
            for (JsonElement e : mrc.getAsJsonArray("books")) {
                if (Content.bool(e.getAsJsonObject(), "recommend")) recommend.add(book(req, e.getAsJsonObject()));
            }
            JsonArray lists = new JsonArray();
            for (JsonElement e : mrc.getAsJsonArray("bookLists")) {
                JsonObject l = pick(e.getAsJsonObject(), "_id", "name", "desc");
                JsonArray lessons = new JsonArray();
                for (JsonElement id : e.getAsJsonObject().getAsJsonArray("books")) {
                    for (JsonElement b : mrc.getAsJsonArray("books")) {
                        if (id.getAsString().equals(Content.str(b.getAsJsonObject(), "_id"))) lessons.add(book(req, b.getAsJsonObject()));
                    }
                }
                l.add("lessons", lessons);
                lists.add(l);
            }
            JsonObject o = new JsonObject();
            o.add("recommend", recommend);
            o.add("bookList", lists);
            return o;
        });
    }

    /** A copy of the content course's sale offer (content homeV1.courses), or an empty one. */
    static JsonObject offer(Content content, JsonObject course) {
        JsonObject offers = content.object("homeV1").getAsJsonObject("courses");
        String id = Content.str(course, "_id");
        return offers != null && offers.has(id) ? offers.getAsJsonObject(id).deepCopy() : new JsonObject();
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k).deepCopy());
        return o;
    }

    private static JsonObject section(String key, JsonArray items) {
        JsonObject o = new JsonObject();
        o.add(key, items);
        return o;
    }

    private static JsonArray list(Request req, JsonArray from, int max, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : from) if (out.size() < max) out.add(req.media(pick(e.getAsJsonObject(), keys)));
        return out;
    }

    /** A reading book as the home page lists it (bean.mrc.MrcBookItem), with its whole audio. */
    private static JsonObject book(Request req, JsonObject b) {
        JsonObject o = req.media(pick(b, "_id", "name", "desc", "cover", "playCount"));
        int seconds = Content.num(b, "seconds", 0);
        JsonObject audio = new JsonObject();
        audio.addProperty("_id", "audio-" + Content.str(b, "_id"));
        audio.addProperty("name", Content.str(b, "name"));
        audio.addProperty("url", req.media(Content.str(b, "audio")));
        audio.addProperty("longDuration", String.format("%02d:%02d", seconds / 60, seconds % 60));
        o.add("audio", audio);
        return o;
    }
}
