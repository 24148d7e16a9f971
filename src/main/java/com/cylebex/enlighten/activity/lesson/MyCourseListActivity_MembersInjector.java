/*
 * Supplies MyCourseListActivity's mPresenter through Dagger: injectMembers takes a value from the
 * Provider on each call and writes it straight into the field. The field therefore has to be
 * accessible from this package.
 */
package com.cylebex.enlighten.activity.lesson;

import com.cylebex.enlighten.mvp.presenter.MyCourseListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCourseListActivity_MembersInjector implements MembersInjector<MyCourseListActivity> {
  private final Provider<MyCourseListPresenter> presenterProvider;

  public MyCourseListActivity_MembersInjector(Provider<MyCourseListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyCourseListActivity> create(
      Provider<MyCourseListPresenter> presenterProvider) {
    return new MyCourseListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyCourseListActivity instance) {
    // One get() call per injection; the result goes to the activity's mPresenter field.
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(
      MyCourseListActivity instance, MyCourseListPresenter mPresenter) {
    // Until this runs, mPresenter is null in the activity.
    instance.mPresenter = mPresenter;
  }
}
