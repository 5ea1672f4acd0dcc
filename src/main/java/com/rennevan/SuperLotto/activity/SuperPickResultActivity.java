/*
 * Lists past lottery draw results in a scrolling list with pull-to-refresh, loading pages through
 * a presenter that reports back via updateData. onCreate wires the views and asks the presenter
 * for the first page, and a refresh asks again with the refresh flag set. updateData then rebuilds
 * or extends the adapter depending on the presenter's refresh state. Taps go to onViewClicked,
 * which either closes the screen or opens a check dialog.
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
import com.rennevan.SuperLotto.adapter.PickResultRvAdapter;
import com.rennevan.SuperLotto.dialog.SuperPickCheckDialog;
import com.rennevan.SuperLotto.model.LottoResultHistoryModel;
import com.rennevan.SuperLotto.presenter.SuperPickResultHistoryPresenter;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.ui.activity.BaseActivity;

import java.util.List;

public class SuperPickResultActivity extends BaseActivity implements BaseView {


    @BindView(R.id.super_lotto_rv_result)
    RecyclerView superLottoRvResult;
    @BindView(R.id.super_lotto_result_btn)
    TextView superLottoResultBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.include_state_layout)
    RelativeLayout includeStateLayout;
    @BindView(R.id.exchange_record_btn_back)
    ImageView exchangeRecordBtnBack;
    @BindView(R.id.super_lotto_refresh_layout)
    SmartRefreshLayout mLayoutRefresh;
    /**
     * Stays null until the first updateData call creates the adapter.
     */
    PickResultRvAdapter adapter;

    private SuperPickResultHistoryPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_lotto_result);
        ButterKnife.bind(this);
        fullScreen(this, false);
        tvTitle.setText(ResourceUtils.hcString(R.string.super_lotto_result_title));
        superLottoRvResult.setLayoutManager(new LinearLayoutManager(mContext));
        superLottoRvResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstCompletelyVisibleItemPosition returns 0 at the top and -1 when no row
                // is fully visible, so pull-to-refresh is allowed only then. When row 3 is the
                // first fully visible row, refresh is turned off, leaving the drag gesture to the
                // list.
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItemPosition <= 0) {
                    mLayoutRefresh.setEnabled(true);
                } else {
                    mLayoutRefresh.setEnabled(false);
                }
            }
        });
        // The adapter is still null at this point; updateData later hands the real adapter to the
        // presenter through setLoadMoreRvAdapter.
        mPresenter = new SuperPickResultHistoryPresenter(this, includeStateLayout,
                superLottoRvResult, adapter);
        // The initial load starts at 0 with the refresh flag off.
        mPresenter.getPickHistoryResultMore(0, false);

        mLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            // If the call returns true, the spinner is stopped here; otherwise it is stopped when
            // updateData runs.
            if (mPresenter.getPickHistoryResultMore(0, true)) {
                mLayoutRefresh.finishRefresh();
            }
        });
    }

    @OnClick({R.id.exchange_record_btn_back, R.id.super_lotto_result_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exchange_record_btn_back:
                finish();
                break;
            case R.id.super_lotto_result_btn:
                // Opens a new check dialog on each tap.
                new SuperPickCheckDialog(mContext).show();
                break;
            default:

                break;
        }
    }

    @Override
    public void updateData(BaseModel model) {
        // Stops the spinner first, so it ends after both a refresh and a page append. The model
        // must be a LottoResultHistoryModel, and its data is passed on as a raw List.
        mLayoutRefresh.finishRefresh();
        // Rebuild the adapter on first load or refresh, otherwise append the next page
        LottoResultHistoryModel historyModel = (LottoResultHistoryModel) model;
        if (adapter == null || mPresenter.getIsRefresh()) {
            adapter = new PickResultRvAdapter(mContext, (List) historyModel.getData(), mPresenter);
            superLottoRvResult.setAdapter(adapter);
            // Keeps the presenter pointing at the current adapter, since a refresh replaces it.
            mPresenter.setLoadMoreRvAdapter(adapter);
        } else {
            adapter.addLoadMoreData((List) historyModel.getData());
        }
    }
}
