/*
 * Gives Dagger a provider of GetMrcBookShelfListModel: create() returns one shared factory kept in
 * a nested holder, and each get() call makes a brand-new model through newInstance(), so two
 * injections never share a model.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMrcBookShelfListModel_Factory implements Factory<GetMrcBookShelfListModel> {
  @Override
  public GetMrcBookShelfListModel get() {
    return newInstance();
  }

  public static GetMrcBookShelfListModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static GetMrcBookShelfListModel newInstance() {
    return new GetMrcBookShelfListModel();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, which the JVM does once and thread-safely.
     */
    public static final GetMrcBookShelfListModel_Factory INSTANCE =
        new GetMrcBookShelfListModel_Factory();

    private InstanceHolder() {}

    public static GetMrcBookShelfListModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
