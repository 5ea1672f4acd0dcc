/*
 * Shows the history of lotto results in a pull-to-refresh list. SuperLottoResultHistoryPresenter
 * fetches the data and hands each result to updateData. Depending on the presenter's refresh
 * state, updateData either builds a fresh LottoResultRvAdapter or appends to the current one.
 * Pull-to-refresh is allowed only while the list is at its top, and a button opens
 * SuperLottoCheckDialog.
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
import com.rennevan.SuperLotto.adapter.LottoResultRvAdapter;
import com.rennevan.SuperLotto.dialog.SuperLottoCheckDialog;
import com.rennevan.SuperLotto.model.LottoResultHistoryModel;
import com.rennevan.SuperLotto.presenter.SuperLottoResultHistoryPresenter;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.ui.activity.BaseActivity;

import java.util.List;

public class SuperLottoResultActivity extends BaseActivity implements BaseView {

    @BindView(R.id.exchange_record_btn_back)
    ImageView exchangeRecordBtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.super_lotto_rv_result)
    RecyclerView superLottoRvResult;
    @BindView(R.id.super_lotto_result_btn)
    TextView superLottoResultBtn;
    @BindView(R.id.include_state_layout)
    RelativeLayout includeStateLayout;
    @BindView(R.id.super_lotto_refresh_layout)
    SmartRefreshLayout mLayoutRefresh;

    private SuperLottoResultHistoryPresenter mPresenter;
    /**
     * Null until the first updateData, so the presenter is built with null and receives the real
     * adapter later through setLoadMoreRvAdapter.
     */
    LottoResultRvAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_lotto_result);
        // Must follow setContentView, since the bound views are looked up in the content just set.
        ButterKnife.bind(this);
        fullScreen(this, false);
        tvTitle.setText(ResourceUtils.hcString(R.string.super_lotto_result_title));
        superLottoRvResult.setLayoutManager(new LinearLayoutManager(mContext));
        superLottoRvResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstCompletelyVisibleItemPosition gives -1 when no item is fully shown, so
                // an empty list or one item taller than the screen also keeps refresh on. Once
                // item 0 leaves full view, say item 2 is the first fully shown, refresh is turned
                // off so scrolling up is not taken as a pull.
                if(((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() <= 0){
                    mLayoutRefresh.setEnabled(true);
                }else {
                    mLayoutRefresh.setEnabled(false);
                }
            }
        });
        mPresenter = new SuperLottoResultHistoryPresenter(this,includeStateLayout,superLottoRvResult,adapter);
        mPresenter.getHistoryResultMore(0,false);
        mLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            // When this call returns true the spinner is stopped at once; otherwise it keeps
            // spinning until updateData calls finishRefresh.
            if (mPresenter.getHistoryResultMore(0,true)) {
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
                new SuperLottoCheckDialog(mContext).show();
                break;
        }
    }

    @Override
    public void updateData(BaseModel model) {
        // Called for every result, the initial load and later pages included, to stop any running
        // refresh animation.
        mLayoutRefresh.finishRefresh();
        LottoResultHistoryModel lottoResultHistoryModel = (LottoResultHistoryModel) model;
        // Appends only when an adapter exists and the presenter is not refreshing. The first
        // result (adapter still null) or a refresh instead replaces the list with a new adapter,
        // which is handed back to the presenter for later pages.
        if (adapter != null && !mPresenter.getIsRefresh()) {
            adapter.addLoadMoreData((List<LottoResultHistoryModel.DataBean>) lottoResultHistoryModel.getData());
        } else {
            adapter = new LottoResultRvAdapter(mContext, (List<LottoResultHistoryModel.DataBean>) lottoResultHistoryModel.getData(), mPresenter);
            superLottoRvResult.setAdapter(adapter);
            mPresenter.setLoadMoreRvAdapter(adapter);
        }
    }
}
