/*
 * Shows the language choices as a single-select list driven by each model's selector flag. Binding
 * sets the name, and from the flag either a purple or transparent row background and a selected or
 * plain check icon. A tap clears the flag on every model, sets it on the tapped one and redraws
 * all rows. No callback fires, so the choice lives only in the model flags.
 */
package com.rennevan.goalon.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.LanguageType;
import com.rennevan.goalon.base.ResourceUtils;

import java.util.List;

/**
 * 语言转换列表
 */
public class LanguageSwitchRvAdapter extends BaseRvAdapter<LanguageSwitchRvAdapter.ViewHolder, LanguageType.LanguageModel> {

    public LanguageSwitchRvAdapter(Context context, List<LanguageType.LanguageModel> mDataList) {
        super(context, mDataList);
    }

    @Override
    protected LanguageSwitchRvAdapter.ViewHolder newViewHolder(View item) {
        return new LanguageSwitchRvAdapter.ViewHolder(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_switch_leanuage;
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageSwitchRvAdapter.ViewHolder holder, int position) {
        holder.mTvName.setText(mDataList.get(position).getName());

        if (mDataList.get(position).isSelector()) {
            // Both colors share the same RGB value; "#007d43ff" adds an alpha of 00, so unselected
            // rows are fully transparent.
            holder.itemView.setBackgroundColor(Color.parseColor("#7d43ff"));
            holder.checkBox.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.pop_setting_language_icon_sel));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#007d43ff"));
            holder.checkBox.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.pop_setting_language_icon_nor));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first leaves exactly one entry selected after a tap, even if
                // the list arrived with several set.
                for (LanguageType.LanguageModel model : mDataList) {
                    model.setSelector(false);
                }
                // position is the bound value captured by this listener; notifyDataSetChanged
                // rebinds every row and installs fresh listeners.
                mDataList.get(position).setSelector(true);
                notifyDataSetChanged();
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_language_name)
        TextView mTvName;
        @BindView(R.id.item_language_checkbox)
        ImageView checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
