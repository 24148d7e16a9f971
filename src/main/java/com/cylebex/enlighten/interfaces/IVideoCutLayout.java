/*
 * Contract for a video cut screen that receives extracted frame thumbnails one index at a time,
 * plus the video's media info, with a default thumbnail size and a duration limit.
 */
package com.cylebex.enlighten.interfaces;

import android.graphics.Bitmap;

import com.cylebex.enlighten.album.Media;

public interface IVideoCutLayout {

    int DEFAULT_THUMBNAIL_WIDTH = 100;
    int DEFAULT_THUMBNAIL_HEIGHT = 100;
    //截取视频音乐的最长时间
    int MAX_DURATION = 16;

    /**
     * 添加截取的视频帧图
     */
    void addThumbnail(int index, Bitmap thumb);

    /**
     * 获取到视频的基本信息
     */
    void setVideoInfo(Media info);
}
