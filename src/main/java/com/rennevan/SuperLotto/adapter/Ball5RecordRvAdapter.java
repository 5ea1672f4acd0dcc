/*
 * Shows lottery bet records in a list, one row per record, with its draw number, timestamps, total
 * stake, prize and the numbers picked in each of its orders. bindItemView decides for each record
 * whether it is settled. It then rebuilds the order rows with initSettledOrderNumber or
 * initUnSettledOrderNumber, and the drawn numbers with initWinNumber, by creating views in code
 * inside containers of the row layout. Branches set visibility and text in both directions because
 * holders are reused across records. The record's showTotal flag, shared with the "more" button's
 * click handler, decides whether only the first five orders or all of them are drawn.
 */
package com.rennevan.SuperLotto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennevan.SuperLotto.model.Ball5RecordModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.presenter.TransactionPresenter;
import com.rennevan.goalon.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.StringUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Uses a single row layout and view type. Row data and context come from the base adapter's
 * mDataBean and mContext fields.
 */
public class Ball5RecordRvAdapter extends BaseLoadMoreRecyclerAdapter<Ball5RecordModel.DataBean, Ball5RecordRvAdapter.ViewHolder> {

    private int mType;

    public Ball5RecordRvAdapter(Context mContext, List<Ball5RecordModel.DataBean> mDataBean, TransactionPresenter mPresenter, int type) {
        super(mContext, mDataBean, mPresenter);
        this.mType = type;
    }

    @Override
    protected RecyclerView.ViewHolder createItemView(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself. The
        // ViewHolder constructor then binds the views and sets the fixed labels.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lotto_record, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void bindItemView(ViewHolder holder, int position) {
        // A record counts as settled only when its status is 2 and an open code is present. Status
        // 2 with an empty code is still drawn as unsettled.
        Ball5RecordModel.DataBean entity = mDataBean.get(position);
        if (entity.getStatus() == 2 && !StringUtils.isEmpty(entity.getOpenCode())) {
            //已开奖
            holder.mTvStatus.setVisibility(View.VISIBLE);
            holder.mTvUnSettled.setVisibility(View.GONE);
            holder.mHPrize.setVisibility(View.VISIBLE);
            holder.mTvPrize.setVisibility(View.VISIBLE);
            holder.mTvHWinNum.setVisibility(View.VISIBLE);
            initSettledOrderNumber(entity, holder, entity.getOpenCode());
        } else {
            //未开奖
            holder.mTvStatus.setVisibility(View.GONE);
            holder.mTvUnSettled.setVisibility(View.VISIBLE);
            holder.mHPrize.setVisibility(View.GONE);
            holder.mTvPrize.setVisibility(View.GONE);
            holder.mTvHWinNum.setVisibility(View.GONE);
            initUnSettledOrderNumber(entity, holder);
        }
        // The button shows only while the list is collapsed and there are at least six orders.
        // With exactly five orders every row already fits, since the builders skip indices above
        // 4. Example: seven orders with showTotal false give rows 0 to 4 and a visible button.
        if (entity.isShowTotal() || entity.getOrders().size() < 6) {
            holder.mBtnMore.setVisibility(View.GONE);
        } else {
            holder.mBtnMore.setVisibility(View.VISIBLE);
        }
        // Set on every bind so the handler captures the current record, not one a reused holder
        // showed before. The flag is stored on the record, so the expanded state survives
        // scrolling away and back.
        holder.mBtnMore.setOnClickListener(v -> {
            entity.setShowTotal(true);
            holder.mBtnMore.setVisibility(View.GONE);
            // Uses the same settled test as above, so the expanded rows keep the style already
            // shown.
            if (entity.getStatus() == 2 && !StringUtils.isEmpty(entity.getOpenCode())) {
                initSettledOrderNumber(entity, holder, entity.getOpenCode());
            } else {
                initUnSettledOrderNumber(entity, holder);
            }
        });

        // initWinNumber is reached only with a non-empty open code. It also reads the first
        // order's bet code, so it expects the record to have at least one order.
        if (StringUtils.isEmpty(entity.getOpenCode())) {
            holder.mLayoutMainWinNum.setVisibility(View.GONE);
        } else {
            holder.mLayoutMainWinNum.setVisibility(View.VISIBLE);
            initWinNumber(entity, holder);
        }
        int playType = 0;
        // Cleared first because a reused holder may still show the previous record's label.
        holder.mTvType.setText("");
        if (entity.getOrders().size() != 0) {
            // A bet code holds the picked numbers, a "|", then the play type; for example "3,7|2"
            // gives type 2. Only the first order is read, so the label follows that order's type.
            String[] s = entity.getOrders().get(0).getBetCode().split("\\|");
            playType = Integer.parseInt(s[1]);
            // Only types 1, 2 and 3 set a label; any other value, or an empty order list, leaves
            // the label empty.
            if (playType == 1) {
                holder.mTvType.setText(ResourceUtils.hcString(R.string.ball_5_lucky_5));
            } else if (playType == 2) {
                holder.mTvType.setText(ResourceUtils.hcString(R.string.ball_5_straight_2));
            } else if (playType == 3) {
                holder.mTvType.setText(ResourceUtils.hcString(R.string.ball_5_straight_3));
            }
        }
        // Creation time is in seconds. Multiplying by 1000L converts it to milliseconds using long
        // arithmetic, so large second counts cannot overflow an int.
        holder.mTvTime.setText(DateUtil.getTime(entity.getCreatedAt() * 1000L, "dd/MM/yyyy HH:mm"));
        // The prize colour and the won/lost badge follow the record's total bonus. Each order's
        // own bonus is styled separately in initSettledOrderNumber.
        if (entity.getBonus() > 0) {
            //中奖
            holder.mTvPrize.setTextColor(Color.parseColor("#ffab00"));
            holder.mTvPrize.setTypeface(Typeface.DEFAULT_BOLD);
            holder.mTvStatus.setBackground(ResourceUtils.hcMipmap(R.mipmap.super_lotto_content_list_icon_won));
            holder.mTvStatus.setText(ResourceUtils.hcString(R.string.super_lotto_transaction_won));
        } else {
            //未中奖
            holder.mTvPrize.setTextColor(Color.parseColor("#9897ac"));
            holder.mTvPrize.setTypeface(Typeface.DEFAULT);
            holder.mTvStatus.setBackground(ResourceUtils.hcMipmap(R.mipmap.super_lotto_content_list_icon_lose));
            holder.mTvStatus.setText(ResourceUtils.hcString(R.string.super_lotto_transaction_lost));
        }
        // Choice source 3 shows the auto tip, whose text the ViewHolder set once.
        if (entity.getChoiceFrom() == 3) {
            holder.mTvAutoTip.setVisibility(View.VISIBLE);
        } else {
            holder.mTvAutoTip.setVisibility(View.GONE);
        }

        holder.mTvPrize.setText(StringUtils.formatDouble(entity.getBonus()));

        String openBody = ResourceUtils.hcString(R.string.super_lotto_play_success_open_time);
        String value = DateUtil.getTimeForMonthDayYearHourMinTime(mContext, entity.getOpenTime() * 1000L);
        // Label and value are joined by one space. The first span greys the label; the second
        // colours everything from the label's end, space included. Example: a label of length 9 is
        // grey over 0 to 9 and accent-coloured from 9 to the end.
        SpannableString openSpannableString = new SpannableString(String.format("%s %s", openBody, value));
        openSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#9897ac")), 0, openBody.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        openSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f2542f")), openBody.length(), openSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mTvOpenTime.setText(openSpannableString);

        String countBody = ResourceUtils.hcString(R.string.total);
        // Picks the plural string when there is more than one line and the singular otherwise,
        // then formats the line count into it.
        String cell = String.format(entity.getLines() > 1 ? ResourceUtils.hcString(R.string.super_lotto_lines) : ResourceUtils.hcString(R.string.super_lotto_line), entity.getLines());
        // The value reads as the formatted amount followed by the lines phrase and the multiple in
        // parentheses. For example, a multiple of 5 ends the text with "*5x)".
        String countValue = String.format("%s (%s*%sx)", StringUtils.formatDouble(entity.getAmount()), cell, entity.getMultiple());
        SpannableString countSpannableString = new SpannableString(String.format("%s %s", countBody, countValue));
        countSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#9897ac")), 0, countBody.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        countSpannableString.setSpan(new ForegroundColorSpan(Color.BLACK), countBody.length(), countSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mTvOpenTotal.setText(countSpannableString);

        String drawBody = ResourceUtils.hcString(R.string.transaction_draw);
        // Uses the same label-then-value colouring as the open time, with the issue number in
        // black.
        SpannableString drawSpannableString = new SpannableString(String.format("%s %s", drawBody, entity.getIssue()));
        drawSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#9897ac")), 0, drawBody.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        drawSpannableString.setSpan(new ForegroundColorSpan(Color.BLACK), drawBody.length(), drawSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mTvDraw.setText(drawSpannableString);
    }

    /**
     * Builds one vertical block for each displayed order: an optional row of position titles, then
     * a row of balls with the order's prize at the trailing end. Balls start gray and turn red
     * when they match the draw. winNum is the record's open code; the part before its first "|"
     * holds the comma-separated drawn numbers.
     */
    private void initSettledOrderNumber(Ball5RecordModel.DataBean dataBean, ViewHolder holder, String winNum) {
        // Clearing first keeps a reused holder, or the second call after "more" is tapped, from
        // stacking duplicate rows.
        holder.mLayoutOrder.removeAllViews();
        for (int i = 0; i < dataBean.getOrders().size(); i++) {
            // Indices 0 to 4 are always drawn; later ones are drawn only once showTotal is set.
            if (i > 4 && !dataBean.isShowTotal()) {
                continue;
            }
            Ball5RecordModel.DataBean.OrdersBean ordersBean = dataBean.getOrders().get(i);
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setPadding(0, AutoSizeUtils.dp2px(mContext, 12), 0, 0);

            String[] s1 = ordersBean.getBetCode().split("\\|");
            String[] nums = s1[0].split(",");
            int type = Integer.parseInt(s1[1]);
            //开奖号码
            String[] winNumber = winNum.split("\\|")[0].split(",");
            String[] ordinalTitle = {"1st", "2nd", "3rd", "4th", "5th"};
            //布局球的放置.5幸运球上面不用标注标题.
            if (type != 1) {
                LinearLayout orderTitleLayout = new LinearLayout(mContext);
                orderTitleLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.addView(orderTitleLayout);
                // Type 2 gets two titles and every other non-1 type gets three, taken in order
                // from ordinalTitle. So type 3 shows 1st, 2nd and 3rd.
                for (int j = 0; j < (type == 2 ? 2 : 3); j++) {
                    TextView textView = new TextView(mContext);
                    textView.setText(ordinalTitle[j]);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 10));
                    textView.setTextColor(Color.parseColor("#9897ac"));
                    textView.setGravity(Gravity.CENTER);
                    // Title cells are 24dp wide with 8dp gaps, the same as the ball cells below,
                    // so each title sits over its ball.
                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 24), AutoSizeUtils.dp2px(mContext, 12));
                    if (j != 0) {
                        textParams.leftMargin = AutoSizeUtils.dp2px(mContext, 8);
                    }
                    orderTitleLayout.addView(textView, textParams);
                }
            }
            RelativeLayout relativeLayout = new RelativeLayout(mContext);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // There is no top gap for type 1, which has no title row. Otherwise 8dp separates the
            // titles from the balls.
            layoutParams.topMargin = AutoSizeUtils.dp2px(mContext, type == 1 ? 0 : 8);
            linearLayout.addView(relativeLayout, layoutParams);
            LinearLayout orderNumberLayout = new LinearLayout(mContext);
            orderNumberLayout.setOrientation(LinearLayout.HORIZONTAL);
            relativeLayout.addView(orderNumberLayout);
            for (int j = 0; j < nums.length; j++) {
                String num = nums[j];
                TextView tvBall = new TextView(mContext);
                tvBall.setTextColor(Color.WHITE);
                tvBall.setText(String.format("%s", num));
                tvBall.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 24), AutoSizeUtils.dp2px(mContext, 24));
                if (j != 0) {
                    leftParams.leftMargin = AutoSizeUtils.dp2px(mContext, 8);
                }
                tvBall.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 15));
                tvBall.setBackgroundResource(R.drawable.shape_lotto_ball_gray);

                //球内数字是否中奖,如果是幸运5,查看到球内是否有数字下注的数字相同.如果是2星， 3星只要判断球的顺序数字是否相同
                if (type == 1) {
                    //幸运5单独处理
                    for (String win : winNumber) {
                        // Type 1 matches a number against any drawn position. The comparison is on
                        // strings, so bet and draw must use the same digit formatting ("7" does
                        // not match "07").
                        if (win.equals(num)) {
                            tvBall.setBackgroundResource(R.drawable.shape_lotto_ball_red_sel);
                        }
                    }
                } else {
                    //2星 3星球的序号与开奖号码对应顺序一致
                    if (num.equals(winNumber[j])) {
                        tvBall.setBackgroundResource(R.drawable.shape_lotto_ball_red_sel);
                    }
                }
                orderNumberLayout.addView(tvBall, leftParams);
            }
            // The prize badge of each order is coloured by that order's own bonus.
            TextView tvPrice = new TextView(mContext);
            tvPrice.setGravity(Gravity.CENTER);
            tvPrice.setText(String.format("%s", StringUtils.formatDouble(ordersBean.getBonus())));
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 15));
            if (ordersBean.getBonus() > 0) {
                tvPrice.setBackgroundResource(R.drawable.shape_lotto_prize_bg_pre);
                tvPrice.setTextColor(Color.parseColor("#ffab00"));
            } else {
                tvPrice.setBackgroundResource(R.drawable.shape_lotto_prize_bg_nor);
                tvPrice.setTextColor(Color.WHITE);
            }
            RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 80), AutoSizeUtils.dp2px(mContext, 21));
            // ALIGN_PARENT_END pins the prize to the trailing edge, which follows the layout
            // direction.
            params3.addRule(RelativeLayout.ALIGN_PARENT_END);
            relativeLayout.addView(tvPrice, params3);
            holder.mLayoutOrder.addView(linearLayout);
        }
    }

    /**
     * Unsettled orders have no draw to compare against, so every ball uses the red ball image and
     * no prize is shown. Each order becomes a horizontal row of vertical columns, one column per
     * ball.
     */
    private void initUnSettledOrderNumber(Ball5RecordModel.DataBean dataBean, ViewHolder holder) {
        holder.mLayoutOrder.removeAllViews();
        for (int i = 0; i < dataBean.getOrders().size(); i++) {
            if (i > 4 && !dataBean.isShowTotal()) {
                continue;
            }
            Ball5RecordModel.DataBean.OrdersBean ordersBean = dataBean.getOrders().get(i);
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setPadding(0, AutoSizeUtils.dp2px(mContext, 12), 0, 0);

            String[] s1 = ordersBean.getBetCode().split("\\|");
            String[] nums = s1[0].split(",");
            int type = Integer.parseInt(s1[1]);
            String[] ordinalTitle = {"1st", "2nd", "3rd", "4th", "5th"};
            for (int j = 0; j < nums.length; j++) {
                LinearLayout secondLayout = new LinearLayout(mContext);
                secondLayout.setOrientation(LinearLayout.VERTICAL);
                // Only the first order's columns are 42dp tall: a 12dp title, an 8dp gap and a
                // 22dp ball (12 + 8 + 22 = 42). Later rows are just the ball height.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 22), AutoSizeUtils.dp2px(mContext, i == 0 ? 42 : 22));
                if (j != 0) {
                    params.leftMargin = AutoSizeUtils.dp2px(mContext, 9);
                }
                linearLayout.addView(secondLayout, params);
                // Titles appear once, above the first order, and never for type 1. ordinalTitle is
                // indexed by ball position.
                if (i == 0 && type != 1) {
                    TextView orderTitleTextView = new TextView(mContext);
                    orderTitleTextView.setText(ordinalTitle[j]);
                    orderTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 10));
                    orderTitleTextView.setTextColor(Color.parseColor("#9897ac"));
                    orderTitleTextView.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams orderTitleParams = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 24), AutoSizeUtils.dp2px(mContext, 12));
                    secondLayout.addView(orderTitleTextView, orderTitleParams);
                }
                String num = nums[j];
                TextView tvBall = new TextView(mContext);
                tvBall.setTextColor(Color.WHITE);
                tvBall.setBackground(ResourceUtils.hcMipmap(R.mipmap.super_lotto_content_ball_red));
                tvBall.setText(String.format("%s", num));
                tvBall.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 22), AutoSizeUtils.dp2px(mContext, 22));
                // The 8dp gap under the title applies only on the first row, matching its taller
                // column.
                layoutParams.topMargin = AutoSizeUtils.dp2px(mContext, i == 0 ? 8 : 0);
                secondLayout.addView(tvBall, layoutParams);
            }
            holder.mLayoutOrder.addView(linearLayout);
        }
    }

    /**
     * Writes the drawn numbers as coloured text. Type 1 accents every number. Types 2 and 3 accent
     * the first two or three and show the rest dark; for example, type 2 with five drawn numbers
     * accents positions 1 and 2 and darkens 3 to 5. Other types keep the default text colour. The
     * type comes from the first order.
     */
    private void initWinNumber(Ball5RecordModel.DataBean dataBean, ViewHolder holder) {
        holder.mLayoutWinNum.removeAllViews();
        String[] strings = dataBean.getOpenCode().split("\\|");
        String[] winNums = strings[0].split(",");
        String[] s1 = dataBean.getOrders().get(0).getBetCode().split("\\|");
        int type = Integer.parseInt(s1[1]);

        // index counts positions from 1, so index <= 2 covers the first two drawn numbers.
        int index = 1;
        for (String winNum : winNums) {
            TextView tvBall = new TextView(mContext);
            if (type == 1) {
                tvBall.setTextColor(Color.parseColor("#f2542f"));
            } else if (type == 2) {
                if (index <= 2) {
                    tvBall.setTextColor(Color.parseColor("#f2542f"));
                } else {
                    tvBall.setTextColor(Color.parseColor("#2e2645"));
                }
            } else if (type == 3) {
                if (index <= 3) {
                    tvBall.setTextColor(Color.parseColor("#f2542f"));
                } else {
                    tvBall.setTextColor(Color.parseColor("#2e2645"));
                }
            }
            tvBall.setText(String.format("%s", winNum));
            tvBall.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = AutoSizeUtils.dp2px(mContext, 10);
            holder.mLayoutWinNum.addView(tvBall, layoutParams);
            index++;
        }
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    /**
     * Holds the row views bound by ButterKnife. Labels that never change between records are set
     * once in the constructor; bindItemView fills only the values that vary by record.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_lotto_record_layout_time_draw)
        RelativeLayout itemPickRecordLayoutTimeDraw;
        @BindView(R.id.item_lotto_record_tv_time)
        TextView mTvTime;
        @BindView(R.id.item_lotto_record_tv_unsettled)
        TextView mTvUnSettled;
        @BindView(R.id.item_lotto_record_layout_main_win_num)
        LinearLayout mLayoutMainWinNum;
        @BindView(R.id.item_lotto_record_h_win_num)
        TextView mTvHWinNum;
        @BindView(R.id.item_lotto_record_layout_win_num)
        LinearLayout mLayoutWinNum;
        @BindView(R.id.item_lotto_record_layout_order)
        LinearLayout mLayoutOrder;
        @BindView(R.id.item_lotto_record_btn_more)
        TextView mBtnMore;
        @BindView(R.id.item_lotto_record_tv_open_time)
        TextView mTvOpenTime;
        @BindView(R.id.item_lotto_record_tv_total)
        TextView mTvOpenTotal;
        @BindView(R.id.item_lotto_record_h_prize)
        TextView mHPrize;
        @BindView(R.id.item_lotto_record_tv_prize)
        TextView mTvPrize;
        @BindView(R.id.item_lotto_record_tv_status)
        TextView mTvStatus;
        @BindView(R.id.item_pick_record_tv_h_type)
        TextView mTvHType;
        @BindView(R.id.item_pick_record_tv_type)
        TextView mTvType;
        @BindView(R.id.item_lotto_record_tv_draw)
        TextView mTvDraw;
        @BindView(R.id.item_record_auto_tip)
        TextView mTvAutoTip;
        @BindView(R.id.item_record_tv_multi_draw_tip)
        TextView mTvMultiDrawTip;
        @BindView(R.id.item_record_multi_draw_detail)
        TextView mTvMultiDrawDetail;

        @BindView(R.id.item_pick_record_layout_main_type)
        RelativeLayout itemPickRecordLayoutMainType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must come before the setup below, which uses the bound fields.
            ButterKnife.bind(this, itemView);
            // Made visible once here; bindItemView never hides it.
            itemPickRecordLayoutMainType.setVisibility(View.VISIBLE);
            mTvDraw.setVisibility(View.VISIBLE);

            mTvDraw.setText(ResourceUtils.hcString(R.string.transaction_draw));
            mTvAutoTip.setText(ResourceUtils.hcString(R.string.ball_5_auto));
            mTvAutoTip.setTextColor(Color.parseColor("#41bf64"));
            mTvMultiDrawDetail.setText(ResourceUtils.hcString(R.string.ball_5_record_multi_draw_details));
            mTvMultiDrawTip.setText(ResourceUtils.hcString(R.string.ball_5_wining_stop_tips));
            mTvHType.setText(ResourceUtils.hcString(R.string.transaction_type));
            mTvUnSettled.setText(ResourceUtils.hcString(R.string.transaction_tab_unsettled));
            mBtnMore.setText(ResourceUtils.hcString(R.string.super_lotto_transaction_more));
            mHPrize.setText(ResourceUtils.hcString(R.string.super_lotto_transaction_prize));
            mTvHWinNum.setText(ResourceUtils.hcString(R.string.super_lotto_transaction_number_title));
        }
    }
}
