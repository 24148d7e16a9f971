/*
 * Dagger factory for GetMgfOlLessonsInfoPresenter, which takes no constructor arguments. get()
 * builds the presenter, then fills its two fields in a fixed order, the lesson model first and the
 * banner model second. Each value is read once from its Provider and written through
 * GetMgfOlLessonsInfoPresenter_MembersInjector's static methods.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.CommonBannerModel;
import com.cylebex.enlighten.mvp.model.GetMgfOlLessonsInfoModel;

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
public final class GetMgfOlLessonsInfoPresenter_Factory implements Factory<GetMgfOlLessonsInfoPresenter> {
  public final Provider<GetMgfOlLessonsInfoModel> modelProvider;

  public final Provider<CommonBannerModel> commonBannerModelProvider;

  // Argument order matters: modelProvider comes first and commonBannerModelProvider second, and
  // create mirrors it.
  public GetMgfOlLessonsInfoPresenter_Factory(Provider<GetMgfOlLessonsInfoModel> modelProvider,
      Provider<CommonBannerModel> commonBannerModelProvider) {
    this.modelProvider = modelProvider;
    this.commonBannerModelProvider = commonBannerModelProvider;
  }

  @Override
  public GetMgfOlLessonsInfoPresenter get() {
    GetMgfOlLessonsInfoPresenter instance = newInstance();
    GetMgfOlLessonsInfoPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    GetMgfOlLessonsInfoPresenter_MembersInjector.injectCommonBannerModel(instance, commonBannerModelProvider.get());
    return instance;
  }

  public static GetMgfOlLessonsInfoPresenter_Factory create(
      Provider<GetMgfOlLessonsInfoModel> modelProvider,
      Provider<CommonBannerModel> commonBannerModelProvider) {
    return new GetMgfOlLessonsInfoPresenter_Factory(modelProvider, commonBannerModelProvider);
  }

  // Returns a presenter whose two models stay null until something injects them.
  public static GetMgfOlLessonsInfoPresenter newInstance() {
    return new GetMgfOlLessonsInfoPresenter();
  }
}
