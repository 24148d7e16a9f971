/*
 * Callback for a clicked video, passing the video and a count.
 */
package com.cylebex.enlighten.interfaces;

import com.cylebex.enlighten.bean.VideoInfo;

/**
 * Description:视频点击
 */

public interface IVideoClick {
    void onVideoClick(VideoInfo videoInfo, int mCount);
}
