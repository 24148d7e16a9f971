/*
 * Creates ParentCollegePresenter instances. get() runs the constructor, which injects model
 * through the application component, and then assigns model from modelProvider through the members
 * injector's static setter, replacing the first value. Each get() builds a new presenter.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ParentCollegeModel;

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
public final class ParentCollegePresenter_Factory implements Factory<ParentCollegePresenter> {
    public final Provider<ParentCollegeModel> modelProvider;

    public ParentCollegePresenter_Factory(Provider<ParentCollegeModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public ParentCollegePresenter get() {
        ParentCollegePresenter instance = newInstance();
        ParentCollegePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
        return instance;
    }

    public static ParentCollegePresenter_Factory create(Provider<ParentCollegeModel> modelProvider) {
        return new ParentCollegePresenter_Factory(modelProvider);
    }

    // Constructor only; a presenter obtained here keeps the component-injected model and skips the
    // provider.
    public static ParentCollegePresenter newInstance() {
        return new ParentCollegePresenter();
    }
}
