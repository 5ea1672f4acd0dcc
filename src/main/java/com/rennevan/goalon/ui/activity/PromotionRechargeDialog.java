/*
 * onCreate checks that the promotion is still running, starts the countdown and wires a
 * RechargeManager and a RechargePresenter to each other and to this activity. The presenter's
 * reply returns through onDataUpdate, which fills the list, and a tap on a pack goes through
 * getPosition to the manager. Subclasses choose the manager type by overriding getRechargeType,
 * which onCreate calls before it builds the manager.
 */
package com.rennevan.goalon.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.impl.RechargeManagerCallback;
import com.rennevan.goalon.manager.RechargeManager;
import com.rennevan.goalon.manager.SaleTimeManager;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.RechargeInfoModel;
import com.rennevan.goalon.model.SaleRechargeModel;
import com.rennevan.goalon.presenter.RechargePresenter;
import com.rennevan.goalon.ui.adapter.RechargeListRvAdapter;
import com.rennevan.goalon.ui.views.GuideRechargeFlipClockLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup of the running promotion (SaleTimeManager): its recharge packs, the recharge items whose
 * promotionId is the promotion's id, bought through a promotion RechargeManager, and a countdown
 * to its stop time. A purchase or the end of the countdown finishes the promotion
 * (PROMOTION_FINISH_EVENT) and closes the popup.
 */
public class PromotionRechargeDialog extends BaseActivity implements RechargeManagerCallback, RechargeListRvAdapter.OnItemClickListener {
    @BindView(R.id.promotion_clock)
    GuideRechargeFlipClockLayout mClock;
    @BindView(R.id.promotion_rv)
    RecyclerView mRv;
    @BindView(R.id.include_progress_loading)
    View mLoading;

    private RechargeManager mRechargeManager;
    private RechargePresenter mPresenter;
    private RechargeListRvAdapter mAdapter;
    private int mPromotionId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_recharge);
        ButterKnife.bind(this);
        SaleRechargeModel.DataBean promotion = SaleTimeManager.getSaleRechargeModel();
        // Seconds left until the stop time, with a missing promotion counting as 0. Example: a
        // stop time of 1000 and a current time of 940 give 60, which becomes a 60000 ms clock.
        long remaining = promotion == null ? 0 : promotion.getPromotionStopTime() - BaseApplication.getCurrentTimeSecond();
        // With less than one second left the popup closes at once and nothing below is set up, so
        // mRechargeManager stays null when onDestroy runs.
        if (remaining < 1) {
            finish();
            return;
        }
        mPromotionId = promotion.getId();
        mClock.setTimeListener(this::finishPromotion);
        // setTime takes milliseconds, hence the conversion from seconds.
        mClock.setTime(remaining * 1000L);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRechargeManager = new RechargeManager(this, getRechargeType());
        mPresenter = new RechargePresenter(mRechargeManager, mLoading, mRv);
        // The manager and the presenter hold references to each other, so both links and the
        // callback must be set before getRechargeInfo, whose reply arrives in onDataUpdate.
        mRechargeManager.setPresenter(mPresenter);
        mRechargeManager.setRechargeManagerCallback(this);
        mPresenter.getRechargeInfo(false);
    }

    protected int getRechargeType() {
        return RechargeManager.TYPE_PROMOTION;
    }

    @Override
    public void onDataUpdate(BaseModel model) {
        // A missing reply or missing data leaves the list as it was.
        if (model == null || model.getData() == null) {
            return;
        }
        List<RechargeInfoModel.DataBean> packs = new ArrayList<>();
        // The data is cast to a list of RechargeInfoModel.DataBean without a check, so any other
        // payload type fails here with a ClassCastException.
        for (RechargeInfoModel.DataBean bean : (List<RechargeInfoModel.DataBean>) model.getData()) {
            if (bean.getPromotionId() == mPromotionId) {
                packs.add(bean);
            }
        }
        // A new adapter is built on each update instead of refreshing the old one, so getPosition
        // always reads from the list currently shown.
        mAdapter = new RechargeListRvAdapter(mContext, packs);
        mAdapter.setOnItemClickListener(this);
        mRv.setAdapter(mAdapter);
    }

    @Override
    public void getPosition(int position) {
        // Taps are ignored until the first list arrives and while the loading view is visible, so
        // a tap during a running request starts nothing.
        if (mAdapter == null || mLoading.getVisibility() == View.VISIBLE) {
            return;
        }
        mRechargeManager.rechargeGo(mAdapter.getItem(position));
    }

    @Override
    public void onRechargeSuccess() {
        finishPromotion();
    }

    private void finishPromotion() {
        // The event is posted before finish so that other screens learn the promotion has ended,
        // whether the clock ran out or a pack was bought.
        LiveEventBus.get("PROMOTION_FINISH_EVENT").post("");
        finish();
    }

    @OnClick(R.id.promotion_iv_close)
    public void onViewClicked() {
        // Unlike finishPromotion, the close button posts no event.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The clock is closed even when onCreate returned early; the manager and presenter exist
        // only if it did not.
        mClock.close();
        if (mRechargeManager != null) {
            mRechargeManager.onDestroy();
            mPresenter.destroy();
        }
    }
}
