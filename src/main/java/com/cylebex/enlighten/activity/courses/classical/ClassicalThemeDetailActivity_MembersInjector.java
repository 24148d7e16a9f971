/*
 * Fills the activity's presenter field from a Provider: create wraps the provider, and
 * injectMembers obtains a presenter and assigns it through injectPresenter.
 */
package com.cylebex.enlighten.activity.courses.classical;

import com.cylebex.enlighten.mvp.presenter.GetThemeInfosPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ClassicalThemeDetailActivity_MembersInjector implements MembersInjector<ClassicalThemeDetailActivity> {
    public final Provider<GetThemeInfosPresenter> presenterProvider;

    public ClassicalThemeDetailActivity_MembersInjector(Provider<GetThemeInfosPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ClassicalThemeDetailActivity instance) {
        // Calls get() on each injection; whether instances are shared depends on the provider's
        // scope.
        injectPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<ClassicalThemeDetailActivity> create(Provider<GetThemeInfosPresenter> presenterProvider) {
        return new ClassicalThemeDetailActivity_MembersInjector(presenterProvider);
    }

    /**
     * Writes the field directly, which requires the presenter field to be reachable from this
     * package.
     */
    @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.classical.ClassicalThemeDetailActivity.presenter")
    public static void injectPresenter(ClassicalThemeDetailActivity instance, GetThemeInfosPresenter presenter) {
        instance.presenter = presenter;
    }
}
