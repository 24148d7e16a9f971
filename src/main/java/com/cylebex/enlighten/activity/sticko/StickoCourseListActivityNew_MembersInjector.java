/*
 * Fills the three @Inject presenter fields of StickoCourseListActivityNew from Dagger providers.
 * create wraps the three providers in a new injector. injectMembers calls get() on each provider
 * once per injection and assigns the results through static per-field setters, in the order
 * permission, course, exchange.
 */
package com.cylebex.enlighten.activity.sticko;

import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;
import com.cylebex.enlighten.mvp.presenter.ExchangePresenter;
import com.cylebex.enlighten.mvp.presenter.StickoCoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickoCourseListActivityNew_MembersInjector
    implements MembersInjector<StickoCourseListActivityNew> {
  private final Provider<DynPermissionPresenter> dynPermissionPresenterProvider;

  private final Provider<StickoCoursePresenter> stickoCoursePresenterProvider;

  private final Provider<ExchangePresenter> exchangePresenterProvider;

  public StickoCourseListActivityNew_MembersInjector(
      Provider<DynPermissionPresenter> dynPermissionPresenterProvider,
      Provider<StickoCoursePresenter> stickoCoursePresenterProvider,
      Provider<ExchangePresenter> exchangePresenterProvider) {
    this.dynPermissionPresenterProvider = dynPermissionPresenterProvider;
    this.stickoCoursePresenterProvider = stickoCoursePresenterProvider;
    this.exchangePresenterProvider = exchangePresenterProvider;
  }

  public static MembersInjector<StickoCourseListActivityNew> create(
      Provider<DynPermissionPresenter> dynPermissionPresenterProvider,
      Provider<StickoCoursePresenter> stickoCoursePresenterProvider,
      Provider<ExchangePresenter> exchangePresenterProvider) {
    return new StickoCourseListActivityNew_MembersInjector(
        dynPermissionPresenterProvider, stickoCoursePresenterProvider, exchangePresenterProvider);
  }

  /**
   * Providers are asked again on every call, so whether the activity gets a new or a shared
   * presenter depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(StickoCourseListActivityNew instance) {
    injectDynPermissionPresenter(instance, dynPermissionPresenterProvider.get());
    injectStickoCoursePresenter(instance, stickoCoursePresenterProvider.get());
    injectExchangePresenter(instance, exchangePresenterProvider.get());
  }

  /**
   * These setters write the package-visible fields directly. Each can also be called on its own to
   * set a single presenter, and none of them checks for null.
   */
  public static void injectDynPermissionPresenter(
      StickoCourseListActivityNew instance, DynPermissionPresenter dynPermissionPresenter) {
    instance.dynPermissionPresenter = dynPermissionPresenter;
  }

  public static void injectStickoCoursePresenter(
      StickoCourseListActivityNew instance, StickoCoursePresenter stickoCoursePresenter) {
    instance.stickoCoursePresenter = stickoCoursePresenter;
  }

  public static void injectExchangePresenter(
      StickoCourseListActivityNew instance, ExchangePresenter exchangePresenter) {
    instance.exchangePresenter = exchangePresenter;
  }
}
