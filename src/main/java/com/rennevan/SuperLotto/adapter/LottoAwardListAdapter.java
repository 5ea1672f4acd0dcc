/*
 * Shows a table where each row is one item number, displayed as a formatted amount, next to every
 * combination entry that shares it. The constructor groups entries by item number into mList,
 * highest first. onCreateViewHolder builds a row shell with content columns, an amount text on the
 * end side and a bottom divider. onBindViewHolder fills the column with a title and a row of
 * coloured balls for each entry, both read from the entry's "red|blue" count.
 */
package com.rennevan.SuperLotto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevan.SuperLotto.model.LottoAwardListModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.LanguageType;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LottoAwardListAdapter extends RecyclerView.Adapter<LottoAwardListAdapter.AwardViewHolder> {
    private Context mContext;
    /**
     * One inner list per distinct item number, ordered from highest to lowest; the adapter
     * position indexes this outer list.
     */
    private List<List<LottoAwardListModel.DataBean>> mList;

    public LottoAwardListAdapter(Context context, List<LottoAwardListModel.DataBean> dataBeanList) {
        this.mContext = context;
        mList = new ArrayList<>();
        // Group awards by item number, sorted descending
        Map<Integer, List<LottoAwardListModel.DataBean>> map = new HashMap<>();
        for (LottoAwardListModel.DataBean dataBean : dataBeanList) {
            List<LottoAwardListModel.DataBean> dataBeans = map.get(dataBean.getItemNum());
            if (dataBeans == null) {
                dataBeans = new ArrayList<>();
            }
            dataBeans.add(dataBean);
            map.put(dataBean.getItemNum(), dataBeans);
        }
        // The distinct keys are sorted ascending here, and the reverse below turns that into
        // descending order.
        Object[] objects = map.keySet().toArray();
        Arrays.sort(objects);
        for (Object object : objects) {
            mList.add(map.get(object));
        }
        // For example, item numbers 100, 5000 and 100 become the groups [5000] then [100, 100],
        // and each group keeps input order. An empty input list gives no rows.
        Collections.reverse(mList);
    }

    @NonNull
    @Override
    public AwardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        AwardViewHolder awardViewHolder = new AwardViewHolder(relativeLayout);
        // Runs over every group each time a holder is created: one vertical column per entry, plus
        // one amount text and one divider per group, all added to the same RelativeLayout. Each
        // pass reassigns the holder fields, so they end up pointing at the views made last, and
        // only those are filled when binding. For example, groups of sizes 2 and 1 add three
        // columns, two amount texts and two dividers.
        for (int i = 0; i < mList.size(); i++) {
            for (int j = 0; j < mList.get(i).size(); j++) {
                LinearLayout layout = new LinearLayout(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layout.setOrientation(LinearLayout.VERTICAL);
                awardViewHolder.itemLayout = layout;
                relativeLayout.addView(layout, layoutParams);
            }
            TextView money = new TextView(mContext);
            // The amount text is 125dp wide, pinned to the end edge and centred vertically.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) AutoSizeUtils.dp2px(mContext, 125), RelativeLayout.LayoutParams.WRAP_CONTENT);
            money.setTextColor(Color.parseColor("#ffab00"));
            money.setTypeface(Typeface.DEFAULT_BOLD);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            awardViewHolder.awardTv = money;
            relativeLayout.addView(money, params);

            LinearLayout layout = new LinearLayout(mContext);
            // A 1dp grey divider along the row's bottom edge.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) AutoSizeUtils.dp2px(mContext, 1));
            layout.setBackgroundColor(Color.parseColor("#ebebeb"));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            awardViewHolder.line = layout;
            relativeLayout.addView(layout, layoutParams);
        }
        return awardViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AwardViewHolder holder, int position) {
        List<LottoAwardListModel.DataBean> list = mList.get(position);
        // The column is cleared so that a rebind does not append to entries from an earlier bind.
        holder.itemLayout.removeAllViews();
        int num = 0;
        for (LottoAwardListModel.DataBean dataBean : list) {
            num++;
            TextView title = new TextView(mContext);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            title.setTextColor(Color.parseColor("#2e2645"));
            // num is the 1-based entry index: the first title gets 18dp above it and later ones
            // 12dp, while the last ball row gets 18dp below it. Three entries give top margins of
            // 18, 12 and 12 and bottom margins of 0, 0 and 18.
            titleParams.topMargin = (int) AutoSizeUtils.dp2px(mContext, (num == 1 ? 18 : 12));

            // titleTv and ballLlayout are reset to the views just created for this entry, so the
            // writes below go to them.
            holder.titleTv = title;
            holder.itemLayout.addView(title, titleParams);

            LinearLayout ballLayout = new LinearLayout(mContext);
            LinearLayout.LayoutParams ballLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ballLayout.setOrientation(LinearLayout.HORIZONTAL);
            ballLayoutParams.topMargin = (int) AutoSizeUtils.dp2px(mContext, 8);
            ballLayoutParams.bottomMargin = (int) AutoSizeUtils.dp2px(mContext, (num == list.size() ? 18 : 0));
            holder.ballLlayout = ballLayout;
            holder.itemLayout.addView(ballLayout, ballLayoutParams);

            holder.titleTv.setText("");
            // Format is "red|blue"
            String count = dataBean.getNumCount();
            // The pipe is escaped because split takes a regex; "5|1" gives red 5 and blue 1. A
            // missing pipe or a non-numeric part throws.
            int red = Integer.parseInt(count.split("\\|")[0]);
            int blue = Integer.parseInt(count.split("\\|")[1]);
            // The red label gets a plural "s" unless the saved language contains "zh" or red is 1.
            String textRed = red + " " + ResourceUtils.hcString(R.string.super_lotto_award_list_red) + (LanguageType.getSaveLanguage(mContext).contains("zh") || red == 1 ? "" : "s");
            String textBlue = blue + " " + ResourceUtils.hcString(R.string.super_lotto_award_list_blue);
            // Used only when both counts are non-zero, so its empty branches are never taken
            // there. Its blue part always shows the count 1; for example, "5|1" gives the five-red
            // text, a plus sign and one blue.
            String textNone = (red == 0 ? "" :
                    (red + " " + ResourceUtils.hcString(R.string.super_lotto_award_list_red) + (LanguageType.getSaveLanguage(mContext).contains("zh") || red == 1 ? "" : "s")))
                    + " + " +
                    (blue == 0 ? "" : ("1" + " " + ResourceUtils.hcString(R.string.super_lotto_award_list_blue)));
            holder.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 17));
            // Picks the title: "0|1" shows only the blue text, "3|0" only the red text, and "3|1"
            // the combined text. "0|0" also lands in the blue branch and shows 0 blue.
            if (red == 0) {
                holder.titleTv.setText(textBlue);
            } else if (blue == 0) {
                holder.titleTv.setText(textRed);
            } else {
                holder.titleTv.setText(textNone);
            }
            holder.awardTv.setText("");
            // Every entry in a group has the same item number, so each pass writes the same
            // amount.
            holder.awardTv.setText(StringUtils.formatNum(dataBean.getItemNum()));
            holder.awardTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 24));
            holder.ballLlayout.removeAllViews();
            // Draws one 20dp ball per counted number with 3dp after each, so "3|1" draws four
            // balls at indices 0 to 3; the balls carry no text.
            for (int i = 0; i < red + blue; i++) {
                TextView ball = new TextView(mContext);
                LinearLayout.LayoutParams ballParams = new LinearLayout.LayoutParams((int) AutoSizeUtils.dp2px(mContext, 20), (int) AutoSizeUtils.dp2px(mContext, 20));
                ball.setGravity(Gravity.CENTER);
                ball.setTextColor(Color.WHITE);
                ball.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 10));
                ball.setTypeface(Typeface.DEFAULT_BOLD);
                // Only the last ball is blue when a blue ball is part of the award
                if (blue == 0 || i != red + blue - 1) {
                    ball.setBackground(ResourceUtils.hcDrawable(R.drawable.shape_lotto_ball_red_sel));
                } else {
                    ball.setBackground(ResourceUtils.hcDrawable(R.drawable.shape_lotto_ball_blue_sel));
                }
                ballParams.rightMargin = (int) AutoSizeUtils.dp2px(mContext, 3);
                holder.ballLlayout.addView(ball, ballParams);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position, so every row reports a distinct view type.
        return position;
    }

    /**
     * These fields point at views created in onCreateViewHolder and onBindViewHolder, not in the
     * constructor.
     */
    class AwardViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView awardTv;
        LinearLayout line;
        TextView titleTv;
        LinearLayout ballLlayout;

        public AwardViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
