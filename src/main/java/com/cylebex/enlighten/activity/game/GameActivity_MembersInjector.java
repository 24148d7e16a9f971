/*
 * Puts a GamePresenter into a GameActivity's presenter field. injectMembers asks the provider for
 * a value on each call and hands it to the static injectGamePresenter, which only assigns the
 * field and can also be called with a presenter obtained elsewhere.
 */
package com.cylebex.enlighten.activity.game;

import com.cylebex.enlighten.mvp.presenter.GamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameActivity_MembersInjector implements MembersInjector<GameActivity> {
  private final Provider<GamePresenter> gamePresenterProvider;

  public GameActivity_MembersInjector(Provider<GamePresenter> gamePresenterProvider) {
    this.gamePresenterProvider = gamePresenterProvider;
  }

  public static MembersInjector<GameActivity> create(
      Provider<GamePresenter> gamePresenterProvider) {
    return new GameActivity_MembersInjector(gamePresenterProvider);
  }

  @Override
  public void injectMembers(GameActivity instance) {
    injectGamePresenter(instance, gamePresenterProvider.get());
  }

  public static void injectGamePresenter(
      GameActivity instance, GamePresenter gamePresenter) {
    instance.presenter = gamePresenter;
  }
}
