/*
 * Sets a fragment's presenter field for Dagger: create wraps a provider, and each injectMembers
 * call takes one presenter from it and hands it to the static setter, which other injection code
 * may also call directly.
 */
package com.cylebex.enlighten.fragment;

import com.cylebex.enlighten.mvp.presenter.TimeTablePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeTableFragment_MembersInjector implements MembersInjector<TimeTableFragment> {
    private final Provider<TimeTablePresenter> presenterProvider;

    public TimeTableFragment_MembersInjector(Provider<TimeTablePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TimeTableFragment> create(Provider<TimeTablePresenter> presenterProvider) {
        return new TimeTableFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TimeTableFragment instance) {
        // The provider is asked anew on every injection, so whether fragments share a presenter
        // depends on that provider's scope.
        injectTimeTablePresenter(instance, presenterProvider.get());
    }

    public static void injectTimeTablePresenter(TimeTableFragment instance, TimeTablePresenter presenter) {
        instance.presenter = presenter;
    }
}
