/*
 * Supplies SecuritySMSCodeActivity with its presenter. injectMembers takes an instance from the
 * provider and writes it into the activity's package-visible mPresenter field. The activity
 * triggers this through the base component's inject call in onCreate, before it first uses the
 * presenter.
 */
package com.cylebex.enlighten.activity.me.setting.security;

import com.cylebex.enlighten.mvp.presenter.SecuritySMSCodePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SecuritySMSCodeActivity_MembersInjector implements MembersInjector<SecuritySMSCodeActivity> {
  private final Provider<SecuritySMSCodePresenter> presenterProvider;

  public SecuritySMSCodeActivity_MembersInjector(Provider<SecuritySMSCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SecuritySMSCodeActivity> create(
      Provider<SecuritySMSCodePresenter> presenterProvider) {
    return new SecuritySMSCodeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SecuritySMSCodeActivity instance) {
    // The provider is asked on every call, so whether the activity gets a new or a shared
    // presenter depends on how that provider is bound.
    injectMPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.me.setting.security.SecuritySMSCodeActivity.mPresenter")
  public static void injectMPresenter(SecuritySMSCodeActivity instance,
      SecuritySMSCodePresenter presenter) {
    instance.mPresenter = presenter;
  }
}
