/*
 * Shows a checkable list of competitions for filtering matches, with text search and bulk select
 * actions. The adapter keeps a private copy of the full list, while the inherited mDataList holds
 * only the rows now visible, and updateSearch rebuilds the visible list from that copy. Both lists
 * hold the same model objects, so a selection flag set while a search is active stays on the model
 * when the search is cleared. Selection lives on each model's filter flag, and getFilterList hands
 * back the visible list with those flags.
 */
package com.rennevan.goalon.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevan.goalon.R;
import com.rennevan.goalon.model.MatchBetInfoModel;

import java.util.ArrayList;
import java.util.List;

public class MatchListFilterRvAdapter extends BaseRvAdapter<MatchListFilterRvAdapter.ViewHolder, MatchBetInfoModel> {
    /**
     * Full unfiltered list, copied once in the constructor and only read afterwards; every search
     * is run against it.
     */
    private List<MatchBetInfoModel> mAllListData;

    public MatchListFilterRvAdapter(Context context, List<MatchBetInfoModel> list) {
        super(context, list);
        mAllListData = new ArrayList<>(list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox mCheckBox;
        TextView mTvLeagueName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mCheckBox = itemView.findViewById(R.id.item_match_list_filter_check);
            mTvLeagueName = itemView.findViewById(R.id.item_match_list_filter_tv_name);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_match_list_filter;
    }

    @Override
    protected ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final MatchBetInfoModel mMatchDetailModel = mDataList.get(position);
        holder.mCheckBox.setChecked(mMatchDetailModel.isFilterSelector());

        holder.mTvLeagueName.setText(mMatchDetailModel.getCompetitionName());
        holder.mCheckBox.setOnClickListener(view -> {
            // Flips the model's flag rather than reading the checkbox, then rebinds the row so the
            // checkbox mirrors the model.
            mMatchDetailModel.setFilterSelector(!mMatchDetailModel.isFilterSelector());
            notifyItemChanged(position);
        });
    }

    /**
     * Returns the visible list, not the full one, so after a search only the matching competitions
     * come back.
     */
    public List<MatchBetInfoModel> getFilterList() {
        return mDataList;
    }

    public void updateSearch(CharSequence query) {
        if (mAllListData != null) {
            mDataList.clear();
            if (query.length() > 0) {
                List<MatchBetInfoModel> listSearchData = new ArrayList<>();
                for (MatchBetInfoModel model : mAllListData) {
                    // Case-insensitive substring match: query "pre" keeps "Premier League" and
                    // "Supreme Cup". The query must not be null, since query.length() is called
                    // first.
                    if (model.getCompetitionName().toLowerCase().contains(query.toString().toLowerCase())) {
                        listSearchData.add(model);
                    }
                }
                mDataList.addAll(listSearchData);
            } else {
                mDataList.addAll(mAllListData);
            }
            notifyDataSetChanged();
        }
    }

    public void clickAll() {
        if (mDataList != null) {
            for (MatchBetInfoModel model : mDataList) {
                model.setFilterSelector(true);
            }
            notifyDataSetChanged();
        }
    }

    public void clickReverse() {
        if (mDataList != null) {
            for (MatchBetInfoModel model : mDataList) {
                model.setFilterSelector(!model.isFilterSelector());
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Selects visible rows whose getSuperLeague() is 1 and clears every other visible row; rows
     * hidden by a search keep their flags.
     */
    public void clickTopFive() {
        if (mAllListData != null) {
            for (MatchBetInfoModel model : mDataList) {
                Log.i("clickTopFive", "name = " + model.getCompetitionName() + ", uperLeague() = " + model.getSuperLeague());
                if (model.getSuperLeague() == 1) {
                    model.setFilterSelector(true);
                    continue;
                }
                model.setFilterSelector(false);
            }
            notifyDataSetChanged();
        }
    }
}
