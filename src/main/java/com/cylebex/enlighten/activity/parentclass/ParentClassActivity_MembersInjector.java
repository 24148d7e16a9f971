/*
 * Fills ParentClassActivity's presenter field from a Provider. injectMembers fetches one presenter
 * per call and hands it to the static helper, which assigns the field directly.
 */
package com.cylebex.enlighten.activity.parentclass;

import com.cylebex.enlighten.mvp.presenter.ParentClassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentClassActivity_MembersInjector implements MembersInjector<ParentClassActivity> {
    private final Provider<ParentClassPresenter> presenterProvider;

    public ParentClassActivity_MembersInjector(Provider<ParentClassPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ParentClassActivity> create(Provider<ParentClassPresenter> presenterProvider) {
        return new ParentClassActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ParentClassActivity instance) {
        injectParentClassPresenter(instance, presenterProvider.get());
    }

    /**
     * Direct assignment requires presenter to be non-private and this class to share the
     * activity's package.
     */
    public static void injectParentClassPresenter(ParentClassActivity instance, ParentClassPresenter parentClassPresenter) {
        instance.presenter = parentClassPresenter;
    }
}
