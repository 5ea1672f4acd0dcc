/*
 * Lists the check results held in a LottoCheckModel.DataBean. Each row shows the result's numbers
 * as boxes, a matches line, a prize line and a divider. Each number box is coloured as a hit or a
 * miss by comparing it with the bean's draw openCode. A state value after the '|' in the result's
 * own open code decides whether the comparison is by position or across all positions. Views are
 * built in code in onCreateViewHolder, and the number boxes are rebuilt on every bind.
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

public class PickDialogCheckResultAdapter extends RecyclerView.Adapter<PickDialogCheckResultAdapter.NumViewHolder>{

    private Context mContext;

    /**
     * Supplies both the result rows, through getResults, and the draw numbers that every result
     * number is compared with.
     */
    LottoCheckModel.DataBean mDateModel;

    private List<LottoCheckModel.DataBean.ResultsBean> mList;

    public PickDialogCheckResultAdapter(Context context, LottoCheckModel.DataBean dateModel){
        mContext=context;
        mDateModel=dateModel;
        mList=mDateModel.getResults();
    }

    @Override
    public int getItemViewType(int position) {
        // Giving every position its own view type keeps holders from being reused across
        // positions.
        return position;
    }

    @NonNull
    @Override
    public NumViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Builds an 80dp row: the number boxes sit at a 17dp top margin, the matches and prize
        // texts at 57dp on the left and right ends, and a 1dp divider at the bottom.
        RelativeLayout inflate = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams inflateParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(mContext, 80));
        inflate.setLayoutParams(inflateParams);
        NumViewHolder viewHolder = new NumViewHolder(inflate);

        LinearLayout linearLayout = new LinearLayout(mContext);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutParams.topMargin = AutoSizeUtils.dp2px(mContext, 17);
        viewHolder.ballLlayout = linearLayout;
        inflate.addView(linearLayout, linearLayoutParams);

        TextView textView= new TextView(mContext);
        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setTextColor(Color.parseColor("#9897ac"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 12));
        textViewParams.topMargin = AutoSizeUtils.dp2px(mContext, 57);
        viewHolder.matchesTv = textView;
        inflate.addView(textView, textViewParams);

        TextView textView2= new TextView(mContext);
        RelativeLayout.LayoutParams textView2Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView2.setTextColor(Color.parseColor("#9897ac"));
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 12));
        textView2Params.topMargin = AutoSizeUtils.dp2px(mContext, 57);
        textView2Params.addRule(RelativeLayout.ALIGN_PARENT_END);
        viewHolder.prizeTv = textView2;
        inflate.addView(textView2, textView2Params);

        LinearLayout lineLlayout = new LinearLayout(mContext);
        RelativeLayout.LayoutParams linearLayoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,AutoSizeUtils.dp2px(mContext, 1));
        lineLlayout.setBackgroundColor(Color.parseColor("#ebebeb"));
        linearLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        viewHolder.line=lineLlayout;
        inflate.addView(lineLlayout,linearLayoutParams2);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull NumViewHolder holder, int position) {

        // Each text is a resource label followed by its value; the prize goes through
        // StringUtils.formatNum first.
        String s = ResourceUtils.hcString(R.string.lotto_dialog_matchs_text) + mList.get(position).getMatches();
        String s1 = ResourceUtils.hcString(R.string.lotto_dialog_prize_text) + StringUtils.formatNum(mList.get(position).getPrize());
        Spannable spannable = new SpannableString(s);
        Spannable spannable1 = new SpannableString(s1);
        // The colour span starts just after the first ':', while the size and bold spans below
        // start at the ':' itself. With no ':', indexOf returns -1, so the colour span starts at 0
        // and the other spans get a start of -1.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#3B3450")), spannable.toString().indexOf(":") + 1, spannable.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable1.setSpan(new ForegroundColorSpan(Color.parseColor("#ffab00")), spannable1.toString().indexOf(":") + 1, spannable1.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable1.setSpan(new AbsoluteSizeSpan(AutoSizeUtils.dp2px(mContext, 15)), spannable1.toString().indexOf(":"), spannable1.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable1.setSpan(new StyleSpan(Typeface.BOLD), spannable1.toString().indexOf(":"), spannable1.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Highlighted spans are shown only for a nonzero prize; a zero prize shows the plain
        // strings.
        if (mList.get(position).getPrize()!=0){
            holder.matchesTv.setText(spannable);
            holder.prizeTv.setText(spannable1);
        }else {
            holder.matchesTv.setText(s);
            holder.prizeTv.setText(s1);
        }

        // The divider shows on every row except the last and stays hidden when there is only one
        // row.
        if (position!=mList.size()-1&&mList.size()!=1){
            holder.line.setVisibility(View.VISIBLE);
        }else {
            holder.line.setVisibility(View.GONE);
        }

        // open code format: "numbers|state"
        String[] openCode = mList.get(position).getOpenCode().split("\\|");
        // parseInt throws NumberFormatException when the part after '|' is not an integer, and
        // openCode[1] is out of range when there is no '|'.
        int stateOpenCode = Integer.parseInt(openCode[1]);
        String[] openCodes = openCode[0].split(",");

        // The holder may be rebound, so old boxes are cleared first to keep them from piling up.
        holder.ballLlayout.removeAllViews();


        int i=0;
        for (String item : openCodes) {
            TextView textView = new TextView(mContext);
            Boolean winState;
            // State 1 compares each number with the draw number at the same index, and any other
            // state checks the whole draw. With draw "1,2,3", item "2" at index 0 is a hit in the
            // second mode but not in the first.
            if (stateOpenCode==1){
                winState = getWinState(item,i);
            }else {
                winState = getWinState(item);
            }
            textView.setTextColor(winState?Color.WHITE:Color.parseColor("#9897ac"));
            textView.setBackgroundResource(winState ? R.drawable.shape_f2542f_radius_6dp : R.drawable.shape_white_width_d3d3d3_radius_6dp);
            textView.setText(item);
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 30), AutoSizeUtils.dp2px(mContext, 30));
            textViewParams.rightMargin = AutoSizeUtils.dp2px(mContext, 9);
            holder.ballLlayout.addView(textView, textViewParams);
            i++;
        }
    }

    /**
     * Strings are compared exactly, so "07" and "7" do not match, and the loop stops at the first
     * equal draw number.
     */
    private boolean getWinState(String i){
        boolean winState=false;

        String[] open = mDateModel.getOpenCode().split(",");
        for (String openCode : open) {
            if (i.equals(openCode)) {
                winState = true;
                break;
            } else {
                winState = false;
            }
        }

        return winState;
    }

    private boolean getWinState(String i,int position){
        boolean winState=false;

        String[] open = mDateModel.getOpenCode().split(",");

        // open[position] throws when the result has more numbers than the draw.
        if (i.equals(open[position])) {
            winState=true;
        } else {
            winState=false;
        }
        return winState;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class NumViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ballLlayout;
        TextView matchesTv;
        TextView prizeTv;
        LinearLayout line;

        public NumViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
