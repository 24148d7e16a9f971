/*
 * Dagger members injector that fills LearnActivity's lessonPresenter field. injectMembers asks the
 * provider for a presenter on each call and hands it to the static setter, which assigns it to the
 * field.
 */
package com.cylebex.enlighten.activity.lesson;

import com.cylebex.enlighten.mvp.presenter.LessonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnActivity_MembersInjector implements MembersInjector<LearnActivity> {
  private final Provider<LessonPresenter> lessonPresenterProvider;

  public LearnActivity_MembersInjector(Provider<LessonPresenter> lessonPresenterProvider) {
    this.lessonPresenterProvider = lessonPresenterProvider;
  }

  public static MembersInjector<LearnActivity> create(
      Provider<LessonPresenter> lessonPresenterProvider) {
    return new LearnActivity_MembersInjector(lessonPresenterProvider);
  }

  @Override
  public void injectMembers(LearnActivity instance) {
    // Takes a fresh value from the provider on every injection; whether it is a new instance
    // depends on the provider's scope.
    injectLessonPresenter(instance, lessonPresenterProvider.get());
  }

  public static void injectLessonPresenter(LearnActivity instance,
      LessonPresenter lessonPresenter) {
    instance.lessonPresenter = lessonPresenter;
  }
}
