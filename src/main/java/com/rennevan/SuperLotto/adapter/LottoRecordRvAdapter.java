/*
 * Shows a paged list of lottery purchase records, one card per LottoRecordModel.DataBean entry
 * held by the base load-more adapter. bindItemView chooses between a settled and an unsettled
 * look, then fills in the time, prize, open date and totals. The ticket rows are drawn in code by
 * initSettledOrderNumber or initUnSettledOrderNumber, and the drawn result by initWinNumber. Each
 * render method clears its container first, so rebinding a recycled holder does not stack rows.
 * Whether more than five ticket rows are shown is kept in the record's showTotal flag, so it
 * survives rebinding.
 */
package com.rennevan.SuperLotto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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

import com.rennevan.SuperLotto.model.LottoRecordModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.presenter.TransactionPresenter;
import com.rennevan.goalon.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.StringUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LottoRecordRvAdapter extends BaseLoadMoreRecyclerAdapter<LottoRecordModel.DataBean,LottoRecordRvAdapter.ViewHolder> {


    public LottoRecordRvAdapter(Context context, List<LottoRecordModel.DataBean> dataBean, TransactionPresenter presenter) {
        super(context, dataBean, presenter);
    }

    /**
     * All rows share one layout, so the same type value is returned for every position.
     */
    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder createItemView(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout's root params are resolved.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lotto_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemView(ViewHolder viewHolder, int position) {
        final LottoRecordModel.DataBean dataBean = mDataBean.get(position);
        // Only status value 2 with a non-empty open code counts as settled. That case shows the
        // status badge, prize and winning-number header, and compares the tickets against the open
        // code; any other case shows the unsettled label and plain tickets. The click handler
        // below repeats this exact test, so both must change together.
        if(dataBean.getStatus() == 2 && !StringUtils.isEmpty(dataBean.getOpenCode())){
            viewHolder.mTvStatus.setVisibility(View.VISIBLE);
            viewHolder.mTvUnSettled.setVisibility(View.GONE);
            viewHolder.mHPrize.setVisibility(View.VISIBLE);
            viewHolder.mTvPrize.setVisibility(View.VISIBLE);
            viewHolder.mTvHWinNum.setVisibility(View.VISIBLE);
            initSettledOrderNumber(dataBean,viewHolder,dataBean.getOpenCode());
        }else {
            viewHolder.mTvStatus.setVisibility(View.GONE);
            viewHolder.mTvUnSettled.setVisibility(View.VISIBLE);
            viewHolder.mHPrize.setVisibility(View.GONE);
            viewHolder.mTvPrize.setVisibility(View.GONE);
            viewHolder.mTvHWinNum.setVisibility(View.GONE);
            initUnSettledOrderNumber(dataBean,viewHolder);
        }
        // The render methods draw orders 0 to 4 until expanded, so the button appears only when
        // something is hidden. With 5 orders all of them show and there is no button; with 6, five
        // show and the button appears.
        if(!dataBean.isShowTotal() && dataBean.getOrders().size() >= 6){
            viewHolder.mBtnMore.setVisibility(View.VISIBLE);
        }else {
            viewHolder.mBtnMore.setVisibility(View.GONE);
        }
        // Expanding writes showTotal into the record rather than the holder, so a later rebind of
        // this position draws every order and keeps the button hidden. The orders are redrawn
        // right away instead of waiting for a rebind.
        viewHolder.mBtnMore.setOnClickListener(view -> {
            dataBean.setShowTotal(true);
            viewHolder.mBtnMore.setVisibility(View.GONE);
            if(dataBean.getStatus() == 2 && !StringUtils.isEmpty(dataBean.getOpenCode())){
                initSettledOrderNumber(dataBean,viewHolder,dataBean.getOpenCode());
            }else {
                initUnSettledOrderNumber(dataBean,viewHolder);
            }
        });
        // The result strip depends only on the open code, not on status, so a record that has a
        // code but a status other than 2 still shows it.
        if(StringUtils.isEmpty(dataBean.getOpenCode())){
            viewHolder.mLayoutMainWinNum.setVisibility(View.GONE);
        }else {
            viewHolder.mLayoutMainWinNum.setVisibility(View.VISIBLE);
            initWinNumber(dataBean,viewHolder);
        }

        // Timestamps are in seconds. Multiplying by 1000L converts them to milliseconds in long
        // arithmetic, so 3,000,000 s gives 3,000,000,000 ms instead of wrapping past the int
        // limit.
        viewHolder.mTvTime.setText(DateUtil.getTime(dataBean.getCreatedAt() * 1000L,"dd/MM/yyyy HH:mm"));
        // A bonus of zero or below is styled as lost; only a positive bonus gets the bold
        // highlight and the won badge.
        if(dataBean.getBonus() > 0){
            viewHolder.mTvPrize.setTextColor(Color.parseColor("#ffab00"));
            viewHolder.mTvPrize.setTypeface(Typeface.DEFAULT_BOLD);
            viewHolder.mTvStatus.setBackground(ResourceUtils.hcMipmap(R.mipmap.super_lotto_content_list_icon_won));
            viewHolder.mTvStatus.setText(ResourceUtils.hcString(R.string.super_lotto_transaction_won));
        }else {
            viewHolder.mTvPrize.setTextColor(Color.parseColor("#9897ac"));
            viewHolder.mTvPrize.setTypeface(Typeface.DEFAULT);
            viewHolder.mTvStatus.setBackground(ResourceUtils.hcMipmap(R.mipmap.super_lotto_content_list_icon_lose));
            viewHolder.mTvStatus.setText(ResourceUtils.hcString(R.string.super_lotto_transaction_lost));
        }
        viewHolder.mTvPrize.setText(StringUtils.formatDouble(dataBean.getBonus()));
        String openTitle = ResourceUtils.hcString(R.string.super_lotto_play_success_open_time);
        String openTime = DateUtil.getTime(dataBean.getOpenTime() * 1000L,"dd/MM/yyyy");
        SpannableString spannableString1 = new SpannableString(String.format("%s %s",openTitle,openTime));
        // The title range from 0 to its length is grey, and everything after it, including the
        // separating space and the date, takes the second colour. With a 9-character title the
        // spans cover 0–9 and 9–end.
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#9897ac")), 0, openTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#f2542f")), openTitle.length(), spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.mTvOpenTime.setText(spannableString1);

        String total = StringUtils.formatDouble(dataBean.getAmount());
        // The chosen string is itself a format pattern filled with the line count; the plural one
        // is used when lines exceed 1. The result is then wrapped with the multiple, so 3 lines at
        // multiple 2 yield "(" + the plural text for 3 + "*2x)".
        String line = String.format("(%s*%sx)",
                String.format(dataBean.getLines() > 1 ? ResourceUtils.hcString(R.string.super_lotto_lines) : ResourceUtils.hcString(R.string.super_lotto_line),dataBean.getLines()),dataBean.getMultiple());
        String openTitle1 = ResourceUtils.hcString(R.string.total);
        SpannableString spannableString2 = new SpannableString(String.format("%s %s %s",openTitle1,total,line));
        // Same split as the open-time text: the label is grey, and the amount and line summary are
        // black.
        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#9897ac")), 0, openTitle1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new ForegroundColorSpan(Color.BLACK), openTitle1.length(), spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.mTvOpenTotal.setText(spannableString2);
    }

    /**
     * Draws each shown order as a row with its number balls on the left and its prize label pinned
     * to the end. A red ball is highlighted when its text equals any red number in openCode, and
     * the blue ball when it equals the drawn blue number. Matching is by string, so "05" and "5"
     * do not match. For order "1,2,3|4" against "2,5,9|4", ball 2 and the blue 4 are highlighted
     * while 1 and 3 stay grey.
     */
    private void initSettledOrderNumber(LottoRecordModel.DataBean dataBean,ViewHolder viewHolder,String openCode){
        viewHolder.mLayoutOrder.removeAllViews();
        for(int i = 0; i < dataBean.getOrders().size(); i++){
            // Indices 0 to 4 give the first five orders; showTotal removes the limit.
            if( i <= 4 || dataBean.isShowTotal()) {
                LottoRecordModel.DataBean.OrdersBean info = dataBean.getOrders().get(i);
                RelativeLayout rLayout = new RelativeLayout(mContext);
                rLayout.setPadding(0, AutoSizeUtils.dp2px(mContext,12), 0, 0);
                LinearLayout ballLayout = new LinearLayout(mContext);
                ballLayout.setOrientation(LinearLayout.HORIZONTAL);
                rLayout.addView(ballLayout);

                // Each order code must contain a '|' separator; otherwise the split has no index 1
                // and reading singleNum[1] throws ArrayIndexOutOfBoundsException.
                String[] singleNum = info.getOpenCode().split("\\|");
                String[] num = singleNum[0].split(",");

                String[] winNum = openCode.split("\\|");
                String[] redWinNum = winNum[0].split(",");
                for (int j = 0; j < num.length; j++) {
                    String n = num[j];
                    TextView ball = new TextView(mContext);
                    ball.setTextColor(Color.WHITE);
                    ball.setText(String.format("%s", n));
                    ball.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams l3 = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext,24), AutoSizeUtils.dp2px(mContext,24));

                    // The first ball gets no left margin, so balls sit 8dp apart with no gap
                    // before the first.
                    if(j != 0){
                        l3.leftMargin = AutoSizeUtils.dp2px(mContext,8);
                    }
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is taken as the pixel
                    // value already converted from 15dp.
                    ball.setTextSize(0, AutoSizeUtils.dp2px(mContext,15));
                    ballLayout.addView(ball, l3);
                    // Grey is the default; the loop below replaces it when a winning red number
                    // matches, and repeated matches just reapply the same background.
                    ball.setBackgroundResource(R.drawable.shape_lotto_ball_gray);

                    for (int redWinCount = 0; redWinCount < redWinNum.length; redWinCount++) {
                        if(redWinNum[redWinCount].equals(n)){
                            ball.setBackgroundResource(R.drawable.shape_lotto_ball_red_sel);
                        }
                    }
                }

                TextView blueBall = new TextView(mContext);
                blueBall.setText(String.format("%s", singleNum[1]));
                blueBall.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams l4 = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext,24),AutoSizeUtils.dp2px(mContext,24));
                l4.leftMargin = AutoSizeUtils.dp2px(mContext,8);
                blueBall.setTextSize(0, AutoSizeUtils.dp2px(mContext,15));
                ballLayout.addView(blueBall, l4);
                blueBall.setBackgroundResource(R.drawable.shape_lotto_ball_blue_nor);
                blueBall.setTextColor(Color.parseColor("#7746f2"));

                // The drawn code must also contain '|', since its blue part is read from index 1.
                if(winNum[1].equals(singleNum[1])){
                    blueBall.setTextColor(Color.WHITE);
                    blueBall.setBackgroundResource(R.drawable.shape_lotto_ball_blue_sel);
                }

                TextView prize = new TextView(mContext);
                prize.setGravity(Gravity.CENTER);
                prize.setText(String.format("%s", StringUtils.formatDouble(info.getBonus())));
                prize.setTextSize(0, AutoSizeUtils.dp2px(mContext,15));
                // A positive bonus gets the highlighted background and colour; zero or less gets
                // the plain one.
                if(info.getBonus() > 0){
                    prize.setBackgroundResource(R.drawable.shape_lotto_prize_bg_pre);
                    prize.setTextColor(Color.parseColor("#ffab00"));
                }else {
                    prize.setBackgroundResource(R.drawable.shape_lotto_prize_bg_nor);
                    prize.setTextColor(Color.WHITE);
                }
                // The prize label is 80dp by 21dp and aligned to the row's end, so it sits
                // opposite the ball strip inside the same RelativeLayout.
                RelativeLayout.LayoutParams l5 = new RelativeLayout.LayoutParams(AutoSizeUtils.dp2px(mContext,80),AutoSizeUtils.dp2px(mContext,21));
                l5.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                rLayout.addView(prize, l5);
                viewHolder.mLayoutOrder.addView(rLayout);
            }

        }
    }

    /**
     * Draws tickets with no result to compare against. Every red number uses the red ball image
     * and the blue number the blue one, spaced 21dp apart, with no prize label. The same five-row
     * limit and '|' separator rule apply as in the settled version.
     */
    private void initUnSettledOrderNumber(LottoRecordModel.DataBean dataBean,ViewHolder viewHolder){
        viewHolder.mLayoutOrder.removeAllViews();
        for(int i = 0; i < dataBean.getOrders().size(); i++){
            if( i <= 4 || dataBean.isShowTotal()) {
                LottoRecordModel.DataBean.OrdersBean info = dataBean.getOrders().get(i);
                LinearLayout lLayout = new LinearLayout(mContext);
                lLayout.setOrientation(LinearLayout.HORIZONTAL);
                lLayout.setPadding(0, AutoSizeUtils.dp2px(mContext,12), 0, 0);

                String[] singleNum = info.getOpenCode().split("\\|");
                String[] num = singleNum[0].split(",");
                for (int j = 0; j < num.length; j++) {
                    String n = num[j];
                    TextView ball = new TextView(mContext);
                    ball.setTextColor(Color.WHITE);
                    ball.setBackground(ResourceUtils.hcMipmap(R.mipmap.super_lotto_content_ball_red));
                    ball.setText(String.format("%s", n));
                    ball.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams l2 = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext,24), AutoSizeUtils.dp2px(mContext,24));

                    if(j != 0){
                        l2.leftMargin = AutoSizeUtils.dp2px(mContext,21);
                    }
                    lLayout.addView(ball, l2);
                }

                TextView blueBall = new TextView(mContext);
                blueBall.setTextColor(Color.WHITE);
                blueBall.setBackground(ResourceUtils.hcMipmap(R.mipmap.super_lotto_content_ball_blue));
                blueBall.setText(String.format("%s", singleNum[1]));
                blueBall.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams l3 = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext,24),AutoSizeUtils.dp2px(mContext,24));
                l3.leftMargin = AutoSizeUtils.dp2px(mContext,21);
                lLayout.addView(blueBall, l3);
                viewHolder.mLayoutOrder.addView(lLayout);
            }

        }
    }

    /**
     * Writes the drawn result as coloured text rather than balls. Every number, including the
     * first, gets a 10dp left margin, and the code is split the same way as in
     * initSettledOrderNumber.
     */
    private void initWinNumber(LottoRecordModel.DataBean dataBean,ViewHolder viewHolder){
        viewHolder.mLayoutWinNum.removeAllViews();
        // open code format: "red,red,...|blue"
        String[] winNum = dataBean.getOpenCode().split("\\|");
        String[] redWinNum = winNum[0].split(",");
        for(int i = 0; i < redWinNum.length; i++){
            TextView redBall = new TextView(mContext);
            redBall.setTextColor(Color.parseColor("#f2542f"));
            redBall.setText(String.format("%s", redWinNum[i]));
            redBall.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams l2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            l2.leftMargin = AutoSizeUtils.dp2px(mContext,10);
            viewHolder.mLayoutWinNum.addView(redBall, l2);
        }
        TextView blueBall = new TextView(mContext);
        blueBall.setTextColor(Color.parseColor("#7746f2"));
        blueBall.setText(String.format("%s", winNum[1]));
        blueBall.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams l3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        l3.leftMargin = AutoSizeUtils.dp2px(mContext,10);
        viewHolder.mLayoutWinNum.addView(blueBall, l3);
    }


    /**
     * ButterKnife fills these fields through LottoRecordRvAdapter$ViewHolder_ViewBinding when bind
     * runs, so the field names and ids must match that binding.
     */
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fields are null until this bind call, so the label texts below must come after it.
            // They are set once per holder because they do not vary by record.
            ButterKnife.bind(this, itemView);
            mTvUnSettled.setText(ResourceUtils.hcString(R.string.transaction_tab_unsettled));
            mBtnMore.setText(ResourceUtils.hcString(R.string.super_lotto_transaction_more));
            mHPrize.setText(ResourceUtils.hcString(R.string.super_lotto_transaction_prize));
            mTvHWinNum.setText(ResourceUtils.hcString(R.string.super_lotto_transaction_number_title));
        }
    }

}
