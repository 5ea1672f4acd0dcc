/*
 * Connects GameWinDialog's annotated fields and its click handler to views found by id, and undoes
 * that in unbind. The one-argument constructor searches the dialog window's decor view, so it only
 * works once the content view is set. The two clickable views are kept in fields so that unbind
 * can remove their listeners.
 */
package com.rennevan.goalon.ui.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class GameWinDialog_ViewBinding implements Unbinder {
  private GameWinDialog target;

  private View view2131231026;

  private View view2131231025;

  @UiThread
  public GameWinDialog_ViewBinding(GameWinDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameWinDialog_ViewBinding(final GameWinDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView throw an exception naming the field when the id
    // is absent or the view has the wrong type. A layout without these ids therefore fails at bind
    // time.
    target.dialogGameWinTvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_game_win_tv_title, "field 'dialogGameWinTvTitle'", TextView.class);
    target.dialogGameWinIvImg = Utils.findRequiredViewAsType(source, R.id.dialog_game_win_iv_img, "field 'dialogGameWinIvImg'", ImageView.class);
    target.dialogGameWinTvCoin = Utils.findRequiredViewAsType(source, R.id.dialog_game_win_tv_coin, "field 'dialogGameWinTvCoin'", TextView.class);
    // The confirm view is both a field and a click target. It is looked up once, cast for mBtn and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.dialog_game_win_btn_confirm, "field 'mBtn' and method 'onViewClicked'");
    target.mBtn = Utils.castView(view, R.id.dialog_game_win_btn_confirm, "field 'mBtn'", TextView.class);
    view2131231026 = view;
    // The debouncing listener drops taps that arrive before the previous tap has been handled. It
    // forwards the clicked view so that onViewClicked can tell which id fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPrizeView = Utils.findRequiredViewAsType(source, R.id.ticket_draw_gv_prize, "field 'mPrizeView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.dialog_game_win_close, "method 'onViewClicked'");
    view2131231025 = view;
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
    GameWinDialog target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogGameWinTvTitle = null;
    target.dialogGameWinIvImg = null;
    target.dialogGameWinTvCoin = null;
    target.mBtn = null;
    target.mPrizeView = null;

    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
  }
}
