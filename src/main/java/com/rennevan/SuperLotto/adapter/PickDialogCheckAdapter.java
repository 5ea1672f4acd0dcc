/*
 * Backs a dialog in which each row has mCheckNum single-character input fields (2 or 3) and a
 * remove icon, all built in code. onBindViewHolder records each row's field list in mEdtArray
 * under its position. getAllCheckNum reads the entered text from those fields, so mList only
 * supplies the row count and the text itself lives in the views. removeLine first shifts text up
 * through dataMove and then drops the list entry; once fewer than 10 rows remain, it posts an
 * event on LiveEventBus.
 */
package com.rennevan.SuperLotto.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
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

public class PickDialogCheckAdapter extends RecyclerView.Adapter<PickDialogCheckAdapter.EditViewHolder> {

    private Context mContext;

    private List mList;
    /**
     * Maps each bound position to its row's fields; dataMove and getAllCheckNum read and move
     * input through this map, not through mList.
     */
    private SparseArray<List<EditText>> mEdtArray = new SparseArray<>();
    private List<String> mEditList = new ArrayList<>();

    private int mCheckNum = 3;

    public PickDialogCheckAdapter(Context context, List list, int checkNum) {
        mContext = context;
        mList = list;
        // Any value other than 2 becomes 3.
        if (checkNum == 2) {
            mCheckNum = 2;
        } else {
            mCheckNum = 3;
        }
    }

    public void addLine(int position) {
        // Inserts an empty placeholder; the new row's text is kept only in its fields.
        mList.add(position, "");
        notifyItemInserted(position);
    }

    public void removeLine(int position) {
        // Must run before the list entry is removed. For example, removing row 1 of 3 copies row
        // 2's text into row 1's fields, clears row 2, and drops the highest key.
        dataMove(position);
        mList.remove(position);
        if (mList.size() < 10) {
            LiveEventBus.get("SUPER_LOTTO_REMOVE_BTN").post("");
        }
        notifyItemRemoved(position);
        // The full refresh follows notifyItemRemoved so every row rebinds, and each remove
        // listener captures its current position again.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each position its own holder pool, so a holder
        // is never reused at a different position and the fields stored in mEdtArray stay tied to
        // their row.
        return position;
    }

    @NonNull
    @Override
    public EditViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LinearLayout inflate = new LinearLayout(mContext);
        LinearLayout.LayoutParams inflateParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(mContext, 50));
        inflate.setLayoutParams(inflateParams);
        inflate.setOrientation(LinearLayout.HORIZONTAL);
        inflate.setGravity(Gravity.CENTER_VERTICAL);

        EditViewHolder editViewHolder = new EditViewHolder(inflate);
        editViewHolder.editTexts.clear();
        for (int i = 0; i < mCheckNum; i++) {
            View view = View.inflate(mContext, R.layout.item_check_edt, null);
            final EditText editText = (EditText) view.findViewById(R.id.item_et_lotto_check);
            // Limits each field to one character.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Switches the border drawable depending on whether the field holds text.
                    if (editText.getText().toString().length() > 0) {
                        editText.setBackground(ResourceUtils.hcDrawable(R.drawable.shape_white_width_f2542f_radius_6dp));
                    } else {
                        editText.setBackground(ResourceUtils.hcDrawable(R.drawable.shape_white_width_d3d3d3_radius_6dp));
                    }
                }
            });

            // The last field gets Done and the others Next, so the keyboard action steps across
            // the row and then finishes.
            if (i == mCheckNum - 1) {
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            } else {
                editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }
            // After the loop this refers to the row's last field; the constructor's lookup runs
            // before any field has been added to the row.
            editViewHolder.itemCheckEdt = editText;
            editViewHolder.editTexts.add(editText);
            inflate.addView(view);
        }
        ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 22), AutoSizeUtils.dp2px(mContext, 22));
        imageParams.leftMargin = AutoSizeUtils.dp2px(mContext, 38);
        imageView.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.super_lotto_pop_check_close_icon));
        inflate.addView(imageView, imageParams);
        editViewHolder.itemIvLottoCheckRemove = imageView;
        return editViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final EditViewHolder holder, final int position) {

        holder.itemIvLottoCheckRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row is removed only when all its fields are empty and it is not the only row;
                // otherwise the click clears the fields and focuses the first one. A filled row
                // therefore needs two clicks to disappear.
                if (checkEditTextsAllEmpty(holder) && mList.size() != 1) {
                    removeLine(position);
                } else {
                    clearEditText(holder);
                }
            }
        });
        holder.itemCheckEdt.setTag(position);
        // Replaces any field list stored earlier under this position.
        mEdtArray.put(position, holder.editTexts);

    }

    private void dataMove(int position) {
        // For each row from position up to the second-to-last, copies the next row's text into
        // this one and clears the next. remove(size - 1) then deletes the last key, which matches
        // the last row when keys run from 0 to size - 1.
        for (int i = position; i < mEdtArray.size() - 1; i++) {
            for (int j = 0; j < mCheckNum; j++) {
                mEdtArray.get(i).get(j).setText(mEdtArray.get(i + 1).get(j).getText());
                mEdtArray.get(i + 1).get(j).setText("");
            }
        }
        mEdtArray.remove(mEdtArray.size() - 1);
    }

    private void clearEditText(EditViewHolder holder) {
        for (int i = 0; i < mCheckNum; i++) {
            holder.editTexts.get(i).setText("");
        }
        holder.editTexts.get(0).requestFocus();
    }

    private boolean checkEditTextsAllEmpty(EditViewHolder holder) {
        for (int i = 0; i < mCheckNum; i++) {
            if (!holder.editTexts.get(i).getText().toString().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public List<String> getAllCheckNum() {
        mEditList = new ArrayList<>();
        // The lookup is by key, and the null check skips positions that have no stored row. For
        // example, fields "1", "" and "5" produce "1,,5".
        for (int i = 0; i < mEdtArray.size(); i++) {
            if (mEdtArray.get(i) != null) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int j = 0; j < mCheckNum; j++) {
                    if (j == mCheckNum - 1) {
                        stringBuilder.append(mEdtArray.get(i).get(j).getText().toString());
                    } else {
                        stringBuilder.append(mEdtArray.get(i).get(j).getText().toString() + ",");
                    }
                }
                mEditList.add(stringBuilder.toString());
            }
        }
        return mEditList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Pads a one-character string to two, e.g. "7" becomes "07"; empty and longer strings come
     * back unchanged.
     */
    public String putStr(String str) {
        if (str.length() == 1) {
            str = String.format("0%s", str);
        } else if (str.isEmpty()) {
            str = "";
        }
        return str;
    }

    /**
     * The remove icon and the field list are assigned in onCreateViewHolder after construction.
     */
    class EditViewHolder extends RecyclerView.ViewHolder {
        EditText itemCheckEdt;
        ImageView itemIvLottoCheckRemove;
        List<EditText> editTexts = new ArrayList<>();


        public EditViewHolder(@NonNull View itemView) {
            super(itemView);
            itemCheckEdt = itemView.findViewById(R.id.item_et_lotto_check);
        }
    }
}
