/*
 * Sets the presenter field of MateCourseOPActivity from a Provider. injectMembers takes one value
 * from the provider on each call and hands it to the static injectPresenter, which only assigns
 * the field. Callers that already hold a presenter can call injectPresenter directly, without a
 * provider.
 */
package com.cylebex.enlighten.activity.schedule.mate;

import com.cylebex.enlighten.mvp.presenter.MateCourseOpPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MateCourseOPActivity_MembersInjector implements MembersInjector<MateCourseOPActivity> {
  public final Provider<MateCourseOpPresenter> presenterProvider;

  public MateCourseOPActivity_MembersInjector(Provider<MateCourseOpPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MateCourseOPActivity> create(
      Provider<MateCourseOpPresenter> presenterProvider) {
    return new MateCourseOPActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MateCourseOPActivity instance) {
    // get() runs on every injection, so the provider alone decides whether each activity gets a
    // new or a shared presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.schedule.mate.MateCourseOPActivity.presenter")
  public static void injectPresenter(MateCourseOPActivity instance,
      MateCourseOpPresenter presenter) {
    instance.presenter = presenter;
  }
}
