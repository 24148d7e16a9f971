package com.minonix.rtoyapp.common.pageview;

/**
 * One banner page: its payload and its title.
 */
public class BannerInfo {
    public Object data;
    public String title;

    public BannerInfo(Object data, String title) {
        this.data = data;
        this.title = title;
    }
}
