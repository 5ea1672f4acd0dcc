package com.rennevan.goalon.utils;

import android.view.View;

/**
 * A hook that sees view clicks before their own listeners.
 */
public interface IProxyClickListener {

    /**
     * Returns true to consume the click, so the view's own listener is not called.
     */
    boolean onProxyClick(WrapClickListener wrap, View v);

    class WrapClickListener implements View.OnClickListener {
        private final View.OnClickListener mBaseListener;
        private final IProxyClickListener mProxyListener;

        public WrapClickListener(View.OnClickListener baseListener, IProxyClickListener proxyListener) {
            mBaseListener = baseListener;
            mProxyListener = proxyListener;
        }

        @Override
        public void onClick(View v) {
            if (mProxyListener == null || !mProxyListener.onProxyClick(this, v)) {
                mBaseListener.onClick(v);
            }
        }
    }
}
