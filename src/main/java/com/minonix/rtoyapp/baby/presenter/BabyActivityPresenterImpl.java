package com.minonix.rtoyapp.baby.presenter;


public class BabyActivityPresenterImpl {
}
