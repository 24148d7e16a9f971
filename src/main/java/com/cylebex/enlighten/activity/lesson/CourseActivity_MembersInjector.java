/*
 * Sets the ubPresenter field of a CourseActivity from a Provider each time injectMembers is
 * called.
 */
package com.cylebex.enlighten.activity.lesson;

import com.cylebex.enlighten.mvp.presenter.UbPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseActivity_MembersInjector implements MembersInjector<CourseActivity> {
  private final Provider<UbPresenter> ubPresenterProvider;

  public CourseActivity_MembersInjector(Provider<UbPresenter> ubPresenterProvider) {
    this.ubPresenterProvider = ubPresenterProvider;
  }

  public static MembersInjector<CourseActivity> create(Provider<UbPresenter> ubPresenterProvider) {
    return new CourseActivity_MembersInjector(ubPresenterProvider);
  }

  @Override
  public void injectMembers(CourseActivity instance) {
    // Takes a value from the provider on every call; whether that is a new object depends on how
    // the provider is scoped.
    injectUbPresenter(instance, ubPresenterProvider.get());
  }

  /**
   * A static entry point that sets the field directly, without a provider.
   */
  public static void injectUbPresenter(CourseActivity instance, UbPresenter ubPresenter) {
    instance.ubPresenter = ubPresenter;
  }
}
