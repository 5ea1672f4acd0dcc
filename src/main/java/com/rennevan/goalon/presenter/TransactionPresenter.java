/*
 * Loads one page of transaction or bet records, choosing the record source by fragment tag and a
 * type filter. The last type and tag are kept so anewLoad can reload a page with the same query.
 * Each result updates the paging state before it reaches the view.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.rennevan.SuperLotto.model.Ball5DrawModel;
import com.rennevan.SuperLotto.model.Ball5RecordModel;
import com.rennevan.SuperLotto.model.LottoRecordModel;
import com.rennevan.SuperLotto.model.PickRecordModel;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.BetRecordModel;
import com.rennevan.goalon.ui.adapter.BaseLoadMoreRecyclerAdapter;

public class TransactionPresenter extends BasePresenter {

    private int mType;
    private String mFragmentTag;

    public TransactionPresenter(BaseView v, View emptyView, View errorView, BaseLoadMoreRecyclerAdapter adapter) {
        super(v, emptyView, errorView, adapter);
        hideEmptyRetryBtn();
    }

    //重新加载
    @Override
    protected void anewLoad(int page) {
        // Retry reuses mType and mFragmentTag from the last getBetRecordList call, so that call
        // must have run first.
        getBetRecordList(false, mType, page, mFragmentTag);
    }

    @Override
    public void onGetDataSucceed(BaseModel model) {
        hideLoading();
        updateState(model);
        mView.updateData(model);
    }

    public void getBetRecordList(boolean isRefresh, int type, int page, String fragmentTag) {
        mType = type;
        mFragmentTag = fragmentTag;
        showLoading(isRefresh, page);
        // fragmentTag must be non-null, since equals is called on it.
        if (mFragmentTag.equals("FRAGMENT_TAG_LOTTO")) {
            // Type 0 is sent as -1 to the lotto, pick and ball-5 sources, while the fallback
            // BetRecordModel gets the type unchanged.
            LottoRecordModel.getLottoRecordList(page, type == 0 ? -1 : type, this);
        } else if (mFragmentTag.equals("FRAGMENT_TAG_PICK")) {
            PickRecordModel.getPickRecordList(page, type == 0 ? -1 : type, this);
        } else if (mFragmentTag.equals("FRAGMENT_TAG_Ball_5")) {
            int streamType = type == 0 ? -1 : type;
            // Type 3 stays 3 after mapping and loads draw results instead of the user's ball-5
            // records.
            if (streamType == 3) {  //3为开奖记录
                Ball5DrawModel.get5BallDrawList(page, this);
            } else {
                Ball5RecordModel.get5BallRecordList(page, streamType, this);
            }

        } else {
            BetRecordModel.getBetRecordList(type, page, this);
        }

    }
}
