/*
 * Dagger support class that fills the injected presenter field of VideoActivity. It keeps a
 * provider, and each injectMembers call takes one presenter from that provider and assigns it
 * directly to the public videoPresenter field.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import com.cylebex.enlighten.mvp.presenter.VideoPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  /**
   * Whether repeated get calls return the same presenter depends on how the provider was bound.
   */
  public final Provider<VideoPresenter> presenterProvider;

  public VideoActivity_MembersInjector(Provider<VideoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoActivity> create(
      Provider<VideoPresenter> presenterProvider) {
    return new VideoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoActivity instance) {
    // Calls get on every injection, so each injected activity receives whatever the provider
    // returns at that moment.
    injectVideoPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.lesson.VideoActivity.videoPresenter")
  public static void injectVideoPresenter(VideoActivity instance, VideoPresenter videoPresenter) {
    // Direct field assignment works only because videoPresenter is public and not final.
    instance.videoPresenter = videoPresenter;
  }
}
