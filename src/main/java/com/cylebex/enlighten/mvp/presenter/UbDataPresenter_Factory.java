/*
 * Creates UbDataPresenter instances for Dagger. get() builds one through provideInstance, which
 * runs the constructor and then assigns the model from the provider. newUbDataPresenter() builds
 * one without that assignment.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.UbDataModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UbDataPresenter_Factory implements Factory<UbDataPresenter> {
    private final Provider<UbDataModel> modelProvider;

    public UbDataPresenter_Factory(Provider<UbDataModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public UbDataPresenter get() {
        return provideInstance(modelProvider);
    }

    public static UbDataPresenter provideInstance(Provider<UbDataModel> modelProvider) {
        UbDataPresenter instance = new UbDataPresenter();
        // This assignment overwrites the model the constructor's component injection already set,
        // so the presenter ends up with the provider's instance.
        UbDataPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
        return instance;
    }

    public static UbDataPresenter_Factory create(Provider<UbDataModel> modelProvider) {
        return new UbDataPresenter_Factory(modelProvider);
    }

    public static UbDataPresenter newUbDataPresenter() {
        return new UbDataPresenter();
    }
}
