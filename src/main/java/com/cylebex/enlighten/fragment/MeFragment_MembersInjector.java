/*
 * Fills the presenter fields of a MeFragment from six Providers. The constructor and create only
 * store the providers; nothing is obtained until injectMembers calls get on each provider in a
 * fixed order. injectMembers passes each result to the matching static inject method. Each of
 * those methods sets one non-private field and can also be called alone for a single field.
 * Whether get returns a new or a shared presenter depends on how each Provider is bound, not on
 * this class.
 */
package com.cylebex.enlighten.fragment;

import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;
import com.cylebex.enlighten.mvp.presenter.ExchangePresenter;
import com.cylebex.enlighten.mvp.presenter.MarketPresenter;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;
import com.cylebex.enlighten.mvp.presenter.ScoreBannerPresenter;
import com.cylebex.enlighten.mvp.presenter.UnreadMsgCountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  /**
   * One Provider per presenter field; all six are final and set only in the constructor.
   */
  private final Provider<PersonPresenter> personPresenterProvider;

  private final Provider<ExchangePresenter> exchangePresenterProvider;

  private final Provider<DynPermissionPresenter> dynPermissionPresenterProvider;

  private final Provider<MarketPresenter> marketPresenterProvider;

  private final Provider<UnreadMsgCountPresenter> unreadMsgCountPresenterProvider;

  private final Provider<ScoreBannerPresenter> scoreBannerPresenterProvider;

  public MeFragment_MembersInjector(
      Provider<PersonPresenter> personPresenterProvider,
      Provider<ExchangePresenter> exchangePresenterProvider,
      Provider<DynPermissionPresenter> dynPermissionPresenterProvider,
      Provider<MarketPresenter> marketPresenterProvider,
      Provider<UnreadMsgCountPresenter> unreadMsgCountPresenterProvider,
      Provider<ScoreBannerPresenter> scoreBannerPresenterProvider) {
    this.personPresenterProvider = personPresenterProvider;
    this.exchangePresenterProvider = exchangePresenterProvider;
    this.dynPermissionPresenterProvider = dynPermissionPresenterProvider;
    this.marketPresenterProvider = marketPresenterProvider;
    this.unreadMsgCountPresenterProvider = unreadMsgCountPresenterProvider;
    this.scoreBannerPresenterProvider = scoreBannerPresenterProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it adds no checks of its own.
   */
  public static MembersInjector<MeFragment> create(
      Provider<PersonPresenter> personPresenterProvider,
      Provider<ExchangePresenter> exchangePresenterProvider,
      Provider<DynPermissionPresenter> dynPermissionPresenterProvider,
      Provider<MarketPresenter> marketPresenterProvider,
      Provider<UnreadMsgCountPresenter> unreadMsgCountPresenterProvider,
      Provider<ScoreBannerPresenter> scoreBannerPresenterProvider) {
    return new MeFragment_MembersInjector(
        personPresenterProvider,
        exchangePresenterProvider,
        dynPermissionPresenterProvider,
        marketPresenterProvider,
        unreadMsgCountPresenterProvider,
        scoreBannerPresenterProvider);
  }

  @Override
  public void injectMembers(MeFragment instance) {
    injectPersonPresenter(instance, personPresenterProvider.get());
    injectExchangePresenter(instance, exchangePresenterProvider.get());
    injectDynPermissionPresenter(instance, dynPermissionPresenterProvider.get());
    injectMMarketPresenter(instance, marketPresenterProvider.get());
    injectUnreadMsgCountPresenter(instance, unreadMsgCountPresenterProvider.get());
    injectScoreBannerPresenter(instance, scoreBannerPresenterProvider.get());
  }

  /**
   * The static setters assign the value directly, so a null passed in leaves the field null.
   */
  public static void injectPersonPresenter(
      MeFragment instance, PersonPresenter personPresenter) {
    instance.personPresenter = personPresenter;
  }

  public static void injectExchangePresenter(
      MeFragment instance, ExchangePresenter exchangePresenter) {
    instance.exchangePresenter = exchangePresenter;
  }

  public static void injectDynPermissionPresenter(
      MeFragment instance, DynPermissionPresenter dynPermissionPresenter) {
    instance.dynPermissionPresenter = dynPermissionPresenter;
  }

  /**
   * Despite its name, this sets the marketPresenter field.
   */
  public static void injectMMarketPresenter(
      MeFragment instance, MarketPresenter marketPresenter) {
    instance.marketPresenter = marketPresenter;
  }

  public static void injectUnreadMsgCountPresenter(
      MeFragment instance, UnreadMsgCountPresenter unreadMsgCountPresenter) {
    instance.unreadMsgCountPresenter = unreadMsgCountPresenter;
  }

  public static void injectScoreBannerPresenter(
      MeFragment instance, ScoreBannerPresenter scoreBannerPresenter) {
    instance.scoreBannerPresenter = scoreBannerPresenter;
  }
}
