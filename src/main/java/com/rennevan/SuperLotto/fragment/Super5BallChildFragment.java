/*
 * Presents a number-picking bet screen whose mode comes from the fragment tag:
 * FRAGMENT_TAG_LUCKY_5 needs 5 numbers, FRAGMENT_TAG_STRAIGHT_2 needs 2 and
 * FRAGMENT_TAG_STRAIGHT_3 needs 3. onCreateView binds the views, builds a grid of numbers 1 to 11,
 * a row of selection slots and a hot/cold tips popup, then reads the index model from a hosting
 * Super5BallActivity. The adapter's onNumbersChange callback copies the chosen numbers into the
 * slots and shows the draw and total rows once the count is complete. Draw count, stake and the
 * winning-stop flag are shared by the stake dialog, the total line and the order request. The play
 * click checks the selection, loading state, draw timing, coin balance and blocked combinations
 * before it submits the order, and guide() runs a highlight tour over the same controls.
 */
package com.rennevan.SuperLotto.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.SuperLotto.activity.Super5BallActivity;
import com.rennevan.SuperLotto.adapter.Super5BallNumberRvAdapter;
import com.rennevan.SuperLotto.dialog.Super5BallChooseStakeDialog;
import com.rennevan.SuperLotto.dialog.SuperLottoPlaySuccessDialog;
import com.rennevan.SuperLotto.model.LottoBuySucceedModel;
import com.rennevan.SuperLotto.model.LottoNumberModel;
import com.rennevan.SuperLotto.model.Super5BallTipsModel;
import com.rennevan.SuperLotto.model.SuperLottoIndexModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.ui.dialog.DialogWhiteTips;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;
import com.rennevan.goalon.ui.fragment.betting.BaseFragment;
import com.rennevan.goalon.utils.GuideUtils;
import com.rennevan.goalon.utils.StringUtils;
import com.rennevan.goalon.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * The fragment is expected to be added with one of the three tags: initData, the play handler and
 * showChooseNumbersTips switch on getTag() directly, and the other setup methods fall back to
 * defaults when it is null.
 */
public class Super5BallChildFragment extends BaseFragment {
    @BindView(R.id.fragment_5_ball_tv_title)
    TextView mTvTitle;
    @BindView(R.id.fragment_5_ball_tv_tips)
    TextView mTvTips;
    @BindView(R.id.fragment_5_ball_btn_tips)
    ImageView mBtnTips;
    @BindView(R.id.fragment_5_ball_h_your_num)
    TextView mHYourNum;
    @BindView(R.id.fragment_5_ball_layout_nums)
    LinearLayout mLayoutNums;
    @BindView(R.id.fragment_5_ball_btn_clear)
    ImageView mBtnClear;
    @BindView(R.id.fragment_5_ball_btn_lucky_dip)
    RelativeLayout mLayoutLuckyDip;
    @BindView(R.id.fragment_5_ball_layout_multi_draw)
    LinearLayout mLayoutMultiDraw;
    @BindView(R.id.fragment_5_ball_tv_draw)
    TextView mTvDraw;
    @BindView(R.id.fragment_5_ball_layout_draw)
    RelativeLayout mLayoutDraw;
    @BindView(R.id.fragment_5_ball_layout_stake)
    LinearLayout mLayoutStake;
    @BindView(R.id.fragment_5_ball_tv_stake)
    TextView mTvStake;
    @BindView(R.id.fragment_5_ball_win_stop_check)
    ImageView mWiningStopCheckBox;
    @BindView(R.id.fragment_5_ball_layout_win_stop_tips)
    LinearLayout mLayoutDrawTips;
    @BindView(R.id.fragment_5_ball_tv_total)
    TextView mTvTotal;
    @BindView(R.id.fragment_5_ball_btn_play)
    TextView mBtnPlay;
    @BindView(R.id.fragment_5_ball_btn_play_guide)
    TextView mBtnPlayGuide;
    @BindView(R.id.fragment_5_ball_rv)
    RecyclerView mRv;
    /**
     * Root view inflated in onCreateView; initView passes it to the ResourceUtils batch setters so
     * they can look up child views by id.
     */
    private View mView;
    private Super5BallNumberRvAdapter mAdapter;
    /**
     * One entry per selection slot, in slot order, each holding only that slot's TextView;
     * onNumbersChange writes the chosen numbers into these views by index.
     */
    private List<LottoNumberModel> mChooseNumModelList;
    /**
     * Built once in onCreateView and reused on every tap of the tips button; its hot and cold rows
     * are filled later, when the tips data arrives.
     */
    private PopupWindow mTipsWindow;
    /**
     * Number of draws for the order, starting at 1; it multiplies into both the displayed total
     * and the amount that is sent.
     */
    private long mCurrentMulitDraw = 1;
    /**
     * Stake multiplier, starting at 1; the stake row shows it as "N X".
     */
    private long mCurrentStake = 1;
    /**
     * Index model kept from initData; the play handler reads its code-black list from here.
     */
    private SuperLottoIndexModel mDataModel;

    /**
     * Winning-stop choice; the order sends 2 when this is true and 1 when it is false.
     */
    private boolean mWiningStopAfter = false;
    /**
     * Controller of the running guide; set when the guide is shown and cleared when it is removed,
     * so the highlight click handlers can tell whether it is still live.
     */
    private Controller mController;
    /**
     * Price of one line, 200 until initData replaces it with the model's line price; for example
     * 200 × 3 draws × 2 stake gives a total of 1200.
     */
    private double mLinePrize = 200;
    /**
     * Issue number from the index model, sent with the order and shown in the success dialogs.
     */
    private int mIssue;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_5_ball_child, container, false);
        // Binding must come before the init calls, since every one of them touches @BindView
        // fields.
        ButterKnife.bind(this, mView);
        initView();
        initAdapter();
        initChooseNumbers();
        initLuckyDipWindow();
        // With any other host, initData is not called here; it is public so a host can push the
        // model in later.
        if (getActivity() != null && getActivity() instanceof Super5BallActivity) {
            initData(((Super5BallActivity)getActivity()).getDataModel());
        }
        return mView;
    }

    /**
     * Stores the issue and line price, refreshes the stake and total rows, then builds the tips
     * line: a mode hint followed by the jackpot for this mode. With a null model only the hint is
     * shown, followed by a single trailing space.
     */
    public void initData(SuperLottoIndexModel model){
        if (model != null) {
            mIssue = model.getData().getIssue();
            mLinePrize = model.getData().getLinePrice();
            mDataModel = model;
            initStake();
        }

        String tips1 = ResourceUtils.hcString(R.string.ball_5_lucky_5_tips);
        // Any non-null tag other than the lucky-5 tag gets the straight hint; a null tag keeps the
        // lucky-5 hint.
        if (getTag() != null && !getTag().equals("FRAGMENT_TAG_LUCKY_5")) {
            tips1 = ResourceUtils.hcString(R.string.ball_5_straight_tips);
        }

        String tips2 = "";
        if (model != null) {
            try {
                // Maps the mode to its index in getPickJackpots (lucky 5 to 0, straight 2 to 1,
                // straight 3 to 2), so that list is expected to be ordered by mode.
                int jPosition = -1;
                switch (getTag()) {
                    case "FRAGMENT_TAG_LUCKY_5":jPosition=0;break;
                    case "FRAGMENT_TAG_STRAIGHT_2":jPosition=1;break;
                    case "FRAGMENT_TAG_STRAIGHT_3":jPosition=2;break;
                }
                // For an unrecognised tag jPosition stays -1, no case matches, and an empty amount
                // is formatted into the prize text.
                switch (jPosition){
                    case 0:tips2 = StringUtils.formatDouble(model.getData().getPickJackpots().get(0));break;
                    case 1:tips2 = StringUtils.formatDouble(model.getData().getPickJackpots().get(1));break;
                    case 2:tips2 = StringUtils.formatDouble(model.getData().getPickJackpots().get(2));break;
                }

                // Wraps the formatted jackpot in the localized win-prize sentence; the resource
                // string must contain one %s.
                tips2 = String.format(ResourceUtils.hcString(R.string.ball_5_win_prize), tips2);
            } catch (Exception e) {
            }
        }

        // The single space between the two parts falls inside the second span range. For example,
        // a 10-char hint and an 8-char prize give 19 chars, with spans 0–10 and 10–19.
        SpannableString mSpannableString = new SpannableString(String.format("%s %s",tips1,tips2));
        mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#85b1cc")),0,tips1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#21bd46")),tips1.length(),mSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(new StyleSpan(Typeface.BOLD),tips1.length(),mSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Guarded because initData is public and can run while the bound views are null.
        if (mTvTips != null) {
            mTvTips.setText(mSpannableString);
        }
    }

    /**
     * Early return when the views are not bound yet, which covers calls from initData or the
     * adapter before binding. The total is linePrize × draws × stake; with 200, 2 draws and 5
     * stake it shows 2000 formatted by StringUtils.formatDouble.
     */
    private void initStake(){
        if (mTvDraw == null) {
            return;
        }
        // Only one draw label resource is used, whatever the count.
        mTvDraw.setText(String.format("%s %s", mCurrentMulitDraw, ResourceUtils.hcString(R.string.ball_5_draw)));
        mTvStake.setText(String.format("%s X",mCurrentStake));

        String totalTitleStr = ResourceUtils.hcString(R.string.total);
        String prizeStr = StringUtils.formatDouble(mLinePrize * mCurrentMulitDraw * mCurrentStake);
        SpannableString totalSpan = new SpannableString(String.format("%s %s", totalTitleStr, prizeStr));
        // The title is colored black and the amount, including the separating space, is colored
        // blue.
        totalSpan.setSpan(new ForegroundColorSpan(Color.BLACK),0,totalTitleStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#0194ff")),totalTitleStr.length(),totalSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTotal.setText(totalSpan);

        // Re-syncs the checkbox background here because the stake dialog may have changed
        // mWiningStopAfter.
        initWiningStopAfter();

    }
    /**
     * Keeps the checkbox look in step with mWiningStopAfter; the first background is used when it
     * is off and the second when it is on.
     */
    private void initWiningStopAfter(){
        if (!mWiningStopAfter)
            mWiningStopCheckBox.setBackgroundResource(R.drawable.shape_5_ball_stake_bg);
        else mWiningStopCheckBox.setBackgroundResource(R.drawable.shape_5_ball_choice_bg);
    }

    /**
     * Builds one 40dp slot per required number in mLayoutNums: 5 by default, 2 or 3 for the
     * straight tags. A null tag also gets 5.
     */
    private void initChooseNumbers() {
        mChooseNumModelList = new ArrayList<>();
        int numCount = 5;

        if (getTag() != null)
            switch (getTag()) {
                case "FRAGMENT_TAG_STRAIGHT_2":numCount=2;break;
                case "FRAGMENT_TAG_STRAIGHT_3":numCount=3;break;
            }

        for (int i = 0; i < numCount; i++) {
            // Straight modes place an ordinal label before each slot. Labels exist only for
            // indexes 0 to 2, which covers the largest straight mode of 3 slots.
            if (getTag() != null && !getTag().equals("FRAGMENT_TAG_LUCKY_5")) {
                TextView nTextView = new TextView(mContext);
                nTextView.setTextColor(Color.parseColor("#85b1cc"));
                nTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 12));
                switch (i) {
                    case 0:nTextView.setText(ResourceUtils.hcString(R.string.pick_1st));break;
                    case 1:nTextView.setText(ResourceUtils.hcString(R.string.pick_2nd));break;
                    case 2:nTextView.setText(ResourceUtils.hcString(R.string.pick_3rd));break;
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_VERTICAL;
                // The 13dp gap goes before each label after the first, so label-and-slot pairs are
                // spaced apart.
                if (i != 0) params.leftMargin = AutoSizeUtils.dp2px(mContext, 13);
                mLayoutNums.addView(nTextView, params);
            }

            TextView tv = new TextView(mContext);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 18));
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.WHITE);
            tv.setBackground(ResourceUtils.hcMipmap(R.mipmap.img_lucky_5_number_nor_bg));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 40),
                    AutoSizeUtils.dp2px(mContext, 40));
            // Lucky 5 puts 13dp between slots, with none before the first. Straight modes put 5dp
            // between each label and its slot. A null tag gets no margin.
            if (i != 0 && getTag() != null && getTag().equals("FRAGMENT_TAG_LUCKY_5"))
                params.leftMargin = AutoSizeUtils.dp2px(mContext, 13);
            else if (getTag() != null && !getTag().equals("FRAGMENT_TAG_LUCKY_5")) {
                params.leftMargin = AutoSizeUtils.dp2px(mContext, 5);
            }
            mLayoutNums.addView(tv, params);

            // The slot model carries only the view; its number is never set here because
            // onNumbersChange writes the text directly.
            LottoNumberModel model = new LottoNumberModel();
            model.setView(tv);
            mChooseNumModelList.add(model);
        }
    }

    /**
     * Builds the hot/cold tips popup. Each row's header is set immediately, while the number
     * bubbles are added in the callback of Super5BallTipsModel.getSuper5BallTipsModel, whenever
     * that result arrives.
     */
    private void initLuckyDipWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_super_5_ball_tips, null);
        TextView mHHot = view.findViewById(R.id.pop_5_ball_tips_h_hot);
        TextView mHCold = view.findViewById(R.id.pop_5_ball_tips_h_cold);
        mHHot.setText(ResourceUtils.hcString(R.string.ball_5_hot_numbers));
        mHCold.setText(ResourceUtils.hcString(R.string.ball_5_cold_numbers));
        LinearLayout hotLayout = view.findViewById(R.id.pop_5_ball_tips_layout_hot);
        LinearLayout coldLayout = view.findViewById(R.id.pop_5_ball_tips_layout_cold);

        Super5BallTipsModel.getSuper5BallTipsModel(model -> {
            // The callback delivers a generic model, which is cast to Super5BallTipsModel before
            // use.
            initTipsNumbers(hotLayout, coldLayout, (Super5BallTipsModel) model);
        });

        // focusable is true, and together with the transparent background and
        // setOutsideTouchable(true) this lets a tap outside the popup dismiss it.
        mTipsWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mTipsWindow.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.full_transparent)));
        mTipsWindow.setOutsideTouchable(true);

    }

    /**
     * Picks the tips entry whose play type matches the mode (1 for lucky 5, 2 for straight 2, 3
     * for straight 3). If several entries match, the last one wins. If none match, both arrays
     * stay null and nothing is added.
     */
    private void initTipsNumbers(LinearLayout hotLayout, LinearLayout coldLayout, Super5BallTipsModel model) {
        if (getTag() == null) return;

        String[] mostArray = null;
        String[] leastArray = null;
        for (Super5BallTipsModel.DataBean.TipsBean date : model.getData().getTips()) {
            if (getTag().equals("FRAGMENT_TAG_LUCKY_5") && date.getPlayType() == 1) {
                // Comma-separated codes become one bubble each; for example "3,7,9" gives three
                // bubbles.
                mostArray = date.getMostCode().split(",");
                leastArray = date.getLeastCode().split(",");
            } else if (getTag().equals("FRAGMENT_TAG_STRAIGHT_2") && date.getPlayType() == 2) {
                mostArray = date.getMostCode().split(",");
                leastArray = date.getLeastCode().split(",");
            } else if (getTag().equals("FRAGMENT_TAG_STRAIGHT_3") && date.getPlayType() == 3) {
                mostArray = date.getMostCode().split(",");
                leastArray = date.getLeastCode().split(",");
            }
        }
        initTipsNumbers(hotLayout, mostArray, true);
        initTipsNumbers(coldLayout, leastArray, false);
    }

    /**
     * Adds one 33dp bold bubble per string, with 10dp between bubbles. isHot selects both the text
     * color and the background image. A null array adds nothing, and an empty code string still
     * splits into one empty bubble.
     */
    private void initTipsNumbers(LinearLayout layout, String[] array, boolean isHot) {
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                TextView nTextView = new TextView(mContext);
                nTextView.setTextColor(isHot ? Color.parseColor("#ff4d00") : Color.parseColor("#0194ff"));
                nTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                nTextView.setGravity(Gravity.CENTER);
                nTextView.setTypeface(Typeface.DEFAULT_BOLD);
                nTextView.setText(array[i]);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 33),
                        AutoSizeUtils.dp2px(mContext, 33));
                if (i != 0) params.leftMargin = AutoSizeUtils.dp2px(mContext, 10);
                nTextView.setBackground(ResourceUtils.hcMipmap(isHot ? R.mipmap.img_lucky_5_tips_number_hot_bg : R.mipmap.img_lucky_5_tips_number_cold_bg));
                layout.addView(nTextView, params);
            }
        }
    }

    /**
     * Six columns over numbers 1 to 11 (the loop stops before 12), so the grid shows a row of 6
     * and then a row of 5.
     */
    private void initAdapter() {
        mRv.setLayoutManager(new GridLayoutManager(mContext, 6));
        List<LottoNumberModel> list = new ArrayList<>();
        for (int i = 1; i < 12; i++) {
            LottoNumberModel model = new LottoNumberModel();
            model.setNumber(i);
            list.add(model);
        }
        // The tag is passed so the adapter can apply the mode's selection rules; the fragment only
        // reacts through onNumbersChange, which receives the chosen numbers in order.
        mAdapter = new Super5BallNumberRvAdapter(mContext, list, getTag()) {
            @Override
            public void onNumbersChange(List<Integer> chooseNumbers) {
                // The clear button appears only while at least one number is chosen.
                mBtnClear.setVisibility(chooseNumbers.isEmpty() ? View.GONE : View.VISIBLE);

                // Required count repeats the mapping in initChooseNumbers: 5 by default, 2 or 3
                // for the straight tags.
                int chooseNumSize = 5;
                if (getTag() != null){
                    switch (getTag()) {
                        case "FRAGMENT_TAG_STRAIGHT_2":chooseNumSize=2;break;
                        case "FRAGMENT_TAG_STRAIGHT_3":chooseNumSize=3;break;
                    }
                }
                // Draw and total rows appear only at the exact required count, and the total is
                // recomputed at that point so it reflects the current draw and stake values.
                if (chooseNumbers.size() == chooseNumSize) {//DRAW & TOTAL
                    mLayoutDraw.setVisibility(View.VISIBLE);
                    mTvTotal.setVisibility(View.VISIBLE);
                    initStake();
                } else {
                    mLayoutDraw.setVisibility(View.GONE);
                    mTvTotal.setVisibility(View.GONE);
                }

                // Slots fill left to right in choice order. For example, lucky 5 with [4, 9] shows
                // 4 and 9 in the first two slots and blanks the other three. Chosen numbers beyond
                // the slot count are not displayed.
                for (int i = 0; i < mChooseNumModelList.size(); i++) {
                    LottoNumberModel model = mChooseNumModelList.get(i);
                    if (model.getView() != null && model.getView() instanceof TextView) {
                        if (i < chooseNumbers.size()) {
                            model.getView().setBackground(ResourceUtils.hcMipmap(R.mipmap.img_lucky_5_number_sel_bg));
                            ((TextView) model.getView()).setText(String.format("%s", chooseNumbers.get(i)));
                        } else {
                            ((TextView) model.getView()).setText("");
                            model.getView().setBackground(ResourceUtils.hcMipmap(R.mipmap.img_lucky_5_number_nor_bg));
                        }
                    }
                }
            }
        };
        mRv.setAdapter(mAdapter);


    }

    /**
     * The title states how many numbers to choose for the mode; a null or unknown tag leaves it
     * empty.
     */
    private void initView() {
        String title1 = "";
        if (getTag() != null)
            switch (getTag()) {
                case "FRAGMENT_TAG_LUCKY_5":
                    title1 = String.format(ResourceUtils.hcString(R.string.choose_s_nums), 5);
                    break;
                case "FRAGMENT_TAG_STRAIGHT_2":
                    title1 = String.format(ResourceUtils.hcString(R.string.choose_s_nums), 2);
                    break;
                case "FRAGMENT_TAG_STRAIGHT_3":
                    title1 = String.format(ResourceUtils.hcString(R.string.choose_s_nums), 3);
                    break;

            }

        mTvTitle.setText(title1);

        // The id array and the string array are paired by index, so both must keep the same length
        // and order.
        ResourceUtils.batchSetString(mView, new int[]{
                        R.id.fragment_5_ball_h_your_num,
                        R.id.fragment_5_ball_h_lucky_dip,
                        R.id.fragment_5_ball_h_multi_draw,
                        R.id.fragment_5_ball_h_stake,
                        R.id.fragment_5_ball_btn_play,
                        R.id.fragment_5_ball_tv_win_stop_tips,
                },
                new int[]{
                        R.string.your_numbers,
                        R.string.lucky_dip,
                        R.string.transaction_tab_multi_draw,
                        R.string.ball_5_stake,
                        R.string.play,
                        R.string.ball_5_wining_stop_tips,
                });

        // Ids and images are paired by index in the same way.
        ResourceUtils.batchSetImage(mView, new int[]{
                        R.id.fragment_5_ball_btn_tips,
                        R.id.fragment_5_ball_i_lucky_dip,
                        R.id.fragment_5_ball_btn_clear},
                new int[]{
                        R.mipmap.img_lucky_5_tips_icon,
                        R.mipmap.pop_img_random,
                        R.mipmap.img_clear_icon});
    }

    @OnClick({R.id.fragment_5_ball_btn_clear,
            R.id.fragment_5_ball_btn_lucky_dip,
            R.id.fragment_5_ball_layout_multi_draw,
            R.id.fragment_5_ball_layout_stake,
            R.id.fragment_5_ball_btn_tips,
            R.id.fragment_5_ball_btn_play,
            R.id.fragment_5_ball_win_stop_check,
            R.id.fragment_5_ball_tv_win_stop_tips})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.fragment_5_ball_btn_clear:
                // Selection changes go through the adapter, which owns the chosen list.
                mAdapter.clear();
                break;
            case R.id.fragment_5_ball_btn_lucky_dip:
                mAdapter.random();
                break;
            case R.id.fragment_5_ball_layout_multi_draw:
            case R.id.fragment_5_ball_layout_stake:
                // Both rows open the same dialog with the current values. The last argument is
                // true when it was opened from the multi-draw row. onDismiss hands back all three
                // values, which replace the fragment state before the rows are redrawn.
                Super5BallChooseStakeDialog mDialog = new Super5BallChooseStakeDialog(mContext, mCurrentMulitDraw, mCurrentStake, mWiningStopAfter, v.getId() == R.id.fragment_5_ball_layout_multi_draw) {
                    @Override
                    public void onDismiss(long multiDraw, long stake, boolean winingStop) {
                        mCurrentMulitDraw = multiDraw;
                        mCurrentStake = stake;
                        mWiningStopAfter = winingStop;
                        // The winning-stop tips row follows the dialog's choice.
                        mLayoutDrawTips.setVisibility(winingStop ? View.VISIBLE : View.GONE);
                        initStake();
                    }
                };
                mDialog.show();
                break;
            case R.id.fragment_5_ball_btn_tips:
                // Drops the popup directly below the tips button, with no offset.
                mTipsWindow.showAsDropDown(mBtnTips, 0, 0);
                break;
            case R.id.fragment_5_ball_btn_play: {
                // Guards run in this order: complete selection, enabled button, no request in
                // flight, draw still open, enough coins, no blocked combination. Only then is the
                // order sent.
                List<Integer> chooseNumbersList = mAdapter.getChooseNumersList();
                if (showChooseNumbersTips(chooseNumbersList)) {
                    // A play-button background alpha below 255 is treated as disabled. mutate()
                    // gives this view its own drawable state before the alpha is read.
                    if (mBtnPlay.getBackground().mutate().getAlpha()<255){
                        return;
                    }
                    // A visible loading overlay on the activity means a request is already in
                    // progress, so repeat taps are ignored.
                    if (getActivity() instanceof Super5BallActivity &&
                            ((Super5BallActivity)getActivity()).getLayoutLoading().getVisibility() == View.VISIBLE) {
                        return;
                    }
                    // stopTime is in seconds and the current time in milliseconds. For example,
                    // stopTime 100 with a current time of 100000 leaves 0 ms, which is below 1, so
                    // the bet is refused.
                    if (getActivity() instanceof Super5BallActivity &&
                            (((Super5BallActivity)getActivity()).isWaitingDraw()
                                    || ((Super5BallActivity)getActivity()).getDataModel().getData()
                                    .getStopTime() * 1000L - BaseApplication.getCurrentTime() < 1L)) {//开奖中不能下注

                        new DialogWhiteTips(mContext,
                                R.mipmap.img_pop_number_icon,
                                ResourceUtils.hcString(R.string.ball_5_draw_change),
                                "",
                                ResourceUtils.hcString(R.string.btn_confirm)).show();
                        return;
                    }
                    // Loading is shown before the remaining checks, so each early return below
                    // must hide it again.
                    showLoading(true);

                    // Uses the same product as the displayed total; stake 2, price 200 and 3 draws
                    // give 1200.
                    double amount = mCurrentStake * mLinePrize * mCurrentMulitDraw;
                    //检验余额
                    if (UserInfoModel.getUserInfo() != null) {
                        if (UserInfoModel.getUserInfo().getData().getCoin() < amount){
                            DialogWhiteTips.showGetCoinsDialog(mContext,
                                    ResourceUtils.hcString(R.string.result_Insufficient_coins),8);
                            showLoading(false);
                            return;
                        }
                    }

                    //验证计算Code Black
                    try {
                        // Each code-black entry is a comma list of numbers. cbNumSize counts down
                        // once for every chosen number equal to an entry number, and reaching 0
                        // blocks the bet and shows that entry. For example, entry "3,7" with
                        // chosen [3, 7, 9] goes 2 to 0 and is blocked, while chosen [3, 9] stops
                        // at 1 and is allowed.
                        if (mDataModel != null && !mDataModel.getData().getCodeBlack().isEmpty()) {
                            for (String cb : mDataModel.getData().getCodeBlack()){
                                if (StringUtils.isEmpty(cb)) continue;

                                String[] cbArray = cb.split(",");
                                int cbNumSize = cbArray.length;
                                for (String s : cbArray) {
                                    for (Integer cn : chooseNumbersList) {
                                        // A non-numeric entry makes parseInt throw. The catch
                                        // below only prints the exception, so the remaining
                                        // entries are skipped and the order goes ahead.
                                        if (cn == Integer.parseInt(s.trim())) {
                                            cbNumSize --;
                                        }
                                    }
                                }
                                if (cbNumSize == 0) {
                                    new DialogWhiteTips(mContext,
                                            R.mipmap.img_pop_number_icon,
                                            ResourceUtils.hcString(R.string.ball_5_code_black_tips),
                                            cb,
                                            ResourceUtils.hcString(R.string.ball_5_edit)).show();
                                    showLoading(false);
                                    return;
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // Order code: comma-separated numbers followed by "|" and the play type
                    String[] placeCodes= new String[1];
                    // Joins the numbers in choice order; the first pass takes the branch that
                    // starts the string.
                    for (int n: chooseNumbersList){
                        if (StringUtils.isEmpty(placeCodes[0])){
                            placeCodes[0] = String.format("%s", n);
                        }else placeCodes[0] = String.format("%s,%s",placeCodes[0],n);
                    }

                    int jPosition = -1;
                    switch (getTag()) {
                        case "FRAGMENT_TAG_LUCKY_5":jPosition=0;break;
                        case "FRAGMENT_TAG_STRAIGHT_2":jPosition=1;break;
                        case "FRAGMENT_TAG_STRAIGHT_3":jPosition=2;break;
                    }

                    // The play type is appended after a pipe. For example, straight 3 with [2, 5,
                    // 8] gives "2,5,8|3", and lucky 5 with [1, 3, 6, 8, 11] gives "1,3,6,8,11|1".
                    switch (jPosition){
                        case 0:placeCodes[0] = String.format("%s|%s", placeCodes[0], 1);break;
                        case 1:placeCodes[0] = String.format("%s|%s", placeCodes[0], 2);break;
                        case 2:placeCodes[0] = String.format("%s|%s", placeCodes[0], 3);break;
                    }

                    // Sends the issue, the one-element code array, the stake, the computed amount,
                    // the draw count and the winning-stop flag (2 when on, 1 when off).
                    LottoBuySucceedModel.buySuper5BallOrder(mIssue,
                            placeCodes, mCurrentStake, amount,1,1,
                            mCurrentMulitDraw,
                            mWiningStopAfter?2:1, new BaseHttpCallBack() {
                                @Override
                                public void onGetDataSucceed(BaseModel baseModel) {
                                    try {
                                        LottoBuySucceedModel model = (LottoBuySucceedModel)baseModel;
                                        showLoading(false);
                                        SuperLottoPlaySuccessDialog dialog =
                                                new SuperLottoPlaySuccessDialog(mContext,
                                                        mIssue,mCurrentMulitDraw,false,3);
                                        dialog.show();
                                        if (UserInfoModel.getUserInfo() != null)
                                            UserInfoModel.getUserInfo().getData().setCoin(model.getData().getCoin());
                                        // The two LiveEventBus events tell other screens to
                                        // refresh user info and the displayed coins.
                                        LiveEventBus.get("update_user_info_success_event").post("");
                                        LiveEventBus.get("UPDATE_MAIN_COINS_EVENT").post("");
                                        mAdapter.clear();
                                        // Only the flag and the tips row are reset here; the
                                        // checkbox background is repainted the next time initStake
                                        // or initWiningStopAfter runs.
                                        mWiningStopAfter=false;
                                        mLayoutDrawTips.setVisibility(View.GONE);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onHttpException(int i, String s) {
                                    // Both failure paths hide loading and show the message
                                    // returned by the request in a failure dialog.
                                    showLoading(false);
                                    showResultDialog(R.mipmap.match_bet_result_icon_failed,
                                            ResourceUtils.hcString(R.string.result_failed_title),s,R.string.btn_confirm);
                                }

                                @Override
                                public void onGetDataFailure(String s) {
                                    showLoading(false);
                                    showResultDialog(R.mipmap.match_bet_result_icon_failed,
                                            ResourceUtils.hcString(R.string.result_failed_title),s,R.string.btn_confirm);
                                }
                            });

                }
            }
            break;
            case R.id.fragment_5_ball_win_stop_check:
                // Toggling here only repaints the checkbox; the winning-stop tips row is shown or
                // hidden by the stake dialog's result.
                mWiningStopAfter = !mWiningStopAfter;
                initWiningStopAfter();
                break;


        }
    }
    /**
     * Drives the activity's loading overlay, which the play handler also reads to ignore repeat
     * taps; outside Super5BallActivity it does nothing.
     */
    private void showLoading(boolean isLoading){
        if (getActivity() instanceof Super5BallActivity) {
            ((Super5BallActivity)getActivity()).getLayoutLoading().setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The button callback is empty, so the dialog only informs the user. Any exception while
     * building or showing it is printed and dropped.
     */
    private void showResultDialog(int iconRes, String title, String content, int btnRes) {
        try {
            MatchBetResultDialog mResultDialog = new MatchBetResultDialog(mContext, iconRes, title, content, btnRes) {
                @Override
                public void onClickBtn() {
                }
            };
            mResultDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the selection size equals the mode's required count; otherwise it
     * toasts that count. An unrecognised tag returns false with no toast.
     */
    private boolean showChooseNumbersTips(List<Integer> chooseNumbers) {
        boolean isFinish = false;

        switch (getTag()) {
            case "FRAGMENT_TAG_LUCKY_5": {
                isFinish = (chooseNumbers.size() == 5);
                if (!isFinish) {
                    ToastUtil.showToastByIOS(mContext, String.format(ResourceUtils.hcString(R.string.ball_5_empty_choose_nums_tips), 5));
                }
            }
            break;
            case "FRAGMENT_TAG_STRAIGHT_2": {
                isFinish = (chooseNumbers.size() == 2);
                if (!isFinish) {
                    ToastUtil.showToastByIOS(mContext, String.format(ResourceUtils.hcString(R.string.ball_5_empty_choose_nums_tips), 2));
                }
            }
            break;
            case "FRAGMENT_TAG_STRAIGHT_3": {
                isFinish = (chooseNumbers.size() == 3);
                if (!isFinish) {
                    ToastUtil.showToastByIOS(mContext, String.format(ResourceUtils.hcString(R.string.ball_5_empty_choose_nums_tips), 3));
                }
            }
            break;
        }
        return isFinish;
    }

    /**
     * Exposes the number grid to the host.
     */
    public RecyclerView getRv() {
        return mRv;
    }

    /**
     * Shows the winning-stop tips row and makes a random pick through the adapter before building
     * the tour. A single guide page carries four highlights: multi-draw, stake, and the play-guide
     * button twice, the second time for the continue button. Tapping any highlight removes the
     * guide, and removal opens the success dialog in its guide mode.
     */
    public void guide() {
        mLayoutDrawTips.setVisibility(View.VISIBLE);
        mAdapter.random();

        RelativeGuide highlightDrawGuide = new RelativeGuide(R.layout.guide_5ball_draw,
                Gravity.TOP | Gravity.LEFT) {
            @Override
            protected void onLayoutInflated(View view, final Controller controller) {
                super.onLayoutInflated(view, controller);
                TextView tv = view.findViewById(R.id.guide_text);
                tv.setText(ResourceUtils.hcString(R.string.ball_5_guide_play_draw_tips));
                TextView tvt = view.findViewById(R.id.guide_text_tips);
                tvt.setText(ResourceUtils.hcString(R.string.ball_5_guide_play_draw_title));
                ImageView arrow = view.findViewById(R.id.guide_arrowhead);
                arrow.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.img_guide_arrow_right));
                RelativeLayout mainLayout = view.findViewById(R.id.guide_main_layout);
                mainLayout.setPadding(0,0,0, AutoSizeUtils.dp2px(mContext, 10));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)(mainLayout.getLayoutParams());
                // Pins the bubble near the left edge with a large right margin and drops
                // horizontal centering, so the arrow lines up with the multi-draw row.
                params.rightMargin = AutoSizeUtils.dp2px(mContext, 165);
                params.leftMargin = AutoSizeUtils.dp2px(mContext, 5);
                params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                // Place the guide just above the multi-draw layout once it has been measured
                mainLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // The height is only known after layout, hence the post. For example, a
                        // multi-draw row at window y 900 with a 200px bubble gives a top margin of
                        // 700, so the bubble sits right above the row.
                        int [] mtlLoc = new int[2];
                        mLayoutMultiDraw.getLocationInWindow(mtlLoc);
                        params.topMargin = mtlLoc[1] - mainLayout.getHeight();
                        mainLayout.requestLayout();
                    }
                });
            }
        };

        HighlightOptions highlightDrawOptions = new HighlightOptions.Builder()
                .setRelativeGuide(highlightDrawGuide)
                .setOnClickListener(v -> {
                    if (mController != null){
                        mController.remove();
                        mController = null;
                    }
                })
                .setOnHighlightDrewListener((canvas, rectF) ->
                                GuideUtils.HighlightBlueLineDrew(canvas, rectF)
                ).build();

        RelativeGuide highlightStakeGuide = new RelativeGuide(R.layout.guide_5ball_draw,
                Gravity.TOP) {
            @Override
            protected void onLayoutInflated(View view, final Controller controller) {
                super.onLayoutInflated(view, controller);
                TextView tv = view.findViewById(R.id.guide_text);
                tv.setText(ResourceUtils.hcString(R.string.ball_5_guide_play_stake_tips));
                TextView tvt = view.findViewById(R.id.guide_text_tips);
                tvt.setText(ResourceUtils.hcString(R.string.ball_5_guide_play_stake_title));
                RelativeLayout mainLayout = view.findViewById(R.id.guide_main_layout);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)(mainLayout.getLayoutParams());
                params.rightMargin = AutoSizeUtils.dp2px(mContext, 5);
                // Anchors the stake bubble to the parent's end with a 5dp margin, since the stake
                // row sits on the right.
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
            }
        };

        HighlightOptions highlightStakeOptions = new HighlightOptions.Builder()
                .setRelativeGuide(highlightStakeGuide)
                .setOnClickListener(v -> {
                    if (mController != null){
                        mController.remove();
                        mController = null;
                    }
                })
                .setOnHighlightDrewListener((canvas, rectF) ->
                        GuideUtils.HighlightBlueLineDrew(canvas, rectF)
                ).build();

        RelativeGuide highlightPlayGuide = new RelativeGuide(R.layout.guide_new_top,
                Gravity.TOP) {
            @Override
            protected void onLayoutInflated(View view, final Controller controller) {
                super.onLayoutInflated(view, controller);
                TextView tv = view.findViewById(R.id.guide_text);
                tv.setText(ResourceUtils.hcString(R.string.ball_5_guide_play_btn));
                LinearLayout mainLayout = view.findViewById(R.id.guide_main_layout);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)(mainLayout.getLayoutParams());
                // Stretches the play hint across the full width.
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            }
        };

        HighlightOptions highlightPlayOptions = new HighlightOptions.Builder()
                .setRelativeGuide(highlightPlayGuide)
                .setOnClickListener(v -> {
                    if (mController != null){
                        mController.remove();
                        mController = null;
                    }
                })
                .setOnHighlightDrewListener((canvas, rectF) ->
                        GuideUtils.HighlightBlueLineDrew(canvas, rectF)
                ).build();

        RelativeGuide btnContinueGuide = new RelativeGuide(R.layout.guide_btn,
                Gravity.TOP | Gravity.LEFT) {
            @Override
            protected void onLayoutInflated(View view, final Controller controller) {
                super.onLayoutInflated(view, controller);
                TextView btnView = view.findViewById(R.id.guide_btn);
                btnView.setText(ResourceUtils.hcString(R.string.guide_continue));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)(btnView.getLayoutParams());

                // Lifts the continue button 400dp from the bottom of its guide layout.
                params.bottomMargin = AutoSizeUtils.dp2px(mContext, 400);

            }
        };

        HighlightOptions highlightBtnContinueOptions = new HighlightOptions.Builder()
                .setRelativeGuide(btnContinueGuide)
                .setOnClickListener(v -> {
                    if (mController != null){
                        mController.remove();
                        mController = null;
                    }
                })
                .setOnHighlightDrewListener((canvas, rectF) ->

                        GuideUtils.HighlightBlueLineDrew(canvas, rectF)
                ).build();


        // The cast requires mContext to be an Activity. alwaysShow(true) makes the guide appear on
        // every call regardless of the label.
        mController = NewbieGuide.with((Activity)mContext)
                .setLabel("guide1")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(mLayoutMultiDraw,
                                HighLight.Shape.ROUND_RECTANGLE,
                                AutoSizeUtils.dp2px(mContext, 5),
                                AutoSizeUtils.dp2px(mContext, 3),
                                highlightDrawOptions)

                        .addHighLightWithOptions(mLayoutStake,
                                HighLight.Shape.ROUND_RECTANGLE,
                                AutoSizeUtils.dp2px(mContext, 5),
                                AutoSizeUtils.dp2px(mContext, 3),
                                highlightStakeOptions)

                        .addHighLightWithOptions(mBtnPlayGuide,
                                HighLight.Shape.ROUND_RECTANGLE,
                                AutoSizeUtils.dp2px(mContext, 5),
                                2,
                                highlightPlayOptions)

                        .addHighLightWithOptions(mBtnPlayGuide,
                                HighLight.Shape.ROUND_RECTANGLE,
                                AutoSizeUtils.dp2px(mContext, 5),
                                2,
                                highlightBtnContinueOptions)
                        .setBackgroundColor(Color.parseColor("#99000000"))
                )
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        // Keeps the live controller so the click handlers can remove the guide.
                        mController = controller;
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // Clears the reference first, then shows the success dialog in guide mode
                        // (true) with the current issue and draw count.
                        mController = null;

                        SuperLottoPlaySuccessDialog sDialog =
                                new SuperLottoPlaySuccessDialog(mContext,
                                        mIssue,
                                        mCurrentMulitDraw, true,3);
                        sDialog.show();
                    }
                }).show();
    }

    /**
     * Exposes the tips button to the host.
     */
    public ImageView getBtnTips() {
        return mBtnTips;
    }


    /**
     * Resets the selection and the winning-stop state after the tour, mirroring the reset after a
     * successful order.
     */
    public void onGuideFinish() {
        mAdapter.clear();
        mWiningStopAfter=false;
        mLayoutDrawTips.setVisibility(View.GONE);
    }

    /**
     * Exposes the lucky-dip row to the host.
     */
    public RelativeLayout getLayoutLuckyDip() {
        return mLayoutLuckyDip;
    }
}
