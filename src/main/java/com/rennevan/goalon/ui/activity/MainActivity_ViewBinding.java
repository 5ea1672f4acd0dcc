/*
 * Looks up MainActivity's views by resource id in a given view tree, stores them in the activity's
 * fields, and sends clicks on sixteen of them to the activity's single onViewClicked(View)
 * handler. The constructor does all the work in one pass, and each lookup must succeed or
 * construction fails. The binding keeps its own references to every view that got a listener, so
 * that unbind() can later clear the activity's view fields and remove those listeners. unbind()
 * may run once per binding; a second call throws.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.views.IndexView;

/**
 * Implements Butter Knife's Unbinder contract. The object lives from construction until unbind(),
 * and the target field doubles as the "still bound" flag.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind() sets it to null first, which is how a repeated unbind is
   * detected.
   */
  private MainActivity target;

  /**
   * Each View field holds one clickable view so unbind() can detach its listener. Five of them
   * (mission, event, lotto refresh, lotto play, setting) have no matching field on the activity,
   * so this is their only reference.
   */
  private View mIvUserHeadView;
  private View mTopCoinLayoutView;
  private View mainTopDiamondLayoutView;
  private View mainBtnRankView;
  private View mainBtnBonusView;
  private View mainBtnInboxView;
  private View mLayoutExchangeView;
  private View mLayoutInviteView;
  private View mLayoutLottoView;
  private View mTvPickLeftView;
  private View mTvPickRightView;
  private View mainBtnMissionView;
  private View mainBtnEventView;
  private View lottoRefreshView;
  private View lottoPlayView;
  private View mainBtnSettingView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window's decor view, so the activity's content must already be set;
    // otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // Stored before any lookup so unbind() has a target to clear even though it is only called
    // after construction completes.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source, and
    // the quoted description names the field in that error. A view of the wrong class also fails
    // here, reported under the same name.
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.main_iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    View view;
    // Clickable views follow a four-step pattern: find once as a plain View, cast for the activity
    // field, keep the raw view here, and attach the listener. The description mentions both the
    // field and the method so a missing id is traceable to either.
    view = Utils.findRequiredView(source, R.id.main_iv_user_head, "field 'mIvUserHead' and method 'onViewClicked'");
    target.mIvUserHead = Utils.castView(view, R.id.main_iv_user_head, "field 'mIvUserHead'", ImageView.class);
    mIvUserHeadView = view;
    // The debouncing listener ignores a click that arrives while an earlier click's re-enable is
    // still pending on the main thread. A rapid double tap therefore reaches onViewClicked once.
    // The flag is shared by all such listeners, so taps on two different buttons in the same frame
    // also count as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the tapped view itself, so onViewClicked must branch on
        // v.getId(). For example, a tap on this head image arrives with R.id.main_iv_user_head.
        target.onViewClicked(v);
      }
    });
    // Plain display fields get no listener and need no reference kept here, which is why unbind()
    // only nulls them on the activity.
    target.mTopDiamondTv = Utils.findRequiredViewAsType(source, R.id.main_top_diamond_tv, "field 'mTopDiamondTv'", TextView.class);
    target.mTopCoinTv = Utils.findRequiredViewAsType(source, R.id.main_top_coin_tv, "field 'mTopCoinTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_coin_layout, "field 'mTopCoinLayout' and method 'onViewClicked'");
    target.mTopCoinLayout = Utils.castView(view, R.id.main_top_coin_layout, "field 'mTopCoinLayout'", LinearLayout.class);
    mTopCoinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerView is bound without an adapter or layout manager; both are left to the
    // activity.
    target.mRvHot = Utils.findRequiredViewAsType(source, R.id.main_hot_rv, "field 'mRvHot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.main_top_diamond_layout, "field 'mainTopDiamondLayout' and method 'onViewClicked'");
    target.mainTopDiamondLayout = Utils.castView(view, R.id.main_top_diamond_layout, "field 'mainTopDiamondLayout'", LinearLayout.class);
    mainTopDiamondLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn_rank, "field 'mainBtnRank' and method 'onViewClicked'");
    target.mainBtnRank = Utils.castView(view, R.id.main_btn_rank, "field 'mainBtnRank'", ImageView.class);
    mainBtnRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn_bonus, "field 'mainBtnBonus' and method 'onViewClicked'");
    target.mainBtnBonus = Utils.castView(view, R.id.main_btn_bonus, "field 'mainBtnBonus'", ImageView.class);
    mainBtnBonusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn_inbox, "field 'mainBtnInbox' and method 'onViewClicked'");
    target.mainBtnInbox = Utils.castView(view, R.id.main_btn_inbox, "field 'mainBtnInbox'", ImageView.class);
    mainBtnInboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.ivMission = Utils.findRequiredViewAsType(source, R.id.iv_mission, "field 'ivMission'", ImageView.class);
    target.mIvEvent = Utils.findRequiredViewAsType(source, R.id.iv_event, "field 'mIvEvent'", ImageView.class);
    // IndexView is a view type from the app's own views package; it is bound like any framework
    // view, with the class check applied.
    target.mHotMatchIndexView = Utils.findRequiredViewAsType(source, R.id.main_swipe_view_index, "field 'mHotMatchIndexView'", IndexView.class);
    target.mainLayoutTopBg = Utils.findRequiredViewAsType(source, R.id.main_layout_top_bg, "field 'mainLayoutTopBg'", LinearLayout.class);
    target.mainBottomLayoutBg = Utils.findRequiredViewAsType(source, R.id.main_bottom_layout_bg, "field 'mainBottomLayoutBg'", LinearLayout.class);
    // The exchange and invite containers take the clicks. The image views inside them, bound
    // further down, get no listener of their own.
    view = Utils.findRequiredView(source, R.id.main_btn_exchange, "field 'mLayoutExchange' and method 'onViewClicked'");
    target.mLayoutExchange = Utils.castView(view, R.id.main_btn_exchange, "field 'mLayoutExchange'", LinearLayout.class);
    mLayoutExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn_invite, "field 'mLayoutInvite' and method 'onViewClicked'");
    target.mLayoutInvite = Utils.castView(view, R.id.main_btn_invite, "field 'mLayoutInvite'", LinearLayout.class);
    mLayoutInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutHotLading = Utils.findRequiredViewAsType(source, R.id.main_layout_hot_loading, "field 'mLayoutHotLading'", RelativeLayout.class);
    target.mMainShadow = Utils.findRequiredViewAsType(source, R.id.main_shadow, "field 'mMainShadow'", RelativeLayout.class);
    target.mMainScrollView = Utils.findRequiredViewAsType(source, R.id.main_layout_scroll_view, "field 'mMainScrollView'", NestedScrollView.class);
    // These image views are bound only as fields, so changing their look does not affect click
    // handling. That stays on the containers bound with listeners.
    target.mMainBtnInvite = Utils.findRequiredViewAsType(source, R.id.main_iv_invite, "field 'mMainBtnInvite'", ImageView.class);
    target.mMainBtnExchange = Utils.findRequiredViewAsType(source, R.id.main_iv_exchange, "field 'mMainBtnExchange'", ImageView.class);
    target.mMainBtnSetting = Utils.findRequiredViewAsType(source, R.id.main_iv_setting, "field 'mMainBtnSetting'", ImageView.class);
    // The outer lotto layout is clickable, and so are its pick, refresh and play buttons. Under
    // normal Android touch dispatch, a tap on a clickable child is handled by that child, so
    // onViewClicked sees the child's id rather than home_lotto_layout_outer.
    view = Utils.findRequiredView(source, R.id.home_lotto_layout_outer, "field 'mLayoutLotto' and method 'onViewClicked'");
    target.mLayoutLotto = Utils.castView(view, R.id.home_lotto_layout_outer, "field 'mLayoutLotto'", RelativeLayout.class);
    mLayoutLottoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvLottoJackpot = Utils.findRequiredViewAsType(source, R.id.home_lotto_tv_jackpot, "field 'mTvLottoJackpot'", TextView.class);
    target.mLayoutLottoRandomNum = Utils.findRequiredViewAsType(source, R.id.home_lotto_layout_random, "field 'mLayoutLottoRandomNum'", LinearLayout.class);
    target.mLayoutLottoTime = Utils.findRequiredViewAsType(source, R.id.home_lotto_layout_time, "field 'mLayoutLottoTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_lotto_btn_pick_left, "field 'mTvPickLeft' and method 'onViewClicked'");
    target.mTvPickLeft = Utils.castView(view, R.id.home_lotto_btn_pick_left, "field 'mTvPickLeft'", TextView.class);
    mTvPickLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_lotto_btn_pick_right, "field 'mTvPickRight' and method 'onViewClicked'");
    target.mTvPickRight = Utils.castView(view, R.id.home_lotto_btn_pick_right, "field 'mTvPickRight'", TextView.class);
    mTvPickRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three game lists and their surrounding layouts are bound only as fields, with no
    // listener.
    target.mRvGameBig = Utils.findRequiredViewAsType(source, R.id.main_rv_game_big_rv, "field 'mRvGameBig'", RecyclerView.class);
    target.mRvGameSmall = Utils.findRequiredViewAsType(source, R.id.main_rv_game_small_rv, "field 'mRvGameSmall'", RecyclerView.class);
    target.mRvGameMore = Utils.findRequiredViewAsType(source, R.id.home_rv_more_game, "field 'mRvGameMore'", RecyclerView.class);
    target.mLayoutMoreGame = Utils.findRequiredViewAsType(source, R.id.home_layout_more_game, "field 'mLayoutMoreGame'", RelativeLayout.class);
    target.mLayoutHotGame = Utils.findRequiredViewAsType(source, R.id.home_top_hot_game_layout, "field 'mLayoutHotGame'", RelativeLayout.class);
    target.mIvHotGameBg = Utils.findRequiredViewAsType(source, R.id.home_top_hot_game_iv_bg, "field 'mIvHotGameBg'", ImageView.class);
    target.mTvHotGameTitle = Utils.findRequiredViewAsType(source, R.id.home_top_hot_game_tv_title, "field 'mTvHotGameTitle'", TextView.class);
    target.mTvHotGameTips = Utils.findRequiredViewAsType(source, R.id.home_top_hot_game_tv_tips, "field 'mTvHotGameTips'", TextView.class);
    target.mLayoutSale = Utils.findRequiredViewAsType(source, R.id.main_btn_sale, "field 'mLayoutSale'", RelativeLayout.class);
    // The description names only the method because no activity field receives this view; without
    // the stored reference, unbind() could not reach it.
    view = Utils.findRequiredView(source, R.id.main_btn_mission, "method 'onViewClicked'");
    mainBtnMissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn_event, "method 'onViewClicked'");
    mainBtnEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Lotto refresh and play follow the same pattern. Their clicks arrive with their own ids,
    // separate from the outer lotto layout's id.
    view = Utils.findRequiredView(source, R.id.home_lotto_btn_refresh, "method 'onViewClicked'");
    lottoRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_lotto_btn_play, "method 'onViewClicked'");
    lottoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The setting container is the last required lookup. A missing id anywhere above stops
    // construction before later listeners are attached.
    view = Utils.findRequiredView(source, R.id.main_btn_setting, "method 'onViewClicked'");
    mainBtnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the rest of the method can still
    // reach the activity after this binding is marked unbound.
    MainActivity target = this.target;
    // A second call sees null and throws instead of silently doing nothing, which surfaces
    // double-unbind bugs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, any of these activity fields reads as null. Code touching views after
    // unbind fails at the point of use instead of acting on detached views.
    target.mIvUserIcon = null;
    target.mIvUserHead = null;
    target.mTopDiamondTv = null;
    target.mTopCoinTv = null;
    target.mTopCoinLayout = null;
    target.mRvHot = null;
    target.mainTopDiamondLayout = null;
    target.mainBtnRank = null;
    target.mainBtnBonus = null;
    target.mainBtnInbox = null;
    target.mainLayout = null;
    target.ivMission = null;
    target.mIvEvent = null;
    target.mHotMatchIndexView = null;
    target.mainLayoutTopBg = null;
    target.mainBottomLayoutBg = null;
    target.mLayoutExchange = null;
    target.mLayoutInvite = null;
    target.mLayoutHotLading = null;
    target.mMainShadow = null;
    target.mMainScrollView = null;
    target.mMainBtnInvite = null;
    target.mMainBtnExchange = null;
    target.mMainBtnSetting = null;
    target.mLayoutLotto = null;
    target.mTvLottoJackpot = null;
    target.mLayoutLottoRandomNum = null;
    target.mLayoutLottoTime = null;
    target.mTvPickLeft = null;
    target.mTvPickRight = null;
    target.mRvGameBig = null;
    target.mRvGameSmall = null;
    target.mRvGameMore = null;
    target.mLayoutMoreGame = null;
    target.mLayoutHotGame = null;
    target.mIvHotGameBg = null;
    target.mTvHotGameTitle = null;
    target.mTvHotGameTips = null;
    target.mLayoutSale = null;

    // Removing each listener matters because every anonymous listener captured the final target
    // parameter. Without this, the views would keep the activity reachable after unbind. All
    // sixteen fields were set by the constructor, so none of these calls sees null.
    mIvUserHeadView.setOnClickListener(null);
    mIvUserHeadView = null;
    mTopCoinLayoutView.setOnClickListener(null);
    mTopCoinLayoutView = null;
    mainTopDiamondLayoutView.setOnClickListener(null);
    mainTopDiamondLayoutView = null;
    mainBtnRankView.setOnClickListener(null);
    mainBtnRankView = null;
    mainBtnBonusView.setOnClickListener(null);
    mainBtnBonusView = null;
    mainBtnInboxView.setOnClickListener(null);
    mainBtnInboxView = null;
    mLayoutExchangeView.setOnClickListener(null);
    mLayoutExchangeView = null;
    mLayoutInviteView.setOnClickListener(null);
    mLayoutInviteView = null;
    mLayoutLottoView.setOnClickListener(null);
    mLayoutLottoView = null;
    mTvPickLeftView.setOnClickListener(null);
    mTvPickLeftView = null;
    mTvPickRightView.setOnClickListener(null);
    mTvPickRightView = null;
    // The five listener-only views are cleared the same way as those that also have activity
    // fields. Nothing else holds a reference that could detach their listeners.
    mainBtnMissionView.setOnClickListener(null);
    mainBtnMissionView = null;
    mainBtnEventView.setOnClickListener(null);
    mainBtnEventView = null;
    lottoRefreshView.setOnClickListener(null);
    lottoRefreshView = null;
    lottoPlayView.setOnClickListener(null);
    lottoPlayView = null;
    mainBtnSettingView.setOnClickListener(null);
    mainBtnSettingView = null;
  }
}
