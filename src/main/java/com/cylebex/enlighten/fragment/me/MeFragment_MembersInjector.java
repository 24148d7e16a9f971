/*
 * Injects four presenters into a MeFragment. The constructor and create take the four providers in
 * one fixed order, and injectMembers takes one instance from each provider in that order (person,
 * exchange, score banner, course list) and passes each to its own static setter. Each static
 * setter writes exactly one field, so it can also be called on its own with a presenter obtained
 * elsewhere.
 */
package com.cylebex.enlighten.fragment.me;

import com.cylebex.enlighten.mvp.presenter.ExchangePresenter;
import com.cylebex.enlighten.mvp.presenter.MyCourseListPresenter;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;
import com.cylebex.enlighten.mvp.presenter.ScoreBannerPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  /**
   * Each provider is read once per injectMembers call; nothing here caches the returned presenter.
   */
  public final Provider<PersonPresenter> personPresenterProvider;

  public final Provider<ExchangePresenter> exchangePresenterProvider;

  public final Provider<ScoreBannerPresenter> scoreBannerPresenterProvider;

  public final Provider<MyCourseListPresenter> myCourseListPresenterProvider;

  public MeFragment_MembersInjector(Provider<PersonPresenter> personPresenterProvider,
      Provider<ExchangePresenter> exchangePresenterProvider,
      Provider<ScoreBannerPresenter> scoreBannerPresenterProvider,
      Provider<MyCourseListPresenter> myCourseListPresenterProvider) {
    this.personPresenterProvider = personPresenterProvider;
    this.exchangePresenterProvider = exchangePresenterProvider;
    this.scoreBannerPresenterProvider = scoreBannerPresenterProvider;
    this.myCourseListPresenterProvider = myCourseListPresenterProvider;
  }

  /**
   * Argument order must match the constructor; because the four provider types differ, swapping
   * two fails to compile rather than wiring the wrong presenter.
   */
  public static MembersInjector<MeFragment> create(
      Provider<PersonPresenter> personPresenterProvider,
      Provider<ExchangePresenter> exchangePresenterProvider,
      Provider<ScoreBannerPresenter> scoreBannerPresenterProvider,
      Provider<MyCourseListPresenter> myCourseListPresenterProvider) {
    return new MeFragment_MembersInjector(personPresenterProvider, exchangePresenterProvider, scoreBannerPresenterProvider, myCourseListPresenterProvider);
  }

  /**
   * Fields are written in call order, so if one provider's get throws, the presenters before it
   * are already set and those after it are not.
   */
  @Override
  public void injectMembers(MeFragment instance) {
    injectPersonPresenter(instance, personPresenterProvider.get());
    injectExchangePresenter(instance, exchangePresenterProvider.get());
    injectScoreBannerPresenter(instance, scoreBannerPresenterProvider.get());
    injectMyCourseListPresenter(instance, myCourseListPresenterProvider.get());
  }

  /**
   * The annotation names the field this setter writes; there is no null check, so a null presenter
   * is stored as given.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.fragment.me.MeFragment.exchangePresenter")
  public static void injectExchangePresenter(MeFragment instance,
      ExchangePresenter exchangePresenter) {
    instance.exchangePresenter = exchangePresenter;
  }

  @InjectedFieldSignature("com.cylebex.enlighten.fragment.me.MeFragment.myCourseListPresenter")
  public static void injectMyCourseListPresenter(MeFragment instance,
      MyCourseListPresenter myCourseListPresenter) {
    instance.myCourseListPresenter = myCourseListPresenter;
  }

  @InjectedFieldSignature("com.cylebex.enlighten.fragment.me.MeFragment.personPresenter")
  public static void injectPersonPresenter(MeFragment instance, PersonPresenter personPresenter) {
    instance.personPresenter = personPresenter;
  }

  @InjectedFieldSignature("com.cylebex.enlighten.fragment.me.MeFragment.scoreBannerPresenter")
  public static void injectScoreBannerPresenter(MeFragment instance,
      ScoreBannerPresenter scoreBannerPresenter) {
    instance.scoreBannerPresenter = scoreBannerPresenter;
  }
}
