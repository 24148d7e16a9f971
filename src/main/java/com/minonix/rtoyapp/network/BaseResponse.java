package com.minonix.rtoyapp.network;


public class BaseResponse<T> {
}
