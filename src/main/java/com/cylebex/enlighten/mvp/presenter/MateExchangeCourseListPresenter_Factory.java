/*
 * Constructs MateExchangeCourseListPresenter objects and injects their model field: newInstance
 * calls the no-argument constructor, and get follows it with injectModel using a model from the
 * provider.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MateExchangeCourseListModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class MateExchangeCourseListPresenter_Factory implements Factory<MateExchangeCourseListPresenter> {
  public final Provider<MateExchangeCourseListModel> modelProvider;

  public MateExchangeCourseListPresenter_Factory(
      Provider<MateExchangeCourseListModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MateExchangeCourseListPresenter get() {
    MateExchangeCourseListPresenter instance = newInstance();
    // newInstance is also public and static, so a caller that uses it alone gets a presenter whose
    // model field this factory has not set.
    MateExchangeCourseListPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static MateExchangeCourseListPresenter_Factory create(
      Provider<MateExchangeCourseListModel> modelProvider) {
    return new MateExchangeCourseListPresenter_Factory(modelProvider);
  }

  public static MateExchangeCourseListPresenter newInstance() {
    return new MateExchangeCourseListPresenter();
  }
}
