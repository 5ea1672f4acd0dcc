/*
 * Binds a list of match entries into rows that show a league icon, date, team names, scores, a
 * live status text, jackpot and bonus badges, and three odds buttons that open a betting dialog.
 * onBindViewHolder fills the fixed texts and hands the rest to initView, which updateData(int)
 * also reuses to redraw a single visible row. getTimeStatusText computes the status text and,
 * while a running stage is still inside its counted minutes, records the row's holder in
 * mTimeHolderList. A one-second RxJava timer started from the constructor then rewrites the time
 * text of those recorded rows that are still visible. mShowDialogPosition and mShowDialogOption
 * tie the open dialog to its row, so rebinding keeps the chosen option highlighted and pushes
 * fresh odds into the dialog, and destroy stops the timer.
 */
package com.rennevan.goalon.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.bumptech.glide.Glide;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.MatchBetInfoModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.ui.activity.MatchBetActivity;
import com.rennevan.goalon.ui.activity.MatchListActivity;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;
import com.rennevan.goalon.ui.dialog.betting.MatchBetDialog;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.AppsFlyerEventUtil;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.GlideUtil;
import com.rennevan.goalon.utils.RecycleViewUtils.WeSwipeHelper;
import com.rennevan.goalon.utils.RecyclerViewUtils;
import com.rennevan.goalon.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MatchListRvAdapter extends BaseRvAdapter<MatchListRvAdapter.ViewHolder, MatchBetInfoModel> {
    /**
     * When true, binding row 0 builds a highlight guide over it. Only the four-argument
     * constructor sets it.
     */
    private boolean mIsGuide;

    /**
     * Subscription of the one-second status timer. initTime replaces it and destroy disposes it.
     */
    private Disposable mTimeDisposable;

    /**
     * 显示的dialog对应的赔率选项类型
     */
    private final int TYPE_SHOW_DIALOG_OPTION_LEFT = 1;//左边选项
    /**
     * LEFT pairs with selectionId 1 and mHomeLayout, CENTENT with selectionId 0 and mDrawLayout,
     * and RIGHT with selectionId -1 and mAwayLayout. These values are stored in mShowDialogOption
     * and compared in initStakeOptionStyle and when odds are rebound.
     */
    private final int TYPE_SHOW_DIALOG_OPTION_CENTENT = 2;//中间选项
    private final int TYPE_SHOW_DIALOG_OPTION_RIGHT = 3;//右边选项

    /**
     * 显示的dialog对应的赔率选项索引
     */
    private int mShowDialogOption;

    /**
     * 显示的dialog对应的列表数据索引
     */
    private int mShowDialogPosition;

    /**
     * 新手引导
     */
    private Controller controller;

    /**
     * MatchBetDialog
     */
    private MatchBetDialog mBetDialog;

    /**
     * RecyclerViewUtils
     */
    private final RecyclerViewUtils recyclerViewUtils;

    /**
     * 需要更新状态的数据索引列表
     */
    private List<Integer> mNotifyDataPositionList = new ArrayList<>();

    /**
     * 需要定时更新比赛状态的条目列表
     */
    private final SparseArray<ViewHolder> mTimeHolderList;

    /**
     * Builds the position helper from the given RecyclerView and starts the status timer at once.
     * The timer therefore runs from construction until destroy is called.
     */
    public MatchListRvAdapter(Context context, List<MatchBetInfoModel> list, RecyclerView view) {
        super(context, list);
        mTimeHolderList = new SparseArray<>();
        this.recyclerViewUtils = new RecyclerViewUtils(view);
        initTime(view);
    }

    /**
     * Same as the other constructor, but it also sets the guide flag before the timer starts.
     */
    public MatchListRvAdapter(Context context, List<MatchBetInfoModel> list, RecyclerView view, boolean isGuide) {
        super(context, list);
        this.mIsGuide = isGuide;
        mTimeHolderList = new SparseArray<>();
        this.recyclerViewUtils = new RecyclerViewUtils(view);
        initTime(view);
    }

    /**
     * Redraws one row in place without notifying the adapter. It acts only when that position has
     * a recorded holder, lies within the visible range, and the holder still sits at that
     * position, so a recycled holder now showing another match is never overwritten. Positions
     * that getTimeStatusText never recorded are ignored.
     */
    public void updateData(int position) {
        if (mTimeHolderList == null) {
            return;
        }
        ViewHolder holder = mTimeHolderList.get(position);
        if (holder == null) {
            return;
        }
        if (position >= recyclerViewUtils.getFirstItemPosition() && position <= recyclerViewUtils.getLastItemPosition()
                && holder.getLayoutPosition() == position) {
            // Unlike onBindViewHolder, this path does not hide the scores first, so scores already
            // on screen stay visible.
            initView(holder, position, mDataList.get(position));
        }
    }

    @Override
    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_match_list;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        final int position = i;
        final MatchBetInfoModel model = mDataList.get(position);
        //赛事名称
        holder.mTvLeagueName.setText(model.getCompetitionName());
        //日期
        holder.mTvDate.setText(DateUtil.getTimeForMatchTime(mContext,model.getMatchTime() * 1000L));
        //主队名称
        holder.mTvHostName.setText(model.getHomeTeamName());
        //客队名称
        holder.mTvGuestName.setText(model.getGuestTeamName());
        // Scores start hidden on every bind, and initView shows them only for states 1 and 3. This
        // way a recycled row from a live match does not keep its score visible.
        holder.mTvHostScore.setVisibility(View.GONE);
        holder.mTvGuestScore.setVisibility(View.GONE);
        // initView also wires the odds buttons and the row click, so every bind replaces the
        // listeners left from the holder's previous match.
        initView(holder, position, model);

        //新手引导-第一条
        if (position == 0 && mIsGuide) {
            // controller is assigned once and never cleared here, so the guide is built at most
            // once per adapter even though row 0 is bound many times.
            if (controller == null) {
                HighlightOptions options = new HighlightOptions.Builder()
                        .setRelativeGuide(new RelativeGuide(R.layout.guide_main, Gravity.BOTTOM) {
                            @Override
                            protected void onLayoutInflated(View view, Controller controller) {
                                super.onLayoutInflated(view, controller);
                                TextView tipView = (TextView) view.findViewById(R.id.guide_text);
                                StringUtils.setGuideTips(ResourceUtils.hcString(R.string.guide_match_list_tips), ResourceUtils.hcString(R.string.guide_click_enter), tipView);
                            }
                        })
                        .setOnClickListener(v -> {
                            // Clicking the highlighted area removes the guide, which fires
                            // onRemoved below.
                            Controller c = controller;
                            if (c != null) {
                                c.remove();
                            }
                        })
                        .setOnHighlightDrewListener((canvas, highlight) -> {
                            // Draws a white dashed outline around the highlighted row area, 5 px
                            // wide with 20 px dashes and 15 px gaps.
                            Paint paint = new Paint();
                            paint.setColor(Color.WHITE);
                            paint.setStyle(Paint.Style.STROKE);
                            paint.setStrokeWidth(5);//线宽
                            paint.setPathEffect(new DashPathEffect(new float[]{20, 15}, 0));
                            canvas.drawRect(highlight, paint);
                        }).build();
                // Casts mContext to Activity, so the adapter needs an Activity context whenever
                // the guide flag is set. alwaysShow makes the guide appear on every build instead
                // of only once for its label.
                controller = NewbieGuide.with((Activity) mContext)
                        .setLabel("guide2").alwaysShow(true)
                        .addGuidePage(GuidePage.newInstance()
                                .addHighLightWithOptions(holder.itemView, options)
                                .setBackgroundColor(Color.parseColor("#80000000")))
                        .setOnGuideChangedListener(new OnGuideChangedListener() {
                            @Override
                            public void onShowed(Controller controller) {
                            }

                            @Override
                            public void onRemoved(Controller controller1) {
                                ((Activity) mContext).finish();
                                // Removing the guide finishes the current activity and opens
                                // MatchBetActivity with the guide extra set to true.
                                Intent intent = new Intent(mContext, MatchBetActivity.class);
                                intent.putExtra("ACTION_MATCH_IS_GUDIE", true);
                                mContext.startActivity(intent);
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * 初始化View
     */
    private void initView(ViewHolder viewHolder, final int position, final MatchBetInfoModel model) {
        //热门&联赛
        if (model.getHot() == 1) {
            //热门
            viewHolder.mIvLeague.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.match_icon_hot));
        } else {
            //联赛
            Glide.with(mContext).load(model.getLeagueIcon()).apply(GlideUtil.getLeagueIconOptions()).into(viewHolder.mIvLeague);
        }
        //主队比分
        //客队比分
        if (model.getState() == 1 || model.getState() == 3) {
            // Only states 1 and 3 reveal the scores. Other states keep the GONE set in
            // onBindViewHolder.
            viewHolder.mTvHostScore.setVisibility(View.VISIBLE);
            viewHolder.mTvGuestScore.setVisibility(View.VISIBLE);
        }
        // A score string is split at its first colon, so "2:1" gives host "2" and guest "1". A
        // null string, or one of two characters or fewer, falls back to 0 and 0.
        if (model.getScore() != null && model.getScore().length() > 2) {
            viewHolder.mTvHostScore.setText(model.getScore().substring(0, model.getScore().indexOf(":")));
            viewHolder.mTvGuestScore.setText(model.getScore().substring(model.getScore().indexOf(":") + 1));
        } else {
            viewHolder.mTvHostScore.setText("0");
            viewHolder.mTvGuestScore.setText("0");
        }


        // States 2 and 5 get fixed labels. Every other state uses the stage-based text, which also
        // records running rows for the timer.
        String text;
        if (model.getState() == 2) {
            // 取消状态
            text = "Canc";
        } else if (model.getState() == 5) {
            // 中止状态
            text = "Aban";
        } else {
            //时间文字描述
            text = getTimeStatusText(model.getStartTime(), model.getMatchTime(), model.getStage(), position, viewHolder);
        }

        // Keeps the current blink phase: when the text on screen lacks the minute mark, the new
        // text drops it too. For example, "23 " on screen and a computed "24′" give "24 ".
        // Flipping the phase is left to the timer.
        if (!viewHolder.mTvTime.getText().toString().contains("′")) {
            //闪烁效果：与当前显示交替
            text = text.replaceAll("′", " ");
        }

        //比赛进行状态
        viewHolder.mTvTime.setText(text);

        // 直播图片
        if (model.getState() == 3) {
            // 开赛
            viewHolder.mIvIng.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space in the layout, unlike GONE, so the row does not
            // shift between states.
            viewHolder.mIvIng.setVisibility(View.INVISIBLE);
        }

        // 已下注展示
        if (model.isBet()) {
            // 已下注
            viewHolder.mIvFollow.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvFollow.setVisibility(View.GONE);
        }

        //奖池&加成比例
        if (model.getJackpotPercent() > 0 && model.getExtraBonusPercent() > 0) {
            //奖池 + 加成
            viewHolder.mJackpotLayout.setVisibility(View.VISIBLE);
            // Each of the three badge variants has its own background, chosen by which of the
            // jackpot and bonus percents is positive.
            viewHolder.mJackpotLayout.setBackground(ResourceUtils.hcDrawable(R.mipmap.match_list_jackpot_bg));
            viewHolder.mIvJackpot.setVisibility(View.VISIBLE);
            // The bonus text shows the stored bonus value divided by 10, followed by "% Bonus".
            viewHolder.mBonusTv.setText(String.format("%s%s Bonus", model.getExtraBonusPercent() / 10, "%"));
            viewHolder.mBonusLayout.setVisibility(View.VISIBLE);
        } else if (model.getJackpotPercent() > 0) {
            //奖池
            viewHolder.mJackpotLayout.setVisibility(View.VISIBLE);
            viewHolder.mJackpotLayout.setBackground(ResourceUtils.hcDrawable(R.mipmap.match_list_jackpot_bg_jackpot));
            viewHolder.mIvJackpot.setVisibility(View.VISIBLE);
            viewHolder.mBonusLayout.setVisibility(View.GONE);
        } else if (model.getExtraBonusPercent() > 0) {
            //加成
            viewHolder.mJackpotLayout.setVisibility(View.VISIBLE);
            viewHolder.mJackpotLayout.setBackground(ResourceUtils.hcDrawable(R.mipmap.match_list_jackpot_bg_bound));
            viewHolder.mBonusTv.setText(String.format("%s%s Bonus", model.getExtraBonusPercent() / 10, "%"));
            viewHolder.mIvJackpot.setVisibility(View.GONE);
            viewHolder.mBonusLayout.setVisibility(View.VISIBLE);
        } else {
            // With neither percent positive, the whole badge is hidden. The inner views keep their
            // last state, which stays out of sight while the parent is GONE.
            viewHolder.mJackpotLayout.setVisibility(View.GONE);
        }
        //赔率View样式
        initStakeOptionStyle(viewHolder, position);

        //取最后一个playType为100的下注项
        MatchBetInfoModel.PlaysBean playsModel = null;
        // model.getPlays() is iterated directly, so every bound match must carry a non-null plays
        // list.
        for (MatchBetInfoModel.PlaysBean p : model.getPlays()) {
            if (p.getPlayType() == 100) {
                playsModel = p;
            }
        }
        // Without a type-100 play, the buttons hide and the suspended label shows. The state block
        // at the end may still hide that label for states 1, 2 and 5.
        if (playsModel == null) {
            // 未找到
            viewHolder.mLayoutMatchPlayOption.setVisibility(View.GONE);
            viewHolder.mLayoutMatchPlayName.setVisibility(View.VISIBLE);
            viewHolder.mSuspendedLayout.setVisibility(View.VISIBLE);
        } else {
            // 找到了
            if (playsModel.getState() == 1 && playsModel.getSelections().size() > 0) {
                // 开盘 正在投注
                viewHolder.mLayoutMatchPlayName.setVisibility(View.VISIBLE);
                // Reached only for an open play (state 1) with at least one selection.
                viewHolder.mLayoutMatchPlayOption.setVisibility(View.VISIBLE);
                viewHolder.mSuspendedLayout.setVisibility(View.GONE);
                // Copied into a final local so the click lambdas below can capture it.
                final MatchBetInfoModel.PlaysBean finalPlaysModel = playsModel;
                for (final MatchBetInfoModel.PlaysBean.SelectionsBean selectionsBean : finalPlaysModel.getSelections()) {
                    // Selection ids other than 1, 0 and -1 are skipped. A button whose id is
                    // absent keeps the odds text and listener from the holder's previous bind.
                    if (selectionsBean.getSelectionId() == 1) {
                        // 主胜
                        if (mBetDialog != null && mBetDialog.isShowing() && mShowDialogOption == TYPE_SHOW_DIALOG_OPTION_LEFT && mShowDialogPosition == position) {
                            //更新投注赔率
                            mBetDialog.updatePlayModel(finalPlaysModel, selectionsBean, model);
                        }
                        // If the open dialog belongs to this row and option, the check above has
                        // already passed it the latest play and selection before the odds text is
                        // refreshed here.
                        viewHolder.mHomeTvOdds.setText(StringUtils.initOdds(selectionsBean.getBackOdds()));
                        // Proceeds when no user info is loaded or the loaded balance is positive.
                        // A balance of 0 or less opens the get-coins dialog instead.
                        viewHolder.mHomeLayout.setOnClickListener(view -> {
                            //金币不足时弹出获取金币弹窗
                            if (UserInfoModel.getUserInfo() != null && UserInfoModel.getUserInfo().getData().getCoin() <= 0) {
                                MatchBetResultDialog.showGetCoinsDialog(mContext, 1);
                                return;
                            }
                            //主胜
                            showBetDialog(finalPlaysModel, selectionsBean, model, position, TYPE_SHOW_DIALOG_OPTION_LEFT);
                            // Highlights the pressed button and resets the other two at once.
                            // After the dialog closes, the row is rebound and initStakeOptionStyle
                            // resets all three.
                            viewHolder.mHomeLayout.setBackgroundResource(R.drawable.shape_7d50fa_match_list_left_sel_radius_8dp);
                            viewHolder.mDrawLayout.setBackgroundResource(R.drawable.shape_5625b8_match_list_centent_nor_radius_8dp);
                            viewHolder.mAwayLayout.setBackgroundResource(R.drawable.shape_5625b8_match_list_right_nor_radius_8dp);
                        });
                    } else if (selectionsBean.getSelectionId() == -1) {
                        // Same refresh as for the home button: if the open dialog is this row's
                        // away option, the rebind passes it the newest play and selection.
                        if (mBetDialog != null && mBetDialog.isShowing() && mShowDialogOption == TYPE_SHOW_DIALOG_OPTION_RIGHT && mShowDialogPosition == position) {
                            //更新投注赔率
                            mBetDialog.updatePlayModel(finalPlaysModel, selectionsBean, model);
                        }
                        // 客胜
                        viewHolder.mAwayTvOdds.setText(StringUtils.initOdds(selectionsBean.getBackOdds()));
                        viewHolder.mAwayLayout.setOnClickListener(view -> {
                            //金币不足时弹出获取金币弹窗
                            if (UserInfoModel.getUserInfo() != null && UserInfoModel.getUserInfo().getData().getCoin() <= 0) {
                                MatchBetResultDialog.showGetCoinsDialog(mContext, 1);
                                return;
                            }
                            showBetDialog(finalPlaysModel, selectionsBean, model, position, TYPE_SHOW_DIALOG_OPTION_RIGHT);
                            viewHolder.mHomeLayout.setBackgroundResource(R.drawable.shape_5625b8_match_list_left_nor_radius_8dp);
                            viewHolder.mDrawLayout.setBackgroundResource(R.drawable.shape_5625b8_match_list_centent_nor_radius_8dp);
                            viewHolder.mAwayLayout.setBackgroundResource(R.drawable.shape_7d50fa_match_list_right_sel_radius_8dp);
                        });
                    } else if (selectionsBean.getSelectionId() == 0) {
                        // 平局
                        if (mBetDialog != null && mBetDialog.isShowing() && mShowDialogOption == TYPE_SHOW_DIALOG_OPTION_CENTENT && mShowDialogPosition == position) {
                            //更新投注赔率
                            mBetDialog.updatePlayModel(finalPlaysModel, selectionsBean, model);
                        }
                        viewHolder.mDrawTvOdds.setText(StringUtils.initOdds(selectionsBean.getBackOdds()));
                        viewHolder.mDrawLayout.setOnClickListener(view -> {
                            //金币不足时弹出获取金币弹窗
                            if (UserInfoModel.getUserInfo() != null && UserInfoModel.getUserInfo().getData().getCoin() <= 0) {
                                MatchBetResultDialog.showGetCoinsDialog(mContext, 1);
                                return;
                            }
                            showBetDialog(finalPlaysModel, selectionsBean, model, position, TYPE_SHOW_DIALOG_OPTION_CENTENT);
                            viewHolder.mHomeLayout.setBackgroundResource(R.drawable.shape_5625b8_match_list_left_nor_radius_8dp);
                            viewHolder.mDrawLayout.setBackgroundResource(R.drawable.shape_7d50fa_match_list_centent_sel_radius_8dp);
                            viewHolder.mAwayLayout.setBackgroundResource(R.drawable.shape_5625b8_match_list_right_nor_radius_8dp);
                        });
                    }
                }
            } else {
                // 切换投注中
                viewHolder.mLayoutMatchPlayName.setVisibility(View.VISIBLE);
                // The play exists but is closed or has no selections: the name row stays visible,
                // the buttons hide, and the suspended label shows.
                viewHolder.mLayoutMatchPlayOption.setVisibility(View.GONE);
                //开盘-切换投注中
                viewHolder.mSuspendedLayout.setVisibility(View.VISIBLE);
            }
        }

        // 比赛item点击
        viewHolder.itemView.setOnClickListener(view -> {
            // Reports a click event, then opens the detail screen through ActivityJumpUtils with
            // code 5, passing the match id and state in the bundle.
            AppsFlyerEventUtil.eventAppsFlyer(mContext, "match_list_click_item");
            Bundle bundle = new Bundle();
            bundle.putInt("ACTION_MATCH_ID", model.getMatchId());
            bundle.putInt("ACTION_MATCH_STATUS", model.getState());
            ActivityJumpUtils.jump(mContext, 5, bundle);
        });

        // 刷新比赛状态样式
        if (model.getState() == 1 || model.getState() == 2 || model.getState() == 5) {
            // For states 1, 2 and 5, this block overrides the play visibility chosen above. The
            // buttons and suspended label are hidden, the name row becomes INVISIBLE, and all
            // texts take the color #8670ff.
            viewHolder.mTvTime.setTextColor(Color.parseColor("#8670ff"));
            viewHolder.mTvHostName.setTextColor(Color.parseColor("#8670ff"));
            viewHolder.mTvGuestName.setTextColor(Color.parseColor("#8670ff"));
            viewHolder.mTvHostScore.setTextColor(Color.parseColor("#8670ff"));
            viewHolder.mTvGuestScore.setTextColor(Color.parseColor("#8670ff"));
            viewHolder.mLayoutMatchPlayOption.setVisibility(View.GONE);
            viewHolder.mLayoutMatchPlayName.setVisibility(View.INVISIBLE);
            viewHolder.mSuspendedLayout.setVisibility(View.GONE);
        } else {
            // Other states use white text and a visible name row, while button and suspended-label
            // visibility stay as chosen above.
            viewHolder.mTvTime.setTextColor(Color.WHITE);
            viewHolder.mTvHostName.setTextColor(Color.WHITE);
            viewHolder.mTvGuestName.setTextColor(Color.WHITE);
            viewHolder.mTvHostScore.setTextColor(Color.WHITE);
            viewHolder.mTvGuestScore.setTextColor(Color.WHITE);
            viewHolder.mLayoutMatchPlayName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bundles a holder with its start time, match time and status. The constructor does not set
     * addTime, so it starts at 0.
     */
    public static class TimeHolderModel {
        public ViewHolder holder;
        public int addTime;
        public long startTime;
        public long matchTime;
        public int matchStatus;

        public TimeHolderModel(ViewHolder holder, long startTime, long matchTime, int matchStatus) {
            this.holder = holder;
            this.matchTime = matchTime;
            this.startTime = startTime;
            this.matchStatus = matchStatus;
        }
    }

    /**
     * 显示下注弹窗
     */
    private void showBetDialog(MatchBetInfoModel.PlaysBean playsBean,
                               MatchBetInfoModel.PlaysBean.SelectionsBean selectionsBean,
                               MatchBetInfoModel model,
                               int position,
                               int showDialogOption) {
        // Each press creates a new dialog and overwrites mBetDialog. The bet levels are read from
        // the static field on MatchListActivity.
        mBetDialog = new MatchBetDialog(mContext, playsBean, selectionsBean, model, MatchListActivity.mBetLevels);
        mBetDialog.show();
        // On dismiss, the remembered position is cleared to -1 before notifyItemChanged. The
        // rebind then draws that row with no option highlighted and stops sending odds to the
        // closed dialog.
        mBetDialog.setOnDismissListener(dialog -> {
            int pressPosition = mShowDialogPosition;
            mShowDialogPosition = -1;
            notifyItemChanged(pressPosition);
        });
        // The dismiss listener reads these fields only when the dialog closes, by which time they
        // hold this row and option.
        mShowDialogPosition = position;
        mShowDialogOption = showDialogOption;
    }

    /**
     * 赔率View样式 刷新
     */
    private void initStakeOptionStyle(ViewHolder viewHolder, int position) {
        // Resets all three buttons first, so a recycled holder never keeps another row's
        // highlight.
        viewHolder.mHomeLayout.setBackgroundResource(R.drawable.shape_5625b8_match_list_left_nor_radius_8dp);
        viewHolder.mDrawLayout.setBackgroundResource(R.drawable.shape_5625b8_match_list_centent_nor_radius_8dp);
        viewHolder.mAwayLayout.setBackgroundResource(R.drawable.shape_5625b8_match_list_right_nor_radius_8dp);

        // mShowDialogPosition starts at 0 and mShowDialogOption at 0, which matches no case, so
        // row 0 draws unhighlighted before any dialog opens. After a dismiss, the position is -1
        // and matches no row.
        if (position == mShowDialogPosition) {
            switch (mShowDialogOption) {
                case TYPE_SHOW_DIALOG_OPTION_LEFT: // 主胜
                    viewHolder.mHomeLayout.setBackgroundResource(R.drawable.shape_7d50fa_match_list_left_sel_radius_8dp);
                    break;
                case TYPE_SHOW_DIALOG_OPTION_CENTENT: // 平局
                    viewHolder.mDrawLayout.setBackgroundResource(R.drawable.shape_7d50fa_match_list_centent_sel_radius_8dp);
                    break;
                case TYPE_SHOW_DIALOG_OPTION_RIGHT: // 客胜
                    viewHolder.mAwayLayout.setBackgroundResource(R.drawable.shape_7d50fa_match_list_right_sel_radius_8dp);
                    break;
            }
        }
    }

    /**
     * 初始化定时器
     */
    private void initTime(RecyclerView recyclerView) {
        recyclerView.smoothScrollBy(0, 1);
        // Disposes any earlier subscription so only one timer ticks at a time.
        if (mTimeDisposable != null) {
            mTimeDisposable.dispose();
        }
        // Emits every second, starting one second after subscription. Items are observed on the
        // main thread because the handler writes to views.
        mTimeDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    for (int i = 0; i < mTimeHolderList.size(); i++) {
                        // The key is the adapter position recorded by getTimeStatusText, and the
                        // value is the holder bound there at that time.
                        int position = mTimeHolderList.keyAt(i);
                        ViewHolder holder = mTimeHolderList.valueAt(i);
                        //只刷新可见条目
                        if (position >= recyclerViewUtils.getFirstItemPosition() && position <= recyclerViewUtils.getLastItemPosition()
                                && holder.getLayoutPosition() == position) {
                            MatchBetInfoModel model = mDataList.get(position);
                            // The status text is computed with a null holder, so a tick neither
                            // recolors the text nor records new rows. Only rows recorded during
                            // binding are refreshed.
                            String text;
                            if (model.getState() == 2) {
                                // 取消状态
                                text = "Canc";
                            } else if (model.getState() == 5) {
                                // 中止状态
                                text = "Aban";
                            } else {
                                //时间文字描述
                                text = getTimeStatusText(model.getStartTime(), model.getMatchTime(), model.getStage(), position, null);
                            }
                            // The opposite of initView: if the screen shows the mark, the new text
                            // drops it. On screen "24′" becomes "24 ", and the next tick shows
                            // "24′" or "25′" again, so the mark blinks every second.
                            if (holder.mTvTime.getText().toString().contains("′")) {
                                //闪烁效果：替换为空格
                                text = text.replaceAll("′", " ");
                            }
                            // This loop never removes entries, so a recorded row that passes its
                            // counted minutes keeps being refreshed and shows text such as "45+".
                            holder.mTvTime.setText(text);
                        }
                    }
                });
    }

    /**
     * 销毁绑定数据
     */
    public void destroy() {
        // Stops the status timer. Nothing in this adapter starts it again afterwards.
        if (mTimeDisposable != null) {
            mTimeDisposable.dispose();
            mTimeDisposable = null;
        }
    }


    /**
     * 更新数据
     */
    public void updateData(List<MatchBetInfoModel> dataList) {
        // A null or empty list is ignored, and the old rows stay on screen.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // Copies into the existing list when there is one, so the list object given to the
        // constructor stays the one being shown.
        if (mDataList != null) {
            mDataList.clear();
            mDataList.addAll(dataList);
        } else {
            mDataList = dataList;
        }
        // Recorded holders are keyed by position, and those positions may now belong to different
        // matches, so they are dropped before the full refresh.
        mTimeHolderList.clear();
        notifyDataSetChanged();
    }

    /**
     * 更新列表中下注状态
     */
    public void updateMyBetState(List<MatchBetInfoModel> myBetList) {
        if (mDataList == null || myBetList == null) {
            return;
        }
        //清空待刷新索引
        mNotifyDataPositionList.clear();
        //遍历所有比赛中包含的ID
        for (int i = 0; i < mDataList.size(); i++) {
            // Nested scan, with cost of the number of rows times the number of bets.
            MatchBetInfoModel model = mDataList.get(i);
            for (MatchBetInfoModel myBetModel : myBetList) {
                //如果ID有相同的就让下注状态为true
                if (model.getMatchId() == myBetModel.getMatchId()) {
                    // Only ever sets the flag to true, so matches missing from myBetList keep any
                    // earlier true value. A match id listed twice in myBetList adds the same index
                    // twice, and that row is then notified twice.
                    model.setBet(true);
                    mNotifyDataPositionList.add(i);
                }
            }
        }
        // Notifies only the rows that were marked, not the whole list.
        for (Integer position : mNotifyDataPositionList) {
            notifyItemChanged(position);
        }
    }


    /**
     * 计算 比赛进行状态
     */
    private String getTimeStatusText(long startTime, long matchTime, int matchStatus, int position, ViewHolder holder) {
        // "FT" is the result for any stage value not listed in the switch.
        String result = "FT";

        // A non-null holder means the call comes from binding. The time text is reset to white
        // here and may turn green below.
        if (holder != null) {
            holder.mTvTime.setTextColor(Color.WHITE);
        }

        // Minutes since startTime, counting the first minute as 1. The current time divided by
        // 1000 is compared with startTime; for example, 125 elapsed gives 125/60 = 2, plus 1 = 3,
        // shown as "3′".
        long sq = (BaseApplication.getCurrentTime() / 1000L - startTime) / 60L + 1L; // 单位分钟

        switch (matchStatus) {
            case 0:
            case 1:
                // Stages 0 and 1 show the scheduled time as hours and minutes. matchTime is
                // multiplied by 1000 before it goes to DateUtil.
                result = DateUtil.getTime(matchTime * 1000, "HH:mm");
                break;
            case 2: // 上半场
                // Past 45 counted minutes, the text stops counting and reads "45+". The holder is
                // recorded only while the minute still counts.
                if (sq > 45) {
                    result = "45+";
                } else {
                    if (holder != null) {
                        mTimeHolderList.put(position, holder);
                    }

                    result = String.format("%s′", sq);
                }

                if (holder != null) {
                    holder.mTvTime.setTextColor(Color.parseColor("#4cff9a"));
                }

                break;
            case 64:
            case 256: // 加时
                // Stages 64 and 256 add 90 to the counted minute, so sq 12 gives "102′". Past 30,
                // the text reads "120+".
                if (sq > 30) {
                    result = "120+";
                } else {
                    if (holder != null) {
                        mTimeHolderList.put(position, holder);
                    }

                    result = String.format("%s′", sq + 90);
                }

                if (holder != null) {
                    holder.mTvTime.setTextColor(Color.parseColor("#4cff9a"));
                }

                break;
            case 8: // 下半场
                if (sq > 45) {
                    result = "90+";
                } else {
                    if (holder != null) {
                        mTimeHolderList.put(position, holder);
                    }

                    // This stage adds 45 to the counted minute, so sq 10 gives "55′". Past 45, it
                    // reads "90+".
                    result = String.format("%s′", sq + 45);
                }

                if (holder != null) {
                    holder.mTvTime.setTextColor(Color.parseColor("#4cff9a"));
                }
                break;
            case 4:
            case 128: // 中场
                if (holder != null) {
                    holder.mTvTime.setTextColor(Color.parseColor("#4cff9a"));
                }

                // Stages 4 and 128 show "HT" in green and are never recorded for the timer.
                result = "HT";
                break;
            case 1024:
                // Stage 1024 shows "AP" and leaves the text white.
                result = "AP";
                break;
        }

        return result;
    }

    /**
     * An inner class rather than a static one, because getSwipeWidth reads the adapter's mContext.
     * It also provides the swipe callbacks that WeSwipeHelper uses.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack {
        @BindView(R.id.item_match_list_iv_league)
        ImageView mIvLeague;

        @BindView(R.id.item_match_list_tv_league_name)
        TextView mTvLeagueName;

        @BindView(R.id.item_match_list_tv_date)
        TextView mTvDate;

        @BindView(R.id.item_match_list_iv_follow)
        TextView mIvFollow;

        @BindView(R.id.item_match_list_iv_ing)
        ImageView mIvIng;

        @BindView(R.id.item_match_list_tv_time)
        TextView mTvTime;

        @BindView(R.id.item_match_list_tv_host_name)
        TextView mTvHostName;

        @BindView(R.id.item_match_list_tv_host_score)
        TextView mTvHostScore;

        @BindView(R.id.item_match_list_tv_guest_name)
        TextView mTvGuestName;

        @BindView(R.id.item_match_list_tv_guest_score)
        TextView mTvGuestScore;

        @BindView(R.id.item_match_list_iv_jackpot)
        ImageView mIvJackpot;

        @BindView(R.id.item_match_list_bonus_tv)
        TextView mBonusTv;

        @BindView(R.id.item_match_list_bonus_layout)
        LinearLayout mBonusLayout;

        @BindView(R.id.item_match_list_jackpot_layout)
        RelativeLayout mJackpotLayout;

        @BindView(R.id.item_match_list_home_tv_odds)
        TextView mHomeTvOdds;

        @BindView(R.id.item_match_list_home_layout)
        RelativeLayout mHomeLayout;

        @BindView(R.id.item_match_list_draw_tv_odds)
        TextView mDrawTvOdds;

        @BindView(R.id.item_match_list_draw_layout)
        RelativeLayout mDrawLayout;

        @BindView(R.id.item_match_list_away_tv_odds)
        TextView mAwayTvOdds;

        @BindView(R.id.item_match_list_away_layout)
        RelativeLayout mAwayLayout;

        @BindView(R.id.item_match_list_suspended_layout)
        TextView mSuspendedLayout;
        @BindView(R.id.item_match_list_left_layout)
        LinearLayout mLeftLayout;
        @BindView(R.id.item_match_list_right_follow)
        TextView mRightFollow;
        @BindView(R.id.item_match_list_layout_play_name)
        RelativeLayout mLayoutMatchPlayName;
        @BindView(R.id.item_match_list_layout_play_option)
        LinearLayout mLayoutMatchPlayOption;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. The returned Unbinder is discarded, so the
            // bindings last as long as the holder.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public View needSwipeLayout() {
            // The same left layout serves both as the view that slides and as the view reported by
            // onScreenView.
            return mLeftLayout;
        }

        @Override
        public float getSwipeWidth() {
            // The swipe distance is 75 dp, converted to pixels for the current screen by
            // AutoSizeUtils.
            return AutoSizeUtils.dp2px(mContext, 75);
        }

        @Override
        public View onScreenView() {
            return mLeftLayout;
        }
    }
}
