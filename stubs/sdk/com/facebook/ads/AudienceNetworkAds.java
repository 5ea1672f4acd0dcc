// Stand-in for Facebook Audience Network's AudienceNetworkAds: no ad network here; there is
// nothing to set up.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
