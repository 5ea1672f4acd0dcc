/*
 * Shows a match's attack, dangerous-attack, on-target and off-target counts for the home and guest
 * sides, each as a number plus a bar whose LinearLayout weight grows with the count. onCreate
 * binds the views, sets the four row labels and asks DistributionModel for the match's figures;
 * the callback fills in numbers and bar weights when data arrives. Team names come from the
 * constructor and can be replaced through setMatchInfo while the dialog is showing. Tapping the
 * close view dismisses it.
 */
package com.rennevan.goalon.ui.dialog.betting;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.DistributionModel;
import com.rennevan.goalon.model.MatchBetInfoModel;
import com.rennevan.goalon.ui.dialog.BaseDialog;
import com.rennevan.goalon.utils.StringUtils;

public class DistributionDIalog extends BaseDialog {
    /**
     * Each statistic row has a home count, a label, a home bar, a guest bar and a guest count; the
     * bar views are plain Views sized only through their weight.
     */
    @BindView(R.id.dialog_distribution_attacks_tv_home)
    TextView mAttacksTvHome;
    @BindView(R.id.dialog_distribution_attacks_text)
    TextView mAttacksText;
    @BindView(R.id.dialog_distribution_attacks_pro_home)
    View mAttacksProHome;
    @BindView(R.id.dialog_distribution_attacks_pro_guest)
    View mAttacksProGuest;
    @BindView(R.id.dialog_distribution_attacks_tv_guest)
    TextView mAttacksTvGuest;
    @BindView(R.id.dialog_distribution_D_attacks_tv_home)
    TextView mDAttacksTvHome;
    @BindView(R.id.dialog_distribution_D_attacks_text)
    TextView mDAttacksText;
    @BindView(R.id.dialog_distribution_D_attacks_pro_home)
    View mDAttacksProHome;
    @BindView(R.id.dialog_distribution_D_attacks_pro_guest)
    View mDAttacksProGuest;
    @BindView(R.id.dialog_distribution_D_attacks_tv_guest)
    TextView mDAttacksTvGuest;
    @BindView(R.id.dialog_distribution_on_target_tv_home)
    TextView mOnTargetTvHome;
    @BindView(R.id.dialog_distribution_on_target_text)
    TextView mOnTargetText;
    @BindView(R.id.dialog_distribution_on_target_pro_home)
    View mOnTargetProHome;
    @BindView(R.id.dialog_distribution_on_target_pro_guest)
    View mOnTargetProGuest;
    @BindView(R.id.dialog_distribution_on_target_tv_guest)
    TextView mOnTargetTvGuest;
    @BindView(R.id.dialog_distribution_off_target_tv_home)
    TextView mOffTargetTvHome;
    @BindView(R.id.dialog_distribution_off_target_text)
    TextView mOffTargetText;
    @BindView(R.id.dialog_distribution_off_target_pro_home)
    View mOffTargetProHome;
    @BindView(R.id.dialog_distribution_off_target_pro_guest)
    View mOffTargetProGuest;
    @BindView(R.id.dialog_distribution_off_target_tv_guest)
    TextView mOffTargetTvGuest;
    @BindView(R.id.tv_host_name)
    TextView tvHostName;
    @BindView(R.id.tv_guest_name)
    TextView tvGuestName;
    /**
     * Match whose statistics are requested when onCreate runs.
     */
    private final int mMatchId;
    /**
     * Not final, because setMatchInfo overwrites both names while the dialog is showing.
     */
    private String mHomeName;
    private String mGuestName;

    public DistributionDIalog(@NonNull Context context, int matchId, String hostTeamName, String guestTeamName) {
        super(context);
        mMatchId = matchId;
        mHomeName = hostTeamName;
        mGuestName = guestTeamName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_match_bet_distribution);
        // Binding must follow setContentView, since the fields are looked up in the dialog's
        // window; every field used below is null before this.
        ButterKnife.bind(this);
        mAttacksText.setText(ResourceUtils.hcString(R.string.match_bet_distribution_tv_attacks));
        mDAttacksText.setText(ResourceUtils.hcString(R.string.match_bet_distribution_tv_d_attacks));
        mOnTargetText.setText(ResourceUtils.hcString(R.string.match_bet_distribution_tv_on_target));
        mOffTargetText.setText(ResourceUtils.hcString(R.string.match_bet_distribution_tv_off_target));
        // The request is made once per onCreate; errors and failures are only logged, leaving the
        // counts and bars as the layout defines them.
        DistributionModel.getDistribution(mMatchId, new BaseHttpCallBack() {
            @Override
            public void onHttpException(int Error, String message) {
                Log.i("mytest", "code = " + Error + " , messs = " + message);
            }

            @Override
            public void onGetDataFailure(String message) {
                Log.i("mytest", "code = 1 , messs = " + message);

            }

            @Override
            public void onGetDataSucceed(BaseModel data) {
                Log.i("mytest", "code = 1 , onGetDataSucceed = " + data);
                DistributionModel model = (DistributionModel) data;
                if (model != null) {
                    // String.format with %s turns each count into text, so a numeric value is
                    // displayed instead of being taken by the setText overload for resource ids.
                    mAttacksTvHome.setText(String.format("%s", model.getData().getHome().getAttacks()));
                    mDAttacksTvHome.setText(String.format("%s", model.getData().getHome().getDangerAttacks()));
                    mOnTargetTvHome.setText(String.format("%s", model.getData().getHome().getOnTarget()));
                    mOffTargetTvHome.setText(String.format("%s", model.getData().getHome().getOffTarget()));
                    mAttacksTvGuest.setText(String.format("%s", model.getData().getGuest().getAttacks()));
                    mDAttacksTvGuest.setText(String.format("%s", model.getData().getGuest().getDangerAttacks()));
                    mOnTargetTvGuest.setText(String.format("%s", model.getData().getGuest().getOnTarget()));
                    mOffTargetTvGuest.setText(String.format("%s", model.getData().getGuest().getOffTarget()));
                    ((LinearLayout.LayoutParams) mAttacksProHome.getLayoutParams()).weight = 0.5f + model.getData().getHome().getAttacks();
                    ((LinearLayout.LayoutParams) mDAttacksProHome.getLayoutParams()).weight = 0.5f + model.getData().getHome().getDangerAttacks();
                    ((LinearLayout.LayoutParams) mOnTargetProHome.getLayoutParams()).weight = 0.5f + model.getData().getHome().getOnTarget();
                    ((LinearLayout.LayoutParams) mOffTargetProHome.getLayoutParams()).weight = 0.5f + model.getData().getHome().getOffTarget();

                    ((LinearLayout.LayoutParams) mAttacksProGuest.getLayoutParams()).weight = 0.5f + model.getData().getGuest().getAttacks();
                    ((LinearLayout.LayoutParams) mDAttacksProGuest.getLayoutParams()).weight = 0.5f + model.getData().getGuest().getDangerAttacks();
                    ((LinearLayout.LayoutParams) mOnTargetProGuest.getLayoutParams()).weight = 0.5f + model.getData().getGuest().getOnTarget();
                    ((LinearLayout.LayoutParams) mOffTargetProGuest.getLayoutParams()).weight = 0.5f + model.getData().getGuest().getOffTarget();
                    // Changing a LayoutParams weight in place does not trigger a new measure, so
                    // each bar asks for layout here; the added 0.5 keeps a zero count from giving
                    // a zero weight, e.g. home 30 and guest 10 attacks give weights 30.5 and 10.5,
                    // and 0 against 0 gives 0.5 and 0.5.
                    mAttacksProHome.requestLayout();
                    mDAttacksProHome.requestLayout();
                    mOnTargetProHome.requestLayout();
                    mOffTargetProHome.requestLayout();
                    mAttacksProGuest.requestLayout();
                    mDAttacksProGuest.requestLayout();
                    mOnTargetProGuest.requestLayout();
                    mOffTargetProGuest.requestLayout();
                }
            }
        });
        // The guest name is set only along with a non-empty home name, so an empty host name
        // leaves both labels as the layout defines them.
        if (!StringUtils.isEmpty(mHomeName)) {
            tvHostName.setText(mHomeName);
            tvGuestName.setText(mGuestName);
        }
    }

    @OnClick(R.id.dialog_match_bet_distribution_iv_close)
    public void onViewClicked() {
        dismiss();
    }

    public void setMatchInfo(MatchBetInfoModel model) {
        // Does nothing before onCreate has bound the views or while the dialog is hidden; the
        // stored names are then left unchanged too, so a first show still uses the constructor's
        // names.
        if (tvHostName == null || !isShowing()) {
            return;
        }
        mHomeName = model.getHomeTeamName();
        mGuestName = model.getGuestTeamName();
        tvHostName.setText(mHomeName);
        tvGuestName.setText(mGuestName);
    }
}
