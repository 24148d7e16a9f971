/*
 * Dagger member injection for MrcPunchSuccessActivity: injectMembers asks the stored Provider for
 * a GetMrcPunchInfoPresenter, and the static injectPresenter writes it into the activity's
 * presenter field.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc;

import com.cylebex.enlighten.mvp.presenter.GetMrcPunchInfoPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MrcPunchSuccessActivity_MembersInjector implements MembersInjector<MrcPunchSuccessActivity> {
  /**
   * Kept for the injector's lifetime and queried again on every injectMembers call.
   */
  public final Provider<GetMrcPunchInfoPresenter> presenterProvider;

  public MrcPunchSuccessActivity_MembersInjector(
      Provider<GetMrcPunchInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MrcPunchSuccessActivity> create(
      Provider<GetMrcPunchInfoPresenter> presenterProvider) {
    // Factory that does the same as the constructor and takes the same provider.
    return new MrcPunchSuccessActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MrcPunchSuccessActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.tio.mrc.MrcPunchSuccessActivity.presenter")
  public static void injectPresenter(MrcPunchSuccessActivity instance,
      GetMrcPunchInfoPresenter presenter) {
    // Direct assignment with no null check, so the field must be accessible from this package.
    instance.presenter = presenter;
  }
}
