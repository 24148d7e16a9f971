/*
 * Sets the presenter field of a GameDetailActivity from a Provider. create and the constructor
 * store the provider, and injectMembers asks it for a presenter on each call and passes that to
 * the static setter.
 */
package com.cylebex.enlighten.activity.content.game;

import com.cylebex.enlighten.mvp.presenter.GameDetailPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class GameDetailActivity_MembersInjector implements MembersInjector<GameDetailActivity> {
  public final Provider<GameDetailPresenter> presenterProvider;

  public GameDetailActivity_MembersInjector(Provider<GameDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GameDetailActivity> create(
      Provider<GameDetailPresenter> presenterProvider) {
    return new GameDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GameDetailActivity instance) {
    // The provider is queried each time this runs, so whether instances are shared depends on how
    // the provider is bound.
    injectGameDetailPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.content.game.GameDetailActivity.gameDetailPresenter")
  public static void injectGameDetailPresenter(GameDetailActivity instance,
      GameDetailPresenter gameDetailPresenter) {
    // Writes straight to the activity's public presenter field.
    instance.presenter = gameDetailPresenter;
  }
}
