/*
 * Fills MusicDetailActivity's presenter field through Dagger's MembersInjector contract.
 * injectMembers asks the stored provider for a presenter on each call and writes it straight into
 * the activity's public field through the static helper. Whether that is a new or shared instance
 * depends on how the provider is scoped.
 */
package com.cylebex.enlighten.activity.courses.classical;

import com.cylebex.enlighten.mvp.presenter.ClassicalMusicDetailPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MusicDetailActivity_MembersInjector implements MembersInjector<MusicDetailActivity> {
  public final Provider<ClassicalMusicDetailPresenter> presenterProvider;

  public MusicDetailActivity_MembersInjector(Provider<ClassicalMusicDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MusicDetailActivity> create(
      Provider<ClassicalMusicDetailPresenter> presenterProvider) {
    return new MusicDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MusicDetailActivity instance) {
    injectClassicalMusicDetailPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay public and non-final for this to compile.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.classical.MusicDetailActivity.classicalMusicDetailPresenter")
  public static void injectClassicalMusicDetailPresenter(MusicDetailActivity instance,
      ClassicalMusicDetailPresenter classicalMusicDetailPresenter) {
    instance.classicalMusicDetailPresenter = classicalMusicDetailPresenter;
  }
}
