/*
 * Fills CustomerServiceActivity.presenter for Dagger. The base component's inject call in onCreate
 * reaches this class. injectMembers asks the provider for a presenter and hands it to the static
 * injectPresenter, which assigns the field directly.
 */
package com.cylebex.enlighten.activity.common;

import com.cylebex.enlighten.mvp.presenter.CommunityQrcodePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CustomerServiceActivity_MembersInjector implements MembersInjector<CustomerServiceActivity> {
  /**
   * The provider's scope decides whether each call returns a new presenter or a shared one.
   */
  public final Provider<CommunityQrcodePresenter> presenterProvider;

  public CustomerServiceActivity_MembersInjector(
      Provider<CommunityQrcodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomerServiceActivity> create(
      Provider<CommunityQrcodePresenter> presenterProvider) {
    return new CustomerServiceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomerServiceActivity instance) {
    // Pulls a value every time it is called, so injecting twice asks the provider twice.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.common.CustomerServiceActivity.presenter")
  public static void injectPresenter(CustomerServiceActivity instance,
      CommunityQrcodePresenter presenter) {
    // Sets the field directly, which needs presenter to be visible from this package.
    instance.presenter = presenter;
  }
}
