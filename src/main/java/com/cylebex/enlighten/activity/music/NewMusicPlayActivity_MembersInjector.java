/*
 * Fills the music player activity's three presenter fields from Dagger providers. injectMembers
 * asks each provider for an instance in a fixed order (favourite, VIP music, VIP music detail). It
 * assigns each one through a static setter that writes the package-visible field directly. The
 * activity then attaches these presenters in initTitleViewAndData.
 */
package com.cylebex.enlighten.activity.music;

import com.cylebex.enlighten.mvp.presenter.MusicFavoritePresenter;
import com.cylebex.enlighten.mvp.presenter.VipMusicDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.VipMusicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMusicPlayActivity_MembersInjector implements MembersInjector<NewMusicPlayActivity> {
  private final Provider<MusicFavoritePresenter> favoritePresenterProvider;

  private final Provider<VipMusicPresenter> vipMusicPresenterProvider;

  private final Provider<VipMusicDetailPresenter> vipMusicDetailPresenterProvider;

  /**
   * Holds only the providers; no presenter is obtained until injectMembers runs.
   */
  public NewMusicPlayActivity_MembersInjector(
      Provider<MusicFavoritePresenter> favoritePresenterProvider,
      Provider<VipMusicPresenter> vipMusicPresenterProvider,
      Provider<VipMusicDetailPresenter> vipMusicDetailPresenterProvider) {
    this.favoritePresenterProvider = favoritePresenterProvider;
    this.vipMusicPresenterProvider = vipMusicPresenterProvider;
    this.vipMusicDetailPresenterProvider = vipMusicDetailPresenterProvider;
  }

  public static MembersInjector<NewMusicPlayActivity> create(
      Provider<MusicFavoritePresenter> favoritePresenterProvider,
      Provider<VipMusicPresenter> vipMusicPresenterProvider,
      Provider<VipMusicDetailPresenter> vipMusicDetailPresenterProvider) {
    return new NewMusicPlayActivity_MembersInjector(
        favoritePresenterProvider, vipMusicPresenterProvider, vipMusicDetailPresenterProvider);
  }

  @Override
  public void injectMembers(NewMusicPlayActivity instance) {
    // get is called on every injection, so whether two activities share a presenter depends on how
    // each provider is scoped.
    injectMusicFavoritePresenter(instance, favoritePresenterProvider.get());
    injectMVipMusicPresenter(instance, vipMusicPresenterProvider.get());
    injectMVipMusicDetailPresenter(instance, vipMusicDetailPresenterProvider.get());
  }

  /**
   * Static, so a single field can be set without an injector instance. The method names differ
   * from the field names, but each one writes exactly the field shown.
   */
  public static void injectMusicFavoritePresenter(
      NewMusicPlayActivity instance, MusicFavoritePresenter musicFavoritePresenter) {
    instance.favoritePresenter = musicFavoritePresenter;
  }

  public static void injectMVipMusicPresenter(
      NewMusicPlayActivity instance, VipMusicPresenter vipMusicPresenter) {
    instance.vipMusicPresenter = vipMusicPresenter;
  }

  public static void injectMVipMusicDetailPresenter(
      NewMusicPlayActivity instance, VipMusicDetailPresenter vipMusicDetailPresenter) {
    instance.vipMusicDetailPresenter = vipMusicDetailPresenter;
  }
}
