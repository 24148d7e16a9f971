/*
 * Supplies StoryMusicPlayActivity with its VipStoryDetailPresenter. create wraps a provider, and
 * injectMembers asks that provider for a presenter and hands it to the static setter. The setter
 * writes the public mVipStoryDetailPresenter field directly. That field must be set before the
 * activity calls attachView on it.
 */
package com.cylebex.enlighten.activity.content.story;

import com.cylebex.enlighten.mvp.presenter.VipStoryDetailPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class StoryMusicPlayActivity_MembersInjector implements MembersInjector<StoryMusicPlayActivity> {
  public final Provider<VipStoryDetailPresenter> vipStoryDetailPresenterProvider;

  public StoryMusicPlayActivity_MembersInjector(
      Provider<VipStoryDetailPresenter> vipStoryDetailPresenterProvider) {
    this.vipStoryDetailPresenterProvider = vipStoryDetailPresenterProvider;
  }

  public static MembersInjector<StoryMusicPlayActivity> create(
      Provider<VipStoryDetailPresenter> vipStoryDetailPresenterProvider) {
    return new StoryMusicPlayActivity_MembersInjector(vipStoryDetailPresenterProvider);
  }

  @Override
  public void injectMembers(StoryMusicPlayActivity instance) {
    // The provider is asked once per call, so whether activities share one presenter depends on
    // that provider.
    injectMVipStoryDetailPresenter(instance, vipStoryDetailPresenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.content.story.StoryMusicPlayActivity.mVipStoryDetailPresenter")
  public static void injectMVipStoryDetailPresenter(StoryMusicPlayActivity instance,
      VipStoryDetailPresenter mVipStoryDetailPresenter) {
    instance.mVipStoryDetailPresenter = mVipStoryDetailPresenter;
  }
}
