/*
 * Dagger members injector that sets the presenter field of an existing TimeCalibrator instance.
 * injectMembers asks presenterProvider for a value on each call and passes it to the static
 * injectPresenter. injectPresenter assigns the field directly, so that field must stay non-private
 * and visible within this package. create only wraps the constructor.
 */
package com.cylebex.enlighten.util;

import com.cylebex.enlighten.mvp.presenter.TimeCalibratorPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TimeCalibrator_MembersInjector implements MembersInjector<TimeCalibrator> {
  public final Provider<TimeCalibratorPresenter> presenterProvider;

  public TimeCalibrator_MembersInjector(Provider<TimeCalibratorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TimeCalibrator> create(
      Provider<TimeCalibratorPresenter> presenterProvider) {
    return new TimeCalibrator_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TimeCalibrator instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.util.TimeCalibrator.presenter")
  public static void injectPresenter(TimeCalibrator instance, TimeCalibratorPresenter presenter) {
    instance.presenter = presenter;
  }
}
