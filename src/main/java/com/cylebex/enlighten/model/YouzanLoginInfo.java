/*
 * Holds an access token and a cookie key and value returned by a login.
 */
package com.cylebex.enlighten.model;

public class YouzanLoginInfo {
    public String access_token;
    public String cookie_key;
    public String cookie_value;
}
