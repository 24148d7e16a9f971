/*
 * Supplies MgfVideoPlayActivity with its VideoPresenter. Each injectMembers call takes a new value
 * from the provider and writes it straight into the activity's package-private presenter field.
 */
package com.cylebex.enlighten.activity.magformer;

import com.cylebex.enlighten.mvp.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MgfVideoPlayActivity_MembersInjector implements MembersInjector<MgfVideoPlayActivity> {
  private final Provider<VideoPresenter> videoPresenterProvider;

  public MgfVideoPlayActivity_MembersInjector(Provider<VideoPresenter> videoPresenterProvider) {
    this.videoPresenterProvider = videoPresenterProvider;
  }

  public static MembersInjector<MgfVideoPlayActivity> create(
      Provider<VideoPresenter> videoPresenterProvider) {
    return new MgfVideoPlayActivity_MembersInjector(videoPresenterProvider);
  }

  @Override
  public void injectMembers(MgfVideoPlayActivity instance) {
    // provider.get() is called on every injection, so whether instances are shared depends on the
    // provider's scope.
    injectVideoPresenter(instance, videoPresenterProvider.get());
  }

  /**
   * Static so the field can also be set directly, without going through a provider.
   */
  public static void injectVideoPresenter(MgfVideoPlayActivity instance,
      VideoPresenter videoPresenter) {
    instance.presenter = videoPresenter;
  }
}
