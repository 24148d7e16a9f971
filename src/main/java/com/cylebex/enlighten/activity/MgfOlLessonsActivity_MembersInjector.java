/*
 * Fills the activity's presenter field from a Provider. create wraps the provider, and
 * injectMembers takes a presenter from it on each call and hands it to injectPresenter.
 */
package com.cylebex.enlighten.activity;

import com.cylebex.enlighten.mvp.presenter.GetMgfOlLessonsInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MgfOlLessonsActivity_MembersInjector implements MembersInjector<MgfOlLessonsActivity> {
  private final Provider<GetMgfOlLessonsInfoPresenter> presenterProvider;

  public MgfOlLessonsActivity_MembersInjector(Provider<GetMgfOlLessonsInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MgfOlLessonsActivity> create(Provider<GetMgfOlLessonsInfoPresenter> presenterProvider) {
    return new MgfOlLessonsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MgfOlLessonsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MgfOlLessonsActivity instance,
      GetMgfOlLessonsInfoPresenter presenter) {
    // The field is written directly, so presenter in the activity cannot be private.
    instance.presenter = presenter;
  }
}
