/*
 * Sets the presenter field of a BabyInfoActivity from a provider given at construction. The
 * constructor or create stores the provider, and injectMembers takes one BabyPresenter from it on
 * each call and passes it to the static setter, which can also be called directly with a ready
 * presenter.
 */
package com.cylebex.enlighten.activity.me.baby;

import com.cylebex.enlighten.mvp.presenter.BabyPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BabyInfoActivity_MembersInjector implements MembersInjector<BabyInfoActivity> {
    public final Provider<BabyPresenter> presenterProvider;

    public BabyInfoActivity_MembersInjector(Provider<BabyPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BabyInfoActivity> create(
            Provider<BabyPresenter> presenterProvider) {
        return new BabyInfoActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BabyInfoActivity instance) {
        // A new get() happens on every injection; whether it returns a fresh or a shared presenter
        // depends on how the provider is scoped.
        injectBabyPresenter(instance, presenterProvider.get());
    }

    @InjectedFieldSignature("com.cylebex.enlighten.activity.me.baby.BabyInfoActivity.babyPresenter")
    public static void injectBabyPresenter(BabyInfoActivity instance, BabyPresenter presenter) {
        instance.presenter = presenter;
    }
}
