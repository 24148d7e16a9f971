/*
 * Dagger members injector for CourseNewFragment. injectMembers takes a LessonPresenter from
 * lessonPresenterProvider on each call and hands it to the static injectLessonPresenter, which
 * assigns it.
 */
package com.cylebex.enlighten.fragment;

import com.cylebex.enlighten.mvp.presenter.LessonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseNewFragment_MembersInjector implements MembersInjector<CourseNewFragment> {
  private final Provider<LessonPresenter> lessonPresenterProvider;

  public CourseNewFragment_MembersInjector(Provider<LessonPresenter> lessonPresenterProvider) {
    this.lessonPresenterProvider = lessonPresenterProvider;
  }

  public static MembersInjector<CourseNewFragment> create(
      Provider<LessonPresenter> lessonPresenterProvider) {
    return new CourseNewFragment_MembersInjector(lessonPresenterProvider);
  }

  @Override
  public void injectMembers(CourseNewFragment instance) {
    injectLessonPresenter(instance, lessonPresenterProvider.get());
  }

  public static void injectLessonPresenter(CourseNewFragment instance,
      LessonPresenter lessonPresenter) {
    // The fragment's presenter field is written directly, so it must not be private, even though
    // the provider is named for LessonPresenter.
    instance.presenter = lessonPresenter;
  }
}
