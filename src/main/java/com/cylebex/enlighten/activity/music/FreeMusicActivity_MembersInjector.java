/*
 * Supplies FreeMusicActivity with its presenter: injectMembers takes a value from the provider and
 * writes it straight into the activity's presenter field.
 */
package com.cylebex.enlighten.activity.music;

import com.cylebex.enlighten.mvp.presenter.FreeMusicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeMusicActivity_MembersInjector implements MembersInjector<FreeMusicActivity> {
  private final Provider<FreeMusicPresenter> presenterProvider;

  public FreeMusicActivity_MembersInjector(Provider<FreeMusicPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FreeMusicActivity> create(
      Provider<FreeMusicPresenter> presenterProvider) {
    return new FreeMusicActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FreeMusicActivity instance) {
    injectMusicPresenter(instance, presenterProvider.get());
  }

  /**
   * Works only because the activity's presenter field has package access and this class lives in
   * the same package.
   */
  public static void injectMusicPresenter(FreeMusicActivity instance,
      FreeMusicPresenter musicPresenter) {
    instance.presenter = musicPresenter;
  }
}
