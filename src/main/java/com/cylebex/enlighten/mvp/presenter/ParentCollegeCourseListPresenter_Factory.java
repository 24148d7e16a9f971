/*
 * Creates ParentCollegeCourseListPresenter instances. get() calls the constructor, which injects
 * model through the application component, and then sets model again from modelProvider via the
 * members injector, so the provider's value is the one kept. Every get() returns a new presenter.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ParentCollegeCourseListModel;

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
public final class ParentCollegeCourseListPresenter_Factory implements Factory<ParentCollegeCourseListPresenter> {
    // Read once per get(). create() and the constructor only store it, so the provider is not
    // queried until a presenter is built.
    public final Provider<ParentCollegeCourseListModel> modelProvider;

    public ParentCollegeCourseListPresenter_Factory(Provider<ParentCollegeCourseListModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public ParentCollegeCourseListPresenter get() {
        ParentCollegeCourseListPresenter instance = newInstance();
        ParentCollegeCourseListPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
        return instance;
    }

    public static ParentCollegeCourseListPresenter_Factory create(Provider<ParentCollegeCourseListModel> modelProvider) {
        return new ParentCollegeCourseListPresenter_Factory(modelProvider);
    }

    public static ParentCollegeCourseListPresenter newInstance() {
        return new ParentCollegeCourseListPresenter();
    }
}
