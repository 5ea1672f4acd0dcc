/*
 * Shows the result of checking each entered line against a draw: one row per entry of the data
 * bean's results, with the line's numbers drawn as balls and its prize below. Each result's open
 * code has the form "numbers|ways". When ways is 1, a ball is highlighted if it appears anywhere
 * in the draw's open code. Otherwise it is highlighted only if it matches the draw number at the
 * same index.
 */
package com.rennevan.SuperLotto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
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

/**
 * <pre>
 * desc   :  核对结果列表适配器
 * </pre>
 */
public class Super5BallDialogCheckResultAdapter extends RecyclerView.Adapter<Super5BallDialogCheckResultAdapter.NumViewHolder> {

    private Context mContext;

    private List<LottoCheckModel.DataBean.ResultsBean> mList;

    /**
     * Kept for its draw open code, which both getWinState overloads split on each call.
     */
    LottoCheckModel.DataBean mDateModel;

    public Super5BallDialogCheckResultAdapter(Context context, LottoCheckModel.DataBean dataBean) {
        mContext = context;
        mDateModel = dataBean;
        mList = mDateModel.getResults();
    }

    @NonNull
    @Override
    public NumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Row is 60dp tall with a 5dp top margin and 10dp left padding. The ball strip sits 5dp
        // from the top and the prize text 40dp from the top, which puts the text below the 30dp
        // balls.
        RelativeLayout rl = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(mContext, 60));
        layoutParams.topMargin = AutoSizeUtils.dp2px(mContext, 5);
        rl.setLayoutParams(layoutParams);
        rl.setPadding(AutoSizeUtils.dp2px(mContext, 10), 0, 0, 0);
        rl.setBackground(ResourceUtils.hcDrawable(R.drawable.shape_f7f8f9_radius_5dp));
        NumViewHolder viewHolder = new NumViewHolder(rl);
        LinearLayout linearLayout = new LinearLayout(mContext);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        layoutParams2.topMargin = AutoSizeUtils.dp2px(mContext, 5);
        viewHolder.ballLlayout = linearLayout;
        rl.addView(linearLayout, layoutParams2);

        TextView tv = new TextView(mContext);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tv.setTextColor(Color.parseColor("#85b1cc"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 13));
        layoutParams3.topMargin = AutoSizeUtils.dp2px(mContext, 40);
        viewHolder.prizeTv = tv;
        rl.addView(tv, layoutParams3);

        return viewHolder;
    }

    /**
     * Position as view type keeps holders from moving between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull NumViewHolder holder, final int position) {

        // Prize line is the string resource, a space and the formatted prize amount.
        String prizeRange = ResourceUtils.hcString(R.string.lotto_dialog_prize_text) + " " + StringUtils.formatNum(mList.get(position).getPrize());
        Spannable spannable = new SpannableString(prizeRange);
        // Green runs from just after the first ':' to the end. If there is no ':', indexOf gives
        // -1, so the start is 0 and the whole text turns green.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#21bd46")), spannable.toString().indexOf(":") + 1, spannable.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bold is applied only on API 28 and above, and its range starts at the ':' itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), prizeRange.indexOf(":"), prizeRange.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The styled text is shown only for a non-zero prize; a zero prize shows the plain text.
        if (mList.get(position).getPrize() != 0) {
            holder.prizeTv.setText(spannable);
        } else {
            holder.prizeTv.setText(prizeRange);
        }

        //解析号码
        String[] winres = mList.get(position).getOpenCode().split("\\|");
        // For "03,07,11|1" the numbers are 03, 07, 11 and ways is 1. A code without '|' makes
        // winres[1] throw ArrayIndexOutOfBoundsException, and a non-numeric ways throws
        // NumberFormatException.
        int ways = Integer.parseInt(winres[1]);
        String[] numbers = winres[0].split(",");
        // Old balls are removed first so that a rebind does not append a second set.
        holder.ballLlayout.removeAllViews();
        int i = 0;
        for (String number : numbers) {
            TextView tv = new TextView(mContext);
            // With draw "01,02,03" and checked "02,01,03", ways 1 highlights all three balls,
            // while any other ways highlights only the third, because i is the ball's index within
            // the checked line.
            Boolean hit = (ways == 1) ? getWinState(number) : getWinState(number, i);
            tv.setTextColor(Color.WHITE);
            tv.setBackgroundResource(hit ? R.mipmap.img_my_list_number_bg : R.mipmap.img_lucky_5_number_nor_bg);
            tv.setText(number);
            tv.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 30), AutoSizeUtils.dp2px(mContext, 30));
            lp.rightMargin = AutoSizeUtils.dp2px(mContext, 8);

            holder.ballLlayout.addView(tv, lp);
            i++;
        }
    }

    /**
     * Matches by exact string, so "1" and "01" count as different numbers.
     */
    private boolean getWinState(String checkNum) {
        String[] openCodes = mDateModel.getOpenCode().split(",");
        for (String openCode : openCodes) {
            if (checkNum.equals(openCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares against the draw number at index pos; a pos past the end of the draw throws
     * ArrayIndexOutOfBoundsException.
     */
    private boolean getWinState(String checkNum, int pos) {
        String[] openCodes = mDateModel.getOpenCode().split(",");
        if (checkNum.equals(openCodes[pos])) {
            return true;
        }
        return false;
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class NumViewHolder extends RecyclerView.ViewHolder {

        TextView prizeTv;
        LinearLayout ballLlayout;

        public NumViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
