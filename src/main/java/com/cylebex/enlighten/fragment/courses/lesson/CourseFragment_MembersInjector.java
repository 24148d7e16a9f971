/*
 * Supplies a CourseFragment with a LessonPresenter. create wraps a provider, injectMembers fetches
 * one presenter from it per call, and injectLessonPresenter stores that presenter in the
 * fragment's presenter field.
 */
package com.cylebex.enlighten.fragment.courses.lesson;

import com.cylebex.enlighten.mvp.presenter.LessonPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CourseFragment_MembersInjector implements MembersInjector<CourseFragment> {
  public final Provider<LessonPresenter> lessonPresenterProvider;

  public CourseFragment_MembersInjector(Provider<LessonPresenter> lessonPresenterProvider) {
    this.lessonPresenterProvider = lessonPresenterProvider;
  }

  public static MembersInjector<CourseFragment> create(
      Provider<LessonPresenter> lessonPresenterProvider) {
    return new CourseFragment_MembersInjector(lessonPresenterProvider);
  }

  @Override
  public void injectMembers(CourseFragment instance) {
    // Each injection calls get afresh, so whether two fragments end up with the same presenter
    // depends on the provider's scope.
    injectLessonPresenter(instance, lessonPresenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.fragment.courses.lesson.CourseFragment.lessonPresenter")
  public static void injectLessonPresenter(CourseFragment instance,
      LessonPresenter lessonPresenter) {
    // Writes the fragment's presenter field directly, so that field must be visible from this
    // package.
    instance.presenter = lessonPresenter;
  }
}
