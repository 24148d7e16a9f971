package com.cylebex.enlighten.model;

/**
 * A banner of a VIP gallery page: its image and the link a tap opens.
 */
public class HomeVipGalleryBannerInfo {
    private String imageUrl;
    private String url;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
