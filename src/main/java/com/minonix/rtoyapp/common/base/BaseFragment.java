package com.minonix.rtoyapp.common.base;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment implements BaseView {
    @Override
    public void showLoading(String msg) {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showLoading(msg);
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).hideLoading();
        }
    }
}
