/*
 * Writes presenters into a HomeActivity's fields. The Dagger MembersInjector interface gets the
 * instance from create, and injectMembers then asks each of the four providers for a presenter and
 * assigns it through the matching static inject method. The static methods can also be called one
 * at a time to set a single field, for example in tests. Each provider is asked once for each
 * injectMembers call, so whether a presenter is shared or created new depends on how that provider
 * was built.
 */
package com.cylebex.enlighten.activity;

import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;
import com.cylebex.enlighten.mvp.presenter.HomePresenter;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;
import com.cylebex.enlighten.mvp.presenter.PrivacyProtocolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> homePresenterProvider;

  private final Provider<PersonPresenter> personPresenterProvider;

  private final Provider<DynPermissionPresenter> dynPermissionPresenterProvider;

  private final Provider<PrivacyProtocolPresenter> privacyProtocolPresenterProvider;

  public HomeActivity_MembersInjector(Provider<HomePresenter> homePresenterProvider,
      Provider<PersonPresenter> personPresenterProvider,
      Provider<DynPermissionPresenter> dynPermissionPresenterProvider,
      Provider<PrivacyProtocolPresenter> privacyProtocolPresenterProvider) {
    this.homePresenterProvider = homePresenterProvider;
    this.personPresenterProvider = personPresenterProvider;
    this.dynPermissionPresenterProvider = dynPermissionPresenterProvider;
    this.privacyProtocolPresenterProvider = privacyProtocolPresenterProvider;
  }

  /**
   * Factory that Dagger's generated component uses. It is equivalent to calling the constructor
   * and passes the four providers through in the same order.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<HomePresenter> homePresenterProvider,
      Provider<PersonPresenter> personPresenterProvider,
      Provider<DynPermissionPresenter> dynPermissionPresenterProvider,
      Provider<PrivacyProtocolPresenter> privacyProtocolPresenterProvider) {
    return new HomeActivity_MembersInjector(
        homePresenterProvider, personPresenterProvider, dynPermissionPresenterProvider, privacyProtocolPresenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectHomePresenter(instance, homePresenterProvider.get());
    injectPersonPresenter(instance, personPresenterProvider.get());
    injectDynPermissionPresenter(instance, dynPermissionPresenterProvider.get());
    injectPrivacyProtocolPresenter(instance, privacyProtocolPresenterProvider.get());
  }

  public static void injectHomePresenter(HomeActivity instance, HomePresenter homePresenter) {
    instance.mPresenter = homePresenter;
  }

  public static void injectPersonPresenter(HomeActivity instance, PersonPresenter personPresenter) {
    instance.mPersonPresenter = personPresenter;
  }

  public static void injectDynPermissionPresenter(HomeActivity instance, DynPermissionPresenter dynPermissionPresenter) {
    // The target field really is spelled mPresenter-style as mDynPermissionPersenter on
    // HomeActivity, so this name must match that field exactly.
    instance.mDynPermissionPersenter = dynPermissionPresenter;
  }

  public static void injectPrivacyProtocolPresenter(HomeActivity instance, PrivacyProtocolPresenter privacyProtocolPresenter) {
    instance.mPrivacyProtocolPresenter = privacyProtocolPresenter;
  }
}
