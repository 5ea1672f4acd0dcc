/*
 * Shows the outcome of checking a lottery entry against a draw. getState treats the check as a win
 * if any result has a non-zero prize, and initView uses that state to pick the title and tip.
 * initView also parses the draw's open code into a row of red number balls and one blue ball, then
 * lists the entry's numbers through LottoDialogCheckResultAdapter. The close and confirm buttons
 * dismiss the dialog. The change link opens a new SuperLottoCheckDialog and dismisses this one.
 * The order in onCreate matters: setContentView, then bind, then initView.
 */
package com.rennevan.SuperLotto.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevan.SuperLotto.adapter.LottoDialogCheckResultAdapter;
import com.rennevan.SuperLotto.model.LottoCheckModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.ui.dialog.BaseDialog;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.StringUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SuperLottoCheckResultDialog extends BaseDialog {
    /**
     * State codes that getState returns and initView reads to pick the win or lose texts.
     */
    public static final int TYPE_WIN_PRICE = 1;//中奖
    public static final int TYPE_LOSE_PRICE = 2;//没中奖
    @BindView(R.id.dialog_lotto_close)
    ImageView dialogLottoClose;
    @BindView(R.id.dialog_rl_lotto_check)
    RelativeLayout dialogRlLottoCheck;
    @BindView(R.id.dialog_tv_lotto_check_title)
    TextView dialogTvLottoCheckTitle;
    @BindView(R.id.dialog_tv_lotto_check_tip)
    TextView dialogTvLottoCheckTip;
    @BindView(R.id.dialog_iv_lotto_check_result)
    ImageView dialogIvLottoCheckResult;
    @BindView(R.id.dialog_lotto_date)
    TextView dialogLottoDate;
    @BindView(R.id.dialog_lotto_check_date)
    TextView dialogLottoCheckDate;
    @BindView(R.id.dialog_ll_lotto_check_result)
    LinearLayout dialogRvLottoCheckResult;
    @BindView(R.id.dialog_tv_lotto_your_num)
    TextView dialogTvLottoYourNum;
    @BindView(R.id.dialog_tv_lotto_check_change)
    TextView dialogTvLottoCheckChange;
    @BindView(R.id.dialog_rv_lotto_check_num)
    RecyclerView dialogRvLottoCheckNum;
    @BindView(R.id.dialog_lotto_check_btn)
    TextView dialogLottoCheckBtn;
    @BindView(R.id.dialog_ll_lotto_check_num)
    LinearLayout dialogLlLottoCheckNum;
    /**
     * Set once in the constructor and read in onCreate, so it must be non-null with a non-null
     * results list, or getState fails.
     */
    LottoCheckModel.DataBean mData;
    LottoDialogCheckResultAdapter adapter;

    public SuperLottoCheckResultDialog(@NonNull Context context, LottoCheckModel.DataBean data) {
        super(context);
        mData = data;
    }

    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_super_lotto_check_result);
        // Must follow setContentView so the lookups find the views, and precede initView, which
        // writes to the bound fields.
        ButterKnife.bind(this);
        initView(getState());
        // initView may already have attached the adapter. The RecyclerView lays out its items once
        // this layout manager is set.
        dialogRvLottoCheckNum.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Returns WIN at the first result with a non-zero prize, so prizes [0, 0, 5] return WIN at i =
     * 2. Only an empty list or all-zero prizes give LOSE.
     */
    private int getState() {
        for (int i = 0; i < mData.getResults().size(); i++) {
            if (mData.getResults().get(i).getPrize() != 0) {
                return TYPE_WIN_PRICE;
            }
        }
        return TYPE_LOSE_PRICE;
    }

    public void initView(int state) {
        dialogTvLottoCheckTitle.setText(ResourceUtils.hcString(state == TYPE_WIN_PRICE ? R.string.lotto_dialog_win_title : R.string.lotto_dialog_lose_title));
        dialogTvLottoCheckTip.setText(ResourceUtils.hcString(state == TYPE_WIN_PRICE ? R.string.lotto_dialog_win_tip : R.string.lotto_dialog_lose_tip));
        dialogLottoDate.setText(ResourceUtils.hcString(R.string.lotto_dialog_win_num));
        // The open time is taken as seconds and scaled to milliseconds. The 1000L literal makes
        // the product long, so a value such as 1,700,000,000 cannot overflow int.
        dialogLottoCheckDate.setText(DateUtil.getTime(mData.getOpenTime() * 1000L, "dd/MM/yyyy"));
        dialogTvLottoYourNum.setText(ResourceUtils.hcString(R.string.your_numbers));
        dialogTvLottoCheckChange.setText(ResourceUtils.hcString(R.string.lotto_dialog_change_num));
        dialogLottoCheckBtn.setText(ResourceUtils.hcString(R.string.btn_confirm));
        dialogLottoCheckBtn.setBackground(ResourceUtils.hcMipmap(R.mipmap.btn_bg_medium_yellow));
        dialogIvLottoCheckResult.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.super_lotto_pop_check_img_1));
        // Parsing is wrapped because a code without a '|' makes temp[1] throw. In that case the
        // red balls already added stay, the adapter is never set, and the trace is printed.
        try {
            // With no open code the ball row stays empty and no adapter is attached, so the number
            // list shows nothing.
            if (StringUtils.isEmpty(mData.getOpenCode())) {
                return;
            }
            // The open code has the form red-numbers|blue-number. For "01,02,03|04", temp is
            // ["01,02,03", "04"] and temp2 is ["01", "02", "03"], giving three red balls and a
            // blue ball "04".
            String[] temp = mData.getOpenCode().split("\\|");
            String[] temp2 = temp[0].split(",");
            for (int i = 0; i < temp2.length; i++) {
                TextView textView = new TextView(mContext);
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.shape_lotto_ball_red_sel);
                textView.setText(temp2[i]);
                textView.setGravity(Gravity.CENTER);
                // Each ball is a 30dp square with a 9dp right margin. The blue ball gets no margin
                // because it comes last in the row.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 30),
                        AutoSizeUtils.dp2px(mContext, 30));
                params.rightMargin = AutoSizeUtils.dp2px(mContext, 9);
                dialogRvLottoCheckResult.addView(textView, params);
            }
            TextView tvDot = new TextView(mContext);
            tvDot.setTextColor(Color.WHITE);
            tvDot.setBackgroundResource(R.drawable.shape_lotto_ball_blue_sel);
            tvDot.setText(temp[1]);
            tvDot.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 30),
                    AutoSizeUtils.dp2px(mContext, 30));
            dialogRvLottoCheckResult.addView(tvDot, params);
            // The adapter is given the whole data bean, not just the parsed open code.
            adapter = new LottoDialogCheckResultAdapter(mContext, mData);
            dialogRvLottoCheckNum.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These three ids are the views whose clicks the binding class routes here.
     */
    @OnClick({R.id.dialog_lotto_close, R.id.dialog_tv_lotto_check_change, R.id.dialog_lotto_check_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_lotto_close:
            case R.id.dialog_lotto_check_btn:
                dismiss();
                break;
            case R.id.dialog_tv_lotto_check_change:
                // Shows the check dialog with the same context before this dialog is dismissed, so
                // the user returns to entering numbers.
                new SuperLottoCheckDialog(mContext).show();
                dismiss();
                break;
            default:
                break;
        }
    }
}
