package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * The home tab: the page data (bean.FamilyEduResp: music and story sections chosen for the first
 * baby's age, the game albums' games with the newborn level for that age, the parents class videos
 * with the radio row, banners, message centre), the mall categories and goods under it and the banner positions (Map of position to
 * bean.CommonBannerInfo lists).
 */
final class HomeRoutes {

    static final String[] HOME_BANNERS = {"home.top.banner.v6.14", "contentFloat"};

    private HomeRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v4/home/info", req -> {
            Store.Account account = req.account();
            int months = account.babies.isEmpty() ? -1 : BabyRoutes.monthAge(account.babies.get(0));
            JsonObject home = content.object("home");
            JsonObject o = new JsonObject();
            o.add("tio", tio(req, content, account));
            o.add("pc", req.media(home.get("pc")));
            o.add("music", music(req, store, content, account, Content.str(home, "musicAlbumId"), Content.num(home, "musicShowType", 1)));
            o.add("story", stories(req, content, months));
            o.add("radio", radio(req, content));
            o.add("game", game(req, store, content, account));
            o.add("cartoon", null);
            o.add("newborn", newborn(req, store, content, account, months));
            o.add("parentsClassContents", parentsClass(req, store, content, account));
            o.add("lives", new JsonArray());
            o.add("feedbackList", CrmRoutes.feedback(req, store, content, account));
            o.add("banners", banners(req, content, HOME_BANNERS));
            o.addProperty("messageCenterUrl", req.media(Content.str(home, "messageCenterUrl")));
            o.addProperty("topBackgroundPicUrl", req.media(Content.str(home, "topBackgroundPicUrl")));
            return o;
        });

        // The mall section under the home page: the mall's categories, and one category's goods.
        router.get("api/v1/ec/mall-category/categories", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : content.object("mall").getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("isSelected", false);
                list.add(c);
            }
            return list;
        });
        router.get("api/v2/ec/mall-category/product", req -> {
            JsonObject mall = content.object("mall");
            long id = Long.parseLong(req.required("mallCategoryId"));
            JsonArray products = new JsonArray();
            for (JsonElement e : mall.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                if (Content.num(p, "categoryId", 0) == id) products.add(MallRoutes.product(req, mall, Content.num(p, "productId", 0)));
            }
            JsonObject o = new JsonObject();
            o.add("products", products);
            o.add("btnConfig", mall.get("btnConfig"));
            return o;
        });

        router.post("api/v2/banners", req -> {
            JsonElement keys = req.jsonObject().get("keys");
            if (keys == null || !keys.isJsonArray()) throw ApiError.badRequest("缺少参数：keys");
            String[] positions = new String[keys.getAsJsonArray().size()];
            for (int i = 0; i < positions.length; i++) positions[i] = keys.getAsJsonArray().get(i).getAsString();
            return banners(req, content, positions);
        });
    }

    /** bean.PaywallEntryBean: the paid area's entry, asking for the expiry reminder once the account's free trial has ended. */
    private static JsonObject tio(Request req, Content content, Store.Account account) {
        JsonObject entry = content.object("home").getAsJsonObject("tio");
        if (entry == null) return null;
        JsonObject o = req.media(entry.deepCopy());
        o.addProperty("tioExperienceDatedRemind", account.tioTrialEnds != null && LocalDate.parse(account.tioTrialEnds).isBefore(LocalDate.now()));
        return o;
    }

    /** Position -> banners showing now (bean.CommonBannerInfo), for each position asked. */
    static JsonObject banners(Request req, Content content, String... positions) {
        JsonObject map = new JsonObject();
        for (String position : positions) {
            JsonArray list = new JsonArray();
            for (JsonElement e : content.array("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (position.equals(Content.str(b, "position")) && AppRoutes.showing(b)) list.add(req.media(b.deepCopy()));
            }
            map.add(position, list);
        }
        return map;
    }

    /** bean.EarlyCylebexMusic for one music album, or null when the album is unknown. */
    private static JsonObject music(Request req, Store store, Content content, Store.Account account, String albumId, int showType) {
        JsonObject album = content.byId("albums", albumId);
        if (album == null) return null;
        JsonArray items = new JsonArray();
        for (JsonElement id : album.getAsJsonArray("items")) {
            JsonObject song = content.byId("songs", id.getAsString());
            if (song != null) items.add(albumItem(req, store, account, song, album));
        }
        JsonObject inner = new JsonObject();
        inner.addProperty("_id", albumId);
        inner.add("album", items);
        inner.addProperty("isVip", Content.num(album, "vipLevel", 0) > 0);
        JsonObject o = new JsonObject();
        o.addProperty("showType", showType);
        o.add("album", inner);
        o.add("noiseAlbumId", null);
        return o;
    }

    /** bean.ParentsGame: the games of the content's game albums, read marks as the account left them. */
    private static JsonObject game(Request req, Store store, Content content, Store.Account account) {
        JsonArray games = new JsonArray();
        boolean vip = false;
        for (JsonElement e : content.array("albums")) {
            JsonObject album = e.getAsJsonObject();
            if (!"game".equals(Content.str(album, "kind"))) continue;
            vip |= Content.num(album, "vipLevel", 0) > 0;
            for (JsonElement id : album.getAsJsonArray("items")) {
                JsonObject g = content.byId("games", id.getAsString());
                if (g == null) continue;
                g = req.media(g.deepCopy());
                g.addProperty("isRead", store.marks(account, "gameRead").contains(id.getAsString()) ? 1 : 0);
                games.add(g);
            }
        }
        if (games.size() == 0) return null;
        JsonObject o = new JsonObject();
        o.add("album", games);
        o.addProperty("isVip", vip);
        return o;
    }

    /** bean.NewBornHome: the newborn level for the baby's month age (below its maxMonth), none past them. */
    private static JsonObject newborn(Request req, Store store, Content content, Store.Account account, int months) {
        for (JsonElement e : content.array("newbornLevels")) {
            JsonObject level = e.getAsJsonObject();
            if (months < Content.num(level, "maxMonth", 0)) return GameRoutes.newbornLevel(req, store, account, content, level);
        }
        return null;
    }

    /** The parents class videos (bean.ParentsClassItemBean), members-only ones locked. */
    static JsonArray parentsClass(Request req, Store store, Content content, Store.Account account) {
        JsonArray list = new JsonArray();
        for (JsonElement id : content.object("pcParentsClass").getAsJsonArray("videos")) {
            JsonObject video = content.byId("videos", id.getAsString());
            if (video == null) continue;
            JsonObject c = new JsonObject();
            c.addProperty("_id", id.getAsString());
            c.addProperty("isLock", Content.num(video, "vipLevel", 0) > 0 ? 1 : 0);
            c.add("video", VideoRoutes.model(req, store, account, video));
            list.add(c);
        }
        return list;
    }

    /** The radio row (bean.EarlyEduMusic): the first radio category and the names of its lessons. */
    private static JsonObject radio(Request req, Content content) {
        JsonArray categories = content.array("radioCategories");
        if (categories.size() == 0) return null;
        JsonObject category = categories.get(0).getAsJsonObject();
        JsonArray lessons = new JsonArray();
        for (JsonElement albumId : category.getAsJsonArray("albums")) {
            JsonObject album = content.byId("albums", albumId.getAsString());
            if (album == null) continue;
            for (JsonElement id : album.getAsJsonArray("items")) {
                JsonObject radio = content.byId("radios", id.getAsString());
                if (radio == null) continue;
                JsonObject l = new JsonObject();
                l.addProperty("_id", id.getAsString());
                l.addProperty("name", Content.str(radio, "name"));
                l.addProperty("cover", req.media(Content.str(radio, "cover")));
                lessons.add(l);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("_musicType", "radio");
        o.addProperty("albumCategoryId", Content.str(category, "_id"));
        o.addProperty("categoryName", Content.str(category, "name"));
        o.addProperty("name", Content.str(category, "name"));
        o.add("album", lessons);
        return o;
    }

    /** Story albums (bean.gallery.Small) for the baby's age in months; all of them when none fits. */
    private static JsonArray stories(Request req, Content content, int months) {
        JsonArray fitting = new JsonArray();
        JsonArray all = new JsonArray();
        for (JsonElement e : content.array("albums")) {
            JsonObject album = e.getAsJsonObject();
            if (!"story".equals(Content.str(album, "kind"))) continue;
            JsonObject small = small(req, album);
            all.add(small);
            if (months < 0 || (Content.num(album, "minMonth", 0) <= months && months <= Content.num(album, "maxMonth", Integer.MAX_VALUE))) {
                fitting.add(small);
            }
        }
        return fitting.size() > 0 ? fitting : all;
    }

    static JsonObject small(Request req, JsonObject album) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", Content.str(album, "_id"));
        o.addProperty("img", req.media(Content.str(album, "cover")));
        o.addProperty("cover", req.media(Content.str(album, "cover")));
        o.addProperty("_music_type", "story");
        o.addProperty("name", Content.str(album, "name"));
        o.addProperty("vipLevel", Content.num(album, "vipLevel", 0));
        o.addProperty("classification", Content.str(album, "classification"));
        o.addProperty("isHot", Content.bool(album, "isHot"));
        o.add("showType", null);
        return o;
    }

    /**
     * bean.gallery.AlbumItem for a song of an album: favourite as the account marked it, locked
     * when the song needs a membership (nothing is ever bought here).
     */
    static JsonObject albumItem(Request req, Store store, Store.Account account, JsonObject song, JsonObject album) {
        String id = Content.str(song, "_id");
        int vipLevel = Content.num(song, "vipLevel", 0);
        JsonObject o = new JsonObject();
        o.addProperty("_id", id);
        o.addProperty("name", Content.str(song, "name"));
        o.addProperty("cover", req.media(Content.str(song, "cover")));
        o.addProperty("contentUrl", req.media(Content.str(song, "contentUrl")));
        o.addProperty("url", req.media(Content.str(song, "url")));
        o.addProperty("coverSqur", req.media(Content.str(song, "cover")));
        o.addProperty("lyricUrl", req.media(Content.str(song, "lyricUrl")));
        o.addProperty("vipLevel", vipLevel);
        o.addProperty("isFavorite", store.favourites(account, "music").contains(id) || store.favourites(account, "story").contains(id));
        o.addProperty("isLock", vipLevel > 0);
        o.addProperty("albumId", album == null ? null : Content.str(album, "_id"));
        o.addProperty("albumName", album == null ? null : Content.str(album, "name"));
        o.addProperty("_music_type", "music");
        o.add("showType", null);
        o.addProperty("backgroundPicture", album == null ? null : req.media(Content.str(album, "backgroundPicture")));
        return o;
    }
}
