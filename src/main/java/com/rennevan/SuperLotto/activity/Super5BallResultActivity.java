/*
 * Lists past five-ball draw results in a pull-to-refresh RecyclerView. onCreate binds the views,
 * creates Super5BallResultHistoryPresenter with the list and a state layout, and asks it for the
 * first page. The presenter reports back through updateData from BaseView, which either appends a
 * page to the existing adapter or builds a fresh one. Pull-to-refresh is switched on and off as
 * the list scrolls, and the check button opens Super5BallCheckDialog.
 */
package com.rennevan.SuperLotto.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rennevan.SuperLotto.adapter.Ball5ResultRvAdapter;
import com.rennevan.SuperLotto.dialog.Super5BallCheckDialog;
import com.rennevan.SuperLotto.model.LottoResultHistoryModel;
import com.rennevan.SuperLotto.presenter.Super5BallResultHistoryPresenter;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.ui.activity.BaseActivity;

public class Super5BallResultActivity extends BaseActivity implements BaseView {

    private Super5BallResultHistoryPresenter mPresenter;
    /**
     * Stays null until the first updateData. After that it is replaced on every refresh and reused
     * when pages are appended.
     */
    Ball5ResultRvAdapter adapter;
    @BindView(R.id.exchange_record_btn_back)
    ImageView exchangeRecordBtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ball_5_rv_result)
    RecyclerView mRvResult;
    @BindView(R.id.ball_5_result_btn)
    TextView mResultBtn;
    @BindView(R.id.include_state_layout)
    RelativeLayout includeStateLayout;
    @BindView(R.id.ball_5_refresh_layout)
    SmartRefreshLayout mLayoutRefresh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_5_ball_result);
        ButterKnife.bind(this);
        fullScreen(this, false);
        tvTitle.setText(ResourceUtils.hcString(R.string.ball_5_result_title));


        mRvResult.setLayoutManager(new LinearLayoutManager(mContext));
        mRvResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The cast holds because the layout manager set above is a LinearLayoutManager.
                // When no item is fully shown, the result is -1, which also passes the test below.
                // At position 0 refresh is enabled, and at position 3 it is disabled.
                int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();

                // 仅在列表滚动到顶部时允许下拉刷新
                if (firstCompletelyVisibleItemPosition <= 0) {
                    mLayoutRefresh.setEnabled(true);
                } else {
                    mLayoutRefresh.setEnabled(false);
                }

            }
        });
        // adapter is still null here. The presenter receives the real adapter later, through
        // setLoadMoreRvAdapter in updateData.
        mPresenter = new Super5BallResultHistoryPresenter(this, includeStateLayout, mRvResult, adapter);
        // The first load passes false, the same value updateData later reads back through
        // getIsRefresh to decide whether to append.
        mPresenter.getHistoryResultMore(0, false);


        mLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            // When this call returns true, the spinner stops at once. Otherwise it keeps spinning
            // until updateData calls finishRefresh.
            if (mPresenter.getHistoryResultMore(0, true)) {
                mLayoutRefresh.finishRefresh();
            }
        });

    }

    @OnClick({R.id.exchange_record_btn_back, R.id.ball_5_result_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exchange_record_btn_back:
                finish();
                break;
            case R.id.ball_5_result_btn:
                new Super5BallCheckDialog(mContext).show();
                break;
        }
    }

    @Override
    public void updateData(BaseModel data) {
        // Stops the refresh spinner on every result, whether it came from the first load, a
        // refresh or a later page.
        this.mLayoutRefresh.finishRefresh();
        LottoResultHistoryModel model = (LottoResultHistoryModel) data;
        // 不是刷新，直接添加数据
        if (adapter != null && !(mPresenter.getIsRefresh())) {
            adapter.addLoadMoreData(model.getData());
        } else {
            // Reached on the first result, when adapter is null, and on any refresh. The old list
            // is dropped, and the presenter is pointed at the new adapter so later pages are
            // appended to it.
            adapter = new Ball5ResultRvAdapter(mContext, model.getData(), mPresenter);
            mRvResult.setAdapter(adapter);
            mPresenter.setLoadMoreRvAdapter(adapter);
        }
    }
}
