package com.minonix.rtoyapp.base;

import com.minonix.rtoyapp.common.base.BaseFragment;

public abstract class PlusBaseFragment extends BaseFragment {
}
