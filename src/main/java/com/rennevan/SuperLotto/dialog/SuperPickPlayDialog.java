/*
 * A dialog where the user picks a stake multiplier for a fixed set of order numbers and buys them;
 * subclasses supply onBuySuccess. onCreate binds the views, builds one multiplier chip per entry
 * in the shared index model and wires the stake field, the chips, the keyboard-close detection and
 * the IME done action. Every one of those paths ends in initStake, which clamps mCurrentStakes to
 * 1..mMaxStakes, rewrites the field and recomputes the total. The play button checks the cached
 * coin balance, shows a loading overlay that blocks input, sends the order and handles the result.
 * The guide constructor turns on a tutorial mode with a dimmed overlay, a stake field that takes
 * no focus and inert chips, and there the play button only opens a demo success dialog.
 */
package com.rennevan.SuperLotto.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.SuperLotto.model.LottoBuySucceedModel;
import com.rennevan.SuperLotto.model.SuperLottoIndexModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.ui.dialog.BaseDialog;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;
import com.rennevan.goalon.utils.StringUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

public abstract class SuperPickPlayDialog extends BaseDialog {

  /**
   * mLastStake is the last typed value already applied; the text watcher compares against it so
   * its own rewrite of the field does not loop. The default maximum of 100 only survives in the
   * guide constructor.
   */
  private int mCurrentStakes = 1, mMaxStakes = 100, mLastStake;
  /**
   * A default of 200 per order per stake, kept only by the guide constructor; the main constructor
   * overwrites it.
   */
  private double mLinePrice = 2 * 100;
  private final String mOrderNumbers[];
  private int mChooceForm, mIssue;
  @BindView(R.id.dialog_pick_play_layout_choose_stake)
  LinearLayout mLayoutChooseStake;
  @BindView(R.id.dialog_pick_play_layout)
  RelativeLayout mLayout;
  @BindView(R.id.dialog_pick_play_layout_stake_main)
  RelativeLayout mLayoutStakeMain;
  @BindView(R.id.dialog_lotto_play_layout_main)
  RelativeLayout mLayoutMain;
  @BindView(R.id.dialog_pick_play_tv_stake)
  EditText mEdtStake;
  @BindView(R.id.dialog_pick_play_tv_total)
  TextView mTvTotal;
  @BindView(R.id.include_state_layout)
  RelativeLayout includeStateLayout;
  @BindView(R.id.include_progress_loading)
  RelativeLayout includeProgressLoading;
  @BindView(R.id.dialog_pick_play_h_stake)
  TextView mHStake;
  @BindView(R.id.dialog_pick_play_h_total)
  TextView mHTotal;
  @BindView(R.id.dialog_pick_play_btn)
  TextView mBtnPlay;
  private boolean mIsShowKeyBoy;
  private boolean mIsGuide;
  @BindView(R.id.guide_layout_stake)
  LinearLayout guideLayoutStake;
  @BindView(R.id.guide_text_stake)
  TextView guideTextStake;
  @BindView(R.id.guide_layout_bg)
  RelativeLayout guideLayoutBg;
  @BindView(R.id.guide_text_play)
  TextView guideTextPlay;
  @BindView(R.id.guide_layout_play_btn)
  RelativeLayout guideLayoutPlayBtn;
  @BindView(R.id.guide_layout_play)
  LinearLayout guideLayoutPlay;

  public SuperPickPlayDialog(@NonNull Context context, String orderNumbers[], int formChoose, int maxStakes, double linePrice, int Issue) {
    super(context);
    this.mOrderNumbers = orderNumbers;
    this.mChooceForm = formChoose;
    this.mMaxStakes = maxStakes;
    this.mLinePrice = linePrice;
    this.mIssue = Issue;
  }

  /**
   * Guide mode: issue and form stay 0, and the stake limits and price keep their field defaults.
   */
  public SuperPickPlayDialog(@NonNull Context context, String[] orderNumbers, boolean mIsGuide) {
    super(context);
    this.mOrderNumbers = orderNumbers;
    this.mIsGuide = mIsGuide;
  }

  /**
   * Alpha 254 selects the disabled background, and onViewClicked refuses any alpha below 255, so
   * only 255 makes the button usable. mutate keeps the alpha change from affecting other users of
   * the same drawable resource.
   */
  public void setBtnPlayAlpha(int alpha) {
    if (mBtnPlay == null)
      return;
    if (alpha == 254)
      mBtnPlay.setBackground(ResourceUtils.hcMipmap(R.mipmap.btn_disabled_bg));
    else
      mBtnPlay.setBackground(ResourceUtils.hcMipmap(R.mipmap.btn_green_bg));
    mBtnPlay.getBackground().mutate().setAlpha(alpha);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_super_pick_play);
    ButterKnife.bind(this);
    initGuide();
    mHStake.setText(ResourceUtils.hcString(R.string.super_lotto_play_stake));
    mHTotal.setText(ResourceUtils.hcString(R.string.total));
    guideTextStake.setText(ResourceUtils.hcString(R.string.pick_guide_play_stake_tips));
    // Any exception from the index model stops adding chips, and the dialog still opens with
    // whatever chips were added.
    try {
      if (SuperLottoIndexModel.getSuperPickIndexModel() != null) {
        for (int i = 0; i < SuperLottoIndexModel.getSuperPickIndexModel().getMultipleList().size(); i++) {
          final int count = SuperLottoIndexModel.getSuperPickIndexModel().getMultipleList().get(i);
          TextView textView = new TextView(mContext);
          textView.setBackgroundResource(R.drawable.shape_super_pick_stake_choose_bg);
          textView.setTextColor(Color.parseColor("#b58b00"));
          textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 20));
          textView.setTypeface(Typeface.DEFAULT_BOLD);
          textView.setGravity(Gravity.CENTER);
          // A multiplier of 5 shows as "5X".
          textView.setText(String.format("%sX", count));
          // A width of 0 with weight 1 makes the chips split the row equally, 40dp tall, with 4dp
          // gaps after the first.
          final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, AutoSizeUtils.dp2px(mContext, 40), 1);
          if (i != 0) params.leftMargin = AutoSizeUtils.dp2px(mContext, 4);
          mLayoutChooseStake.addView(textView, params);
          textView.setOnClickListener(v -> {
            if (!mIsGuide) {
              mCurrentStakes = count;
              initStake();
            }
          });
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Applies the starting stake of 1, clamped, and shows its total.
    initStake();
    mEdtStake.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
          // Empty or non-numeric text throws and is ignored. Rewrites made by initStake re-enter
          // this method: with max 100, typing 150 clamps to 100 and rewrites "100". The re-entry
          // then records 100 in mLastStake and rewrites once more, and the next pass matches
          // mLastStake and stops.
          int sstk = Integer.parseInt(s.toString());
          mCurrentStakes = sstk;
          if (sstk < 1) {
            mCurrentStakes = 1;
            initStake();
          } else if (sstk > mMaxStakes) {
            mCurrentStakes = mMaxStakes;
            initStake();
          } else if (mLastStake != mCurrentStakes) {
            mLastStake = mCurrentStakes;
            initStake();
          }
        } catch (Exception e) {
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    // When the soft keyboard closes, re-apply the entered stake
    mLayoutMain.getViewTreeObserver()
            .addOnGlobalLayoutListener(() -> {
              // The keyboard counts as shown while the visible frame ends above the screen bottom;
              // when it closes after being shown, initStakeEmpty turns an empty field into 1.
              Rect r = new Rect();
              mLayoutMain.getWindowVisibleDisplayFrame(r);
              int[] temp = ScreenUtils.getScreenSize(mContext);
              int mScreenHeight = temp[1];
              if (mScreenHeight > r.bottom) {
                mIsShowKeyBoy = true;
              } else {
                if (mIsShowKeyBoy) {
                  initStakeEmpty();
                  mIsShowKeyBoy = false;
                }
              }
            });
    // Returning true consumes every editor action, not only DONE.
    mEdtStake.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        InputMethodManager imm =
                (InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEdtStake.getWindowToken(), 0);
        initStakeEmpty();
      }
      return true;
    });
  }

  private void initGuide() {
    if (mIsGuide) {
      guideLayoutBg.setBackgroundColor(Color.parseColor("#80000000"));
      mLayoutStakeMain.setBackgroundResource(R.drawable.shape_guide_line);
      guideLayoutPlayBtn.setBackgroundResource(R.drawable.shape_guide_line);
      guideLayoutPlay.setVisibility(View.VISIBLE);
      guideLayoutStake.setVisibility(View.VISIBLE);
      guideLayoutBg.setVisibility(View.VISIBLE);
      mEdtStake.setFocusable(false);
      // Posted so that mLayout has been measured before the overlay copies its height.
      mLayout.post(() -> {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) guideLayoutBg.getLayoutParams();
        params.height = mLayout.getHeight();
        guideLayoutBg.requestLayout();
      });
    }
  }

  /**
   * An empty field becomes 1; unparseable text keeps the previous stake and only re-renders it.
   */
  private void initStakeEmpty() {
    try {
      String s = mEdtStake.getText().toString();
      mCurrentStakes = Integer.parseInt(StringUtils.isEmpty(s)
              ? "1"
              : s);
    } catch (Exception e) {
    }
    initStake();
  }

  private void initStake() {
    if (mCurrentStakes < 1)
      mCurrentStakes = 1;
    else if (mCurrentStakes > mMaxStakes)
      mCurrentStakes = mMaxStakes;
    String s = String.format("%s", mCurrentStakes);
    mEdtStake.setText(s);
    mEdtStake.setSelection(s.length());
    // Total is stakes × line price × order count: 3 stakes at 200 with 2 orders gives 1200.
    mTvTotal.setText(StringUtils.formatDouble(mCurrentStakes * mLinePrice * mOrderNumbers.length));
  }

  private void showResultDialog(int icon, String title, String text, int btnText) {
    try {
      MatchBetResultDialog dialog = new MatchBetResultDialog(mContext, icon, title, text, btnText) {
        @Override
        public void onClickBtn() {

        }
      };
      dialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onBackPressed() {
    // Back is ignored while a purchase is in flight or in guide mode.
    if (includeProgressLoading.getVisibility() == View.VISIBLE)
      return;
    if (mIsGuide)
      return;
    super.onBackPressed();
  }

  @OnClick({R.id.iv_close, R.id.dialog_pick_play_btn_clear_stake, R.id.dialog_pick_play_btn})
  public void onViewClicked(View view) {
    if (mIsGuide) {
      // In the guide, only the play button reacts. It shows the success dialog with the draw's
      // open time, or the current time if the index is not loaded (both in seconds).
      if (view.getId() == R.id.dialog_pick_play_btn) {
        long time = BaseApplication.getCurrentTimeSecond();
        if (SuperLottoIndexModel.getSuperPickIndexModel() != null)
          time = SuperLottoIndexModel.getSuperPickIndexModel().getOpenTime();
        SuperLottoPlaySuccessDialog d = new SuperLottoPlaySuccessDialog(mContext, time, true, 2);
        d.show();
        dismiss();
      }
      return;
    }
    if (includeProgressLoading.getVisibility() == View.VISIBLE)
      return;
    switch (view.getId()) {
      case R.id.dialog_pick_play_btn_clear_stake:
        mCurrentStakes = 1;
        initStake();
        break;
      case R.id.dialog_pick_play_btn:
        if (mBtnPlay.getBackground().mutate().getAlpha() < 255)
          return;
        // Recomputed from the fields rather than read from the total text, using the same formula
        // as initStake.
        final double total = mCurrentStakes * mLinePrice * mOrderNumbers.length;
        // Without cached user info the balance check is skipped and the order is sent anyway.
        if (UserInfoModel.getUserInfo() != null && UserInfoModel.getUserInfo().getData().getCoin() < total) {
          MatchBetResultDialog.showGetCoinsDialog(mContext, 7);
          return;
        }
        // The overlay also blocks back and further clicks until one of the callbacks hides it.
        includeProgressLoading.setVisibility(View.VISIBLE);
        LottoBuySucceedModel.buySuperPickOrder(mIssue, mOrderNumbers, mCurrentStakes, total, mOrderNumbers.length, mChooceForm, new BaseHttpCallBack() {
          @Override
          public void onGetDataSucceed(BaseModel model) {
            try {
              LottoBuySucceedModel buySucceedModel = ((LottoBuySucceedModel) model);
              includeProgressLoading.setVisibility(View.GONE);
              dismiss();
              SuperLottoPlaySuccessDialog d = new SuperLottoPlaySuccessDialog(mContext, buySucceedModel.getData().getOpenTime(), 2);
              d.show();
              // Updates the cached balance from the response, then the two events let other
              // screens refresh their coin displays.
              if (UserInfoModel.getUserInfo() != null)
                UserInfoModel.getUserInfo().getData().setCoin(buySucceedModel.getData().getCoin());
              LiveEventBus.get("update_user_info_success_event").post("");
              LiveEventBus.get("UPDATE_MAIN_COINS_EVENT").post("");
              onBuySuccess();
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onHttpException(int errorCode, String errorMsg) {
            // Both failure paths hide the overlay and keep this dialog open, so the user can retry
            // after the failure dialog.
            includeProgressLoading.setVisibility(View.GONE);
            showResultDialog(R.mipmap.match_bet_result_icon_failed, ResourceUtils.hcString(R.string.result_failed_title), errorMsg, R.string.btn_confirm);
          }

          @Override
          public void onGetDataFailure(String failureMsg) {
            includeProgressLoading.setVisibility(View.GONE);
            showResultDialog(R.mipmap.match_bet_result_icon_failed, ResourceUtils.hcString(R.string.result_failed_title), failureMsg, R.string.btn_confirm);
          }
        });
        break;
      case R.id.iv_close:
        dismiss();
        break;
    }
  }

  /**
   * Called after a successful purchase, once the success dialog is shown and the refresh events
   * are posted.
   */
  public abstract void onBuySuccess();
}
