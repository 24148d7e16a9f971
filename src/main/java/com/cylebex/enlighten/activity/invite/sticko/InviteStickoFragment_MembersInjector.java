/*
 * Sets an InviteStickoFragment's presenter field from a Provider. injectMembers fetches one
 * presenter per call and passes it to the static setter, which other code may also call directly
 * with its own instance.
 */
package com.cylebex.enlighten.activity.invite.sticko;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteStickoFragment_MembersInjector implements MembersInjector<InviteStickoFragment> {
  private final Provider<InviteStickoPresenter> presenterProvider;

  public InviteStickoFragment_MembersInjector(Provider<InviteStickoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteStickoFragment> create(Provider<InviteStickoPresenter> presenterProvider) {
    return new InviteStickoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InviteStickoFragment instance) {
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(InviteStickoFragment instance,
      InviteStickoPresenter mPresenter) {
    // This is a direct write to the package-visible field, so that field must stay non-private.
    instance.presenter = mPresenter;
  }
}
