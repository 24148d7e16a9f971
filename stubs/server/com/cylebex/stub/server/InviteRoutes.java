package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Invite-a-friend pages: the share types that have something to share (parent-college products,
 * sticker courses) as tabs, and each type's cards with the signed-in account's invitation link
 * (LINK, which ApiServer serves with the content page "invite"), its QR code picture (LINK.png
 * with the same query) and the points the content's "invitations" entry gives per friend; other
 * types (a VIP card to give...) are poster pages from that entry's "pages".
 */
final class InviteRoutes {
    static final String LINK = "share/invite";

    private InviteRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v7/share/invitation/heads", req -> {
            req.account();
            JsonArray heads = new JsonArray();
            for (JsonElement e : content.object("invitations").getAsJsonArray("heads")) {
                String source = sourceOf(Content.str(e.getAsJsonObject(), "type"));
                if (source == null || content.array(source).size() > 0) heads.add(e);
            }
            return heads;
        });
        router.get("api/v1/share/invitationV3/pfc", req -> page(req, content, "pfcProducts", "name", "img"));
        router.get("api/v1/share/invitationV3/so", req -> page(req, content, "stickoSets", "productName", "symbol"));
        router.get("api/v1/share/invitationV3/{type}", req -> {
            Store.Account account = req.account();
            JsonObject inv = content.object("invitations");
            JsonElement page = inv.getAsJsonObject("pages").get(req.pathParam("type"));
            if (page == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            JsonObject o = new JsonObject();
            o.add("fileList", req.media(page.getAsJsonObject().getAsJsonArray("posters").deepCopy()));
            o.addProperty("bottomShareTitle", Content.str(page.getAsJsonObject(), "title"));
            o.addProperty("bottomShareDes", Content.str(page.getAsJsonObject(), "desc") + " +" + Content.num(inv, "score", 0));
            o.addProperty("inviteQrCode", req.baseUrl + LINK + ".png?type=" + req.pathParam("type") + "&inviter=" + account.id);
            o.addProperty("inviteMan", req.media(Content.str(inv, "guide")));
            // the poster's lines: what is given, the invitation's slogan, and what the friend gets
            o.addProperty("boldDes", Content.str(page.getAsJsonObject(), "title"));
            o.addProperty("normalDes", Content.str(inv, "slogan"));
            o.addProperty("frameDes", Content.str(page.getAsJsonObject(), "desc"));
            o.add("barrage", new JsonArray());
            return o;
        });
    }

    private static String sourceOf(String type) {
        return "pfc".equals(type) ? "pfcProducts" : "so".equals(type) ? "stickoSets" : null;
    }

    private static JsonObject page(Request req, Content content, String source, String nameKey, String coverKey) throws ApiError {
        Store.Account account = req.account();
        JsonObject inv = content.object("invitations");
        JsonArray items = new JsonArray();
        for (JsonElement e : content.array(source)) {
            JsonObject p = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty(nameKey, Content.str(p, "name"));
            item.addProperty("pid", Content.str(p, "_id"));
            item.addProperty("cover", req.media(Content.str(p, coverKey)));
            item.addProperty("score", Content.num(inv, "score", 0));
            item.addProperty("inviteSlogan", Content.str(inv, "slogan"));
            item.addProperty("boldDes", "邀你一起学《" + Content.str(p, "name") + "》");
            item.addProperty("normalDes", Content.str(inv, "slogan"));
            item.addProperty("bottomShareTitle", Content.str(inv, "cardTitle"));
            item.addProperty("bottomShareDes", "好友加入你得" + Content.num(inv, "score", 0) + "积分");
            item.addProperty("inviteMan", req.media(Content.str(inv, "guide")));
            String query = "pid=" + Content.str(p, "_id") + "&inviter=" + account.id;
            item.addProperty("shareLink", req.baseUrl + LINK + "?" + query);
            item.addProperty("inviteQrCode", req.baseUrl + LINK + ".png?" + query);
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.addProperty("inviteMan", req.media(Content.str(inv, "guide")));
        o.add("items", items);
        o.add("stickoSets".equals(source) ? "barrages" : "barrage", new JsonArray());
        return o;
    }
}
