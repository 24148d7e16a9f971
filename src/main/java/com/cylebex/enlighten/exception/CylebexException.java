package com.cylebex.enlighten.exception;

/**
 * An error the app reports to its crash log: a code (a server status, a web error code or one of
 * the app's own) and a description.
 */
public class CylebexException extends Exception {
    public final int code;

    public CylebexException(int code, String message) {
        super("code = " + code + "; " + message);
        this.code = code;
    }
}
