/*
 * Shows one message from a MessageDetailModel.DataBean: initData copies its title, description,
 * content and creation time into the bound views, and the close and confirm buttons both close the
 * dialog.
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennevan.goalon.R;
import com.rennevan.goalon.model.MessageDetailModel;
import com.rennevan.goalon.utils.DateUtil;

public class MessageDetailDialog extends TransparentDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;

    MessageDetailModel.DataBean mBean;

    public MessageDetailDialog(@NonNull Context context, MessageDetailModel.DataBean bean) {
        super(context);
        mBean = bean;
    }

    @Override
    protected void initData() {
        // With a null bean, the views keep whatever text the layout gives them.
        if (mBean != null) {
            tvTitle.setText(mBean.getTitle());
            tvDescription.setText(mBean.getDescription());
            tvContent.setText(mBean.getContent());
            // Creation time is multiplied by 1000, treating it as seconds and passing milliseconds
            // to DateUtil.getTime.
            tvTime.setText(DateUtil.getTime(mBean.getCreatedAt() * 1000L));
            // Lets long content scroll inside the TextView itself.
            tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
    }

    /**
     * Close and confirm share this one handler, so they behave the same.
     */
    @OnClick({R.id.iv_close, R.id.iv_confirm})
    public void viewClick() {
        dialogDismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_message_detail;
    }
}
