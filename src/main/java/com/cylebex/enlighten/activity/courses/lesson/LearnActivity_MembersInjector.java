/*
 * Dagger members injector for LearnActivity. injectMembers takes one LessonPresenter from the
 * provider per call and passes it to the static setter, which writes the activity's presenter
 * field.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import com.cylebex.enlighten.mvp.presenter.LessonPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LearnActivity_MembersInjector implements MembersInjector<LearnActivity> {
  private final Provider<LessonPresenter> presenterProvider;

  public LearnActivity_MembersInjector(Provider<LessonPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LearnActivity> create(
      Provider<LessonPresenter> presenterProvider) {
    return new LearnActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LearnActivity instance) {
    injectLessonPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.lesson.LearnActivity.lessonPresenter")
  public static void injectLessonPresenter(LearnActivity instance,
      LessonPresenter lessonPresenter) {
    // Writes the field named presenter directly, so that field cannot be private.
    instance.presenter = lessonPresenter;
  }
}
