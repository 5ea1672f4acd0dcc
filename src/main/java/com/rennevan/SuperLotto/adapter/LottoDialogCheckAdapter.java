/*
 * Backs a dialog where the user types ticket lines to check, with one row for each entry of mList;
 * only the number of entries matters, not their values. Each row is built in code as seven
 * EditTexts plus a remove icon. Binding stores a row's field list in mEdtArray under its position,
 * and getAllCheckNum reads that array while dataMove shifts it. Because getItemViewType returns
 * the position, every position has its own view type, so RecyclerView never recycles one row's
 * holder into another position and the stored field lists stay tied to their rows.
 */
package com.rennevan.SuperLotto.adapter;

import android.content.Context;
import android.text.Editable;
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

public class LottoDialogCheckAdapter extends RecyclerView.Adapter<LottoDialogCheckAdapter.EditViewHolder> {
    private Context mContext;
    private List mList;
    /**
     * Maps each row position to that row's seven fields and is filled in onBindViewHolder;
     * dataMove and its final remove assume the keys run from 0 to size-1 with no gaps.
     */
    private SparseArray<List<EditText>> mEdtArray = new SparseArray<>();
    private List<String> mEditList = new ArrayList<>();

    public LottoDialogCheckAdapter(Context context, List lists) {
        mContext = context;
        mList = lists;
    }

    /**
     * Inserts a blank entry so getItemCount grows and RecyclerView creates and binds a new row at
     * that position.
     */
    public void addLine(int position) {
        mList.add(position, "");
        notifyItemInserted(position);
    }

    /**
     * Text is shifted up before the entry is removed so the rows below keep their contents; the
     * bus event fires whenever the count drops below 10, e.g. going from 10 rows to 9.
     */
    public void removeLine(int position) {
        dataMove(position);
        mList.remove(position);
        if (mList.size() < 10)
            LiveEventBus.get("SUPER_LOTTO_REMOVE_BTN").post("");
        notifyItemRemoved(position);
        // A full rebind is needed because each click listener captured its bind-time position;
        // without it, rows below the removed one would act on old indexes.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public EditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(mContext, 50));
        LinearLayout layout = new LinearLayout(mContext);
        layout.setLayoutParams(param1);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        EditViewHolder holderTxt = new EditViewHolder(layout);
        holderTxt.editTexts.clear();

        // Each row has seven fields: the first six hold the main numbers and index 6 holds the
        // separate last number.
        for (int i = 0; i < 7; i++) {
            View view = View.inflate(mContext, R.layout.item_check_edt, null);
            EditText editText = view.findViewById(R.id.item_et_lotto_check);

            // Only the first six fields switch their border, using one drawable while they hold
            // text and another once they are emptied.
            if(i != 6){
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if(editText.getText().toString().length() > 0){
                            editText.setBackground(ResourceUtils.hcDrawable(R.drawable.shape_white_width_f2542f_radius_6dp));
                        } else {
                            editText.setBackground(ResourceUtils.hcDrawable(R.drawable.shape_white_width_d3d3d3_radius_6dp));
                        }
                    }
                });
            }






            // The last field has a fixed, distinct border and the Done action, while the others
            // use Next, so the keyboard walks through the row and closes at its end.
            if (i == 6){
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                editText.setBackground(ResourceUtils.hcDrawable(R.drawable.shape_white_width_7746f2_radius_6dp));
            } else {
                editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }
            // This is overwritten on every pass, so it ends up pointing at the seventh field.
            holderTxt.itemCheckEdt = editText;
            holderTxt.editTexts.add(editText);
            layout.addView(view);
        }

        ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams paramsIv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsIv.leftMargin = AutoSizeUtils.dp2px(mContext, 5);
        imageView.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.super_lotto_pop_check_close_icon));
        layout.addView(imageView, paramsIv);
        holderTxt.itemIvLottoCheckRemove = imageView;

        return holderTxt;
    }

    @Override
    public void onBindViewHolder(@NonNull EditViewHolder holder, final int position) {

        holder.itemIvLottoCheckRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row that holds any text only clears it; tapping the now-empty row
                // again removes it, unless it is the only row left.
                if (checkEditTextsAllEmpty(holder) && mList.size() != 1) {
                    removeLine(position);
                } else {
                    clearEditText(holder);
                }
            }
        });
        // Tags the seventh field with its position and records the row's fields for getAllCheckNum
        // and dataMove.
        holder.itemCheckEdt.setTag(position);
        mEdtArray.put(position, holder.editTexts);
    }





    /**
     * 验证一组数据是否全为空
     *
     * @return true全为空，false非全为空
     */
    private boolean checkEditTextsAllEmpty(EditViewHolder holder) {
        for (int i = 0; i < 7; i++) {
            if (!holder.editTexts.get(i).getText().toString().isEmpty()) return false;
        }
        return true;
    }

    /**
     * 获取所有选中的彩球数
     */
    public List<String> getAllCheckNum() {
        // Builds one string per stored row: six comma-separated main numbers, then "|", then the
        // last number, with each single digit zero-padded. For example, 1,2,3,4,5,6 and 7 give
        // "01,02,03,04,05,06|07". Keys 0 to size-1 are looked up, and any key without an entry is
        // skipped.
        mEditList = new ArrayList<>();
        for (int i = 0; i < mEdtArray.size(); i++) {
            if (mEdtArray.get(i) != null) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int j = 0; j < 7; j++) {
                    if (j == 5) {
                        stringBuilder.append(putStr(mEdtArray.get(i).get(j).getText().toString()).trim() + "|");
                    } else if (j == 6) {
                        stringBuilder.append(putStr(mEdtArray.get(i).get(j).getText().toString()));
                    } else {
                        stringBuilder.append(putStr(mEdtArray.get(i).get(j).getText().toString()) + ",");
                    }
                }
                mEditList.add(stringBuilder.toString());
            }
        }
        return mEditList;
    }

    public String putStr(String s) {
        // A single character is zero-padded ("7" becomes "07"), an empty string stays empty, and
        // anything longer is returned unchanged.
        if (s.length() == 1) {
            return String.format("0%s", s);
        } else if (s.isEmpty()) {
            return "";
        }
        return s;
    }


    /**
     * 删除行 数据前移
     */
    private void dataMove(int position) {
        // Copies each following row's text into the row at i and blanks the following row. For
        // example, removing row 1 of rows 0-2 moves row 2's text into row 1 and clears row 2. The
        // last key is then dropped because that row disappears.
        for (int i = position; i < mEdtArray.size() - 1; i++) {
            for (int j = 0; j < 7; j++) {
                mEdtArray.get(i).get(j).setText(mEdtArray.get(i + 1).get(j).getText());
                mEdtArray.get(i + 1).get(j).setText("");
            }
        }
        mEdtArray.remove(mEdtArray.size() - 1);
    }

    /**
     * 清除edit值 键盘聚焦
     */
    private void clearEditText(EditViewHolder holder) {
        for (int i = 0; i < 7; i++) {
            holder.editTexts.get(i).setText("");
        }
        // Focus returns to the first field so the user can retype the row.
        holder.editTexts.get(0).requestFocus();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class EditViewHolder extends RecyclerView.ViewHolder {
        List<EditText> editTexts = new ArrayList<>();
        EditText itemCheckEdt;
        ImageView itemIvLottoCheckRemove;

        public EditViewHolder(@NonNull View itemView) {
            super(itemView);
            // This field is assigned again in onCreateViewHolder once the seven fields exist.
            this.itemCheckEdt = itemView.findViewById(R.id.item_et_lotto_check);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
