package com.minonix.rtoyapp.common.dialog;


public class DaysPickerDialog {
    public static interface OnSelectCompleteListener {
    }
}
