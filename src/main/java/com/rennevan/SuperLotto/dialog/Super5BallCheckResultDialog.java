/*
 * Shows the outcome of checking a Super 5 Ball ticket in a dialog. Win or lose styling comes from
 * whether any checked result has a nonzero prize. The constructor's type picks the game label and
 * how many drawn numbers stay fully visible. onCreate must set the layout and bind views before
 * initView fills them. initView lays out one circle view per drawn number and hands the data to
 * the list adapter.
 */
package com.rennevan.SuperLotto.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevan.SuperLotto.adapter.Super5BallDialogCheckResultAdapter;
import com.rennevan.SuperLotto.model.LottoCheckModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.ui.dialog.BaseDialog;
import com.rennevan.goalon.ui.views.MaxHeightRecyclerView;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.StringUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Needs a non-null data bean with a non-null results list. getState and initView read that bean
 * without checks.
 */
public class Super5BallCheckResultDialog extends BaseDialog {

    @BindView(R.id.dialog_check_result_tv_title)
    TextView dialogCheckResultTvTitle;
    @BindView(R.id.dialog_check_result_iv_img)
    ImageView dialogCheckResultIvImg;
    @BindView(R.id.dialog_check_result_tv_tip)
    TextView dialogCheckResultTvTip;

    @BindView(R.id.dialog_check_result_iv_tip)
    ImageView dialogCheckResultIvTip;
    @BindView(R.id.dialog_check_result_tv_win_time)
    TextView dialogCheckResultTvWinTime;
    @BindView(R.id.dialog_check_result_win_num)
    LinearLayout dialogCheckResultWinNum;
    @BindView(R.id.dialog_check_result_tv_win_draw)
    TextView dialogCheckResultTvWinDraw;
    @BindView(R.id.dialog_check_result_tv_type)
    TextView dialogCheckResultTvType;
    @BindView(R.id.dialog_check_result_tv_change)
    TextView dialogCheckResultTvChange;
    @BindView(R.id.dialog_check_result_rv)
    MaxHeightRecyclerView dialogCheckResultRv;
    @BindView(R.id.dialog_check_confirm_btn)
    TextView dialogCheckConfirmBtn;
    @BindView(R.id.dialog_check_result_tv_your_num_tip)
    TextView dialogCheckResultTvYourNumTip;
    public static final int TYPE_WIN_PRICE = 1;
    public static final int TYPE_LOSE_PRICE = 2;
    /**
     * The game type from the constructor, expected to be 1, 2 or 3. It is separate from the
     * win/lose value that getState passes to initView.
     */
    private int mType;
    Super5BallDialogCheckResultAdapter adapter;
    @BindView(R.id.dialog_check_result_close)
    ImageView dialogCheckResultClose;
    LottoCheckModel.DataBean mData;

    public Super5BallCheckResultDialog(@NonNull Context context, LottoCheckModel.DataBean data, int type) {
        super(context);
        this.mData = data;
        this.mType = type;
    }


    public void initData() {

    }


    /**
     * The layout must be set before ButterKnife.bind, and binding must finish before initView
     * touches the fields. The layout manager is attached after initView has already set the
     * adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_super5ball_check_result);

        ButterKnife.bind(this);
        initView(getState());
        dialogCheckResultRv.setLayoutManager(new LinearLayoutManager(mContext));

    }

    // Winning if any checked result carries a prize
    private int getState() {
        for (int i = 0; i < mData.getResults().size(); i++) {
            if (mData.getResults().get(i).getPrize() != 0) {
                return TYPE_WIN_PRICE;
            }
        }
        return TYPE_LOSE_PRICE;
    }

    /**
     * type only chooses the win or lose tip, colour and image. The game label and dimming read
     * mType instead.
     */
    public void initView(int type) {

        dialogCheckResultTvTitle.setText(ResourceUtils.hcString(R.string.lotto_dialog_check_title));
        dialogCheckResultTvTip.setText(ResourceUtils.hcString(type == TYPE_WIN_PRICE ? R.string.ball_5_check_result_win_tip : R.string.ball_5_check_result_lose_tip));
        dialogCheckResultTvTip.setTextColor(Color.parseColor(type == TYPE_WIN_PRICE ? "#21bd46" : "#85b1cc"));
        dialogCheckResultIvImg.setImageResource(type == TYPE_WIN_PRICE ? R.mipmap.img_pop_check_1 : R.mipmap.img_pop_check_2);
        dialogCheckResultIvTip.setBackgroundColor(Color.parseColor(type == TYPE_WIN_PRICE ? "#21bd46" : "#85b1cc"));
        // The open time is scaled to milliseconds in long arithmetic, so a large seconds value
        // cannot overflow int.
        dialogCheckResultTvWinTime.setText(ResourceUtils.hcString(R.string.ball_5_winning_nums_title, DateUtil.getTimeForMonthDayHourMinTime(mContext, mData.getOpenTime() * 1000L)));
        dialogCheckResultTvWinDraw.setText(ResourceUtils.hcString(R.string.ball_5_draw_h_draw) + " " + mData.getIssue());
        dialogCheckResultTvYourNumTip.setText(ResourceUtils.hcString(R.string.your_numbers));

        dialogCheckResultTvChange.setText(ResourceUtils.hcString(R.string.ball_5_check_result_change_tip));
        dialogCheckConfirmBtn.setText(ResourceUtils.hcString(R.string.btn_confirm));
        dialogCheckConfirmBtn.setBackground(ResourceUtils.hcMipmap(R.mipmap.img_btn_blue_bg));
        dialogCheckConfirmBtn.setPadding(0, 0, 0, AutoSizeUtils.dp2px(mContext, 15f));
        String gameStr = null;
        // Any mType other than 1, 2 or 3 leaves gameStr null when it is joined into the label
        // below.
        if (mType == 1) {

            gameStr = ResourceUtils.hcString(R.string.ball_5_lucky_5);
        } else if (mType == 2) {
            gameStr = ResourceUtils.hcString(R.string.ball_5_straight_2);

        } else if (mType == 3) {
            gameStr = ResourceUtils.hcString(R.string.ball_5_straight_3);

        }

        dialogCheckResultTvType.setText(ResourceUtils.hcString(R.string.super_pick_type) + ": " + gameStr);

        // An empty open code returns here, so no number views are added and no adapter is set on
        // the list. Any exception in this block is printed and swallowed, which can leave only
        // some numbers shown.
        try {
            if (StringUtils.isEmpty(mData.getOpenCode())) {
                return;
            }
            // Example: "3,8,1,9,5" gives five strings. Each one becomes a 34dp square view with a
            // 4dp right margin.
            String[] numbers = mData.getOpenCode().split(",");
            int index = 0;
            for (String number : numbers) {
                TextView textView = new TextView(mContext);
                textView.setTextColor(Color.parseColor("#ff4d00"));
                textView.setBackgroundResource(R.mipmap.img_win_number_bg);
                // Dim the numbers that the chosen play type does not count
                if (mType == 2) {
                    if (index >= 2) {
                        textView.setAlpha(0.5f);
                    }
                } else if (mType == 3) {
                    if (index >= 3) {
                        textView.setAlpha(0.5f);
                    }
                }
                // The size is already converted to pixels, so it is passed as COMPLEX_UNIT_PX to
                // avoid scaling it a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 15f));
                textView.setText(number);
                textView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 34), AutoSizeUtils.dp2px(mContext, 34));
                params.rightMargin = AutoSizeUtils.dp2px(mContext, 4);
                dialogCheckResultWinNum.addView(textView, params);

                index++;
            }
            adapter = new Super5BallDialogCheckResultAdapter(mContext, mData);
            dialogCheckResultRv.setAdapter(adapter);
        } catch (Exception e) {

            e.printStackTrace();
        }

    }


    @OnClick({R.id.dialog_check_result_close, R.id.dialog_check_result_tv_change, R.id.dialog_check_confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_check_result_close:
                dismiss();
                break;
            // Opens a fresh check dialog before closing this one, so the user can enter other
            // numbers.
            case R.id.dialog_check_result_tv_change:
                new Super5BallCheckDialog(mContext).show();
                dismiss();
                break;
            case R.id.dialog_check_confirm_btn:
                dismiss();
                break;
        }
    }
}
