/*
 * Supplies StoryMusicPlayActivity with its VipStoryDetailPresenter for Dagger. Each injectMembers
 * call asks the provider for a presenter and writes it into the activity's package-private
 * presenter field. Whether that presenter is new or shared depends on the provider's binding. The
 * activity calls the component's inject before attachView, so the field is set first.
 */
package com.cylebex.enlighten.activity.vip;

import com.cylebex.enlighten.mvp.presenter.VipStoryDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoryMusicPlayActivity_MembersInjector implements MembersInjector<StoryMusicPlayActivity> {
  private final Provider<VipStoryDetailPresenter> presenterProvider;
  public StoryMusicPlayActivity_MembersInjector(Provider<VipStoryDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoryMusicPlayActivity> create(Provider<VipStoryDetailPresenter> presenterProvider) {
    return new StoryMusicPlayActivity_MembersInjector(presenterProvider);
  }
  @Override
  public void injectMembers(StoryMusicPlayActivity instance) {
    // Takes one presenter from the provider per injection.
    injectMVipStoryDetailPresenter(instance, presenterProvider.get());
  }
  public static void injectMVipStoryDetailPresenter(StoryMusicPlayActivity instance, VipStoryDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
