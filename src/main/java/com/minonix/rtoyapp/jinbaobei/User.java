/*
 * Holds the fields of a token reply; TokenResultListener stores access_token and expires_in.
 */
package com.minonix.rtoyapp.jinbaobei;

public class User {
	public String token_type;
	public String access_token;
	public String refresh_token;
	public long expires_in;
}
