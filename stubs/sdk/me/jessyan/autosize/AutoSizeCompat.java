// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: just what this app
// calls.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Rewrites a Resources' density so that a design size in dp fills the screen. The app declares no
 * global design size, so the global density is the display's own one, as it was before the first
 * conversion.
 */
public class AutoSizeCompat {

    private static DisplayMetrics sGlobalMetrics;

    /** Makes sizeInDp fill the screen width, or the screen height when isBaseOnWidth is false. */
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        if (sGlobalMetrics == null) {
            sGlobalMetrics = new DisplayMetrics();
            sGlobalMetrics.setTo(metrics);
        }
        int screenHeight = AutoSizeConfig.getInstance().getScreenHeight();
        int screenSize = isBaseOnWidth ? metrics.widthPixels : screenHeight > 0 ? screenHeight : metrics.heightPixels;
        setDensity(metrics, screenSize / sizeInDp);
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        if (sGlobalMetrics != null) {
            setDensity(resources.getDisplayMetrics(), sGlobalMetrics.density);
        }
    }

    private static void setDensity(DisplayMetrics metrics, float density) {
        // Text keeps the user's font scale.
        metrics.scaledDensity = density * sGlobalMetrics.scaledDensity / sGlobalMetrics.density;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
