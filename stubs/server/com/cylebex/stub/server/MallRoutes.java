package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * The mall tab and its search, from content "mall": the home page (bean.EcHomeBean: the running
 * flash-sale session, hot goods, categories with their products, hot keywords), the cart (the
 * distinct goods put in it) and its count,
 * flash-sale items reserved (WebRoutes keeps the reservations), keyword suggestions and product search;
 * the shop sign-in of the other version's mall screen.
 * Flash-sale sessions run back to back, each content "sessionMinutes" long. Goods pages are the
 * store's web page for the product; nothing is ever sold here.
 */
final class MallRoutes {

    private MallRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v3/ec/home", req -> home(req, store, content));
        router.get("api/v1/ec/cart/count", req -> store.marks(req.account(), "ec-cart").size());
        router.post("api/v1/ec/cart", req -> {
            Store.Account account = req.account();
            int productId = req.intParam("productId", 0);
            if (product(req, content.object("mall"), productId) == null) throw new ApiError(ApiError.NOT_FOUND, "商品不存在");
            store.marks(account, "ec-cart").add(String.valueOf(productId));
            return null;
        });
        router.get("api/v1/ec/cart/guessYouLike", req -> search(req, content, ""));
        // The other version's mall screen signs the account in to the shop (the Youzan SDK, a
        // stand-in): a new shop session, its cookie naming the account's customer.
        router.get("api/v1/youzan/login", req -> {
            Store.Account account = req.account();
            JsonObject o = new JsonObject();
            o.addProperty("access_token", java.util.UUID.randomUUID().toString());
            o.addProperty("cookie_key", "open_cookie");
            o.addProperty("cookie_value", account.customerId);
            return o;
        });
        router.get("api/v1/ec/search/product", req -> search(req, content, req.required("name")));
        router.get("api/v1/ec/search/keywords", req -> {
            String name = req.param("name") == null ? "" : req.param("name").trim().toLowerCase(Locale.ROOT);
            JsonArray words = new JsonArray();
            for (JsonElement e : content.object("mall").getAsJsonArray("products")) {
                String productName = Content.str(e.getAsJsonObject(), "name");
                if (!name.isEmpty() && productName.toLowerCase(Locale.ROOT).contains(name)) words.add(productName);
            }
            return words;
        });
        router.get("api/v1/ec/search/hot/keywords", req -> {
            JsonObject mall = content.object("mall");
            JsonArray list = new JsonArray();
            for (JsonElement e : mall.getAsJsonArray("recommendation")) {
                JsonObject r = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", Content.str(r, "id"));
                o.addProperty("name", Content.str(r, "title"));
                o.addProperty("type", "url");
                o.addProperty("pic", req.media(Content.str(r, "imgUrl")));
                o.addProperty("url", goodsPage(req, mall, Content.num(r, "productId", 0)));
                list.add(o);
            }
            JsonObject recommendation = new JsonObject();
            recommendation.addProperty("title", "为你推荐");
            recommendation.add("list", list);
            JsonObject o = new JsonObject();
            o.add("hotSearchKeyword", hotKeywords(mall));
            o.add("searchRecommendation", recommendation);
            return o;
        });
    }

    private static JsonObject home(Request req, Store store, Content content) throws ApiError {
        Store.Account account = req.account();
        JsonObject mall = content.object("mall");
        long now = System.currentTimeMillis();
        JsonObject sale = mall.getAsJsonObject("flashSale");
        long session = Content.num(sale, "sessionMinutes", 60) * 60_000L;
        JsonArray cps = new JsonArray();
        for (JsonElement e : sale.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonObject product = product(req, mall, Content.num(item, "productId", 0));
            item.add("product", product);
            item.addProperty("promotionId", Content.num(sale, "promotionId", 0));
            item.addProperty("itemStatus", product.get("inventory").getAsLong() > 0 ? "onSale" : "soldOut");
            item.addProperty("subscribed", store.favourites(account, "flashSale").contains(Content.str(item, "promotion2ProductId")));
            cps.add(item);
        }
        JsonObject promotion = new JsonObject();
        promotion.addProperty("promotionId", Content.num(sale, "promotionId", 0));
        promotion.addProperty("title", Content.str(sale, "title"));
        promotion.addProperty("startDate", now / session * session);
        promotion.addProperty("endDate", now / session * session + session);
        promotion.add("cps", cps);

        JsonArray recommendation = new JsonArray();
        for (JsonElement e : mall.getAsJsonArray("recommendation")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", Content.str(r, "id"));
            o.addProperty("title", Content.str(r, "title"));
            o.addProperty("imgUrl", req.media(Content.str(r, "imgUrl")));
            o.addProperty("homePic", req.media(Content.str(r, "imgUrl")));
            o.addProperty("url", goodsPage(req, mall, Content.num(r, "productId", 0)));
            recommendation.add(o);
        }
        JsonArray categories = new JsonArray();
        for (JsonElement e : mall.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            JsonArray products = new JsonArray();
            for (JsonElement p : mall.getAsJsonArray("products")) {
                if (Content.num(p.getAsJsonObject(), "categoryId", 0) == Content.num(c, "mallCategoryId", -1)) {
                    products.add(product(req, mall, Content.num(p.getAsJsonObject(), "productId", 0)));
                }
            }
            c.addProperty("isSelected", false);
            c.add("products", products);
            categories.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("promotion", promotion);
        o.addProperty("timestamp", now);
        o.add("recommendation", recommendation);
        o.add("cylebexChoice", null);
        o.add("categories", categories);
        o.addProperty("orderListUrl", req.media(Content.str(content.object("strings"), "ecOrderListUrl")));
        o.add("btnConfig", mall.get("btnConfig"));
        o.add("hotSearchKeyword", hotKeywords(mall));
        return o;
    }

    /** Products (bean.Product) whose name or keywords hold the text; all of them for "". */
    private static JsonArray search(Request req, Content content, String text) {
        JsonObject mall = content.object("mall");
        String needle = text.trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonElement e : mall.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            String words = (Content.str(p, "name") + " " + Content.str(p, "keywords")).toLowerCase(Locale.ROOT);
            if (words.contains(needle)) out.add(product(req, mall, Content.num(p, "productId", 0)));
        }
        return out;
    }

    static JsonObject product(Request req, JsonObject mall, int productId) {
        for (JsonElement e : mall.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (Content.num(p, "productId", 0) != productId) continue;
            JsonObject o = req.media(p.deepCopy());
            o.remove("categoryId");
            o.addProperty("publishStatus", 1);
            o.addProperty("url", goodsPage(req, mall, productId));
            return o;
        }
        return null;
    }

    /** The store's web page of one product. */
    private static String goodsPage(Request req, JsonObject mall, int productId) {
        return req.media(Content.str(mall, "goodsPage")) + "?id=" + productId;
    }

    private static JsonArray hotKeywords(JsonObject mall) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mall.getAsJsonArray("hotKeywords")) {
            JsonObject k = new JsonObject();
            k.addProperty("keyword", e.getAsString());
            k.addProperty("type", "keyword");
            k.add("url", null);
            out.add(k);
        }
        return out;
    }
}
