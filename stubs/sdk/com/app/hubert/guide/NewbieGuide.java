// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: just what this app
// calls.
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a guide over an activity. A guide's label is recorded in SharedPreferences when it shows,
 * and a recorded label doesn't show again unless alwaysShow is set.
 */
public class NewbieGuide {

    private static final String PREFS = "NewbieGuide";

    private final Activity mActivity;
    private final List<GuidePage> mPages = new ArrayList<>();
    private String mLabel;
    private boolean mAlwaysShow;
    private OnGuideChangedListener mListener;

    private NewbieGuide(Activity activity) {
        mActivity = activity;
    }

    public static NewbieGuide with(Activity activity) {
        return new NewbieGuide(activity);
    }

    public NewbieGuide setLabel(String label) {
        mLabel = label;
        return this;
    }

    public NewbieGuide alwaysShow(boolean alwaysShow) {
        mAlwaysShow = alwaysShow;
        return this;
    }

    public NewbieGuide addGuidePage(GuidePage page) {
        mPages.add(page);
        return this;
    }

    public NewbieGuide setOnGuideChangedListener(OnGuideChangedListener listener) {
        mListener = listener;
        return this;
    }

    public Controller show() {
        Controller controller = new Controller(mActivity, mPages, mListener);
        SharedPreferences prefs = mActivity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (mAlwaysShow || !prefs.getBoolean(mLabel, false)) {
            prefs.edit().putBoolean(mLabel, true).apply();
            controller.show();
        }
        return controller;
    }
}
