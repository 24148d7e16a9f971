/*
 * Sets the leave presenter on an AskForLeaveActivity for Dagger. The provider given at
 * construction is queried on each injectMembers call, and its result is written straight into the
 * activity's presenter field through the static injectPresenter.
 */
package com.cylebex.enlighten.activity.schedule;

import com.cylebex.enlighten.mvp.presenter.AskForLeavePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AskForLeaveActivity_MembersInjector implements MembersInjector<AskForLeaveActivity> {
  private final Provider<AskForLeavePresenter> presenterProvider;

  public AskForLeaveActivity_MembersInjector(Provider<AskForLeavePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<AskForLeaveActivity> create(
      Provider<AskForLeavePresenter> presenterProvider) {
    return new AskForLeaveActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AskForLeaveActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AskForLeaveActivity instance,
      AskForLeavePresenter presenter) {
    instance.presenter = presenter;
  }
}
