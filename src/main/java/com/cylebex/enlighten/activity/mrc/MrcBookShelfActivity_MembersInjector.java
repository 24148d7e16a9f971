/*
 * Sets the presenter field of a MrcBookShelfActivity from a Dagger Provider. The constructor,
 * reached directly or through create, keeps the provider. Each injectMembers call takes one
 * GetMrcBookShelfListPresenter from it and passes it to injectPresenter, which writes the
 * package-visible field.
 */
package com.cylebex.enlighten.activity.mrc;

import com.cylebex.enlighten.mvp.presenter.GetMrcBookShelfListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrcBookShelfActivity_MembersInjector
    implements MembersInjector<MrcBookShelfActivity> {
  private final Provider<GetMrcBookShelfListPresenter> presenterProvider;

  public MrcBookShelfActivity_MembersInjector(
      Provider<GetMrcBookShelfListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MrcBookShelfActivity> create(
      Provider<GetMrcBookShelfListPresenter> presenterProvider) {
    return new MrcBookShelfActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MrcBookShelfActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MrcBookShelfActivity instance, GetMrcBookShelfListPresenter presenter) {
    instance.presenter = presenter;
  }
}
