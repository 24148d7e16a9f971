/*
 * Builds GetMrcLessonDetailPresenter instances for the dependency graph. get constructs the
 * presenter with its no-argument constructor and then sets its model from the provider through the
 * members injector's static injectModel. The model is therefore assigned only after the
 * constructor has finished.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.GetMrcLessonDetailModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMrcLessonDetailPresenter_Factory implements Factory<GetMrcLessonDetailPresenter> {
  public final Provider<GetMrcLessonDetailModel> modelProvider;

  public GetMrcLessonDetailPresenter_Factory(Provider<GetMrcLessonDetailModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public GetMrcLessonDetailPresenter get() {
    GetMrcLessonDetailPresenter instance = newInstance();
    // Runs after the constructor's own component injection. Whatever that injection stored, the
    // provider's model is the value left in the field.
    GetMrcLessonDetailPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static GetMrcLessonDetailPresenter_Factory create(Provider<GetMrcLessonDetailModel> modelProvider) {
    return new GetMrcLessonDetailPresenter_Factory(modelProvider);
  }

  public static GetMrcLessonDetailPresenter newInstance() {
    return new GetMrcLessonDetailPresenter();
  }
}
