/*
 * Shows a win pop-up. It displays the winning coin amount as "+" followed by the formatted value,
 * alongside localized labels and a title image. Either the button or the close icon dismisses it.
 */
package com.rennevan.SuperLotto.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.ui.dialog.BaseDialog;
import com.rennevan.goalon.utils.StringUtils;

public class Super5BallWonDialog extends BaseDialog {
    @BindView(R.id.dialog_win_tv_coin)
    TextView mTvCoin;
    @BindView(R.id.dialog_win_h_coin)
    TextView mHCoin;
    @BindView(R.id.dialog_win_h_tips)
    TextView mHTips;
    @BindView(R.id.dialog_win_btn)
    TextView mBtn;
    @BindView(R.id.dialog_win_title_bg)
    ImageView mTitleBg;
    @BindView(R.id.dialog_win_btn_close)
    ImageView mBtnClose;

    /**
     * The amount is fixed at construction and formatted only once, in onCreate.
     */
    private final double mWinCoin;

    public Super5BallWonDialog(@NonNull Context context, double winCoin) {
        super(context);
        mWinCoin = winCoin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_5ball_win);
        // Binding must come after setContentView, because the bound fields are looked up in that
        // layout.
        ButterKnife.bind(this);
        mTvCoin.setText(String.format("+%s", StringUtils.formatDouble(mWinCoin)));
        mHCoin.setText(ResourceUtils.hcString(R.string.coin));
        mHTips.setText(ResourceUtils.hcString(R.string.ball_5_won_tips));
        mBtn.setText(ResourceUtils.hcString(R.string.guide_continue));
        mTitleBg.setBackground(ResourceUtils.hcMipmap(R.mipmap.img_pop_won_title));
    }


    @OnClick({R.id.dialog_win_btn, R.id.dialog_win_btn_close})
    public void onViewClicked(View view) {
        // Both ids fall through to the same dismiss, so the continue button and the close icon
        // behave identically.
        switch (view.getId()) {
            case R.id.dialog_win_btn:
            case R.id.dialog_win_btn_close:
                dismiss();
                break;
        }
    }
}
