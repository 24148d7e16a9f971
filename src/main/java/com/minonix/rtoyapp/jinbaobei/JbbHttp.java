package com.minonix.rtoyapp.jinbaobei;

/**
 * The partner account's access token for the logged-in phone, and whether it can still be used.
 */
public class JbbHttp {
    private static String token;
    private static long expiresAt;
    private static String phone;

    /**
     * expiresIn is the token's lifetime in seconds from now; a null token clears it.
     */
    public static synchronized void setTokenAndPhone(String accessToken, long expiresIn, String userPhone) {
        token = accessToken;
        expiresAt = accessToken == null ? 0L : System.currentTimeMillis() + expiresIn * 1000L;
        phone = userPhone;
    }

    public static synchronized boolean isUsefull() {
        return token != null && System.currentTimeMillis() < expiresAt;
    }

    public static synchronized String getToken() {
        return isUsefull() ? token : null;
    }

    public static synchronized String getPhone() {
        return phone;
    }
}
