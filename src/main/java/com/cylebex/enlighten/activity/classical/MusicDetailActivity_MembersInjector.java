/*
 * Supplies MusicDetailActivity's presenter: injectMembers takes one instance from the provider on
 * each call and writes it straight into the activity's presenter field.
 */
package com.cylebex.enlighten.activity.classical;

import com.cylebex.enlighten.mvp.presenter.ClassicalMusicDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicDetailActivity_MembersInjector implements MembersInjector<MusicDetailActivity> {
  private final Provider<ClassicalMusicDetailPresenter> presenterProvider;

  /**
   * Only stores the provider; no presenter is obtained until injectMembers runs.
   */
  public MusicDetailActivity_MembersInjector(
      Provider<ClassicalMusicDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MusicDetailActivity> create(
      Provider<ClassicalMusicDetailPresenter> presenterProvider) {
    return new MusicDetailActivity_MembersInjector(presenterProvider);
  }

  /**
   * Asks the provider again on every call, so injecting twice may assign a different presenter
   * each time.
   */
  @Override
  public void injectMembers(MusicDetailActivity instance) {
    injectClassicalMusicDetailPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which is why presenter cannot be private in the activity.
   */
  public static void injectClassicalMusicDetailPresenter(
      MusicDetailActivity instance, ClassicalMusicDetailPresenter classicalMusicDetailPresenter) {
    instance.presenter = classicalMusicDetailPresenter;
  }
}
