/*
 * Shows the starting players and substitutes of both teams of a match in four lists. onCreate
 * binds the views, hands itself to MatchLineupsPresenter together with the state and success
 * layouts, and asks it for the match's lineups; the presenter reports back through the BaseView
 * methods, and updateData splits each team's players into starters and substitutes and gives each
 * list its own adapter. Team names come from the constructor and can be replaced by setMatchInfo
 * while showing.
 */
package com.rennevan.goalon.ui.dialog.betting;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.MatchBetInfoModel;
import com.rennevan.goalon.model.MatchLineupModel;
import com.rennevan.goalon.presenter.MatchLineupsPresenter;
import com.rennevan.goalon.ui.adapter.betting.LineupsRvAdapter;
import com.rennevan.goalon.ui.dialog.BaseDialog;
import com.rennevan.goalon.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LineupsDialog extends BaseDialog implements BaseView {
    @BindView(R.id.dialog_lineups_tv_host_name)
    TextView mTvHostName;
    @BindView(R.id.dialog_lineups_tv_guest_name)
    TextView mTvGuestName;
    @BindView(R.id.dialog_lineups_rv_host)
    RecyclerView mRvHost;
    @BindView(R.id.dialog_lineups_rv_guest)
    RecyclerView mRvGuest;
    @BindView(R.id.dialog_lineups_rv_host_substitute)
    RecyclerView dialogLineupsRvHostSubstitute;
    @BindView(R.id.dialog_lineups_rv_guest_substitute)
    RecyclerView dialogLineupsRvGuestSubstitute;
    @BindView(R.id.dialog_lineups_layout_success)
    LinearLayout dialogLineupsLayoutSuccess;
    @BindView(R.id.include_state_layout)
    RelativeLayout includeStateLayout;
    /**
     * Match whose lineups the presenter is asked for in onCreate.
     */
    private final int mMatchId;
    private String mHomeName;
    private String mGuestName;

    public LineupsDialog(@NonNull Context context, int matchId, String hostTeamName, String guestTeamName) {
        super(context);
        mMatchId = matchId;
        mHomeName = hostTeamName;
        mGuestName = guestTeamName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lineups);
        ButterKnife.bind(this);

        // The presenter is held only locally; results reach the dialog through the BaseView
        // callbacks it was given.
        MatchLineupsPresenter presenter = new MatchLineupsPresenter(this, includeStateLayout, dialogLineupsLayoutSuccess);
        presenter.getMatchLineups(mMatchId);
        // Each RecyclerView needs a layout manager to display anything; all four are vertical,
        // LinearLayoutManager's default.
        mRvGuest.setLayoutManager(new LinearLayoutManager(mContext));
        mRvHost.setLayoutManager(new LinearLayoutManager(mContext));
        dialogLineupsRvHostSubstitute.setLayoutManager(new LinearLayoutManager(mContext));
        dialogLineupsRvGuestSubstitute.setLayoutManager(new LinearLayoutManager(mContext));
        if (!StringUtils.isEmpty(mHomeName)) {
            mTvHostName.setText(mHomeName);
            mTvGuestName.setText(mGuestName);
        }
        // The two arrays pair up by index, view id with string id, so their order must match; the
        // starting-line and substitute strings are used once for each team's column.
        ResourceUtils.batchSetString(this,
                new int[]{
                        R.id.dialog_base_bg_tv_title,
                        R.id.dialog_lineups_h_start,
                        R.id.betting_lineups_h_sub,
                        R.id.dialog_lineups_h_start2,
                        R.id.betting_lineups_h_sub2},
                new int[]{
                        R.string.pop_title_lineups,
                        R.string.betting_lineups_tv_start_line,
                        R.string.substitute,
                        R.string.betting_lineups_tv_start_line,
                        R.string.substitute});
    }

    @OnClick(R.id.dialog_lineups_btn_close)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void updateData(BaseModel data) {
        // The cast assumes the presenter delivers a MatchLineupModel; any other BaseModel throws
        // ClassCastException here.
        MatchLineupModel model = (MatchLineupModel) data;
        List<MatchLineupModel.DataBean.ChildBean> hostList = new ArrayList<>();
        List<MatchLineupModel.DataBean.ChildBean> hostSubList = new ArrayList<>();
        List<MatchLineupModel.DataBean.ChildBean> guestList = new ArrayList<>();
        List<MatchLineupModel.DataBean.ChildBean> guestSubList = new ArrayList<>();
        List<MatchLineupModel.DataBean.ChildBean> home = model.getData().getHome();
        for (MatchLineupModel.DataBean.ChildBean childBean : home) {
            // Only a flag of exactly 1 marks a substitute and every other value counts as a
            // starter, so a home list with eleven 0 flags and seven 1 flags yields 11 starters and
            // 7 substitutes.
            if (childBean.getIsSubstitute() == 1) {
                hostSubList.add(childBean);
            } else {
                hostList.add(childBean);
            }
        }
        List<MatchLineupModel.DataBean.ChildBean> guest = model.getData().getGuest();
        for (MatchLineupModel.DataBean.ChildBean childBean : guest) {
            if (childBean.getIsSubstitute() == 1) {
                guestSubList.add(childBean);
            } else {
                guestList.add(childBean);
            }
        }
        // Fresh adapters replace any from an earlier call, so each update shows just the latest
        // lists.
        mRvHost.setAdapter(new LineupsRvAdapter(mContext, hostList));
        mRvGuest.setAdapter(new LineupsRvAdapter(mContext, guestList));
        dialogLineupsRvHostSubstitute.setAdapter(new LineupsRvAdapter(mContext, hostSubList));
        dialogLineupsRvGuestSubstitute.setAdapter(new LineupsRvAdapter(mContext, guestSubList));
    }

    /**
     * Failures are ignored by the dialog itself; the lists keep whatever they showed before.
     */
    @Override
    public void onRefreshFailure(String message) {

    }

    @Override
    public void onHttpException(String errorMsg) {

    }

    public void setMatchInfo(MatchBetInfoModel model) {
        // Ignored before onCreate has bound the views or while the dialog is hidden, and then the
        // stored names stay unchanged too.
        if (mTvGuestName == null || !isShowing()) {
            return;
        }
        mHomeName = model.getHomeTeamName();
        mGuestName = model.getGuestTeamName();
        mTvHostName.setText(mHomeName);
        mTvGuestName.setText(mGuestName);
    }
}
