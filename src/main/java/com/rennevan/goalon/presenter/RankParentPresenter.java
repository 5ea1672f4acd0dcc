/*
 * Loads one of two leaderboards, total wins or win rate, with this presenter as the HTTP callback.
 * getRankInfo stores the tag and type so that retries through anewLoad repeat the same request.
 * The result handler then chooses between showing data, the empty state, the error state or a
 * refresh error.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.RankModel;

/**
 * 排行榜 总赢/赢率列表
 *
 */
public class RankParentPresenter extends BasePresenter implements BaseHttpCallBack {
    private String mType;
    private String mTag;

    public RankParentPresenter(BaseView view, View loadingView, View emptyView) {
        super(view, loadingView, emptyView);
    }

    public boolean getRankInfo(boolean isRefresh, String tag, String type) {
        mTag = tag;
        mType = type;

        // Any tag other than this exact string selects the win-rate board; a null tag throws here.
        if (tag.equals("RANK_FRAGMENT_TAG_TOTAL_WIN")) {
            return getTotalWinRankInfo(isRefresh);
        } else {
            return getWinRateRankInfo(isRefresh);
        }
    }


    public boolean getTotalWinRankInfo(boolean isRefresh) {
        if (!isLoading()) {
            showLoading(isRefresh);
            // The period flag is 1 for TAG_PREVIOUS and 0 for any other type; mType must already
            // be set by getRankInfo, or this line throws.
            RankModel.getTotalWinRankInfo(mType.equals("TAG_PREVIOUS") ? 1 : 0, this);
        }
        return isLoading();
    }

    public boolean getWinRateRankInfo(boolean isRefresh) {
        if (!isLoading()) {
            showLoading(isRefresh);
            RankModel.getWinRateRankInfo(mType.equals("TAG_PREVIOUS") ? 1 : 0, this);
        }
        return isLoading();
    }

    @Override
    protected void anewLoad(int loadType) {
        getRankInfo(false, mTag, mType);
    }

    @Override
    public void onGetDataSucceed(BaseModel baseModel) {
        RankModel model = (RankModel) baseModel;
        if (model.getCode() == 200) {
            if (model.getData() != null && model.getData().getList() != null && model.getData().getList().size() > 0)  {
                updateState(2);
                mView.updateData(baseModel);
            }  else if (!getIsRefresh()) {
                updateState(0);
            } else {
                showRefreshError("");
            }
        } else {
            if (!getIsRefresh()) {
                // A server code other than 200 on a first load sets state -1.
                updateState(-1);
            } else {
                showRefreshError("");
            }
        }
    }
}
