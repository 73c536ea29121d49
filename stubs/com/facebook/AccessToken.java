package com.facebook;

/**
 * Stand-in for the Facebook SDK's AccessToken. The token is the account's email, which is what the
 * server stand-in takes a Facebook token to name.
 */
public class AccessToken {

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
