package com.cylebex.stub.server;

/**
 * The VIP pages of the other version: the banners of one page position (model.HomeVipGalleryBannerInfo list),
 * from the content's banners showing now.
 */
final class VipRoutes {

    private VipRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v1/vip/banner", req -> {
            String position = req.required("position");
            return HomeRoutes.banners(req, content, position).get(position);
        });
    }
}
