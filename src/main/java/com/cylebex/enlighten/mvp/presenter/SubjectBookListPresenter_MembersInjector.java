/*
 * Writes a SubjectBookListModel into an existing SubjectBookListPresenter through Dagger's
 * MembersInjector contract. The injector holds a Provider. injectMembers takes one model from it
 * per call and delegates to the static injectMModel, which assigns the presenter's model field.
 * Code that already has a model instance can call that static method on its own.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.SubjectBookListModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SubjectBookListPresenter_MembersInjector implements MembersInjector<SubjectBookListPresenter> {
  public final Provider<SubjectBookListModel> modelProvider;

  public SubjectBookListPresenter_MembersInjector(Provider<SubjectBookListModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<SubjectBookListPresenter> create(
      Provider<SubjectBookListModel> modelProvider) {
    return new SubjectBookListPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(SubjectBookListPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.SubjectBookListPresenter.mModel")
  public static void injectMModel(SubjectBookListPresenter instance, SubjectBookListModel mModel) {
    // The factory calls this after construction as well, so the model field has to stay visible
    // outside its class.
    instance.model = mModel;
  }
}
