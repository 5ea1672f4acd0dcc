/*
 * Shows the daily mission screen: a list of day missions and a row of tiered prizes placed along
 * an energy progress bar. A presenter loads the data and calls back updateData. That method
 * rebuilds the day list adapter and sets the bar through handleTopMissions. It then redraws one
 * column per prize tier, with a spinning glow behind claimable prizes, and posts coin and
 * completed-count events. Tapping a claimable tier opens a PrizeDialog whose dismissal asks the
 * presenter to claim it, while day missions are claimed through the adapter's completed callback.
 * The rotation animators are kept in one list so each rebuild and onDestroyView can cancel them.
 */
package com.rennevan.goalon.ui.fragment;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.MemberInfoBean;
import com.rennevan.goalon.model.MissionDailyModel;
import com.rennevan.goalon.presenter.MissionDailPresenter;
import com.rennevan.goalon.ui.adapter.MissionDailyRvAdapter;
import com.rennevan.goalon.ui.dialog.PrizeDialog;
import com.rennevan.goalon.ui.fragment.betting.BaseFragment;
import com.rennevan.goalon.ui.views.StrokeTextView;
import com.rennevan.goalon.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 每日任务
 *
 */
public class DailyFragment extends BaseFragment implements BaseView, MissionDailyRvAdapter.OnMissionCompletedListener {
    @BindView(R.id.fragment_daily_progress_view)
    ProgressBar mProgressView;
    @BindView(R.id.fragment_daily_tv_progress)
    TextView mTvProgress;
    @BindView(R.id.fragment_daily_tv_max)
    TextView mTvMax;
    @BindView(R.id.fragment_daily_rv)
    RecyclerView mRv;
    @BindView(R.id.fragment_daily_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.include_state_layout)
    RelativeLayout includeStateLayout;
    @BindView(R.id.include_empty_tv_hint)
    TextView includeEmptyTvHint;
    @BindView(R.id.include_empty_layout)
    LinearLayout includeEmptyLayout;
    @BindView(R.id.include_error_tv_hint)
    TextView includeErrorTvHint;
    @BindView(R.id.include_error_layout_error)
    LinearLayout includeErrorLayoutError;
    @BindView(R.id.include_error_btn_retry_two)
    TextView includeErrorBtnRetryTwo;
    @BindView(R.id.include_error_layout_no_network)
    RelativeLayout includeErrorLayoutNoNetwork;
    @BindView(R.id.include_error_layout)
    RelativeLayout includeErrorLayout;
    @BindView(R.id.include_progress_loading)
    RelativeLayout includeProgressLoading;
    @BindView(R.id.daily_progress_item_progress_layout)
    LinearLayout mLayoutProgressItem;
    @BindView(R.id.daily_progress_item_prize_layout)
    LinearLayout mLayoutPrizeItem;
    private MissionDailPresenter mPresenter;
    private PrizeDialog mPrizeDialog;
    /**
     * Energy earned today, kept from the last updateData so handleTopMissions and the prize-click
     * checks compare against the same value.
     */
    private float mTodayEnergy;
    /**
     * Target of the last prize tier; it is read from the end of the list, so the tiers are taken
     * to be in rising target order.
     */
    private int mMaxTargetValue;
    /**
     * Tier status codes: a tier at DONE is the only kind a tap can claim, and updateData moves a
     * tier from 0 to DONE once today's energy reaches its target.
     */
    private final int INIT = 0;
    private final int DONE = 1;
    private final int RECEIVE = 2;
    private List<MissionDailyModel.DataBean.TopBean> mTopBeans;
    /**
     * Every rotation animator started in updateData; they repeat without end, so they are
     * cancelled through this list before their views are dropped.
     */
    private final List<ObjectAnimator> mAnimators = new ArrayList<>();

    private Unbinder unbinder;
    public static Fragment getInstance() {
        return new DailyFragment();

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mission_daily,container,false);
        unbinder = ButterKnife.bind(this,view);
        // Besides this view, the presenter gets the state layout and the refresh layout, and it
        // reports back through updateData or the failure callbacks; the first load passes false,
        // while pull to refresh passes true.
        mPresenter = new MissionDailPresenter(this,includeStateLayout,mRefresh);
        mPresenter.getMissionDailyList(false);
        mRefresh.setOnRefreshListener(refreshlayout -> {
            // When the call returns true the spinner is closed at once; otherwise one of the
            // callbacks below closes it.
            if (mPresenter.getMissionDailyList(true)) {
                mRefresh.finishRefresh();
            }

        });
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        ResourceUtils.batchSetString(view,new int[]{R.id.daily_points}, new int[]{R.string.mission_daily_progress_points});
        return view;
    }


    @Override
    public void updateData(BaseModel baseModel) {
        // The refresh is finished before the null check so a pull never stays spinning, even when
        // the result is empty or the view is gone.
        if (mRefresh!=null) {
            mRefresh.finishRefresh();
        }
        // mRv is null after unbind, so a response that arrives after onDestroyView is dropped
        // here.
        if (baseModel == null ||mRv==null) {
            return;
        }
        MissionDailyModel.DataBean dataBean = (MissionDailyModel.DataBean) baseModel.getData();
        mTodayEnergy = dataBean.getTodayEnergy();

        //更新金币
        MemberInfoBean.updateUserInfo(dataBean.getMemberInfo());
        // Posted with an empty payload, so subscribers get only the signal, not any values.
        LiveEventBus.get("UPDATE_MAIN_COINS_EVENT").post("");

        List<MissionDailyModel.DataBean.DayBean> dayBeans = dataBean.getDay();
        MissionDailyRvAdapter dailyRvAdapter = new MissionDailyRvAdapter(getContext(), dayBeans, 1);
        dailyRvAdapter.setOnMissionCompletedListener(this);
        mRv.setAdapter(dailyRvAdapter);
        // readCount starts with the day missions at status 1 and later adds each claimable tier;
        // the total is posted at the end.
        int readCount = 0;
        for (MissionDailyModel.DataBean.DayBean dayBean : dataBean.getDay()) {
            if (dayBean.getStatus()==1) {
                readCount++;
            }
        }
        mTopBeans = dataBean.getTop();
        // The bar uses target values only, not statuses, so running it before the status promotion
        // below does not change its result.
        handleTopMissions(mTopBeans);
        // 清除原有的视图
        cancelAnimators();
        mLayoutProgressItem.removeAllViews();
        mLayoutPrizeItem.removeAllViews();
        for (int i = 0; i < dataBean.getTop().size(); i++) {
            final MissionDailyModel.DataBean.TopBean topBean = mTopBeans.get(i);
            LinearLayout progressItemLayout = new LinearLayout(mContext);
            progressItemLayout.setOrientation(LinearLayout.VERTICAL);
            // Each tier gets an equal-weight column in both the progress row and the prize row, so
            // the two rows' columns line up under each other.
            LinearLayout.LayoutParams progressItemLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            mLayoutProgressItem.addView(progressItemLayout, progressItemLayoutParams);
            RelativeLayout prizeItemLayout = new RelativeLayout(mContext);
            LinearLayout.LayoutParams prizeLayoutParams = new LinearLayout.LayoutParams(0, AutoSizeUtils.dp2px(mContext, 60), 1);
            mLayoutPrizeItem.addView(prizeItemLayout, prizeLayoutParams);

            RelativeLayout imageLayout = new RelativeLayout(mContext);
            RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AutoSizeUtils.dp2px(mContext, 60));
            imageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            prizeItemLayout.addView(imageLayout, imageLayoutParams);

            // A tier whose target is met but is still at status 0 is marked DONE on the shared
            // bean, which also makes it claimable in clickReceivePrize and viewClick.
            if (dataBean.getTodayEnergy()>=topBean.getTragetValue() && topBean.getStatus()==0) {
                topBean.setStatus(1);
            }
            final ImageView animImage = new ImageView(mContext);
            animImage.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.index_pop_mission_img_bg));
            // Each tier gets a glow that turns once every six seconds without end; it is started
            // even when hidden below, and it is kept in mAnimators for cancelling.
            ObjectAnimator animator = ObjectAnimator.ofFloat(animImage, "rotation", 0f, 360f).setDuration(6000);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.start();
            mAnimators.add(animator);
            RelativeLayout.LayoutParams animLayoutParams = new RelativeLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 70), ViewGroup.LayoutParams.WRAP_CONTENT);
            animLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageLayout.addView(animImage, animLayoutParams);
            if (topBean.getStatus()!=DONE) {
                animImage.setVisibility(View.INVISIBLE);
            }
            final ImageView prizeImage = new ImageView(mContext);
            GlideUtil.setImage(mContext,prizeImage,topBean.getPrizeItemPic());
            RelativeLayout.LayoutParams prizeImageParams = new RelativeLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 32), AutoSizeUtils.dp2px(mContext, 32));
            prizeImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // The id only has to be unique inside this tier's imageLayout, where the count label
            // is aligned to the prize image's end and bottom.
            prizeImage.setId(i + 100);
            imageLayout.addView(prizeImage, prizeImageParams);
            TextView numLabel;
            TextView valueLabel = new TextView(mContext);
            // There are three looks: claimable (energy met and DONE) uses stroked text and adds to
            // readCount, met with any other status is dimmed, and not yet met keeps full white
            // with a stroked count.
            if (mTodayEnergy >= topBean.getTragetValue() && topBean.getStatus() == DONE) {
                readCount++;
                numLabel = new StrokeTextView(mContext);
                ((StrokeTextView)numLabel).setBorderColor(Color.parseColor("#e96623"),Color.WHITE);
                valueLabel.setTextColor(Color.parseColor("#feec01"));
            } else if(mTodayEnergy >= topBean.getTragetValue()) {
                numLabel = new TextView(mContext);
                prizeImage.setAlpha(100);
                valueLabel.setTextColor(Color.parseColor("#50ffffff"));
                numLabel.setTextColor(Color.parseColor("#90ffffff"));
            }else {
                numLabel = new StrokeTextView(mContext);
                valueLabel.setTextColor(Color.WHITE);
                ((StrokeTextView)numLabel).setBorderColor(Color.parseColor("#e96623"),Color.WHITE);
            }
            numLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 15));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_END, prizeImage.getId());
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, prizeImage.getId());
            layoutParams.topMargin = AutoSizeUtils.dp2px(mContext, 10);
            numLabel.setText(String.format("%s",topBean.getPrizeItemNum()));
            imageLayout.addView(numLabel, layoutParams);
            valueLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 15));
            valueLabel.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 30), ViewGroup.LayoutParams.WRAP_CONTENT);
            parms.rightMargin = AutoSizeUtils.dp2px(mContext, 8);
            parms.gravity = Gravity.END;
            valueLabel.setText(String.format("%s",topBean.getTragetValue()));
            progressItemLayout.addView(valueLabel, parms);

            // The whole column and the prize image both lead to clickReceivePrize, which ignores
            // the tap unless the tier is claimable.
            progressItemLayout.setOnClickListener(v -> clickReceivePrize(topBean));
            imageLayout.setOnClickListener(v -> clickReceivePrize(topBean));
        }
        //更新已完成的任务数量
        LiveEventBus.get("MISSION_DAILY_READ_EVENT").post(readCount);


    }

    /**
     * The claim request is sent only when the prize dialog is dismissed, so closing the dialog is
     * what claims the tier.
     */
    private void clickReceivePrize(MissionDailyModel.DataBean.TopBean topBean) {
        if (mTodayEnergy >= topBean.getTragetValue() && topBean.getStatus() == DONE) {
            mPrizeDialog = new PrizeDialog(mContext,topBean.getPrizeItemPic(),topBean.getPrizeText());
            mPrizeDialog.setOnDismissListener(dialog -> mPresenter.missionReceive(topBean.getRecordId(),topBean.getPrizeText()));
            mPrizeDialog.show();
        }
    }

    public void viewClick(View v) {
        // Only the first tier is checked; mTopBeans is set by updateData, so this needs a load to
        // have finished first.
        MissionDailyModel.DataBean.TopBean topBean = mTopBeans.get(0);
        if (mTodayEnergy >= topBean.getTragetValue() && topBean.getStatus() == DONE) {
            mPrizeDialog = new PrizeDialog(mContext,topBean.getPrizeItemPic(),topBean.getPrizeText());
            mPrizeDialog.setOnDismissListener(dialog -> mPresenter.missionReceive(topBean.getRecordId(),topBean.getPrizeText()));
            mPrizeDialog.show();
        }
    }
    /**
     * Maps today's energy onto a bar whose max is 100 plus 10 per tier, split into equal slices
     * per tier. For example, with targets 10, 20, 40 the max is 130 and each slice is 43.33.
     * Energy 5 is below the first tier, so progress is (int)(100/3 × 5/10) = 16. Energy 25 reaches
     * tier 1, giving 43.33/20 = 2.17 units per point and progress (int)(2 × 43.33 + (int)(5 ×
     * 2.17) − 8) = 88. Energy 40 or more fills the bar at 130.
     */
    private void handleTopMissions(List<MissionDailyModel.DataBean.TopBean> topBeans) {
        // An empty tier list leaves the bar and its labels as they were.
        if (topBeans.isEmpty()) {
            return;
        }
        mMaxTargetValue = topBeans.get(topBeans.size() - 1).getTragetValue();
        mProgressView.setMax(100 + topBeans.size() * 10);
        mTvProgress.setText(String.valueOf((int) mTodayEnergy));
        mTvMax.setText("/" + mMaxTargetValue);
        int finishedLevel = -1;
        // Scanning from the top finds the highest tier whose target today's energy has reached; -1
        // means none has been reached.
        for (int i = topBeans.size() - 1; i >= 0; i--) {
            if (mTodayEnergy >= topBeans.get(i).getTragetValue()) {
                finishedLevel = i;
                break;
            }
        }
        float percent = 0;
        int itemCount = topBeans.size();
        float offset = mProgressView.getMax() / (float) itemCount;
        int progress = 0;
        if (finishedLevel == -1) {
            float preOffset = 100 / (float) itemCount;
            percent = mTodayEnergy / (float) topBeans.get(0).getTragetValue();
            progress = (int) (preOffset * percent);
            mProgressView.setProgress(progress);
        } else if (finishedLevel == topBeans.size()-1) {

            mProgressView.setProgress(100 + topBeans.size() * 10);
        } else {
            percent = offset / (float) (topBeans.get(finishedLevel + 1).getTragetValue() - topBeans.get(finishedLevel).getTragetValue());
            // The in-between share is truncated before the 8 is taken off, and the sum is
            // truncated again.
            progress = (int) ((finishedLevel + 1) * offset + ((int) ((mTodayEnergy - topBeans.get(finishedLevel).getTragetValue()) * percent) -8));
            mProgressView.setProgress(progress);
        }
    }


    @Override
    public void onHttpException(String msg) {
        if (mRefresh!=null) {
            mRefresh.finishRefresh();
        }

    }

    @Override
    public void onRefreshFailure(String msg) {
        if (mRefresh!=null) {
            mRefresh.finishRefresh();
        }

    }

    /**
     * Cancels and forgets every running rotation; it is called before each rebuild and when the
     * view is destroyed.
     */
    private void cancelAnimators() {
        for (ObjectAnimator animator : mAnimators) {
            animator.cancel();
        }
        mAnimators.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The animators hold their image views, so they are stopped before the bindings are
        // cleared.
        cancelAnimators();
        unbinder.unbind();
    }

    /**
     * Day missions claim at once: the dialog is shown and the claim request is sent in the same
     * call, unlike tiers, which claim on dismissal.
     */
    @Override
    public void completed(MissionDailyModel.DataBean.DayBean dayBean) {
        mPrizeDialog = new PrizeDialog(mContext,dayBean.getPrizeItemPic(),dayBean.getPrizeText());
        mPrizeDialog.show();
        mPresenter.missionReceive(dayBean.getRecordId(),dayBean.getPrizeText());
    }

    @Override
    public void finishActivity() {
        // getActivity() returns null once the fragment is detached, so the finish is skipped in
        // that case.
        if (getActivity()!=null) {
            getActivity().finish();
        }
    }
}
