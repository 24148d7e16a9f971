/*
 * Base for androidx dialog fragments that use a frameless dimmed style, inflate a layout chosen by
 * the subclass, bind views with ButterKnife and then hand control to initView. A subclass supplies
 * the layout id, an optional window animation style, and setup code that runs after binding.
 */
package com.cylebex.enlighten.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylebex.enlighten.R;

public abstract class BaseDialogFragment extends DialogFragment {

    public Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CustomDialogDim);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A style id of 0 means no custom window animation is applied.
        if (getDialogStyle() != 0) {
            getDialog().getWindow().setWindowAnimations(getDialogStyle());
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers fragments whose view was never created, so no binding was made.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view,
            @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView();
    }

    /**
     * Inflated in onCreateView without being attached to the container.
     */
    public abstract int getLayoutId();

    public abstract int getDialogStyle();

    public abstract void initView();

}
