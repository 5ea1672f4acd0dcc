/*
 * Connects UserInfoActivity to its layout. The constructor looks up each annotated field's view by
 * id in a source view and casts it to the field's type. Eleven clickable views get a listener that
 * forwards to target.onViewClicked, and each is also kept in a private field. unbind then clears
 * the activity's fields and detaches those listeners. Construction must happen after the content
 * view is set, and unbind may be called only once.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set in the constructor and nulled by unbind, which also serves as the
   * guard against a second unbind.
   */
  private UserInfoActivity target;

  /**
   * One field per click-wired view, kept independently of the activity's fields so that unbind can
   * still detach listeners after those fields are nulled.
   */
  private View userInfoBtnStoreView;
  private View userInfoBtnExchangeView;
  private View llInviteCodeView;
  private View userInfoLayoutTransactionsView;
  private View userInfoLayoutAccountView;
  private View userInfoLayoutVerifyEmailView;
  private View userInfoLayoutExchangeView;
  private View llMyAddressView;
  private View userInfoBtnCloseView;
  private View ivAvatarFrameView;
  private View llWithdrawView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have called
   * setContentView or every required lookup fails.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for each id; each lookup is tagged with a description
   * naming the field, and for clickable views also the method, so a missing or wrongly typed view
   * can be told apart.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time rather than leaving a null field, so every id here
    // must exist in the layout with a matching widget type.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.user_info_tv_id, "field 'mTvId'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.user_info_tv_name, "field 'mTvName'", TextView.class);
    // The level, experience progress and experience text views are bound and later cleared, but
    // the activity never writes to them.
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.user_info_level, "field 'mLevel'", TextView.class);
    target.mProgressEmpiric = Utils.findRequiredViewAsType(source, R.id.user_info_progress_empiric, "field 'mProgressEmpiric'", ProgressBar.class);
    target.mTvEmpiric = Utils.findRequiredViewAsType(source, R.id.user_info_tv_empiric, "field 'mTvEmpiric'", TextView.class);
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.user_info_tv_coin, "field 'mTvCoin'", TextView.class);
    target.mTvDiamond = Utils.findRequiredViewAsType(source, R.id.user_info_tv_diamond, "field 'mTvDiamond'", TextView.class);
    target.userInfoLayoutLevel = Utils.findRequiredViewAsType(source, R.id.user_info_layout_level, "field 'userInfoLayoutLevel'", LinearLayout.class);
    // Clickable views take two steps: find the view untyped, then cast it to the field type. The
    // untyped reference is what gets the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.user_info_btn_store, "field 'userInfoBtnStore' and method 'onViewClicked'");
    target.userInfoBtnStore = Utils.castView(view, R.id.user_info_btn_store, "field 'userInfoBtnStore'", TextView.class);
    userInfoBtnStoreView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, so a double
    // tap on a menu row does not open two screens. The clicked view is passed through so that
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_btn_exchange, "field 'userInfoBtnExchange' and method 'onViewClicked'");
    target.userInfoBtnExchange = Utils.castView(view, R.id.user_info_btn_exchange, "field 'userInfoBtnExchange'", TextView.class);
    userInfoBtnExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The money container is bound without a listener; only the store and exchange buttons inside
    // the layout respond to taps.
    target.userInfoLayoutMoney = Utils.findRequiredViewAsType(source, R.id.user_info_layout_money, "field 'userInfoLayoutMoney'", LinearLayout.class);
    // The same view also receives visibility changes from onResume and initUserInfo; those do not
    // affect its listener.
    view = Utils.findRequiredView(source, R.id.ll_invite_code, "field 'llInviteCode' and method 'onViewClicked'");
    target.llInviteCode = Utils.castView(view, R.id.ll_invite_code, "field 'llInviteCode'", LinearLayout.class);
    llInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_layout_transactions, "field 'userInfoLayoutTransactions' and method 'onViewClicked'");
    target.userInfoLayoutTransactions = Utils.castView(view, R.id.user_info_layout_transactions, "field 'userInfoLayoutTransactions'", LinearLayout.class);
    userInfoLayoutTransactionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_layout_account, "field 'userInfoLayoutAccount' and method 'onViewClicked'");
    target.userInfoLayoutAccount = Utils.castView(view, R.id.user_info_layout_account, "field 'userInfoLayoutAccount'", LinearLayout.class);
    userInfoLayoutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_layout_verify_email, "field 'userInfoLayoutVerifyEmail' and method 'onViewClicked'");
    target.userInfoLayoutVerifyEmail = Utils.castView(view, R.id.user_info_layout_verify_email, "field 'userInfoLayoutVerifyEmail'", LinearLayout.class);
    userInfoLayoutVerifyEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_layout_exchange, "field 'userInfoLayoutExchange' and method 'onViewClicked'");
    target.userInfoLayoutExchange = Utils.castView(view, R.id.user_info_layout_exchange, "field 'userInfoLayoutExchange'", LinearLayout.class);
    userInfoLayoutExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_address, "field 'llMyAddress' and method 'onViewClicked'");
    target.llMyAddress = Utils.castView(view, R.id.ll_my_address, "field 'llMyAddress'", LinearLayout.class);
    llMyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_btn_close, "field 'userInfoBtnClose' and method 'onViewClicked'");
    target.userInfoBtnClose = Utils.castView(view, R.id.user_info_btn_close, "field 'userInfoBtnClose'", ImageView.class);
    userInfoBtnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The avatar frame is the only image that is click-wired; the avatar image beneath it is bound
    // as a plain field.
    view = Utils.findRequiredView(source, R.id.iv_avatar_frame, "field 'ivAvatarFrame' and method 'onViewClicked'");
    target.ivAvatarFrame = Utils.castView(view, R.id.iv_avatar_frame, "field 'ivAvatarFrame'", ImageView.class);
    ivAvatarFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These label views are bound without listeners; the activity fills them through
    // batchSetString and the email line through setText.
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.tvMyTransactions = Utils.findRequiredViewAsType(source, R.id.tv_my_transactions, "field 'tvMyTransactions'", TextView.class);
    target.tvAccountHistory = Utils.findRequiredViewAsType(source, R.id.tv_account_history, "field 'tvAccountHistory'", TextView.class);
    target.btnEmail = Utils.findRequiredViewAsType(source, R.id.btn_email, "field 'btnEmail'", TextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    target.tvMyAddress = Utils.findRequiredViewAsType(source, R.id.tv_my_address, "field 'tvMyAddress'", TextView.class);
    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    // Withdraw is bound and click-wired even though onCreate hides its row, so the listener exists
    // if the row is ever shown.
    view = Utils.findRequiredView(source, R.id.ll_withdraw, "field 'llWithdraw' and method 'onViewClicked'");
    target.llWithdraw = Utils.castView(view, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
    llWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound last but used in onCreate's visibility block, which is safe because the whole
    // constructor completes inside ButterKnife.bind.
    target.mLayoutDiamond = Utils.findRequiredViewAsType(source, R.id.user_info_layout_diamond, "field 'mLayoutDiamond'", LinearLayout.class);
  }

  /**
   * Subclasses overriding unbind must call this version. After it runs, the activity's bound
   * fields are null, so callbacks arriving later must null-check them, as onResume and verifyEmail
   * do.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so the guard above trips on any later call, even if clearing
    // below throws partway.
    this.target = null;

    // Every field assigned in the constructor is nulled here so the activity no longer holds its
    // views.
    target.mIvAvatar = null;
    target.mTvId = null;
    target.mTvName = null;
    target.mLevel = null;
    target.mProgressEmpiric = null;
    target.mTvEmpiric = null;
    target.mTvCoin = null;
    target.mTvDiamond = null;
    target.userInfoLayoutLevel = null;
    target.userInfoBtnStore = null;
    target.userInfoBtnExchange = null;
    target.userInfoLayoutMoney = null;
    target.llInviteCode = null;
    target.userInfoLayoutTransactions = null;
    target.userInfoLayoutAccount = null;
    target.userInfoLayoutVerifyEmail = null;
    target.userInfoLayoutExchange = null;
    target.llMyAddress = null;
    target.userInfoBtnClose = null;
    target.ivAvatarFrame = null;
    target.tvEmail = null;
    target.tvInviteCode = null;
    target.tvMyTransactions = null;
    target.tvAccountHistory = null;
    target.btnEmail = null;
    target.tvExchange = null;
    target.tvMyAddress = null;
    target.tvWithdraw = null;
    target.llWithdraw = null;
    target.mLayoutDiamond = null;

    // Removing each listener breaks the link from the view back to this activity; the private view
    // references are then dropped as well.
    userInfoBtnStoreView.setOnClickListener(null);
    userInfoBtnStoreView = null;
    userInfoBtnExchangeView.setOnClickListener(null);
    userInfoBtnExchangeView = null;
    llInviteCodeView.setOnClickListener(null);
    llInviteCodeView = null;
    userInfoLayoutTransactionsView.setOnClickListener(null);
    userInfoLayoutTransactionsView = null;
    userInfoLayoutAccountView.setOnClickListener(null);
    userInfoLayoutAccountView = null;
    userInfoLayoutVerifyEmailView.setOnClickListener(null);
    userInfoLayoutVerifyEmailView = null;
    userInfoLayoutExchangeView.setOnClickListener(null);
    userInfoLayoutExchangeView = null;
    llMyAddressView.setOnClickListener(null);
    llMyAddressView = null;
    userInfoBtnCloseView.setOnClickListener(null);
    userInfoBtnCloseView = null;
    ivAvatarFrameView.setOnClickListener(null);
    ivAvatarFrameView = null;
    // Withdraw was wired last in the constructor and is released last here; any new click-wired
    // view needs both a stored field and a matching pair of lines in this block.
    llWithdrawView.setOnClickListener(null);
    llWithdrawView = null;
  }
}
