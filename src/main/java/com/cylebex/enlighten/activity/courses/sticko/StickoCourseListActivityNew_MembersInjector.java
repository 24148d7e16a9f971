/*
 * Sets the activity's two presenter fields from providers. injectMembers takes one instance from
 * each provider and assigns it through the static helpers. Each helper can also be called alone to
 * set a single field, and create is a factory that does the same as the constructor.
 */
package com.cylebex.enlighten.activity.courses.sticko;

import com.cylebex.enlighten.mvp.presenter.ExchangePresenter;
import com.cylebex.enlighten.mvp.presenter.StickoCoursePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class StickoCourseListActivityNew_MembersInjector implements MembersInjector<StickoCourseListActivityNew> {
  /**
   * The provider is asked once per injectMembers call; the field is final, so the same provider
   * serves this injector for its whole life.
   */
  public final Provider<StickoCoursePresenter> stickoCoursePresenterProvider;

  public final Provider<ExchangePresenter> exchangePresenterProvider;

  public StickoCourseListActivityNew_MembersInjector(
      Provider<StickoCoursePresenter> stickoCoursePresenterProvider,
      Provider<ExchangePresenter> exchangePresenterProvider) {
    this.stickoCoursePresenterProvider = stickoCoursePresenterProvider;
    this.exchangePresenterProvider = exchangePresenterProvider;
  }

  public static MembersInjector<StickoCourseListActivityNew> create(
      Provider<StickoCoursePresenter> stickoCoursePresenterProvider,
      Provider<ExchangePresenter> exchangePresenterProvider) {
    return new StickoCourseListActivityNew_MembersInjector(stickoCoursePresenterProvider, exchangePresenterProvider);
  }

  @Override
  public void injectMembers(StickoCourseListActivityNew instance) {
    // The course presenter is assigned first, then the exchange presenter; each assignment writes
    // straight to the public field.
    injectStickoCoursePresenter(instance, stickoCoursePresenterProvider.get());
    injectExchangePresenter(instance, exchangePresenterProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this helper writes.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.sticko.StickoCourseListActivityNew.stickoCoursePresenter")
  public static void injectStickoCoursePresenter(StickoCourseListActivityNew instance,
      StickoCoursePresenter stickoCoursePresenter) {
    instance.stickoCoursePresenter = stickoCoursePresenter;
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.sticko.StickoCourseListActivityNew.exchangePresenter")
  public static void injectExchangePresenter(StickoCourseListActivityNew instance,
      ExchangePresenter exchangePresenter) {
    instance.exchangePresenter = exchangePresenter;
  }
}
