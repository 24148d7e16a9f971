/*
 * Sets the presenter field of a ReserveTimeTableFragment to a TimeTablePresenter through Dagger's
 * MembersInjector. The provider is kept from construction and queried on every injectMembers call.
 * The static method named injectTimeTablePresenter writes the field called presenter, so the
 * method name and the field name differ.
 */
package com.cylebex.enlighten.fragment;

import com.cylebex.enlighten.mvp.presenter.TimeTablePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReserveTimeTableFragment_MembersInjector implements MembersInjector<ReserveTimeTableFragment> {
  private final Provider<TimeTablePresenter> timeTablePresenterProvider;

  public ReserveTimeTableFragment_MembersInjector(
      Provider<TimeTablePresenter> timeTablePresenterProvider) {
    this.timeTablePresenterProvider = timeTablePresenterProvider;
  }

  public static MembersInjector<ReserveTimeTableFragment> create(
      Provider<TimeTablePresenter> timeTablePresenterProvider) {
    return new ReserveTimeTableFragment_MembersInjector(timeTablePresenterProvider);
  }

  @Override
  public void injectMembers(ReserveTimeTableFragment instance) {
    injectTimeTablePresenter(instance, timeTablePresenterProvider.get());
  }

  public static void injectTimeTablePresenter(ReserveTimeTableFragment instance,
      TimeTablePresenter timeTablePresenter) {
    instance.presenter = timeTablePresenter;
  }
}
