package com.minonix.basic.error;


public class ParseError {
}
