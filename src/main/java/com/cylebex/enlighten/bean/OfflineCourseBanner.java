/*
 * Holds a top banner and a sign banner, each pairing an image URL with a jump URL. The outer
 * toString embeds each banner's own toString text.
 */
package com.cylebex.enlighten.bean;

public class OfflineCourseBanner {
    public Banner topBanner;
    public Banner signBanner;

    @Override
    public String toString() {
        return "[=topBanner=>" + topBanner + "=signBanner=>" + signBanner + "]";
    }

    public static class Banner {
        /**
         * 跳转地址
         */
        public String url;
        /**
         * 图片地址
         */
        public String imgUrl;

        @Override
        public String toString() {
            return "[=imgUrl=>" + imgUrl + "=url=>" + url + "]";
        }
    }
}
