/*
 * Shows a list of match cards with teams, score, jackpot and bonus badges, a running minute clock
 * and three odds buttons, and opens a betting dialog when an odds button is tapped.
 * onBindViewHolder fills the fixed parts and calls initView, which restyles the odds buttons,
 * writes the clock text and wires the bet clicks. During a bind, getTimeStatusText turns a stage
 * code and start time into the clock text and registers the holder in mTimeHolderList. A
 * one-second RxJava interval started by initTime rewrites the clock of registered holders that are
 * on screen. mShowDialogPosition and mShowDialogOption record which card and side the open dialog
 * belongs to, so a rebind can keep that side highlighted and push fresh odds into the dialog.
 */
package com.rennevan.goalon.ui.adapter.main;

import android.app.Activity;
import android.os.Bundle;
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

import com.bumptech.glide.Glide;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.MatchBetInfoModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.ui.activity.MainActivity;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;
import com.rennevan.goalon.ui.dialog.betting.MatchBetDialog;
import com.rennevan.goalon.ui.views.StrokeTextView;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.GlideUtil;
import com.rennevan.goalon.utils.RecyclerViewUtils;
import com.rennevan.goalon.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainHotMatchRvAdapter extends RecyclerView.Adapter<MainHotMatchRvAdapter.ViewHolder> {


    /**
     * Passed unchanged to every MatchBetDialog; stays null when the constructor gets null.
     */
    private int[] mBetLevels = null;


    /**
     * The Activity used for inflation, Glide loads, screen jumps and dialogs. After a bet, the
     * coin refresh happens only when it is a MainActivity.
     */
    private final Activity mContext;
    /**
     * May be the same list object given to the constructor, so clearing it in updateData(List)
     * also empties the caller's list. getItemCount treats null as empty.
     */
    private List<MatchBetInfoModel> mList;
    private final RecyclerViewUtils recyclerViewUtils;
    /**
     * Holds the single running ticker. initTime disposes the old one before creating a new one, so
     * two intervals never write to the same views.
     */
    private Disposable mTimeDisposable;

    /**
     * Maps adapter position to the holder that last showed a running minute count. A holder's
     * entries are removed whenever it is bound again, so it sits under at most one key, and the
     * visible-range checks decide which entries are redrawn.
     */
    private final SparseArray<ViewHolder> mTimeHolderList;

    /**
     * These record which odds button opened the dialog: left is home (selection id 1), center is
     * draw (0) and right is away (-1).
     */
    private final int TYPE_SHOW_DIALOG_OPTION_LEFT = 1;
    private final int TYPE_SHOW_DIALOG_OPTION_CENTENT = 2;
    private final int TYPE_SHOW_DIALOG_OPTION_RIGHT = 3;

    private MatchBetDialog mBetDialog;

    /**
     * Both are 0 before any dialog opens, and option 0 matches no case in initStakeOptionStyle, so
     * nothing is highlighted. Dismissing the dialog sets the position to -1, which matches no
     * adapter position.
     */
    private int mShowDialogPosition;
    private int mShowDialogOption;


    /**
     * Starts the ticker at once; onAttachedToRecyclerView later restarts it only if it has been
     * disposed.
     */
    public MainHotMatchRvAdapter(Activity mContext, List<MatchBetInfoModel> list, RecyclerView recyclerView, int[] mBetLevels) {
        this.mContext = mContext;
        this.mList = list;
        if(mBetLevels != null){
            this.mBetLevels = mBetLevels;
        }
        this.recyclerViewUtils = new RecyclerViewUtils(recyclerView);
        mTimeHolderList = new SparseArray<>();
        initTime(recyclerView);
    }

    /**
     * Stops the ticker when the list leaves the window and starts it again when it returns. It is
     * registered only while this adapter is set on the list, so a replaced adapter is not kept.
     */
    private final View.OnAttachStateChangeListener mAttachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // Restarts only when no ticker is running, so a live one is not replaced.
            if (mTimeDisposable == null || mTimeDisposable.isDisposed()) {
                initTime((RecyclerView) v);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (mTimeDisposable != null) {
                mTimeDisposable.dispose();
            }
        }
    };

    /**
     * Starting the ticker here covers an adapter that was detached and then set on a list again.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(mAttachListener);
        if (mTimeDisposable == null || mTimeDisposable.isDisposed()) {
            initTime(recyclerView);
        }
    }

    /**
     * Removes the window listener and stops the ticker, so neither keeps running for a list this
     * adapter no longer serves.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(mAttachListener);
        if (mTimeDisposable != null) {
            mTimeDisposable.dispose();
        }
    }

    /**
     * Replaces the contents in place and calls no notify method, so the caller must trigger a
     * redraw. A null list is replaced by a fresh copy of data.
     */
    public void updateData(List<MatchBetInfoModel> data) {
        if (mList != null) {
            mList.clear();
            mList.addAll(data);
        } else {
            mList = new ArrayList<>(data);
        }
    }

    /**
     * Redraws one card's clock and odds only if a holder is registered for that position and the
     * position lies between the first and last positions that recyclerViewUtils reports. Otherwise
     * the call does nothing.
     */
    public void updateData(int position) {
        if (mTimeHolderList != null) {
            ViewHolder mHolder = mTimeHolderList.get(position);
            if (mHolder == null) {
                return;
            }
            if ((position >= recyclerViewUtils.getFirstItemPosition() &&
                    position <= recyclerViewUtils.getLastItemPosition())) {
                // Same wrap as in onBindViewHolder; a position already below the list size is
                // unchanged.
                position = position % mList.size();
                MatchBetInfoModel model = mList.get(position);
                initView(mHolder, position, model);
            }
        }
    }

    /**
     * Appends without notifying, so the new card appears only after the caller refreshes the list.
     */
    public void addItem(MatchBetInfoModel infoModel) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.add(infoModel);
    }


    private void initTime(RecyclerView recyclerView) {
        recyclerView.smoothScrollBy(0, 1);
        if (mTimeDisposable != null) {
            mTimeDisposable.dispose();
        }
        // interval emits once per second off the main thread, and observeOn moves each tick to the
        // main thread, where views may be touched.
        mTimeDisposable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    for (int i = 0; i < mTimeHolderList.size(); i++) {
                        int position = mTimeHolderList.keyAt(i);
                        ViewHolder mHolder = mTimeHolderList.valueAt(i);
                        // The size check skips entries left from a longer list after updateData
                        // shrank it. Off-screen entries stay registered but are not redrawn.
                        if (position < mList.size() && (position >= recyclerViewUtils.getFirstItemPosition() &&
                                position <= recyclerViewUtils.getLastItemPosition())) {
                            MatchBetInfoModel model = mList.get(position);
                            // Passing null as the holder stops getTimeStatusText from writing to
                            // mTimeHolderList while this loop walks it by index.
                            String timerStr = getTimeStatusText(model.getStartTime(), model.getMatchTime(), model.getStage(), position, null);
                            if (timerStr.contains("′")) {
                                // A minute count such as 23′ sets the width to the measured text,
                                // so swapping the mark for a space below keeps the same width.
                                // Texts such as 45+ use WRAP_CONTENT instead.
                                mHolder.mTvDate.getLayoutParams().width = (int) mHolder.mTvDate.getPaint().measureText(timerStr);
                            } else {
                                mHolder.mTvDate.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            }
                            // If the text on screen still carries the mark, this tick writes it
                            // with a space instead. The mark therefore shows on alternate seconds:
                            // 23′, then "23 ", then 23′ again, or 24′ once a minute has passed.
                            if (mHolder.mTvDate.getText().toString().contains("′")) {
                                timerStr = timerStr.replaceAll("′", " ");
                            }
                            mHolder.mTvDate.setText(timerStr);
                        }
                    }
                });
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView itself adds the row view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_hot_match, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Wraps the position into the list's range; since getItemCount returns the list size, this
        // leaves it unchanged.
        position = position % mList.size();
        MatchBetInfoModel model = mList.get(position);
        holder.mTvLeagueName.setText(model.getCompetitionName());
        holder.mTvHostName.setText(model.getHomeTeamName());
        holder.mTvAwayName.setText(model.getGuestTeamName());
        Glide.with(mContext).load(model.getHomeTeamIcon()).apply(GlideUtil.getHostIconOptions()).into(holder.mIvHostAvatar);
        Glide.with(mContext).load(model.getGuestTeamIcon()).apply(GlideUtil.getGuestIconOptions()).into(holder.mIvGuestAvatar);
        holder.mTvScore.setVisibility(View.GONE);
        // The score shows only for state 1 or 3, and the live highlight only for state 3. Both are
        // hidden first, because a recycled holder may carry the previous card's visibility.
        if (model.getState() == 1 || model.getState() == 3) {
            holder.mTvScore.setVisibility(View.VISIBLE);
        }
        String score = model.getScore();
        // A text longer than two characters, such as 2:1, is shown as given; null, empty or
        // shorter texts show 0:0.
        if(score != null && score.length() > 2){
            holder.mTvScore.setText(model.getScore());
        }else{
            holder.mTvScore.setText("0:0");
        }
        holder.mLayoutLive.setVisibility(View.GONE);
        if (model.getState() == 3) {
            holder.mLayoutLive.setVisibility(View.VISIBLE);
        }
        //JackPot
        if(model.getJackpotPercent() > 0 && model.getExtraBonusPercent() > 0){
            // Both a jackpot and an extra bonus show the icon and the bonus text. The bonus value
            // is divided by ten, so 150 becomes 15 in "+15% Bonus".
            holder.mJackpotLayout.setVisibility(View.VISIBLE);
            holder.mIvJackpot.setVisibility(View.VISIBLE);
            holder.mBonusTv.setText(String.format("+%s%s Bonus", (model.getExtraBonusPercent() / 10), "%"));
            holder.mBonusTv.setVisibility(View.VISIBLE);
        }else if(model.getJackpotPercent() > 0){
            // Jackpot only: the icon shows and the bonus text is hidden.
            holder.mJackpotLayout.setVisibility(View.VISIBLE);
            holder.mIvJackpot.setVisibility(View.VISIBLE);
            holder.mBonusTv.setVisibility(View.GONE);
        }else if(model.getExtraBonusPercent() > 0){
            // Extra bonus only: the bonus text shows and the icon is hidden.
            holder.mJackpotLayout.setVisibility(View.VISIBLE);
            holder.mBonusTv.setText(String.format("+%s%s Bonus", (model.getExtraBonusPercent() / 10), "%"));
            holder.mIvJackpot.setVisibility(View.GONE);
            holder.mBonusTv.setVisibility(View.VISIBLE);
        }else{
            // Unlike GONE, INVISIBLE still takes up the badge's space. The children keep whatever
            // visibility they were last given.
            holder.mJackpotLayout.setVisibility(View.INVISIBLE);
        }
        // Must run before the clock is written, so that the holder is registered under this card's
        // position rather than an older one.
        initView(holder, position, model);
        // Both the Go Bet text and the whole card jump with code 5, carrying the match id and
        // state. The lambdas capture this bind's model, and each rebind replaces them.
        holder.mTvGoBet.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("ACTION_MATCH_ID", model.getMatchId());//赛程ID
            bundle.putInt("ACTION_MATCH_STATUS", model.getState());//比赛状态
            ActivityJumpUtils.jump(mContext, 5, bundle);
        });

        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("ACTION_MATCH_ID", model.getMatchId());//赛程ID
            bundle.putInt("ACTION_MATCH_STATUS", model.getState());//比赛状态
            ActivityJumpUtils.jump(mContext, 5, bundle);
        });

        // Backgrounds, icons and texts come from ResourceUtils and are applied again on every
        // bind.
        holder.mLayoutMain.setBackground(ResourceUtils.hcMipmap(R.mipmap.index_middle_top_match_bg));
        holder.mBtnMore.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.index_middle_top_match_icon_more));
        holder.mTvGoBet.setTextColor(ResourceUtils.hcColor(R.color.main_hot_match_item_more));
        holder.mTvTilte.setBorderColor(ResourceUtils.hcColor(R.color.main_hot_match_item_title_border), -1);
        holder.mTvTilte.setText(ResourceUtils.hcString(R.string.home_top_match_title));
        holder.mTvPlayName.setText(ResourceUtils.hcString(R.string.match_list_tv_match_odds));
        holder.mTvGoBet.setText(ResourceUtils.hcString(R.string.match_list_tv_match_events));
        holder.mTvHome.setText(ResourceUtils.hcString(R.string.match_list_tv_home));
        holder.mTvDraw.setText(ResourceUtils.hcString(R.string.match_list_tv_draw));
        holder.mTvAway.setText(ResourceUtils.hcString(R.string.match_list_tv_away));

        holder.mSuspendedLayout.setText(ResourceUtils.hcString(R.string.match_list_tv_suspended));

        holder.mIvLiveBg.setBackground(ResourceUtils.hcMipmap(R.mipmap.index_middle_highlights_msg_bg));
        holder.mIvLiveIcon.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.index_middle_highlights_img_live));
        holder.mTvLive.setText(ResourceUtils.hcString(R.string.live));
    }


    private void initView(ViewHolder holder, int position, MatchBetInfoModel model) {
        // Walks backwards because removeAt shifts later entries down; a forward walk would skip
        // the entry after each removal.
        for (int i = mTimeHolderList.size() - 1; i >= 0; i--) {
            if (mTimeHolderList.valueAt(i) == holder) {
                mTimeHolderList.removeAt(i);
            }
        }
        // Resets all three odds buttons first, so a recycled holder does not keep another card's
        // highlight.
        initStakeOptionStyle(holder, position);
        String timerStr = getTimeStatusText(model.getStartTime(), model.getMatchTime(), model.getStage(), position, holder);
        holder.mTvDate.setText(timerStr);
        if (timerStr.contains("′")) {
            holder.mTvDate.getLayoutParams().width = (int) holder.mTvDate.getPaint().measureText(timerStr);
        } else {
            holder.mTvDate.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // The last play with type 100 wins, since the loop does not stop at the first match.
        MatchBetInfoModel.PlaysBean playsBean = null;
        if (model.getPlays() != null) {
            for (MatchBetInfoModel.PlaysBean mPlaysBean : model.getPlays()) {
                if (mPlaysBean.getPlayType() == 100) {
                    playsBean = mPlaysBean;
                }
            }
        }
        // Three cases show the suspended text in place of the odds row: no such play, a play whose
        // state is not 1, or a play without selections.
        if (playsBean == null) {
            holder.mLayoutPlayOption.setVisibility(View.GONE);
            holder.mSuspendedLayout.setVisibility(View.VISIBLE);
        } else if (playsBean.getState() != 1 || playsBean.getSelections().size() <= 0) {
            holder.mLayoutPlayOption.setVisibility(View.GONE);
            holder.mSuspendedLayout.setVisibility(View.VISIBLE);
        } else {
            holder.mLayoutPlayOption.setVisibility(View.VISIBLE);
            holder.mSuspendedLayout.setVisibility(View.GONE);
            MatchBetInfoModel.PlaysBean finalPlaysBean = playsBean;
            // Only selection ids 1, -1 and 0 are handled; any other id is ignored.
            for (MatchBetInfoModel.PlaysBean.SelectionsBean mSelectionsBean : playsBean.getSelections()) {
                MatchBetInfoModel.PlaysBean.SelectionsBean selectionsBean = mSelectionsBean;
                if (selectionsBean.getSelectionId() == 1) { // 主胜
                    // When the open dialog belongs to this card and side, it receives the fresh
                    // play, selection and model, so its odds follow each rebind or updateData(int)
                    // call.
                    if (mBetDialog != null && mBetDialog.isShowing() && mShowDialogOption == TYPE_SHOW_DIALOG_OPTION_LEFT &&
                            mShowDialogPosition == position) {
                        mBetDialog.updatePlayModel(playsBean, selectionsBean, model);
                    }
                    holder.mBetHomeTvOdds.setText(StringUtils.initOdds(selectionsBean.getBackOdds()));
                    holder.mBetHomeLayout.setOnClickListener(v -> {
                        // If user info exists and the coin balance is zero or less, the get-coins
                        // dialog opens instead of the bet dialog. With no user info at all, the
                        // bet dialog opens.
                        if(UserInfoModel.getUserInfo() != null && UserInfoModel.getUserInfo().getData().getCoin() <= 0){
                            MatchBetResultDialog.showGetCoinsDialog(mContext, 1);
                            return;
                        }
                        // The literal 1 equals TYPE_SHOW_DIALOG_OPTION_LEFT. After the dialog
                        // opens, this side gets the selected background and the other two get the
                        // normal one.
                        showBetDialog(finalPlaysBean, selectionsBean, model, position, 1, holder.mBetHomeLayout);
                        holder.mBetHomeLayout.setBackgroundResource(R.drawable.shape_main_top_match_bet_bg_left_sel);
                        holder.mBetDrawLayout.setBackgroundResource(R.drawable.shape_main_top_match_bet_bg_centent_nor);
                        holder.mBetAwayLayout.setBackgroundResource(R.drawable.shape_main_top_match_bet_bg_right_nor);
                    });
                } else if (selectionsBean.getSelectionId() == -1) { // 客胜
                    if (mBetDialog != null && mBetDialog.isShowing() && mShowDialogOption == TYPE_SHOW_DIALOG_OPTION_RIGHT &&
                            mShowDialogPosition == position) {
                        mBetDialog.updatePlayModel(playsBean, selectionsBean, model);
                    }
                    holder.mBetAwayTvOdds.setText(StringUtils.initOdds(selectionsBean.getBackOdds()));
                    holder.mBetAwayLayout.setOnClickListener(v -> {
                        if(UserInfoModel.getUserInfo() != null && UserInfoModel.getUserInfo().getData().getCoin() <= 0){
                            MatchBetResultDialog.showGetCoinsDialog(mContext, 1);
                            return;
                        }
                        showBetDialog(finalPlaysBean, selectionsBean, model, position, TYPE_SHOW_DIALOG_OPTION_RIGHT, holder.mBetAwayLayout);
                        holder.mBetHomeLayout.setBackgroundResource(R.drawable.shape_main_top_match_bet_bg_left_nor);
                        holder.mBetDrawLayout.setBackgroundResource(R.drawable.shape_main_top_match_bet_bg_centent_nor);
                        holder.mBetAwayLayout.setBackgroundResource(R.drawable.shape_main_top_match_bet_bg_right_sel);
                    });
                } else if (selectionsBean.getSelectionId() == 0) {  //平局
                    if (mBetDialog != null && mBetDialog.isShowing() && mShowDialogOption == TYPE_SHOW_DIALOG_OPTION_CENTENT &&
                            mShowDialogPosition == position) {
                        mBetDialog.updatePlayModel(playsBean, selectionsBean, model);
                    }
                    holder.mBetDrawTvOdds.setText(StringUtils.initOdds(selectionsBean.getBackOdds()));
                    holder.mBetDrawLayout.setOnClickListener(v -> {
                        if(UserInfoModel.getUserInfo() != null && UserInfoModel.getUserInfo().getData().getCoin() <= 0){
                            MatchBetResultDialog.showGetCoinsDialog(mContext, 1);
                            return;
                        }
                        showBetDialog(finalPlaysBean, selectionsBean, model, position, TYPE_SHOW_DIALOG_OPTION_CENTENT, holder.mBetDrawLayout);
                        holder.mBetHomeLayout.setBackgroundResource(R.drawable.shape_main_top_match_bet_bg_left_nor);
                        holder.mBetDrawLayout.setBackgroundResource(R.drawable.shape_main_top_match_bet_bg_centent_sel);
                        holder.mBetAwayLayout.setBackgroundResource(R.drawable.shape_main_top_match_bet_bg_right_nor);
                    });
                }
            }
        }
    }

    private void showBetDialog(MatchBetInfoModel.PlaysBean playsBean, MatchBetInfoModel.PlaysBean.SelectionsBean selectionsBean, MatchBetInfoModel model, int position, int option, RelativeLayout layout) {
        // Each tap builds a new dialog, and the previous one is replaced in mBetDialog without
        // being dismissed here.
        mBetDialog = new MatchBetDialog(mContext, playsBean, selectionsBean, model,mBetLevels);
        mBetDialog.show();
        // On dismissal the recorded position becomes -1, so later binds highlight nothing. The
        // tapped side's background is restored, and a MainActivity refreshes its coin display.
        mBetDialog.setOnDismissListener(dialog -> {
            int showDialogPosition1 = mShowDialogPosition;
            mShowDialogPosition = -1;
            if (option == TYPE_SHOW_DIALOG_OPTION_RIGHT) {
                layout.setBackgroundResource(R.drawable.shape_main_top_match_bet_bg_right_nor);
            } else if (option == TYPE_SHOW_DIALOG_OPTION_LEFT) {
                layout.setBackgroundResource(R.drawable.shape_main_top_match_bet_bg_left_nor);
            } else if (option == TYPE_SHOW_DIALOG_OPTION_CENTENT) {
                layout.setBackgroundResource(R.drawable.shape_main_top_match_bet_bg_centent_nor);
            }
            if (mContext instanceof MainActivity) {
                ((MainActivity) mContext).updateCoin();
            }
        });
        // Set after show. initView compares both fields on each rebind to decide whether to update
        // the open dialog.
        mShowDialogPosition = position;
        mShowDialogOption = option;
    }

    /**
     * Returns FT by default, which stays for stages 16, 32 and 512 and for any unlisted code.
     * Stages 0 and 1 show the kick-off time from matchTime, given in seconds. Running stages
     * register the holder only when one is passed and the minute is within its cap.
     */
    private String getTimeStatusText(long startTime, long matchTime, int matchStatus, int position, ViewHolder mHolder) {
        String status = "FT";
        // Counts minutes since the start, with the first minute as 1. A gap of 600, after the
        // current time is divided by 1000, gives 600 / 60 + 1 = 11.
        long timerValue = (BaseApplication.getCurrentTime() / 1000 - startTime) / 60 + 1;
        // 计时中的条目加入 mTimeHolderList，由定时器每秒刷新
        switch (matchStatus) {
            case 0:  //未开始
            case 1:
                status = DateUtil.getTime(matchTime * 1000, "HH:mm");
                break;
            case 2: //上半场
                // Past 45 the text becomes 45+ and the holder is not registered, so a card bound
                // at that point is not ticked.
                if (timerValue > 45) {
                    status = "45+";
                } else {
                    if (mHolder != null) {
                        mTimeHolderList.put(position, mHolder);
                    }
                    status = String.format("%s′", timerValue);
                }
                break;
            case 4: //HT
            case 128:
                status = "HT";
                break;
            case 8: //下半场
                if (timerValue > 45) {
                    status = "90+";
                } else {
                    if (mHolder != null) {
                        mTimeHolderList.put(position, mHolder);
                    }
                    // Second-half minutes add 45, so 11 minutes in shows 56′; past 45 the text is
                    // 90+.
                    status = String.format("%s′", timerValue + 45);
                }
                break;
            case 64: //加时赛
            case 256:
                if (timerValue > 30) {
                    status = "120+";
                } else {
                    if (mHolder != null) {
                        mTimeHolderList.put(position, mHolder);
                    }
                    // Extra-time minutes add 90 and cap at 30, so 11 shows 101′ and 31 shows 120+.
                    status = String.format("%s′", timerValue + 90);
                }
                break;
            case 512:
            case 32:
            case 16:
                break;
            case 1024:
                status = "AP";
                break;
        }
        return status;
    }

    private void initStakeOptionStyle(ViewHolder holder, int position) {
        holder.mBetHomeLayout.setBackgroundResource(R.drawable.shape_main_top_match_bet_bg_left_nor);
        holder.mBetDrawLayout.setBackgroundResource(R.drawable.shape_main_top_match_bet_bg_centent_nor);
        holder.mBetAwayLayout.setBackgroundResource(R.drawable.shape_main_top_match_bet_bg_right_nor);
        // Only the card the open dialog belongs to gets its recorded side highlighted.
        if (position == mShowDialogPosition) {
            switch (mShowDialogOption) {
                case TYPE_SHOW_DIALOG_OPTION_LEFT:
                    holder.mBetHomeLayout.setBackgroundResource(R.drawable.shape_main_top_match_bet_bg_left_sel);
                    break;
                case TYPE_SHOW_DIALOG_OPTION_CENTENT:
                    holder.mBetDrawLayout.setBackgroundResource(R.drawable.shape_main_top_match_bet_bg_centent_sel);
                    break;
                case TYPE_SHOW_DIALOG_OPTION_RIGHT:
                    holder.mBetAwayLayout.setBackgroundResource(R.drawable.shape_main_top_match_bet_bg_right_sel);
                    break;
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<MatchBetInfoModel> getDataList() {
        return mList;
    }

    /**
     * The constructor fills every annotated field through ButterKnife before the more button's
     * listener is set.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_top_match_btn_more)
        ImageView mBtnMore;
        @BindView(R.id.main_top_match_iv_host_avatar)
        ImageView mIvHostAvatar;
        @BindView(R.id.main_top_match_iv_guest_avatar)
        ImageView mIvGuestAvatar;
        @BindView(R.id.main_top_match_iv_jackpot)
        ImageView mIvJackpot;
        @BindView(R.id.main_top_match_tv_date)
        TextView mTvDate;
        @BindView(R.id.main_top_match_tv_league_name)
        TextView mTvLeagueName;
        @BindView(R.id.main_top_match_tv_away_name)
        TextView mTvAwayName;
        @BindView(R.id.main_top_match_tv_score)
        TextView mTvScore;
        @BindView(R.id.main_top_match_tv_host_name)
        TextView mTvHostName;
        @BindView(R.id.main_top_match_bonus_tv)
        TextView mBonusTv;
        @BindView(R.id.main_top_match_jackpot_layout)
        LinearLayout mJackpotLayout;

        // 赔率
        @BindView(R.id.main_top_match_bet_home_tv_odds)
        TextView mBetHomeTvOdds;
        @BindView(R.id.main_top_match_bet_home_layout)
        RelativeLayout mBetHomeLayout;
        @BindView(R.id.main_top_match_bet_draw_tv_odds)
        TextView mBetDrawTvOdds;
        @BindView(R.id.main_top_match_bet_draw_layout)
        RelativeLayout mBetDrawLayout;
        @BindView(R.id.main_top_match_bet_away_tv_odds)
        TextView mBetAwayTvOdds;
        @BindView(R.id.main_top_match_bet_away_layout)
        RelativeLayout mBetAwayLayout;

        @BindView(R.id.main_top_match_layout_play_option)
        LinearLayout mLayoutPlayOption;
        @BindView(R.id.main_top_match_suspended_layout)
        TextView mSuspendedLayout;
        //Hight Light
        @BindView(R.id.item_home_hot_game_layout_highlight)
        RelativeLayout mLayoutLive;
        @BindView(R.id.item_home_hot_game_iv_bg)
        ImageView mIvLiveBg;
        @BindView(R.id.item_home_hot_game_iv_live)
        ImageView mIvLiveIcon;
        @BindView(R.id.item_home_hot_game_tv_highlight_tips)
        TextView mTvLive;


        @BindView(R.id.main_top_match_layout_main)
        LinearLayout mLayoutMain;
        @BindView(R.id.main_top_btn_go_bet)
        TextView mTvGoBet;
        @BindView(R.id.main_top_hot_tv_play_name)
        TextView mTvPlayName;
        @BindView(R.id.main_top_match_tv_title)
        StrokeTextView mTvTilte;
        @BindView(R.id.match_hot_item_tv_play_home)
        TextView mTvHome;
        @BindView(R.id.match_hot_item_tv_play_draw)
        TextView mTvDraw;
        @BindView(R.id.match_hot_item_tv_play_away)
        TextView mTvAway;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The more button jumps with code 4 and no extras. It is set once per holder, since it
            // does not depend on the bound card.
            mBtnMore.setOnClickListener(v -> ActivityJumpUtils.jump(mContext, 4, null));
        }
    }

    public class TimeHolderModel {
        public ViewHolder holder;
        public int addTime;
        public long matchTime;
        public long startTime;
        public int matchStatus;

        public TimeHolderModel(ViewHolder holder, long startTime, long matchTime, int matchStatus) {
            this.holder = holder;
            this.matchTime = matchTime;
            this.startTime = startTime;
            this.matchStatus = matchStatus;
        }
    }

}
