// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: just what this app
// calls.
package me.jessyan.autosize;

/**
 * Holds the screen height that height-based conversions fill.
 */
public class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    /** In px; 0 until set, then the display's own height is used. */
    private int mScreenHeight;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setScreenHeight(int screenHeight) {
        mScreenHeight = screenHeight;
        return this;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }
}
