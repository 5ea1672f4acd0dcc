/*
 * Shows the history of drawn results, one row per draw: a date line above a strip of red balls
 * followed by the blue ball. createItemView builds each row entirely in code and stores the date
 * text, ball strip and divider on the holder. bindItemView then writes the date and rebuilds the
 * balls from the record's open code.
 */
package com.rennevan.SuperLotto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevan.SuperLotto.model.LottoResultHistoryModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.presenter.BasePresenter;
import com.rennevan.goalon.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.rennevan.goalon.utils.DateUtil;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LottoResultRvAdapter extends BaseLoadMoreRecyclerAdapter<LottoResultHistoryModel.DataBean,LottoResultRvAdapter.ViewHolder> {

    /**
     * Same list reference that is given to the base adapter, so rows read the same entries the
     * base class holds.
     */
    List<LottoResultHistoryModel.DataBean> mDataList;

    public LottoResultRvAdapter(Context context, List<LottoResultHistoryModel.DataBean> dataBean, BasePresenter presenter) {
        super(context, dataBean, presenter);
        this.mDataList = dataBean;
    }
    @Override
    protected ViewHolder createItemView(ViewGroup parent, int viewType) {
        LinearLayout itemLayout = new LinearLayout(mContext);
        itemLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        ViewHolder holder = new ViewHolder(itemLayout);
        TextView time = new TextView(mContext);
        LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        time.setTextColor(Color.parseColor("#2e2645"));
        time.setTextSize(0,AutoSizeUtils.dp2px(mContext,15));
        l1.topMargin = AutoSizeUtils.dp2px(mContext,20);
        holder.timeTv = time;
        itemLayout.addView(time, l1);

        LinearLayout mLl = new LinearLayout(mContext);
        LinearLayout.LayoutParams l2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLl.setOrientation(LinearLayout.HORIZONTAL);
        l2.topMargin = AutoSizeUtils.dp2px(mContext,15);
        l2.bottomMargin = AutoSizeUtils.dp2px(mContext,20);
        holder.ballLlayout = mLl;
        itemLayout.addView(mLl, l2);

        LinearLayout line = new LinearLayout(mContext);
        // Each row ends with a 1dp grey divider.
        RelativeLayout.LayoutParams lr = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(mContext,1));
        line.setBackgroundColor(Color.parseColor("#ebebeb"));
        lr.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        holder.line = line;
        itemLayout.addView(line, lr);


        return holder;
    }
    @Override
    protected void bindItemView(ViewHolder holder, int position) {
        // Only the first row formats its date through DateUtil.getTimeForWeekTime; every later row
        // uses plain dd/MM/yyyy. Open times are in seconds and are turned into milliseconds in
        // long arithmetic.
        if(position == 0){
            holder.timeTv.setText(DateUtil.getTimeForWeekTime(mContext,mDataList.get(position).getOpenTime() * 1000L));
        }else {
            holder.timeTv.setText(DateUtil.getTime(mDataList.get(position).getOpenTime() * 1000L,"dd/MM/yyyy"));
        }
        // Expects "red,red,...|blue"; a code without '|' has no index 1, so reading the blue part
        // throws.
        String[] ballStr = mDataList.get(position).getOpenCode().split("\\|");
        String[] redBallStr = ballStr[0].split(",");
        // Clearing first keeps a reused holder from showing the previous draw's balls alongside
        // the new ones.
        holder.ballLlayout.removeAllViews();
        for(String ball : redBallStr){
            TextView redBall = new TextView(mContext);
            redBall.setTextColor(Color.WHITE);
            redBall.setBackgroundResource(R.drawable.shape_lotto_ball_red_sel);
            redBall.setText(ball);
            redBall.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams l2 = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext,33), AutoSizeUtils.dp2px(mContext,33));
            // Each red ball has a 12dp right margin and the blue ball none, so every ball is 12dp
            // from its neighbour with no trailing gap.
            l2.rightMargin = AutoSizeUtils.dp2px(mContext,12);
            holder.ballLlayout.addView(redBall, l2);
        }
        TextView blueBall = new TextView(mContext);
        blueBall.setTextColor(Color.WHITE);
        blueBall.setBackgroundResource(R.drawable.shape_lotto_ball_blue_sel);
        blueBall.setText(ballStr[1]);
        blueBall.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams l3 = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext,33),AutoSizeUtils.dp2px(mContext,33));
        holder.ballLlayout.addView(blueBall, l3);
    }

    /**
     * Returns the position itself, so every row reports its own distinct type value to the base
     * adapter.
     */
    @Override
    protected int getItemType(int position) {
        return position;
    }

    /**
     * Plain holder with no view lookups; createItemView assigns its fields right after
     * constructing it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView timeTv;
        LinearLayout ballLlayout;
        LinearLayout line;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
