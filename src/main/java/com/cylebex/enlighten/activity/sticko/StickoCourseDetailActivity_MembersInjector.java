/*
 * Supplies the activity's presenter field from a Provider: create or the constructor keeps the
 * provider, and each injectMembers call takes one value from it and assigns it through
 * injectStickoCoursePresenter, which can also be called directly with a ready presenter.
 */
package com.cylebex.enlighten.activity.sticko;

import com.cylebex.enlighten.mvp.presenter.StickoCoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickoCourseDetailActivity_MembersInjector implements MembersInjector<StickoCourseDetailActivity> {
    private final Provider<StickoCoursePresenter> presenterProvider;

    public StickoCourseDetailActivity_MembersInjector(Provider<StickoCoursePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<StickoCourseDetailActivity> create(Provider<StickoCoursePresenter> presenterProvider) {
        return new StickoCourseDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(StickoCourseDetailActivity instance) {
        // Provider.get runs on every injection, so whether instances are shared depends on the
        // provider.
        injectStickoCoursePresenter(instance, presenterProvider.get());
    }

    public static void injectStickoCoursePresenter(StickoCourseDetailActivity instance, StickoCoursePresenter stickoCoursePresenter) {
        instance.presenter = stickoCoursePresenter;
    }
}
