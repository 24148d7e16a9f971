package com.minonix.rtoyapp.common.dialog;


public class IKnowDialog {
}
