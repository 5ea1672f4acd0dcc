/*
 * Shows ten selectable number balls and applies a selection rule that depends on the tag. With the
 * straight tag exactly one ball is selected at a time. With the 3-way box tag at most two can be
 * selected, and with any other tag at most three. Selection state lives in the LottoNumberModel
 * items, and every click redraws the affected rows and then calls the subclass's onNumbersChange.
 */
package com.rennevan.SuperLotto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennevan.SuperLotto.model.LottoNumberModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.ui.adapter.BaseRvAdapter;
import com.rennevan.goalon.utils.DateUtil;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public abstract class SuperPickChooseNumbersRvAdapter extends BaseRvAdapter<SuperPickChooseNumbersRvAdapter.ViewHolder, LottoNumberModel> {

    private final String mTag;

    public SuperPickChooseNumbersRvAdapter(Context context, List<LottoNumberModel> dataList, String tag) {
        super(context, dataList);
        mTag = tag;
    }

    /**
     * Unselects every ball in place and redraws all rows.
     */
    public void clear() {
        for (LottoNumberModel model : mDataList) {
            model.setSelector(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Each drawn value r selects the item at index r - 1; the count drawn is 2 for the 3-way box
     * tag, 3 for the 6-way box tag and 1 otherwise.
     */
    public void random() {
        int[] rands;
        if (mTag.equals("FRAGMENT_TAG_BOX_3WAY")) {
            rands = DateUtil.random(10, 2);
        } else if (mTag.equals("FRAGMENT_TAG_BOX_6WAY")) {
            rands = DateUtil.random(10, 3);
        } else {
            rands = DateUtil.random(10, 1);
        }
        for (int i = 0; i < mDataList.size(); ++i) {
            LottoNumberModel model = mDataList.get(i);
            model.setSelector(false);
            for (int r : rands) {
                if (r - 1 == i) {
                    model.setSelector(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_lotto_selector_num;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        LottoNumberModel model = mDataList.get(position);
        if (model.isSelector()) {
            viewHolder.mTvNum.setTextColor(Color.WHITE);
            viewHolder.mTvNum.setBackground(ResourceUtils.hcMipmap(R.mipmap.super_lotto_content_ball_red));
        } else {
            viewHolder.mTvNum.setTextColor(Color.BLACK);
            viewHolder.mTvNum.setBackgroundResource(R.drawable.shape_pick_choose_num_ball_nor);
        }

        // The ball label is the row position itself, so the balls read from 0 upward.
        viewHolder.mTvNum.setText(String.format("%s", position));

        viewHolder.mTvNum.setOnClickListener(v -> {
            // Straight mode is single-choice: everything is unselected before the tapped ball is
            // selected, so a full redraw is needed.
            if (mTag.equals("FRAGMENT_TAG_STRAIGHT")) {
                for (LottoNumberModel d : mDataList) {
                    d.setSelector(false);
                }
                model.setSelector(true);
                notifyDataSetChanged();
            } else {
                if (model.isSelector()) {
                    model.setSelector(false);
                    notifyItemChanged(position);
                } else {
                    // Counts the selected balls before selecting; e.g. with the 3-way box tag and
                    // two already selected, the tap is ignored.
                    int count = 0;
                    for (LottoNumberModel d : mDataList) {
                        if (d.isSelector()) {
                            ++count;
                        }
                    }
                    if (mTag.equals("FRAGMENT_TAG_BOX_3WAY")) {
                        if (count < 2) {
                            model.setSelector(true);
                            notifyItemChanged(position);
                        }
                    } else if (count < 3) {
                        model.setSelector(true);
                        notifyItemChanged(position);
                    }
                }
            }
            // Runs after every click, including one blocked by the limit.
            onNumbersChange();
        });

    }

    public abstract void onNumbersChange();

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_lotto_sel_num_tv)
        TextView mTvNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTvNum.getLayoutParams();
            mTvNum.setTypeface(Typeface.DEFAULT_BOLD);
            // The straight tag uses a 17 dp right margin and every other tag uses 28 dp; both are
            // converted to pixels.
            if (mTag.equals("FRAGMENT_TAG_STRAIGHT")) {
                params.rightMargin = AutoSizeUtils.dp2px(mContext, (float) 17);
            } else {
                params.rightMargin = AutoSizeUtils.dp2px(mContext, (float) 28);
            }
            params.topMargin = AutoSizeUtils.dp2px(mContext, (float) 12);
        }
    }
}
