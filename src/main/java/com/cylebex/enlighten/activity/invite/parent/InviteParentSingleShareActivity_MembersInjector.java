/*
 * Sets the presenter field of an InviteParentSingleShareActivity from a Provider, and
 * injectMembers asks the provider for one presenter on each call.
 */
package com.cylebex.enlighten.activity.invite.parent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteParentSingleShareActivity_MembersInjector implements MembersInjector<InviteParentSingleShareActivity> {
  private final Provider<InviteParentPresenter> presenterProvider;

  public InviteParentSingleShareActivity_MembersInjector(Provider<InviteParentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteParentSingleShareActivity> create(Provider<InviteParentPresenter> presenterProvider) {
    return new InviteParentSingleShareActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InviteParentSingleShareActivity instance) {
    injectMPresenter(instance, presenterProvider.get());
  }

  /**
   * Other code can call this static setter directly with its own presenter, without holding a
   * provider; it writes the field, so the field must stay non-private.
   */
  public static void injectMPresenter(InviteParentSingleShareActivity instance,
      InviteParentPresenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
