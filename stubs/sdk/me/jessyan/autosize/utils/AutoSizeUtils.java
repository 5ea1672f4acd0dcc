// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: just what this app
// calls.
package me.jessyan.autosize.utils;

import android.content.Context;

public class AutoSizeUtils {

    /** dp to px at the context's current density, rounded. */
    public static int dp2px(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
