/*
 * Sets the TimeTablePresenter field of a CalenderActivity for Dagger. Each injectMembers call
 * takes a value from the provider given at construction and writes it into the activity through
 * the static injectTimeTablePresenter, which can also be called directly with a presenter.
 */
package com.cylebex.enlighten.activity.schedule;

import com.cylebex.enlighten.mvp.presenter.TimeTablePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalenderActivity_MembersInjector implements MembersInjector<CalenderActivity> {
  private final Provider<TimeTablePresenter> timeTablePresenterProvider;

  public CalenderActivity_MembersInjector(
      Provider<TimeTablePresenter> timeTablePresenterProvider) {
    this.timeTablePresenterProvider = timeTablePresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<CalenderActivity> create(
      Provider<TimeTablePresenter> timeTablePresenterProvider) {
    return new CalenderActivity_MembersInjector(timeTablePresenterProvider);
  }

  @Override
  public void injectMembers(CalenderActivity instance) {
    injectTimeTablePresenter(instance, timeTablePresenterProvider.get());
  }

  public static void injectTimeTablePresenter(CalenderActivity instance,
      TimeTablePresenter timeTablePresenter) {
    instance.timeTablePresenter = timeTablePresenter;
  }
}
