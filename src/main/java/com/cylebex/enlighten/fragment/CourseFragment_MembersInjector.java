/*
 * Dagger members injector for CourseFragment. injectMembers gets a LessonPresenter from
 * lessonPresenterProvider on each call and passes it to the static injectLessonPresenter.
 */
package com.cylebex.enlighten.fragment;

import com.cylebex.enlighten.mvp.presenter.LessonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseFragment_MembersInjector implements MembersInjector<CourseFragment> {
  private final Provider<LessonPresenter> lessonPresenterProvider;

  public CourseFragment_MembersInjector(Provider<LessonPresenter> lessonPresenterProvider) {
    this.lessonPresenterProvider = lessonPresenterProvider;
  }

  public static MembersInjector<CourseFragment> create(
      Provider<LessonPresenter> lessonPresenterProvider) {
    return new CourseFragment_MembersInjector(lessonPresenterProvider);
  }

  @Override
  public void injectMembers(CourseFragment instance) {
    injectLessonPresenter(instance, lessonPresenterProvider.get());
  }

  public static void injectLessonPresenter(CourseFragment instance,
      LessonPresenter lessonPresenter) {
    // The provider is named after LessonPresenter, but the target field is the fragment's
    // presenter, which must not be private.
    instance.presenter = lessonPresenter;
  }
}
