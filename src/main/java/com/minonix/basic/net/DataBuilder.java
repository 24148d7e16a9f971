package com.minonix.basic.net;


public class DataBuilder {
}
