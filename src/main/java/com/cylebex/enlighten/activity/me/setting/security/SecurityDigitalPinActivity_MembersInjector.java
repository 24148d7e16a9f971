/*
 * Sets the activity's mPresenter field from a presenter provider. create wraps the provider, and
 * injectMembers takes one presenter per call and assigns it through injectMPresenter.
 */
package com.cylebex.enlighten.activity.me.setting.security;

import com.cylebex.enlighten.mvp.presenter.SecurityDigitalPinPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SecurityDigitalPinActivity_MembersInjector implements MembersInjector<SecurityDigitalPinActivity> {
  public final Provider<SecurityDigitalPinPresenter> presenterProvider;

  public SecurityDigitalPinActivity_MembersInjector(
      Provider<SecurityDigitalPinPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SecurityDigitalPinActivity> create(
      Provider<SecurityDigitalPinPresenter> presenterProvider) {
    return new SecurityDigitalPinActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SecurityDigitalPinActivity instance) {
    // Asks the provider on every call, so whether the same presenter is reused depends on the
    // provider.
    injectMPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.me.setting.security.SecurityDigitalPinActivity.mPresenter")
  public static void injectMPresenter(SecurityDigitalPinActivity instance,
      SecurityDigitalPinPresenter mPresenter) {
    // Writes the field directly, so mPresenter must stay accessible from this package.
    instance.mPresenter = mPresenter;
  }
}
