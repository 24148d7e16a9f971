package com.minonix.rtoyapp.bean.homepage;


public class HomepageItem<T> {
}
