/*
 * Assigns UbDataPresenter's model field from a Provider. It does this for a given instance through
 * injectMembers, or directly through the static injectMModel, which the presenter factory also
 * calls.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.UbDataModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UbDataPresenter_MembersInjector implements MembersInjector<UbDataPresenter> {
    private final Provider<UbDataModel> modelProvider;

    public UbDataPresenter_MembersInjector(Provider<UbDataModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    public static MembersInjector<UbDataPresenter> create(Provider<UbDataModel> modelProvider) {
        return new UbDataPresenter_MembersInjector(modelProvider);
    }

    @Override
    public void injectMembers(UbDataPresenter instance) {
        injectMModel(instance, modelProvider.get());
    }

    public static void injectMModel(UbDataPresenter instance, UbDataModel model) {
        // The direct field write works because model is package-private and this class shares the
        // presenter's package.
        instance.model = model;
    }
}
