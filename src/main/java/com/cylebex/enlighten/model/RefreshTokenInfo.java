/*
 * Wraps one token string, which is null until assigned.
 */
package com.cylebex.enlighten.model;

public class RefreshTokenInfo {


    public String token;
}
