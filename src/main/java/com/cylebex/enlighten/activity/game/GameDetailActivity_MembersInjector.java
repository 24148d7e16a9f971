/*
 * Fills the activity's presenter field from a Dagger Provider: injectMembers fetches a presenter
 * on each call and passes it to the static setter, which writes the package-visible field
 * directly.
 */
package com.cylebex.enlighten.activity.game;

import com.cylebex.enlighten.mvp.presenter.GameDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameDetailActivity_MembersInjector implements MembersInjector<GameDetailActivity> {
  private final Provider<GameDetailPresenter> presenterProvider;

  public GameDetailActivity_MembersInjector(Provider<GameDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GameDetailActivity> create(
      Provider<GameDetailPresenter> presenterProvider) {
    return new GameDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GameDetailActivity instance) {
    // get() is called on each injection; whether it returns a shared instance depends on the
    // provider's binding.
    injectGameDetailPresenter(instance, presenterProvider.get());
  }

  public static void injectGameDetailPresenter(
      GameDetailActivity instance, GameDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
