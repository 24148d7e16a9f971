/*
 * Dagger member injector for the album activity: injectMembers takes one presenter from the
 * provider per call and passes it to the static helper, which writes it into the activity's
 * presenter field. create is a static factory for the same injector.
 */
package com.cylebex.enlighten.activity.content.story;

import com.cylebex.enlighten.mvp.presenter.VipStoryDetailPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({})
@DaggerGenerated
public final class VipStoryDetailActivity_MembersInjector implements MembersInjector<VipStoryDetailActivity> {
  private final Provider<VipStoryDetailPresenter> presenterProvider;

  public VipStoryDetailActivity_MembersInjector(
      Provider<VipStoryDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VipStoryDetailActivity> create(
      Provider<VipStoryDetailPresenter> presenterProvider) {
    return new VipStoryDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VipStoryDetailActivity instance) {
    injectMVipStoryDetailPresenter(instance, presenterProvider.get());
  }

  // The helper assigns the field directly, so the presenter field must stay non-private and in the
  // same package as this class.
  @InjectedFieldSignature("com.cylebex.enlighten.activity.content.story.VipStoryDetailActivity.mVipStoryDetailPresenter")
  public static void injectMVipStoryDetailPresenter(VipStoryDetailActivity instance,
      VipStoryDetailPresenter mVipStoryDetailPresenter) {
    instance.presenter = mVipStoryDetailPresenter;
  }
}
