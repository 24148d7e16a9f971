package com.minonix.rtoyapp.web;


public class MinonixWebViewActivity {
}
