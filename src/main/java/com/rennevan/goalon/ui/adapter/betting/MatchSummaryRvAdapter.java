/*
 * Fills each row of a match event summary list from one entry, drawing a central icon and,
 * depending on the event code, a time label and player text on the host side or the guest side.
 * newViewHolder and getLayoutId supply the row layout and holder, while mDataList and mContext are
 * inherited from BaseRvAdapter. onBindViewHolder reads the entry's case type, stage and minute,
 * picks the icon and side, and formats the time with initTime. It then builds that side's children
 * at run time with initType (note and name) or initSubType (arrow plus name). Holders are reused,
 * so every bind first empties both side layouts and hides both times.
 */
package com.rennevan.goalon.ui.adapter.betting;

import android.content.Context;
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

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.MatchCasePrimaryModel;
import com.rennevan.goalon.ui.adapter.BaseRvAdapter;
import com.rennevan.goalon.utils.StringUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 赛况摘要的
 *
 */
public class MatchSummaryRvAdapter extends BaseRvAdapter<MatchSummaryRvAdapter.ViewHolder, MatchCasePrimaryModel.DataBean.CasesBean> {
    /**
     * Passes both arguments to BaseRvAdapter; binding later reads entries by position from the
     * inherited mDataList and builds views with mContext.
     */
    public MatchSummaryRvAdapter(Context context, List<MatchCasePrimaryModel.DataBean.CasesBean> mList) {
        super(context, mList);
    }

    /**
     * Wraps an inflated row; the holder's constructor binds its five views by id.
     */
    @Override
    protected ViewHolder newViewHolder(View view) {
        return new MatchSummaryRvAdapter.ViewHolder(view);
    }

    /**
     * This layout must hold the five ids the ViewHolder binds, or holder creation throws.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_match_summary;
    }


    @Override
    public void onBindViewHolder(@NonNull MatchSummaryRvAdapter.ViewHolder holder, int position) {
        //清空view
        holder.mHostLayout.removeAllViews();
        // Side layouts get children added on each bind, so a reused holder would stack earlier
        // names without this clearing. Hiding both times lets each case reveal only its own side.
        holder.mGuestLayout.removeAllViews();
        holder.mTvGuestTime.setVisibility(View.INVISIBLE);
        holder.mTvHostTime.setVisibility(View.INVISIBLE);
        // The labelled 101… codes draw on mHostLayout with END gravity and the host time, and the
        // 102… codes on mGuestLayout with START gravity and the guest time.
        switch (mDataList.get(position).getCaseType()) {
            // These three codes only set the icon; no time or side text is shown.
            case 100001:
            case 100012:
            case 100013:
                holder.mIvType.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.match_icon_sub_oval));
                break;

            // Corner rows get a time but pass an empty name and description, so no player text is
            // taken from the entry.
            case 101025://角球(主队)
                holder.mTvHostTime.setVisibility(View.VISIBLE);
                holder.mTvHostTime.setText(initTime(mDataList.get(position).getStage(), mDataList.get(position).getCaseMinutes()));
                // Uses 3 dp padding on every side; the substitution branches use 5 dp top and
                // bottom instead, leaving that icon a shorter drawing area.
                holder.mIvType.setPadding(AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 3));
                holder.mIvType.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.match_icon_corner));
                initType(holder.mHostLayout, Gravity.END, "", "");
                break;
            case 101029://进球(主队)
                holder.mTvHostTime.setVisibility(View.VISIBLE);
                holder.mTvHostTime.setText(initTime(mDataList.get(position).getStage(), mDataList.get(position).getCaseMinutes()));
                holder.mIvType.setPadding(AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 3));
                holder.mIvType.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.case_animation_ball));
                // Stays empty unless the entry is flagged cancelled; initType attaches the
                // description only when it equals that cancel text.
                String stringH = "";
                if (mDataList.get(position).isCancel()) {
                    stringH = ResourceUtils.hcString(R.string.match_goal_cancel);
                }
                // A missing detail or primary player passes null as the name instead of reading
                // through it.
                if (mDataList.get(position).getDetail() != null && mDataList.get(position).getDetail().getPlayerPrimary() != null) {
                    initType(holder.mHostLayout, Gravity.END, mDataList.get(position).getDetail().getPlayerPrimary().getPlayerName(), stringH);
                } else {
                    initType(holder.mHostLayout, Gravity.END, null, stringH);
                }
                break;
            case 101032: //红牌(主队)
                holder.mTvHostTime.setVisibility(View.VISIBLE);
                holder.mTvHostTime.setText(initTime(mDataList.get(position).getStage(), mDataList.get(position).getCaseMinutes()));
                holder.mIvType.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.match_icon_red_card));
                holder.mIvType.setPadding(AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 3));
                if (mDataList.get(position).getDetail() != null && mDataList.get(position).getDetail().getPlayerPrimary() != null) {
                    initType(holder.mHostLayout, Gravity.END, mDataList.get(position).getDetail().getPlayerPrimary().getPlayerName(), ResourceUtils.hcString(R.string.match_card_red_describe));
                } else {
                    initType(holder.mHostLayout, Gravity.END, null, ResourceUtils.hcString(R.string.match_card_red_describe));
                }
                break;
            case 101034://黄牌（主队）
                holder.mTvHostTime.setVisibility(View.VISIBLE);
                holder.mTvHostTime.setText(initTime(mDataList.get(position).getStage(), mDataList.get(position).getCaseMinutes()));
                holder.mIvType.setPadding(AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 3));
                holder.mIvType.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.match_icon_yellow_card));
                if (mDataList.get(position).getDetail() != null && mDataList.get(position).getDetail().getPlayerPrimary() != null) {
                    initType(holder.mHostLayout, Gravity.END, mDataList.get(position).getDetail().getPlayerPrimary().getPlayerName(), ResourceUtils.hcString(R.string.match_yellow_red_describe));
                } else {
                    initType(holder.mHostLayout, Gravity.END, null, ResourceUtils.hcString(R.string.match_yellow_red_describe));
                }
                break;
            case 101055://换人（主队）
                holder.mTvHostTime.setVisibility(View.VISIBLE);
                holder.mIvType.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.match_icon_sub));
                // Only substitution icons get the taller 5 dp vertical padding.
                holder.mIvType.setPadding(AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 5), AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 5));
                holder.mTvHostTime.setText(initTime(mDataList.get(position).getStage(), mDataList.get(position).getCaseMinutes()));
                // Up to two arrow rows are added: the primary player with the up icon first, then
                // the secondary with the down icon. Each is skipped when its player object is
                // null, so a row may show one, both or neither.
                if (mDataList.get(position).getDetail() != null && mDataList.get(position).getDetail().getPlayerPrimary() != null) {
                    initSubType(holder.mHostLayout, Gravity.END, R.mipmap.match_sub_up_icon, mDataList.get(position).getDetail().getPlayerPrimary().getPlayerName());
                }
                if (mDataList.get(position).getDetail() != null && mDataList.get(position).getDetail().getPlayerSecondary() != null) {
                    initSubType(holder.mHostLayout, Gravity.END, R.mipmap.match_sub_down_icon, mDataList.get(position).getDetail().getPlayerSecondary().getPlayerName());

                }
                break;

            // Guest cases mirror the host cases on the other side; only the order of the icon,
            // padding and time calls differs, which does not change the result.
            case 102049://角球（客队）
                holder.mTvGuestTime.setVisibility(View.VISIBLE);
                holder.mIvType.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.match_icon_corner));
                holder.mIvType.setPadding(AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 3));
                holder.mTvGuestTime.setText(initTime(mDataList.get(position).getStage(), mDataList.get(position).getCaseMinutes()));
                initType(holder.mGuestLayout, Gravity.START, "", "");
                break;
            case 102053://进球(客队)
                holder.mTvGuestTime.setVisibility(View.VISIBLE);
                holder.mIvType.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.case_animation_ball));
                holder.mIvType.setPadding(AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 3));
                holder.mTvGuestTime.setText(initTime(mDataList.get(position).getStage(), mDataList.get(position).getCaseMinutes()));
                String stringG = "";
                if (mDataList.get(position).isCancel()) {
                    stringG = ResourceUtils.hcString(R.string.match_goal_cancel);
                }
                if (mDataList.get(position).getDetail() != null && mDataList.get(position).getDetail().getPlayerPrimary() != null) {
                    initType(holder.mGuestLayout, Gravity.START, mDataList.get(position).getDetail().getPlayerPrimary().getPlayerName(), stringG);
                } else {
                    initType(holder.mGuestLayout, Gravity.START, null, stringG);
                }
                break;
            case 102056://红牌(客队)
                holder.mTvGuestTime.setVisibility(View.VISIBLE);
                holder.mIvType.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.match_icon_red_card));
                holder.mIvType.setPadding(AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 3));
                holder.mTvGuestTime.setText(initTime(mDataList.get(position).getStage(), mDataList.get(position).getCaseMinutes()));
                if (mDataList.get(position).getDetail() != null && mDataList.get(position).getDetail().getPlayerPrimary() != null) {
                    initType(holder.mGuestLayout, Gravity.START, mDataList.get(position).getDetail().getPlayerPrimary().getPlayerName(), ResourceUtils.hcString(R.string.match_card_red_describe));
                } else {
                    initType(holder.mGuestLayout, Gravity.START, null, ResourceUtils.hcString(R.string.match_card_red_describe));
                }
                break;
            case 102058://黄牌（客队）
                holder.mTvGuestTime.setVisibility(View.VISIBLE);
                holder.mIvType.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.match_icon_yellow_card));
                holder.mIvType.setPadding(AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 3));
                holder.mTvGuestTime.setText(initTime(mDataList.get(position).getStage(), mDataList.get(position).getCaseMinutes()));
                if (mDataList.get(position).getDetail() != null && mDataList.get(position).getDetail().getPlayerPrimary() != null) {
                    initType(holder.mGuestLayout, Gravity.START, mDataList.get(position).getDetail().getPlayerPrimary().getPlayerName(), ResourceUtils.hcString(R.string.match_yellow_red_describe));
                } else {
                    initType(holder.mGuestLayout, Gravity.START, null, ResourceUtils.hcString(R.string.match_yellow_red_describe));
                }
                break;
            case 102079://换人（客队）
                holder.mTvGuestTime.setVisibility(View.VISIBLE);
                holder.mIvType.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.match_icon_sub));
                holder.mIvType.setPadding(AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 5), AutoSizeUtils.dp2px(mContext, 3), AutoSizeUtils.dp2px(mContext, 5));
                holder.mTvGuestTime.setText(initTime(mDataList.get(position).getStage(), mDataList.get(position).getCaseMinutes()));
                if (mDataList.get(position).getDetail() != null && mDataList.get(position).getDetail().getPlayerPrimary() != null) {
                    initSubType(holder.mGuestLayout, Gravity.START, R.mipmap.match_sub_up_icon, mDataList.get(position).getDetail().getPlayerPrimary().getPlayerName());
                }
                if (mDataList.get(position).getDetail() != null && mDataList.get(position).getDetail().getPlayerSecondary() != null) {
                    initSubType(holder.mGuestLayout, Gravity.START, R.mipmap.match_sub_down_icon, mDataList.get(position).getDetail().getPlayerSecondary().getPlayerName());
                }
                break;

            // Unlisted codes still replace the icon left by a recycled row, but show no time or
            // text.
            default:
                holder.mIvType.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.match_icon_corner));
                break;


        }


    }

    //  在什么时候显示第一个时间   45分=1时间  90+？？分=2时间  120+？？分=3时间(显示+后边的时间)
    private String initTime(int stage, int caseMinute) {
        // Starts from the plain minute, e.g. minute 30 gives "30′"; the stage then decides whether
        // to rewrite it as time past a boundary.
        String time = String.format("%s′", caseMinute);
        switch (stage) {
            //上半场
            case 0x02:
                // For stage 0x02 the boundary is 45: minute 47 gives 45+(2′), while minute 45 or
                // less keeps the plain form.
                if (caseMinute >= 46) {
                    int time1 = caseMinute - 45;
                    time = String.format("45+(%s′)", time1);
                }
                break;
            // For stage 0x08 the boundary is 90: minute 93 gives 90+(3′).
            case 0x08:
                if (caseMinute >= 91) {
                    int time1 = caseMinute - 90;
                    time = String.format("90+(%s′)", time1);
                }
                break;
            // Stages 0x40 and 0x100 share the 120 boundary: minute 122 gives 120+(2′). Any other
            // stage keeps the plain minute, however large.
            case 0x40:
            case 0x100:
                if (caseMinute >= 121) {
                    int time1 = caseMinute - 120;
                    time = String.format("120+(%s′)", time1);
                }
                break;
        }
        return time;
    }

    /**
     * Appends up to two TextViews to parent, both aligned by the caller's gravity. The first is a
     * 12 dp description, the second a bold white 14 dp name with a 4 dp top margin. Sizes are
     * converted by AutoSizeUtils and set in px units, so they follow that conversion and not the
     * system font scale. describe must not be null because equals is called on it; each caller
     * passes a literal or a resource string.
     */
    private void initType(LinearLayout parent, int gravity, String playerName, String describe) {
        TextView describeText = new TextView(mContext);
        describeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 12));
        describeText.setTextColor(Color.parseColor("#b3b1ff"));
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.gravity = gravity;
        describeText.setText(describe);
        // The description view is always built but attached only for the goal-cancel text. Other
        // descriptions passed in, such as the card texts, are attached only if they match it.
        if (describe.equals(ResourceUtils.hcString(R.string.match_goal_cancel))) {
            parent.addView(describeText, textLayoutParams);
        }
        TextView name_text = new TextView(mContext);
        name_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 14));
        name_text.setTextColor(Color.WHITE);
        name_text.setText(playerName);
        name_text.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams textLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams1.gravity = gravity;
        textLayoutParams1.topMargin = AutoSizeUtils.dp2px(mContext, 4);
        // Added after the description, so a cancelled goal's note comes before the scorer in
        // parent. Whether a null or empty name counts as empty is left to StringUtils.isEmpty.
        if (!StringUtils.isEmpty(playerName)) {
            parent.addView(name_text, textLayoutParams1);
        }


    }

    /**
     * Builds one horizontal row: an arrow image, then a bold white 14 dp name. The row is appended
     * to parent with the caller's gravity. Unlike initType, the name is added without an emptiness
     * check; callers only check that the player object exists.
     */
    private void initSubType(LinearLayout parent, int gravity, int resourceId, String playerName) {
        //声明最外层布局
        LinearLayout outLayout = new LinearLayout(mContext);
        outLayout.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imageView = new ImageView(mContext);
        // The arrow has a fixed 5 by 9 dp box and is centred vertically, so it lines up with the
        // name.
        LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 5), AutoSizeUtils.dp2px(mContext, 9));
        imageView.setImageDrawable(ResourceUtils.hcMipmap(resourceId));
        imageViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        outLayout.addView(imageView, imageViewLayoutParams);
        TextView name_text = new TextView(mContext);
        name_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 14));
        name_text.setTextColor(Color.WHITE);
        name_text.setText(playerName);
        name_text.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        // Leaves a 5 dp gap on the left, between the arrow and the name.
        textLayoutParams.setMargins(AutoSizeUtils.dp2px(mContext, 5), 0, 0, 0);
        outLayout.addView(name_text, textLayoutParams);
        LinearLayout.LayoutParams outLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        outLayoutParams.gravity = gravity;
        // Each call appends a new row, so the two calls of a substitution stack the up row before
        // the down row.
        parent.addView(outLayout, outLayoutParams);

    }

    /**
     * Fields are not private so the binding class can assign them and later set them to null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_summary_host_layout)
        LinearLayout mHostLayout;
        @BindView(R.id.item_summary_tv_host_time)
        TextView mTvHostTime;
        @BindView(R.id.item_summary_iv_type)
        ImageView mIvType;
        @BindView(R.id.item_summary_guest_layout)
        LinearLayout mGuestLayout;
        @BindView(R.id.item_summary_tv_guest_time)
        TextView mTvGuestTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Finds and runs MatchSummaryRvAdapter$ViewHolder_ViewBinding for this holder. The
            // returned Unbinder is not kept, so the views stay set for the holder's lifetime.
            ButterKnife.bind(this, itemView);
        }
    }
}
