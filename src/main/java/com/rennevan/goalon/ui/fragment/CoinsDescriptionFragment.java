/*
 * Shows a rules page for diamonds, coins and tickets, filling its texts and icons from resources
 * in code. Creating the view records a preference flag. The ticket section is hidden in audit or
 * exchange-forbidden mode. The underlined button at the bottom opens another screen and closes the
 * current activity.
 */
package com.rennevan.goalon.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.VersionCheckModel;
import com.rennevan.goalon.ui.fragment.betting.BaseFragment;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.StringUtils;

public class CoinsDescriptionFragment extends BaseFragment {

    private View mView;

    public static Fragment getInstance() {
        return new CoinsDescriptionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_coins_rules, container, false);
        initView();
        // Written every time the view is created, so the flag is true from the first time this
        // page is opened onward.
        BaseApplication.getSpUtil().putBoolean("OPEN_COIN_DESCRIPTION_DIALOG", true);
        return mView;
    }

    private void initView() {
        // The id array and the string array are given in matching order, the first id with the
        // first string and so on, so both lists must keep the same length and order; the image
        // call below follows the same pairing.
        ResourceUtils.batchSetString(mView,
                new int[]{R.id.coins_rules_tv_diamond_title, R.id.coins_rules_tv_diamond_tips,
                        R.id.coins_rules_tv_coin_title, R.id.coins_rules_tv_coin_tips,
                        R.id.coins_rules_tv_ticket_title, R.id.coins_rules_tv_ticket_tips,
                        R.id.coins_rules_btn},
                new int[]{R.string.coins_rules_diamond, R.string.coins_rules_diamond_tips,
                        R.string.coins_rules_coins, R.string.coins_rules_coins_tips,
                        R.string.coins_rules_ticket, R.string.coins_rules_ticket_tips,
                        R.string.coins_rules_btn});

        ResourceUtils.batchSetImage(mView,
                new int[]{R.id.coins_rules_iv_icon_coin, R.id.coins_rules_iv_icon_diamond,
                        R.id.coins_rules_iv_icon_ticket},
                new int[]{R.mipmap.coins_rules_coins, R.mipmap.match_top_icon_diamond,
                        R.mipmap.coins_rules_ticket});

        RelativeLayout layoutTicket = mView.findViewById(R.id.coins_rules_layout_ticket);
        // This is the condition that also removes the ticket tab in AccountHistoryFragment, so the
        // two screens hide tickets together.
        if (VersionCheckModel.isAudit() || VersionCheckModel.isForbiddenExchange()) {
            layoutTicket.setVisibility(View.GONE);
        }

        TextView btn = mView.findViewById(R.id.coins_rules_btn);
        // Replaces the plain button text set by batchSetString above with an underlined version of
        // the same string.
        StringUtils.setUnderline(btn, ResourceUtils.hcString(R.string.coins_rules_btn));
        btn.setOnClickListener(v -> {
            ActivityJumpUtils.jump(mContext, 15, null);
            // Finishing the host activity after the jump means going back from the new screen does
            // not return to this page.
            getActivity().finish();
        });
    }
}
