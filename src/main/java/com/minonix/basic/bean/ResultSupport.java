package com.minonix.basic.bean;


public class ResultSupport {
}
