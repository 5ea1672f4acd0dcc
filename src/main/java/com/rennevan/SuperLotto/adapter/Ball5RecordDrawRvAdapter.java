/*
 * Puts a list of draw records into RecyclerView rows built from item_lotto_record, and draws each
 * bet's balls as views created at bind time. bindItemView fills one row from the record at its
 * position: status label, type, time, prize, draw-progress tip and total cost. It then hands the
 * ball rows to initSettledOrderNumber, which greys each ball and marks matches against the open
 * code red, or to initUnSettledOrderNumber, which draws plain red balls. Both helpers rebuild
 * mLayoutOrder from scratch and draw at most five bet codes until the more button sets the
 * record's showTotal flag and redraws in place.
 */
package com.rennevan.SuperLotto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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

import com.rennevan.SuperLotto.model.Ball5DrawModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.presenter.TransactionPresenter;
import com.rennevan.goalon.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.StringUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Shows Ball5DrawModel.DataBean records in item_lotto_record rows.
 */
public class Ball5RecordDrawRvAdapter extends BaseLoadMoreRecyclerAdapter<Ball5DrawModel.DataBean, Ball5RecordDrawRvAdapter.ViewHolder> {


    /**
     * mContext and mDataBean, which the methods below read, come from the base adapter.
     */
    public Ball5RecordDrawRvAdapter(Context context, List<Ball5DrawModel.DataBean> dataBean, TransactionPresenter mPresenter) {
        super(context, dataBean, mPresenter);
    }

    @Override
    protected RecyclerView.ViewHolder createItemView(ViewGroup parent, int itemType) {
        // Both item types share this layout. Passing parent with attachToRoot false applies its
        // layout params and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lotto_record, parent, false);
        return new Ball5RecordDrawRvAdapter.ViewHolder(view);
    }

    @Override
    protected void bindItemView(Ball5RecordDrawRvAdapter.ViewHolder holder, int position) {
        Ball5DrawModel.DataBean mBean = mDataBean.get(position);
        // Status 1 rows always draw plain balls, whatever the open code holds.
        if (mBean.getStatus() == 1) { // 待开奖 unSettle
            holder.mTvUnSettled.setText(ResourceUtils.hcString(R.string.transaction_tab_unsettled));
            initUnSettledOrderNumber(mBean,holder);
        } else {
            // A status other than 2, 3 or 4 leaves whatever label the row last showed, yet the
            // colour still turns green.
            holder.mTvUnSettled.setTextColor(Color.parseColor("#41bf64"));
            if (mBean.getStatus() == 2)//完毕
                holder.mTvUnSettled.setText(ResourceUtils.hcString(R.string.ball_5_record_multi_draw_state_2));
            else if (mBean.getStatus() == 3)//撤销
                holder.mTvUnSettled.setText(ResourceUtils.hcString(R.string.ball_5_record_multi_draw_state_3));
            else if (mBean.getStatus() == 4)//失效
                holder.mTvUnSettled.setText(ResourceUtils.hcString(R.string.ball_5_record_multi_draw_state_4));
            // A finished record without an open code falls back to plain balls, just as an
            // unsettled one does.
            if (!StringUtils.isEmpty(mBean.getOpenCode()))//投注完成，有开奖结果，展示中奖信息
                initSettledOrderNumber(mBean, holder, mBean.getOpenCode());
            else
                initUnSettledOrderNumber(mBean,holder);
        }

        // Only type 2 shows this tip; hiding it in every other case clears it from a recycled row.
        if (mBean.getType() == 2)
            holder.mTvMultiDrawTip.setVisibility(View.VISIBLE);
        else holder.mTvMultiDrawTip.setVisibility(View.GONE);

        //已期次：  2/5
        SpannableString mSpStrTip = new SpannableString(String.format(
                ResourceUtils.hcString(R.string.ball_5_record_multi_draw_state_now), mBean.getCurCount(), mBean.getIssueCount()));
        // The formatted text must hold ':' before '/'. Green bold runs from just after the first
        // ':' up to the '/', for example over " 2" in "Draws: 2/5".
        mSpStrTip.setSpan(new ForegroundColorSpan(Color.parseColor("#41bf64")), mSpStrTip.toString().indexOf(":") + 1, mSpStrTip.toString().indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpStrTip.setSpan(new StyleSpan(Typeface.BOLD), mSpStrTip.toString().indexOf(":") + 1, mSpStrTip.toString().indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Dark bold starts after a second ':'. When there is none, indexOf gives -1, the start
        // becomes 0 and the span covers the whole text.
        mSpStrTip.setSpan(new ForegroundColorSpan(Color.parseColor("#2e2645")), mSpStrTip.toString().indexOf(":", mSpStrTip.toString().indexOf(":") + 1) + 1, mSpStrTip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpStrTip.setSpan(new StyleSpan(Typeface.BOLD), mSpStrTip.toString().indexOf(":", mSpStrTip.toString().indexOf(":") + 1) + 1, mSpStrTip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.mTvAutoTip.setText(mSpStrTip);
        holder.mTvAutoTip.setVisibility(View.VISIBLE);

        //多期详情
        holder.mTvMultiDrawDetail.setVisibility(View.VISIBLE);
        // The bundle is built on each bind and captured by the listener, so a tap opens details
        // for the record last bound to this row; both counts travel as strings.
        Bundle data = new Bundle();
        data.putString("IssueOrderId",String.valueOf(mBean.getId()));
        data.putString("curCount",String.valueOf(mBean.getCurCount()));
        data.putString("issueCount",String.valueOf(mBean.getIssueCount()));
        holder.mTvMultiDrawDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtils.jump(mContext, 59, data);
            }
        });
        // Six or more codes means the helpers' five-row limit has cut some off. For example, 8
        // codes show 5 rows plus this button. Once showTotal is set, the button stays hidden on
        // later binds.
        if (!mBean.isShowTotal() && mBean.getBetCodes().size() >= 6) {
            holder.mBtnMore.setVisibility(View.VISIBLE);
        } else {
            holder.mBtnMore.setVisibility(View.GONE);
        }
        holder.mBtnMore.setOnClickListener(v -> {
            // The flag is stored on the model, not the view, so the list stays expanded whenever
            // this record is bound again.
            mBean.setShowTotal(true);
            holder.mBtnMore.setVisibility(View.GONE);
            // Any status other than 1 with an open code redraws with highlighting. Every other case
            // redraws the plain numbers.
            if (mBean.getStatus() != 1 && !StringUtils.isEmpty(mBean.getOpenCode())) { // 已结算
                initSettledOrderNumber(mBean, holder, mBean.getOpenCode());
            } else {
                initUnSettledOrderNumber(mBean,holder);
            }
        });
        // Each bet code reads "balls|type", for example "3,7|2", and must contain '|' followed by
        // an integer. Only the first code's type names the row. A type outside 1–3 leaves the text
        // empty.
        holder.mTvType.setText("");
        if (mBean.getBetCodes().size() != 0) { // 选号
            // Also skipped when the record has no bet codes, in which case the text stays cleared.
            int mType = Integer.parseInt(mBean.getBetCodes().get(0).split("\\|")[1]);
            if (mType == 1) {
                holder.mTvType.setText(ResourceUtils.hcString(R.string.ball_5_lucky_5));
            } else if (mType == 2) {
                holder.mTvType.setText(ResourceUtils.hcString(R.string.ball_5_straight_2));
            } else if (mType == 3) {
                holder.mTvType.setText(ResourceUtils.hcString(R.string.ball_5_straight_3));
            }
        }
        // createdAt is scaled by 1000 from seconds to milliseconds; the long literal makes the
        // product long even if the getter returns int.
        holder.mTvTime.setText(DateUtil.getTime(mBean.getCreatedAt() * 1000L, "dd/MM/yyyy HH:mm"));
        if (mBean.getBonus() > 0) { // 中奖
            // Both branches set colour and typeface, because a recycled row may still carry the
            // other branch's style.
            holder.mTvPrize.setTextColor(Color.parseColor("#ffab00"));
            holder.mTvPrize.setTypeface(Typeface.DEFAULT_BOLD);
        } else { // 未中奖
            holder.mTvPrize.setTextColor(Color.parseColor("#9897ac"));
            holder.mTvPrize.setTypeface(Typeface.DEFAULT);
        }
        holder.mTvPrize.setText(StringUtils.formatDouble(mBean.getBonus()));

        String mStrTitle = ResourceUtils.hcString(R.string.total);
        // The cost is amount times draw count, so amount 2 over 5 draws gives formatDouble(10.0).
        // The lines word switches to its plural resource when lines exceed 1, and the multiple and
        // the draws text follow.
        String mStrTip = String.format("%s (%s*%sx*%s)", StringUtils.formatDouble(mBean.getAmount() * mBean.getIssueCount()), String.format(mBean.getLines() > 1 ? ResourceUtils.hcString(R.string.super_lotto_lines) : ResourceUtils.hcString(R.string.super_lotto_line), mBean.getLines()), mBean.getMultiple(), String.format(ResourceUtils.hcString(R.string.super_lotto_draws), mBean.getIssueCount()));
        SpannableString mSpStr = new SpannableString(String.format("%s %s", mStrTitle, mStrTip));
        mSpStr.setSpan(new ForegroundColorSpan(Color.parseColor("#9897ac")), 0, mStrTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Everything after the title, including the separating space, is black.
        mSpStr.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), mStrTitle.length(), mSpStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mTvOpenTotal.setText(mSpStr);

    }

    /**
     * 投注完成，有开奖结果，展示中奖信息
     */

    private void initSettledOrderNumber(Ball5DrawModel.DataBean mBean, ViewHolder holder, String code) {
        // Clearing first matters because rows are recycled and because the more button runs this
        // again on a row already drawn.
        holder.mLayoutOrder.removeAllViews();
        for (int i = 0; i < mBean.getBetCodes().size(); i++) {
            // Only indexes 0 to 4 are drawn, which is at most five codes, until showTotal is set.
            if (i > 4 && !mBean.isShowTotal()) break;
            String no = mBean.getBetCodes().get(i);
            // Each code becomes a RelativeLayout with 12dp above it, holding a horizontal
            // LinearLayout of 24dp balls spaced 8dp apart.
            RelativeLayout mLayoutOrderItem = new RelativeLayout(mContext);
            mLayoutOrderItem.setPadding(0, AutoSizeUtils.dp2px(mContext, 12), 0, 0);
            LinearLayout mLayoutWinNum = new LinearLayout(mContext);
            mLayoutWinNum.setOrientation(LinearLayout.HORIZONTAL);
            mLayoutOrderItem.addView(mLayoutWinNum);

            String[] noArr = no.split("\\|");
            String[] noArrBall = noArr[0].split(",");
            int binType = Integer.parseInt(noArr[1]);
            // Matching compares strings, so "07" and "7" never count as a hit.
            String[] codeArr = code.split(",");
            for (int j = 0; j < noArrBall.length; j++) {
                String num = noArrBall[j];
                TextView mTvBall = new TextView(mContext);
                mTvBall.setTextColor(Color.WHITE);
                mTvBall.setText(String.format("%s", num));
                mTvBall.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 24), AutoSizeUtils.dp2px(mContext, 24));
                if (j != 0) layoutParams.leftMargin = AutoSizeUtils.dp2px(mContext, 8);
                mTvBall.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 15));
                mLayoutWinNum.addView(mTvBall, layoutParams);
                mTvBall.setBackgroundResource(R.drawable.shape_lotto_ball_gray);
                // Balls start grey and turn red on a hit. Type 1 hits when the number appears
                // anywhere in the open code; other types need the same position. With open code
                // "1,4,7,2,9", the bet "4,3|1" marks 4, while "1,7|2" marks only 1.
                switch (binType) {
                    case 1://不定位
                        for (String s : codeArr) {
                            if (s.equals(num))
                                mTvBall.setBackgroundResource(R.drawable.shape_lotto_ball_red_sel);
                        }
                        break;
                    case 2://二星直选，三星直选
                    case 3:
                    default:
                        // The open code needs at least as many entries as this bet has balls, or
                        // codeArr[j] is out of range.
                        if (num.equals(codeArr[j]))
                            mTvBall.setBackgroundResource(R.drawable.shape_lotto_ball_red_sel);
                        break;
                }
            }
            holder.mLayoutOrder.addView(mLayoutOrderItem);

        }
    }

    /**
     * 未开奖
     */
    private void initUnSettledOrderNumber(Ball5DrawModel.DataBean mBean, ViewHolder holder) {
        // Uses the same five-code limit and full rebuild as initSettledOrderNumber, but every ball
        // is red and nothing is compared.
        holder.mLayoutOrder.removeAllViews();
        for (int i = 0; i < mBean.getBetCodes().size(); i++) {
            if (i > 4 && !mBean.isShowTotal()) break;
            String no = mBean.getBetCodes().get(i);
            LinearLayout mLayoutWinNum = new LinearLayout(mContext);
            mLayoutWinNum.setOrientation(LinearLayout.HORIZONTAL);
            mLayoutWinNum.setPadding(0, AutoSizeUtils.dp2px(mContext, 12), 0, 0);
            String[] noArr = no.split("\\|");
            String[] noArrBall = noArr[0].split(",");
            int binType = Integer.parseInt(noArr[1]);
            // These labels are used only on the first row. A positional first code may hold at
            // most five balls, or winAward[j] is out of range.
            String[] winAward = new String[]{"1st", "2nd", "3rd", "4th", "5th"};
            for (int j = 0; j < noArrBall.length; j++) {
                LinearLayout mLayoutBall = new LinearLayout(mContext);
                mLayoutBall.setOrientation(LinearLayout.VERTICAL);

                // First-row columns are 42dp tall to fit the 12dp label, the ball's 8dp top margin
                // and the 22dp ball (12 + 8 + 22); later rows hold only the 22dp ball. Columns
                // after the first sit 9dp apart.
                LinearLayout.LayoutParams mLayoutBallLp = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 22), AutoSizeUtils.dp2px(mContext, i == 0 ? 42 : 22));
                if (j != 0) {
                    mLayoutBallLp.leftMargin = AutoSizeUtils.dp2px(mContext, 9);
                }
                // Type 1 gets no labels but keeps the 42dp column and the 8dp margin, so the space
                // above its balls stays empty.
                if (i == 0 && binType != 1) {//显示索引
                    TextView mTvWinOrder = new TextView(mContext);
                    mTvWinOrder.setText(winAward[j]);
                    mTvWinOrder.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 10));
                    mTvWinOrder.setTextColor(Color.parseColor("#9897ac"));
                    mTvWinOrder.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams mOrderLayoutParams = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 24), AutoSizeUtils.dp2px(mContext, 12));
                    mLayoutBall.addView(mTvWinOrder, mOrderLayoutParams);
                }

                String num = noArrBall[j];
                TextView mTvBall = new TextView(mContext);
                mTvBall.setTextColor(Color.WHITE);
                mTvBall.setBackground(ResourceUtils.hcMipmap(R.mipmap.super_lotto_content_ball_red));
                mTvBall.setText(String.format("%s", num));
                mTvBall.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 22), AutoSizeUtils.dp2px(mContext, 22));
                layoutParams.topMargin = AutoSizeUtils.dp2px(mContext, i == 0 ? 8 : 0);
                mLayoutBall.addView(mTvBall, layoutParams);
                mLayoutWinNum.addView(mLayoutBall, mLayoutBallLp);
            }
            holder.mLayoutOrder.addView(mLayoutWinNum);

        }
    }

    /**
     * Unsettled rows (0) and the others (1) have their own item type, because only the others turn
     * the status text green; a row is only ever reused for a row of the same type.
     */
    @Override
    protected int getItemType(int position) {
        return mDataBean.get(position).getStatus() == 1 ? 0 : 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_pick_record_layout_main_type)
        RelativeLayout itemPickRecordLayoutMainType;
        @BindView(R.id.item_lotto_record_layout_time_draw)
        RelativeLayout itemPickRecordLayoutTimeDraw;
        @BindView(R.id.item_lotto_record_tv_time)
        TextView mTvTime;
        @BindView(R.id.item_lotto_record_tv_status)
        TextView mTvStatus;
        @BindView(R.id.item_lotto_record_layout_main_win_num)
        LinearLayout mLayoutMainWinNum;
        @BindView(R.id.item_lotto_record_layout_order)
        LinearLayout mLayoutOrder;
        @BindView(R.id.item_lotto_record_btn_more)
        TextView mBtnMore;
        @BindView(R.id.item_lotto_record_tv_open_time)
        TextView mTvOpenTime;
        @BindView(R.id.item_lotto_record_tv_total)
        TextView mTvOpenTotal;
        @BindView(R.id.item_lotto_record_tv_prize)
        TextView mTvPrize;
        @BindView(R.id.item_pick_record_tv_type)
        TextView mTvType;
        @BindView(R.id.item_lotto_record_layout_win_num)
        LinearLayout mLayoutWinNum;
        @BindView(R.id.item_lotto_record_h_prize)
        TextView mHPrize;
        @BindView(R.id.item_lotto_record_h_win_num)
        TextView mTvHWinNum;
        @BindView(R.id.item_pick_record_tv_h_type)
        TextView mTvHType;
        @BindView(R.id.item_lotto_record_tv_unsettled)
        TextView mTvUnSettled;
        @BindView(R.id.item_record_auto_tip)
        TextView mTvAutoTip;
        @BindView(R.id.item_record_tv_multi_draw_tip)
        TextView mTvMultiDrawTip;
        @BindView(R.id.item_record_multi_draw_detail)
        TextView mTvMultiDrawDetail;

        /**
         * Sets up once what is the same for every record: it hides the status text, win-number
         * header, main win layout and time-draw section, shows the type section and fills the
         * fixed labels. bindItemView therefore touches only per-record views.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTvStatus.setVisibility(View.GONE);
            mTvHWinNum.setVisibility(View.GONE);
            mLayoutMainWinNum.setVisibility(View.GONE);
            itemPickRecordLayoutTimeDraw.setVisibility(View.GONE);
            itemPickRecordLayoutMainType.setVisibility(View.VISIBLE);
            StringUtils.setUnderline(mTvMultiDrawDetail, ResourceUtils.hcString(R.string.ball_5_record_multi_draw_details));
            mTvMultiDrawTip.setText(ResourceUtils.hcString(R.string.ball_5_wining_stop_tips));
            mTvHType.setText(ResourceUtils.hcString(R.string.transaction_type));
            // bindItemView overwrites this label for settled records and sets the same text again
            // for status 1.
            mTvUnSettled.setText(ResourceUtils.hcString(R.string.transaction_tab_unsettled));
            mBtnMore.setText(ResourceUtils.hcString(R.string.super_lotto_transaction_more));
            mHPrize.setText(ResourceUtils.hcString(R.string.super_lotto_transaction_prize));
        }
    }
}
