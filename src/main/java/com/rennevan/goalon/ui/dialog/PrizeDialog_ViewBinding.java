/*
 * Binds PrizeDialog's reward text and image fields from its window and sends clicks on iv_confirm,
 * through a debounced listener, to close(). unbind() nulls the two fields, detaches the listener
 * and throws if run twice.
 */
package com.rennevan.goalon.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

//签到奖励
public class PrizeDialog_ViewBinding implements Unbinder {
    private PrizeDialog target;

    private View view7f08039c;

    @UiThread
    public PrizeDialog_ViewBinding(PrizeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrizeDialog_ViewBinding(final PrizeDialog target, View source) {
        this.target = target;

        View view;
        // Both lookups throw IllegalStateException if the layout lacks the id or holds a view of a
        // different class.
        target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
        target.ivReward = Utils.findRequiredViewAsType(source, R.id.iv_reward, "field 'ivReward'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_confirm, "method 'close'");
        view7f08039c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrizeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReward = null;
        target.ivReward = null;

        // Without removing the listener, the view would keep the dialog reachable through the
        // anonymous listener.
        view7f08039c.setOnClickListener(null);
        view7f08039c = null;
    }
}
