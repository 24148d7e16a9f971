/*
 * Injects the model field of a ParentCollegeAudioDetailPresenter from a Provider. injectMembers
 * takes one model per call and hands it to the static injectMModel, the same setter the presenter
 * factory calls right after construction.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ParentCollegeAudioDetailModel;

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

public final class ParentCollegeAudioDetailPresenter_MembersInjector implements MembersInjector<ParentCollegeAudioDetailPresenter> {
    public final Provider<ParentCollegeAudioDetailModel> modelProvider;

    public ParentCollegeAudioDetailPresenter_MembersInjector(Provider<ParentCollegeAudioDetailModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public void injectMembers(ParentCollegeAudioDetailPresenter instance) {
        // Each call asks the provider again, so repeated injection of one presenter fetches a new
        // value from the provider every time.
        injectMModel(instance, modelProvider.get());
    }

    public static MembersInjector<ParentCollegeAudioDetailPresenter> create(Provider<ParentCollegeAudioDetailModel> modelProvider) {
        return new ParentCollegeAudioDetailPresenter_MembersInjector(modelProvider);
    }


    @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.ParentCollegeAudioDetailPresenter.mModel")
    public static void injectMModel(ParentCollegeAudioDetailPresenter instance, ParentCollegeAudioDetailModel mModel) {
        // There is no null check: whatever the provider returns, null included, replaces the
        // current model.
        instance.model = mModel;
    }
}
