/*
 * Holds a top banner and a sign banner, each an image URL with a link URL, and renders both in a
 * bracketed debug string.
 */
package com.cylebex.enlighten.model;

public class OfflineCourseBanner {

    public Banner signBanner;
    public Banner topBanner;

    @Override
    public String toString() {
        // Prints topBanner before signBanner; a null banner appears as the word null, e.g.
        // [=topBanner=>[=imgUrl=>a=url=>b]=signBanner=>null].
        StringBuilder sb = new StringBuilder();
        sb.append("[")
                .append("=topBanner=>")
                .append(topBanner)
                .append("=signBanner=>")
                .append(signBanner)
                .append("]");
        return sb.toString();

    }

    public static class Banner {
        public String imgUrl;
        public String url;

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // Null fields print as null because append(Object) goes through String.valueOf.
            sb.append("[")
                    .append("=imgUrl=>")
                    .append(imgUrl)
                    .append("=url=>")
                    .append(url)
                    .append("]");
            return sb.toString();
        }
    }
}
