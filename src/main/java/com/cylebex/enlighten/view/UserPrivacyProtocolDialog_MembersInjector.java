/*
 * A Dagger injector that fills the dialog's privacyProtocolPresenter field. injectMembers asks the
 * stored Provider for a presenter and hands it to the static helper, which assigns the field
 * directly; the dialog calls this through its component in initView. Because the assignment is
 * direct, the field must stay non-private.
 */
package com.cylebex.enlighten.view;

import com.cylebex.enlighten.mvp.presenter.PrivacyProtocolPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class UserPrivacyProtocolDialog_MembersInjector implements MembersInjector<UserPrivacyProtocolDialog> {
  public final Provider<PrivacyProtocolPresenter> presenterProvider;

  /**
   * Keeps the Provider rather than a presenter, so each injection asks it for a value when it
   * runs.
   */
  public UserPrivacyProtocolDialog_MembersInjector(Provider<PrivacyProtocolPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserPrivacyProtocolDialog> create(
      Provider<PrivacyProtocolPresenter> presenterProvider) {
    return new UserPrivacyProtocolDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserPrivacyProtocolDialog instance) {
    injectPrivacyProtocolPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.view.UserPrivacyProtocolDialog.privacyProtocolPresenter")
  public static void injectPrivacyProtocolPresenter(UserPrivacyProtocolDialog instance,
      PrivacyProtocolPresenter privacyProtocolPresenter) {
    // Plain field assignment with no null check; the field is overwritten each time injection
    // runs.
    instance.privacyProtocolPresenter = privacyProtocolPresenter;
  }
}
