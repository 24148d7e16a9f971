package com.minonix.sdk.base.bean;


public class JuanReqData {
}
