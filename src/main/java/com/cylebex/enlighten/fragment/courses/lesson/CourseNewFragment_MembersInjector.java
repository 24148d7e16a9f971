/*
 * Supplies a CourseNewFragment with a LessonPresenter. create wraps a provider, injectMembers
 * takes one presenter from it per call, and injectLessonPresenter stores that presenter in the
 * fragment's lessonPresenter field.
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
public final class CourseNewFragment_MembersInjector implements MembersInjector<CourseNewFragment> {
  public final Provider<LessonPresenter> lessonPresenterProvider;

  public CourseNewFragment_MembersInjector(Provider<LessonPresenter> lessonPresenterProvider) {
    this.lessonPresenterProvider = lessonPresenterProvider;
  }

  public static MembersInjector<CourseNewFragment> create(
      Provider<LessonPresenter> lessonPresenterProvider) {
    return new CourseNewFragment_MembersInjector(lessonPresenterProvider);
  }

  @Override
  public void injectMembers(CourseNewFragment instance) {
    // get is called again on every injection, so sharing of presenters between fragments follows
    // from the provider's scope.
    injectLessonPresenter(instance, lessonPresenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.fragment.courses.lesson.CourseNewFragment.lessonPresenter")
  public static void injectLessonPresenter(CourseNewFragment instance,
      LessonPresenter lessonPresenter) {
    // A direct assignment, so lessonPresenter must be reachable from this package.
    instance.lessonPresenter = lessonPresenter;
  }
}
