/*
 * Fills the presenter field of an AskForLeaveActivity. injectMembers asks the stored provider for
 * a presenter on every call and passes it to injectPresenter, which does the field write. The
 * static injectPresenter can also be called directly with a presenter that the caller already has,
 * bypassing the provider.
 */
package com.cylebex.enlighten.activity.schedule.mate;

import com.cylebex.enlighten.mvp.presenter.AskForLeavePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AskForLeaveActivity_MembersInjector implements MembersInjector<AskForLeaveActivity> {
  public final Provider<AskForLeavePresenter> presenterProvider;

  public AskForLeaveActivity_MembersInjector(Provider<AskForLeavePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AskForLeaveActivity> create(Provider<AskForLeavePresenter> presenterProvider) {
    return new AskForLeaveActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AskForLeaveActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.schedule.mate.AskForLeaveActivity.presenter")
  public static void injectPresenter(AskForLeaveActivity instance, AskForLeavePresenter presenter) {
    // Direct field write, so presenter must not be private in AskForLeaveActivity.
    instance.presenter = presenter;
  }
}
