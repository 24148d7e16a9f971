/*
 * Assigns a TimetableModePresenter from a Provider to TimetableModeFragment's mPresenter. create
 * makes an injector around the given provider. injectMembers pulls one presenter per call and
 * hands it to the static injectMPresenter. injectMPresenter performs the assignment and can also
 * be called directly with an existing presenter.
 */
package com.cylebex.enlighten.fragment.courses.core.monthage.mode;

import com.cylebex.enlighten.mvp.presenter.TimetableModePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TimetableModeFragment_MembersInjector implements MembersInjector<TimetableModeFragment> {

    public final Provider<TimetableModePresenter> presenterProvider;

    public TimetableModeFragment_MembersInjector(Provider<TimetableModePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(TimetableModeFragment instance) {
        // Each call queries the provider again, so repeated injection may replace the fragment's
        // presenter.
        injectMPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<TimetableModeFragment> create(
            Provider<TimetableModePresenter> presenterProvider) {
        return new TimetableModeFragment_MembersInjector(presenterProvider);
    }

    @InjectedFieldSignature("com.cylebex.enlighten.fragment.courses.core.monthage.mode.TimetableModeFragment.mPresenter")
    public static void injectMPresenter(TimetableModeFragment instance,
            TimetableModePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
