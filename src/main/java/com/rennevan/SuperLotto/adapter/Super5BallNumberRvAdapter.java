/*
 * Abstract adapter for the grid of number balls a player picks from. Each LottoNumberModel's
 * selector flag drives the ball's background, and mChooseNumersList holds the picked numbers in
 * the order they were picked. random, clear and every tap update both, then report the list to the
 * subclass's onNumbersChange. The tag caps the selection: "FRAGMENT_TAG_STRAIGHT_2" allows 2,
 * "FRAGMENT_TAG_STRAIGHT_3" allows 3 and any other tag allows 5.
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
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.ui.adapter.BaseRvAdapter;
import com.rennevan.goalon.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class Super5BallNumberRvAdapter extends BaseRvAdapter<Super5BallNumberRvAdapter.ViewHolder, LottoNumberModel> {

    private final String mTag;

    public Super5BallNumberRvAdapter(Context context, List<LottoNumberModel> dataList, String FTagName) {
        super(context, dataList);
        mTag = FTagName;
    }

    /**
     * Kept in step with the selector flags; random fills it in generated order and taps append or
     * remove entries.
     */
    private List<Integer> mChooseNumersList = new ArrayList<>();


    /**
     * Each random value is treated as a 1-based index into mDataList. With randoms [3, 7], the
     * items at indices 2 and 6 are selected and the list becomes [3, 7]. The list is filled only
     * during the first item's pass, while it is still empty.
     */
    public void random() {
        int randoms[];
        if (mTag.equals("FRAGMENT_TAG_STRAIGHT_2")) {
            randoms = DateUtil.randomOrder(11, 2);
        } else if (mTag.equals("FRAGMENT_TAG_STRAIGHT_3")) {
            randoms = DateUtil.randomOrder(11, 3);
        } else {
            randoms = DateUtil.randomOrder(11, 5);
        }
        mChooseNumersList.clear();
        for (int j = 0; j < mDataList.size(); j++) {
            LottoNumberModel lottoNumberModel = mDataList.get(j);
            lottoNumberModel.setSelector(false);
            boolean isFirst = mChooseNumersList.isEmpty();
            for (int random : randoms) {
                if (isFirst) {
                    mChooseNumersList.add(random);
                }

                if (random - 1 == j) {
                    lottoNumberModel.setSelector(true);
                }
            }
        }
        notifyDataSetChanged();
        onNumbersChange(mChooseNumersList);
    }

    /**
     * Deselects every ball and empties the list, then reports the empty list.
     */
    public void clear() {
        for (LottoNumberModel lottoNumberModel : mDataList) {
            lottoNumberModel.setSelector(false);
        }
        mChooseNumersList.clear();
        notifyDataSetChanged();
        onNumbersChange(mChooseNumersList);
    }

    public abstract void onNumbersChange(List<Integer> mChooseNumersList);

    public List<Integer> getChooseNumersList() {
        return mChooseNumersList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_super_5_ball_number;
    }

    @Override
    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LottoNumberModel lottoNumberModel = mDataList.get(position);
        holder.mTvNumber.setText(String.format("%s", lottoNumberModel.getNumber()));
        if (lottoNumberModel.isSelector()) {
            holder.mTvNumber.setBackground(ResourceUtils.hcMipmap(R.mipmap.img_lucky_5_number_sel_bg));
        } else {
            holder.mTvNumber.setBackground(ResourceUtils.hcMipmap(R.mipmap.img_lucky_5_number_nor_bg));
        }

        // The position here is the one captured at bind time; notifyItemChanged rebinds that ball
        // so its background follows the new flag.
        holder.mTvNumber.setOnClickListener(view -> {
            if (lottoNumberModel.isSelector()) {
                lottoNumberModel.setSelector(false);
                notifyItemChanged(position);
                int removeIndex = 0;
                // Finds the last list entry equal to this ball's number.
                for (int i = 0; i < mChooseNumersList.size(); i++) {
                    if (lottoNumberModel.getNumber() == mChooseNumersList.get(i)) {
                        removeIndex = i;
                    }
                }
                // removeIndex is an int, so this removes by index rather than by value.
                mChooseNumersList.remove(removeIndex);
            } else {
                // The limit is checked against the selector flags across the whole list, not
                // against the size of mChooseNumersList.
                int selectCount = 0;
                for (LottoNumberModel lottoNumber : mDataList) {
                    if (lottoNumber.isSelector()) {
                        selectCount++;
                    }
                }
                // Once the cap is reached, a tap on an unselected ball changes nothing, though
                // onNumbersChange still fires. With "FRAGMENT_TAG_STRAIGHT_3" and 3 balls picked,
                // a fourth tap is ignored.
                if (selectCount < (mTag.equals("FRAGMENT_TAG_STRAIGHT_2") ? 2 : (mTag.equals("FRAGMENT_TAG_STRAIGHT_3") ? 3 : 5))) {
                    lottoNumberModel.setSelector(true);
                    notifyItemChanged(position);
                    mChooseNumersList.add(lottoNumberModel.getNumber());
                }
            }
            onNumbersChange(mChooseNumersList);
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_5_ball_number)
        TextView mTvNumber;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills mTvNumber through the generated binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
