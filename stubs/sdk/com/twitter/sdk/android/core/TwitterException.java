// Stand-in for Twitter Kit's TwitterException: the error a Twitter call reports.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
}
