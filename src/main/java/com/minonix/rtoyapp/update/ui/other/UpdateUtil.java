package com.minonix.rtoyapp.update.ui.other;


public class UpdateUtil {
}
