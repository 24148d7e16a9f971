/*
 * Supplies the activity's presenter by dependency injection. create wraps a provider of the
 * presenter in a members injector, and injectMembers asks that provider for an instance and stores
 * it in the activity's presenter field. The activity triggers this through the application's base
 * component during initView, before it calls attachView.
 */
package com.cylebex.enlighten.activity.courses.parentcollege;

import com.cylebex.enlighten.mvp.presenter.ParentCollegeCourseListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ParentCollegeCourseListActivity_MembersInjector implements MembersInjector<ParentCollegeCourseListActivity> {
  /**
   * Queried once per injectMembers call; whether each call yields a new or a shared presenter
   * depends on how the provider is bound.
   */
  public final Provider<ParentCollegeCourseListPresenter> mParentCollegeCourseListPresenterProvider;

  public ParentCollegeCourseListActivity_MembersInjector(
      Provider<ParentCollegeCourseListPresenter> mParentCollegeCourseListPresenterProvider) {
    this.mParentCollegeCourseListPresenterProvider = mParentCollegeCourseListPresenterProvider;
  }

  public static MembersInjector<ParentCollegeCourseListActivity> create(
      Provider<ParentCollegeCourseListPresenter> mParentCollegeCourseListPresenterProvider) {
    return new ParentCollegeCourseListActivity_MembersInjector(mParentCollegeCourseListPresenterProvider);
  }

  @Override
  public void injectMembers(ParentCollegeCourseListActivity instance) {
    injectMParentCollegeCourseListPresenter(instance, mParentCollegeCourseListPresenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeCourseListActivity.mParentCollegeCourseListPresenter")
  public static void injectMParentCollegeCourseListPresenter(
      ParentCollegeCourseListActivity instance,
      ParentCollegeCourseListPresenter mParentCollegeCourseListPresenter) {
    instance.presenter = mParentCollegeCourseListPresenter;
  }
}
