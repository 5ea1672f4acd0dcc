/*
 * Shows a RecyclerView inside a SmartRefreshLayout, with a RankTotalWinRvAdapter built from a null
 * list and an empty string. The views are bound with ButterKnife when the view is created and
 * unbound in onDestroyView. The three BaseView callbacks only stop the refresh animation; no
 * request is made from this class, and any data they receive is ignored.
 */
package com.rennevan.goalon.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rennevan.goalon.R;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.ui.adapter.RankTotalWinRvAdapter;
import com.rennevan.goalon.ui.fragment.betting.BaseFragment;

public class RefreshListWithBgFragment extends BaseFragment implements BaseView {
    /**
     * These fields are filled and cleared directly by the generated
     * RefreshListWithBgFragment_ViewBinding, so they must not be private.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.include_empty_layout)
    LinearLayout includeEmptyLayout;
    @BindView(R.id.include_empty_tv_hint)
    TextView includeEmptyTvHint;
    @BindView(R.id.include_error_btn_retry_two)
    TextView includeErrorBtnRetryTwo;
    @BindView(R.id.include_error_layout_no_network)
    RelativeLayout includeErrorLayoutNoNetwork;
    @BindView(R.id.include_error_layout)
    RelativeLayout includeErrorLayout;
    @BindView(R.id.include_progress_loading)
    RelativeLayout includeProgressLoading;
    @BindView(R.id.include_state_layout)
    RelativeLayout includeStateLayout;
    @BindView(R.id.include_error_layout_error)
    LinearLayout includeErrorLayoutError;
    @BindView(R.id.include_error_tv_hint)
    TextView includeErrorTvHint;
    /**
     * Kept so onDestroyView can release the bound views; it is set in onCreateView.
     */
    Unbinder bind;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refresh_list, container, false);
        // Binding must come before rvList is used on the next line, because the fields stay null
        // until then.
        bind = ButterKnife.bind(this, view);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with a null list and an empty string, so nothing is shown until it
        // gets data from elsewhere.
        RankTotalWinRvAdapter rankTotalWinRvAdapter = new RankTotalWinRvAdapter(getContext(), null,"");
        rvList.setAdapter(rankTotalWinRvAdapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, so the fragment does not keep the destroyed views. A
        // second unbind on the same binding throws IllegalStateException.
        bind.unbind();
    }

    @Override
    public void updateData(BaseModel baseModel) {
        // The model is ignored, so this callback only stops the refresh animation.
        srlLayout.finishRefresh();
    }

    @Override
    public void onHttpException(String msg) {
        srlLayout.finishRefresh();
    }

    @Override
    public void onRefreshFailure(String msg) {
        srlLayout.finishRefresh();
    }
}
