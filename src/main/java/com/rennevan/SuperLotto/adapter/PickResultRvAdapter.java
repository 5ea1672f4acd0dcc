/*
 * Shows the history of lottery draws, one row per draw, with its date and its drawn numbers as red
 * balls. createItemView builds each row in code rather than inflating it, and keeps references on
 * the holder. bindItemView fills those views from mDataList, which is the same list object handed
 * to the base adapter. The first row's date uses a week-style format, while the rest use
 * day/month/year.
 */
package com.rennevan.SuperLotto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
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

public class PickResultRvAdapter extends BaseLoadMoreRecyclerAdapter<LottoResultHistoryModel.DataBean, PickResultRvAdapter.ViewHolder> {
    /**
     * Kept from the constructor argument; bindItemView reads items from it by position.
     */
    List<LottoResultHistoryModel.DataBean> mDataList;

    public PickResultRvAdapter(Context context, List<LottoResultHistoryModel.DataBean> beanList, BasePresenter presenter) {
        super(context, beanList,presenter);
        mDataList=beanList;
        setMoreTvColor(Color.BLACK);
        setLoadMoreSize(1);
    }

    @Override
    protected ViewHolder createItemView(ViewGroup parent, int viewType) {
        // A vertical stack: date text with a 20 dp top margin, then the ball row with 15 dp above
        // and 20 dp below, then a 1 dp full-width divider.
        LinearLayout itemLayout = new LinearLayout(mContext);
        itemLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        ViewHolder view=new ViewHolder(itemLayout);
        TextView timeTv=new TextView(mContext);
        LinearLayout.LayoutParams timeTvLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        timeTv.setTextColor(Color.parseColor("#2e2645"));
        timeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext,15));
        timeTvLayoutParams.topMargin=AutoSizeUtils.dp2px(mContext,20);
        // The holder is created before its children and receives each reference as it is built, so
        // bindItemView can reach them without lookups.
        view.timeTv=timeTv;
        itemLayout.addView(timeTv,timeTvLayoutParams);

        LinearLayout ballLlayout=new LinearLayout(mContext);
        LinearLayout.LayoutParams ballLlayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ballLlayout.setOrientation(LinearLayout.HORIZONTAL);
        ballLlayoutParams.topMargin=AutoSizeUtils.dp2px(mContext,15);
        ballLlayoutParams.bottomMargin=AutoSizeUtils.dp2px(mContext,20);
        view.ballLlayout=ballLlayout;
        itemLayout.addView(ballLlayout,ballLlayoutParams);

        LinearLayout line=new LinearLayout(mContext);
        RelativeLayout.LayoutParams lineLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(mContext,1));
        line.setBackgroundColor(Color.parseColor("#ebebeb"));
        lineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        view.line=line;
        itemLayout.addView(line,lineLayoutParams);
        return view;
    }



    @Override
    protected void bindItemView(ViewHolder holder, int position) {
        // Only position 0 gets the week-style date. Timestamps are in seconds and are multiplied
        // by 1000L to give milliseconds as a long.
        if(position==0){
            holder.timeTv.setText(DateUtil.getTimeForWeekTime(mContext,mDataList.get(position).getOpenTime()*1000L));
        }else{
            holder.timeTv.setText(DateUtil.getTime(mDataList.get(position).getOpenTime()*1000L,"dd/MM/yyyy"));
        }
        // The whole open code is split on commas. Each piece becomes a 33 dp ball with a 12 dp
        // right margin, so "4,8,15" gives three balls.
        String[] s = mDataList.get(position).getOpenCode().split(",");

        // Cleared first, because a recycled holder still carries the previous draw's balls.
        holder.ballLlayout.removeAllViews();
        for(String s1:s){
            TextView textView=new TextView(mContext);
            textView.setTextColor(Color.WHITE);

            textView.setBackgroundResource(R.drawable.shape_lotto_ball_red_sel);
            textView.setText(s1);
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext,33), AutoSizeUtils.dp2px(mContext,33));
            textLayoutParams.rightMargin=AutoSizeUtils.dp2px(mContext,12);
            holder.ballLlayout.addView(textView,textLayoutParams);
        }

    }

    /**
     * Returns the position itself, so every row reports a distinct type value to the base adapter.
     */
    @Override
    protected int getItemType(int position) {
        return position;
    }

    /**
     * A plain holder whose three fields are assigned in createItemView right after construction.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

           TextView timeTv;
           LinearLayout line;
           LinearLayout ballLlayout;


            public ViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
