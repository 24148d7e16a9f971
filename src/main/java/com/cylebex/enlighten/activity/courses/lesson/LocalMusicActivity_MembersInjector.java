/*
 * Dagger members injector that fills LocalMusicActivity's localMediaPresenter field from a
 * provider. injectMembers asks the provider for a presenter on each call and passes it to the
 * static setter, which writes the public field directly. The static setter can also be called
 * alone with a presenter that is already built.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import com.cylebex.enlighten.mvp.presenter.LocalMediaPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LocalMusicActivity_MembersInjector implements MembersInjector<LocalMusicActivity> {
  public final Provider<LocalMediaPresenter> presenterProvider;

  public LocalMusicActivity_MembersInjector(Provider<LocalMediaPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocalMusicActivity> create(
      Provider<LocalMediaPresenter> presenterProvider) {
    return new LocalMusicActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocalMusicActivity instance) {
    // Whether each call gets a new presenter depends on the provider's scope.
    injectLocalMediaPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.lesson.LocalMusicActivity.localMediaPresenter")
  public static void injectLocalMediaPresenter(LocalMusicActivity instance,
      LocalMediaPresenter localMediaPresenter) {
    // Writes the field directly, which is why localMediaPresenter has to be accessible to this
    // class.
    instance.localMediaPresenter = localMediaPresenter;
  }
}
