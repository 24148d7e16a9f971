/*
 * Writes BookPresenter's package-private mModel field. injectMembers takes one model from the
 * provider on each call and delegates to the static injectMModel, which BookPresenter_Factory also
 * calls directly after building a presenter.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.BookModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BookPresenter_MembersInjector implements MembersInjector<BookPresenter> {
  private final Provider<BookModel> modelProvider;

  public BookPresenter_MembersInjector(Provider<BookModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<BookPresenter> create(Provider<BookModel> modelProvider) {
    return new BookPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(BookPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  /**
   * The annotation records that this method sets BookPresenter.mModel.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.BookPresenter.mModel")
  public static void injectMModel(BookPresenter instance, BookModel mModel) {
    instance.mModel = mModel;
  }
}
