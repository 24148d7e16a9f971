/*
 * Supplies ExchangeConfirmActiivty with its presenter. A Provider, given to the constructor
 * directly or through create, yields the ExchangePresenter that injectMembers writes into the
 * activity's field.
 */
package com.cylebex.enlighten.activity.me.exchange;

import com.cylebex.enlighten.mvp.presenter.ExchangePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ExchangeConfirmActiivty_MembersInjector implements MembersInjector<ExchangeConfirmActiivty> {
  public final Provider<ExchangePresenter> exchangePresenterProvider;

  public ExchangeConfirmActiivty_MembersInjector(
      Provider<ExchangePresenter> exchangePresenterProvider) {
    this.exchangePresenterProvider = exchangePresenterProvider;
  }

  public static MembersInjector<ExchangeConfirmActiivty> create(
      Provider<ExchangePresenter> exchangePresenterProvider) {
    return new ExchangeConfirmActiivty_MembersInjector(exchangePresenterProvider);
  }

  @Override
  public void injectMembers(ExchangeConfirmActiivty instance) {
    // Obtains a value from the provider on each call; whether that is a new instance depends on
    // how the provider is scoped.
    injectExchangePresenter(instance, exchangePresenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.me.exchange.ExchangeConfirmActiivty.exchangePresenter")
  public static void injectExchangePresenter(ExchangeConfirmActiivty instance,
      ExchangePresenter exchangePresenter) {
    // Plain field assignment, which is why the target field cannot be private.
    instance.exchangePresenter = exchangePresenter;
  }
}
