/*
 * Lists feedback entries, each with its question and any reply. BaseRvAdapter gets the layout
 * through getLayoutId and wraps each view through newViewHolder. onBindViewHolder fills the user
 * name from the stored user info, then the time, the question and the reply. A reply is first
 * limited to two lines. A check posted to run after layout then shows the "more" button only when
 * the text seems longer than two lines, and tapping that button removes the limit.
 */
package com.rennevan.goalon.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennevan.goalon.R;
import com.rennevan.goalon.model.FeedbackHistoryModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.StringUtils;

import java.util.List;

public class FeedbackHistoryRvAdapter extends BaseRvAdapter<FeedbackHistoryRvAdapter.ViewHolder, FeedbackHistoryModel.DataBean> {

    public FeedbackHistoryRvAdapter(Context context, List<FeedbackHistoryModel.DataBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected FeedbackHistoryRvAdapter.ViewHolder newViewHolder(View view) {
        return new FeedbackHistoryRvAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The name comes from the stored user info rather than from the feedback entry, and it is
        // set only when user info exists.
        if (UserInfoModel.getUserInfo() != null) {
            holder.mTvName.setText(UserInfoModel.getUserInfo().getData().getUsername());
        }

        FeedbackHistoryModel.DataBean data = mDataList.get(position);
        // Seconds become milliseconds, formatted as day-month-year followed by 24-hour time.
        holder.mTvTime.setText(DateUtil.getTime(data.getCreatedAt()*1000L, "dd-MM-yyyy HH:mm"));

        holder.mTvQ.setText(data.getContent());
        //回复为空
        if (StringUtils.isEmpty(data.getFeedBack())){
            // Without a reply, both the answer area and the more button are hidden.
            holder.mBtnMore.setVisibility(View.GONE);
            holder.mLayoutAnswer.setVisibility(View.GONE);
        }else {
            holder.mLayoutAnswer.setVisibility(View.VISIBLE);
            holder.mTvAnswer.setText(data.getFeedBack());
            // Resetting the limit to 2 on every bind undoes an expansion left over from a recycled
            // holder.
            holder.mTvAnswer.setMaxLines(2);
            // Posting delays the check until the view has been laid out. Before that getWidth
            // returns 0, and the width test would always pass.
            holder.mTvAnswer.post(new Runnable() {
                @Override
                public void run() {
                    if (isTextView(holder.mTvAnswer) && holder.mTvAnswer.getMaxLines() == 2){
                        holder.mBtnMore.setVisibility(View.VISIBLE);
                    }else {
                        holder.mBtnMore.setVisibility(View.GONE);
                    }
                }
            });
            holder.mBtnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button only expands while the text is still limited to two lines. A
                    // limit of 10000 lines lifts the cap in practice, and requestLayout makes the
                    // view measure itself again with the new limit.
                    if (holder.mTvAnswer.getMaxLines() <= 2){
                        holder.mTvAnswer.setMaxLines(10000);
                        holder.mTvAnswer.requestLayout();
                        holder.mBtnMore.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    // 文本宽度是否超过两行
    private boolean isTextView(TextView textView) {
        // Estimates whether the text needs more than two lines by measuring it as one unbroken
        // line and comparing that width with twice the content width. For example, a content width
        // of 300 px and a text width of 650 px gives 650 > 600, so the result is true.
        float textViewLength = textView.getPaint().measureText(textView.getText().toString());
        return textViewLength > (textView.getWidth() - textView.getPaddingRight() - textView.getPaddingLeft()) * 2;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain all seven ids bound by ViewHolder, or binding throws.
        return R.layout.item_feedback_history;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_feedback_h_reply)
        TextView mTvHReply;
        @BindView(R.id.item_feedback_tv_name)
        TextView mTvName;
        @BindView(R.id.item_feedback_tv_time)
        TextView mTvTime;
        @BindView(R.id.item_feedback_tv_q)
        TextView mTvQ;
        @BindView(R.id.item_feedback_tv_answer)
        TextView mTvAnswer;
        @BindView(R.id.item_feedback_btn_more)
        TextView mBtnMore;
        @BindView(R.id.item_feedback_layout_answer)
        RelativeLayout mLayoutAnswer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field. A missing id throws here, when the holder is created.
            ButterKnife.bind(this,itemView);
        }
    }
}
