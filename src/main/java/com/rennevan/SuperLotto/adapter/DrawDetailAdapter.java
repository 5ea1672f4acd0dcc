/*
 * Lists draw-detail entries in a paged list; each row is inflated from a layout and shows the
 * issue label, the creation time and a state text. The state comes from status and bonus: status 1
 * shows the unsettled text. Otherwise a positive bonus shows a green bold won line with the
 * amount, and anything else shows a white lost label on a badge image. getItemType applies the
 * same test as bindItemView, so each styling stays within its own view type.
 */
package com.rennevan.SuperLotto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennevan.SuperLotto.model.Ball5DrawDetailModel;
import com.rennevan.SuperLotto.presenter.Super5BallDrawDetailPresenter;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.rennevan.goalon.utils.DateUtil;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DrawDetailAdapter extends BaseLoadMoreRecyclerAdapter<Ball5DrawDetailModel.DataBean, DrawDetailAdapter.ViewHolder> {


    public DrawDetailAdapter(Context context, List<Ball5DrawDetailModel.DataBean> list, Super5BallDrawDetailPresenter basePresenter) {
        super(context, list, basePresenter);
    }

    @Override
    protected int getItemType(int position) {
        // One view type per state (unsettled, won, lost): each branch of bindItemView styles the
        // state text its own way, so a row is only ever reused for a row in the same state.
        Ball5DrawDetailModel.DataBean bean = mDataBean.get(position);
        // Status 1 with bonus 40 gives 0, status 2 with bonus 40 gives 1, and status 2 with bonus
        // 0 gives 2. Status is checked first, so status 1 wins over any bonus.
        return bean.getStatus() == 1 ? 0 : bean.getBonus() > 0 ? 1 : 2;
    }

    @Override
    protected RecyclerView.ViewHolder createItemView(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row gets layout params suited to
        // the parent while the list attaches the view itself.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_draw_detail, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindItemView(ViewHolder holder, int position) {
        holder.itemDrawDraw.setText(ResourceUtils.hcString(R.string.ball_5_draw_h_draw) + " " + mDataBean.get(position).getIssue());
        // The creation time is multiplied by 1000 as a long before formatting.
        holder.itemDrawTime.setText(DateUtil.getTime(mDataBean.get(position).getCreatedAt() * 1000L));

        if (mDataBean.get(position).getStatus() == 1) {
            holder.itemDrawState.setText(ResourceUtils.hcString(R.string.transaction_tab_unsettled));
            ((RelativeLayout.LayoutParams) holder.itemDrawState.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            if (mDataBean.get(position).getBonus() > 0) {
                // For example, a bonus of 250 shows the won label, a colon and 250.
                holder.itemDrawState.setText(ResourceUtils.hcString(R.string.super_lotto_transaction_won) + ": " + mDataBean.get(position).getBonus());
                ((RelativeLayout.LayoutParams) holder.itemDrawState.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
                holder.itemDrawState.setTextColor(Color.parseColor("#4cff9a"));
                holder.itemDrawState.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                holder.itemDrawState.setBackground(ResourceUtils.hcMipmap(R.mipmap.super_lotto_content_list_icon_lose));
                // Lost badge: top and right padding, a negative 12dp right margin that lets the
                // badge reach past the row's right edge, and a fixed size of 60 by 38 dp.
                holder.itemDrawState.setPadding(0, (int) AutoSizeUtils.dp2px(mContext, 13), (int) AutoSizeUtils.dp2px(mContext, 13), 0);
                ((RelativeLayout.LayoutParams) holder.itemDrawState.getLayoutParams()).rightMargin = (int) AutoSizeUtils.dp2px(mContext, -12);
                holder.itemDrawState.setText(ResourceUtils.hcString(R.string.super_lotto_transaction_lost));
                holder.itemDrawState.setTextColor(Color.WHITE);
                holder.itemDrawState.setTypeface(Typeface.DEFAULT_BOLD);
                holder.itemDrawState.setWidth((int) AutoSizeUtils.dp2px(mContext, 60));
                holder.itemDrawState.setHeight((int) AutoSizeUtils.dp2px(mContext, 38));
            }
        }
    }

    /**
     * ButterKnife.bind fills these fields from their resource ids when the holder is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_draw_draw)
        TextView itemDrawDraw;
        @BindView(R.id.item_draw_time)
        TextView itemDrawTime;
        @BindView(R.id.item_draw_state)
        TextView itemDrawState;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
