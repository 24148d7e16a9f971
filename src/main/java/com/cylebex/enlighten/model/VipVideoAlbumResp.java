/*
 * Video album response with a VIP flag, a count and VideoDetail entries, all public fields; count
 * is set separately from detail's size.
 */
package com.cylebex.enlighten.model;

import java.util.List;

public class VipVideoAlbumResp {
    public boolean isVip;
    public int count;

    public List<VideoDetail> detail;

    public static class VideoDetail {
        public String _id;
        public String title;
        public String albumId;
        public String cover;
        public String des;
        public long viewCount;
        public int vipLevel;
    }
}
