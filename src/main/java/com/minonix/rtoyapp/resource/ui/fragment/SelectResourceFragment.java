package com.minonix.rtoyapp.resource.ui.fragment;


public interface SelectResourceFragment {
    public interface OnFragmentSelectSourceInteractionListener {
    }
}
