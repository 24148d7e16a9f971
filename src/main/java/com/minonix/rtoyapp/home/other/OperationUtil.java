package com.minonix.rtoyapp.home.other;


public class OperationUtil {
}
