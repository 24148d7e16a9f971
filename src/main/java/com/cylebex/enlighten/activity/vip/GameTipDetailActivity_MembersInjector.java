/*
 * Dagger members injector for GameTipDetailActivity. It sets the activity's presenter field.
 * injectMembers takes a presenter from the provider on each call and passes it to the static
 * injectPresenter, which assigns the field directly. onCreate relies on this having run before it
 * calls presenter.attachView.
 */
package com.cylebex.enlighten.activity.vip;

import com.cylebex.enlighten.mvp.presenter.AlbumGameTipDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameTipDetailActivity_MembersInjector
        implements MembersInjector<GameTipDetailActivity> {
    private final Provider<AlbumGameTipDetailPresenter> presenterProvider;

    public GameTipDetailActivity_MembersInjector(
            Provider<AlbumGameTipDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GameTipDetailActivity> create(
            Provider<AlbumGameTipDetailPresenter> presenterProvider) {
        return new GameTipDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GameTipDetailActivity instance) {
        // A new presenter is requested from the provider on every injection; sharing depends on
        // the binding's scope.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(GameTipDetailActivity instance,
                                       AlbumGameTipDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
