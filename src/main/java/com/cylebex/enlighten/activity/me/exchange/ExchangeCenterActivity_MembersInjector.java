/*
 * Sets ExchangeCenterActivity's presenter field from a provider. injectMembers asks the provider
 * for an ExchangePresenter on every call and hands it to the static injectExchangePresenter, which
 * assigns the field directly. That direct write requires presenter to stay reachable from this
 * package.
 */
package com.cylebex.enlighten.activity.me.exchange;

import com.cylebex.enlighten.mvp.presenter.ExchangePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ExchangeCenterActivity_MembersInjector implements MembersInjector<ExchangeCenterActivity> {
  public final Provider<ExchangePresenter> exchangePresenterProvider;

  public ExchangeCenterActivity_MembersInjector(
      Provider<ExchangePresenter> exchangePresenterProvider) {
    this.exchangePresenterProvider = exchangePresenterProvider;
  }

  public static MembersInjector<ExchangeCenterActivity> create(
      Provider<ExchangePresenter> exchangePresenterProvider) {
    return new ExchangeCenterActivity_MembersInjector(exchangePresenterProvider);
  }

  @Override
  public void injectMembers(ExchangeCenterActivity instance) {
    // Each injection asks the provider again, so the activity gets whatever the provider returns
    // at that moment.
    injectExchangePresenter(instance, exchangePresenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.me.exchange.ExchangeCenterActivity.exchangePresenter")
  public static void injectExchangePresenter(ExchangeCenterActivity instance,
      ExchangePresenter exchangePresenter) {
    instance.presenter = exchangePresenter;
  }
}
