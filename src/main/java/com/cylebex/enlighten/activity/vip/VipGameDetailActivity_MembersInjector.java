/*
 * Supplies VipGameDetailActivity with its presenter. The injector holds a Provider, and each
 * injectMembers call takes one presenter from it and assigns it through the static helper.
 */
package com.cylebex.enlighten.activity.vip;

import com.cylebex.enlighten.mvp.presenter.VipGameDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipGameDetailActivity_MembersInjector implements MembersInjector<VipGameDetailActivity> {
    private final Provider<VipGameDetailPresenter> presenterProvider;

    public VipGameDetailActivity_MembersInjector(Provider<VipGameDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VipGameDetailActivity> create(Provider<VipGameDetailPresenter> presenterProvider) {
        return new VipGameDetailActivity_MembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(VipGameDetailActivity instance) {
        // Whether repeated calls share one presenter depends on the provider's scope.
        injectVipGameDetailPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, so presenter must be accessible from this package.
     */
    public static void injectVipGameDetailPresenter(VipGameDetailActivity instance, VipGameDetailPresenter vipGameDetailPresenter) {
        instance.presenter = vipGameDetailPresenter;
    }
}
