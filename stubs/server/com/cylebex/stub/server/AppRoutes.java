package com.cylebex.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * App-wide settings and status: config, copywriting, paid-area setting, version check, server
 * time, open-screen ad, unread message count, new-user rights, analytics upload. Shaped as
 * bean.ConfigInfo, StringConfigBean, VersionInfo, CheckNewVersionRespInfo, TimeStampInfo,
 * OpenScreenAdInfo, UnreadMsgCountInfo, UserRightsInfo.
 */
final class AppRoutes {

    private static final Pattern VERSION = Pattern.compile("(\\d+)\\.(\\d+)(?:\\.(\\d+))?");

    private AppRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("oapi/v1/config", req -> content.object("config"));

        router.get("oapi/v1/copywriting", req -> req.media(content.object("strings")));

        router.get("app/setting", req -> {
            JsonObject settings = content.object("settings");
            Store.Account account = store.accountByToken(req.token());
            if (account != null && account.payShow != null) settings.addProperty("payShow", account.payShow);
            return settings;
        });

        Handler time = req -> {
            JsonObject o = new JsonObject();
            o.addProperty("timestamp", System.currentTimeMillis());
            return o;
        };
        router.get("oapi/v2/timestamp", time);
        router.get("oapi/v1/timestamp", time);

        router.get("api/v1/version/getInfo", req -> {
            JsonObject v = content.object("version");
            JsonObject o = new JsonObject();
            o.addProperty("version", Content.str(v, "latest"));
            o.addProperty("content", Content.str(v, "content"));
            o.addProperty("downloadUrl", req.media(Content.str(v, "downloadUrl")));
            o.addProperty("isForce", Content.bool(v, "isForce"));
            o.addProperty("needUpdate", newer(Content.str(v, "latest"), clientVersion(req)));
            return o;
        });

        router.get("api/v1/version/checkNewVersion", req -> {
            JsonObject v = content.object("version");
            JsonObject o = new JsonObject();
            o.addProperty("hasNewVersion", newer(Content.str(v, "latest"), clientVersion(req)));
            o.addProperty("version", Content.str(v, "latest"));
            o.addProperty("content", Content.str(v, "content"));
            o.addProperty("downloadUrl", req.media(Content.str(v, "downloadUrl")));
            return o;
        });

        router.get("api/v2/openScreenAd/info", req -> {
            req.account();
            JsonObject ad = content.object("openScreenAd");
            if (!ad.has("imageUrl") || !showing(ad)) return null;
            return req.media(ad);
        });

        router.get("api/v2/messages/unreadMessagesCount", req -> {
            Store.Account account = req.account();
            int unread = 0;
            for (JsonElement m : content.array("messages")) {
                if (!store.marks(account, "readMessage").contains(Content.str(m.getAsJsonObject(), "_id"))) unread++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", unread);
            return o;
        });

        router.get("api/v3/home/account/newUser", req -> {
            req.account();
            // No card, trial or course is ever granted here, so there is nothing to show.
            JsonObject o = new JsonObject();
            o.add("vipCard", card("isForever"));
            o.add("mrcCard", card(null));
            o.add("offlineCourse", card(null));
            return o;
        });

        router.post("api/v1/ub/cylebex", req -> {
            store.countEvents(req.json != null && req.json.isJsonArray() ? req.json.getAsJsonArray().size() : 1);
            return "success";
        });
    }

    private static JsonObject card(String extraFlag) {
        JsonObject o = new JsonObject();
        o.addProperty("isShow", false);
        o.addProperty("title", "");
        o.addProperty("num", "0");
        if (extraFlag != null) o.addProperty(extraFlag, false);
        return o;
    }

    /** True when now is inside the entry's optional startTime..endTime (epoch millis). */
    static boolean showing(JsonObject o) {
        long now = System.currentTimeMillis();
        if (o.has("startTime") && o.get("startTime").getAsLong() > now) return false;
        return !(o.has("endTime") && o.get("endTime").getAsLong() < now);
    }

    /** The app version the client reports (query "version", header "version" or "app-version"). */
    static String clientVersion(Request req) {
        String[] sources = {req.query.get("version"), req.header("version"), req.header("app-version")};
        for (String s : sources) {
            if (s == null) continue;
            Matcher m = VERSION.matcher(s);
            if (m.find()) return m.group();
        }
        return null;
    }

    /** True when latest is a higher version than current; an unknown current is not older. */
    static boolean newer(String latest, String current) {
        if (latest == null || current == null) return false;
        int[] a = parts(latest), b = parts(current);
        for (int i = 0; i < 3; i++) {
            if (a[i] != b[i]) return a[i] > b[i];
        }
        return false;
    }

    private static int[] parts(String version) {
        int[] out = new int[3];
        Matcher m = VERSION.matcher(version);
        if (m.find()) {
            for (int i = 0; i < 3; i++) out[i] = m.group(i + 1) == null ? 0 : Integer.parseInt(m.group(i + 1));
        }
        return out;
    }
}
