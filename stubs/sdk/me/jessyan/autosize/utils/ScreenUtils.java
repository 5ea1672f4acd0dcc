// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: just what this app
// calls.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

/**
 * Sizes are {width, height} in px.
 */
public class ScreenUtils {

    /** The area apps may use, without system decorations such as the navigation bar. */
    public static int[] getScreenSize(Context context) {
        Point size = new Point();
        getDisplay(context).getSize(size);
        return new int[]{size.x, size.y};
    }

    /** The whole display. */
    public static int[] getRawScreenSize(Context context) {
        Point size = new Point();
        getDisplay(context).getRealSize(size);
        return new int[]{size.x, size.y};
    }

    private static Display getDisplay(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }
}
