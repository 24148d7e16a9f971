/*
 * Holds the result of a token refresh: either a new token or a failure message.
 */
package com.cylebex.enlighten.bean;

public class RefreshTokenInfo {
    public String token; //新的token
    public String message; //失败信息
}
