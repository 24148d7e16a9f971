/*
 * Assigns a SearchBookModel to the mModel field of an existing SearchBookPresenter. injectMembers
 * takes one model from the provider per call and hands it to the static injectMModel.
 * SearchBookPresenter_Factory also calls that method after construction.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.SearchBookModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SearchBookPresenter_MembersInjector
    implements MembersInjector<SearchBookPresenter> {
  public final Provider<SearchBookModel> modelProvider;

  public SearchBookPresenter_MembersInjector(Provider<SearchBookModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(SearchBookPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  public static MembersInjector<SearchBookPresenter> create(
      Provider<SearchBookModel> modelProvider) {
    return new SearchBookPresenter_MembersInjector(modelProvider);
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.SearchBookPresenter.mModel")
  public static void injectMModel(
      SearchBookPresenter instance, SearchBookModel mModel) {
    // Direct field write: an earlier value is overwritten, and a null model is stored as null.
    instance.mModel = mModel;
  }
}
