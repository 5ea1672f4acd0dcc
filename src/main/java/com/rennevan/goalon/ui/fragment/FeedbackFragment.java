/*
 * Hosts the feedback screen as two tabs: the submission form on the left and the feedback history
 * on the right. The right tab's button carries a badge with the unread feedback count, read from
 * the shared BadgeModel when the view is built. The badge resets to zero when the history tab
 * posts its read event.
 */
package com.rennevan.goalon.ui.fragment;

import androidx.fragment.app.Fragment;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.BadgeModel;
import com.rennevan.goalon.ui.views.BadgeView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class FeedbackFragment extends TwoButtonFragment {

    private BadgeView mBvHistory;

    public static Fragment getInstance() {
        return new FeedbackFragment();
    }

    @Override
    protected void initView() {
        super.initView();
        // Margins are converted from dp, so the badge sits 5 dp down and 15 dp in from the
        // button's top-right corner on any screen density.
        mBvHistory = new BadgeView(mContext)
                .setBadgeType(0)
                .setBadgeOverlap(true)
                .setBadgeMargins(0, AutoSizeUtils.dp2px(mContext, 5), AutoSizeUtils.dp2px(mContext, 15), 0);
        mBvHistory.bindToTargetView(mBadgeViewRight);

        // Each step of the chain is checked for null, and a missing model or a count of zero or
        // less shows no number.
        if (BadgeModel.getBadgeModel() != null
                && BadgeModel.getBadgeModel().getData() != null
                && BadgeModel.getBadgeModel().getData().getFeedBackNum() > 0) {
            mBvHistory.setBadgeNumber(BadgeModel.getBadgeModel().getData().getFeedBackNum());
        } else {
            mBvHistory.setBadgeNumber(0);
        }

        // FeedbackHistoryFragment posts this event after marking entries read. Observing with this
        // fragment as lifecycle owner stops the updates once the fragment is destroyed.
        LiveEventBus.get("FEEDBACK_HISTORY_READ_EVENT", String.class).observe(this, s -> mBvHistory.setBadgeNumber(0));
    }

    @Override
    protected Fragment initFragmentLeft() {
        return FeedbackChildFragment.getInstance();
    }

    @Override
    protected Fragment initFragmentRight() {
        return FeedbackHistoryFragment.getInstance();
    }

    @Override
    protected String setButtonTextLeft() {
        return ResourceUtils.hcString(R.string.pop_title_feedback);
    }

    @Override
    protected String setButtonTextRight() {
        return ResourceUtils.hcString(R.string.pop_title_feedback_history);
    }

    @Override
    protected Fragment initFragmentMiddle() {
        // The middle slot is left empty: no fragment and an empty label.
        return null;
    }

    @Override
    protected String setButtonTextMiddle() {
        return "";
    }


}
