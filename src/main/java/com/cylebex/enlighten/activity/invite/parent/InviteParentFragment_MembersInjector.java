/*
 * Sets InviteParentFragment's injected presenter field from a Provider: injectMembers asks the
 * provider for a presenter on each call and assigns it through injectMPresenter, which is static
 * so a presenter obtained any other way can be assigned the same way.
 */
package com.cylebex.enlighten.activity.invite.parent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteParentFragment_MembersInjector implements MembersInjector<InviteParentFragment> {
  private final Provider<InviteParentPresenter> presenterProvider;

  public InviteParentFragment_MembersInjector(Provider<InviteParentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteParentFragment> create(
      Provider<InviteParentPresenter> presenterProvider) {
    return new InviteParentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InviteParentFragment instance) {
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(
      InviteParentFragment instance, InviteParentPresenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
