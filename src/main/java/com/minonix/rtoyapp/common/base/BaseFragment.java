/*
 * A base fragment that inflates its layout, binds it with ButterKnife and then calls
 * attachPresenter. onDestroyView detaches and unbinds before the view goes. Loading calls are
 * passed to the host activity when it is a BaseView, and otherwise do nothing.
 */
package com.minonix.rtoyapp.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment implements BaseView {
    private Unbinder unbinder;

    protected abstract int getLayoutResID();

    protected void attachPresenter() {
    }

    protected void detachPresenter() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike BaseActivity there is no check for 0, so getLayoutResID must return a real
        // layout.
        View view = inflater.inflate(getLayoutResID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        attachPresenter();
        return view;
    }

    @Override
    public void onDestroyView() {
        detachPresenter();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared because the fragment can outlive its view, and a stale binding would
            // otherwise be kept.
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showLoading(String msg) {
        // When the fragment is detached getActivity is null, the instanceof check fails and the
        // call does nothing.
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
