/*
 * Fills CourseModeFragment's mPresenter with a CourseModePresenter taken from a Provider. create
 * builds an injector around the provider. injectMembers fetches one presenter per call and
 * delegates to the static injectMPresenter. injectMPresenter only assigns the field and can be
 * used on its own when a presenter is already available.
 */
package com.cylebex.enlighten.fragment.courses.core.monthage.mode;

import com.cylebex.enlighten.mvp.presenter.CourseModePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CourseModeFragment_MembersInjector implements MembersInjector<CourseModeFragment> {

    public final Provider<CourseModePresenter> presenterProvider;

    public CourseModeFragment_MembersInjector(Provider<CourseModePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CourseModeFragment instance) {
        // The provider is queried on every call, so injecting the same fragment twice replaces
        // mPresenter with whatever the provider returns the second time.
        injectMPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<CourseModeFragment> create(Provider<CourseModePresenter> presenterProvider) {
        return new CourseModeFragment_MembersInjector(presenterProvider);
    }

    @InjectedFieldSignature("com.cylebex.enlighten.fragment.courses.core.monthage.mode.CourseModeFragment.mPresenter")
    public static void injectMPresenter(CourseModeFragment instance, CourseModePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
