/*
 * Fills the play activity's package-visible presenter field from a Provider. injectMembers fetches
 * a presenter from the provider on each call, and this must happen before initTitleViewAndData
 * calls attachView on that field.
 */
package com.cylebex.enlighten.activity.music;

import com.cylebex.enlighten.mvp.presenter.ParentCollegeCourseListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentCollegeMusicPlayActivity_MembersInjector
    implements MembersInjector<ParentCollegeMusicPlayActivity> {
  private final Provider<ParentCollegeCourseListPresenter> mParentCollegeCourseListPresenterProvider;

  public ParentCollegeMusicPlayActivity_MembersInjector(
      Provider<ParentCollegeCourseListPresenter> mParentCollegeCourseListPresenterProvider) {
    this.mParentCollegeCourseListPresenterProvider = mParentCollegeCourseListPresenterProvider;
  }

  /**
   * Factory that wraps the provider. It matches the public constructor.
   */
  public static MembersInjector<ParentCollegeMusicPlayActivity> create(
      Provider<ParentCollegeCourseListPresenter> mParentCollegeCourseListPresenterProvider) {
    return new ParentCollegeMusicPlayActivity_MembersInjector(mParentCollegeCourseListPresenterProvider);
  }

  @Override
  public void injectMembers(ParentCollegeMusicPlayActivity instance) {
    injectMParentCollegeCourseListPresenter(instance, mParentCollegeCourseListPresenterProvider.get());
  }

  public static void injectMParentCollegeCourseListPresenter(
      ParentCollegeMusicPlayActivity instance,
      ParentCollegeCourseListPresenter mParentCollegeCourseListPresenter) {
    // Writes the field directly, which works only because the presenter field has package
    // visibility and this class is in the same package.
    instance.presenter = mParentCollegeCourseListPresenter;
  }
}
