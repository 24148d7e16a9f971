/*
 * Fills the activity's presenter field from a provider. injectMembers asks the provider for a
 * LocalMediaPresenter each time it runs and writes it straight into the field through the static
 * helper, which other code can also call with a value of its own.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import com.cylebex.enlighten.mvp.presenter.LocalMediaPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LocalVideoActivity_MembersInjector implements MembersInjector<LocalVideoActivity> {
  private final Provider<LocalMediaPresenter> localMediaPresenterProvider;

  public LocalVideoActivity_MembersInjector(
      Provider<LocalMediaPresenter> localMediaPresenterProvider) {
    this.localMediaPresenterProvider = localMediaPresenterProvider;
  }

  public static MembersInjector<LocalVideoActivity> create(
      Provider<LocalMediaPresenter> localMediaPresenterProvider) {
    return new LocalVideoActivity_MembersInjector(localMediaPresenterProvider);
  }

  @Override
  public void injectMembers(LocalVideoActivity instance) {
    injectLocalMediaPresenter(instance, localMediaPresenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.lesson.LocalVideoActivity.localMediaPresenter")
  public static void injectLocalMediaPresenter(LocalVideoActivity instance,
      LocalMediaPresenter localMediaPresenter) {
    // Writes the package-visible field directly, so localMediaPresenter must stay non-private for
    // this to compile.
    instance.localMediaPresenter = localMediaPresenter;
  }
}
