// Stand-in for Twitter Kit's TwitterAuthClient: no Twitter here; authorize signs in one stand-in
// user at once and hands its session to the callback. Like the real kit it needs
// Twitter.initialize first.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    private static final long USER_ID = 1000001L;

    public TwitterAuthClient() {
        Twitter.getInstance();
    }

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        TwitterAuthToken authToken = new TwitterAuthToken(USER_ID + "-standin-token", "standin-secret");
        callback.success(new Result<>(new TwitterSession(authToken, USER_ID, "standin")));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
