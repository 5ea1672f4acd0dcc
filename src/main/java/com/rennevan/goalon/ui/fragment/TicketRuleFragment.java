/*
 * Shows the ticket draw rules. It inflates the rules layout, fills four text views from string
 * resources and, each time the view is created, stores true under the preference key
 * "OPEN_TICKET_DESCRIPTION_DIALOG".
 */
package com.rennevan.goalon.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.ui.fragment.betting.BaseFragment;

public class TicketRuleFragment extends BaseFragment {
    private View mView;

    public static Fragment getInstance() {
        return new TicketRuleFragment();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_ticket_rules, container, false);
        initView();
        BaseApplication.getSpUtil().putBoolean("OPEN_TICKET_DESCRIPTION_DIALOG", true);
        return mView;
    }

    public void initView() {
        // ids and stringIds pair up by index, so both arrays need the same length and order; mView
        // must already be inflated.
        int[] ids = {R.id.ticket_rule_1, R.id.ticket_rule_2, R.id.ticket_rule_3, R.id.ticket_rule_4};
        int[] stringIds = {R.string.ticket_draw_rule_1, R.string.ticket_draw_rule_2, R.string.ticket_draw_rule_3, R.string.ticket_draw_rule_4};
        ResourceUtils.batchSetString(mView, ids, stringIds);
    }
}
