/*
 * Shows short toasts, either at the default place or centred; each call builds a new Toast.
 */
package com.rennevan.goalon.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A short toast in the middle of the screen.
     */
    public static void showToastByIOS(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // Gravity.CENTER with zero offsets puts the toast in the exact middle.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
