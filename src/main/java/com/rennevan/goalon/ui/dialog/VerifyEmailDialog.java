/*
 * Guides the user through verifying an email address by switching between four panels: address
 * entry, code sent with a resend countdown, failure or pending, and success with a reward message.
 * All button clicks go through onViewClicked, and submitting or resending calls sendEmail.
 * sendEmail asks SetEmailPresenter to send the email and, on code 200, starts countdown with the
 * server's remaining seconds. mIsVerifyResend blocks resend clicks once a send starts, and is
 * cleared when the send fails, when the countdown completes or when the verified button is tapped.
 * The verified button calls EmailCheckPresenter, and on status 1 writes the email and status into
 * the cached user info and refreshes member info.
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.EmailCheckModel;
import com.rennevan.goalon.model.MemberInfoBean;
import com.rennevan.goalon.model.SetEmailModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.presenter.EmailCheckPresenter;
import com.rennevan.goalon.presenter.SetEmailPresenter;
import com.rennevan.goalon.utils.AppsFlyerEventUtil;
import com.rennevan.goalon.utils.StringUtils;
import com.rennevan.goalon.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * @className VerifyEmailDialog
 * <p>
 * 邮箱验证对话框
 */
public class VerifyEmailDialog extends TransparentDialog {

    /**
     * Each view field is assigned by VerifyEmailDialog_ViewBinding from the matching id and set to
     * null again by its unbind, so these fields are usable only while a binding is active.
     */
    @BindView(R.id.iv_dialog_verify_email_btn_close)
    ImageView mBtnClose;
    @BindView(R.id.dialog_verify_email_edt_email)
    EditText mEdtEmail;
    @BindView(R.id.dialog_verify_email_tv_reward_tips)
    TextView mTvRewardTips;
    @BindView(R.id.dialog_verify_email_verify_tv_title)
    TextView mVerifyTvTitle;
    @BindView(R.id.dialog_verify_email_verify_layout)
    LinearLayout mVerifyLayout;
    @BindView(R.id.dialog_verify_email_send_code_tv_title)
    TextView mSendCodeTvTitle;
    @BindView(R.id.dialog_verify_email_verify_failure_tv_title)
    TextView mVerifyFailureTvTitle;
    @BindView(R.id.dialog_verify_email_verify_succeed_tv_title)
    TextView mVerifySucceedTvTitle;
    @BindView(R.id.dialog_verify_email_succeed_icon_goods)
    ImageView mSucceedIconGoods;
    @BindView(R.id.dialog_verify_email_btn_close2)
    ImageView mBtnClose2;
    @BindView(R.id.dialog_verify_email_send_code_tv_email)
    TextView mSendCodeTvEmail;
    @BindView(R.id.dialog_verify_send_code_tv_time)
    TextView mSendCodeTvTime;
    @BindView(R.id.dialog_verify_send_code_layout_time)
    LinearLayout mSendCodeLayoutTime;
    @BindView(R.id.dialog_verify_send_code_btn_resend)
    TextView mSendCodeBtnResend;
    @BindView(R.id.dialog_verify_email_send_code_layout)
    LinearLayout mSendCodeLayout;
    @BindView(R.id.dialog_verify_email_btn_close3)
    ImageView mBtnClose3;
    @BindView(R.id.dialog_verify_failure_btn_edit)
    TextView mFailureBtnEdit;
    @BindView(R.id.dialog_verify_email_verify_failure_layout)
    LinearLayout mVerifyFailureLayout;
    @BindView(R.id.dialog_verify_email_btn_close4)
    ImageView mBtnClose4;
    @BindView(R.id.tv_reward)
    TextView mVerifySucceedTvReward;
    @BindView(R.id.dialog_verify_email_verify_succeed_btn_confirm)
    TextView mVerifySucceedBtnConfirm;
    @BindView(R.id.dialog_verify_email_verify_succeed_layout)
    RelativeLayout mVerifySucceedLayout;

    /**
     * Last trimmed address submitted from the entry panel. The edit button and both resend buttons
     * reuse it, so a resend sends this value, not whatever mEdtEmail holds now.
     */
    private String email;

    /**
     * Subscription of the running countdown. It may still hold an already disposed subscription,
     * so callers check isDisposed or dispose again, which has no further effect.
     */
    private Disposable mSendTimeDisposable;

    /**
     * Both presenters are created in initData, so every click path that reaches them needs
     * initData to have run first.
     */
    EmailCheckPresenter emailCheckPresenter;
    SetEmailPresenter setEmailPresenter;

    /**
     * 判断是否是验证重发机制
     */
    private boolean mIsVerifyResend;

    public VerifyEmailDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_verify_email;
    }

    @Override
    protected void initData() {
        // 自定义埋点
        AppsFlyerEventUtil.eventAppsFlyer(mContext,"email_check_show");
        // The titles of the entry, code-sent, failure and success panels and the goods icon are
        // set here through ResourceUtils.
        mVerifyTvTitle.setText(ResourceUtils.hcString(R.string.verify_email_verify_title));
        mSendCodeTvTitle.setText(ResourceUtils.hcString(R.string.verify_email_send_code_title));
        mVerifyFailureTvTitle.setText(ResourceUtils.hcString(R.string.verify_email_failure_title));
        mVerifySucceedTvTitle.setText(ResourceUtils.hcString(R.string.verify_email_success_title));
        mSucceedIconGoods.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.dialog_verify_email_icon_goods));
        setEmailPresenter = new SetEmailPresenter();
        emailCheckPresenter = new EmailCheckPresenter();
    }

    @OnClick({R.id.iv_dialog_verify_email_btn_close, R.id.dialog_verify_email_btn_verify_now, R.id.dialog_verify_send_code_btn_verified, R.id.dialog_verify_send_code_btn_resend, R.id.dialog_verify_email_btn_close2, R.id.dialog_verify_failure_btn_edit, R.id.dialog_verify_failure_btn_resend, R.id.dialog_verify_email_btn_close3, R.id.dialog_verify_email_verify_succeed_btn_confirm, R.id.dialog_verify_email_btn_close4})
    public void onViewClicked(View view) {
        // All ten bound click ids arrive here. The close buttons and the success confirm button
        // share one branch that only dismisses the dialog.
        switch (view.getId()) {
            // 点击关闭按钮
            case R.id.iv_dialog_verify_email_btn_close:
            case R.id.dialog_verify_email_verify_succeed_btn_confirm:
            case R.id.dialog_verify_email_btn_close2:
            case R.id.dialog_verify_email_btn_close3:
            case R.id.dialog_verify_email_btn_close4:
                dialogDismiss();
                break;
            // 验证按钮
            case R.id.dialog_verify_email_btn_verify_now:
                // Only emptiness is checked. Any other text is passed to sendEmail as typed, minus
                // surrounding whitespace.
                email = mEdtEmail.getText().toString().trim();
                if (StringUtils.isEmpty(email)) {
                    // Empty input shows a warning dialog and returns without sending, but email
                    // has already been overwritten with the empty string.
                    new WarmPromptDialog(mContext, ResourceUtils.hcString(R.string.verify_email_correct_email_tips), ResourceUtils.hcString(R.string.btn_confirm), "").show();
                    return;
                }
                sendEmail(email);
                break;
            // 发送验证码失败点击编辑
            case R.id.dialog_verify_failure_btn_edit:
                mVerifyFailureLayout.setVisibility(View.GONE);
                mVerifyLayout.setVisibility(View.VISIBLE);
                // Refills the entry field with email, the last submitted address, after going back
                // from the failure panel.
                mEdtEmail.setText(email);
                break;
            // 发送验证码失败点击重发
            case R.id.dialog_verify_failure_btn_resend:
                // Ignored while mIsVerifyResend is true, that is, while a send or its countdown is
                // still running.
                if (mIsVerifyResend) {
                    return;
                }
                mVerifyFailureLayout.setVisibility(View.GONE);
                mSendCodeLayout.setVisibility(View.VISIBLE);
                sendEmail(email);
                break;
            // 重发验证码
            case R.id.dialog_verify_send_code_btn_resend:
                if (mIsVerifyResend) {
                    return;
                }
                // Showing the time row again undoes the INVISIBLE state that the previous
                // countdown's completion left on it.
                mSendCodeLayout.setVisibility(View.VISIBLE);
                mSendCodeLayoutTime.setVisibility(View.VISIBLE);
                sendEmail(email);
                break;
            case R.id.dialog_verify_send_code_btn_verified:
                // Clears the resend gate here because the countdown that would clear it is
                // disposed on the next step, so its completion step never runs.
                mIsVerifyResend = false;
                // 验证之后要停止倒计时
                timeDisposable();
                mSendCodeLayout.setVisibility(View.GONE);
                // The failure panel is shown while the check is pending and stays when it fails;
                // a result replaces it with the success panel (status 1) or the code-sent panel.
                mVerifyFailureLayout.setVisibility(View.VISIBLE);
                // 自定义邮箱验证点击埋点
                AppsFlyerEventUtil.eventAppsFlyer(mContext,"email_check_verify");
                emailCheckPresenter.emailCheck(new BaseHttpCallBack() {
                    @Override
                    public void onGetDataSucceed(BaseModel model) {
                        // Observable.just without a scheduler runs map and subscribe synchronously
                        // on the callback's thread. Its only job is to cast the payload to
                        // EmailCheckModel.DataBean.
                        Observable.just(model)
                                .map(datum -> model != null ? (EmailCheckModel.DataBean) datum.getData() : null)
                                .subscribe(bean -> {
                                    timeDisposable();
                                    mVerifyFailureLayout.setVisibility(View.GONE);
                                    // 验证成功
                                    if (bean.getEmailVfStatus() == 1) {
                                        UserInfoModel.getUserInfo().getData().setEmail(bean.getEmail());
                                        UserInfoModel.getUserInfo().getData().setEmailVfStatus(1);
                                        mSendCodeLayout.setVisibility(View.GONE);
                                        mVerifySucceedLayout.setVisibility(View.VISIBLE);
                                        // The reward text shown on the success panel is the
                                        // server's awardMsg as received.
                                        mVerifySucceedTvReward.setText(bean.getAwardMsg());
                                        // 添加邮箱奖励成功，刷新用户信息
                                        MemberInfoBean.updateUserInfo(bean.getMemberInfo());
                                    } else {
                                        // 验证失败
                                        mVerifyLayout.setVisibility(View.GONE);
                                        mSendCodeLayout.setVisibility(View.VISIBLE);
                                        mSendCodeLayoutTime.setVisibility(View.VISIBLE);
                                    }
                                });
                    }

                    @Override
                    public void onGetDataFailure(String message) {

                    }

                    @Override
                    public void onHttpException(int eCode, String errorMsg) {

                    }
                });
                break;
        }
    }

    /**
     * Raises the resend gate, stops any countdown and blanks its label before the request, so no
     * stale number shows while the reply is pending.
     */
    private void sendEmail(String email) {
        mIsVerifyResend = true;
        // 如果在发送邮箱中，但未结束，取消掉正在进行中的计时，然后再重计
        timeDisposable();
        mSendCodeTvTime.setText("");
        setEmailPresenter.setEmail(email, new BaseHttpCallBack() {
            @Override
            public void onHttpException(int eCode, String errorMsg) {
                // On either failure the code-sent panel is hidden and the entry panel shown;
                // mIsVerifyResend is cleared because no countdown starts to clear it.
                mIsVerifyResend = false;
                ToastUtil.showToastByIOS(mContext, errorMsg);
                mSendCodeLayout.setVisibility(View.GONE);
                mSendCodeLayoutTime.setVisibility(View.GONE);
                mVerifyLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onGetDataFailure(String message) {
                mIsVerifyResend = false;
                ToastUtil.showToastByIOS(mContext, message);
                mSendCodeLayout.setVisibility(View.GONE);
                mSendCodeLayoutTime.setVisibility(View.GONE);
                mVerifyLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onGetDataSucceed(BaseModel model) {
                // Only code 200 moves on to the code-sent panel. A null model or any other code
                // leaves the panels and mIsVerifyResend as they were.
                if (model != null) {
                    SetEmailModel.DataBean data = (SetEmailModel.DataBean) model.getData();
                    int code = model.getCode();
                    if (code == 200) {
                        mVerifyLayout.setVisibility(View.GONE);
                        mSendCodeLayout.setVisibility(View.VISIBLE);
                        mSendCodeTvEmail.setText(email);
                        mSendCodeTvTime.setText("");
                        mSendCodeLayoutTime.setVisibility(View.VISIBLE);
                        // mutate gives the button its own drawable state, so dimming it to alpha
                        // 100 of 255 during the countdown leaves other views sharing that
                        // background unchanged. Completion restores 255.
                        mSendCodeBtnResend.getBackground().mutate().setAlpha(100);
                        // The server's timeLeft sets the countdown length in seconds.
                        final int timeLeft = data.getTimeLeft();
                        countdown(timeLeft);
                    }
                }
            }
        });
    }

    /**
     * 倒计时
     *
     * @param secondTemp 倒计时秒数
     */
    private void countdown(final int secondTemp) {
        // Disposes and forgets any earlier countdown, so two timers never write to the same label.
        if (mSendTimeDisposable != null) {
            mSendTimeDisposable.dispose();
            mSendTimeDisposable = null;
        }
        // Emits 1 to secondTemp on the main thread, the first after one second and then once a
        // second. With 60, the label shows 59 after one second down to 0 after sixty, then
        // completes. With 0, nothing is emitted and it completes after the initial delay. A
        // negative value makes intervalRange throw.
        mSendTimeDisposable = Observable.intervalRange(1, secondTemp, 1, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    String strTime = String.format("%s", secondTemp - aLong);
                    mSendCodeTvTime.setText(strTime);
                })
                .doOnComplete(() -> {
                    // Hides the time row but keeps its space, restores the resend button's full
                    // opacity and reopens the resend gate. A disposed countdown skips all of this.
                    mSendCodeLayoutTime.setVisibility(View.INVISIBLE);
                    mSendCodeBtnResend.getBackground().mutate().setAlpha(255);
                    // 倒计时打完后，可以触发"重发验证码按钮"
                    mIsVerifyResend = false;
                }).subscribe();

    }

    @Override
    public void dismiss() {
        // Disposes the countdown after closing so no tick updates a dismissed dialog. The field
        // keeps the disposed subscription.
        super.dismiss();
        if (mSendTimeDisposable != null) {
            mSendTimeDisposable.dispose();
        }
    }

    /**
     * 停止正在进行的倒计时
     */
    private void timeDisposable(){
        // Unlike countdown, this leaves mSendTimeDisposable set, so later calls see it as disposed
        // and do nothing.
        if (mSendTimeDisposable != null && !mSendTimeDisposable.isDisposed()) {
            mSendTimeDisposable.dispose();
        }
    }
}
