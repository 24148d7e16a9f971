package com.cylebex.stub.server;

import com.google.gson.JsonObject;

/**
 * What the web pages, WeChat and the Flutter shop pages call natively: the customer-service
 * community of a namespace (content "community"), binding the WeChat user of an auth code to the
 * signed-in account, and reserving a flash-sale product (content "flashSale").
 */
final class WebRoutes {
    static final int WX_BOUND = 20017;
    static final int WX_TAKEN = 20019;

    private WebRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/app/v1/common-community/qrcode", req -> {
            JsonObject community = content.object("community");
            String namespace = req.required("namespace");
            if (community == null || !community.has(namespace)) throw new ApiError(ApiError.NOT_FOUND, "暂无社群");
            return req.media(community.getAsJsonObject(namespace).deepCopy());
        });

        router.put("api/v1/account/bindWechat", req -> {
            Store.Account account = req.account();
            String wxId = req.required("wxAuthCode");
            Store.Account other = store.accountByWx(wxId);
            if (other != null && other != account) {
                JsonObject user = new JsonObject();
                user.addProperty("mobile", other.mobile);
                JsonObject data = new JsonObject();
                data.add("user", user);
                return new Reply(WX_TAKEN, "该微信已绑定其他手机号", data);
            }
            account.wxOpenId = wxId;
            return new Reply(WX_BOUND, "微信绑定成功", null);
        });

        router.post("api/v1/ec/subscribe", req -> {
            String id = req.required("promotion2ProductId");
            boolean onSale = false;
            for (com.google.gson.JsonElement e : content.array("flashSale")) onSale |= e.getAsString().equals(id);
            if (!onSale) throw new ApiError(ApiError.NOT_FOUND, "活动不存在");
            store.favourites(req.account(), "flashSale").add(id);
            return "success";
        });
    }
}
