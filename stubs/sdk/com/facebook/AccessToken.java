// Stand-in for the Facebook SDK's AccessToken: no Facebook here; it holds the token and user id
// of the stand-in user that LoginManager signs in, for this process only.
package com.facebook;

public class AccessToken {
    private static final long LIFETIME_MS = 60L * 24 * 60 * 60 * 1000;
    private static AccessToken sCurrent;

    private final String mToken;
    private final String mUserId;
    private final long mExpires;

    public AccessToken(String token, String userId) {
        mToken = token;
        mUserId = userId;
        mExpires = System.currentTimeMillis() + LIFETIME_MS;
    }

    public static AccessToken getCurrentAccessToken() {
        return sCurrent;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        sCurrent = accessToken;
    }

    public String getToken() {
        return mToken;
    }

    public String getUserId() {
        return mUserId;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= mExpires;
    }
}
