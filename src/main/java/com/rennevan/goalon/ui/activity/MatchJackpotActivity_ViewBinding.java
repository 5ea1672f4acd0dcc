/*
 * Binds the views in the jackpot layout to the activity's fields, looking each one up by id and
 * casting it to its declared type. The rocker and close views forward clicks through a debouncing
 * listener to onViewClicked, which handles both by view id. unbind reverses the binding: it nulls
 * every field, removes both listeners and fails if called a second time.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class MatchJackpotActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a second unbind is detected.
	 */
	private MatchJackpotActivity target;

	/**
	 * The rocker view is held so unbind can remove its click listener.
	 */
	private View view7f0803da;
	/**
	 * The close view is held only for listener removal; it has no field in the activity.
	 */
	private View view7f080398;

	@UiThread
	public MatchJackpotActivity_ViewBinding(MatchJackpotActivity target) {
		// Uses the window's decor view as the root for all lookups.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MatchJackpotActivity_ViewBinding(final MatchJackpotActivity target, View source) {
		this.target = target;

		View view;
		target.jackpotTvPool = Utils.findRequiredViewAsType(source, R.id.jackpot_tv_pool, "field 'jackpotTvPool'", TextView.class);
		target.jackpotTvYouWon = Utils.findRequiredViewAsType(source, R.id.jackpot_tv_you_won, "field 'jackpotTvYouWon'", TextView.class);
		target.jackpotLv1 = Utils.findRequiredViewAsType(source, R.id.jackpot_lv_1, "field 'jackpotLv1'", ListView.class);
		target.jackpotLv2 = Utils.findRequiredViewAsType(source, R.id.jackpot_lv_2, "field 'jackpotLv2'", ListView.class);
		target.jackpotLv3 = Utils.findRequiredViewAsType(source, R.id.jackpot_lv_3, "field 'jackpotLv3'", ListView.class);
		target.jackpotLv4 = Utils.findRequiredViewAsType(source, R.id.jackpot_lv_4, "field 'jackpotLv4'", ListView.class);
		target.jackpotLv5 = Utils.findRequiredViewAsType(source, R.id.jackpot_lv_5, "field 'jackpotLv5'", ListView.class);
		target.jackpotLv6 = Utils.findRequiredViewAsType(source, R.id.jackpot_lv_6, "field 'jackpotLv6'", ListView.class);
		target.jackpotLv7 = Utils.findRequiredViewAsType(source, R.id.jackpot_lv_7, "field 'jackpotLv7'", ListView.class);
		target.jackpotLv8 = Utils.findRequiredViewAsType(source, R.id.jackpot_lv_8, "field 'jackpotLv8'", ListView.class);
		target.jackpotLv9 = Utils.findRequiredViewAsType(source, R.id.jackpot_lv_9, "field 'jackpotLv9'", ListView.class);
		target.jackpotIvArrow = Utils.findRequiredViewAsType(source, R.id.jackpot_iv_arrow, "field 'jackpotIvArrow'", ImageView.class);
		// The view is fetched untyped first because the same instance is both cast into the field
		// and given the click listener.
		view = Utils.findRequiredView(source, R.id.jackpot_iv_rocker, "field 'jackpotIvRocker' and method 'onViewClicked'");
		target.jackpotIvRocker = Utils.castView(view, R.id.jackpot_iv_rocker, "field 'jackpotIvRocker'", ImageView.class);
		view7f0803da = view;
		// The debouncing listener filters out repeated clicks in quick succession before calling
		// onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.jackpotTvSpinNum = Utils.findRequiredViewAsType(source, R.id.jackpot_tv_spin_num, "field 'jackpotTvSpinNum'", TextView.class);
		target.jackpotTvEndsIn = Utils.findRequiredViewAsType(source, R.id.jackpot_tv_ends_in, "field 'jackpotTvEndsIn'", TextView.class);
		target.jackpotLayoutMain = Utils.findRequiredViewAsType(source, R.id.jackpot_layout_main, "field 'jackpotLayoutMain'", RelativeLayout.class);
		target.includeStateLayout = Utils.findRequiredViewAsType(source, R.id.include_state_layout, "field 'includeStateLayout'", RelativeLayout.class);
		// Looked up only to attach the click; the message names just the method because no field
		// is bound.
		view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
		view7f080398 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		MatchJackpotActivity target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.jackpotTvPool = null;
		target.jackpotTvYouWon = null;
		target.jackpotLv1 = null;
		target.jackpotLv2 = null;
		target.jackpotLv3 = null;
		target.jackpotLv4 = null;
		target.jackpotLv5 = null;
		target.jackpotLv6 = null;
		target.jackpotLv7 = null;
		target.jackpotLv8 = null;
		target.jackpotLv9 = null;
		target.jackpotIvArrow = null;
		target.jackpotIvRocker = null;
		target.jackpotTvSpinNum = null;
		target.jackpotTvEndsIn = null;
		target.jackpotLayoutMain = null;
		target.includeStateLayout = null;

		// Clearing the listeners drops their captured reference to the activity.
		view7f0803da.setOnClickListener(null);
		view7f0803da = null;
		view7f080398.setOnClickListener(null);
		view7f080398 = null;

	}
}
