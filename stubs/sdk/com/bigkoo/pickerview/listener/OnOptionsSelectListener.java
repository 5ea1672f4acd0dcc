// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: just what this
// app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * options1 is the index of the chosen item; this picker has no second or third column, so options2
 * and options3 are 0.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
