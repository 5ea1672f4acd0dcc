// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: just what this app
// calls.
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.listener.OnHighlightDrewListener;

/**
 * What goes with one highlight: the guide layout beside it, what a tap on it does and what is
 * drawn over it.
 */
public class HighlightOptions {

    private RelativeGuide mRelativeGuide;
    private View.OnClickListener mOnClickListener;
    private OnHighlightDrewListener mOnHighlightDrewListener;

    public RelativeGuide getRelativeGuide() {
        return mRelativeGuide;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public OnHighlightDrewListener getOnHighlightDrewListener() {
        return mOnHighlightDrewListener;
    }

    public static class Builder {

        private final HighlightOptions mOptions = new HighlightOptions();

        public Builder setRelativeGuide(RelativeGuide relativeGuide) {
            mOptions.mRelativeGuide = relativeGuide;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener listener) {
            mOptions.mOnClickListener = listener;
            return this;
        }

        public Builder setOnHighlightDrewListener(OnHighlightDrewListener listener) {
            mOptions.mOnHighlightDrewListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return mOptions;
        }
    }
}
