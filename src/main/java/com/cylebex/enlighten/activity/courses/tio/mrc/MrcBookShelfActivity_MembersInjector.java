/*
 * Gives MrcBookShelfActivity its GetMrcBookShelfListPresenter. The injector holds one Provider,
 * and injectMembers asks it for a presenter each time and writes that presenter to the activity's
 * presenter field.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc;

import com.cylebex.enlighten.mvp.presenter.GetMrcBookShelfListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MrcBookShelfActivity_MembersInjector implements MembersInjector<MrcBookShelfActivity> {
  private final Provider<GetMrcBookShelfListPresenter> presenterProvider;

  public MrcBookShelfActivity_MembersInjector(
      Provider<GetMrcBookShelfListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MrcBookShelfActivity> create(
      Provider<GetMrcBookShelfListPresenter> presenterProvider) {
    return new MrcBookShelfActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MrcBookShelfActivity instance) {
    // Calls the static setter below, which can also be used directly with an existing presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookShelfActivity.presenter")
  public static void injectPresenter(MrcBookShelfActivity instance,
      GetMrcBookShelfListPresenter presenter) {
    instance.presenter = presenter;
  }
}
