/*
 * Sets the model field of a ParentCollegeCourseListPresenter from a Provider. injectMembers reads
 * one value from the provider per call and passes it to the static injectMModel, which the
 * presenter's factory also calls right after the constructor.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ParentCollegeCourseListModel;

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

public final class ParentCollegeCourseListPresenter_MembersInjector implements MembersInjector<ParentCollegeCourseListPresenter> {
    public final Provider<ParentCollegeCourseListModel> modelProvider;

    public ParentCollegeCourseListPresenter_MembersInjector(Provider<ParentCollegeCourseListModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public void injectMembers(ParentCollegeCourseListPresenter instance) {
        // Each call queries the provider again, so injecting the same presenter twice may leave it
        // with a different model.
        injectMModel(instance, modelProvider.get());
    }

    public static MembersInjector<ParentCollegeCourseListPresenter> create(Provider<ParentCollegeCourseListModel> modelProvider) {
        return new ParentCollegeCourseListPresenter_MembersInjector(modelProvider);
    }


    @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.ParentCollegeCourseListPresenter.mModel")
    public static void injectMModel(ParentCollegeCourseListPresenter instance, ParentCollegeCourseListModel mModel) {
        // Overwrites any model already present, including the one the constructor's component
        // injection placed there.
        instance.model = mModel;
    }
}
