/*
 * Injects the course-list presenter into the music play activity's public field for Dagger. A
 * component builds this injector with a presenter provider and calls injectMembers, which fetches
 * a presenter and assigns it through the static helper.
 */
package com.cylebex.enlighten.activity.courses.parentcollege;

import com.cylebex.enlighten.mvp.presenter.ParentCollegeCourseListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ParentCollegeMusicPlayActivity_MembersInjector implements MembersInjector<ParentCollegeMusicPlayActivity> {
  public final Provider<ParentCollegeCourseListPresenter> presenterProvider;

  public ParentCollegeMusicPlayActivity_MembersInjector(
      Provider<ParentCollegeCourseListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ParentCollegeMusicPlayActivity> create(
      Provider<ParentCollegeCourseListPresenter> presenterProvider) {
    return new ParentCollegeMusicPlayActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ParentCollegeMusicPlayActivity instance) {
    // The provider is queried on every call, so whether activities share one presenter depends on
    // that provider's scope.
    injectMParentCollegeCourseListPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeMusicPlayActivity.mParentCollegeCourseListPresenter")
  public static void injectMParentCollegeCourseListPresenter(
      ParentCollegeMusicPlayActivity instance,
      ParentCollegeCourseListPresenter mParentCollegeCourseListPresenter) {
    instance.mParentCollegeCourseListPresenter = mParentCollegeCourseListPresenter;
  }
}
