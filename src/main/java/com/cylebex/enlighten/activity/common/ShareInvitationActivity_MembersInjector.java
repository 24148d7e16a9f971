/*
 * Fills the presenter field of a ShareInvitationActivity from a Provider supplied at construction.
 * injectMembers asks the provider for a value on each call and hands it to the static
 * injectPresenter. Callers can also use injectPresenter directly with a presenter obtained
 * elsewhere.
 */
package com.cylebex.enlighten.activity.common;

import com.cylebex.enlighten.mvp.presenter.ShareInvitationHeadersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareInvitationActivity_MembersInjector implements MembersInjector<ShareInvitationActivity> {
  private final Provider<ShareInvitationHeadersPresenter> presenterProvider;

  public ShareInvitationActivity_MembersInjector(
      Provider<ShareInvitationHeadersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareInvitationActivity> create(
      Provider<ShareInvitationHeadersPresenter> presenterProvider) {
    return new ShareInvitationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShareInvitationActivity instance) {
    // A new get() is made per injection, so whether two activities share one presenter depends on
    // the provider's scoping.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShareInvitationActivity instance,
      ShareInvitationHeadersPresenter presenter) {
    instance.presenter = presenter;
  }
}
