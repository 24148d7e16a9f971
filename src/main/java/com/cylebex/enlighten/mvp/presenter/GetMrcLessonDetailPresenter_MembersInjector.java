/*
 * Sets the model field of a GetMrcLessonDetailPresenter from a Provider of
 * GetMrcLessonDetailModel. injectMembers takes one model from the provider and passes it to the
 * static injectModel. GetMrcLessonDetailPresenter_Factory calls that same static method directly
 * on each presenter it creates.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.GetMrcLessonDetailModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GetMrcLessonDetailPresenter_MembersInjector implements MembersInjector<GetMrcLessonDetailPresenter> {
  public final Provider<GetMrcLessonDetailModel> modelProvider;

  public GetMrcLessonDetailPresenter_MembersInjector(
      Provider<GetMrcLessonDetailModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(GetMrcLessonDetailPresenter instance) {
    // Gets a model from the provider on each call, so sharing across presenters depends on how the
    // provider is scoped.
    injectModel(instance, modelProvider.get());
  }

  public static MembersInjector<GetMrcLessonDetailPresenter> create(
      Provider<GetMrcLessonDetailModel> modelProvider) {
      return new GetMrcLessonDetailPresenter_MembersInjector(modelProvider);
  }

  /**
   * Writes the public model field directly. Renaming or hiding that field breaks this injector and
   * the factory that calls it.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.GetMrcLessonDetailPresenter.model")
  public static void injectModel(GetMrcLessonDetailPresenter instance, GetMrcLessonDetailModel model) {
    instance.model = model;
  }
}
