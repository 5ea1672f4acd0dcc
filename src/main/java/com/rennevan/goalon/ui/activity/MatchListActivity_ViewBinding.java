/*
 * Binds MatchListActivity's view fields and click handlers by id with ButterKnife's Utils, and
 * undoes all of it in unbind. Each of the nine clickable views gets a DebouncingOnClickListener
 * that calls onViewClicked with the tapped view. That view is also kept in a field here so unbind
 * can remove its listener. Binding runs in the constructor against the window's decor view or a
 * given root, and unbind may run only once.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.views.TransactionPagerSlidingTabStripExtends;

public class MatchListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MatchListActivity target;

  /**
   * Held only so unbind can clear their listeners; some, such as back and coin, have no field on
   * the activity.
   */
  private View viewBtnScreen;
  private View viewScreenConfirm;
  private View viewLayoutDiamond;
  private View viewBtnBack;
  private View viewLayoutCoin;
  private View viewScreenReverse;
  private View viewScreenAll;
  private View viewScreenTopFive;
  private View viewLayoutScreenConsume;

  @UiThread
  public MatchListActivity_ViewBinding(MatchListActivity target) {
    // Searches the whole window's view tree, so every id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchListActivity_ViewBinding(final MatchListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is the wrong type; the quoted text names the field
    // in that error.
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.match_list_tv_coin, "field 'mTvCoin'", TextView.class);
    target.mTvDiamond = Utils.findRequiredViewAsType(source, R.id.match_list_tv_diamond, "field 'mTvDiamond'", TextView.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.match_list_sliding_tab, "field 'mSlidingTab'", TransactionPagerSlidingTabStripExtends.class);
    // Views that are both fields and click targets are found once, then cast, so the same view
    // gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.match_list_btn_screen, "field 'mBtnScreen' and method 'onViewClicked'");
    target.mBtnScreen = Utils.castView(view, R.id.match_list_btn_screen, "field 'mBtnScreen'", ImageView.class);
    viewBtnScreen = view;
    // ButterKnife's debouncing listener ignores clicks that come in quick succession, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.match_list_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mEdtScreen = Utils.findRequiredViewAsType(source, R.id.match_list_edt_screen, "field 'mEdtScreen'", EditText.class);
    target.mLayoutScreen = Utils.findRequiredViewAsType(source, R.id.match_list_layout_screen, "field 'mLayoutScreen'", LinearLayout.class);
    target.mRvFilter = Utils.findRequiredViewAsType(source, R.id.match_list_screen_rv, "field 'mRvFilter'", RecyclerView.class);
    target.mScreenCheckBoxAll = Utils.findRequiredViewAsType(source, R.id.match_list_screen_check_all, "field 'mScreenCheckBoxAll'", CheckBox.class);
    target.mScreenCheckBoxRevese = Utils.findRequiredViewAsType(source, R.id.match_list_screen_check_reverse, "field 'mScreenCheckBoxRevese'", CheckBox.class);
    target.mScreenCheckBoxTopFive = Utils.findRequiredViewAsType(source, R.id.match_list_screen_check_top_five, "field 'mScreenCheckBoxTopFive'", CheckBox.class);
    target.mScreenTvAll = Utils.findRequiredViewAsType(source, R.id.match_list_screen_tv_all, "field 'mScreenTvAll'", TextView.class);
    target.mScreenTvReverse = Utils.findRequiredViewAsType(source, R.id.match_list_screen_tv_reverse, "field 'mScreenTvReverse'", TextView.class);
    target.mScreenTvTopFive = Utils.findRequiredViewAsType(source, R.id.match_list_screen_tv_top_five, "field 'mScreenTvTopFive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.match_list_screen_btn_determine, "field 'mScreenTvConfirm' and method 'onViewClicked'");
    target.mScreenTvConfirm = Utils.castView(view, R.id.match_list_screen_btn_determine, "field 'mScreenTvConfirm'", TextView.class);
    viewScreenConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLayoutScreenOption = Utils.findRequiredViewAsType(source, R.id.match_list_screen_layout_option, "field 'mLayoutScreenOption'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.match_list_layout_diamond, "field 'mLayoutDiamond' and method 'onViewClicked'");
    target.mLayoutDiamond = Utils.castView(view, R.id.match_list_layout_diamond, "field 'mLayoutDiamond'", LinearLayout.class);
    viewLayoutDiamond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Back, coin and the three option rows have only a click binding and no activity field.
    view = Utils.findRequiredView(source, R.id.transaction_btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_list_layout_coin, "method 'onViewClicked'");
    viewLayoutCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_list_screen_layout_reverse, "method 'onViewClicked'");
    viewScreenReverse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_list_screen_layout_all, "method 'onViewClicked'");
    viewScreenAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_list_screen_layout_top_five, "method 'onViewClicked'");
    viewScreenTopFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The area around the filter panel gets a listener so taps there reach onViewClicked, which
    // closes the panel.
    view = Utils.findRequiredView(source, R.id.match_list_layout_screen_consume_event, "method 'onViewClicked'");
    viewLayoutScreenConsume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchListActivity target = this.target;
    // A second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's own null checks, such as in initCoin, skip work once
    // views are unbound.
    target.mTvCoin = null;
    target.mTvDiamond = null;
    target.mSlidingTab = null;
    target.mBtnScreen = null;
    target.mViewPager = null;
    target.mEdtScreen = null;
    target.mLayoutScreen = null;
    target.mRvFilter = null;
    target.mScreenCheckBoxAll = null;
    target.mScreenCheckBoxRevese = null;
    target.mScreenCheckBoxTopFive = null;
    target.mScreenTvAll = null;
    target.mScreenTvReverse = null;
    target.mScreenTvTopFive = null;
    target.mScreenTvConfirm = null;
    target.mLayoutScreenOption = null;
    target.mLayoutDiamond = null;

    // Removing each listener drops the anonymous listener that holds the activity, then the held
    // view reference is cleared.
    viewBtnScreen.setOnClickListener(null);
    viewBtnScreen = null;
    viewScreenConfirm.setOnClickListener(null);
    viewScreenConfirm = null;
    viewLayoutDiamond.setOnClickListener(null);
    viewLayoutDiamond = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewLayoutCoin.setOnClickListener(null);
    viewLayoutCoin = null;
    viewScreenReverse.setOnClickListener(null);
    viewScreenReverse = null;
    viewScreenAll.setOnClickListener(null);
    viewScreenAll = null;
    viewScreenTopFive.setOnClickListener(null);
    viewScreenTopFive = null;
    viewLayoutScreenConsume.setOnClickListener(null);
    viewLayoutScreenConsume = null;
  }
}
