package com.minonix.basic.error;

/**
 * An answer that arrived but could not be read.
 */
public class ParseError extends NetError {
    public ParseError(Throwable cause) {
        super(cause);
    }

    public ParseError(String message) {
        super(message);
    }
}
