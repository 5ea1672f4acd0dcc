/*
 * Shows a row of lottery balls, one per LottoNumberModel in mDataList, each drawn red or blue with
 * a two-digit number, or dimmed and blank while its number is 0. updateNum writes a picker's
 * selected numbers into the slots of one colour, clear zeroes every slot, and getSelectNumber
 * reads the filled slots back as comma-separated red and blue strings. Every method mutates the
 * shared models in place and then calls notifyDataSetChanged so the balls redraw from the new
 * values.
 */
package com.rennevan.SuperLotto.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennevan.SuperLotto.model.LottoNumberModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.adapter.BaseRvAdapter;
import com.rennevan.goalon.utils.StringUtils;

import java.util.List;

public class LottoSelectorNumberRvAdapter extends BaseRvAdapter<LottoSelectorNumberRvAdapter.ViewHolder, LottoNumberModel> {

    public LottoSelectorNumberRvAdapter(Context context, List<LottoNumberModel> dataList) {
        super(context, dataList);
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
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LottoNumberModel model = mDataList.get(position);

        if (model.isBlue()) {
            holder.mTvNum.setBackgroundResource(R.mipmap.super_lotto_content_ball_blue);
        } else {
            holder.mTvNum.setBackgroundResource(R.mipmap.super_lotto_content_ball_red);
        }

        // An unfilled slot (number 0 or below) keeps this empty string, so the ball shows no text.
        String number = "";
        if (model.getNumber() > 0) {
            // mutate() gives this view its own drawable state, so the alpha change does not leak
            // to other views using the same ball resource; 255 is opaque and the 155 below is
            // translucent.
            holder.mTvNum.getBackground().mutate().setAlpha(255);
            // Pads single digits to two characters, e.g. 7 becomes "07" while 12 stays "12".
            number = model.getNumber() > 9 ? String.format("%s", model.getNumber()) : String.format("0%s", model.getNumber());
        } else {
            holder.mTvNum.getBackground().mutate().setAlpha(155);
        }

        holder.mTvNum.setText(number);

    }

    /**
     * 返回选中的值
     *
     * @return red, blue
     */
    public String[] getSelectNumber() {
        // Index 0 holds the red numbers and index 1 the blue ones, each in list order. For
        // example, red 3 and 15 with blue 7 gives ["03,15", "07"]; a colour with no filled slot
        // yields an empty string.
        String[] nums = new String[2];

        String red = "";
        String blue = "";
        for (LottoNumberModel model : mDataList) {
            if (model.getNumber() > 0) {
                String tmp = "";
                if (model.getNumber() < 10) {
                    tmp = String.format("0%s", model.getNumber());
                } else {
                    tmp = String.format("%s", model.getNumber());
                }

                if (model.isBlue()) {
                    if (StringUtils.isEmpty(blue)) {
                        blue = String.format("%s", tmp);
                    } else {
                        blue = String.format("%s,%s", blue, tmp);
                    }
                } else {
                    if (StringUtils.isEmpty(red)) {
                        red = String.format("%s", tmp);
                    } else {
                        red = String.format("%s,%s", red, tmp);
                    }
                }
            }
        }

        nums[0] = red;
        nums[1] = blue;

        return nums;
    }

    /**
     * 重置界面
     */
    public void clear() {
        for (LottoNumberModel model : mDataList) {
            model.setNumber(0);
        }
        notifyDataSetChanged();
    }

    /**
     * 更新选中的数值状态
     * 先把所有的选中去掉
     * 再根据点击的结果重新赋值
     *
     * @param nums
     */
    public void updateNum(List<LottoNumberModel> nums, boolean isBlue) {
        // 先把所有的选中去掉
        for (LottoNumberModel tmp : mDataList) {
            // Only slots of the colour being updated are reset, so updating red picks leaves the
            // blue ones untouched and vice versa.
            if (isBlue && tmp.isBlue() || !isBlue && !tmp.isBlue()) {
                tmp.setNumber(0);
            }
        }
        int idx = 0;
        if (!isBlue) {
            for (LottoNumberModel model : nums) {
                if (!model.isSelector()) {
                    continue;
                }
                // Red picks fill slots from index 0 onward in selection order; the bound stops
                // writes past the end of the list.
                if (idx < mDataList.size()) {
                    mDataList.get(idx).setNumber(model.getNumber());
                    idx++;
                }
            }
        } else {
            for (LottoNumberModel model : nums) {
                if (!model.isSelector()) {
                    continue;
                }

                // Every blue slot receives this number, so when several blue models are selected,
                // the last one in nums ends up in all blue slots.
                int myNum = model.getNumber();
                for (LottoNumberModel bean : mDataList) {
                    if (bean.isBlue()) {
                        bean.setNumber(myNum);
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Holds the single ball TextView, bound through ButterKnife in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_lotto_sel_num_tv)
        TextView mTvNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
