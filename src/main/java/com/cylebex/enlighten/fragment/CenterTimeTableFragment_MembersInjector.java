/*
 * Fills CenterTimeTableFragment's presenter field: injectMembers takes a TimeTablePresenter from
 * the provider and assigns it straight to the field. A direct assignment from this same-package
 * class needs that field to be non-private.
 */
package com.cylebex.enlighten.fragment;

import com.cylebex.enlighten.mvp.presenter.TimeTablePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CenterTimeTableFragment_MembersInjector implements MembersInjector<CenterTimeTableFragment> {
    private final Provider<TimeTablePresenter> presenterProvider;

    public CenterTimeTableFragment_MembersInjector(Provider<TimeTablePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CenterTimeTableFragment> create(Provider<TimeTablePresenter> presenterProvider) {
        return new CenterTimeTableFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CenterTimeTableFragment instance) {
        // Whether get() yields a new or a shared presenter depends on the provider's scope.
        injectTimeTablePresenter(instance, presenterProvider.get());
    }

    public static void injectTimeTablePresenter(CenterTimeTableFragment instance, TimeTablePresenter presenter) {
        instance.presenter = presenter;
    }
}
