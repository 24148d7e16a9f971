package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The other version's older home page (fragment/MainFragment): its VIP tiles (model.HomeVipLessonInfo)
 * with the pictures, slogan and link of content "oldHomeVip" and, as the recommended album, the first
 * music album of content "albums" that suits the account's first baby's age; the banners of a
 * position (model.CommonBannerInfo; bean.DeprecatedBannerInfo under api/v2, the lesson video's) from
 * content "banners"; its courses (bean.MainCourseInfo): none
 * bought (payment answers unpaid), so each content course is a sale banner (its type and link from
 * content homeV1's course offers) and each parents' course of "pfcProducts" one; its points strip
 * (bean.HomeScoreBannerInfo: the texts of content "oldHomeScore", no points and no course bought, the
 * mall's product pictures); and the gifted VIP
 * card, which the stand-in never holds for an account (nothing to receive: a lock stays locked).
 */
final class OldHomeRoutes {

    private OldHomeRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v1/home/vipLessonBg", req -> {
            Store.Account account = req.account();
            JsonObject o = req.media(content.object("oldHomeVip").deepCopy());
            java.time.LocalDate born = account.babies.isEmpty() ? null : BabyRoutes.date(account.babies.get(0).birthday);
            int months = born == null ? 0 : (int) java.time.temporal.ChronoUnit.MONTHS.between(born, java.time.LocalDate.now());
            for (JsonElement e : content.array("albums")) {
                JsonObject a = e.getAsJsonObject();
                if ("music".equals(Content.str(a, "kind")) && Content.num(a, "minMonth", 0) <= months && months <= Content.num(a, "maxMonth", 999)) {
                    JsonObject recom = new JsonObject();
                    recom.addProperty("_id", Content.str(a, "_id"));
                    recom.addProperty("name", Content.str(a, "name"));
                    recom.addProperty("cover", Content.str(a, "cover"));
                    o.add("musicRecom", req.media(recom));
                    break;
                }
            }
            return o;
        });

        router.get("api/v6/home/lesson", req -> {
            req.account();
            JsonArray lessonBanners = new JsonArray();
            for (JsonElement e : content.array("courses")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject b = HomeV1Routes.offer(content, c);
                b.addProperty("id", Content.str(c, "_id"));
                b.addProperty("title", Content.str(c, "name"));
                b.addProperty("img", Content.str(c, "cover"));
                b.addProperty("bought", false);
                lessonBanners.add(req.media(b));
            }
            JsonArray pfcBanner = new JsonArray();
            for (JsonElement e : content.array("pfcProducts")) {
                JsonObject b = new JsonObject();
                b.addProperty("pid", Content.str(e.getAsJsonObject(), "_id"));
                b.addProperty("name", Content.str(e.getAsJsonObject(), "name"));
                b.addProperty("img", Content.str(e.getAsJsonObject(), "img"));
                b.addProperty("namespace", "pfc");
                b.addProperty("bought", false);
                pfcBanner.add(req.media(b));
            }
            JsonObject lessons = new JsonObject();
            lessons.add("order", new JsonArray());
            JsonObject o = new JsonObject();
            o.add("lessons", lessons);
            o.add("lessonBanners", lessonBanners);
            o.add("pfcBanner", pfcBanner);
            return o;
        });

        router.get("api/v1/home/scoreBanner", req -> {
            req.account();
            JsonObject o = content.object("oldHomeScore").deepCopy();
            o.addProperty("scoreText", 0);
            o.addProperty("purchased", false);
            JsonArray pics = new JsonArray();
            for (JsonElement e : content.object("mall").getAsJsonArray("products")) pics.add(req.media(Content.str(e.getAsJsonObject(), "pic")));
            o.add("imageArray", pics);
            return o;
        });

        router.get("api/v1/common/banner", req -> {
            req.account();
            String position = req.required("btype");
            return HomeRoutes.banners(req, content, position).get(position);
        });

        router.get("api/v2/common/banner", req -> {
            req.account();
            String position = req.required("position");
            JsonArray list = new JsonArray();
            for (JsonElement e : HomeRoutes.banners(req, content, position).getAsJsonArray(position)) {
                JsonObject b = new JsonObject();
                b.addProperty("imgUrl", Content.str(e.getAsJsonObject(), "imageUrl"));
                b.addProperty("link", Content.str(e.getAsJsonObject(), "url"));
                list.add(b);
            }
            return list;
        });

        router.get("api/v1/vip/card/receiveInfo", req -> {
            req.account();
            JsonObject o = new JsonObject();
            o.addProperty("isShow", false);
            return o;
        });

        router.post("api/v1/vip/card/receive", req -> {
            req.account();
            throw ApiError.badRequest("没有可领取的会员卡");
        });
    }
}
