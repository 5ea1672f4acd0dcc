/*
 * Shows a paged list of pick-game bet records as cards, through the load-more base adapter's
 * createItemView and bindItemView hooks. bindItemView decides from the record's status and open
 * code whether a card is settled. It hands the bet rows to initSettledOrderNumber or
 * initUnSettledOrderNumber, and the drawn numbers to initWinNumber; each helper rebuilds its
 * container from scratch on every call. The record's showTotal flag is the state shared between a
 * card and its "more" button: the button sets it and redraws, and both order helpers read it to
 * decide whether to cap the list at five rows. Bet codes are read as comma-separated numbers, then
 * '|', then an integer bet type.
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

import com.rennevan.SuperLotto.model.PickRecordModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.presenter.TransactionPresenter;
import com.rennevan.goalon.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.StringUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PickRecordRvAdapter extends BaseLoadMoreRecyclerAdapter<PickRecordModel.DataBean, PickRecordRvAdapter.ViewHolder> {


    /**
     * The list and presenter go straight to the base adapter; items are read back through the
     * inherited mDataBean list by position.
     */
    public PickRecordRvAdapter(Context context, List<PickRecordModel.DataBean> beanList, TransactionPresenter presenter) {
        super(context, beanList, presenter);
    }

    @Override
    protected RecyclerView.ViewHolder createItemView(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lotto_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemView(ViewHolder holder, int position) {
        PickRecordModel.DataBean dataBean = mDataBean.get(position);

        // A record counts as settled only when its status is 2 and its open code is non-empty;
        // status 2 with an empty code is still drawn as unsettled. Both branches set every
        // visibility, because holders are recycled and must not keep the previous record's state.
        if (dataBean.getStatus() == 2 && !StringUtils.isEmpty(dataBean.getOpenCode())) {
            holder.mTvStatus.setVisibility(View.VISIBLE);
            holder.mTvUnSettled.setVisibility(View.GONE);
            holder.mHPrize.setVisibility(View.VISIBLE);
            holder.mTvPrize.setVisibility(View.VISIBLE);
            holder.mTvHWinNum.setVisibility(View.VISIBLE);
            initSettledOrderNumber(dataBean, holder, dataBean.getOpenCode());
        } else {
            holder.mTvStatus.setVisibility(View.GONE);
            holder.mTvUnSettled.setVisibility(View.VISIBLE);
            holder.mHPrize.setVisibility(View.GONE);
            holder.mTvPrize.setVisibility(View.GONE);
            holder.mTvHWinNum.setVisibility(View.GONE);
            initUnSettledOrderNumber(dataBean, holder);
        }

        // The helpers show five rows while collapsed (indices 0 to 4), so the button appears from
        // six orders on. With 6 orders, rows 0–4 show and the button is visible; with 5, all rows
        // show and it is hidden. Once showTotal is set it stays hidden.
        if (!dataBean.isShowTotal() && dataBean.getOrders().size() >= 6) {
            holder.mBtnMore.setVisibility(View.VISIBLE);
        } else {
            holder.mBtnMore.setVisibility(View.GONE);
        }

        // The listener is reassigned on each bind so that it captures this record and holder.
        // Expansion is stored on the record, so it survives recycling and later binds. The settled
        // test is repeated so the redraw uses the same helper bindItemView chose.
        holder.mBtnMore.setOnClickListener(view -> {
            dataBean.setShowTotal(true);
            holder.mBtnMore.setVisibility(View.GONE);
            if (dataBean.getStatus() == 2 && !StringUtils.isEmpty(dataBean.getOpenCode())) {
                initSettledOrderNumber(dataBean, holder, dataBean.getOpenCode());
            } else {
                initUnSettledOrderNumber(dataBean, holder);
            }
        });

        // The drawn-numbers block depends only on the open code, not on status. A record whose
        // status is not 2 but which has an open code still shows it.
        if (StringUtils.isEmpty(dataBean.getOpenCode())) {
            holder.mLayoutMainWinNum.setVisibility(View.GONE);
        } else {
            holder.mLayoutMainWinNum.setVisibility(View.VISIBLE);
            initWinNumber(dataBean, holder);
        }

        // Cleared first so a recycled holder shows nothing when there are no orders or the type is
        // not 1, 2 or 3.
        holder.mTvType.setText("");
        if (dataBean.getOrders().size() != 0) {
            // The type comes from the first order only, from the integer after the first '|'. For
            // example, bet code "3,5,7|2" gives type 2. A code without '|', or with a non-integer
            // there, throws here.
            int type = Integer.parseInt(dataBean.getOrders().get(0).getBetCode().split("\\|")[1]);
            if (type == 1) {
                holder.mTvType.setText(ResourceUtils.hcString(R.string.super_pick_type_straight));
            } else if (type == 2) {
                holder.mTvType.setText(ResourceUtils.hcString(R.string.super_pick_type_box_1));
            } else if (type == 3) {
                holder.mTvType.setText(ResourceUtils.hcString(R.string.super_pick_type_box_2));
            }
        }
        // Timestamps are in seconds; the 1000L factor turns them into milliseconds using long
        // arithmetic.
        holder.mTvTime.setText(DateUtil.getTime(dataBean.getCreatedAt() * 1000L, "dd/MM/yyyy HH:mm"));

        // Any positive bonus marks the whole card as won; a zero or negative bonus shows it as
        // lost.
        if (dataBean.getBonus() > 0) {
            holder.mTvPrize.setTextColor(Color.parseColor("#ffab00"));
            holder.mTvPrize.setTypeface(Typeface.DEFAULT_BOLD);
            holder.mTvStatus.setBackground(ResourceUtils.hcMipmap(R.mipmap.super_lotto_content_list_icon_won));
            holder.mTvStatus.setText(ResourceUtils.hcString(R.string.super_lotto_transaction_won));
        } else {
            holder.mTvPrize.setTextColor(Color.parseColor("#9897ac"));
            holder.mTvPrize.setTypeface(Typeface.DEFAULT);
            holder.mTvStatus.setBackground(ResourceUtils.hcMipmap(R.mipmap.super_lotto_content_list_icon_lose));
            holder.mTvStatus.setText(ResourceUtils.hcString(R.string.super_lotto_transaction_lost));
        }
        // The prize text is set in both cases, and in the unsettled state it is hidden.
        holder.mTvPrize.setText(StringUtils.formatDouble(dataBean.getBonus()));


        // The spans are split at the label length: a 9-character label is gray over [0, 9), and
        // the rest, meaning the space and the date, is red over [9, end).
        String openTime = ResourceUtils.hcString(R.string.super_lotto_play_success_open_time);
        String date = DateUtil.getTime(dataBean.getOpenTime() * 1000L, "dd/MM/yyyy");
        SpannableString openTimeSpannable = new SpannableString(String.format("%s %s", openTime, date));
        openTimeSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#9897ac")), 0, openTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        openTimeSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#f2542f")), openTime.length(), openTimeSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mTvOpenTime.setText(openTimeSpannable);

        String total = ResourceUtils.hcString(R.string.total);
        String money = StringUtils.formatDouble(dataBean.getAmount());
        // The plural resource is chosen when there is more than one line, the singular for 1 or
        // fewer; the chosen resource string is itself used as a format for the line count.
        String lines = String.format(dataBean.getLines() > 1 ? ResourceUtils.hcString(R.string.super_lotto_lines) : ResourceUtils.hcString(R.string.super_lotto_line), dataBean.getLines());
        // Reads as amount, then in parentheses the line text, "*", the multiple and "x". For
        // example, amount 6 with multiple 2 gives "6 (<line text>*2x)".
        String openTotal = String.format("%s (%s*%sx)", money, lines, dataBean.getMultiple());
        SpannableString openTotalSpannable = new SpannableString(String.format("%s %s", total, openTotal));
        // Same split as the open-time text: the label is gray and the remainder black.
        openTotalSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#9897ac")), 0, total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        openTotalSpannable.setSpan(new ForegroundColorSpan(Color.BLACK), total.length(), openTotalSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mTvOpenTotal.setText(openTotalSpannable);

    }

    /**
     * Rebuilds the order rows of a settled record; each row has the picked numbers as balls at the
     * start and the order's prize badge at the end. Removing all views first keeps repeated calls,
     * such as a bind followed by a "more" tap, from stacking rows.
     */
    private void initSettledOrderNumber(PickRecordModel.DataBean dataBean, ViewHolder holder, String openCode) {
        holder.mLayoutOrder.removeAllViews();
        for (int j = 0; j < dataBean.getOrders().size(); j++) {
            // Only orders 0 to 4 are drawn unless showTotal is set.
            if (j <= 4 || dataBean.isShowTotal()) {
                PickRecordModel.DataBean.OrdersBean ordersBean = dataBean.getOrders().get(j);
                RelativeLayout relativeLayout = new RelativeLayout(mContext);
                relativeLayout.setPadding(0, AutoSizeUtils.dp2px(mContext, 12), 0, 0);
                LinearLayout betLayout = new LinearLayout(mContext);
                betLayout.setOrientation(LinearLayout.HORIZONTAL);
                relativeLayout.addView(betLayout);
                String[] betCode = ordersBean.getBetCode().split("\\|");
                String[] pickCodes = betCode[0].split(",");
                int betType = Integer.parseInt(betCode[1]);
                // Only the number part of the open code, before the first '|', is compared against
                // the picks.
                String openCodes[] = openCode.split("\\|")[0].split(",");

                for (int k = 0; k < pickCodes.length; k++) {
                    String numStr = pickCodes[k];
                    TextView numTv = new TextView(mContext);
                    numTv.setTextColor(Color.WHITE);
                    numTv.setText(String.format("%s", numStr));
                    numTv.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 24), AutoSizeUtils.dp2px(mContext, 24));
                    if (k != 0) {
                        layoutParams.leftMargin = AutoSizeUtils.dp2px(mContext, 8);
                    }
                    numTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 15));
                    betLayout.addView(numTv, layoutParams);

                    // Each ball is gray by default and red when it matches. For type 1 the match
                    // is positional: pick k must equal drawn number k. For other types, a pick
                    // matches if it equals any drawn number. Example: picks 1,2,3 against draw
                    // 3,2,9 turn only 2 red for type 1, and both 3 and 2 red otherwise. Matching
                    // is exact string equality, so "02" and "2" differ.
                    numTv.setBackgroundResource(R.drawable.shape_lotto_ball_gray);
                    if (betType != 1) {
                        for (int i = 0; i < openCodes.length; i++) {
                            if (openCodes[i].equals(numStr)) {
                                numTv.setBackgroundResource(R.drawable.shape_lotto_ball_red_sel);
                            }
                        }
                    } else {
                        if (numStr.equals(openCodes[k])) {
                            numTv.setBackgroundResource(R.drawable.shape_lotto_ball_red_sel);
                        }
                    }
                }

                TextView prizeTr = new TextView(mContext);
                prizeTr.setGravity(Gravity.CENTER);
                prizeTr.setText(String.format("%s", StringUtils.formatDouble(ordersBean.getBonus())));
                prizeTr.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 15));

                // Orders with a positive bonus get the highlighted background and amber text; all
                // others get the plain background and white text.
                if (ordersBean.getBonus() > 0) {
                    prizeTr.setBackgroundResource(R.drawable.shape_lotto_prize_bg_pre);
                    prizeTr.setTextColor(Color.parseColor("#ffab00"));
                } else {
                    prizeTr.setBackgroundResource(R.drawable.shape_lotto_prize_bg_nor);
                    prizeTr.setTextColor(Color.WHITE);
                }
                // A fixed 80×21 dp badge, pinned to the end edge of the row's RelativeLayout.
                RelativeLayout.LayoutParams prizeTrLayoutParams = new RelativeLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 80), AutoSizeUtils.dp2px(mContext, 21));
                prizeTrLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                relativeLayout.addView(prizeTr, prizeTrLayoutParams);

                // The row is added only after it is fully built.
                holder.mLayoutOrder.addView(relativeLayout);
            }
        }
    }

    /**
     * Unsettled rows show every pick as a red ball, with no match check, no prize badge and wider
     * 21 dp spacing. They keep the same five-row cap and clear-before-build as the settled
     * version.
     */
    private void initUnSettledOrderNumber(PickRecordModel.DataBean dataBean, ViewHolder holder) {
        holder.mLayoutOrder.removeAllViews();
        for (int j = 0; j < dataBean.getOrders().size(); j++) {
            if (j <= 4 || dataBean.isShowTotal()) {
                PickRecordModel.DataBean.OrdersBean ordersBean = dataBean.getOrders().get(j);
                LinearLayout numLayout = new LinearLayout(mContext);
                numLayout.setOrientation(LinearLayout.HORIZONTAL);
                numLayout.setPadding(0, AutoSizeUtils.dp2px(mContext, 12), 0, 0);
                // Only the numbers before '|' are used; the bet type plays no part here.
                String[] pickCodes = ordersBean.getBetCode().split("\\|")[0].split(",");
                for (int k = 0; k < pickCodes.length; k++) {
                    String numStr = pickCodes[k];
                    TextView numTv = new TextView(mContext);
                    numTv.setTextColor(Color.WHITE);
                    numTv.setBackground(ResourceUtils.hcMipmap(R.mipmap.super_lotto_content_ball_red));
                    numTv.setText(String.format("%s", numStr));
                    numTv.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 24), AutoSizeUtils.dp2px(mContext, 24));
                    if (k != 0) {
                        layoutParams.leftMargin = AutoSizeUtils.dp2px(mContext, 21);
                    }
                    numLayout.addView(numTv, layoutParams);
                }
                holder.mLayoutOrder.addView(numLayout);
            }
        }
    }

    /**
     * Lists the drawn numbers as orange text, each with a 10 dp left margin, including the first;
     * the container is cleared first so recycled holders don't accumulate numbers.
     */
    private void initWinNumber(PickRecordModel.DataBean dataBean, ViewHolder holder) {
        holder.mLayoutWinNum.removeAllViews();
        // Only the text before the first '|' counts; a code with no '|' is used whole.
        String numStr = dataBean.getOpenCode().split("\\|")[0];
        for (String s : numStr.split(",")) {
            TextView numTv = new TextView(mContext);
            numTv.setTextColor(Color.parseColor("#f2542f"));
            numTv.setText(String.format("%s", s));
            numTv.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = AutoSizeUtils.dp2px(mContext, 10);
            holder.mLayoutWinNum.addView(numTv, layoutParams);
        }
    }

    /**
     * Every position reports the same view type, so all rows share one holder kind.
     */
    @Override
    protected int getItemType(int position) {
        return 0;
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.item_pick_record_layout_main_type)
        RelativeLayout itemPickRecordLayoutMainType;

        /**
         * ButterKnife.bind must run first, because the lines after it use the bound fields. The
         * fixed header labels are set once per holder here, not on every bind. The type header is
         * forced visible because bindItemView always fills mTvType.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemPickRecordLayoutMainType.setVisibility(View.VISIBLE);
            mTvHType.setText(ResourceUtils.hcString(R.string.transaction_type));
            mTvUnSettled.setText(ResourceUtils.hcString(R.string.transaction_tab_unsettled));
            mBtnMore.setText(ResourceUtils.hcString(R.string.super_lotto_transaction_more));
            mHPrize.setText(ResourceUtils.hcString(R.string.super_lotto_transaction_prize));
            mTvHWinNum.setText(ResourceUtils.hcString(R.string.super_lotto_transaction_number_title));
        }
    }

}
