/*
 * Fills the model field of an existing OpenScreenAdPresenter from a Provider. injectMembers
 * fetches one model from the provider and passes it to the static injectMModel, which the
 * presenter factory also calls directly after construction.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.OpenScreenAdModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})

public final class OpenScreenAdPresenter_MembersInjector implements MembersInjector<OpenScreenAdPresenter> {
    public final Provider<OpenScreenAdModel> modelProvider;

    public OpenScreenAdPresenter_MembersInjector(Provider<OpenScreenAdModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public void injectMembers(OpenScreenAdPresenter instance) {
        injectMModel(instance, modelProvider.get());
    }

    public static MembersInjector<OpenScreenAdPresenter> create(Provider<OpenScreenAdModel> modelProvider) {
        return new OpenScreenAdPresenter_MembersInjector(modelProvider);
    }


    @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.OpenScreenAdPresenter.mModel")
    public static void injectMModel(OpenScreenAdPresenter instance, OpenScreenAdModel mModel) {
        // Writes the field directly, so the presenter's model field must stay reachable from this
        // package; any earlier value is overwritten.
        instance.model = mModel;
    }
}
