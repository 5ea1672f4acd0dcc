/*
 * Shows one of several content fragments inside a shared dialog frame that has a title bar and a
 * close button. onCreate reads an extras bundle through ActivityJumpUtils.getData, takes the
 * fragment type and show style from it, restyles the header for the white style, and then calls
 * initFragment. initFragment maps the fragment type to a fragment, an optional tag and a title
 * string resource, sets the frame height for some types, keeps the title updated on language
 * change events, and adds the fragment only if the frame is empty. A close sound plays on destroy
 * when the sound setting is on.
 */
package com.rennevan.goalon.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.SuperLotto.fragment.Super5BallDrawDetailFragment;
import com.rennevan.SuperLotto.fragment.Super5BallHowToPlayFragment;
import com.rennevan.SuperLotto.fragment.SuperLottoHowToPlayFragment;
import com.rennevan.SuperLotto.fragment.SuperPickHowToPlayFragment;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.ui.fragment.AccountHistoryFragment;
import com.rennevan.goalon.ui.fragment.BgFragment;
import com.rennevan.goalon.ui.fragment.CoinsDescriptionFragment;
import com.rennevan.goalon.ui.fragment.FeedbackFragment;
import com.rennevan.goalon.ui.fragment.InBoxFragment;
import com.rennevan.goalon.ui.fragment.MatchRankFragment;
import com.rennevan.goalon.ui.fragment.MissionFragment;
import com.rennevan.goalon.ui.fragment.RulesFragment;
import com.rennevan.goalon.ui.fragment.SettingsFragment;
import com.rennevan.goalon.ui.fragment.TicketRuleFragment;
import com.rennevan.goalon.ui.fragment.WorldCupBillFragment;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.SoundUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TransparentWithBallActivity extends BaseActivity {

    /**
     * Bundle keys read in onCreate; a missing key reads as 0.
     */
    public final static String FRAGMENT_TYPE = "fragment_type";
    public final static String IMG_TITLE = "img_title";

    /**
     * Any value other than SHOW_TYPE_WHITE leaves the layout's default look.
     */
    public final static String SHOW_TYPE = "show_type";
    public final static int SHOW_TYPE_DEFAULT = 0;   // 默认展示 见dialog_base_bg.xml
    public final static int SHOW_TYPE_WHITE = 1;     // 白色背景


    /**
     * Values matched by the switch in initFragment; a value with no case there leaves the frame
     * empty. Since 0 is TYPE_SETTINGS, missing extras open the settings fragment.
     */
    public final static int TYPE_SETTINGS = 0;                 //设置
    public final static int TYPE_INBOX = 1;                    //InBox
    public final static int TYPE_ACCOUNT_HISTORY = 2;          //Account
    public final static int TYPE_EXCHANGE_RECORD = 3;          //My Exchange
    public final static int TYPE_INVITE_RULES = 4;             //Invite Rules
    public final static int TYPE_BILL = 5;                     //Bill
    public final static int TYPE_WORLD_CUP_OPEN_BILL = 6;      //WorldCup Bill
    public final static int TYPE_WORLD_CUP_RULES = 7;          //WorldCup Rules
    public final static int TYPE_EVENT = 8;                          //Event
    public final static int TYPE_MATCH_BET_RANK = 9;                 //Match Rank
    public final static int TYPE_MISSION = 10;                       //Mission
    public final static int TYPE_COINS_DESCRIPTION = 11;             //coins dialog
    public final static int TYPE_FEEDBACK = 12;             //feed back
    public final static int TYPE_RANK_RULES = 13;             //Rank Rules
    public final static int TYPE_SUPER_LOTTO_PLAY_INTRO = 14;             //超级大乐透玩法说明
    public final static int TYPE_SUPER_PICK_PLAY_INTRO = 15;             //超级大排列3 玩法说明
    public final static int TYPE_TICKET_RULE= 16;             //超级大排列3 ticket rule
    public final static int TYPE_SUPER_5BALL_PLAY_INTRO = 17;             //超级5球 玩法说明
    public final static int TYPE_DRAW_DETAIL = 18;             // 超级5球:开奖信息





    @BindView(R.id.transparent_layout)
    LinearLayout  mLayout;

    @BindView(R.id.dialog_base_bg_tv_title)
    TextView dialogBaseBgTvTitle;
    @BindView(R.id.dialog_base_bg_iv_close)
    ImageView dialogBaseBgIvClose;
    @BindView(R.id.dialog_base_bg_subtitle_layout)
    LinearLayout dialogBaseBgSubtitleLayout;

    @BindView(R.id.dialog_base_bg_frame_layout)
    FrameLayout dialogBaseBgFrameLayout;

    @BindView(R.id.dialog_base_bg_top)
    RelativeLayout dialogBaseBgTop;

    /**
     * Tags passed when adding a RulesFragment, one for each rules variant; the invite variant uses
     * an inline string tag instead.
     */
    private final static String FRAGMENT_TAG_WORLD_CUP = "FRAGMENT_TAG_WORLD_CUP";
    private final static String FRAGMENT_TAG_RANK = "FRAGMENT_TAG_RANK";

    private int fragmentType;
    private Bundle data;
    /**
     * Kept as a field so the language-change listener reads the title chosen by the latest
     * initFragment call.
     */
    private int titleId;//标题
    private int showType ;

    private int img;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        fullScreen(this, false);
        setContentView(R.layout.dialog_base_bg);
        ButterKnife.bind(this);

        // data may be null; then fragmentType and showType stay 0, giving the settings fragment in
        // the default style.
        data = ActivityJumpUtils.getData(getIntent());

        if (data != null) {
            img = data.getInt(IMG_TITLE , 0);
            fragmentType = data.getInt(FRAGMENT_TYPE, 0);
            showType = data.getInt(SHOW_TYPE , 0);
        }

        // White style: image background, no top-bar background, a 35dp header, a hidden subtitle
        // and a 35dp close icon with 7dp margins and 8dp padding.
        if (showType == SHOW_TYPE_WHITE){
            mLayout.setBackground(ResourceUtils.hcMipmap(R.mipmap.img_lucky_5_bg));
            dialogBaseBgTop.setBackground(null);
            // The existing params object is edited in place; this runs in onCreate before the
            // first layout pass, so the new height is applied without a requestLayout call.
            dialogBaseBgTop.getLayoutParams().height = AutoSizeUtils.dp2px(mContext,35);
            dialogBaseBgSubtitleLayout.setVisibility(View.GONE);
            dialogBaseBgIvClose.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.img_pop_number_close));

            // The cast assumes the close icon sits in a RelativeLayout; any other parent would
            // throw ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogBaseBgIvClose.getLayoutParams();
            layoutParams.width = AutoSizeUtils.dp2px(mContext,35);
            layoutParams.height = AutoSizeUtils.dp2px(mContext,35);
            layoutParams.rightMargin = AutoSizeUtils.dp2px(mContext,7);
            layoutParams.topMargin = AutoSizeUtils.dp2px(mContext,7);

            dialogBaseBgIvClose.setPadding(AutoSizeUtils.dp2px(mContext,8), AutoSizeUtils.dp2px(mContext,8), AutoSizeUtils.dp2px(mContext,8), AutoSizeUtils.dp2px(mContext,8));



        }


        // Must run after binding and styling, since it writes to the bound frame and title views.
        initFragment();
    }

    protected void initFragment() {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = null;
        // Reset on each call; for a type with no case it stays 0 and fragment stays null, so
        // nothing is added and the title is set from id 0.
        titleId = 0;
        String Tag = null;

        switch (fragmentType) {

            case TYPE_SETTINGS:    //设置 SettingsFragment
                // Settings gets a fixed 480dp frame; the wrap_content cases size to their content,
                // and the other cases keep the layout's height.
                dialogBaseBgFrameLayout.getLayoutParams().height = AutoSizeUtils.dp2px(mContext,480);

                fragment = SettingsFragment.getInstance();
                titleId = R.string.pop_title_setting;
                break;

            case TYPE_INBOX:    //InBox
                fragment = InBoxFragment.getInstance();
                titleId = R.string.pop_title_inbox;
                break;

            case TYPE_ACCOUNT_HISTORY:   //Account
                fragment = AccountHistoryFragment.getInstance();
                titleId = R.string.pop_title_account_history;
                break;

            case TYPE_EXCHANGE_RECORD:    //My Exchange
                // BgFragment receives the type number itself: 3, 5 and 8 here match
                // TYPE_EXCHANGE_RECORD, TYPE_BILL and TYPE_EVENT.
                fragment = BgFragment.getInstance(3);
                titleId = R.string.pop_title_my_exchange;
                break;

            case TYPE_INVITE_RULES:    //Invite Rules
                fragment = RulesFragment.getInstance();
                titleId = R.string.pop_title_rules;
                Tag = "FRAGMENT_TAG_INVITE";
                break;
            case TYPE_BILL:
                fragment = BgFragment.getInstance(5);
                titleId = R.string.pop_title_bill;
                break;
            case TYPE_WORLD_CUP_OPEN_BILL:
                fragment = WorldCupBillFragment.getInstance();
                titleId = R.string.pop_title_bill;
                break;
            case TYPE_WORLD_CUP_RULES:
                fragment = RulesFragment.getInstance();
                titleId = R.string.pop_title_rules;
                Tag = FRAGMENT_TAG_WORLD_CUP;
                break;
            case TYPE_EVENT:
                fragment = BgFragment.getInstance(8);
                titleId = R.string.pop_title_event;
                break;
            case TYPE_MATCH_BET_RANK:
                // Passes the whole extras bundle, which can be null if the intent had none.
                fragment = MatchRankFragment.getInstance(data);
                titleId = R.string.pop_title_rank;
                break;
            case TYPE_MISSION:
                fragment = MissionFragment.getInstance();
                titleId = R.string.pop_title_mission;
                break;

            case TYPE_FEEDBACK:
                fragment = FeedbackFragment.getInstance();
                titleId = R.string.pop_title_feedback_top;
                break;


            case TYPE_COINS_DESCRIPTION:
                dialogBaseBgFrameLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                fragment = CoinsDescriptionFragment.getInstance();
                titleId = R.string.coins_rules_title;
                break;

            case TYPE_RANK_RULES:
                fragment = RulesFragment.getInstance();
                titleId = R.string.pop_title_rules;
                Tag = FRAGMENT_TAG_RANK;
                break;

            case TYPE_TICKET_RULE:
                dialogBaseBgFrameLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                fragment = TicketRuleFragment.getInstance();
                titleId = R.string.coins_rules_title;
                break;
            case TYPE_SUPER_LOTTO_PLAY_INTRO:    //超级大乐透玩法介绍
                dialogBaseBgFrameLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                fragment = SuperLottoHowToPlayFragment.getInstance();
                titleId = R.string.super_lotto_rule_title;
                break;

            case TYPE_SUPER_PICK_PLAY_INTRO:    //超级大排列3玩法介绍
                dialogBaseBgFrameLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                fragment = SuperPickHowToPlayFragment.getInstance();
                titleId = R.string.super_lotto_rule_title;
                break;
            case TYPE_SUPER_5BALL_PLAY_INTRO:    //超级5球
                dialogBaseBgFrameLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                fragment = Super5BallHowToPlayFragment.getInstance();
                titleId = R.string.super_lotto_rule_title;
                break;
            case TYPE_DRAW_DETAIL:    // 超级5球:开奖信息
                dialogBaseBgFrameLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                fragment = Super5BallDrawDetailFragment.getInstance();
                // The fragment's arguments are the whole extras bundle, including the
                // fragment_type and show_type keys.
                fragment.setArguments(data);
                titleId = R.string.ball_5_draw_detail_title;
                break;
        }

        // 语言改变
        LiveEventBus.get("SWITCH_LANGUAGE_EVENT", String.class).observe(this, newLan -> {
            // Runs on each language switch event while this activity is at least started, and
            // re-resolves the same resource id in the new language.
            dialogBaseBgTvTitle.setText(ResourceUtils.hcString(titleId));
        });

        dialogBaseBgTvTitle.setText(ResourceUtils.hcString(titleId));

        // After the activity is recreated, the FragmentManager restores the earlier fragment into
        // the frame, so adding again would stack a second copy; this check skips the add.
        if (fragment != null && fm.findFragmentById(R.id.dialog_base_bg_frame_layout) == null) {
            if (Tag != null) {
                transaction.add(R.id.dialog_base_bg_frame_layout, fragment, Tag);
            } else {
                transaction.add(R.id.dialog_base_bg_frame_layout, fragment);
            }
            // commit is asynchronous, so the fragment attaches after onCreate returns.
            transaction.commit();
        }
    }

    @Override
    protected void onDestroy() {
        // onDestroy also runs when the activity is recreated, not only when the close icon is
        // tapped, so the sound plays in those cases too. The setting defaults to true when the key
        // is missing.
        super.onDestroy();
        // 关闭窗口声音
        if (BaseApplication.getSpUtil().getBoolean("SOUND", true)) {
            SoundUtils.playSoundShort(mContext, R.raw.close_popup_page);
        }
    }

    @OnClick(R.id.dialog_base_bg_iv_close)
    public void viewClick(View view) {
        // finish leads to onDestroy, where the close sound plays.
        finish();
    }

}
