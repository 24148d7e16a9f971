/*
 * Fills FeedbackActivity's presenter field from a Dagger provider. injectMembers gets a presenter
 * from the provider and assigns it through the static injectFeedbackPresenter. Direct field
 * assignment works because both classes share a package.
 */
package com.cylebex.enlighten.activity.me;

import com.cylebex.enlighten.mvp.presenter.FeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
    private final Provider<FeedbackPresenter> presenterProvider;

    public FeedbackActivity_MembersInjector(Provider<FeedbackPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FeedbackActivity> create(Provider<FeedbackPresenter> presenterProvider) {
        return new FeedbackActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FeedbackActivity instance) {
        // Calls the provider on every injection, so whether activities share a presenter depends
        // on the provider's scoping.
        injectFeedbackPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the field directly; this needs presenter to be non-private.
     */
    public static void injectFeedbackPresenter(FeedbackActivity instance, FeedbackPresenter presenter) {
        instance.presenter = presenter;
    }
}
