/*
 * Binds WinWindowManyActivity's annotated view fields to its layout and sends clicks on iv_close,
 * iv_view and iv_share to its viewClick, matching the BindView and OnClick annotations on that
 * class. Each view is looked up once under a source view and type-checked before being stored. The
 * three clicked views are kept here so unbind can later remove their listeners, after it nulls the
 * activity's fields. unbind is single-use: it clears target first and throws if called again.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class WinWindowManyActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; null after unbind, which lets a repeated unbind be rejected.
   */
  private WinWindowManyActivity target;

  private View ivCloseView;

  private View ivViewView;

  private View ivShareView;

  @UiThread
  public WinWindowManyActivity_ViewBinding(WinWindowManyActivity target) {
    // Searches the decor view, which holds the layout once setContentView has run, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WinWindowManyActivity_ViewBinding(final WinWindowManyActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming ivClose and viewClick if the layout has no iv_close, so
    // binding fails early and never leaves a null field.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'viewClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Debounced listener: a second tap arriving before the shared reset runs is dropped, so close
    // cannot fire viewClick twice in one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Lookup plus type check for each field; a missing id or a view of the wrong class throws
    // here, and the fields after it stay unset.
    target.tvWinTips = Utils.findRequiredViewAsType(source, R.id.tv_win_tips, "field 'tvWinTips'", TextView.class);
    target.tvCoinWin = Utils.findRequiredViewAsType(source, R.id.tv_coin_win, "field 'tvCoinWin'", TextView.class);
    target.llCoin = Utils.findRequiredViewAsType(source, R.id.ll_coin, "field 'llCoin'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlWinView = Utils.findRequiredViewAsType(source, R.id.rl_win_view, "field 'rlWinView'", RelativeLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.ivHeaderFrame = Utils.findRequiredViewAsType(source, R.id.iv_avatar_frame, "field 'ivHeaderFrame'", ImageView.class);
    target.tvShareName = Utils.findRequiredViewAsType(source, R.id.tv_share_name, "field 'tvShareName'", TextView.class);
    target.tvShareMsg = Utils.findRequiredViewAsType(source, R.id.tv_share_msg, "field 'tvShareMsg'", TextView.class);
    target.tvShareTips = Utils.findRequiredViewAsType(source, R.id.tv_share_tips, "field 'tvShareTips'", TextView.class);
    target.winWindowLayoutShare = Utils.findRequiredViewAsType(source, R.id.win_window_layout_share, "field 'winWindowLayoutShare'", RelativeLayout.class);
    target.tvShareAppTips = Utils.findRequiredViewAsType(source, R.id.win_window_share_tv_share_app_tips, "field 'tvShareAppTips'", TextView.class);
    target.tvShareAppMsg = Utils.findRequiredViewAsType(source, R.id.win_window_share_tv_share_app_msg, "field 'tvShareAppMsg'", TextView.class);
    target.tvCoinShare = Utils.findRequiredViewAsType(source, R.id.tv_coin_win_share, "field 'tvCoinShare'", TextView.class);
    target.ivCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
    target.ivCoinShare = Utils.findRequiredViewAsType(source, R.id.iv_coin_share, "field 'ivCoinShare'", ImageView.class);
    // Click-only views: the activity has no field for them, so these references exist only to wire
    // and later unwire their listeners.
    view = Utils.findRequiredView(source, R.id.iv_view, "method 'viewClick'");
    ivViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'viewClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WinWindowManyActivity target = this.target;
    // Guards against a double unbind by throwing once target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so later reads in the activity see null and the
    // views are no longer reachable through it.
    target.ivClose = null;
    target.tvWinTips = null;
    target.tvCoinWin = null;
    target.llCoin = null;
    target.llContent = null;
    target.rlWinView = null;
    target.ivHeader = null;
    target.ivHeaderFrame = null;
    target.tvShareName = null;
    target.tvShareMsg = null;
    target.tvShareTips = null;
    target.winWindowLayoutShare = null;
    target.tvShareAppTips = null;
    target.tvShareAppMsg = null;
    target.tvCoinShare = null;
    target.ivCoin = null;
    target.ivCoinShare = null;

    // Clearing the listeners drops their reference to the activity, so views kept alive elsewhere
    // do not hold it after unbind.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivViewView.setOnClickListener(null);
    ivViewView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
