/*
 * Dagger member injector for VideoActivity: it keeps a Provider of VideoPresenter and, for each
 * injectMembers call, takes one presenter from that provider and writes it directly into the
 * activity's package-visible videoPresenter field.
 */
package com.cylebex.enlighten.activity.lesson;

import com.cylebex.enlighten.mvp.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  private final Provider<VideoPresenter> videoPresenterProvider;

  public VideoActivity_MembersInjector(Provider<VideoPresenter> videoPresenterProvider) {
    this.videoPresenterProvider = videoPresenterProvider;
  }

  public static MembersInjector<VideoActivity> create(
      Provider<VideoPresenter> videoPresenterProvider) {
    return new VideoActivity_MembersInjector(videoPresenterProvider);
  }

  @Override
  public void injectMembers(VideoActivity instance) {
    // Calls get() on every injection, so whether each call returns a new presenter depends on how
    // the provider is scoped.
    injectVideoPresenter(instance, videoPresenterProvider.get());
  }

  public static void injectVideoPresenter(VideoActivity instance, VideoPresenter videoPresenter) {
    instance.videoPresenter = videoPresenter;
  }
}
