/*
 * Loads the growth-task list and shows it with MissionDailyRvAdapter, using mode 2. Each response
 * also updates the task badge count and the cached member info, and broadcasts both through
 * LiveEventBus. When the adapter reports a completed task, a prize dialog opens and the presenter
 * sends the claim request.
 */
package com.rennevan.goalon.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.MemberInfoBean;
import com.rennevan.goalon.model.MissionDailyModel;
import com.rennevan.goalon.presenter.MissionDailPresenter;
import com.rennevan.goalon.ui.adapter.MissionDailyRvAdapter;
import com.rennevan.goalon.ui.dialog.PrizeDialog;
import com.rennevan.goalon.utils.ToastUtil;

import java.util.List;

public class MissionTasksFragment extends BaseListFragment implements BaseView, MissionDailyRvAdapter.OnMissionCompletedListener {
    private MissionDailPresenter mPresenter;

    public static Fragment getInstance() {
        return new MissionTasksFragment();
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The only request is made here. refresh is empty and pull refresh is off, so the list
        // reloads only when something calls the presenter again.
        mRv.setBackgroundResource(R.drawable.shape_match_bet_rank_bg);
        mPresenter = new MissionDailPresenter(this, mStateView, mRv);
        mPresenter.getMissionDailyList(false);
    }

    @Override
    protected void refresh() {
    }

    @Override
    public void updateData(BaseModel data) {
        if (data != null) {
            MissionDailyModel.DataBean dataBean = (MissionDailyModel.DataBean) data.getData();
            if (dataBean != null) {
                List<MissionDailyModel.DataBean.DayBean> growList = dataBean.getGrow();
                // For example, grow statuses 1, 0 and 1 post 2, which MissionFragment shows on the
                // task badge.
                int missionTasksNum = 0;
                for (MissionDailyModel.DataBean.DayBean grow : growList) {
                    if (grow.getStatus() == 1) {
                        missionTasksNum++;
                    }
                }
                LiveEventBus.get("MISSION_TASKS_READ_EVENT").post(missionTasksNum);
                MissionDailyRvAdapter adapter = new MissionDailyRvAdapter(getContext(), growList, 2);
                adapter.setOnMissionCompletedListener(this);
                mRv.setAdapter(adapter);
                //用户信息更新
                MemberInfoBean.updateUserInfo(dataBean.getMemberInfo());
                // The empty string is only a signal that the cached user info changed.
                LiveEventBus.get("update_user_info_event").post("");
            }
        }
    }

    @Override
    public void onHttpException(String exception) {
        ToastUtil.showToastByIOS(getContext(), exception);
    }

    @Override
    public void onRefreshFailure(String msg) {
        ToastUtil.showToastByIOS(getContext(), msg);
    }

    @Override
    public void completed(MissionDailyModel.DataBean.DayBean dayBean) {
        //弹出获取奖品的dialog
        new PrizeDialog(mContext, dayBean.getPrizeItemPic(),dayBean.getPrizeText()).show();
        //请求领取奖品接口
        mPresenter.missionReceive(dayBean.getRecordId(),dayBean.getPrizeText());
    }

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    protected boolean isPullRefresh() {
        return false;
    }
}
