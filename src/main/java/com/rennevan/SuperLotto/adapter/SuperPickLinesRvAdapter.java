/*
 * Lists the picked lines, each an inner list of two numbers for the 3-way box type or three for
 * any other type, drawn as red balls. The adapter can clear or randomize every line and can
 * highlight one line for three seconds to flag a missing pick. Tapping a line's numbers opens
 * SuperPickChooseNumbersActivity with all lines, the type and the line to edit. Tapping a line's
 * clear button empties just that line.
 */
package com.rennevan.SuperLotto.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennevan.SuperLotto.activity.SuperPickChooseNumbersActivity;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.ui.adapter.BaseRvAdapter;
import com.rennevan.goalon.utils.DateUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SuperPickLinesRvAdapter extends BaseRvAdapter<SuperPickLinesRvAdapter.ViewHolder, List<Integer>> {
    private final String mType;
    /**
     * Row currently highlighted as missing numbers; -1 means none.
     */
    private int mItemNoSelNumPosition = -1;
    private Disposable mNoSelNumObservable;

    public SuperPickLinesRvAdapter(Context context, List<List<Integer>> dataList, String type) {
        super(context, dataList);
        mType = type;
    }

    /**
     * Replaces the contents only when the new list has the same size; any other size is ignored.
     */
    public void updateData(List<List<Integer>> dataList) {
        if (dataList.size() == mDataList.size()) {
            mDataList.clear();
            mDataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties each inner list in place, so the outer list keeps its size and every row shows
     * dimmed empty balls.
     */
    public void clear() {
        for (List<Integer> list : mDataList) {
            list.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Highlights the row now; any earlier timer is disposed so only the latest call removes its
     * highlight.
     */
    public void onItemNoSelNum(int position) {
        mItemNoSelNumPosition = position;
        notifyDataSetChanged();
        if (mNoSelNumObservable != null) {
            mNoSelNumObservable.dispose();
        }
        // remove the highlight again after three seconds
        mNoSelNumObservable = Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Reads the field when the timer fires, then resets it and redraws just that
                    // row.
                    int p = mItemNoSelNumPosition;
                    mItemNoSelNumPosition = -1;
                    notifyItemChanged(p);
                });
    }

    public void random() {

        // Every line is refilled with 2 values for the 3-way box type and 3 otherwise, each stored
        // as r - 1.
        for (List<Integer> list : mDataList) {
            int[] rands;
            if (mType.equals("FRAGMENT_TAG_BOX_3WAY")) {
                rands = DateUtil.random(10, 2);
            } else {
                rands = DateUtil.random(10, 3);
            }
            list.clear();
            for (int r : rands) {
                list.add(r - 1);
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
        return R.layout.item_pick_lines;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        if (mItemNoSelNumPosition == position) {
            viewHolder.mLayoutMain.setBackgroundResource(R.drawable.shape_pick_item_no_sel_num_bg);
        } else {
            viewHolder.mLayoutMain.setBackground(null);
        }

        initNumbers(viewHolder, position);

        viewHolder.mBtnClear.setOnClickListener(v -> {
            // The lambda captures the position from bind time; clearing that line redraws only its
            // row.
            List<Integer> list = mDataList.get(position);
            list.clear();
            notifyItemChanged(position);
        });

        viewHolder.mLayoutNumbers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean canStart = false;
                for (List<Integer> list : mDataList) {
                    if (list.size() > 0) {
                        canStart = true;
                        break;
                    }
                }

                Intent intent = new Intent(mContext, SuperPickChooseNumbersActivity.class);
                // Passes the live outer list cast to Serializable along with the type.
                intent.putExtra("ACTION_NUMBERS_LIST", (Serializable) mDataList);
                intent.putExtra("ACTION_TYPE", mType);
                intent.putExtra("ACTION_SEL_POSITION",
                        canStart ? position : 0);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Rebuilds the ball views on every bind: 2 balls for the 3-way box type, otherwise 3, each 33
     * dp square with a 17 dp gap before every ball but the first.
     */
    private void initNumbers(ViewHolder viewHolder, int position) {
        int count;

        if (mType.equals("FRAGMENT_TAG_BOX_3WAY")) {
            count = 2;
        } else {
            count = 3;
        }

        viewHolder.mLayoutNumbers.removeAllViews();

        for (int i = 0; i < count; ++i) {
            TextView tv = new TextView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, (float) 33),
                    AutoSizeUtils.dp2px(mContext, (float) 33));
            if (i != 0) {
                params.leftMargin = AutoSizeUtils.dp2px(mContext, (float) 17);
            }
            viewHolder.mLayoutNumbers.addView(tv, params);

            tv.setTextColor(Color.WHITE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, (float) 15));
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setGravity(Gravity.CENTER);
            tv.setBackground(ResourceUtils.hcMipmap(R.mipmap.super_lotto_content_ball_red));

            // Slot i shows the line's i-th number when the line has one; e.g. a line holding [4]
            // shows 4 and then two dimmed balls.
            if (mDataList.get(position).size() > i) {
                tv.setText(String.format("%s", mDataList.get(position).get(i)));
            } else {
                // empty slot: dimmed ball
                tv.getBackground().mutate().setAlpha(155);
            }
        }

    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_pick_lines_layout_numbers)
        LinearLayout mLayoutNumbers;
        @BindView(R.id.item_pick_lines_btn_clear)
        ImageView mBtnClear;
        @BindView(R.id.item_pick_lines_layout_main)
        LinearLayout mLayoutMain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
