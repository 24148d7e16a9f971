/*
 * Dagger member injector for the activity: it takes a presenter from its Provider and writes it
 * into the activity's package-visible presenter field.
 */
package com.cylebex.enlighten.activity;

import com.cylebex.enlighten.mvp.presenter.ParentCollegeCourseListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentCollegeCourseListActivity_MembersInjector implements MembersInjector<ParentCollegeCourseListActivity> {
  private final Provider<ParentCollegeCourseListPresenter> presenterProvider;

  public ParentCollegeCourseListActivity_MembersInjector(
      Provider<ParentCollegeCourseListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ParentCollegeCourseListActivity> create(
      Provider<ParentCollegeCourseListPresenter> presenterProvider) {
    return new ParentCollegeCourseListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ParentCollegeCourseListActivity instance) {
    // Each call fetches a presenter from the provider; whether that instance is new or shared
    // depends on the provider's scope.
    injectMParentCollegeCourseListPresenter(instance, presenterProvider.get());
  }

  public static void injectMParentCollegeCourseListPresenter(
      ParentCollegeCourseListActivity instance,
      ParentCollegeCourseListPresenter mParentCollegeCourseListPresenter) {
    instance.mParentCollegeCourseListPresenter = mParentCollegeCourseListPresenter;
  }
}
