package com.minonix.sdk.qa;


public class QAManager {
}
