package com.minonix.rtoyapp.home.ui.fragment;


public class HomePageLeftFragment {
}
