/*
 * Fills the mPresenter field of MateExchangeCourseListActivity with a presenter taken from a
 * Provider. create and the constructor only store the provider. Nothing is fetched until
 * injectMembers runs, and it then passes a single get() result to the static injectMPresenter for
 * a plain field assignment.
 */
package com.cylebex.enlighten.activity.schedule.mate.exchange;

import com.cylebex.enlighten.mvp.presenter.MateExchangeCourseListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MateExchangeCourseListActivity_MembersInjector implements MembersInjector<MateExchangeCourseListActivity> {
  public final Provider<MateExchangeCourseListPresenter> mPresenterProvider;

  public MateExchangeCourseListActivity_MembersInjector(
      Provider<MateExchangeCourseListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MateExchangeCourseListActivity> create(
      Provider<MateExchangeCourseListPresenter> mPresenterProvider) {
    return new MateExchangeCourseListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MateExchangeCourseListActivity instance) {
    // The provider is queried at injection time, not at construction, so an injector made early
    // still supplies whatever the provider returns when the activity is injected.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.schedule.mate.exchange.MateExchangeCourseListActivity.mPresenter")
  public static void injectMPresenter(MateExchangeCourseListActivity instance,
      MateExchangeCourseListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
