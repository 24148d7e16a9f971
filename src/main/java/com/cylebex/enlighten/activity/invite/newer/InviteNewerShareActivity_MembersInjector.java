/*
 * Sets the presenter field of an InviteNewerShareActivity from a provider. injectMembers takes one
 * presenter per call and passes it to injectMPresenter, which writes the package-visible field
 * directly. Each presenter that a provider builds runs its own component injection in its
 * constructor.
 */
package com.cylebex.enlighten.activity.invite.newer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteNewerShareActivity_MembersInjector
    implements MembersInjector<InviteNewerShareActivity> {
  private final Provider<InviteNewerPresenter> presenterProvider;

  public InviteNewerShareActivity_MembersInjector(Provider<InviteNewerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteNewerShareActivity> create(
      Provider<InviteNewerPresenter> presenterProvider) {
    return new InviteNewerShareActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InviteNewerShareActivity instance) {
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(
      InviteNewerShareActivity instance, InviteNewerPresenter mPresenter) {
    // Replaces any presenter the activity already holds, so it should run before attachView uses
    // the field.
    instance.presenter = mPresenter;
  }
}
