/*
 * Dagger member injector for EditPunchActivity. Each injectMembers call takes a presenter from the
 * provider and writes it straight into the activity's presenter field. That field must therefore
 * stay non-private and keep its package.
 */
package com.cylebex.enlighten.activity.lesson;

import com.cylebex.enlighten.mvp.presenter.GreenTextPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPunchActivity_MembersInjector implements MembersInjector<EditPunchActivity> {
  private final Provider<GreenTextPresenter> presenterProvider;

  public EditPunchActivity_MembersInjector(Provider<GreenTextPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditPunchActivity> create(
      Provider<GreenTextPresenter> presenterProvider) {
    return new EditPunchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditPunchActivity instance) {
    injectGreenTextPresenter(instance, presenterProvider.get());
  }

  public static void injectGreenTextPresenter(
      EditPunchActivity instance, GreenTextPresenter presenter) {
    instance.presenter = presenter;
  }
}
