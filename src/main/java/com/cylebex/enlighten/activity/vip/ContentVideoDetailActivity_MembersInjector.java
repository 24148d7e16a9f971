/*
 * Dagger members injector for ContentVideoDetailActivity. It fills the activity's presenter field
 * from a provider. injectMembers asks the provider for a presenter on each call and hands it to
 * the static injectPresenter, which can also be called directly with an existing presenter.
 */
package com.cylebex.enlighten.activity.vip;

import com.cylebex.enlighten.mvp.presenter.ContentVideoDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentVideoDetailActivity_MembersInjector
        implements MembersInjector<ContentVideoDetailActivity> {
    private final Provider<ContentVideoDetailPresenter> presenterProvider;

    public ContentVideoDetailActivity_MembersInjector(
            Provider<ContentVideoDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ContentVideoDetailActivity> create(
            Provider<ContentVideoDetailPresenter> presenterProvider) {
        return new ContentVideoDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ContentVideoDetailActivity instance) {
        // Whether the provider returns a new or a shared presenter depends on the binding's scope,
        // not on this class.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ContentVideoDetailActivity instance,
                                       ContentVideoDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
