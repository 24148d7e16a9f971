/*
 * Builds ContentVideoDetailPresenter instances for Dagger from two providers, one for
 * ContentVideoDetailModel and one for Main2Model. get() constructs the presenter with new, which
 * already injects from the component, and then overwrites both model fields through the members
 * injector. create wraps the providers, and newContentVideoDetailPresenter returns an instance
 * without the provider step.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ContentVideoDetailModel;
import com.cylebex.enlighten.mvp.model.Main2Model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentVideoDetailPresenter_Factory implements Factory<ContentVideoDetailPresenter> {
  private final Provider<ContentVideoDetailModel> modelProvider;

  private final Provider<Main2Model> main2ModelProvider;

  public ContentVideoDetailPresenter_Factory(Provider<ContentVideoDetailModel> modelProvider,
      Provider<Main2Model> main2ModelProvider) {
    this.modelProvider = modelProvider;
    this.main2ModelProvider = main2ModelProvider;
  }

  @Override
  public ContentVideoDetailPresenter get() {
    return provideInstance(modelProvider, main2ModelProvider);
  }

  /**
   * Calls each provider once per presenter, assigning model before main2Model. The two assignments
   * are independent, so their order has no effect on the result.
   */
  public static ContentVideoDetailPresenter provideInstance(
      Provider<ContentVideoDetailModel> modelProvider, Provider<Main2Model> main2ModelProvider) {
    ContentVideoDetailPresenter instance = new ContentVideoDetailPresenter();
    ContentVideoDetailPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    ContentVideoDetailPresenter_MembersInjector.injectMain2Model(instance, main2ModelProvider.get());
    return instance;
  }

  public static ContentVideoDetailPresenter_Factory create(
      Provider<ContentVideoDetailModel> modelProvider, Provider<Main2Model> main2ModelProvider) {
    return new ContentVideoDetailPresenter_Factory(modelProvider, main2ModelProvider);
  }

  /**
   * The instance returned here still has both models set by the component injection in its
   * constructor, not by the providers.
   */
  public static ContentVideoDetailPresenter newContentVideoDetailPresenter() {
    return new ContentVideoDetailPresenter();
  }
}
