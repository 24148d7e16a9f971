/*
 * Dagger factory for GetMrcBookShelfListPresenter. get() constructs the presenter, whose
 * constructor already performs component injection. It then assigns model from modelProvider
 * through GetMrcBookShelfListPresenter_MembersInjector.injectModel, so the provider's model
 * replaces whatever the constructor set.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.GetMrcBookShelfListModel;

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
public final class GetMrcBookShelfListPresenter_Factory implements Factory<GetMrcBookShelfListPresenter> {
  // Queried on every get(), so the binding's scope decides whether presenters share a model.
  public final Provider<GetMrcBookShelfListModel> modelProvider;

  public GetMrcBookShelfListPresenter_Factory(Provider<GetMrcBookShelfListModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public GetMrcBookShelfListPresenter get() {
    GetMrcBookShelfListPresenter instance = newInstance();
    GetMrcBookShelfListPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static GetMrcBookShelfListPresenter_Factory create(
      Provider<GetMrcBookShelfListModel> modelProvider) {
    return new GetMrcBookShelfListPresenter_Factory(modelProvider);
  }

  // Runs only the constructor; the model then comes from the application's base component alone.
  public static GetMrcBookShelfListPresenter newInstance() {
    return new GetMrcBookShelfListPresenter();
  }
}
