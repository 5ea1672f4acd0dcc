/*
 * Lists inbox messages in a load-more list, each row showing a title, a time and a read-state
 * icon. Rows come from the inherited mDataBean list. A tap on the enter icon reports the row
 * position to the listener set through setReadMsgListener, and that listener decides what to do
 * with it.
 */
package com.rennevan.goalon.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennevan.goalon.R;
import com.rennevan.goalon.model.MessageModel;
import com.rennevan.goalon.presenter.BasePresenter;
import com.rennevan.goalon.utils.DateUtil;

import java.util.List;

public class MessageRvAdapter extends BaseLoadMoreRecyclerAdapter<MessageModel.DataBean, MessageRvAdapter.ViewHolder> {

    private ReadMsgListener listener;

    public MessageRvAdapter(Context context, List<MessageModel.DataBean> data, BasePresenter presenter) {
        super(context, data, presenter);

    }

    @Override
    protected int getItemType(int position) {
        // Every row uses the same type, so one layout serves the whole list.
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder createItemView(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.in_box_list_item, parent, false);
        ViewHolder holder = new ViewHolder(mView);
        return holder;
    }

    @Override
    protected void bindItemView(ViewHolder holder, final int position) {
        MessageModel.DataBean msg = mDataBean.get(position);
        holder.tvMsg.setText(msg.getTitle());
        // createdAt is treated as seconds and scaled to milliseconds; the long literal keeps the
        // product in long, so 1,600,000,000 becomes 1,600,000,000,000 without int overflow.
        holder.tvTime.setText(DateUtil.getTime(msg.getCreatedAt()*1000L));
        if(msg.getStatus()==0){//status=0 未读
            holder.ivMsg.setImageResource(R.mipmap.index_pop_inbox_annc_list_icon_nor);}
            else if(msg.getStatus() == 1) {//status=1已读
                holder.ivMsg.setImageResource(R.mipmap.index_pop_inbox_annc_list_icon_sel);}
        holder.ivEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // Reports the position captured when the row was bound; with no listener set,
                    // the tap does nothing.
                    listener.getPosition(position);
                }
            }
        });

    }



    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_msg) ImageView ivMsg;
        @BindView(R.id.tv_msg) TextView tvMsg;
        @BindView(R.id.iv_enter) ImageView ivEnter;
        @BindView(R.id.tv_time) TextView tvTime;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through MessageRvAdapter$ViewHolder_ViewBinding, so each
            // of those ids must exist in in_box_list_item.
            ButterKnife.bind(this,itemView);
        }

        }

    public void setReadMsgListener(ReadMsgListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the enter icon; getPosition receives the index into the adapter's data.
     */
    public interface ReadMsgListener{
        void getPosition(int position);
    }



}
