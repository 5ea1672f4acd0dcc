// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: just what this
// app calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * A dialog listing the items (their toString) with the selected one checked; a tap on an item
 * reports its index and closes the dialog.
 */
public class OptionsPickerView<T> {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private List<T> mItems;
    private int mSelectOption;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setPicker(List<T> items) {
        mItems = items;
    }

    public void setSelectOptions(int option) {
        mSelectOption = option;
    }

    public void show() {
        CharSequence[] texts = new CharSequence[mItems.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(mItems.get(i));
        }
        new AlertDialog.Builder(mContext)
                .setSingleChoiceItems(texts, mSelectOption, (dialog, which) -> {
                    mListener.onOptionsSelect(which, 0, 0, ((AlertDialog) dialog).getListView());
                    dialog.dismiss();
                })
                .show();
    }
}
