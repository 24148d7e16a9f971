package com.minonix.rtoyapp.bind.bluetooth.presenter;


public class PreConnectActivityPresenterImpl {
}
