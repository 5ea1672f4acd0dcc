// Stand-in for the Facebook SDK's Sharer: names the result of a share.
package com.facebook.share;

public interface Sharer {
    class Result {
    }
}
