/*
 * RecyclerView adapter that shows one row of two-character number fields per list entry, each row
 * ending with a clear icon, for typing the numbers to check. The constructor sets how many fields
 * a row has. Each bind records the row's fields in mEdtArray under its position. getAllCheckNum
 * later reads the typed text back from there, and removeLine shifts text upward through it before
 * dropping a row. The clear icon removes an empty row when more than one row exists, and otherwise
 * blanks the row.
 */
package com.rennevan.SuperLotto.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class Super5BallDialogCheckAdapter extends RecyclerView.Adapter<Super5BallDialogCheckAdapter.EditViewHolder> {

    private Context mContext;

    private List mList;

    /**
     * Maps each bound adapter position to that row's fields. Typed numbers live only in these
     * views, so reading and shifting rows goes through this map rather than mList.
     */
    private SparseArray<List<EditText>> mEdtArray = new SparseArray<>();
    private List<String> mEditList = new ArrayList<>();

    /**
     * Fields per row: position 1 gives 5, 2 gives 2, 3 gives 3, and any other value keeps this
     * default of 5.
     */
    private int mCheckNum = 5;

    public Super5BallDialogCheckAdapter(Context context, List data, int position) {
        mContext = context;
        mList = data;
        if (position == 1) {
            // 5个数字
            mCheckNum = 5;
        } else if (position == 2) {
            // 2个数字
            mCheckNum = 2;
        } else if (position == 3) {
            // 3个数字
            mCheckNum = 3;
        }
    }

    /**
     * Inserts a placeholder entry at pos; the new row's fields enter mEdtArray once it is bound.
     */
    public void addLine(int pos) {
        mList.add(pos, "");
        notifyItemInserted(pos);
    }

    /**
     * dataMove runs before the list shrinks, so rows below still have their views recorded when
     * their text is copied up. The event fires whenever fewer than 10 rows remain, e.g. going from
     * 10 rows to 9. The full notifyDataSetChanged rebinds every row, which refreshes the positions
     * captured by the click listeners.
     */
    public void removeLine(int position) {
        dataMove(position);
        mList.remove(position);
        if (mList.size() < 10) {
            LiveEventBus.get("SUPER_LOTTO_REMOVE_BTN").post("");
        }
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout rl = new LinearLayout(mContext);
        // Row height is 50dp, converted to pixels for the current screen.
        rl.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(mContext, 50)));
        rl.setOrientation(LinearLayout.HORIZONTAL);
        rl.setGravity(Gravity.CENTER_VERTICAL);

        EditViewHolder viewHolder = new EditViewHolder(rl);
        viewHolder.editTexts.clear();
        // The first field gets a left-rounded background, the last a right-rounded one and middle
        // fields a plain one, so the row reads as one rounded box.
        for (int i = 0; i < mCheckNum; i++) {
            View view = View.inflate(mContext, R.layout.item_check_edt_2, null);
            EditText item_ev_lotto_check = view.findViewById(R.id.item_et_lotto_check);
            if (i == 0) {
                item_ev_lotto_check.setBackground(ResourceUtils.hcDrawable(R.drawable.shape_transparent_width_eff1f6_left_radius_5dp));
            } else if (i == (mCheckNum - 1)) {
                item_ev_lotto_check.setBackground(ResourceUtils.hcDrawable(R.drawable.shape_transparent_width_eff1f6_right_radius_5dp));
            } else {
                item_ev_lotto_check.setBackground(ResourceUtils.hcDrawable(R.drawable.shape_transparent_width_eff1f6));
            }
            // Each field accepts at most 2 characters.
            item_ev_lotto_check.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            // The last field shows Done on the keyboard and the others show Next, so typing moves
            // along the row.
            if (i == (mCheckNum - 1)) {
                item_ev_lotto_check.setImeOptions(EditorInfo.IME_ACTION_DONE);
            } else {
                item_ev_lotto_check.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }
            // Reassigned on each pass, so after the loop this holds the row's last field.
            viewHolder.itemCheckEdt = item_ev_lotto_check;
            viewHolder.editTexts.add(item_ev_lotto_check);
            rl.addView(view);
        }


        ImageView imageView = new ImageView(mContext);
        // The clear icon is 23dp square, with a 23dp gap from the last field.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 23), AutoSizeUtils.dp2px(mContext, 23));
        layoutParams.leftMargin = AutoSizeUtils.dp2px(mContext, 23);
        imageView.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.img_clear_icon));

        rl.addView(imageView, layoutParams);
        viewHolder.itemIvLottoCheckRemove = imageView;
        return viewHolder;
    }

    /**
     * Each position gets its own view type, so a recycled holder is only reused at the position it
     * was made for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final EditViewHolder holder, final int position) {

        holder.itemIvLottoCheckRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured position is the one from the latest bind.
                if (checkEditTextsAllEmpty(holder) && mList.size() != 1) {
                    removeLine(position);
                } else {
                    clearEditText(holder);
                }
            }
        });

        // Tags the row's last field with its position.
        holder.itemCheckEdt.setTag(position);
        // Rebinding the same position overwrites its earlier entry.
        mEdtArray.put(position, holder.editTexts);
    }

    /**
     * Copies each following row's text into the row above and blanks the source, then drops the
     * highest key. For rows "1,2"/"3,4"/"5,6" and pos 0, row 0 gets "3,4", row 1 gets "5,6", row 2
     * is blanked and key 2 is removed. Keys are used as indices, so they are expected to run
     * 0..size-1 as binding puts them.
     */
    private void dataMove(int pos) {
        // 后面各行的内容依次上移一行
        for (int i = pos; i < (mEdtArray.size() - 1); i++) {
            for (int j = 0; j < mCheckNum; j++) {
                mEdtArray.get(i).get(j).setText(mEdtArray.get(i + 1).get(j).getText());
                mEdtArray.get(i + 1).get(j).setText("");
            }
        }
        mEdtArray.remove(mEdtArray.size() - 1);
    }

    /**
     * Blanks every field in the row and moves focus to its first field.
     */
    private void clearEditText(EditViewHolder holder) {
        for (int i = 0; i < mCheckNum; i++) {
            holder.editTexts.get(i).setText("");
        }
        holder.editTexts.get(0).requestFocus();
    }

    /**
     * Returns true only if every field has zero characters; a space counts as content.
     */
    private boolean checkEditTextsAllEmpty(EditViewHolder holder) {
        boolean allEmpty = true;
        for (int i = 0; i < mCheckNum; i++) {
            if (!holder.editTexts.get(i).getText().toString().isEmpty()) {
                allEmpty = false;
            }
        }
        return allEmpty;
    }

    /**
     * Builds a fresh list on each call, one string per recorded row, with the fields joined by
     * commas and no trailing comma. Fields "01","02","","04","05" give "01,02,,04,05", so empty
     * fields still leave their separators.
     */
    public List<String> getAllCheckNum() {
        mEditList = new ArrayList<>();
        for (int i = 0; i < mEdtArray.size(); i++) {
            if (mEdtArray.get(i) != null) {
                StringBuilder lineNum = new StringBuilder();
                for (int j = 0; j < mCheckNum; j++) {
                    if (j == (mCheckNum - 1)) {
                        lineNum.append(mEdtArray.get(i).get(j).getText().toString());
                    } else {
                        lineNum.append(mEdtArray.get(i).get(j).getText().toString() + ",");
                    }
                }
                mEditList.add(lineNum.toString());
            }
        }
        return mEditList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class EditViewHolder extends RecyclerView.ViewHolder {

        EditText itemCheckEdt;
        ImageView itemIvLottoCheckRemove;
        List<EditText> editTexts = new ArrayList<>();

        public EditViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row has no children yet when the holder is built, so this lookup finds nothing;
            // onCreateViewHolder assigns the real field afterward.
            itemCheckEdt = itemView.findViewById(R.id.item_et_lotto_check);
        }
    }
}
