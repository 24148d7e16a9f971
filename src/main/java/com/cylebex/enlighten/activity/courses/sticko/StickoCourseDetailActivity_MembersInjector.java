/*
 * Fills the activity's injected presenter field. create wraps the provider into an injector.
 * injectMembers asks that provider for a presenter on each call and hands it to the static helper,
 * which assigns it to the activity's public field.
 */
package com.cylebex.enlighten.activity.courses.sticko;

import com.cylebex.enlighten.mvp.presenter.StickoCoursePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class StickoCourseDetailActivity_MembersInjector implements MembersInjector<StickoCourseDetailActivity> {
  public final Provider<StickoCoursePresenter> presenterProvider;

  public StickoCourseDetailActivity_MembersInjector(Provider<StickoCoursePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StickoCourseDetailActivity> create(Provider<StickoCoursePresenter> presenterProvider) {
    return new StickoCourseDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StickoCourseDetailActivity instance) {
    // Calls get() on every injection. Whether that returns a new or a shared presenter depends on
    // how the provider is scoped.
    injectStickoCoursePresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.sticko.StickoCourseDetailActivity.stickoCoursePresenter")
  public static void injectStickoCoursePresenter(StickoCourseDetailActivity instance,
      StickoCoursePresenter stickoCoursePresenter) {
    // Direct assignment, which requires the field to be non-private.
    instance.stickoCoursePresenter = stickoCoursePresenter;
  }
}
