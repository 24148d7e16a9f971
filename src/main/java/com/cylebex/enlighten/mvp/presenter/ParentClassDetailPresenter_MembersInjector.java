/*
 * Assigns the model field of a ParentClassDetailPresenter from a Provider. injectMembers gets one
 * model per call and delegates to the static injectMModel, which
 * ParentClassDetailPresenter_Factory also calls after construction.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ParentClassDetailModel;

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

public final class ParentClassDetailPresenter_MembersInjector implements MembersInjector<ParentClassDetailPresenter> {
    public final Provider<ParentClassDetailModel> modelProvider;

    public ParentClassDetailPresenter_MembersInjector(Provider<ParentClassDetailModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public void injectMembers(ParentClassDetailPresenter instance) {
        injectMModel(instance, modelProvider.get());
    }

    public static MembersInjector<ParentClassDetailPresenter> create(Provider<ParentClassDetailModel> modelProvider) {
        return new ParentClassDetailPresenter_MembersInjector(modelProvider);
    }


    @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.ParentClassDetailPresenter.mModel")
    public static void injectMModel(ParentClassDetailPresenter instance, ParentClassDetailModel mModel) {
        // Plain write to the public model field. Calling it on a presenter that already has a
        // model, as happens after the constructor's own injection, replaces that model.
        instance.model = mModel;
    }
}
