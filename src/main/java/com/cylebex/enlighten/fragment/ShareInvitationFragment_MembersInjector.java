/*
 * Sets the two @Inject presenter fields of ShareInvitationFragment from Dagger providers.
 * injectMembers takes one instance from each provider and assigns it straight to the field, so
 * those fields must stay visible to this package.
 */
package com.cylebex.enlighten.fragment;

import com.cylebex.enlighten.mvp.presenter.GetShareInvitationInfoPresenter;
import com.cylebex.enlighten.mvp.presenter.UbPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareInvitationFragment_MembersInjector
    implements MembersInjector<ShareInvitationFragment> {
  private final Provider<UbPresenter> ubPresenterProvider;
  private final Provider<GetShareInvitationInfoPresenter> presenterProvider;

  public ShareInvitationFragment_MembersInjector(
      Provider<UbPresenter> ubPresenterProvider,
      Provider<GetShareInvitationInfoPresenter> presenterProvider) {
    this.ubPresenterProvider = ubPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareInvitationFragment> create(
      Provider<UbPresenter> ubPresenterProvider,
      Provider<GetShareInvitationInfoPresenter> presenterProvider) {
    return new ShareInvitationFragment_MembersInjector(ubPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ShareInvitationFragment instance) {
    // Each call runs get() on both providers. Whether that makes a new presenter depends on the
    // providers' scope.
    injectUbPresenter(instance, ubPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectUbPresenter(
      ShareInvitationFragment instance, UbPresenter ubPresenter) {
    instance.ubPresenter = ubPresenter;
  }

  public static void injectPresenter(
      ShareInvitationFragment instance,
      GetShareInvitationInfoPresenter presenter) {
    instance.shareInvitationInfoPresenter = presenter;
  }
}
