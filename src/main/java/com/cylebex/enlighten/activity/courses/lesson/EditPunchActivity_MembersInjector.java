/*
 * Dagger members injector that fills EditPunchActivity.greenTextPresenter. injectMembers asks the
 * provider for one presenter per call and hands it to the static setter, which writes the field
 * directly.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import com.cylebex.enlighten.mvp.presenter.GreenTextPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class EditPunchActivity_MembersInjector implements MembersInjector<EditPunchActivity> {
  private final Provider<GreenTextPresenter> presenterProvider;

  public EditPunchActivity_MembersInjector(Provider<GreenTextPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditPunchActivity> create(
      Provider<GreenTextPresenter> presenterProvider) {
    return new EditPunchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditPunchActivity instance) {
    injectGreenTextPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.lesson.EditPunchActivity.greenTextPresenter")
  public static void injectGreenTextPresenter(EditPunchActivity instance,
      GreenTextPresenter greenTextPresenter) {
    // A direct field write, so greenTextPresenter must stay non-private.
    instance.greenTextPresenter = greenTextPresenter;
  }
}
