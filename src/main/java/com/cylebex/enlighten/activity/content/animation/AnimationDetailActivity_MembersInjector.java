/*
 * Fills the presenter field of an AnimationDetailActivity from a provider. injectMembers asks the
 * provider for a presenter on each call and passes it to the static injectPresenter, which writes
 * the field directly. create builds the same injector from a provider.
 */
package com.cylebex.enlighten.activity.content.animation;

import com.cylebex.enlighten.mvp.presenter.VipCartoonDetailPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AnimationDetailActivity_MembersInjector implements MembersInjector<AnimationDetailActivity> {
  public final Provider<VipCartoonDetailPresenter> presenterProvider;

  public AnimationDetailActivity_MembersInjector(
      Provider<VipCartoonDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AnimationDetailActivity> create(
      Provider<VipCartoonDetailPresenter> presenterProvider) {
    return new AnimationDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AnimationDetailActivity instance) {
    // Calls get() once per injection. Whether two activities share one presenter depends on what
    // the provider returns.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.content.animation.AnimationDetailActivity.presenter")
  public static void injectPresenter(AnimationDetailActivity instance,
      VipCartoonDetailPresenter presenter) {
    // Writes the field directly without checks, so a null presenter is stored as is.
    instance.presenter = presenter;
  }
}
