package com.rennevan.SuperLotto.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevan.SuperLotto.adapter.DrawDetailAdapter;
import com.rennevan.SuperLotto.model.Ball5DrawDetailModel;
import com.rennevan.SuperLotto.presenter.Super5BallDrawDetailPresenter;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.ui.fragment.betting.BaseFragment;
import com.rennevan.goalon.utils.ToastUtil;

/**
 * Super 5 ball - the draws of one multi-draw order, paged. The arguments come as Strings:
 * IssueOrderId, curCount and issueCount.
 */
public class Super5BallDrawDetailFragment extends BaseFragment implements BaseView {
    public static final String ACTION_ORDER_ID = "IssueOrderId";
    public static final String ACTION_CUR_COUNT = "curCount";
    public static final String ACTION_ISSUE_COUNT = "issueCount";

    private RecyclerView mRv;
    private DrawDetailAdapter mAdapter;
    private Super5BallDrawDetailPresenter mPresenter;

    public static Fragment getInstance() {
        return new Super5BallDrawDetailFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_5_ball_draw_detail, container, false);
        mRv = root.findViewById(R.id.draw_detail_rv);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));

        int orderId = 0;
        int curCount = 0;
        int issueCount = 0;
        if (getArguments() != null) {
            try {
                orderId = Integer.parseInt(getArguments().getString(ACTION_ORDER_ID));
                curCount = Integer.parseInt(getArguments().getString(ACTION_CUR_COUNT));
                issueCount = Integer.parseInt(getArguments().getString(ACTION_ISSUE_COUNT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Drawn so far out of all draws of the order, e.g. "2/5".
        TextView tvCount = root.findViewById(R.id.draw_detail_tv_count);
        tvCount.setText(String.format(ResourceUtils.hcString(R.string.ball_5_record_multi_draw_state_now), curCount, issueCount));

        // The adapter is made with the first page, so the presenter starts without one.
        mPresenter = new Super5BallDrawDetailPresenter(this, root.findViewById(R.id.draw_detail_layout_state), mRv, null, orderId);
        mPresenter.get5BallDrawDetail(0, false);

        return root;
    }

    /**
     * The first page makes the adapter; later pages are appended through the load-more footer.
     */
    @Override
    public void updateData(BaseModel model) {
        if (model == null || model.getData() == null) {
            return;
        }
        Ball5DrawDetailModel mModel = (Ball5DrawDetailModel) model;
        if (mAdapter == null || mPresenter.getIsRefresh()) {
            mAdapter = new DrawDetailAdapter(mContext, mModel.getData(), mPresenter);
            mRv.setAdapter(mAdapter);
            mPresenter.setLoadMoreRvAdapter(mAdapter);
        } else {
            mAdapter.addLoadMoreData(mModel.getData());
        }
    }

    @Override
    public void onHttpException(String msg) {
        ToastUtil.showToastByIOS(mContext, msg);
    }

    @Override
    public void onRefreshFailure(String msg) {
        ToastUtil.showToastByIOS(mContext, msg);
    }
}
