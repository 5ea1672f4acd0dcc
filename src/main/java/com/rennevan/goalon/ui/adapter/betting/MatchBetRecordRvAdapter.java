/*
 * Shows a user's bet orders for one match in a RecyclerView and picks, for each row, a cancelled,
 * won or lost, sold, sellable, countdown or unsupported state from the order and from the match
 * data set through setMatchBetInfoModel and setMatchState. bindItemView fills each row. On
 * sellable rows it adds a confirm dialog that calls sellProject, and a successful sale updates the
 * order and the cached coin balance, then notifies the registered listener. Rows of play type 360
 * are kept in mTimeHolderList by position. A one-second interval started in the constructor
 * recomputes their countdown through countdownTime until destroy stops it.
 */
package com.rennevan.goalon.ui.adapter.betting;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.MatchBetInfoModel;
import com.rennevan.goalon.model.MatchBetRecordModel;
import com.rennevan.goalon.model.SellProjectModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.presenter.BasePresenter;
import com.rennevan.goalon.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;
import com.rennevan.goalon.ui.dialog.WarmPromptDialog;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.RecyclerViewUtils;
import com.rennevan.goalon.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MatchBetRecordRvAdapter extends BaseLoadMoreRecyclerAdapter<MatchBetRecordModel.DataBean.OrdersBean, MatchBetRecordRvAdapter.ViewHolder> {

    /**
     * The single timer subscription: initTime replaces it and destroy disposes it.
     */
    private Disposable mTimeDisposable;

    /**
     * Match data used for the bonus estimate, sell odds, cancel state and timeline. While it is
     * null there is no extra bonus, no row can be sold, the timer skips every row and countdowns
     * show 05:00.
     */
    private MatchBetInfoModel mMatchBetInfoModel;
    /**
     * A second source for the cancelled check, tested alongside the model's own state.
     */
    private int mMatchState = 0;
    /**
     * Maps adapter position to the holder now showing a live countdown. Bind, countdownTime and
     * the timer add and remove entries here.
     */
    private final SparseArray<ViewHolder> mTimeHolderList = new SparseArray<>();
    private final RecyclerViewUtils recyclerViewUtils;

    public void setMatchState(int mMatchState) {
        this.mMatchState = mMatchState;
    }

    public void setMatchBetInfoModel(MatchBetInfoModel matchBetInfoModel) {
        this.mMatchBetInfoModel = matchBetInfoModel;
    }

    public MatchBetRecordRvAdapter(Context context,
                                   List<MatchBetRecordModel.DataBean.OrdersBean> list,
                                   RecyclerView recyclerView,
                                   BasePresenter presenter) {
        super(context, list, presenter);
        recyclerViewUtils = new RecyclerViewUtils(recyclerView);
        // The timer starts right away, so it runs from construction until destroy is called.
        initTime(recyclerView);
    }

    @Override
    protected int getItemType(int position) {
        // A single view type, so every row uses item_match_bet_record.
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder createItemView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_match_bet_record,
                parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void bindItemView(ViewHolder holder, int position) {
        final MatchBetRecordModel.DataBean.OrdersBean itemData = mDataBean.get(position);

        holder.mTvPlayOptionName.setText(itemData.getSelectionName());
        holder.mTvOdds.setText(String.format("%s", StringUtils.initOdds(itemData.getFillPrice())));
        holder.mTvPlayName.setText(String.format("%s", itemData.getPlayName()));
        // Submitted time is in seconds. The 1000L multiplier makes the product a long, so large
        // second values do not overflow int before reaching DateUtil.
        holder.mTvTime.setText(DateUtil.getTime(itemData.getSubmittedTime() * 1000L, "dd.MM.yyyy HH:mm"));
        holder.mTvStake.setText(StringUtils.doubleRemoveDecimal(itemData.getFillAmount()));

        //是否已经分成功
        if (itemData.getBonus() > 0){
            // A positive bonus is the settled payout and is shown as it is. Zero or below falls
            // through to the estimate.
            holder.mTvToWin.setText(String.format("%s", StringUtils.doubleRemoveDecimal(itemData.getBonus())));
        }else{
            //比赛未结束前计算比赛奖金
            double extraPercent;
            // The percent is stored in thousandths: 10 gives 10 / 1000 + 1 = 1.01. The float
            // divisor keeps 5 from truncating to 0.
            if (mMatchBetInfoModel != null) {
                //1%-----extra_bonus_percent / 1000+1
                extraPercent = mMatchBetInfoModel.getExtraBonusPercent() / 1000f + 1;
            } else {
                extraPercent = 1d;
            }

            // For example, a stake of 100 at price 2.0 with factor 1.01 gives 202 before
            // formatting.
            double toWin = itemData.getFillAmount() * itemData.getFillPrice() * extraPercent;
            holder.mTvToWin.setText(String.format("%s", StringUtils.doubleRemoveDecimal(toWin)));
        }

        //默认隐藏，有状态了再显示
        holder.mBtnSell.setVisibility(View.GONE);
        // Holders are recycled, so every bind first resets visibility and text colour, which the
        // won and lost branch changes.
        holder.mLayoutCountdownTime.setVisibility(View.GONE);
        holder.mIvResult.setVisibility(View.GONE);
        holder.mBtnSell.setTextColor(Color.WHITE);

        MatchBetInfoModel.PlaysBean playsBean = null;
        MatchBetInfoModel.PlaysBean.SelectionsBean sellSelectionsBean = null;
        // Finds the play whose type matches the order and, inside it, the selection with the
        // order's selection id. Both stay null when the model has no plays or nothing matches, and
        // that rules out the sellable branch.
        if (mMatchBetInfoModel != null && mMatchBetInfoModel.getPlays() != null) {
            for (MatchBetInfoModel.PlaysBean plays : mMatchBetInfoModel.getPlays()) {
                if (plays.getPlayType() == itemData.getPlayType()) {
                    playsBean = plays;
                    for (MatchBetInfoModel.PlaysBean.SelectionsBean selections : plays.getSelections()) {
                        if (selections.getSelectionId() == itemData.getSelection()) {
                            sellSelectionsBean = selections;
                            break;
                        }
                    }
                }
            }
        }
        // Drops any countdown entry for this position before choosing a state, so a row rebound to
        // another state stops being ticked.
        mTimeHolderList.delete(position);
        // The branches run in priority order. Cancellation from either source wins over the
        // order's own status, then settled, sold, sellable, play type 360 and finally "--".
        if ((mMatchBetInfoModel != null && (mMatchBetInfoModel.getState() == 2 || mMatchBetInfoModel.getState() == 5)) || (mMatchState == 2 || mMatchState == 5)) {
            //比赛取消 显示json match_canceled
            holder.mBtnSell.setVisibility(View.VISIBLE);
            holder.mLayoutCountdownTime.setVisibility(View.GONE);
            holder.mBtnSell.setText(ResourceUtils.hcString(R.string.match_canceled));
            holder.mBtnSell.setBackground(null);
        }
        else if (itemData.getStatus() == 2) {
            //已结算，显示输赢
            holder.mBtnSell.setVisibility(View.VISIBLE);
            holder.mBtnSell.setBackground(null);
            holder.mBtnSell.setText(ResourceUtils.hcString(R.string.match_bet_record_tv_sold));
            if (itemData.getBonus() > 0) {
                holder.mBtnSell.setTextColor(Color.parseColor("#42FF00"));
                holder.mBtnSell.setText(ResourceUtils.hcString(R.string.match_bet_record_won));
            } else {
                holder.mBtnSell.setTextColor(Color.parseColor("#FF0000"));
                holder.mBtnSell.setText(ResourceUtils.hcString(R.string.match_bet_record_lose));
            }
        } else if (itemData.getStatus() == 3) {
            //卖出成功
            holder.mBtnSell.setVisibility(View.VISIBLE);
            holder.mBtnSell.setBackground(null);
            holder.mBtnSell.setText(ResourceUtils.hcString(R.string.match_bet_record_tv_sold));
            // A sold row shows the cash-out amount in place of the to-win estimate set above.
            holder.mTvToWin.setText(StringUtils.doubleRemoveDecimal(itemData.getCashOutBonus()));
        } else if (sellSelectionsBean != null && playsBean.getState() <= 1 && sellSelectionsBean.getState() <= 1 && sellSelectionsBean.getLayOdds() > 1.01) {
            //玩法和选项状态都不高于1且赔率大于1.01时，显示可卖出金币
            holder.mBtnSell.setVisibility(View.VISIBLE);
            // Sell value is price divided by current lay odds times stake: price 2.0, lay odds 2.5
            // and stake 100 give 80.
            final double sellCoins = itemData.getFillPrice() / sellSelectionsBean.getLayOdds() * itemData.getFillAmount();
            // Only this branch gives the button a background. The other branches null it, and the
            // click handler checks for it.
            holder.mBtnSell.setBackgroundResource(R.mipmap.item_match_bet_record_btn_bg);

            holder.mBtnSell.setText(String.format(ResourceUtils.hcString(R.string.match_bet_record_tv_sell_coins),StringUtils.doubleRemoveDecimal(sellCoins)));

            final MatchBetInfoModel.PlaysBean.SelectionsBean clickSelection = sellSelectionsBean;
            holder.mBtnSell.setOnClickListener(v -> {
                // The listener stays on the view after a rebind, so the click re-checks the
                // captured selection's state and odds. It also requires that no request is loading
                // and that the row still shows the sell background.
                if (clickSelection.getState() <= 1 && clickSelection.getLayOdds() > 1.01 && !mPresenter.isLoading() && holder.mBtnSell.getBackground() != null) {
                    WarmPromptDialog warmPromptDialog = new WarmPromptDialog(mContext, ResourceUtils.hcString(R.string.sell_match_bet_tips), ResourceUtils.hcString(R.string.btn_confirm), ResourceUtils.hcString(R.string.btn_cancel));
                    warmPromptDialog.show();
                    warmPromptDialog.setOnClickListener(new WarmPromptDialog.onClickListener() {
                        @Override
                        public void onClickSure() {
                            // The selection's v1, v2 and v3 are passed in order as betId, amount
                            // and odds. The position is the one captured at bind time and is later
                            // used for notifyItemChanged.
                            sellProject(itemData.getId(), clickSelection.getV1(), clickSelection.getV2(), clickSelection.getV3(), itemData.getPlacedResult(), clickSelection.getLayOdds(), itemData, position, sellCoins);
                        }

                        @Override
                        public void onClickBack() {

                        }
                    });
                }
            });
        } else if (itemData.getPlayType() == 360) {
            holder.mLayoutCountdownTime.setVisibility(View.VISIBLE);
            // Registers the row with the timer and stores the submitted time on the holder, so
            // ticks can recompute it without the order object.
            mTimeHolderList.put(position, holder);
            holder.submittedTime = itemData.getSubmittedTime();
            countdownTime(holder, itemData.getSubmittedTime(), position);
        } else {
            //不支持卖出
            holder.mBtnSell.setVisibility(View.VISIBLE);
            holder.mLayoutCountdownTime.setVisibility(View.GONE);
            // Any other order gets an inactive "--" label.
            holder.mBtnSell.setText("--");
            holder.mBtnSell.setBackground(null);
        }

        // Runs after layout, so the label's text width is known. The width becomes the text width
        // plus 30dp of padding. The cast requires the button's parent to be a RelativeLayout.
        holder.mBtnSell.post(() -> {
            RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) holder.mBtnSell.getLayoutParams();
            buttonParams.width = (int) (holder.mBtnSell.getPaint().measureText(holder.mBtnSell.getText().toString()) + AutoSizeUtils.dp2px(mContext, 30f));
            holder.mBtnSell.requestLayout();
        });
    }

    /**
     * Sends the sale request and updates the row, balance and listeners only on success. Both
     * failure callbacks just hide the loading state and show the message in a failure dialog.
     */
    final void sellProject(int projectId, double betId, double amount, double odds, String Selection, double fundedOdds, MatchBetRecordModel.DataBean.OrdersBean itemData, int position, double cashout) {
        // The presenter's loading flag also makes any further sell click do nothing until a
        // callback hides it.
        mPresenter.showLoading();
        SellProjectModel.sellProject(projectId, betId, amount, odds, Selection, fundedOdds, new BaseHttpCallBack() {
            @Override
            public void onHttpException(int i, String msg) {
                mPresenter.hideLoading();
                MatchBetResultDialog.showFail(mContext, ResourceUtils.hcString(R.string.result_failed_title), msg);
            }

            @Override
            public void onGetDataFailure(String msg) {
                mPresenter.hideLoading();
                MatchBetResultDialog.showFail(mContext, ResourceUtils.hcString(R.string.result_failed_title), msg);
            }

            @Override
            public void onGetDataSucceed(BaseModel model) {
                mPresenter.hideLoading();
                SellProjectModel sellProjectModel = (SellProjectModel) model;

                //弹出卖出成功Dialog
                MatchBetResultDialog.showSuccess(mContext, ResourceUtils.hcString(R.string.result_success_title),sellProjectModel.getData().getTips());

                //更新本地金币余额
                UserInfoModel.getUserInfo().getData().setCoin(sellProjectModel.getData().getCoin());
                // Stores the user info again after its coin field is changed, so the new balance
                // is kept beyond this object.
                UserInfoModel.setUserInfoBean(UserInfoModel.getUserInfo());

                // Status 3 sends the rebind triggered by notifyItemChanged to the sold branch,
                // which shows cashout as the payout.
                itemData.setStatus(3);
                itemData.setCashOutBonus(cashout);
                notifyItemChanged(position);

                if (matchBetRecordSellListener != null)
                    matchBetRecordSellListener.onBetSell();

                //通知个人信息更新
                LiveEventBus.get("update_user_info_success_event").post("");
            }
        });
    }

    //startTime 是5 Goal投注时间，currenPlay 本段开始计时的时刻，timePool 已消耗的比赛时间
    private void countdownTime(ViewHolder holder, final long startTime, int holderPosition) {
        // Converted to seconds, to match startTime and the timeline times.
        long currentSeconds = BaseApplication.getCurrentTime() / 1000;
        holder.mLayoutCountdownTime.setVisibility(View.VISIBLE);

        //比赛进行中且已到投注时间时，按时间线计算剩余时间，否则显示05:00
        if (mMatchBetInfoModel != null && mMatchBetInfoModel.getState() == 3 && mMatchBetInfoModel.getTimeline() != null && mMatchBetInfoModel.getTimeline().size() != 0 && currentSeconds >= startTime) {
            // timePool adds up seconds of running play after the bet; currenPlay marks when the
            // open running stretch began, or 0. With startTime 1000 and entries 900 running, 1100
            // stopped and 1200 running at now 1300: currenPlay becomes 1000. The stop adds 100
            // seconds and resets it, it is set again to 1200, and the open stretch adds 100, so
            // timePool is 200.
            long timePool = 0;
            long currenPlay = 0;

            MatchBetInfoModel.TimelineBean lastTimeline = null;

            for (MatchBetInfoModel.TimelineBean timelineBean : mMatchBetInfoModel.getTimeline()) {
                lastTimeline = timelineBean;
                // A stop entry closes the open stretch. The less-than check keeps a stop at or
                // before the stretch start from adding a negative amount.
                if (timelineBean.getStop() > 0) {
                    if (currenPlay > 0) {
                        if (currenPlay < timelineBean.getTime())
                            timePool = timePool + (timelineBean.getTime() - currenPlay);
                        currenPlay = 0;
                    }
                    continue;
                } else if (currenPlay == 0) {
                    // A running entry opens a stretch no earlier than the bet time. Running
                    // entries while a stretch is already open are ignored.
                    currenPlay = startTime > timelineBean.getTime() ? startTime : timelineBean.getTime();
                }
            }

            // A last entry later than now means the timeline runs ahead of the device clock; such
            // rows show "--" and leave the timer.
            if (lastTimeline == null || lastTimeline.getTime() > currentSeconds) {
                mTimeHolderList.remove(holderPosition);
                holder.mBtnSell.setVisibility(View.VISIBLE);
                holder.mLayoutCountdownTime.setVisibility(View.GONE);
                holder.mBtnSell.setText("--");
                holder.mBtnSell.setBackground(null);
                return;
            }

            //最后一段仍在计时，加上至今的时间
            if (lastTimeline.getStop() == 0 && currenPlay > 0) {
                // If the last entry is a running one, the stretch is still open and counts up to
                // now.
                timePool = timePool + (currentSeconds - currenPlay);
            }
            long surplusTime = 0;
            // The budget is 300 seconds. With timePool 200, 100 seconds remain and are passed as
            // 100000 ms.
            if (timePool < (5 * 60))
                surplusTime = (5 * 60) - timePool;
            if (surplusTime > 0) {
                surplusTime = surplusTime * 1000;
                String countdownTime = DateUtil.countdownTime(surplusTime, false);
                holder.mTvCountdownTime.setText(countdownTime);
                if ((surplusTime / 1000) <= 0) {
                    mTimeHolderList.remove(holderPosition);
                    holder.mBtnSell.setVisibility(View.VISIBLE);
                    holder.mLayoutCountdownTime.setVisibility(View.GONE);
                    holder.mBtnSell.setText("--");
                    holder.mBtnSell.setBackground(null);
                }
            } else {
                // Once 300 seconds of play are used up, the row shows "--" and is no longer
                // ticked.
                mTimeHolderList.remove(holderPosition);
                holder.mBtnSell.setVisibility(View.VISIBLE);
                holder.mLayoutCountdownTime.setVisibility(View.GONE);
                holder.mBtnSell.setText("--");
                holder.mBtnSell.setBackground(null);
            }
        } else {
            // Before the match is in state 3, or before the bet time, the full five minutes are
            // shown unchanged.
            holder.mTvCountdownTime.setText("05:00");

        }
    }

    private void initTime(final RecyclerView recyclerView) {
        recyclerView.smoothScrollBy(0, 1);
        if (mTimeDisposable != null) {
            mTimeDisposable.dispose();
        }
        // Ticks once a second and delivers the work on the main thread, where the holders' views
        // are touched.
        mTimeDisposable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            // Walks from the end, so when countdownTime removes the current entry, only entries
            // already visited shift.
            for (int i = mTimeHolderList.size() - 1; i >= 0; i--) {
                final int position = mTimeHolderList.keyAt(i);
                final ViewHolder holder = mTimeHolderList.valueAt(i);
                // Only positions inside the visible range are recomputed. Rows scrolled off keep
                // their entries until rebound.
                if (position >= recyclerViewUtils.getFirstItemPosition() && position <= recyclerViewUtils.getLastItemPosition()) {
                    if (mMatchBetInfoModel != null) {
                        countdownTime(holder, holder.submittedTime, position);
                    }
                }
            }
        });
    }

    /**
     * The owner must call this, or the interval keeps running and keeps a reference to the
     * adapter.
     */
    public void destroy() {
        if (mTimeDisposable != null) {
            mTimeDisposable.dispose();
            mTimeDisposable = null;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Bet time in seconds, copied at bind for the timer's recalculation.
         */
        public long submittedTime;
        @BindView(R.id.item_tv_play_option_name)
        TextView mTvPlayOptionName;
        @BindView(R.id.item_tv_odds)
        TextView mTvOdds;
        @BindView(R.id.item_tv_play_name)
        TextView mTvPlayName;
        @BindView(R.id.item_tv_time)
        TextView mTvTime;
        @BindView(R.id.item_tv_stake)
        TextView mTvStake;
        @BindView(R.id.item_tv_to_win)
        TextView mTvToWin;
        @BindView(R.id.item_btn_sell)
        TextView mBtnSell;
        @BindView(R.id.item_layout_five_goal_time)
        LinearLayout mLayoutCountdownTime;
        @BindView(R.id.item_tv_five_goal_time)
        TextView mTvCountdownTime;
        @BindView(R.id.item_iv_icon_result)
        ImageView mIvResult;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields from the row view here.
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Optional: it is null until set and is called only after a successful sale.
     */
    private MatchBetRecordSellListener matchBetRecordSellListener;
    public void setMatchBetRecordSell(MatchBetRecordSellListener matchBetRecordSellListener) {
        this.matchBetRecordSellListener = matchBetRecordSellListener;
    }


    /**
     * Inserts the order at the head, creating the list if there is none. The full refresh makes
     * every visible row rebind, since all positions shift by one.
     */
    public void addItem(MatchBetRecordModel.DataBean.OrdersBean ordersBean) {
        if (mDataBean == null)
            mDataBean = new ArrayList<>();
        this.mDataBean.add(0, ordersBean);
        notifyDataSetChanged();
    }

    /**
     * Notified once for each successful sale, after the row and the cached balance are updated.
     */
    public interface MatchBetRecordSellListener {
        void onBetSell();
    }
}
