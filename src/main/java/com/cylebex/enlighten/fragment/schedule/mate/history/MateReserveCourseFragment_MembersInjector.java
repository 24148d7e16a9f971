/*
 * Gives a MateReserveCourseFragment its presenter, using the same presenter type as the history
 * fragment. create wraps a Provider in an injector. injectMembers asks that provider for a
 * presenter and passes it to injectMPresenter, which writes it into the fragment's mPresenter
 * field. The provider is kept, so each injection uses whatever it returns at that moment.
 */
package com.cylebex.enlighten.fragment.schedule.mate.history;

import com.cylebex.enlighten.mvp.presenter.MateReserveAndHistoryPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MateReserveCourseFragment_MembersInjector implements MembersInjector<MateReserveCourseFragment> {
  public final Provider<MateReserveAndHistoryPresenter> presenterProvider;

  public MateReserveCourseFragment_MembersInjector(
      Provider<MateReserveAndHistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MateReserveCourseFragment> create(
      Provider<MateReserveAndHistoryPresenter> presenterProvider) {
    return new MateReserveCourseFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MateReserveCourseFragment instance) {
    injectMPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a presenter can be set without an injector instance. It only assigns, so whatever
   * value is passed, null included, replaces the field.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.fragment.schedule.mate.history.MateReserveCourseFragment.mPresenter")
  public static void injectMPresenter(MateReserveCourseFragment instance,
      MateReserveAndHistoryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
