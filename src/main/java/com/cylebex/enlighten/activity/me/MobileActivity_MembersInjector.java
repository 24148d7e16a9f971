/*
 * Fills MobileActivity's settingPresenter field from a Provider. injectMembers takes one presenter
 * from the provider on each call and hands it to the static setter, which can also be used on its
 * own.
 */
package com.cylebex.enlighten.activity.me;

import com.cylebex.enlighten.mvp.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileActivity_MembersInjector implements MembersInjector<MobileActivity> {
    private final Provider<SettingPresenter> settingPresenterProvider;

    public MobileActivity_MembersInjector(Provider<SettingPresenter> settingPresenterProvider) {
        this.settingPresenterProvider = settingPresenterProvider;
    }

    public static MembersInjector<MobileActivity> create(Provider<SettingPresenter> settingPresenterProvider) {
        return new MobileActivity_MembersInjector(settingPresenterProvider);
    }

    @Override
    public void injectMembers(MobileActivity instance) {
        injectSettingPresenter(instance, settingPresenterProvider.get());
    }

    public static void injectSettingPresenter(MobileActivity instance, SettingPresenter settingPresenter) {
        // A direct field write. It works because the field is not private and this class is in the
        // same package.
        instance.settingPresenter = settingPresenter;
    }
}
