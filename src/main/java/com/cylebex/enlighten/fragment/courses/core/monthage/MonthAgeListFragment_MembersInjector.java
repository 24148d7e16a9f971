/*
 * Sets a MonthAgeListFragment's mPresenter field to a CourseModePresenter obtained from a
 * Provider. create wraps a provider in a new injector. Each injectMembers call asks that provider
 * for a presenter and passes it to the static injectMPresenter. injectMPresenter does the plain
 * field assignment and can also be called directly with a presenter already in hand.
 */
package com.cylebex.enlighten.fragment.courses.core.monthage;

import com.cylebex.enlighten.mvp.presenter.CourseModePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MonthAgeListFragment_MembersInjector implements MembersInjector<MonthAgeListFragment> {

    public final Provider<CourseModePresenter> presenterProvider;

    public MonthAgeListFragment_MembersInjector(Provider<CourseModePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MonthAgeListFragment instance) {
        // Whether each call yields a new presenter or a shared one depends on the provider's
        // scoping, not on this class.
        injectMPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<MonthAgeListFragment> create(Provider<CourseModePresenter> presenterProvider) {
        return new MonthAgeListFragment_MembersInjector(presenterProvider);
    }

    @InjectedFieldSignature("com.cylebex.enlighten.fragment.courses.core.monthage.MonthAgeListFragment.mPresenter")
    public static void injectMPresenter(MonthAgeListFragment instance, CourseModePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
