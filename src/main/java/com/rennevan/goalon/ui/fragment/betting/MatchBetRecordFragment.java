/*
 * Lists the user's bet records for one match. initView registers with EventBus and creates the
 * presenter, then reads the guide flag, match status and match id from the arguments. It then
 * either feeds the model from MatchBetRecordModel.getGuide() straight into updateData or asks the
 * presenter for page 0 of records. updateData builds the adapter on the first result and appends
 * on later ones, and it passes the match to MatchBetActivity. Until an adapter exists,
 * setMatchBetInfoModel and onNewMatchBetSuccess take their no-list branches.
 */
package com.rennevan.goalon.ui.fragment.betting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.EventbusModel;
import com.rennevan.goalon.model.MatchBetInfoModel;
import com.rennevan.goalon.model.MatchBetRecordModel;
import com.rennevan.goalon.presenter.MatchBetRecordPresenter;
import com.rennevan.goalon.ui.activity.MatchBetActivity;
import com.rennevan.goalon.ui.adapter.betting.MatchBetRecordRvAdapter;
import com.rennevan.goalon.ui.fragment.BaseListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchBetRecordFragment extends BaseListFragment implements BaseView {

    /**
     * Created in initView; stays null before then, which is why setMatchBetInfoModel checks it.
     */
    private MatchBetRecordPresenter presenter;

    /**
     * Null until the first records or a new-bet event arrive; several methods branch on that.
     */
    private MatchBetRecordRvAdapter adapter;

    /**
     * May be set before or after initView. When it is set, its match id is used in place of the
     * argument id.
     */
    private MatchBetInfoModel mMatchBetInfoModel;

    /**
     * Written from the arguments, from setMatchBetInfoModel and from each updateData result; the
     * last writer wins.
     */
    private int mStatus;
    private int matchId;



    @Override
    protected void refresh() {

    }

    @Override
    public void onRefreshFailure(String msg) {

    }

    @Override
    public void onHttpException(String msg) {

    }

    @Override
    protected boolean isPullRefresh() {
        return false;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, because EventBus rejects registering the
        // same subscriber twice.
        EventBus.getDefault().register(this);
        adapter = null;
        presenter = new MatchBetRecordPresenter(this, mStateView, mRv, adapter);

        boolean isGuide = false;
        int matchId = -1;
         if (getArguments() != null) {
             isGuide = getArguments().getBoolean("ACTION_MATCH_IS_GUDIE");
             if (isGuide) {
                 // Guide data skips the network load at the end of this method.
                 updateData(MatchBetRecordModel.getGuide());
             }

             mStatus = getArguments().getInt("ACTION_MATCH_STATUS");
             matchId = getArguments().getInt("ACTION_MATCH_ID");

             // match states: 2 canceled, 4 interrupted, 5 abandoned
             if (mStatus == 2 || mStatus == 4) {
                 presenter.setEmptyViewHint(ResourceUtils.hcString(R.string.match_canceled_tips));
             } else if (mStatus == 5) {
                 presenter.setEmptyViewHint(ResourceUtils.hcString(R.string.match_abandoned_tips));
             }
         }

         // Without arguments, matchId stays -1 and is used only if no model was set first.
         if (!isGuide) {
             presenter.getMatchBetRecordData(0, mMatchBetInfoModel != null ? mMatchBetInfoModel.getMatchId() : matchId);
         }

        // Returning false keeps the list's own scrolling while move positions are passed to the
        // activity.
        mRv.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE)
                if (getActivity() instanceof MatchBetActivity)
                    ((MatchBetActivity) getActivity()).processTopLayout(mRv.getTouchPointY(), (int) motionEvent.getY());

            return false;
        });
    }

    /**
     * Before initView, presenter is null, so this only stores the model and its state.
     */
    public void setMatchBetInfoModel(MatchBetInfoModel model) {
        mMatchBetInfoModel = model;
        if (mMatchBetInfoModel != null) mStatus = model.getState();
        // Records are requested here only while no adapter exists; once one exists, the model and
        // state are pushed into it and the list is redrawn.
        if (adapter == null && mMatchBetInfoModel != null && presenter != null) {
            presenter.getMatchBetRecordData(0, mMatchBetInfoModel.getMatchId());
        }

        if (adapter != null) {
            adapter.setMatchBetInfoModel(mMatchBetInfoModel);
            adapter.setMatchState(mStatus);
            adapter.notifyDataSetChanged();
        }

        if (model != null && presenter != null) {
            if (model.getState() == 2) {
                presenter.setEmptyViewHint(ResourceUtils.hcString(R.string.match_canceled_tips));
            } else if (model.getState() == 5) {
                presenter.setEmptyViewHint(ResourceUtils.hcString(R.string.match_abandoned_tips));
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMatchBetSuccess(EventbusModel model) {
        // Only type 3 events that carry an OrdersBean are handled, and all others are ignored.
        if (model.getType() == 3 && model.getData() instanceof MatchBetRecordModel.DataBean.OrdersBean) {
            if (adapter != null) {
                adapter.addItem((MatchBetRecordModel.DataBean.OrdersBean) model.getData());
            }else {
                // With no list yet, a one-item list is built from the new order, using the current
                // mStatus.
                presenter.updateState(2);
                List<MatchBetRecordModel.DataBean.OrdersBean> list = new ArrayList<>();
                list.add((MatchBetRecordModel.DataBean.OrdersBean) model.getData());
                initAdapter(list, mStatus);
            }
        }
    }

    /**
     * The sell callback calls updateCoinDiamond on the host activity when it is a
     * MatchBetActivity.
     */
    private void initAdapter(List<MatchBetRecordModel.DataBean.OrdersBean> ordersBeans, int matchSatus) {
        adapter = new MatchBetRecordRvAdapter(getContext(), ordersBeans, mRv, presenter);
        adapter.setMatchBetInfoModel(mMatchBetInfoModel);
        adapter.setMatchState(matchSatus);
        mRv.setAdapter(adapter);
        adapter.setMatchBetRecordSell(() -> {
            if (getActivity() instanceof MatchBetActivity) {
                ((MatchBetActivity) getActivity()).updateCoinDiamond();
            }
        });
    }

    @Override
    public void updateData(BaseModel model) {
        // The cast and the getMatch() chain assume a MatchBetRecordModel with data and a match;
        // any other model fails here.
        MatchBetRecordModel recordModel = (MatchBetRecordModel)model;
        mStatus = recordModel.getData().getMatch().getState();
        // The first result creates the adapter and hands it to the presenter for load-more, and
        // later results are appended.
        if (adapter == null) {
            initAdapter(recordModel.getData().getOrders(), mStatus);
            presenter.setLoadMoreRvAdapter(adapter);
        } else {
            adapter.addLoadMoreData(recordModel.getData().getOrders());
        }

        if (getActivity() != null && getActivity() instanceof MatchBetActivity) {
            ((MatchBetActivity) getActivity()).initView(recordModel.getData().getMatch());
            // Only states 2 and 5 switch the activity to its canceled display.
            if (mStatus == 2 || mStatus == 5) {
                ((MatchBetActivity) getActivity()).initMatchCanceled(mStatus);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }



}
