/*
 * Fills StickoCourseActivationActivity's stickoCoursePresenter field from a Provider.
 * injectMembers takes one presenter from the provider per call and passes it to the static
 * injectStickoCoursePresenter, which only assigns the field. create builds an injector around a
 * given provider. The activity calls attachView on this field right after its component's inject
 * call in onCreate, so the field must be set by then.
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
public final class StickoCourseActivationActivity_MembersInjector implements MembersInjector<StickoCourseActivationActivity> {
  /**
   * get() is called once per injectMembers call. The provider's binding decides whether the
   * presenter is shared or new each time.
   */
  public final Provider<StickoCoursePresenter> stickoCoursePresenterProvider;

  public StickoCourseActivationActivity_MembersInjector(Provider<StickoCoursePresenter> stickoCoursePresenterProvider) {
    this.stickoCoursePresenterProvider = stickoCoursePresenterProvider;
  }

  public static MembersInjector<StickoCourseActivationActivity> create(Provider<StickoCoursePresenter> stickoCoursePresenterProvider) {
    return new StickoCourseActivationActivity_MembersInjector(stickoCoursePresenterProvider);
  }

  @Override
  public void injectMembers(StickoCourseActivationActivity instance) {
    injectStickoCoursePresenter(instance, stickoCoursePresenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.sticko.StickoCourseActivationActivity.stickoCoursePresenter")
  public static void injectStickoCoursePresenter(
      StickoCourseActivationActivity instance,
      StickoCoursePresenter stickoCoursePresenter) {
    instance.stickoCoursePresenter = stickoCoursePresenter;
  }
}
