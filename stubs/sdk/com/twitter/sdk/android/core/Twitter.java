// Stand-in for Twitter Kit's Twitter: no Twitter here; it only records that the kit was set up,
// and like the real kit refuses use before initialize.
package com.twitter.sdk.android.core;

public class Twitter {
    private static Twitter sInstance;

    private Twitter() {
    }

    public static synchronized void initialize(TwitterConfig config) {
        if (sInstance == null) {
            sInstance = new Twitter();
        }
    }

    public static synchronized Twitter getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Must initialize Twitter before using getInstance()");
        }
        return sInstance;
    }
}
