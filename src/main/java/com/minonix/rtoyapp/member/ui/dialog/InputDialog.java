package com.minonix.rtoyapp.member.ui.dialog;


public class InputDialog {
}
