// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: just what this app
// calls.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.core.Controller;

/**
 * A layout placed beside a highlight: gravity LEFT, RIGHT, TOP or BOTTOM (or two of them) says on
 * which side. A layout whose root fills the screen along an axis is not moved along it: it places
 * its own views there.
 */
public class RelativeGuide {

    private final int mLayout;
    private final int mGravity;

    public RelativeGuide(int layout, int gravity) {
        mLayout = layout;
        mGravity = gravity;
    }

    /** Called once the layout is inflated and placed, before the page shows. */
    protected void onLayoutInflated(View view, Controller controller) {
    }

    /** Adds the layout to parent, a screen-sized FrameLayout, beside rect (parent coordinates). */
    public void addGuideLayout(FrameLayout parent, RectF rect, Controller controller) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayout, parent, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        View screen = parent.getRootView();
        params.gravity = 0;
        if (params.width != ViewGroup.LayoutParams.MATCH_PARENT) {
            int horizontal = mGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.LEFT) {
                params.gravity |= Gravity.RIGHT;
                params.rightMargin = (int) (screen.getWidth() - rect.left);
            } else {
                params.gravity |= Gravity.LEFT;
                params.leftMargin = (int) (horizontal == Gravity.RIGHT ? rect.right : rect.left);
            }
        }
        if (params.height != ViewGroup.LayoutParams.MATCH_PARENT) {
            int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
            if (vertical == Gravity.TOP) {
                params.gravity |= Gravity.BOTTOM;
                params.bottomMargin = (int) (screen.getHeight() - rect.top);
            } else {
                params.gravity |= Gravity.TOP;
                params.topMargin = (int) (vertical == Gravity.BOTTOM ? rect.bottom : rect.top);
            }
        }
        parent.addView(view, params);
        onLayoutInflated(view, controller);
    }
}
