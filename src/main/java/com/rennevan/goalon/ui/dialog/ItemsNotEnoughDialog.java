/*
 * Tells the user a currency is short and offers a way to get more. The type given at construction
 * picks both the tip text and where confirm leads, for the two constants TYPE_DIAMOND and
 * TYPE_TICKET. Any other value keeps the layout's tip text.
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.utils.ActivityJumpUtils;

/**
 * Describe:
 * 物品不足
 * 钻石不足
 * ticket不足
 */

public class ItemsNotEnoughDialog extends TransparentDialog {

    @BindView(R.id.tv_tips)
    TextView tvTips;

    public static final int TYPE_DIAMOND = 0;
    public static final int TYPE_TICKET = 1;
    /**
     * Compared against the two type constants in both initData and confirm.
     */
    private int mType;

    public ItemsNotEnoughDialog(@NonNull Context context, int type) {
        super(context);
        mType = type;
    }

    @Override
    protected void initData() {
        if (mType == TYPE_DIAMOND) {
            tvTips.setText(ResourceUtils.hcString(R.string.exchange_diamonds_not_enough));
        } else if (TYPE_TICKET == mType) {
            tvTips.setText(ResourceUtils.hcString(R.string.exchange_tickets_not_enough));
        }
    }

    @OnClick(R.id.iv_close)
    public void close() {
        dialogDismiss();
    }

    @OnClick(R.id.iv_confirm)
    public void confirm() {
        // Diamonds go to the recharge page, tickets to the ticket draw. Any other type only dismisses.
        if (mType == TYPE_DIAMOND) {
            ActivityJumpUtils.jump(mContext, 7, null);
        } else if (TYPE_TICKET == mType) {
            ActivityJumpUtils.jump(mContext, 8, null);
        }
        dialogDismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_items_not_enough_dialog;
    }
}
