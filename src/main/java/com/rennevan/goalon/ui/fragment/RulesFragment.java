/*
 * Shows a fixed list of rules, chosen by the tag the fragment was added with. The invite tag adds
 * a header row, an icon and yellow text, above the list and shows ten numbered title-only entries,
 * where only the third has content. The rank tag shows eight untitled entries. Any other tag,
 * including none, shows three world cup entries with titles and contents. All entries are
 * RulesModel objects handed to RulesRvAdpater, and nothing is loaded or refreshed.
 */
package com.rennevan.goalon.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.ui.adapter.RulesRvAdpater;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 规则
 */
public class RulesFragment extends BaseListFragment {

    // 排行榜规则
    public final static String FRAGMENT_TAG_RANK = "FRAGMENT_TAG_RANK";
    // 世界杯规则
    public final static String FRAGMENT_TAG_WORLD_CUP = "FRAGMENT_TAG_WORLD_CUP";
    // 邀请好友规则
    public final static String FRAGMENT_TAG_INVITE = "FRAGMENT_TAG_INVITE";

    public static Fragment getInstance() {
        return new RulesFragment();
    }

    @Override
    protected boolean isPullRefresh() {
        // Pull-to-refresh is off, since the rules come from string resources and never reload;
        // refresh() is left empty for the same reason.
        return false;
    }

    @Override
    protected void refresh() {

    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRv.setBackgroundResource(R.drawable.shape_9987ff_radius_8dp);
        final List<RulesModel> list = new ArrayList<>();
        // A null tag falls through to the world cup branch, like any tag other than the invite and
        // rank tags.
        if (getTag() != null && getTag().equals(FRAGMENT_TAG_INVITE)) {
            LinearLayout layout = new LinearLayout(mContext);
            // 15dp of padding on the left, right and bottom, with none on top.
            layout.setPadding(
                    AutoSizeUtils.dp2px(mContext, 15),
                    0,
                    AutoSizeUtils.dp2px(mContext, 15),
                    AutoSizeUtils.dp2px(mContext, 15));
            layout.setOrientation(LinearLayout.HORIZONTAL);
            ImageView imageView = new ImageView(mContext);
            imageView.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.rules_tips_icon));
            // The icon is fixed at 13 by 13 dp and centred vertically against the text.
            LinearLayout.LayoutParams imageParmas = new LinearLayout.LayoutParams(
                    AutoSizeUtils.dp2px(mContext, 13),
                    AutoSizeUtils.dp2px(mContext, 13));
            imageParmas.gravity = Gravity.CENTER_VERTICAL;
            layout.addView(imageView, imageParmas);
            TextView textView = new TextView(mContext);
            textView.setTextColor(Color.parseColor("#ffdd00"));
            // A width of 0 with weight 1 lets the text take whatever row width is left after the
            // icon, so long text wraps.
            LinearLayout.LayoutParams textViewParmas = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            textViewParmas.gravity = Gravity.CENTER_VERTICAL;
            // dp2px has already converted 12dp to pixels, so the size is set in px units to avoid
            // scaling it twice.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 12));
            textView.setText(ResourceUtils.hcString(R.string.rules_invite_title));
            textViewParmas.setMargins(AutoSizeUtils.dp2px(mContext, 6), 0, 0, 0);
            layout.addView(textView, textViewParmas);
            // The header goes into the same container as the list, and the 40dp top margin below
            // keeps the list from covering it.
            mLayout.addView(layout);

            // The cast relies on the list's parent being a RelativeLayout; any other parent would
            // throw ClassCastException here.
            RelativeLayout.LayoutParams rvLayoutParams = (RelativeLayout.LayoutParams) mRv.getLayoutParams();
            rvLayoutParams.setMargins(0, AutoSizeUtils.dp2px(mContext, 40), 0, 0);
            mRv.setPadding(AutoSizeUtils.dp2px(mContext, 10), 0, 0, 0);
            // 邀请好友
            list.add(new RulesModel(true, ResourceUtils.hcString(R.string.rules_invite_title_1), ""));
            list.add(new RulesModel(true, ResourceUtils.hcString(R.string.rules_invite_title_2), ""));
            list.add(new RulesModel(true, ResourceUtils.hcString(R.string.rules_invite_title_3), ResourceUtils.hcString(R.string.rules_invite_content_3)));
            list.add(new RulesModel(true, ResourceUtils.hcString(R.string.rules_invite_title_4), ""));
            list.add(new RulesModel(true, ResourceUtils.hcString(R.string.rules_invite_title_5), ""));
            list.add(new RulesModel(true, ResourceUtils.hcString(R.string.rules_invite_title_6), ""));
            list.add(new RulesModel(true, ResourceUtils.hcString(R.string.rules_invite_title_7), ""));
            list.add(new RulesModel(true, ResourceUtils.hcString(R.string.rules_invite_title_8), ""));
            list.add(new RulesModel(true, ResourceUtils.hcString(R.string.rules_invite_title_9), ""));
            list.add(new RulesModel(true, ResourceUtils.hcString(R.string.rules_invite_title_10), ""));
        } else if (getTag() != null && getTag().equals(FRAGMENT_TAG_RANK)) {
            // 排行榜
            list.add(new RulesModel(false, "", ResourceUtils.hcString(R.string.rank_rules_tips_1)));
            list.add(new RulesModel(false, "", ResourceUtils.hcString(R.string.rank_rules_tips_2)));
            list.add(new RulesModel(false, "", ResourceUtils.hcString(R.string.rank_rules_tips_3)));
            list.add(new RulesModel(false, "", ResourceUtils.hcString(R.string.rank_rules_tips_4)));
            list.add(new RulesModel(false, "", ResourceUtils.hcString(R.string.rank_rules_tips_5)));
            list.add(new RulesModel(false, "", ResourceUtils.hcString(R.string.rank_rules_tips_6)));
            list.add(new RulesModel(false, "", ResourceUtils.hcString(R.string.rank_rules_tips_7)));
            list.add(new RulesModel(false, "", ResourceUtils.hcString(R.string.rank_rules_tips_8)));
        } else {
            // 世界杯
            list.add(new RulesModel(false, ResourceUtils.hcString(R.string.rules_world_cup_title_1), ResourceUtils.hcString(R.string.rules_world_cup_content_1)));
            list.add(new RulesModel(false, ResourceUtils.hcString(R.string.rules_world_cup_title_2), ResourceUtils.hcString(R.string.rules_world_cup_content_2)));
            list.add(new RulesModel(false, ResourceUtils.hcString(R.string.rules_world_cup_title_3), ResourceUtils.hcString(R.string.rules_world_cup_content_3)));
        }
        RulesRvAdpater adpater = new RulesRvAdpater(mContext, list);
        mRv.setAdapter(adpater);
    }

    /**
     * An inner, non-static class, so each instance keeps a reference to this fragment. Its public
     * fields are read directly by RulesRvAdpater.
     */
    public class RulesModel {

        public boolean isShowIndex;
        public String title;
        public String content;

        public RulesModel(boolean isShowIndex, String title, String content) {
            this.isShowIndex = isShowIndex;
            this.title = title;
            this.content = content;
        }

    }

}
