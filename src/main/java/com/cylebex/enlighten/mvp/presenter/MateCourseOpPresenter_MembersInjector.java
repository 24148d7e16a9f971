/*
 * Injects a MateCourseOpModel into the model field of a MateCourseOpPresenter that already exists.
 * injectMembers pulls the value from the provider and delegates to the static injectModel.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MateCourseOpModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MateCourseOpPresenter_MembersInjector implements MembersInjector<MateCourseOpPresenter> {
  public final Provider<MateCourseOpModel> modelProvider;

  public MateCourseOpPresenter_MembersInjector(Provider<MateCourseOpModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<MateCourseOpPresenter> create(
      Provider<MateCourseOpModel> modelProvider) {
    return new MateCourseOpPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(MateCourseOpPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  /**
   * The annotation records the target field by its fully qualified name. injectModel writes the
   * field directly, so the field must stay accessible from this package.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.MateCourseOpPresenter.model")
  public static void injectModel(MateCourseOpPresenter instance, MateCourseOpModel model) {
    instance.model = model;
  }
}
