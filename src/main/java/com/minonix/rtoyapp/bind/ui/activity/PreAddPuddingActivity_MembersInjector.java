/*
 * Dagger members injector that sets PreAddPuddingActivity's package-visible presenter field to a
 * RobooCheckInfoPresenter. Each injectMembers call takes one instance from presenterProvider.get()
 * and passes it to injectPresenter. injectPresenter is the static setter and can also be called
 * directly with any presenter.
 */
package com.minonix.rtoyapp.bind.ui.activity;

import com.cylebex.enlighten.mvp.presenter.RobooCheckInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreAddPuddingActivity_MembersInjector implements MembersInjector<PreAddPuddingActivity>{
    private final Provider<RobooCheckInfoPresenter> presenterProvider;

    public PreAddPuddingActivity_MembersInjector(Provider<RobooCheckInfoPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PreAddPuddingActivity> create(
            Provider<RobooCheckInfoPresenter> presenterProvider) {
        return new PreAddPuddingActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PreAddPuddingActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(PreAddPuddingActivity instance,
                                       RobooCheckInfoPresenter presenter) {
        instance.presenter = presenter;
    }


}
