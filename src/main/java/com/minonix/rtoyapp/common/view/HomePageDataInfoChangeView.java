package com.minonix.rtoyapp.common.view;


public interface HomePageDataInfoChangeView {
}
