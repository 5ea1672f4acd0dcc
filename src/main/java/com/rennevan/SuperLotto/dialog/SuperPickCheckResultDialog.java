/*
 * Shows the outcome of a number check for one draw. The caller passes the check data and the play
 * type; onCreate binds the views and builds the content through initView. getState chooses win or
 * lose, and that choice sets the title and tip. The draw's open code is drawn as balls, and
 * PickDialogCheckResultAdapter lists each line's result. The change link opens a fresh
 * SuperPickCheckDialog and closes this one.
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

import com.rennevan.SuperLotto.adapter.PickDialogCheckResultAdapter;
import com.rennevan.SuperLotto.model.LottoCheckModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.ui.dialog.BaseDialog;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.StringUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SuperPickCheckResultDialog extends BaseDialog {
    @BindView(R.id.dialog_pick_close)
    ImageView dialogPickClose;
    @BindView(R.id.dialog_iv_pick_check_result)
    ImageView dialogIvPickCheckResult;
    @BindView(R.id.dialog_tv_pick_check_title)
    TextView dialogTvPickCheckTitle;
    @BindView(R.id.dialog_tv_pick_check_tip)
    TextView dialogTvPickCheckTip;
    @BindView(R.id.dialog_pick_date)
    TextView dialogPickDate;
    @BindView(R.id.dialog_pick_check_date)
    TextView dialogPickCheckDate;
    /**
     * Despite the Rv name this is a LinearLayout; winning-number balls are added into it as child
     * views.
     */
    @BindView(R.id.dialog_ll_pick_check_result)
    LinearLayout dialogRvPickCheckResult;
    @BindView(R.id.dialog_tv_pick_check_change)
    TextView dialogTvPickCheckChange;
    @BindView(R.id.dialog_ll_pick_check_num)
    LinearLayout dialogLlPickCheckNum;
    @BindView(R.id.dialog_rv_pick_check_num)
    RecyclerView dialogRvPickCheckNum;
    @BindView(R.id.dialog_tv_pick_your_num)
    TextView dialogTvPickYourNum;
    @BindView(R.id.dialog_pick_check_btn)
    TextView dialogPickCheckBtn;
    @BindView(R.id.dialog_rl_pick_check)
    RelativeLayout dialogRlPickCheck;
    @BindView(R.id.dialog_tv_pick_check_type)
    TextView dialogIvPickCheckType;

    LottoCheckModel.DataBean mData;

    PickDialogCheckResultAdapter adapter;
    /**
     * Same 1 to 3 play type as SuperPickCheckDialog, used only for the type label.
     */
    private int mType;

    public SuperPickCheckResultDialog(@NonNull Context context, LottoCheckModel.DataBean data, int type) {
        super(context);
        mData = data;
        mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_super_pick_check_result);
        ButterKnife.bind(this);
        // Runs after bind because initView writes to the bound views.
        initView(getState());
        dialogRvPickCheckNum.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private int getState() {
        // One line with a nonzero prize is enough: prizes [0, 500, 0] give TYPE_WIN_PRICE; all
        // zeros or an empty list give TYPE_LOSE_PRICE.
        for (int i = 0; i < mData.getResults().size(); i++) {
            if (mData.getResults().get(i).getPrize() != 0) {
                return TYPE_WIN_PRICE;
            }
        }
        return TYPE_LOSE_PRICE;
    }

    public void initData() {
    }

    /**
     * Only compared within this class, to pick win or lose texts.
     */
    public static final int TYPE_WIN_PRICE = 1;
    public static final int TYPE_LOSE_PRICE = 2;

    public void initView(int type) {
        dialogTvPickCheckTitle.setText(ResourceUtils.hcString(type == TYPE_WIN_PRICE ? R.string.lotto_dialog_win_title : R.string.lotto_dialog_lose_title));
        dialogTvPickCheckTip.setText(ResourceUtils.hcString(type == TYPE_WIN_PRICE ? R.string.lotto_dialog_win_tip : R.string.lotto_dialog_lose_tip));
        dialogPickDate.setText(ResourceUtils.hcString(R.string.lotto_dialog_win_num));
        // Seconds times 1000 gives milliseconds; the L suffix keeps the product a long.
        dialogPickCheckDate.setText(DateUtil.getTime(mData.getOpenTime() * 1000L, "dd/MM/yyyy"));
        dialogTvPickYourNum.setText(ResourceUtils.hcString(R.string.your_numbers));
        dialogTvPickCheckChange.setText(ResourceUtils.hcString(R.string.super_pick_dialog_result_change));
        dialogPickCheckBtn.setText(ResourceUtils.hcString(R.string.btn_confirm));
        dialogPickCheckBtn.setBackground(ResourceUtils.hcMipmap(R.mipmap.btn_bg_medium_yellow));

        dialogIvPickCheckResult.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.super_lotto_pop_check_img_1));

        // For a type outside 1 to 3 this stays null, and string concatenation prints it as "null"
        // in the label.
        String type2 = null;
        if (mType == 1) {
            type2 = ResourceUtils.hcString(R.string.super_pick_type_straight);
        } else if (mType == 2) {
            type2 = ResourceUtils.hcString(R.string.super_pick_type_box_1);
        } else if (mType == 3) {
            type2 = ResourceUtils.hcString(R.string.super_pick_type_box_2);
        }
        dialogIvPickCheckType.setText(ResourceUtils.hcString(R.string.super_pick_type) + ":" + type2);
        // Any exception while building balls or the adapter is printed and swallowed, leaving
        // whatever was built so far on screen.
        try {
            // An empty open code returns before the adapter is set, so no per-line results appear
            // either.
            if (StringUtils.isEmpty(mData.getOpenCode())) {
                return;
            }
            // One ball per comma-separated value, e.g. "3,7,1" gives three 30dp balls with 9dp
            // right margins.
            String[] numString = mData.getOpenCode().split(",");
            for (String s : numString) {
                TextView textView = new TextView(mContext);
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.shape_lotto_ball_red_sel);
                textView.setText(s);
                textView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 30), AutoSizeUtils.dp2px(mContext, 30));
                layoutParams.rightMargin = AutoSizeUtils.dp2px(mContext, 9);
                dialogRvPickCheckResult.addView(textView, layoutParams);
            }

            adapter = new PickDialogCheckResultAdapter(mContext, mData);
            dialogRvPickCheckNum.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.dialog_pick_close, R.id.dialog_tv_pick_check_change, R.id.dialog_pick_check_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_pick_close:
                dismiss();
                break;
            case R.id.dialog_tv_pick_check_change:
                // The new check dialog is shown before this one is dismissed.
                SuperPickCheckDialog dialog = new SuperPickCheckDialog(mContext);
                dialog.show();
                dismiss();
                break;
            case R.id.dialog_pick_check_btn:
                dismiss();
                break;
        }
    }
}
