/*
 * Produces SearchBookPresenter objects for Dagger. get builds one with the no-argument
 * constructor, then stores a model from the provider in its mModel field via
 * SearchBookPresenter_MembersInjector.injectMModel. newInstance returns a presenter with that
 * field still unset.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.SearchBookModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchBookPresenter_Factory implements Factory<SearchBookPresenter> {
  public final Provider<SearchBookModel> modelProvider;

  public SearchBookPresenter_Factory(Provider<SearchBookModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchBookPresenter get() {
    SearchBookPresenter instance = new SearchBookPresenter();
    // Each get call takes a fresh value from the provider, so whether presenters share a model
    // depends on how the model is bound.
    SearchBookPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static SearchBookPresenter_Factory create(Provider<SearchBookModel> modelProvider) {
    return new SearchBookPresenter_Factory(modelProvider);
  }

  /** Proxies {@link SearchBookPresenter#SearchBookPresenter()}. */
  public static SearchBookPresenter newInstance() {
    return new SearchBookPresenter();
  }
}
