/*
 * Assigns the activity's presenter field from a Provider. injectMembers asks the provider for a
 * presenter on each call and stores it through the static helper, which can write the field
 * directly because the field is package-visible.
 */
package com.cylebex.enlighten.activity.sticko;

import com.cylebex.enlighten.mvp.presenter.StickoCoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickoCourseActivationActivity_MembersInjector implements MembersInjector<StickoCourseActivationActivity> {
    private final Provider<StickoCoursePresenter> presenterProvider;

    public StickoCourseActivationActivity_MembersInjector(Provider<StickoCoursePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<StickoCourseActivationActivity> create(Provider<StickoCoursePresenter> presenterProvider) {
        return new StickoCourseActivationActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(StickoCourseActivationActivity instance) {
        injectStickoCoursePresenter(instance, presenterProvider.get());
    }

    /**
     * Can also be called on its own to set a specific presenter without going through a provider.
     */
    public static void injectStickoCoursePresenter(StickoCourseActivationActivity instance, StickoCoursePresenter presenter) {
        instance.presenter = presenter;
    }
}
