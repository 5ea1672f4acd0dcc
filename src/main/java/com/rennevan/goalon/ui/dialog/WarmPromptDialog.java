/*
 * Shows a prompt with one message and up to two buttons, hiding the message, confirm or cancel
 * view when its text is empty. The constructor captures the texts, and onCreate applies them once
 * the layout is inflated. The back icon and the cancel button both report onClickBack, and the
 * confirm button reports onClickSure; each of the three then dismisses the dialog. The listener is
 * optional and only needs to be set before a click happens.
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rennevan.goalon.R;
import com.rennevan.goalon.utils.StringUtils;

/**
 * 温馨提示弹窗
 */

public class WarmPromptDialog extends BaseDialog {
    Context mContext;
    private TextView mTvContent1;
    private String mContent1;
    private String mSureStr;
    private String mCancelStr;
    private TextView mButSure;
    private TextView mButCancel;
    private ImageView mButBack;


    public WarmPromptDialog(@NonNull Context context, String content1, String sureStr, String cancelStr) {
        super(context);
        this.mContext = context;
        this.mContent1 = content1;
        this.mSureStr = sureStr;
        this.mCancelStr = cancelStr;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_warm_prompt);
        // These views exist only after setContentView, so the lookups and texts are applied here
        // rather than in the constructor.
        mTvContent1 = (TextView) findViewById(R.id.dialog_warm_prompt_content1);
        mButSure = (TextView) findViewById(R.id.dialog_warm_prompt_but_sure);
        mButCancel = (TextView) findViewById(R.id.dialog_warm_prompt_but_cancel);
        mButBack = (ImageView) findViewById(R.id.include_dialog_but_back);
        initView(mContent1, mTvContent1);
        initView(mSureStr, mButSure);
        initView(mCancelStr, mButCancel);
        // Back and cancel call the same callback, so a listener cannot tell these two exits apart.
        mButBack.setOnClickListener(view -> {
            // Each click checks for a listener because one may never have been set; the dialog is
            // dismissed either way.
            if (onClickListener!= null) {
                onClickListener.onClickBack();
            }
            dismiss();
        });
        mButCancel.setOnClickListener(view -> {
            if (onClickListener!= null) {
                onClickListener.onClickBack();
            }
            dismiss();
        });
        mButSure.setOnClickListener(view -> {
            if (onClickListener!= null) {
                onClickListener.onClickSure();
            }
            dismiss();
        });
    }

    /**
     * When StringUtils.isEmpty accepts the string, the view is hidden instead of showing blank
     * text; otherwise the string replaces the text from the layout.
     */
    private void initView(String strContent, TextView textView) {
        if (StringUtils.isEmpty(strContent)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(strContent);
        }
    }

    private onClickListener onClickListener;

    public void setOnClickListener(WarmPromptDialog.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface onClickListener{
        void onClickBack();
        void onClickSure();
    }

}
