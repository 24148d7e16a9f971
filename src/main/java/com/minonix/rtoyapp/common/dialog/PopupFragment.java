package com.minonix.rtoyapp.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A dialog fragment with its own theme (onCreateTheme) and layout (getLayoutResID), whose views
 * are bound with ButterKnife; attachPresenter/detachPresenter run after the views exist and
 * before they go.
 */
public abstract class PopupFragment extends DialogFragment {
    private Unbinder unbinder;

    public abstract int onCreateTheme();

    protected abstract int getLayoutResID();

    protected void attachPresenter() {
    }

    protected void detachPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, onCreateTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
            unbinder = null;
        }
        super.onDestroyView();
    }
}
