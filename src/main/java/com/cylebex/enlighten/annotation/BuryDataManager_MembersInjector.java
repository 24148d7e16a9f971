/*
 * Sets the ubDataPresenter field of an existing BuryDataManager from a Provider kept since
 * construction. injectMembers takes one value from the provider and passes it to the static
 * setter, which callers that already hold a presenter can also use directly.
 */
package com.cylebex.enlighten.annotation;

import com.cylebex.enlighten.mvp.presenter.UbDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuryDataManager_MembersInjector implements MembersInjector<BuryDataManager> {
  private final Provider<UbDataPresenter> ubDataPresenterProvider;

  public BuryDataManager_MembersInjector(Provider<UbDataPresenter> ubDataPresenterProvider) {
    this.ubDataPresenterProvider = ubDataPresenterProvider;
  }

  public static MembersInjector<BuryDataManager> create(
      Provider<UbDataPresenter> ubDataPresenterProvider) {
    return new BuryDataManager_MembersInjector(ubDataPresenterProvider);
  }

  @Override
  public void injectMembers(BuryDataManager instance) {
    // The provider is asked again on every call, so whether each instance gets a fresh or a shared
    // presenter depends on how the provider is bound.
    injectUbDataPresenter(instance, ubDataPresenterProvider.get());
  }

  public static void injectUbDataPresenter(
      BuryDataManager instance, UbDataPresenter ubDataPresenter) {
    instance.ubDataPresenter = ubDataPresenter;
  }
}
