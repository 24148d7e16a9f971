/*
 * Sets BookPunchPresenter's package-private model field from a provider. injectMembers fetches one
 * model per call and delegates to the static injectModel. BookPunchPresenter_Factory also calls
 * injectModel right after construction, so both routes assign the field in the same single step.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.BookPunchModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BookPunchPresenter_MembersInjector implements MembersInjector<BookPunchPresenter> {
  private final Provider<BookPunchModel> modelProvider;

  public BookPunchPresenter_MembersInjector(Provider<BookPunchModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<BookPunchPresenter> create(
      Provider<BookPunchModel> modelProvider) {
    return new BookPunchPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(BookPunchPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  /**
   * The annotation records which field, BookPunchPresenter.model, this method writes.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.BookPunchPresenter.model")
  public static void injectModel(BookPunchPresenter instance, BookPunchModel model) {
    instance.model = model;
  }
}
