/*
 * Assigns BookCategoryPresenter's model field from a provider. It does this either on request
 * through injectMembers, which pulls one model per call, or directly through the static
 * injectModel that BookCategoryPresenter_Factory uses right after construction. The field is
 * package-private, so this class, which shares the package, can write it without reflection.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.BookCategoryModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BookCategoryPresenter_MembersInjector implements MembersInjector<BookCategoryPresenter> {
  private final Provider<BookCategoryModel> modelProvider;

  public BookCategoryPresenter_MembersInjector(Provider<BookCategoryModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<BookCategoryPresenter> create(
      Provider<BookCategoryModel> modelProvider) {
    return new BookCategoryPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(BookCategoryPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.BookCategoryPresenter.model")
  public static void injectModel(BookCategoryPresenter instance, BookCategoryModel model) {
    instance.model = model;
  }
}
