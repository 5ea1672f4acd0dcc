/*
 * Shows a grid of selectable lottery numbers, each a LottoNumberModel whose selector flag drives
 * its look. mIsBlue switches between two modes: blue allows a single pick, so a tap clears every
 * other flag, while red allows up to six picks. Taps update the models in place, refresh the grid
 * and then notify the optional OnClickItemListener. getSelNum, clear and updateData read or reset
 * these same flags.
 */
package com.rennevan.SuperLotto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennevan.SuperLotto.model.LottoNumberModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.adapter.BaseRvAdapter;

import java.util.List;

/**
 * 彩票自选数字
 */
public class LottoNumberRvAdapter extends BaseRvAdapter<LottoNumberRvAdapter.ViewHolder, LottoNumberModel> {
    private final boolean mIsBlue;
    private OnClickItemListener onClickItemListener;

    public LottoNumberRvAdapter(Context context, List<LottoNumberModel> dataList, boolean isBlue) {
        super(context, dataList);
        mIsBlue = isBlue;
    }

    @Override
    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Resets every flag and rebinds the whole grid.
     */
    public void clear() {
        for (LottoNumberModel model : mDataList) {
            model.setSelector(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Counts the selected models by scanning the full list on each call.
     */
    public int getSelNum() {
        int selNum = 0;
        for (LottoNumberModel model : mDataList) {
            if (model.isSelector()) selNum++;
        }
        return selNum;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LottoNumberModel model = mDataList.get(position);
        // White text is the default for selected balls; unselected balls override it below with
        // their mode's colour.
        holder.mTvNum.setTextColor(Color.WHITE);
        if (mIsBlue) {
            if (model.isSelector()) {
                holder.mTvNum.setBackgroundResource(R.drawable.shape_lotto_ball_blue_sel);
            } else {
                holder.mTvNum.setTextColor(Color.parseColor("#7746f2"));
                holder.mTvNum.setBackgroundResource(R.drawable.shape_lotto_ball_blue_nor);
            }
        } else {
            if (model.isSelector()) {
                holder.mTvNum.setBackgroundResource(R.drawable.shape_lotto_ball_red_sel);
            } else {
                holder.mTvNum.setTextColor(Color.parseColor("#f2542f"));
                holder.mTvNum.setBackgroundResource(R.drawable.shape_lotto_ball_red_nor);
            }
        }
        // Numbers below 10 are zero-padded, so 7 shows as "07" and 12 as "12".
        String num = model.getNumber() >= 10 ? String.format("%s", model.getNumber()) : String.format("0%s", model.getNumber());
        holder.mTvNum.setText(num);
        holder.mTvNum.setOnClickListener(view -> {
            if (model.isSelector()) {
                model.setSelector(false);
                notifyItemChanged(position);
            } else {
                // Counts the current picks; in blue mode the same pass clears each flag, so the
                // new pick becomes the only one.
                int sel = 0;
                for (LottoNumberModel sModel : mDataList) {
                    if (sModel.isSelector()) sel++;
                    if (mIsBlue) sModel.setSelector(false);
                }
                if (mIsBlue) {
                    model.setSelector(true);
                    notifyDataSetChanged();
                } else {
                    // Red picks stop at six: once six are selected, a further tap changes nothing.
                    if (sel < 6) {
                        model.setSelector(true);
                        notifyItemChanged(position);
                    }
                }
            }
            // The listener fires after every tap, including a seventh red pick that was ignored.
            if (null != onClickItemListener) {
                onClickItemListener.onCLickItem(position);
            }
        });
    }

    public void updateData(List<LottoNumberModel> list) {
        // Copies flags by index for the first list.size() models, so list must be no longer than
        // mDataList; any extra models keep their flags.
        for (int i = 0; i < list.size(); i++) {
            mDataList.get(i).setSelector(false);
            if (list.get(i).isSelector()) mDataList.get(i).setSelector(true);
        }
        notifyDataSetChanged();
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_lotto_num;
    }

    public interface OnClickItemListener {
        void onCLickItem(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_lotto_sel_num_tv)
        TextView mTvNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
