/*
 * View contract for the video screen, which receives the VideoIdToken the presenter fetched.
 */
package com.minonix.rtoyapp.video.ui.view;

import com.minonix.rtoyapp.common.base.BaseView;
import com.minonix.rtoyapp.video.bean.VideoIdToken;

public interface VideoActivityView extends BaseView {
    void getVideoIdAndToken(VideoIdToken videoIdAndToken);
}
