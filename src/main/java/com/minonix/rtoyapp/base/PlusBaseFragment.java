package com.minonix.rtoyapp.base;

import com.minonix.rtoyapp.common.base.BaseFragment;

/**
 * Base of the toy module's fragments, the fragment counterpart of PlusBaseActivity: a BaseFragment
 * (layout, view binding, presenter hooks, loading through the host activity).
 */
public abstract class PlusBaseFragment extends BaseFragment {
}
