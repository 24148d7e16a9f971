/*
 * Fills GameTipsActivity's presenter field: injectMembers takes an AlbumGameTipsPresenter from the
 * stored Provider and assigns it straight to the activity. GameTipsActivity.initData relies on
 * this happening before it calls presenter.attachView.
 */
package com.cylebex.enlighten.activity.vip;

import com.cylebex.enlighten.mvp.presenter.AlbumGameTipsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameTipsActivity_MembersInjector implements MembersInjector<GameTipsActivity> {
  private final Provider<AlbumGameTipsPresenter> presenterProvider;

  public GameTipsActivity_MembersInjector(Provider<AlbumGameTipsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GameTipsActivity> create(
      Provider<AlbumGameTipsPresenter> presenterProvider) {
    return new GameTipsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GameTipsActivity instance) {
    // A fresh provider.get() is made on every injectMembers call, so the presenter is fetched
    // again on each call.
    injectGameTipsPresenter(instance, presenterProvider.get());
  }

  public static void injectGameTipsPresenter(
      GameTipsActivity instance, AlbumGameTipsPresenter gameTipsPresenter) {
    // A direct field write, which works because presenter is package-private and this class is in
    // the same package.
    instance.presenter = gameTipsPresenter;
  }
}
