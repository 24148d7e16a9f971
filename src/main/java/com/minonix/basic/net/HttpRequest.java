package com.minonix.basic.net;


public class HttpRequest {
    public static abstract class ResultBuilder {
    }
}
