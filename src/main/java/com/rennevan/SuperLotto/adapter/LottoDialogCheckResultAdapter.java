/*
 * Shows the outcome of checked ticket lines in a dialog, where each result row is built in code
 * with a row of number balls, a matches label, a prize label and a divider. mDateModel carries the
 * draw's open code and mList holds one result per line. Both codes are comma-separated main
 * numbers, then "|", then a last number. Binding splits a line's code and marks each main number
 * that appears anywhere among the draw's main numbers. It marks the last number only when that
 * number equals the draw's last number. Rows with a non-zero prize get styled spans after the
 * colon in both labels.
 */
package com.rennevan.SuperLotto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevan.SuperLotto.model.LottoCheckModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.utils.StringUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LottoDialogCheckResultAdapter extends RecyclerView.Adapter<LottoDialogCheckResultAdapter.NumViewHolder> {
    private Context mContext;
    private List<LottoCheckModel.DataBean.ResultsBean> mList;
    /**
     * Holds the draw data; its getOpenCode is the reference that every ball is compared against.
     */
    LottoCheckModel.DataBean mDateModel;

    public LottoDialogCheckResultAdapter(Context context, LottoCheckModel.DataBean lists) {
        mContext = context;
        mDateModel = lists;
        mList = mDateModel.getResults();
    }

    @NonNull
    @Override
    public NumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are a fixed 80dp tall. The balls sit 17dp from the top and both labels sit 57dp
        // down, with the prize label aligned to the end and the 1dp divider to the bottom.
        RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(mContext, 80));
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setLayoutParams(param1);

        NumViewHolder holderTxt = new NumViewHolder(relativeLayout);

        //ball
        LinearLayout linearLayout = new LinearLayout(mContext);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        layoutParams1.topMargin = AutoSizeUtils.dp2px(mContext, 17);
        holderTxt.ballLlayout = linearLayout;
        relativeLayout.addView(linearLayout, layoutParams1);

        //matches_tv
        TextView tvMatches = new TextView(mContext);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvMatches.setTextColor(Color.parseColor("#9897ac"));
        tvMatches.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 12));
        layoutParams2.topMargin = AutoSizeUtils.dp2px(mContext, 57);
        holderTxt.matchesTv = tvMatches;
        relativeLayout.addView(tvMatches, layoutParams2);

        //matches_prize
        TextView tvPrize = new TextView(mContext);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvPrize.setTextColor(Color.parseColor("#9897ac"));
        tvPrize.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 12));
        layoutParams3.topMargin = AutoSizeUtils.dp2px(mContext, 57);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_END);
        holderTxt.prizeTv = tvPrize;
        relativeLayout.addView(tvPrize, layoutParams3);
//        line
        LinearLayout lineLl = new LinearLayout(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(mContext, 1));
        lineLl.setBackgroundColor(Color.parseColor("#ebebeb"));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        holderTxt.line = lineLl;
        relativeLayout.addView(lineLl, layoutParams);
        return holderTxt;
    }

    @Override
    public void onBindViewHolder(@NonNull NumViewHolder holder, int position) {

        // Each label is its string resource followed by the value; the prize value is first passed
        // through StringUtils.formatNum.
        String strMatches = ResourceUtils.hcString(R.string.lotto_dialog_matchs_text) + mList.get(position).getMatches();
        String strPrize = ResourceUtils.hcString(R.string.lotto_dialog_prize_text) + StringUtils.formatNum(mList.get(position).getPrize());
        Spannable wordtoSpan_matchs = new SpannableString(strMatches);
        Spannable wordtoSpan_prize = new SpannableString(strPrize);
        // The colour spans cover the text after the first ':', and the size and bold spans start
        // at the colon itself, so both label resources are expected to contain a colon.
        wordtoSpan_matchs.setSpan(new ForegroundColorSpan(Color.parseColor("#3B3450")), wordtoSpan_matchs.toString().indexOf(":") + 1, wordtoSpan_matchs.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordtoSpan_prize.setSpan(new ForegroundColorSpan(Color.parseColor("#ffab00")), wordtoSpan_prize.toString().indexOf(":") + 1, wordtoSpan_prize.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordtoSpan_prize.setSpan(new AbsoluteSizeSpan(AutoSizeUtils.dp2px(mContext, 15)), wordtoSpan_prize.toString().indexOf(":"), wordtoSpan_prize.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小
        wordtoSpan_prize.setSpan(new StyleSpan(Typeface.BOLD), wordtoSpan_prize.toString().indexOf(":"), wordtoSpan_prize.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗


        // A zero prize shows the plain, unstyled strings, so only winning lines get coloured and
        // enlarged values.
        if (mList.get(position).getPrize() != 0) {
            holder.matchesTv.setText(wordtoSpan_matchs);
            holder.prizeTv.setText(wordtoSpan_prize);
        } else {
            holder.matchesTv.setText(strMatches);
            holder.prizeTv.setText(strPrize);
        }

        // Every row but the last shows the divider, so the list does not end with a line.
        if (position != (mList.size() - 1) && mList.size() != 1) {
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }
        String num = mList.get(position).getOpenCode();
        // split takes a regular expression, so "|" must be escaped. For example,
        // "01,05,12,20,33,36|07" yields the main part as nums[0] and "07" as nums[1].
        String nums[] = num.split("\\|");
        String numsJ[] = nums[0].split(",");
        // Old balls are removed first because the same holder may be bound again and would
        // otherwise accumulate balls.
        holder.ballLlayout.removeAllViews();

        String numsOpenF[] = mDateModel.getOpenCode().split("\\|");

        for (String i : numsJ) {
            TextView mNumText = new TextView(mContext);
            mNumText.setGravity(Gravity.CENTER);
            // Main balls are matched by membership, not by position, so "05" in the line wins if
            // "05" appears anywhere in the draw's main part.
            Boolean res = getWinState(i);
            mNumText.setTextColor(res ? Color.WHITE : Color.parseColor("#9897ac"));
            mNumText.setBackgroundResource(res ? R.drawable.shape_f2542f_radius_6dp : R.drawable.shape_white_width_d3d3d3_radius_6dp);
            mNumText.setText(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 30), AutoSizeUtils.dp2px(mContext, 30));
            // Main balls get a 9dp gap; the last ball, added after the loop, gets none.
            layoutParams.rightMargin = AutoSizeUtils.dp2px(mContext, 9);
            holder.ballLlayout.addView(mNumText, layoutParams);
        }
        TextView mNumText = new TextView(mContext);
        mNumText.setGravity(Gravity.CENTER);
        // This is plain string equality, so both codes must use the same zero-padding; "7" and
        // "07" do not match.
        Boolean res = nums[1].equals(numsOpenF[1]);
        mNumText.setTextColor(res ? Color.WHITE : Color.parseColor("#9897ac"));
        mNumText.setBackgroundResource(res ? R.drawable.shape_7746f2_radius_6dp : R.drawable.shape_white_width_7746f2_radius_6dp);
        mNumText.setText(nums[1]);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 30), AutoSizeUtils.dp2px(mContext, 30));
        holder.ballLlayout.addView(mNumText, layoutParams);

    }

    /**
     * Splits the draw code again on every call and returns true on the first equal main number, or
     * false if there is none.
     */
    private boolean getWinState(String str) {
        String[] nums = mDateModel.getOpenCode().split("\\|");
        String numsOpen[] = nums[0].split(",");
        for (String j : numsOpen) {
            if (str.equals(j)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class NumViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ballLlayout;  //球
        TextView matchesTv;    //猜对	N个号码
        TextView prizeTv;  //中奖金额
        LinearLayout line;

        public NumViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
