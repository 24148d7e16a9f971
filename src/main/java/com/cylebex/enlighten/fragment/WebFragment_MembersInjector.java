/*
 * Sets WebFragment's permission presenter for Dagger: create wraps a provider, and each
 * injectMembers call takes one presenter from it and passes it to the static setter, which other
 * injection code may also call directly.
 */
package com.cylebex.enlighten.fragment;

import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
    private final Provider<DynPermissionPresenter> presenterProvider;

    public WebFragment_MembersInjector(Provider<DynPermissionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WebFragment> create(Provider<DynPermissionPresenter> presenterProvider) {
        return new WebFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WebFragment instance) {
        // The provider is asked anew on every injection, so whether fragments share a presenter
        // depends on that provider's scope.
        injectDynPermissionPresenter(instance, presenterProvider.get());
    }

    public static void injectDynPermissionPresenter(WebFragment instance, DynPermissionPresenter presenter) {
        instance.presenter = presenter;
    }
}
