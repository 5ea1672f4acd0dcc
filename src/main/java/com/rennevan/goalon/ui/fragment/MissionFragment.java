/*
 * Hosts the daily-mission and growth-task tabs, each with a count badge on its button. Each count
 * starts from the cached BadgeModel and falls back to 0 when no cached data exists. Afterwards it
 * follows LiveEventBus posts, which MissionTasksFragment sends for the task side. Observers are
 * tied to this fragment's lifecycle.
 */
package com.rennevan.goalon.ui.fragment;

import androidx.fragment.app.Fragment;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.model.BadgeModel;
import com.rennevan.goalon.ui.views.BadgeView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MissionFragment extends TwoButtonFragment {
    private BadgeView mBvDaily;
    private BadgeView mBvMission;

    public static Fragment getInstance() {
        return new MissionFragment();
    }

    @Override
    protected void initView() {
        // The badges are created after super.initView, because they bind to mBadgeViewLeft and
        // mBadgeViewRight.
        super.initView();
        mBvDaily = new BadgeView(mContext)
                .setBadgeType(0)
                .setBadgeOverlap(true)
                .setBadgeMargins(0, AutoSizeUtils.dp2px(mContext, 5), AutoSizeUtils.dp2px(mContext, 15), 0);
        mBvDaily.bindToTargetView(mBadgeViewLeft);
        if (BadgeModel.getBadgeModel() != null && BadgeModel.getBadgeModel().getData() != null) {
            mBvDaily.setBadgeNumber(BadgeModel.getBadgeModel().getData().getDayMissionNum());
        } else {
            mBvDaily.setBadgeNumber(0);
        }
        // Each Integer posted under this key replaces the daily badge count.
        LiveEventBus.get("MISSION_DAILY_READ_EVENT", Integer.class)
                .observe(this, num -> mBvDaily.setBadgeNumber(num));

        mBvMission = new BadgeView(mContext)
                .setBadgeType(0)
                .setBadgeOverlap(true)
                .setBadgeMargins(0, AutoSizeUtils.dp2px(mContext, 5), AutoSizeUtils.dp2px(mContext, 15), 0);
        mBvMission.bindToTargetView(mBadgeViewRight);

        if (BadgeModel.getBadgeModel() != null && BadgeModel.getBadgeModel().getData() != null) {
            mBvMission.setBadgeNumber(BadgeModel.getBadgeModel().getData().getGrowMissionNum());
        } else {
            mBvMission.setBadgeNumber(0);
        }
        // MissionTasksFragment posts here the number of growth tasks with status 1.
        LiveEventBus.get("MISSION_TASKS_READ_EVENT", Integer.class)
                .observe(this, num -> mBvMission.setBadgeNumber(num));
    }

    @Override
    protected Fragment initFragmentMiddle() {
        return null;
    }

    @Override
    protected String setButtonTextMiddle() {
        return "";
    }

    @Override
    protected Fragment initFragmentLeft() {
        return DailyFragment.getInstance();
    }

    @Override
    protected Fragment initFragmentRight() {
        return MissionTasksFragment.getInstance();
    }

    @Override
    protected String setButtonTextLeft() {
        return getResources().getString(R.string.pop_title_mission_daily);
    }

    @Override
    protected String setButtonTextRight() {
        return getResources().getString(R.string.pop_title_mission_tasks);
    }
}
