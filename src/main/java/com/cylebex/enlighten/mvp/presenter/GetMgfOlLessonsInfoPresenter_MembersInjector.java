/*
 * Injects the two model fields of GetMgfOlLessonsInfoPresenter. injectMembers reads one value from
 * each Provider per call and hands them to the static injectModel and injectCommonBannerModel
 * methods. GetMgfOlLessonsInfoPresenter_Factory also calls these directly after construction. The
 * two static setters are independent, so either field can be replaced on its own.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.CommonBannerModel;
import com.cylebex.enlighten.mvp.model.GetMgfOlLessonsInfoModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetMgfOlLessonsInfoPresenter_MembersInjector implements MembersInjector<GetMgfOlLessonsInfoPresenter> {
  public final Provider<GetMgfOlLessonsInfoModel> modelProvider;

  public final Provider<CommonBannerModel> commonBannerModelProvider;

  public GetMgfOlLessonsInfoPresenter_MembersInjector(
      Provider<GetMgfOlLessonsInfoModel> modelProvider,
      Provider<CommonBannerModel> commonBannerModelProvider) {
    this.modelProvider = modelProvider;
    this.commonBannerModelProvider = commonBannerModelProvider;
  }

  // Returned as the MembersInjector interface type, so callers depend only on injectMembers.
  public static MembersInjector<GetMgfOlLessonsInfoPresenter> create(
      Provider<GetMgfOlLessonsInfoModel> modelProvider,
      Provider<CommonBannerModel> commonBannerModelProvider) {
    return new GetMgfOlLessonsInfoPresenter_MembersInjector(modelProvider, commonBannerModelProvider);
  }

  @Override
  public void injectMembers(GetMgfOlLessonsInfoPresenter instance) {
    // The lesson model is injected before the banner model, matching the factory's order; neither
    // setter reads the other field, so the order has no effect on the result.
    injectModel(instance, modelProvider.get());
    injectCommonBannerModel(instance, commonBannerModelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.GetMgfOlLessonsInfoPresenter.model")
  public static void injectModel(GetMgfOlLessonsInfoPresenter instance,
      GetMgfOlLessonsInfoModel model) {
    // Plain assignment with no null check.
    instance.model = model;
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.GetMgfOlLessonsInfoPresenter.commonBannerModel")
  public static void injectCommonBannerModel(GetMgfOlLessonsInfoPresenter instance,
      CommonBannerModel commonBannerModel) {
    // Overwrites any banner model already set.
    instance.commonBannerModel = commonBannerModel;
  }
}
