/*
 * Connects MatchShareDialog's @BindView fields to the views in its layout and releases them again.
 * The one-argument constructor takes the dialog window's decor view as the search root and
 * delegates to the two-argument one. That constructor looks up each id and stores the cast view in
 * the matching field, and unbind later nulls every field. ButterKnife.bind(dialog) finds this
 * class by its name, so the fields set here must match the annotated ones.
 */
package com.rennevan.goalon.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class MatchShareDialog_ViewBinding implements Unbinder {
  /**
   * The bound dialog; it becomes null in unbind, which is how a second unbind is detected.
   */
  private MatchShareDialog target;

  @UiThread
  public MatchShareDialog_ViewBinding(MatchShareDialog target) {
    // The decor view is the root of the dialog window, so the lookups only find views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchShareDialog_ViewBinding(MatchShareDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from the layout or the view has
    // another type, so a layout change shows up at bind time rather than as a later
    // NullPointerException.
    target.mIvLeagueIcon = Utils.findRequiredViewAsType(source, R.id.share_match_iv_league_icon, "field 'mIvLeagueIcon'", ImageView.class);
    target.mTvLeagueName = Utils.findRequiredViewAsType(source, R.id.share_match_tv_league_name, "field 'mTvLeagueName'", TextView.class);
    target.mIvHostIcon = Utils.findRequiredViewAsType(source, R.id.share_match_iv_host_icon, "field 'mIvHostIcon'", ImageView.class);
    target.mTvHostName = Utils.findRequiredViewAsType(source, R.id.share_match_tv_host_name, "field 'mTvHostName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.share_match_tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.share_match_tv_date, "field 'mTvDate'", TextView.class);
    target.mLayoutNormal = Utils.findRequiredViewAsType(source, R.id.share_match_layout_normal, "field 'mLayoutNormal'", LinearLayout.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.share_match_tv_score, "field 'mTvScore'", TextView.class);
    target.mTvDateStart = Utils.findRequiredViewAsType(source, R.id.share_match_tv_date_start, "field 'mTvDateStart'", TextView.class);
    target.mTvTimeStart = Utils.findRequiredViewAsType(source, R.id.share_match_tv_time_start, "field 'mTvTimeStart'", TextView.class);
    target.mLayoutStart = Utils.findRequiredViewAsType(source, R.id.share_match_layout_start, "field 'mLayoutStart'", LinearLayout.class);
    target.mIvGuestIcon = Utils.findRequiredViewAsType(source, R.id.share_match_iv_guest_icon, "field 'mIvGuestIcon'", ImageView.class);
    target.mTvGuestName = Utils.findRequiredViewAsType(source, R.id.share_match_tv_guest_name, "field 'mTvGuestName'", TextView.class);
    target.mLayoutMain = Utils.findRequiredViewAsType(source, R.id.share_match_layout_main, "field 'mLayoutMain'", RelativeLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.include_progress_loading, "field 'mLoadingLayout'", RelativeLayout.class);
    target.mIvLive = Utils.findRequiredViewAsType(source, R.id.share_match_iv_live, "field 'mIvLive'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchShareDialog target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to its view tree.
    target.mIvLeagueIcon = null;
    target.mTvLeagueName = null;
    target.mIvHostIcon = null;
    target.mTvHostName = null;
    target.mTvTime = null;
    target.mTvDate = null;
    target.mLayoutNormal = null;
    target.mTvScore = null;
    target.mTvDateStart = null;
    target.mTvTimeStart = null;
    target.mLayoutStart = null;
    target.mIvGuestIcon = null;
    target.mTvGuestName = null;
    target.mLayoutMain = null;
    target.mLoadingLayout = null;
    target.mIvLive = null;
  }
}
