/*
 * Sets the presenter field of a SecurityAuthenticationActivity from a Dagger provider; create and
 * the constructor only store that provider for later injectMembers calls.
 */
package com.cylebex.enlighten.activity.me.setting.security;

import com.cylebex.enlighten.mvp.presenter.SecurityAuthPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SecurityAuthenticationActivity_MembersInjector implements MembersInjector<SecurityAuthenticationActivity> {
  public final Provider<SecurityAuthPresenter> presenterProvider;

  public SecurityAuthenticationActivity_MembersInjector(
      Provider<SecurityAuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SecurityAuthenticationActivity> create(
      Provider<SecurityAuthPresenter> presenterProvider) {
    return new SecurityAuthenticationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SecurityAuthenticationActivity instance) {
    // Each call asks the provider again, so whether activities share one presenter depends on how
    // the provider is scoped.
    injectMPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.me.setting.security.SecurityAuthenticationActivity.mPresenter")
  public static void injectMPresenter(
      SecurityAuthenticationActivity instance, SecurityAuthPresenter presenter) {
    // Assigns the field directly, which works only because presenter is accessible outside the
    // activity class.
    instance.presenter = presenter;
  }
}
