/*
 * Sets the model field of a GetMrcBookShelfListPresenter from a Provider of
 * GetMrcBookShelfListModel. injectMembers takes one model from the provider and passes it to the
 * static injectModel, which does the actual field write. Because injectModel is static, a factory
 * can call it on an instance it has just constructed without building this injector.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.GetMrcBookShelfListModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GetMrcBookShelfListPresenter_MembersInjector implements MembersInjector<GetMrcBookShelfListPresenter> {
  public final Provider<GetMrcBookShelfListModel> modelProvider;

  public GetMrcBookShelfListPresenter_MembersInjector(
      Provider<GetMrcBookShelfListModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(GetMrcBookShelfListPresenter instance) {
    // Asks the provider for a model on every call, so whether two presenters share one model
    // depends on the provider's scope.
    injectModel(instance, modelProvider.get());
  }

  public static MembersInjector<GetMrcBookShelfListPresenter> create(
      Provider<GetMrcBookShelfListModel> modelProvider) {
      return new GetMrcBookShelfListPresenter_MembersInjector(modelProvider);
  }

  /**
   * Assigns the field directly, so the presenter's model field must stay non-private and keep this
   * name and type.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.GetMrcBookShelfListPresenter.model")
  public static void injectModel(GetMrcBookShelfListPresenter instance, GetMrcBookShelfListModel model) {
    instance.model = model;
  }
}
