/*
 * Runs a prize-wheel screen. A 3x3 grid holds eight prizes around a centre spin cell, three tabs
 * pick a stake tier, and two buttons choose one or ten draws. The winners callback fills the tier
 * prize lists, the winners ticker and the grid. A spin tap checks the network and the coin
 * balance, then asks the presenter for a draw. The draw callback turns each result into a list of
 * step delays, and MyRunnable moves the highlight clockwise one cell per delay through the Handler
 * until the list runs out, then shows the result.
 */
package com.rennevan.goalon.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.TicketDrawImpl;
import com.rennevan.goalon.model.MemberInfoBean;
import com.rennevan.goalon.model.TicketDrawSpinModel;
import com.rennevan.goalon.model.TicketDrawWinnersModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.presenter.TicketDrawPresenter;
import com.rennevan.goalon.ui.dialog.GameWinDialog;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;
import com.rennevan.goalon.ui.dialog.WarmPromptDialog;
import com.rennevan.goalon.ui.views.StrokeTextView;
import com.rennevan.goalon.ui.views.VerticalTextView;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.AppsFlyerEventUtil;
import com.rennevan.goalon.utils.NetWorkUtils;
import com.rennevan.goalon.utils.SoundUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Implements the presenter's view callbacks and CustomAdapt, so the autosize library scales this
 * screen by height against a 667 dp design.
 */
public class TicketDrawActivity extends BaseActivity implements TicketDrawImpl.LuckyDrawView , CustomAdapt{
    @BindView(R.id.lucky_draw_layout_main)
    RelativeLayout luckyDrawLayoutMain;
    @BindView(R.id.lucky_draw_btn_back)
    ImageView luckyDrawBtnBack;
    @BindView(R.id.ticket_draw_btn_rule)
    TextView ticketDrawBtnRule;
    @BindView(R.id.stv_ticket_msg)
    VerticalTextView stvTicketMsg;
    @BindView(R.id.ticket_draw_gv)
    GridView mGridView;
    @BindView(R.id.ticket_btn_tv_tip_1)
    TextView ticketBtnTvTip1;
    @BindView(R.id.ticket_btn_tv_tip_2)
    TextView ticketBtnTvTip2;
    @BindView(R.id.ticket_draw_gv_prize)
    GridView mPrizeGridView;
    @BindView(R.id.include_state_layout)
    RelativeLayout includeNetStateLayout;
    @BindView(R.id.ticket_tab_tv_1)
    TextView ticketTabTv1;
    @BindView(R.id.ticket_tab_tv_2)
    TextView ticketTabTv2;
    @BindView(R.id.ticket_tab_tv_3)
    TextView ticketTabTv3;
    @BindView(R.id.ticket_layout_coin)
    LinearLayout ticketLayoutCoin;
    @BindView(R.id.ticket_layout_ticket)
    LinearLayout ticketLayoutTicket;
    @BindView(R.id.ticket_iv_coin)
    ImageView ticketIvCoin;
    @BindView(R.id.ticket_iv_ticket)
    ImageView ticketIvTicket;
    @BindView(R.id.ticket_tv_coin)
    TextView ticketTvCoin;
    @BindView(R.id.ticket_tv_ticket)
    TextView ticketTvTicket;
    @BindView(R.id.ticket_btn_draw_1)
    TextView ticketBtnDraw1;
    @BindView(R.id.ticket_btn_draw_2)
    TextView ticketBtnDraw2;
    @BindView(R.id.ticket_bottom_tv_tip)
    TextView ticketBottomTvTip;
    @BindView(R.id.ticket_middle_layout)
    LinearLayout ticketMiddleLayout;
    private TicketDrawPresenter mPresenter;

    /**
     * Prize lists for the normal, senior and super tiers, taken from the winners reply; the spin
     * code reads eight entries from whichever list is current.
     */
    List<TicketDrawWinnersModel.DataBean.PrizeListBean> mItemList1;
    List<TicketDrawWinnersModel.DataBean.PrizeListBean> mItemList2;
    List<TicketDrawWinnersModel.DataBean.PrizeListBean> mItemList3;
    /**
     * The tier list shown in the grid, swapped by selectTab; list index i shows in grid cell i for
     * i < 4 and in cell i + 1 otherwise, because cell 4 is the spin button.
     */
    List<TicketDrawWinnersModel.DataBean.PrizeListBean> mCurrentList;
    private TicketDrawWinnersModel mWinners;
    private TicketDrawAdapter adapter;
    private int mType;
    private MediaPlayer mPlayMediaPlayer;
    /**
     * Grid cells in ring order, clockwise from the top-left: 0, 1, 2 across the top, 5 down the
     * right, 8, 7, 6 along the bottom and 3 up the left; the centre cell 4 is left out.
     */
    private int[] array = {0, 1, 2, 5, 8, 7, 6, 3};
    /**
     * Boxed copy of array, so indexOf can turn a grid cell into its ring position, for example
     * cell 5 into 3; updateRequestDrawInfo appends array again on every draw, and indexOf returns
     * the first match, so the positions stay the same.
     */
    private ArrayList arrayList = new ArrayList();
    /**
     * Ring index of the next cell the Handler will highlight, wrapping from 7 back to 0.
     */
    private int num = 0;
    /**
     * Ring index of the cell last highlighted by Change; a draw measures its distance from here.
     */
    private int startPosition = 0;
    /**
     * Forward ring steps from startPosition to the prize cell of the latest result, used to pad
     * the delay schedule.
     */
    private int distancePosition = 0;
    /**
     * True from the spin request until the spin ends or the request fails; it guards tabs, draw
     * buttons, back and the tip links.
     */
    private boolean mLuckyDrawing = false;
    /**
     * Set while paused, so the win and spin sounds are skipped.
     */
    private boolean isPause = false;
    //普通币种子场
    private int NORMAL_COINS =1000;
    //高级币种子场
    private int SENIORL_COINS = 2000;
    //超级币种子场
    private int SUPER_COINS = 5000;
    /**
     * 1 or 10, chosen by the draw buttons; sent with requestDraw and used by MyRunnable to pick
     * the single or multi-draw path.
     */
    private int mDrawTimes = 1;
    /**
     * Stake of the current tier, copied from the tier field in selectTab; compared with the coin
     * balance for a single draw.
     */
    private int mBetMoney = 1000;
    /**
     * The ten-draw price the button shows, set by selectTab with mBetMoney.
     */
    private int mTenMoney;
    private List<String> winnerMsg = new ArrayList<>();
    private List<TicketDrawSpinModel.DataBean.ResultBean> resultBeans = new ArrayList<>();
    /**
     * In a multi draw, the number of spins finished so far, which is also the index of the
     * schedule in tenDrawDistanceTimeList that is running.
     */
    private int stopTimeIndex = 0;
    /**
     * Steps taken in the current spin; the Handler raises it on each highlight, and it is reset to
     * 0 when the spin ends.
     */
    private int postTimeIndex = 0;
    /**
     * Floating prize tiles added to the main layout during a ten draw, removed together after the
     * tenth.
     */
    private ArrayList<RelativeLayout> prizeLayouts = new ArrayList<>();
    private MyRunnable mMyRunnable;
    /**
     * Base delays in ms for one spin, refilled from the local tables on each draw.
     */
    private ArrayList<Integer> timeList = new ArrayList<>();
    /**
     * Delays the single draw runs; it is assigned the same list object as timeList, so the padding
     * steps go into timeList too.
     */
    private ArrayList<Integer> addTimeList = new ArrayList<>();
    /**
     * One delay list per result in a multi draw, each a padded copy of timeList; cleared when all
     * spins finish.
     */
    private ArrayList<List<Integer>> tenDrawDistanceTimeList = new ArrayList<>();
    /**
     * Raw screen width divided by 750, the factor initView multiplies design pixel sizes by; on a
     * 1080 px wide screen it is 1.44, so the 254 px coin box becomes 365 px.
     */
    private double multiTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the autosize config the real screen height, which matters because this screen
        // scales by height.
        AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenHeight(mContext));
        fullScreen(TicketDrawActivity.this, false);
        setContentView(R.layout.activity_ticket_draw);
        ButterKnife.bind(this);

        initView();
        mPresenter = new TicketDrawPresenter(TicketDrawActivity.this, includeNetStateLayout, luckyDrawLayoutMain);
        // Starts loading tier prices, prize lists and past winners, which reach this screen
        // through updateLuckyDrawWinners.
        mPresenter.getWinners();
        // Last tier picked, saved by selectTab; defaults to 1, the normal tier, the first time.
        mType = BaseApplication.getSpUtil().getInt("TICKET_DRAW_TYPE", 1);
        // Shared layout params: 60 dp tiles for the ten-draw fly animation, 20 dp prize icons and
        // wrap-content counts; MyRunnable adds rules to these and recreates imgParams for each
        // tile.
        mLayoutParams = new RelativeLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 60), AutoSizeUtils.dp2px(mContext, 60));
        prizeParams = new RelativeLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 60), AutoSizeUtils.dp2px(mContext, 60));
        imgParams = new RelativeLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 20), AutoSizeUtils.dp2px(mContext, 20));
        textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // With music on, swaps the global background track for this screen's loop; onDestroy
        // switches it back.
        if (BaseApplication.getSpUtil().getBoolean("MUSIC", true)) {
            BaseApplication.sBGM = R.raw.ticket_draw_bg;
            SoundUtils.playSoundLoop(mContext, R.raw.ticket_draw_bg,1);
        }

        //未打开过说明页时弹出说明页
        luckyDrawLayoutMain.post(new Runnable() {
            @Override
            public void run() {
                // Posted, so the jump happens once the main layout is attached; jump 64 is the
                // same target the rules button opens.
                if (!BaseApplication.getSpUtil().getBoolean("OPEN_TICKET_DESCRIPTION_DIALOG", false)) {
                    ActivityJumpUtils.jump(mContext, 64, null);
                }
            }
        });
    }

    private void initView() {
        // The id and resource arrays line up by index, seven pairs here and five below, so entries
        // must be added or removed in both.
        ResourceUtils.batchSetBackground(this,
                new int[]{R.id.ticket_b_title, R.id.ticket_layout_coin, R.id.ticket_layout_ticket,
                        R.id.ticket_btn_draw_1, R.id.ticket_btn_draw_2, R.id.lucky_draw_btn_back, R.id.ticket_draw_btn_rule},
                new int[]{R.mipmap.ticket_title_bg, R.mipmap.top_coin_bg, R.mipmap.top_coin_bg,
                        R.mipmap.ticket_btn_1_bg, R.mipmap.ticket_btn_2_bg,R.mipmap.ranking_top_left_icon_back_bg,R.mipmap.my_invitation_top_bill_bg});
        ResourceUtils.batchSetString(this,
                new int[]{R.id.ticket_h_title, R.id.ticket_h_title2, R.id.ticket_draw_btn_rule, R.id.ticket_btn_draw_1, R.id.ticket_btn_draw_2},
                new int[]{R.string.ticket_draw_title, R.string.ticket_draw_title_2, R.string.rules, R.string.ticket_draw_btn_1, R.string.ticket_draw_btn_2});

        // Colours the ticket_draw_bottom_tip_2 text inside the bottom tip and makes it a link;
        // that text must occur in ticket_draw_bottom_tip, because indexOf gives -1 otherwise and
        // the span range is invalid.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(ResourceUtils.hcString(R.string.ticket_draw_bottom_tip));
        String content = ResourceUtils.hcString(R.string.ticket_draw_bottom_tip_2);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffd726")), spannableString.toString().indexOf(content),
                spannableString.toString().indexOf(content) + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Ignored during a spin; otherwise opens jump target 16.
                if (!mLuckyDrawing) {
                    ActivityJumpUtils.jump(mContext, 16, null);
                }
            }
        }, spannableString.toString().indexOf(content),
                spannableString.toString().indexOf(content) + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ticketBottomTvTip.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        ticketBottomTvTip.setMovementMethod(LinkMovementMethod.getInstance());

        if (ticketTvCoin != null) {
            ticketTvCoin.setText(UserInfoModel.getCoinStr());
            // Runs once, before the first draw and after the 30-design-pixel size set below is in
            // place; if the balance wraps to two lines, it drops to 12 dp.
            ticketTvCoin.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (ticketTvCoin.getLineCount() == 2) {
                        ticketTvCoin.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 12));
                    }
                    ticketTvCoin.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Returning false cancels this frame, so the next frame draws with the new
                    // size.
                    return false;
                }
            });
        }
        if (ticketTvTicket != null) {
            ticketTvTicket.setText(UserInfoModel.getCouponStr());
            ticketTvTicket.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (ticketTvTicket.getLineCount() == 2) {
                        ticketTvTicket.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 12));
                    }
                    ticketTvTicket.getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }
            });
        }
        // The sizes below are pixels on a 750-pixel-wide design, scaled by multiTime.
        multiTime = me.jessyan.autosize.utils.ScreenUtils.getRawScreenSize(mContext)[0]/(double)750;
        ((RelativeLayout.LayoutParams)ticketLayoutCoin.getLayoutParams()).width=(int)(254*multiTime);
        ((RelativeLayout.LayoutParams)ticketLayoutTicket.getLayoutParams()).width=(int)(204*multiTime);
        ((LinearLayout.LayoutParams)ticketIvCoin.getLayoutParams()).width=(int)(44*multiTime);
        ((LinearLayout.LayoutParams)ticketIvTicket.getLayoutParams()).width=(int)(44*multiTime);
        ticketTvCoin.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(30*multiTime));
        ticketTvTicket.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(30*multiTime));
        ((TextView)findViewById(R.id.ticket_h_title2)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(36*multiTime));
        ((StrokeTextView)findViewById(R.id.ticket_h_title)).setTextSize((int)(60*multiTime));
        ((RelativeLayout.LayoutParams)ticketMiddleLayout.getLayoutParams()).setMarginStart((int)(30*multiTime));
        ((RelativeLayout.LayoutParams)ticketMiddleLayout.getLayoutParams()).setMarginEnd((int)(30*multiTime));

        ((LinearLayout.LayoutParams)mGridView.getLayoutParams()).width=(int)((me.jessyan.autosize.utils.ScreenUtils.getRawScreenSize(mContext)[0]-208*multiTime));
        // The grid is as wide as the screen minus 208 design pixels of side space, with 4 design
        // pixels between columns.
        mGridView.setHorizontalSpacing((int)(4*multiTime));

        ((RelativeLayout.LayoutParams)ticketBtnDraw1.getLayoutParams()).width=(int)(240*multiTime);
        ((RelativeLayout.LayoutParams)ticketBtnDraw2.getLayoutParams()).width=(int)(240*multiTime);
        ticketBtnDraw1.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(30*multiTime));
        ticketBtnDraw2.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(30*multiTime));
    }

    /**
     * Called when the balance is below the draw cost; it also hides the loading view shown by the
     * spin tap.
     */
    private void showNoMoneyDialog() {
        //显示金币不足弹窗
        MatchBetResultDialog.showGetCoinsDialogNoPromotion(mContext, ResourceUtils.hcString(R.string.result_Insufficient_coins));
        mPresenter.hideLoading();
    }

    @Override
    public void updateLuckyDrawWinners(TicketDrawWinnersModel winners) {
        mPresenter.hideLoading();
        mWinners = winners;
        // Server tier prices replace the defaults of 1000, 2000 and 5000 only when positive; a
        // value of zero or less keeps the default and the tab text as laid out.
        if (winners.getData().getNormalBetCoin() > 0) {
            NORMAL_COINS = winners.getData().getNormalBetCoin();
            ticketTabTv1.setText(String.format("%s", NORMAL_COINS));
        }
        if (winners.getData().getSeniorBetCoin() > 0) {
            SENIORL_COINS = winners.getData().getSeniorBetCoin();
            ticketTabTv2.setText(String.format("%s", SENIORL_COINS));
        }
        if (winners.getData().getSuperBetCoin() > 0) {
            SUPER_COINS = winners.getData().getSuperBetCoin();
            ticketTabTv3.setText(String.format("%s", SUPER_COINS));
        }

        List<TicketDrawWinnersModel.DataBean.HitListBean> hitListBeans = winners.getData().getHitList();

        // Each past hit becomes a ticker line such as "name Won 5 item"; winnerMsg keeps growing
        // as MyRunnable appends new hits.
        for (int i = 0; i < hitListBeans.size(); i++) {
            String s = hitListBeans.get(i).getUsername() + " " +
                    "Won" + " " + hitListBeans.get(i).getItemNum() + " "
                    + hitListBeans.get(i).getItemName();
            winnerMsg.add(s);
        }
        stvTicketMsg.setTextList(winnerMsg);
        stvTicketMsg.setText(14, 12, 0, mContext.getResources().getColor(R.color.White));
        // Each line stays 3000 ms and scrolls in over 500 ms.
        stvTicketMsg.setTextStillTime(3000);
        stvTicketMsg.setAnimTime(500);
        stvTicketMsg.startAutoScroll();

        mItemList1 = winners.getData().getNormalPrizeList();
        mItemList2 = winners.getData().getSeniorPrizeList();
        mItemList3 = winners.getData().getSuperPrizeList();
        // Picks the list for the saved tier; selectTab below sets it again and also fills in the
        // price texts.
        if (mType == 1) {
            mCurrentList = mItemList1;
        } else if (mType == 2){
            mCurrentList = mItemList2;
        } else if (mType == 3){
            mCurrentList = mItemList3;
        }
        // The grid adapter reads mCurrentList each time it binds, so after notifyDataSetChanged it
        // follows tab switches.
        adapter = new TicketDrawAdapter();
        mGridView.setAdapter(adapter);
        selectTab(mType);
    }

    @Override
    public void updateRequestDrawInfo(TicketDrawSpinModel drawSpinModel) {
        // Set again here because this callback starts the spin; it stays true until MyRunnable
        // finishes.
        mLuckyDrawing = true;
        mPresenter.hideLoading();
        for (int i = 0; i < array.length; i++) {
            arrayList.add(array[i]);
        }
        // Single-draw delays in ms: 24 steps, three full laps of eight, going from 160 down to 50
        // and back to 160, so the wheel speeds up and then eases out.
        int[] tenDrawTime = new int[]{160, 150, 140,
                130, 120, 110,
                100, 90, 80,
                70, 60, 50,
                50, 60, 70,
                80, 90, 100,
                110, 120, 130,
                140, 150, 160,};
        // Multi-draw delays: 16 steps, two laps, going from 120 down to 50 and back.
        int[] initTenDrawTime = new int[]{120,
                110, 100, 90, 80,
                70, 60, 50, 50,60,
                70, 80, 90, 100,
                110, 120};
        resultBeans = drawSpinModel.getData().getResult();
        // One result means a single draw.
        if (resultBeans.size() == 1) {
            timeList.clear();
            for (int i = 0; i < 24; i++) {
                timeList.add(tenDrawTime[i]);
            }
            addTimeList=timeList;
            // Results and grid entries are matched by a key made of the item id followed by the
            // count; id 3 with count 50 gives "350".
            String itemKey = "" + resultBeans.get(0).getItemId() + "" + resultBeans.get(0).getItemNum();
            for (int i = 0; i < 8; i++) {
                String gItemKey = "" + mCurrentList.get(i).getItemId() + "" + mCurrentList.get(i).getItemNum();
                if (itemKey.equals(gItemKey)) {
                    // Turns a list index into a grid cell by skipping the centre: index 5 becomes
                    // cell 6, which is ring position 6.
                    if (i >= 4) {
                        i += 1;
                    }
                    // Forward distance around the eight-cell ring: from ring 6 to ring 2 it is 7 -
                    // 6 + 2 + 1 = 4; from 1 to 5 it is 5 - 1 = 4.
                    if (startPosition > arrayList.indexOf(i)) {
                        distancePosition = 7 - startPosition + arrayList.indexOf(i) + 1;
                    } else {
                        distancePosition = arrayList.indexOf(i) - startPosition;
                    }
                    // startPosition now holds the target and becomes the base for the next draw's
                    // distance.
                    startPosition = arrayList.indexOf(i);
                }
            }
            // Pads the fastest part of the schedule with one 40 ms step per cell of distance, so
            // the spin length depends on how far the prize sits from startPosition.
            for (int i = 0; i < distancePosition; i++) {
                addTimeList.add(12, 40);
            }
        } else if (resultBeans.size() >1){
            timeList.clear();
            for (int i = 0; i < 16; i++) {
                timeList.add(initTenDrawTime[i]);
            }
            for (int i = 0; i< resultBeans.size(); i++) {
                String itemKey = "" + resultBeans.get(i).getItemId() + "" + resultBeans.get(i).getItemNum();
                for (int j = 0; j < 8; j++) {
                    String gItemKey = "" + mCurrentList.get(j).getItemId() + "" + mCurrentList.get(j).getItemNum();
                    if (itemKey.equals(gItemKey)) {
                        if (j >= 4) {
                            j += 1;
                        }
                        if (startPosition > arrayList.indexOf(j)) {
                            distancePosition = 7 - startPosition + arrayList.indexOf(j) + 1;
                        } else {
                            distancePosition = arrayList.indexOf(j) - startPosition;
                        }
                        startPosition = arrayList.indexOf(j);
                        // Each result gets its own copy of the 16 base delays, padded at index 8,
                        // in the middle of the fast part.
                        addTimeList = new ArrayList<Integer>();
                        addTimeList.addAll(timeList);
                        for (int k = 0; k < distancePosition; k++) {
                            addTimeList.add(8, 40);
                        }
                    }
                }
                // Added once per result, in result order, which is the order MyRunnable runs them
                // through stopTimeIndex.
                tenDrawDistanceTimeList.add(addTimeList);
            }
        }
        // The prize strip shows one slot per result and is where each flying tile lands.
        if (mDrawTimes == 10) {
            TicketPrizeAdapter tenDrawAdapter = new TicketPrizeAdapter();
            mPrizeGridView.setAdapter(tenDrawAdapter);
        }

        // Returns before the sound and the spin if the activity is already destroyed;
        // mLuckyDrawing stays set in that case.
        if (isDestroyed()) {
            return;
        }
        if (BaseApplication.getSpUtil().getBoolean("MUSIC", true)) {
            mPlayMediaPlayer = SoundUtils.playSoundLoops(mContext, R.raw.ticket_draw_play);
        }

        // Passes the member info from the draw reply to MemberInfoBean before the spin starts;
        // upDataCoin later re-reads the balances from UserInfoModel.
        if (drawSpinModel.getData() != null){
            MemberInfoBean.updateUserInfo(drawSpinModel.getData().getMemberInfo());
        }

        // The first run happens on a new worker thread and only sends to handler; each later run
        // is posted through handler, so the stepping and the view work happen on the Handler's
        // thread.
        mMyRunnable = new MyRunnable();
        new Thread(mMyRunnable).start();
    }

    /**
     * A failed winners load changes nothing here: the grid gets no adapter and the tabs keep their
     * default prices.
     */
    @Override
    public void updateGetWinnersError(String errorMsg) {

    }

    /**
     * Also used when the spin tap's network check fails; it clears mLuckyDrawing so a new spin can
     * start.
     */
    @Override
    public void updateRequestDrawError(String errorMsg) {
        mPresenter.hideLoading();
        WarmPromptDialog dialog = new WarmPromptDialog(mContext, errorMsg, ResourceUtils.hcString(R.string.btn_ok), "");
        showDialog(TicketDrawActivity.this, dialog);
        mLuckyDrawing = false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Applies this screen's height-based density while it is in front; onPause restores the
        // global density for other screens.
        AutoSizeCompat.autoConvertDensity(super.getResources(), getSizeInDp(), false);
        isPause = false;
        stvTicketMsg.startAutoScroll();
        // Refreshes the balances shown on return from any other screen.
        upDataCoin();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        isPause = true;
        stvTicketMsg.stopAutoScroll();
        // Stops the spin loop sound; the Handler keeps stepping the spin.
        if (mPlayMediaPlayer != null) {
            mPlayMediaPlayer.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the app-wide background track that onCreate replaced.
        if (BaseApplication.getSpUtil().getBoolean("MUSIC", true)) {
            BaseApplication.sBGM = R.raw.global_bgm;
            SoundUtils.playSoundLoop(mContext, R.raw.global_bgm);
        }
        if (mPlayMediaPlayer != null) {
            mPlayMediaPlayer.release();
        }

        // Removes the pending step and delayed callbacks so nothing runs after destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick({R.id.lucky_draw_btn_back, R.id.ticket_draw_btn_rule, R.id.ticket_layout_coin, R.id.ticket_tab_tv_1,
            R.id.ticket_tab_tv_2, R.id.ticket_tab_tv_3, R.id.ticket_btn_draw_1, R.id.ticket_btn_draw_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lucky_draw_btn_back:
                // Leaving is blocked while a spin runs.
                if (!mLuckyDrawing) {
                    finish();
                }
                break;
            case R.id.ticket_draw_btn_rule:
                ActivityJumpUtils.jump(mContext, 64, null);
                break;
            case R.id.ticket_layout_coin:
                // The coin box opens jump target 15, except during a spin.
                if (mLuckyDrawing) {
                    return;
                }
                ActivityJumpUtils.jump(mContext, 15, null);
                break;
            case R.id.ticket_tab_tv_1:
                selectTab(1);
                break;
            case R.id.ticket_tab_tv_2:
                selectTab(2);
                break;
            case R.id.ticket_tab_tv_3:
                selectTab(3);
                break;
            case R.id.ticket_btn_draw_1:
                if (mLuckyDrawing) {
                    return;
                }
                // The chosen count's button gets ticket_btn_1_bg and the other gets
                // ticket_btn_2_bg; the switch is refused during a spin, so mDrawTimes cannot
                // change mid-run.
                ticketBtnDraw1.setBackground(ResourceUtils.hcMipmap(R.mipmap.ticket_btn_1_bg));
                ticketBtnDraw2.setBackground(ResourceUtils.hcMipmap(R.mipmap.ticket_btn_2_bg));
                mDrawTimes = 1;
                break;
            case R.id.ticket_btn_draw_2:
                if (mLuckyDrawing) {
                    return;
                }
                ticketBtnDraw1.setBackground(ResourceUtils.hcMipmap(R.mipmap.ticket_btn_2_bg));
                ticketBtnDraw2.setBackground(ResourceUtils.hcMipmap(R.mipmap.ticket_btn_1_bg));
                mDrawTimes = 10;
                break;
        }
    }

    /**
     * Switches the tier and is refused during a spin, so mCurrentList and the prices cannot change
     * under MyRunnable. It resets all three tabs to the normal look and then marks the chosen one.
     * It sets mType, mBetMoney and mCurrentList and saves the tier for the next launch. Once
     * winners are loaded, it also shows the single and ten-draw prices. A type outside 1 to 3 only
     * resets the tabs.
     */
    private void selectTab(int type) {
        if (mLuckyDrawing) {
            return;
        }
        ticketTabTv1.setBackground(ResourceUtils.hcMipmap(R.mipmap.ticket_tab_nor_bg));
        ticketTabTv2.setBackground(ResourceUtils.hcMipmap(R.mipmap.ticket_tab_nor_bg));
        ticketTabTv3.setBackground(ResourceUtils.hcMipmap(R.mipmap.ticket_tab_nor_bg));
        ticketTabTv1.setTextColor(Color.parseColor("#ed9e42"));
        ticketTabTv2.setTextColor(Color.parseColor("#ed9e42"));
        ticketTabTv3.setTextColor(Color.parseColor("#ed9e42"));
        switch (type) {
            case 1:
                ticketTabTv1.setBackground(ResourceUtils.hcMipmap(R.mipmap.ticket_tab_sel_bg));
                ticketTabTv1.setTextColor(0xFFFFFFFF);
                mType = 1;
                mBetMoney = NORMAL_COINS;
                BaseApplication.getSpUtil().putInt("TICKET_DRAW_TYPE", mType);
                mCurrentList = mItemList1;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (mWinners != null) {
                    ticketBtnTvTip1.setText("×" + mWinners.getData().getNormalBetCoin());
                    mTenMoney = mWinners.getData().getNormalTenCoin();
                    ticketBtnTvTip2.setText("×" + mTenMoney);
                }
                break;
            case 2:
                ticketTabTv2.setBackground(ResourceUtils.hcMipmap(R.mipmap.ticket_tab_sel_bg));
                ticketTabTv2.setTextColor(0xFFFFFFFF);
                mType = 2;
                mBetMoney = SENIORL_COINS;
                BaseApplication.getSpUtil().putInt("TICKET_DRAW_TYPE", mType);
                mCurrentList = mItemList2;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (mWinners != null) {
                    ticketBtnTvTip1.setText("×" + mWinners.getData().getSeniorBetCoin());
                    mTenMoney = mWinners.getData().getSeniorTenCoin();
                    ticketBtnTvTip2.setText("×" + mTenMoney);
                }
                break;
            case 3:
                ticketTabTv3.setBackground(ResourceUtils.hcMipmap(R.mipmap.ticket_tab_sel_bg));
                ticketTabTv3.setTextColor(0xFFFFFFFF);
                mType = 3;
                mBetMoney = SUPER_COINS;
                BaseApplication.getSpUtil().putInt("TICKET_DRAW_TYPE", mType);
                mCurrentList = mItemList3;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (mWinners != null) {
                    ticketBtnTvTip1.setText("×" + mWinners.getData().getSuperBetCoin());
                    mTenMoney = mWinners.getData().getSuperTenCoin();
                    ticketBtnTvTip2.setText("×" + mTenMoney);
                }
                break;
        }

    }


    /**
     * Each run is one step: it sends message 0 and then either schedules itself after the next
     * delay or, once postTimeIndex reaches the schedule length, ends the spin. An mDrawTimes of 1
     * uses addTimeList; a larger value runs one schedule from tenDrawDistanceTimeList per result.
     */
    class MyRunnable implements Runnable {
        @Override
        public void run() {
            // 每一步移动高亮格子，然后按时间表安排下一步
            handler.sendEmptyMessage(0);
            if (mDrawTimes == 1) {
                // End of a single spin: stops the loop sound, shows the result, refreshes the
                // balances and clears mLuckyDrawing.
                if (postTimeIndex >= addTimeList.size()) {
                    handler.removeCallbacks(mMyRunnable);
                    postTimeIndex = 0;
                    if (mPlayMediaPlayer != null) {
                        mPlayMediaPlayer.release();
                    }
                    // A hit of 0 means no prize, so a plain prompt replaces the win dialog.
                    if (resultBeans.get(0).getHit() == 0) {
                        WarmPromptDialog warmPromptDialog = new WarmPromptDialog(mContext, ResourceUtils.hcString(R.string.ticket_draw_noting), "ok", "");
                        BaseActivity.showDialog(TicketDrawActivity.this,warmPromptDialog);
                        upDataCoin();
                    } else {
                        if (BaseApplication.getSpUtil().getBoolean("MUSIC", true)) {
                            if (!isPause) {
                                SoundUtils.playSoundShort(mContext, R.raw.ticket_draw_win);
                            }
                        }
                        GameWinDialog gameWinDialog = new GameWinDialog(mContext, resultBeans.get(0).getTips(), resultBeans.get(0).getItemPic(), resultBeans.get(0).getItemNum());
                        gameWinDialog.show();
                        upDataCoin();
                        // A hit that carries hitInfo is appended to the ticker, so the new win
                        // scrolls by with the old ones.
                        if (resultBeans.get(0).getHitInfo() != null) {
                            TicketDrawWinnersModel.DataBean.HitListBean hitListBean = new TicketDrawWinnersModel.DataBean.HitListBean();
                            hitListBean.setItemName(resultBeans.get(0).getHitInfo().getItemName());
                            hitListBean.setItemNum(resultBeans.get(0).getHitInfo().getItemNum());
                            hitListBean.setUsername(resultBeans.get(0).getHitInfo().getUsername());
                            String s = hitListBean.getUsername() + " " +
                                    "Won" + " " + hitListBean.getItemNum() + " "
                                    + hitListBean.getItemName();
                            winnerMsg.add(s);
                            stvTicketMsg.setTextList(winnerMsg);
                        }
                    }

                    mLuckyDrawing = false;
                } else {
                    handler.postDelayed(mMyRunnable, addTimeList.get(postTimeIndex));
                }
            } else if (mDrawTimes >1){
                // End of one spin in a multi draw.
                if (postTimeIndex >= tenDrawDistanceTimeList.get(stopTimeIndex).size()) {
                    handler.removeCallbacks(mMyRunnable);
                    postTimeIndex = 0;
                    if (mPlayMediaPlayer != null) {
                        mPlayMediaPlayer.release();
                    }
                    // Counted before the tile is built, so stopTimeIndex - 1 is this spin's result
                    // and slot.
                    stopTimeIndex++;
                    if (resultBeans.size() != 0) {
                        if (BaseApplication.getSpUtil().getBoolean("MUSIC", true)) {
                            if (!isPause) {
                                SoundUtils.playSoundShort(mContext, R.raw.ticket_draw_win);
                            }
                        }
                        // Builds a tile from the grid cell at array[num] and flies it in 500 ms
                        // from that cell's screen position to this result's slot in
                        // mPrizeGridView.
                        View view = mGridView.getChildAt(array[num]);
                        RelativeLayout relativeLayout = view.findViewById(R.id.item_rl_ticket_draw);
                        int[] start = new int[2];
                        relativeLayout.getLocationOnScreen(start);
                        int[] end = new int[2];
                        RelativeLayout rl = new RelativeLayout(mContext);
                        rl.setBackground(ResourceUtils.hcDrawable(R.drawable.shape_ticket_draw_prize));
                        prizeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        ImageView imageView = new ImageView(mContext);
                        imgParams = new RelativeLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 20), AutoSizeUtils.dp2px(mContext, 20));
                        imgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        imgParams.topMargin = AutoSizeUtils.dp2px(mContext, 10);
                        // An item id of 0 shows no count, so its icon is centred instead.
                        if (resultBeans.get(stopTimeIndex-1).getItemId()==0) {
                            imgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        }
                        rl.addView(imageView, imgParams);
                        TextView textView = new TextView(mContext);
                        textView.setTextColor(Color.parseColor("#6a3dfa"));
                        textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        textParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        textParams.bottomMargin = AutoSizeUtils.dp2px(mContext, 10);
                        rl.addView(textView, textParams);
                        // Cells after the centre map back to list index cell - 1.
                        if (array[num] > 4) {
                            if (mCurrentList.get(array[num] - 1).getItemId()!=0) {
                            Glide.with(mContext).load(mCurrentList.get(array[num] - 1).getItemPic()).into(imageView);
                            textView.setText("× " + mCurrentList.get(array[num] - 1).getItemNum());
                            } else {
                                Glide.with(mContext).load(mCurrentList.get(array[num] - 1).getItemPic()).into(imageView);
                            }
                        } else {
                            if (mCurrentList.get(array[num]).getItemId()!=0) {
                            Glide.with(mContext).load(mCurrentList.get(array[num]).getItemPic()).into(imageView);
                            textView.setText("× " + mCurrentList.get(array[num]).getItemNum());
                            } else {
                                Glide.with(mContext).load(mCurrentList.get(array[num]).getItemPic()).into(imageView);
                            }
                        }
                        // mLayoutParams has no rules, so the tile starts at the layout's top-left,
                        // and the translations use screen coordinates taken from the cell and the
                        // slot.
                        rl.setLayoutParams(mLayoutParams);
                        luckyDrawLayoutMain.addView(rl);
                        // 一个奖励移动效果
                        prizeLayouts.add(rl);
                        int t = stopTimeIndex;
                        View view1 = mPrizeGridView.getChildAt(t - 1);
                        view1.getLocationOnScreen(end);
                        ObjectAnimator animatorX = ObjectAnimator.ofFloat(rl, "translationX", start[0], end[0]).setDuration(500);
                        ObjectAnimator animatorY = ObjectAnimator.ofFloat(rl, "translationY", start[1], end[1]).setDuration(500);
                        AnimatorSet set = new AnimatorSet();
                        set.play(animatorX).with(animatorY);
                        set.start();
                        // After the tenth tile, waits 2 s, removes all tiles and shows every
                        // result in one GameWinDialog.
                        if (t == 10) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i = 0; i < prizeLayouts.size(); i++) {
                                        luckyDrawLayoutMain.removeView(prizeLayouts.get(i));
                                    }
                                    GameWinDialog gameWinDialog = new GameWinDialog(mContext, ResourceUtils.hcString(R.string.ticket_dialog_win_title), resultBeans);
                                    gameWinDialog.show();
                                    prizeLayouts.clear();
                                }
                            }, 2000);
                        }
                    }
                    // All mDrawTimes spins are done: resets the multi-draw counters, refreshes the
                    // balances and returns without scheduling another run.
                    if (stopTimeIndex > mDrawTimes - 1) {
                        mLuckyDrawing = false;
                        stopTimeIndex = 0;
                        tenDrawDistanceTimeList.clear();
                        upDataCoin();
                        return;
                    }
                    // Otherwise waits 1 s, then restarts the loop sound and the next spin
                    // together.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (BaseApplication.getSpUtil().getBoolean("MUSIC", true)) {
                                if (!isPause) {
                                    mPlayMediaPlayer = SoundUtils.playSoundLoops(mContext, R.raw.ticket_draw_play);
                                }
                            }
                        }
                    }, 1000);


                    handler.postDelayed(mMyRunnable, 1000);
                } else {
                    // Next step of the current spin, using the delay at postTimeIndex in this
                    // spin's schedule.
                    handler.postDelayed(mMyRunnable, tenDrawDistanceTimeList.get(stopTimeIndex).get(postTimeIndex));
                }

            }

        }
    }

    /**
     * Built with the no-argument constructor on the thread that creates the activity, so
     * handleMessage runs there and may touch views even when the message comes from MyRunnable's
     * worker thread. Each message is one step: it counts the step, highlights the cell at ring
     * index num and moves num on around the eight cells.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            postTimeIndex++;
            Change(array[num]);
            num++;
            if (num >= 8) {
                num = 0;
            }
        }

    };

    /**
     * Highlights grid cell i and clears the other cells' backgrounds, except the centre spin cell
     * 4, then records the ring index of i in startPosition.
     */
    private void Change(int i) {
        for (int j = 0; j < mGridView.getChildCount(); j++) {
            if (j == i) {
                View v = mGridView.getChildAt(j);
                RelativeLayout relativeLayout = v.findViewById(R.id.item_rl_ticket_draw);
                relativeLayout.setBackground(ResourceUtils.hcDrawable(R.drawable.shape_ticket_draw_sel));
                startPosition = arrayList.indexOf(j);
            } else {
                if (j != 4) {
                    View v = mGridView.getChildAt(j);
                    RelativeLayout relativeLayout = v.findViewById(R.id.item_rl_ticket_draw);
                    relativeLayout.setBackground(null);
                }
            }
        }
    }

    /**
     * Always shows nine cells: eight prizes from mCurrentList around centre cell 4, which becomes
     * the spin button. A new item view is inflated on every call, so convertView is never reused.
     */
    class TicketDrawAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 9;
        }

        @Override
        public Object getItem(int position) {
            return mCurrentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = View.inflate(mContext, R.layout.item_ticket_draw, null);
            ImageView imageView = convertView.findViewById(R.id.item_iv_ticket_draw);
            TextView textView = convertView.findViewById(R.id.item_tv_ticket_draw);
            RelativeLayout rl = convertView.findViewById(R.id.item_rl_ticket_draw);
            rl.getLayoutParams().height = AutoSizeUtils.dp2px(mContext, 83);
            // A count of 0 hides the count text and lets the icon take its own size.
            if (position < 4) {
                Glide.with(mContext).load(mCurrentList.get(position).getItemPic()).into(imageView);
                textView.setText("×" + mCurrentList.get(position).getItemNum());
                if (mCurrentList.get(position).getItemNum()==0) {
                    textView.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            } else if (position > 4) {
                Glide.with(mContext).load(mCurrentList.get(position - 1).getItemPic()).into(imageView);
                textView.setText("×" + mCurrentList.get(position - 1).getItemNum());
                if (mCurrentList.get(position - 1).getItemNum()==0) {
                    textView.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            } else if (position == 4) {
                imageView.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)textView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.topMargin = 0;
                textView.setText(ResourceUtils.hcString(R.string.ticket_draw_click));
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 30));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setGravity(Gravity.CENTER);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap is logged to AppsFlyer before the mLuckyDrawing check, so taps
                        // during a spin are logged too.
                        AppsFlyerEventUtil.eventAppsFlyer(mContext, "tickets_spin");
                        if (!mLuckyDrawing) {
                            if (BaseApplication.getSpUtil().getBoolean("MUSIC", true)) {
                                SoundUtils.playSoundShort(mContext, R.raw.ticket_draw_spin);
                            }
                            // The loading view stays until a presenter callback, showNoMoneyDialog
                            // or updateRequestDrawError hides it.
                            mPresenter.showLoading();
                            NetWorkUtils.hasNetWorkConnection(mContext, integer -> {
                                // Set before the balance check, so a second tap is ignored while
                                // the check runs; cleared again if coins are short.
                                mLuckyDrawing = true;
                                // The cost is the tab's stake, or for ten draws the ten-draw price
                                // the button shows.
                                if (UserInfoModel.getUserInfo().getData().getCoin()  < (mDrawTimes == 10 ? mTenMoney : mBetMoney)) {
                                    mLuckyDrawing = false;
                                    showNoMoneyDialog();
                                } else {
                                    mPresenter.requestDraw(mType, mDrawTimes);
                                }
                            }, throwable -> {
                                updateRequestDrawError(ResourceUtils.hcString(R.string.error_tips_network_error));
                            });

                        }
                    }
                });
            }
            return convertView;
        }

    }

    RelativeLayout.LayoutParams mLayoutParams;
    RelativeLayout.LayoutParams prizeParams;
    RelativeLayout.LayoutParams imgParams;
    RelativeLayout.LayoutParams textParams;

    /**
     * Result strip for a ten draw: one 60 dp cell per result with its icon and count; an item id
     * of 0 hides the count and centres the icon.
     */
    class TicketPrizeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // At most ten slots, one per entry of resultBeans. This adapter is set only when
            // mDrawTimes is 10.
            return Math.min(10, resultBeans.size());
        }

        @Override
        public Object getItem(int position) {
            return resultBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = View.inflate(mContext, R.layout.item_ticket_draw, null);
            RelativeLayout rl = convertView.findViewById(R.id.item_rl_ticket_draw);
            ImageView imageView = convertView.findViewById(R.id.item_iv_ticket_draw);
            TextView textView = convertView.findViewById(R.id.item_tv_ticket_draw);
            rl.getLayoutParams().width = AutoSizeUtils.dp2px(mContext, 60);
            rl.getLayoutParams().height = AutoSizeUtils.dp2px(mContext, 60);
            Glide.with(mContext).load(resultBeans.get(position).getItemPic()).into(imageView);
            textView.setText("×" + resultBeans.get(position).getItemNum());
            if (resultBeans.get(position).getItemId()==0) {
                textView.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
            return convertView;
        }
    }

    /**
     * Re-reads the coin and ticket balances from UserInfoModel into the top bar; called on resume
     * and after each spin.
     */
    private void upDataCoin() {
        if (ticketTvCoin != null) {
            ticketTvCoin.setText(UserInfoModel.getCoinStr());
        }
        if (ticketTvTicket != null) {
            ticketTvTicket.setText(UserInfoModel.getCouponStr());
        }
    }

    /**
     * During a spin, back is ignored and swipe-back is turned off; once idle, back finishes the
     * screen and swipe-back is turned on again.
     */
    @Override
    public void onBackPressed() {
        if (!mLuckyDrawing) {
            super.onBackPressed();
            getSwipeBackLayout().setEnableGesture(true);
        } else {
            getSwipeBackLayout().setEnableGesture(false);
        }
    }

    /**
     * Design height in dp for autosize; because isBaseOnWidth is false, the screen scales by
     * height.
     */
    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

}
