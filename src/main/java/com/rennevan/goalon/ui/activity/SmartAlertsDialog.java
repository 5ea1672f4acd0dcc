/*
 * Dialog that shows three localized labels and handles three clickable views. onCreate must
 * inflate the layout before ButterKnife.bind, because the binding looks views up in the dialog
 * window. Button texts come from ResourceUtils.hcString, and tvDesc keeps whatever text the layout
 * gives it.
 */
package com.rennevan.goalon.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.ui.dialog.BaseDialog;
import com.rennevan.goalon.utils.NotificationSettingUtil;

/**
 * Notification prompt. "Cool beans" calls NotificationSettingUtil.jumpNotificationSetting and
 * leaves the dialog open. "Not now" and the close icon dismiss it.
 */
public class SmartAlertsDialog extends BaseDialog {
    @BindView(R.id.smart_alerts)
    TextView smartAlerts;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_not_now)
    TextView tvNotNow;
    @BindView(R.id.iv_cool_beans)
    TextView tvCoolBeans;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    public SmartAlertsDialog(@NonNull Context context) {
        super(context);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_alerts);
        // Binding before initView is required, because the fields used there are null until bind
        // runs.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Labels are set in code, so any text written in the layout for these three views is
        // overwritten.
        smartAlerts.setText(ResourceUtils.hcString(R.string.smart_alerts));
        tvCoolBeans.setText(ResourceUtils.hcString(R.string.cool_beans));
        tvNotNow.setText(ResourceUtils.hcString(R.string.not_now));

    }

    @OnClick({R.id.iv_cool_beans, R.id.tv_not_now, R.id.iv_close})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_not_now:
                dismiss();
                break;
            case R.id.iv_cool_beans:
                // Uses mContext from BaseDialog. The dialog stays visible while the settings
                // screen opens.
                NotificationSettingUtil.jumpNotificationSetting(mContext);
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
