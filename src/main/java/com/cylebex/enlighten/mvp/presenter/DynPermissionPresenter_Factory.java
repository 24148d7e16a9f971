/*
 * Dagger factory for DynPermissionPresenter with no dependencies, so one shared factory from
 * InstanceHolder serves all callers. Both get and newInstance construct a new presenter on each
 * call.
 */
package com.cylebex.enlighten.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DynPermissionPresenter_Factory implements Factory<DynPermissionPresenter> {
  @Override
  public DynPermissionPresenter get() {
    return newInstance();
  }

  public static DynPermissionPresenter_Factory create() {
    return InstanceHolder.instance();
  }

  public static DynPermissionPresenter newInstance() {
    return new DynPermissionPresenter();
  }

  /**
   * The holder's static field is created when the class is first used, so INSTANCE exists once.
   */
  public static final class InstanceHolder {
    public static final DynPermissionPresenter_Factory INSTANCE = new DynPermissionPresenter_Factory();

    private InstanceHolder() {}

    public static DynPermissionPresenter_Factory instance() {
      return INSTANCE;
    }
  }
}
