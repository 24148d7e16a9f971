/*
 * Creates ParentClassDetailPresenter instances. get() runs the presenter constructor, which
 * injects model itself through the application component, and then overwrites model with a value
 * from modelProvider via the members injector. A new presenter is built on each get().
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ParentClassDetailModel;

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
public final class ParentClassDetailPresenter_Factory implements Factory<ParentClassDetailPresenter> {
    public final Provider<ParentClassDetailModel> modelProvider;

    public ParentClassDetailPresenter_Factory(Provider<ParentClassDetailModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public ParentClassDetailPresenter get() {
        ParentClassDetailPresenter instance = newInstance();
        ParentClassDetailPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
        return instance;
    }

    public static ParentClassDetailPresenter_Factory create(Provider<ParentClassDetailModel> modelProvider) {
        return new ParentClassDetailPresenter_Factory(modelProvider);
    }

    // Calls only the constructor; a presenter from here keeps whatever model the application
    // component injected, with no provider step.
    public static ParentClassDetailPresenter newInstance() {
        return new ParentClassDetailPresenter();
    }
}
