/*
 * Asks a VideoManager for a video id and token and hands the answer to the attached
 * VideoActivityView. On success the data is cast to VideoIdToken; on failure null is passed
 * instead, so the view gets getVideoIdAndToken in both cases and must accept null. Nothing is
 * delivered when no view is attached at the time the answer arrives.
 */
package com.minonix.rtoyapp.video.presenter;

import android.content.Context;

import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.rtoyapp.video.bean.VideoIdToken;
import com.minonix.rtoyapp.video.ui.view.VideoActivityView;
import com.minonix.sdk.video.VideoManager;

public class VideoActivityPresenterImpl extends BasePresenter<VideoActivityView>
    implements VideoActivityPresenter {

  private VideoManager videoManager;

  public VideoActivityPresenterImpl(Context context) {
    videoManager = new VideoManager(context);
  }

  @Override
  public void getVideoIdToken() {

    videoManager.getAssignDeviceVideoIdToken(new CommonResultListener() {
      @Override
      public void onResultSuccess(Object data) {
        onTokenReceived((VideoIdToken) data);
      }

      public void onTokenReceived(VideoIdToken videoIdToken) {
        // The answer may arrive after the view has detached; it is then dropped.
        if (null == getActivityView()) {
          return;
        }
        getActivityView().getVideoIdAndToken(videoIdToken);
      }

      @Override
      public void onResultFailed(int errorCode) {
        onTokenReceived(null);
      }
    });
  }
}
