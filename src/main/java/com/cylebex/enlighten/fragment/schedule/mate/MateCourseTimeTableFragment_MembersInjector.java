/*
 * Gives a MateCourseTimeTableFragment its presenter. create wraps a Provider in an injector.
 * injectMembers asks that provider for a MateCourseTimeTablePresenter and passes it to
 * injectMPresenter, which writes it into the fragment's mPresenter field. The provider is kept,
 * not a presenter, so each injection uses whatever the provider returns at that moment.
 */
package com.cylebex.enlighten.fragment.schedule.mate;

import com.cylebex.enlighten.mvp.presenter.MateCourseTimeTablePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MateCourseTimeTableFragment_MembersInjector implements MembersInjector<MateCourseTimeTableFragment> {
  public final Provider<MateCourseTimeTablePresenter> presenterProvider;

  public MateCourseTimeTableFragment_MembersInjector(
      Provider<MateCourseTimeTablePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MateCourseTimeTableFragment> create(
      Provider<MateCourseTimeTablePresenter> presenterProvider) {
    return new MateCourseTimeTableFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MateCourseTimeTableFragment instance) {
    injectMPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a presenter can be set without an injector instance. It only assigns, so whatever
   * value is passed, null included, replaces the field.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.fragment.schedule.mate.MateCourseTimeTableFragment.mPresenter")
  public static void injectMPresenter(MateCourseTimeTableFragment instance,
      MateCourseTimeTablePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
