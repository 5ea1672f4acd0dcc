// Stand-in for the Adjust SDK's AdjustConfig: the tracking settings, which the stand-in does not
// need.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    public AdjustConfig(Context context, String appToken, String environment) {
    }
}
