/*
 * Answers the toy cloud's account, toy, alarm, collection, baby, chat and playback requests from
 * two in-memory maps shared by every route registered here, one keyed by phone and one by user id,
 * with a single counter handing out every new id. No request here reaches a toy: binding marks a
 * toy online at once, and play or stop only changes the stored status and the user's history.
 */
package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * The toy cloud's account and list requests (rtoy/account, device, alarm, collection, resource, baby, qa, suggest),
 * and a search of the content file's toy songs and albums by title,
 * in the toy form {"result", "msg", "data"}. Each request's data names the toy user ("myid"); an
 * account is made by registering a phone with a code sent to it, and keeps its alarms,
 * collections, babies, questions, suggestions and bound toys (a new toy starts as the content
 * file's toyDevice). A collection takes its title from the content
 * file's toy resources (an album's from its toy module categories); a baby's growth plan and week class are the content file's for its age. A bound toy
 * keeps its chat (rtoy/chat) and the track it was told to play (rtoy/device play, stop, status),
 * and gives the user a token for a video call (rtoy/video).
 */
final class ToyCloudRoutes {

    /** The toy cloud's code for a password that does not match the account's. */
    static final int WRONG_PASSWORD = -111;
    /** The code the toy SDK reads as no toy to reach (ToyCloud.ERROR_NO_TOY): the account has no such toy. */
    static final int NO_TOY = -2;

    private ToyCloudRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        Map<String, JsonObject> byPhone = new HashMap<>();
        Map<String, JsonObject> byId = new HashMap<>();
        int[] next = {1};

        router.post("rtoy/account/sendCode", req -> {
            store.sendSmsCode(str(data(req), "phone"));
            return null;
        });
        router.post("rtoy/account/register", req -> {
            JsonObject d = data(req);
            String phone = str(d, "phone");
            if (phone == null || phone.isEmpty()) throw ApiError.badRequest("phone missing");
            if (byPhone.containsKey(phone)) throw new ApiError(ApiError.MOBILE_TAKEN, "phone already registered");
            if (!store.useSmsCode(phone, str(d, "code"))) throw new ApiError(ApiError.WRONG_SMS_CODE, "wrong code");
            JsonObject user = account("toy" + next[0]++, phone, phone);
            user.addProperty("password", str(d, "password"));
            byPhone.put(phone, user);
            byId.put(str(user, "userId"), user);
            return login(user); // a new account is signed in, as by rtoy/account/login
        });
        router.post("rtoy/account/login", req -> {
            JsonObject d = data(req);
            JsonObject user = byPhone.get(str(d, "phone"));
            if (user == null || !Objects.equals(str(user, "password"), str(d, "password"))) {
                throw new ApiError(ApiError.NOT_LOGGED_IN, "wrong phone or password");
            }
            return login(user);
        });
        router.post("rtoy/account/thirdLogin", req -> {
            // the host app's signed-in user (by its token): its toy account, made at its first
            // login, and the host's babies in the toy's form (sex 1 boy, 0 girl)
            String token = str(data(req), "token");
            Store.Account host = store.accountByToken(token == null ? null : token.replaceFirst("^Bearer ", ""));
            if (host == null) throw new ApiError(ApiError.NOT_LOGGED_IN, "not signed in to the app");
            JsonObject user = byId.computeIfAbsent("host" + host.id, id -> account(id, host.mobile,
                    host.nickName != null ? host.nickName : host.mobile));
            JsonObject o = login(user);
            JsonArray babies = new JsonArray();
            for (Store.Baby b : host.babies) {
                JsonObject baby = new JsonObject();
                baby.addProperty("babyid", b.id);
                baby.addProperty("babyname", b.nickName != null ? b.nickName : b.name);
                baby.addProperty("sex", "M".equals(b.sex) ? 1 : 0);
                baby.addProperty("birthday", b.birthday);
                baby.addProperty("avatar", b.avatar);
                babies.add(baby);
            }
            o.add("babies", babies);
            return o;
        });
        router.post("rtoy/account/password", req -> {
            JsonObject user = user(req, byId);
            if (!Objects.equals(str(user, "password"), str(data(req), "oldPassword"))) {
                throw new ApiError(WRONG_PASSWORD, "wrong password");
            }
            user.addProperty("password", str(data(req), "password"));
            return null;
        });
        router.post("rtoy/account/resetPassword", req -> {
            JsonObject d = data(req);
            JsonObject user = byPhone.get(str(d, "phone"));
            if (user == null) throw new ApiError(ApiError.NOT_FOUND, "not registered");
            if (!store.useSmsCode(str(d, "phone"), str(d, "code"))) throw new ApiError(ApiError.WRONG_SMS_CODE, "wrong code");
            user.addProperty("password", str(d, "password"));
            return null;
        });
        router.post("rtoy/account/name", req -> {
            user(req, byId).addProperty("name", str(data(req), "name"));
            return str(data(req), "name");
        });
        router.post("rtoy/account/logout", req -> {
            user(req, byId);
            return null;
        });
        router.post("rtoy/account/checkRegister", req -> {
            if (!byPhone.containsKey(str(data(req), "phone"))) throw new ApiError(ApiError.NOT_FOUND, "not registered");
            return null;
        });
        router.post("rtoy/account/updatePhone", req -> {
            JsonObject user = user(req, byId);
            JsonObject d = data(req);
            String phone = str(d, "phone");
            if (!Objects.equals(str(user, "password"), str(d, "password"))) throw new ApiError(WRONG_PASSWORD, "wrong password");
            if (phone == null || byPhone.containsKey(phone)) throw new ApiError(ApiError.MOBILE_TAKEN, "phone already registered");
            if (!store.useSmsCode(phone, str(d, "code"))) throw new ApiError(ApiError.WRONG_SMS_CODE, "wrong code");
            byPhone.remove(str(user, "phone"));
            user.addProperty("phone", phone);
            byPhone.put(phone, user);
            return null;
        });

        router.post("rtoy/device/bind", req -> {
            // the toy handed the Wi-Fi settings registers itself for the account; a toy bound before
            // (the same address) keeps its id and takes the new network
            JsonObject d = data(req);
            JsonArray masters = user(req, byId).getAsJsonArray("masters");
            JsonObject toy = str(d, "mac") == null ? null : find(masters, "mac", str(d, "mac"));
            if (toy == null) {
                toy = content.object("toyDevice").deepCopy();
                toy.addProperty("id", "mc" + next[0]++);
                toy.addProperty("mac", str(d, "mac"));
                if (str(d, "name") != null) toy.addProperty("name", str(d, "name"));
                JsonObject manager = new JsonObject();
                manager.add("userId", d.get("myid"));
                manager.add("name", user(req, byId).get("name"));
                manager.addProperty("manager", true);
                JsonArray users = new JsonArray();
                users.add(manager);
                toy.add("users", users);
                masters.add(toy);
            }
            toy.addProperty("wifissid", str(d, "ssid"));
            toy.addProperty("online", true);
            return toy;
        });
        router.post("rtoy/device/bindResult", req -> {
            JsonArray masters = user(req, byId).getAsJsonArray("masters");
            if (masters.size() == 0) throw new ApiError(ApiError.NOT_FOUND, "no toy bound yet");
            return masters.get(masters.size() - 1);
        });
        router.post("rtoy/device/list", req -> {
            JsonObject o = new JsonObject();
            o.add("mcids", user(req, byId).get("masters"));
            return o;
        });
        router.post("rtoy/device/detail", req -> toy(req, byId));
        router.post("rtoy/device/name", req -> {
            toy(req, byId).addProperty("name", str(data(req), "name"));
            return null;
        });
        router.post("rtoy/device/delete", req -> {
            user(req, byId).getAsJsonArray("masters").remove(toy(req, byId));
            return null;
        });

        router.post("rtoy/alarm/list", req -> {
            JsonObject o = new JsonObject();
            o.add("alarms", user(req, byId).getAsJsonArray("alarms"));
            return o;
        });
        router.post("rtoy/alarm/add", req -> {
            JsonObject alarm = data(req).getAsJsonObject("alarm");
            alarm.addProperty("id", next[0]++);
            alarm.addProperty("status", 1);
            alarm.addProperty("on", true);
            user(req, byId).getAsJsonArray("alarms").add(alarm);
            return alarm;
        });
        router.post("rtoy/alarm/edit", req -> {
            JsonObject alarm = data(req).getAsJsonObject("alarm");
            JsonArray alarms = user(req, byId).getAsJsonArray("alarms");
            alarms.set(indexOf(alarms, "id", Content.num(alarm, "id", 0)), alarm);
            return null;
        });
        router.post("rtoy/alarm/delete", req -> {
            JsonArray alarms = user(req, byId).getAsJsonArray("alarms");
            alarms.remove(indexOf(alarms, "id", Content.num(data(req).getAsJsonObject("alarm"), "id", 0)));
            return null;
        });
        router.post("rtoy/alarm/status", req -> {
            JsonArray alarms = user(req, byId).getAsJsonArray("alarms");
            JsonObject alarm = alarms.get(indexOf(alarms, "id",
                    Content.num(data(req).getAsJsonObject("alarm"), "id", 0))).getAsJsonObject();
            boolean open = data(req).get("open").getAsBoolean();
            alarm.addProperty("status", open ? 1 : 0);
            alarm.addProperty("on", open);
            return null;
        });

        router.post("rtoy/collection/add", req -> {
            JsonObject ids = new JsonObject();
            for (JsonElement e : data(req).getAsJsonArray("list")) {
                int rid = Content.num(e.getAsJsonObject(), "rid", 0);
                int cid = Content.num(e.getAsJsonObject(), "cid", 0);
                // rid 0 is the whole album (cid), kept in the account's albums
                JsonObject res = rid == 0 ? album(content, cid) : find(content.array("toyResources"), "id", rid);
                if (res == null) throw new ApiError(ApiError.NOT_FOUND, "no resource " + (rid == 0 ? cid : rid));
                JsonObject c = res.deepCopy();
                if (rid != 0) c.addProperty("pid", cid);
                c.addProperty("favoriteId", next[0]++);
                user(req, byId).getAsJsonArray(rid == 0 ? "albums" : "collections").add(c);
                ids.add(String.valueOf(rid == 0 ? cid : rid), c.get("favoriteId"));
            }
            JsonObject o = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(ids);
            o.add("list", list);
            return o;
        });
        router.post("rtoy/collection/delete", req -> {
            for (JsonElement id : data(req).getAsJsonArray("ids")) {
                JsonArray albums = user(req, byId).getAsJsonArray("albums");
                JsonArray collections = find(albums, "favoriteId", id.getAsInt()) != null
                        ? albums : user(req, byId).getAsJsonArray("collections");
                int i = indexOf(collections, "favoriteId", id.getAsInt());
                if (i >= 0) collections.remove(i);
            }
            return null;
        });
        router.post("rtoy/collection/list", req -> {
            // single resources (type 1) or the album collections (type 2), 20 a page
            JsonArray all = user(req, byId).getAsJsonArray(Content.num(data(req), "type", 1) == 1 ? "collections" : "albums");
            JsonArray list = new JsonArray();
            int from = (Math.max(Content.num(data(req), "page", 1), 1) - 1) * 20;
            for (int i = from; i < Math.min(from + 20, all.size()); i++) list.add(all.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("count", all.size());
            o.add("list", list);
            return o;
        });

        router.post("rtoy/resource/albums", req -> {
            // a module's albums: the content file's toy module categories, each opening a play list
            JsonObject module = find(content.array("toyModules"), "id", Content.num(data(req), "id", 0));
            if (module == null) throw new ApiError(ApiError.NOT_FOUND, "no module");
            JsonArray categories = new JsonArray();
            for (JsonElement e : module.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("act", "tag");
                categories.add(c);
            }
            JsonObject o = new JsonObject();
            o.add("categories", categories);
            o.addProperty("total", categories.size());
            return o;
        });
        router.post("rtoy/resource/playList", req -> {
            // an album's songs: the content file's toy resources in it, marked with the user's collection
            int album = Content.num(data(req), "id", 0);
            JsonObject user = byId.get(str(data(req), "myid"));
            JsonArray list = new JsonArray();
            for (JsonElement e : content.array("toyResources")) {
                if (Content.num(e.getAsJsonObject(), "pid", 0) != album) continue;
                JsonObject r = e.getAsJsonObject().deepCopy();
                r.addProperty("cid", String.valueOf(album));
                r.addProperty("act", "leaf"); // a song: tapped, the play page plays it on the toy
                JsonObject fav = user == null ? null : find(user.getAsJsonArray("collections"), "id", Content.num(r, "id", 0));
                r.addProperty("favoriteId", fav == null ? 0 : Content.num(fav, "favoriteId", 0));
                list.add(r);
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", list.size());
            o.add("list", list);
            JsonObject favAlbum = user == null ? null : find(user.getAsJsonArray("albums"), "id", album);
            o.addProperty("favId", favAlbum == null ? 0 : Content.num(favAlbum, "favoriteId", 0));
            return o;
        });

        router.post("rtoy/resource/search", req -> {
            // songs (type 1) or albums (type 2) of the content file whose title holds the keyword, on one page
            JsonObject d = data(req);
            String keyword = str(d, "keyword") == null ? "" : str(d, "keyword");
            boolean firstPage = Content.num(d, "page", 1) <= 1;
            JsonArray found = new JsonArray();
            JsonObject o = new JsonObject();
            if (Content.num(d, "type", 1) == 1) {
                for (JsonElement e : content.array("toyResources")) {
                    JsonObject r = e.getAsJsonObject().deepCopy();
                    if (!firstPage || !str(r, "title").contains(keyword)) continue;
                    r.addProperty("cid", String.valueOf(Content.num(r, "pid", 0)));
                    r.addProperty("act", "leaf");
                    found.add(r);
                }
                o.add("resources", found);
                o.addProperty("resourcesKey", keyword);
            } else {
                for (JsonElement m : content.array("toyModules")) {
                    for (JsonElement e : m.getAsJsonObject().getAsJsonArray("categories")) {
                        if (firstPage && str(e.getAsJsonObject(), "title").contains(keyword)) found.add(e);
                    }
                }
                o.add("albums", found);
            }
            return o;
        });
        router.post("rtoy/history/list", req -> {
            // what the user's toys played; only a toy adds to it, so an account without one has none;
            // each song marked with its place in the user's collection as it is now
            JsonArray list = new JsonArray();
            for (JsonElement e : user(req, byId).getAsJsonArray("history")) {
                JsonObject played = e.getAsJsonObject().deepCopy();
                JsonObject fav = find(user(req, byId).getAsJsonArray("collections"), "id", Content.num(played, "resId", 0));
                played.addProperty("fid", fav == null ? 0 : Content.num(fav, "favoriteId", 0));
                list.add(played);
            }
            JsonObject o = new JsonObject();
            o.addProperty("more", false);
            o.add("list", list);
            return o;
        });
        router.post("rtoy/baby/list", req -> user(req, byId).getAsJsonArray("babies"));
        router.post("rtoy/baby/add", req -> {
            JsonObject baby = baby(data(req).getAsJsonObject("baby"), content);
            baby.addProperty("babyId", String.valueOf(next[0]++));
            user(req, byId).getAsJsonArray("babies").add(baby);
            JsonObject toy = find(user(req, byId).getAsJsonArray("masters"), "id", str(data(req), "mainctl"));
            if (toy != null) toy.add("babyinfo", baby); // the current toy's baby
            return baby;
        });
        router.post("rtoy/baby/edit", req -> {
            JsonObject baby = baby(data(req).getAsJsonObject("baby"), content);
            JsonArray babies = user(req, byId).getAsJsonArray("babies");
            for (int i = 0; i < babies.size(); i++) {
                if (Objects.equals(str(babies.get(i).getAsJsonObject(), "babyId"), str(baby, "babyId"))) babies.set(i, baby);
            }
            for (JsonElement toy : user(req, byId).getAsJsonArray("masters")) {
                JsonObject b = toy.getAsJsonObject().getAsJsonObject("babyinfo");
                if (b != null && Objects.equals(str(b, "babyId"), str(baby, "babyId"))) toy.getAsJsonObject().add("babyinfo", baby);
            }
            return null;
        });

        router.post("rtoy/baby/growth", req -> {
            // the growth plan of the baby's age in months (from its birthday, yyyy-MM-dd)
            JsonObject baby = null;
            for (JsonElement e : user(req, byId).getAsJsonArray("babies")) {
                if (Objects.equals(str(e.getAsJsonObject(), "babyId"), str(data(req), "babyId"))) baby = e.getAsJsonObject();
            }
            if (baby == null || str(baby, "birthday") == null) throw new ApiError(ApiError.NOT_FOUND, "no baby");
            LocalDate born = LocalDate.parse(str(baby, "birthday"));
            int months = (int) ChronoUnit.MONTHS.between(born, LocalDate.now());
            for (JsonElement e : content.array("toyGrowthPlans")) {
                JsonObject plan = e.getAsJsonObject();
                if (Content.num(plan, "minAge", 0) <= months && months <= Content.num(plan, "maxAge", 0)) return plan;
            }
            throw new ApiError(ApiError.NOT_FOUND, "no plan for the age");
        });
        router.post("rtoy/qa/list", req -> {
            JsonObject o = new JsonObject();
            o.add("list", user(req, byId).getAsJsonArray("questions"));
            return o;
        });
        router.post("rtoy/qa/add", req -> {
            JsonObject q = data(req).deepCopy();
            q.addProperty("id", next[0]++);
            user(req, byId).getAsJsonArray("questions").add(q);
            return null;
        });
        router.post("rtoy/qa/delete", req -> {
            JsonArray questions = user(req, byId).getAsJsonArray("questions");
            for (JsonElement id : data(req).getAsJsonArray("ids")) {
                int i = indexOf(questions, "id", id.getAsInt());
                if (i >= 0) questions.remove(i);
            }
            return null;
        });
        router.post("rtoy/suggest/add", req -> {
            user(req, byId).getAsJsonArray("suggests").add(data(req));
            return null;
        });

        router.post("rtoy/chat/send", req -> {
            // a message to one of the user's toys (a voice one with its recording): the toy's chat keeps it
            JsonObject d = data(req);
            JsonObject m = new JsonObject();
            m.addProperty("msgId", next[0]++);
            for (String k : new String[]{"myid", "masterId", "type", "content", "length", "voice"}) m.add(k, d.get(k));
            m.addProperty("time", System.currentTimeMillis());
            chat(master(req, byId)).add(m);
            return chatMessage(m, str(d, "myid"));
        });
        router.post("rtoy/chat/list", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement m : chat(master(req, byId))) list.add(chatMessage(m.getAsJsonObject(), str(data(req), "myid")));
            return list;
        });
        router.post("rtoy/chat/clear", req -> {
            // the chat with the current toy loses the messages up to the one named
            int last = Content.num(data(req), "msgId", 0);
            JsonArray chat = chat(toy(req, byId));
            for (int i = chat.size() - 1; i >= 0; i--) {
                if (Content.num(chat.get(i).getAsJsonObject(), "msgId", 0) <= last) chat.remove(i);
            }
            return null;
        });

        router.post("rtoy/device/play", req -> {
            // the toy plays a resource of the content file, or (act 1/3, 2/4) the one before or after
            // it in its album; its status then names the track, and the user's play history gets it
            JsonObject d = data(req);
            JsonObject toy = master(req, byId);
            JsonArray resources = content.array("toyResources");
            JsonObject res = find(resources, "id", Content.num(d, "id", 0));
            if (res == null) throw new ApiError(ApiError.NOT_FOUND, "no resource");
            int act = Content.num(d, "act", 0);
            if (act >= 1 && act <= 4) res = besideInAlbum(resources, res, act % 2 == 1 ? -1 : 1);
            JsonObject fav = find(user(req, byId).getAsJsonArray("collections"), "id", Content.num(res, "id", 0));
            JsonObject track = new JsonObject();
            track.add("id", res.get("id"));
            track.add("catid", res.get("pid"));
            track.add("title", res.get("title"));
            track.add("length", res.get("length"));
            track.addProperty("cname", categoryTitle(content, Content.num(res, "pid", 0)));
            track.addProperty("favAble", true);
            track.addProperty("farorite", fav != null);
            track.addProperty("favoriteId", fav == null ? 0 : Content.num(fav, "favoriteId", 0));
            JsonObject extras = new JsonObject();
            extras.add("content", track);
            JsonObject playinfo = new JsonObject();
            playinfo.addProperty("status", "start");
            playinfo.add("extras", extras);
            toy.add("playinfo", playinfo);
            JsonObject played = new JsonObject();
            played.addProperty("id", next[0]++);
            played.add("resId", res.get("id"));
            played.add("albumId", res.get("pid"));
            played.add("name", res.get("title"));
            played.add("length", res.get("length"));
            played.addProperty("time", LocalDate.now().toString());
            played.addProperty("favAble", true);
            played.addProperty("available", "1");
            user(req, byId).getAsJsonArray("history").add(played);
            return null;
        });
        router.post("rtoy/device/stop", req -> {
            JsonObject playinfo = master(req, byId).getAsJsonObject("playinfo");
            if (playinfo != null) playinfo.addProperty("status", "stop");
            return null;
        });
        router.post("rtoy/device/status", req -> {
            JsonObject toy = toy(req, byId);
            JsonObject o = new JsonObject();
            o.add("online", toy.get("online"));
            o.add("playinfo", toy.get("playinfo"));
            return o;
        });
        router.post("rtoy/video/token", req -> {
            // the current toy's video id and this user's token for calling it; a toy offline has none
            JsonObject toy = toy(req, byId);
            if (!Content.bool(toy, "online")) throw new ApiError(ApiError.NOT_FOUND, "toy offline");
            JsonObject o = new JsonObject();
            o.addProperty("videoId", "v" + str(toy, "id"));
            o.addProperty("token", UUID.nameUUIDFromBytes((str(toy, "id") + "/" + str(data(req), "myid"))
                    .getBytes(StandardCharsets.UTF_8)).toString());
            return o;
        });
    }

    /** A new toy account with its empty lists. */
    private static JsonObject account(String userId, String phone, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("phone", phone);
        user.addProperty("name", name);
        for (String list : new String[]{"alarms", "collections", "albums", "babies", "questions", "suggests", "history", "masters"}) {
            user.add(list, new JsonArray());
        }
        return user;
    }

    /** The login answer: the account and its toys. */
    private static JsonObject login(JsonObject user) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"userId", "phone", "name"}) o.add(k, user.get(k));
        o.add("masters", user.get("masters"));
        return o;
    }

    private static JsonObject data(Request req) throws ApiError {
        JsonElement d = req.jsonObject().get("data");
        if (d == null || !d.isJsonObject()) throw ApiError.badRequest("data missing");
        return d.getAsJsonObject();
    }

    private static JsonObject user(Request req, Map<String, JsonObject> byId) throws ApiError {
        JsonObject user = byId.get(str(data(req), "myid"));
        if (user == null) throw new ApiError(ApiError.NOT_LOGGED_IN, "not logged in");
        return user;
    }

    /** The user's toy the request names ("mainctl"). */
    private static JsonObject toy(Request req, Map<String, JsonObject> byId) throws ApiError {
        JsonObject toy = find(user(req, byId).getAsJsonArray("masters"), "id", str(data(req), "mainctl"));
        if (toy == null) throw new ApiError(NO_TOY, "no such toy");
        return toy;
    }

    /** The user's toy the request names ("masterId"). */
    private static JsonObject master(Request req, Map<String, JsonObject> byId) throws ApiError {
        JsonObject toy = find(user(req, byId).getAsJsonArray("masters"), "id", str(data(req), "masterId"));
        if (toy == null) throw new ApiError(NO_TOY, "no such toy");
        return toy;
    }

    private static JsonArray chat(JsonObject toy) {
        if (!toy.has("chat")) toy.add("chat", new JsonArray());
        return toy.getAsJsonArray("chat");
    }

    /** A chat message as the app reads it: sent by this user or not, delivered, without the recording. */
    private static JsonObject chatMessage(JsonObject m, String me) {
        JsonObject o = m.deepCopy();
        o.remove("voice");
        o.addProperty("send", Objects.equals(str(m, "myid"), me));
        o.addProperty("status", 1);
        return o;
    }

    /** The resource before (step -1) or after (step 1) res in its album, going round at the ends. */
    private static JsonObject besideInAlbum(JsonArray resources, JsonObject res, int step) {
        java.util.List<JsonObject> album = new java.util.ArrayList<>();
        for (JsonElement e : resources) {
            if (Content.num(e.getAsJsonObject(), "pid", 0) == Content.num(res, "pid", 0)) album.add(e.getAsJsonObject());
        }
        return album.get(Math.floorMod(album.indexOf(res) + step, album.size()));
    }

    private static String categoryTitle(Content content, int id) {
        JsonObject c = album(content, id);
        return c == null ? null : str(c, "title");
    }

    /** The content file's toy module category (album) with this id. */
    private static JsonObject album(Content content, int id) {
        for (JsonElement module : content.array("toyModules")) {
            JsonObject c = find(module.getAsJsonObject().getAsJsonArray("categories"), "id", id);
            if (c != null) return c;
        }
        return null;
    }

    /** The SDK's baby message as the app reads a baby back (nickname, age as the app writes it, sex, img). */
    private static JsonObject baby(JsonObject m, Content content) {
        JsonObject b = new JsonObject();
        b.addProperty("babyId", str(m, "babyID"));
        b.addProperty("nickname", str(m, "nickName"));
        b.addProperty("birthday", str(m, "birthday"));
        LocalDate born = BabyRoutes.date(str(m, "birthday"));
        if (born != null) {
            int months = (int) Math.max(0, ChronoUnit.MONTHS.between(born, LocalDate.now()));
            b.addProperty("age", months < 12 ? months + "个月" : (months / 12) + "岁" + (months % 12 == 0 ? "" : (months % 12) + "个月"));
            for (JsonElement e : content.array("toyWeekClasses")) {
                // the week's class for the baby's age: a play list the home's baby row opens
                JsonObject c = e.getAsJsonObject();
                if (Content.num(c, "minAge", 0) <= months && months <= Content.num(c, "maxAge", 0)) b.add("weekClass", c);
            }
        }
        b.addProperty("sex", str(m, "gender"));
        b.addProperty("img", str(m, "imgPath"));
        return b;
    }

    private static String str(JsonObject o, String key) {
        return Content.str(o, key);
    }

    private static int indexOf(JsonArray list, String key, int value) throws ApiError {
        for (int i = 0; i < list.size(); i++) {
            if (Content.num(list.get(i).getAsJsonObject(), key, -1) == value) return i;
        }
        throw new ApiError(ApiError.NOT_FOUND, "no " + key + " " + value);
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (Objects.equals(str(e.getAsJsonObject(), key), value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject find(JsonArray list, String key, int value) {
        for (JsonElement e : list) {
            if (Content.num(e.getAsJsonObject(), key, -1) == value) return e.getAsJsonObject();
        }
        return null;
    }
}
