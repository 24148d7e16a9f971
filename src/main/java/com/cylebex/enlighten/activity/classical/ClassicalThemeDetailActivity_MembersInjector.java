/*
 * Puts a GetThemeInfosPresenter into ClassicalThemeDetailActivity's presenter field. create wraps
 * a provider, and each injectMembers call takes a presenter from that provider and assigns it
 * through injectPresenter.
 */
package com.cylebex.enlighten.activity.classical;

import com.cylebex.enlighten.mvp.presenter.GetThemeInfosPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassicalThemeDetailActivity_MembersInjector
    implements MembersInjector<ClassicalThemeDetailActivity> {
  private final Provider<GetThemeInfosPresenter> presenterProvider;

  public ClassicalThemeDetailActivity_MembersInjector(
      Provider<GetThemeInfosPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClassicalThemeDetailActivity> create(
      Provider<GetThemeInfosPresenter> presenterProvider) {
    return new ClassicalThemeDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClassicalThemeDetailActivity instance) {
    // Asks the provider for a presenter on each call and stores it on the given activity.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ClassicalThemeDetailActivity instance, GetThemeInfosPresenter presenter) {
    // Writes the field directly, so presenter must not be private in the activity.
    instance.presenter = presenter;
  }
}
