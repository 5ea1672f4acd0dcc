/*
 * Shows the user's past feedback entries as a pull-to-refresh list through
 * FeedbackHistoryPresenter, which also controls the refresh layout. Each response replaces the
 * adapter. When the list is not empty, every shown entry is marked read on the server. Then the
 * shared unread count is zeroed and an event is posted so the feedback tab's badge clears.
 */
package com.rennevan.goalon.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BadgeModel;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.BaseRetrofit;
import com.rennevan.goalon.model.FeedbackHistoryModel;
import com.rennevan.goalon.presenter.FeedbackHistoryPresenter;
import com.rennevan.goalon.ui.adapter.FeedbackHistoryRvAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FeedbackHistoryFragment extends BaseListFragment implements BaseView {
    private FeedbackHistoryPresenter presenter;

    public static Fragment getInstance() {
        return new FeedbackHistoryFragment();
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new FeedbackHistoryPresenter(this, mStateView, mRv);
        // The presenter gets the refresh layout so it can end the pull animation itself.
        // updateData here does not touch it.
        presenter.setSmartRefreshLayout(mPullToRefreshView);
        presenter.getHistory(false );
    }

    @Override
    protected boolean isPullRefresh() {
        return true;
    }

    @Override
    protected void refresh() {
        presenter.getHistory(true);
    }

    @Override
    public void updateData(BaseModel model) {
        // The cast assumes the presenter always delivers a FeedbackHistoryModel.
        FeedbackHistoryModel feedbackModel = (FeedbackHistoryModel) model;
        FeedbackHistoryRvAdapter adapter = new FeedbackHistoryRvAdapter(mContext,
                (List) feedbackModel.getData());
        mRv.setAdapter(adapter);

        // An empty list skips the read request and leaves the badge count unchanged.
        if (!feedbackModel.getData().isEmpty()) {
            // The ids are joined with commas in list order. For entries with ids 3, 7 and 9 the
            // loop builds "3", then "3,7", then "3,7,9". A single entry gives "3", the same as the
            // loop would.
            String ids = "";

            int len = feedbackModel.getData().size();
            if (len == 1) {
                FeedbackHistoryModel.DataBean entry = feedbackModel.getData().get(0);
                ids = String.format("%s", entry.getId());
            } else {
                for (int i = 0; i < feedbackModel.getData().size(); i++) {
                    FeedbackHistoryModel.DataBean entry = feedbackModel.getData().get(i);
                    if (i == 0) {
                        ids = String.format("%s", entry.getId());
                    } else {
                        ids = String.format("%s,%s", ids, entry.getId());
                    }
                }
            }

            // The request runs on the IO scheduler and reports on the main thread. Its result is
            // handed to a BaseSubscriber with no view, so this fragment does not react to it.
            BaseRetrofit.getInfoRetrofit().readFeedbackHistory(ids)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber(null));

            if (BadgeModel.getBadgeModel() != null) {
                BadgeModel.getBadgeModel().getData().setFeedBackNum(0);
            }

            // FeedbackFragment listens for this event and sets its history badge to zero.
            LiveEventBus.get("FEEDBACK_HISTORY_READ_EVENT").post("");
        }
    }
}
