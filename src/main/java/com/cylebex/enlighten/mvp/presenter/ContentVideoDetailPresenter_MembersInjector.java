/*
 * Assigns the two model fields of a ContentVideoDetailPresenter from their providers.
 * injectMembers fetches one value from each provider and passes them to the static helpers, which
 * the factory also calls directly for each field.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ContentVideoDetailModel;
import com.cylebex.enlighten.mvp.model.Main2Model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentVideoDetailPresenter_MembersInjector implements MembersInjector<ContentVideoDetailPresenter> {
  private final Provider<ContentVideoDetailModel> modelProvider;

  private final Provider<Main2Model> main2ModelProvider;

  public ContentVideoDetailPresenter_MembersInjector(Provider<ContentVideoDetailModel> modelProvider,
      Provider<Main2Model> main2ModelProvider) {
    this.modelProvider = modelProvider;
    this.main2ModelProvider = main2ModelProvider;
  }

  public static MembersInjector<ContentVideoDetailPresenter> create(
      Provider<ContentVideoDetailModel> modelProvider, Provider<Main2Model> main2ModelProvider) {
    return new ContentVideoDetailPresenter_MembersInjector(modelProvider, main2ModelProvider);
  }

  /**
   * Sets both fields on each call, so injecting the same presenter twice replaces both models with
   * fresh provider values.
   */
  @Override
  public void injectMembers(ContentVideoDetailPresenter instance) {
    injectModel(instance, modelProvider.get());
    injectMain2Model(instance, main2ModelProvider.get());
  }

  public static void injectModel(ContentVideoDetailPresenter instance,
      ContentVideoDetailModel model) {
    instance.model = model;
  }

  /**
   * Writes the package-private main2Model field directly, which ties this class to the presenter's
   * package.
   */
  public static void injectMain2Model(ContentVideoDetailPresenter instance, Main2Model main2Model) {
    instance.main2Model = main2Model;
  }
}
