// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: just what this app
// calls.
package me.jessyan.autosize.internal;

/**
 * A screen that gives its own design size: getSizeInDp is its design width, or its design height
 * when isBaseOnWidth is false.
 */
public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
