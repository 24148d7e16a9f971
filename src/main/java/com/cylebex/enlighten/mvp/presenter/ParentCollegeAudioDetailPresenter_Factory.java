/*
 * Creates ParentCollegeAudioDetailPresenter instances. get() builds one with the constructor,
 * which already injects model through the application component, and then assigns model again from
 * modelProvider through the members injector's static setter. Each get() returns a new presenter.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ParentCollegeAudioDetailModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ParentCollegeAudioDetailPresenter_Factory implements Factory<ParentCollegeAudioDetailPresenter> {
    public final Provider<ParentCollegeAudioDetailModel> modelProvider;

    public ParentCollegeAudioDetailPresenter_Factory(Provider<ParentCollegeAudioDetailModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public ParentCollegeAudioDetailPresenter get() {
        ParentCollegeAudioDetailPresenter instance = newInstance();
        // This assignment runs after the constructor's own injection, so the provider's model
        // replaces the one the component supplied.
        ParentCollegeAudioDetailPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
        return instance;
    }

    public static ParentCollegeAudioDetailPresenter_Factory create(Provider<ParentCollegeAudioDetailModel> modelProvider) {
        return new ParentCollegeAudioDetailPresenter_Factory(modelProvider);
    }

    public static ParentCollegeAudioDetailPresenter newInstance() {
        return new ParentCollegeAudioDetailPresenter();
    }
}
