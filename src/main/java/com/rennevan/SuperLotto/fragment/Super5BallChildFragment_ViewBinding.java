package com.rennevan.SuperLotto.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

/**
 * Binds Super5BallChildFragment's views and sends its eight click targets to onViewClicked.
 * unbind clears them and can run only once.
 */
public class Super5BallChildFragment_ViewBinding implements Unbinder {
  private Super5BallChildFragment target;

  private View mBtnTipsView;

  private View mBtnClearView;

  private View mLayoutLuckyDipView;

  private View mLayoutMultiDrawView;

  private View mLayoutStakeView;

  private View mWiningStopCheckBoxView;

  private View mBtnPlayView;

  private View winStopTipsView;

  @UiThread
  public Super5BallChildFragment_ViewBinding(final Super5BallChildFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.fragment_5_ball_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.fragment_5_ball_tv_tips, "field 'mTvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_5_ball_btn_tips, "field 'mBtnTips' and method 'onViewClicked'");
    target.mBtnTips = Utils.castView(view, R.id.fragment_5_ball_btn_tips, "field 'mBtnTips'", ImageView.class);
    mBtnTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHYourNum = Utils.findRequiredViewAsType(source, R.id.fragment_5_ball_h_your_num, "field 'mHYourNum'", TextView.class);
    target.mLayoutNums = Utils.findRequiredViewAsType(source, R.id.fragment_5_ball_layout_nums, "field 'mLayoutNums'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_5_ball_btn_clear, "field 'mBtnClear' and method 'onViewClicked'");
    target.mBtnClear = Utils.castView(view, R.id.fragment_5_ball_btn_clear, "field 'mBtnClear'", ImageView.class);
    mBtnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_5_ball_btn_lucky_dip, "field 'mLayoutLuckyDip' and method 'onViewClicked'");
    target.mLayoutLuckyDip = Utils.castView(view, R.id.fragment_5_ball_btn_lucky_dip, "field 'mLayoutLuckyDip'", RelativeLayout.class);
    mLayoutLuckyDipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_5_ball_layout_multi_draw, "field 'mLayoutMultiDraw' and method 'onViewClicked'");
    target.mLayoutMultiDraw = Utils.castView(view, R.id.fragment_5_ball_layout_multi_draw, "field 'mLayoutMultiDraw'", LinearLayout.class);
    mLayoutMultiDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDraw = Utils.findRequiredViewAsType(source, R.id.fragment_5_ball_tv_draw, "field 'mTvDraw'", TextView.class);
    target.mLayoutDraw = Utils.findRequiredViewAsType(source, R.id.fragment_5_ball_layout_draw, "field 'mLayoutDraw'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_5_ball_layout_stake, "field 'mLayoutStake' and method 'onViewClicked'");
    target.mLayoutStake = Utils.castView(view, R.id.fragment_5_ball_layout_stake, "field 'mLayoutStake'", LinearLayout.class);
    mLayoutStakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStake = Utils.findRequiredViewAsType(source, R.id.fragment_5_ball_tv_stake, "field 'mTvStake'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_5_ball_win_stop_check, "field 'mWiningStopCheckBox' and method 'onViewClicked'");
    target.mWiningStopCheckBox = Utils.castView(view, R.id.fragment_5_ball_win_stop_check, "field 'mWiningStopCheckBox'", ImageView.class);
    mWiningStopCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutDrawTips = Utils.findRequiredViewAsType(source, R.id.fragment_5_ball_layout_win_stop_tips, "field 'mLayoutDrawTips'", LinearLayout.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.fragment_5_ball_tv_total, "field 'mTvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_5_ball_btn_play, "field 'mBtnPlay' and method 'onViewClicked'");
    target.mBtnPlay = Utils.castView(view, R.id.fragment_5_ball_btn_play, "field 'mBtnPlay'", TextView.class);
    mBtnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBtnPlayGuide = Utils.findRequiredViewAsType(source, R.id.fragment_5_ball_btn_play_guide, "field 'mBtnPlayGuide'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.fragment_5_ball_rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_5_ball_tv_win_stop_tips, "method 'onViewClicked'");
    winStopTipsView = view;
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
    Super5BallChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTips = null;
    target.mBtnTips = null;
    target.mHYourNum = null;
    target.mLayoutNums = null;
    target.mBtnClear = null;
    target.mLayoutLuckyDip = null;
    target.mLayoutMultiDraw = null;
    target.mTvDraw = null;
    target.mLayoutDraw = null;
    target.mLayoutStake = null;
    target.mTvStake = null;
    target.mWiningStopCheckBox = null;
    target.mLayoutDrawTips = null;
    target.mTvTotal = null;
    target.mBtnPlay = null;
    target.mBtnPlayGuide = null;
    target.mRv = null;

    mBtnTipsView.setOnClickListener(null);
    mBtnTipsView = null;
    mBtnClearView.setOnClickListener(null);
    mBtnClearView = null;
    mLayoutLuckyDipView.setOnClickListener(null);
    mLayoutLuckyDipView = null;
    mLayoutMultiDrawView.setOnClickListener(null);
    mLayoutMultiDrawView = null;
    mLayoutStakeView.setOnClickListener(null);
    mLayoutStakeView = null;
    mWiningStopCheckBoxView.setOnClickListener(null);
    mWiningStopCheckBoxView = null;
    mBtnPlayView.setOnClickListener(null);
    mBtnPlayView = null;
    winStopTipsView.setOnClickListener(null);
    winStopTipsView = null;
  }
}
