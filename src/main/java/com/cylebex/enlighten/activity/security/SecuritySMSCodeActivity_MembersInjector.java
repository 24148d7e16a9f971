/*
 * Fills SecuritySMSCodeActivity's presenter field from a Provider. injectMembers fetches a
 * presenter from the provider on every call and assigns it through the static injectMPresenter,
 * which writes the package-visible field directly. create wraps a provider in a new injector.
 */
package com.cylebex.enlighten.activity.security;

import com.cylebex.enlighten.mvp.presenter.SecuritySMSCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecuritySMSCodeActivity_MembersInjector implements MembersInjector<SecuritySMSCodeActivity> {
    private final Provider<SecuritySMSCodePresenter> presenterProvider;

    public SecuritySMSCodeActivity_MembersInjector(Provider<SecuritySMSCodePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SecuritySMSCodeActivity> create(
            Provider<SecuritySMSCodePresenter> presenterProvider) {
        return new SecuritySMSCodeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SecuritySMSCodeActivity instance) {
        // Whether repeated calls yield the same presenter depends on how the provider is scoped.
        injectMPresenter(instance, presenterProvider.get());
    }

    public static void injectMPresenter(SecuritySMSCodeActivity instance,
            SecuritySMSCodePresenter presenter) {
        // This is a direct field write, so the field must not be private.
        instance.presenter = presenter;
    }
}
