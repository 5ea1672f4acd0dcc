/*
 * Renders each draw result as a card built entirely in code: a header row with the draw time and
 * the issue label, and below it a row of number badges parsed from the result string.
 * createItemView builds the empty view tree once per holder and stores the parts that change in
 * ViewHolder. bindItemView then fills the text and rebuilds the badge row for the item at that
 * position, read from mDataList.
 */
package com.rennevan.SuperLotto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevan.SuperLotto.model.LottoResultHistoryModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.presenter.BasePresenter;
import com.rennevan.goalon.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.rennevan.goalon.utils.DateUtil;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

public class Ball5ResultRvAdapter extends BaseLoadMoreRecyclerAdapter<LottoResultHistoryModel.DataBean, Ball5ResultRvAdapter.ViewHolder> {

    /**
     * Keeps the list reference given to the constructor; bindItemView reads every row from it by
     * adapter position.
     */
    List<LottoResultHistoryModel.DataBean> mDataList;

    public Ball5ResultRvAdapter(Context context, List<LottoResultHistoryModel.DataBean> list, BasePresenter basePresenter) {
        super(context, list, basePresenter);
        this.mDataList = list;
        setMoreTvColor(Color.parseColor("#000000"));
        setLoadMoreSize(1);
    }

    /**
     * Returns the position itself, so every row reports its own view type; for example, positions
     * 0, 1 and 2 give types 0, 1 and 2.
     */
    @Override
    protected int getItemType(int position) {
        return position;
    }

    @Override
    protected ViewHolder createItemView(ViewGroup parent, int viewType) {
        // Root card: full width, height wrapping its content, a 10dp top margin and the card
        // background image. The holder fields are set here rather than in the ViewHolder
        // constructor.
        LinearLayout layout = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        layoutParams.topMargin = (int) AutoSizeUtils.dp2px(mContext, 10);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackground(ResourceUtils.hcMipmap(R.mipmap.img_lucky_5_bg));
        ViewHolder viewHolder = new ViewHolder(layout);
        viewHolder.mLayout = layout;

        // Header row laid out horizontally and inset 20dp from the top and left; the time and draw
        // label sit side by side with 10dp between them.
        LinearLayout timeDrawLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams timeDrawParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        timeDrawParams.topMargin = (int) AutoSizeUtils.dp2px(mContext, 20);
        timeDrawParams.leftMargin = (int) AutoSizeUtils.dp2px(mContext, 20);
        timeDrawLayout.setLayoutParams(timeDrawParams);

        timeDrawLayout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(timeDrawLayout);


        TextView time = new TextView(mContext);
        LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        time.setTextColor(Color.parseColor("#2c2c2e"));
        time.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 15));
        time.setTypeface(Typeface.DEFAULT_BOLD);
        viewHolder.timeTv = time;
        timeDrawLayout.addView(time, timeParams);

        TextView draw = new TextView(mContext);
        LinearLayout.LayoutParams drawParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        draw.setTextColor(Color.parseColor("#2c2c2e"));
        draw.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 15));
        draw.setTypeface(Typeface.DEFAULT_BOLD);

        drawParams.leftMargin = (int) AutoSizeUtils.dp2px(mContext, 10);
        viewHolder.drawTv = draw;
        timeDrawLayout.addView(draw, drawParams);

        // Empty horizontal row for the number badges, which bindItemView fills; its 15dp top and
        // 20dp bottom margins set the card's spacing below the header.
        LinearLayout layout1 = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout1.setOrientation(LinearLayout.HORIZONTAL);
        layoutParams1.topMargin = (int) AutoSizeUtils.dp2px(mContext, 15);
        layoutParams1.bottomMargin = (int) AutoSizeUtils.dp2px(mContext, 20);
        layoutParams1.leftMargin = (int) AutoSizeUtils.dp2px(mContext, 20);
        viewHolder.ballLlayout = layout1;
        layout.addView(layout1, layoutParams1);

        return viewHolder;
    }

    @Override
    protected void bindItemView(ViewHolder holder, int position) {
        // Draws without a result are collapsed
        if (mDataList.get(position).getOpenCode().isEmpty()) {
            holder.mLayout.setVisibility(View.GONE);
            holder.mLayout.getLayoutParams().height = 0;
        } else {
            holder.mLayout.setVisibility(View.VISIBLE);
        }
        // The open time is multiplied by 1000 as a long before it is passed to the date helper.
        holder.timeTv.setText(DateUtil.getTimeForMonthDayHourMinTime(mContext, mDataList.get(position).getOpenTime() * 1000L));
        SpannableString spanText = new SpannableString(ResourceUtils.hcString(R.string.ball_5_draw_h_draw) + " " + mDataList.get(position).getIssue());
        // Colours everything after the first colon in the label-plus-issue text; if the text has
        // no colon, indexOf returns -1, the start becomes 0 and the whole text is coloured.
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#0194ff")), spanText.toString().indexOf(":") + 1, spanText.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.drawTv.setText(spanText);

        // Each comma-separated piece becomes one badge, so "3,8,15" gives three 40dp badges
        // showing 3, 8 and 15 with 12dp after each. An empty open code splits into one empty
        // piece, so a collapsed row still gets one blank badge.
        String[] arr = mDataList.get(position).getOpenCode().split(",");
        // Badges from this holder's previous binding are cleared first; otherwise rebinding would
        // append to them.
        holder.ballLlayout.removeAllViews();
        for (String ball : arr) {
            TextView ballTv = new TextView(mContext);
            ballTv.setTextColor(Color.parseColor("#ffffff"));
            ballTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 15));
            ballTv.setBackgroundResource(R.mipmap.img_lucky_5_number_sel_bg);
            ballTv.setText(ball);
            ballTv.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams ballTvParams = new LinearLayout.LayoutParams((int) AutoSizeUtils.dp2px(mContext, 40), (int) AutoSizeUtils.dp2px(mContext, 40));
            ballTvParams.rightMargin = (int) AutoSizeUtils.dp2px(mContext, 12);
            holder.ballLlayout.addView(ballTv, ballTvParams);
        }
    }

    /**
     * Plain holder whose fields are filled by createItemView, not by its constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLayout;
        TextView timeTv;
        TextView drawTv;
        LinearLayout ballLlayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
