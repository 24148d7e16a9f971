/*
 * Dagger members injector that fills DurationReporter's presenter field with a value from a
 * Provider.
 */
package com.cylebex.enlighten.util;

import com.cylebex.enlighten.mvp.presenter.DurationReporterPresenter;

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
public final class DurationReporter_MembersInjector implements MembersInjector<DurationReporter> {
  // Queried once per injectMembers call; whether that yields a shared or a new presenter is
  // decided by the provider, not here.
  public final Provider<DurationReporterPresenter> presenterProvider;

  public DurationReporter_MembersInjector(
      Provider<DurationReporterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DurationReporter> create(
      Provider<DurationReporterPresenter> presenterProvider) {
    return new DurationReporter_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DurationReporter instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // Writes the field directly, which needs DurationReporter.presenter to be visible from this
  // package; the annotation records which field this method fills.
  @InjectedFieldSignature("com.cylebex.enlighten.util.DurationReporter.presenter")
  public static void injectPresenter(DurationReporter instance,
      DurationReporterPresenter presenter) {
    instance.presenter = presenter;
  }
}
