/*
 * Builds a repeating rotation animation for a view, which the caller starts and cancels.
 */
package com.rennevan.goalon.utils;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

public class AnimatorUtils {

    /**
     * A short left-right wobble followed by a rest, repeated until cancelled. The caller starts it.
     */
    public static ObjectAnimator shake(View view) {
        // In each 1500 ms cycle the view swings between -12 and 12 degrees during the first 750
        // ms, then stays level for the rest of the cycle.
        PropertyValuesHolder rotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -12f),
                Keyframe.ofFloat(0.2f, 12f),
                Keyframe.ofFloat(0.3f, -12f),
                Keyframe.ofFloat(0.4f, 12f),
                Keyframe.ofFloat(0.5f, 0f),
                Keyframe.ofFloat(1f, 0f));
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, rotation);
        animator.setDuration(1500);
        // Repeats until cancel or end is called on the returned animator.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }
}
