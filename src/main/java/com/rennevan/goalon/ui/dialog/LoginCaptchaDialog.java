/*
 * Shows an image captcha that the user must solve before a login verification code is sent to a
 * phone number. onCreate decodes the Base64 captcha image into the ImageView and dims the confirm
 * button while the input is empty. Tapping confirm sends the typed text with the captcha token and
 * shows a loading overlay. On success the response goes to the subclass hook onSendAutoCodeSuccess
 * and the dialog closes. On failure refreshCaptcha clears the loading state, and for code 417 it
 * fetches a new captcha so the next attempt uses the new token.
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.ImageCaptchaModel;
import com.rennevan.goalon.model.LoginSendAutoCodeModel;
import com.rennevan.goalon.utils.GlideUtil;
import com.rennevan.goalon.utils.StringUtils;
import com.rennevan.goalon.utils.ToastUtil;

public abstract class LoginCaptchaDialog extends BaseDialog {
    private final String mCode;
    private final String mPhoneNumber;

    @BindView(R.id.login_captcha_edt)
    EditText loginCaptchaEdt;
    @BindView(R.id.login_captcha_iv)
    ImageView loginCaptchaIv;
    @BindView(R.id.login_captcha_btn)
    TextView mBtn;
    @BindView(R.id.include_progress_loading)
    RelativeLayout includeProgressLoading;

    /**
     * Not final because refreshCaptcha replaces it with a newly fetched captcha; initImageView and
     * the send request both read the image and token from it.
     */
    private ImageCaptchaModel mImageCaptchaModel;

    public LoginCaptchaDialog(@NonNull Context context, ImageCaptchaModel imageCaptchaModel, String code, String phoneNumber) {
        super(context);
        this.mImageCaptchaModel = imageCaptchaModel;
        this.mCode = code;
        this.mPhoneNumber = phoneNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_code);
        ButterKnife.bind(this);
        // Without a model there is no image or token to use, so the dialog closes right after
        // creation and skips all setup.
        if (null == mImageCaptchaModel) {
            dismiss();
            return;
        }
        initImageView();
        loginCaptchaEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Alpha runs from 0 to 255, so 100 leaves the button at about 39% opacity while
                // the field is empty; mutate keeps the change off other views that share the same
                // background drawable.
                if (StringUtils.isEmpty(s.toString())) {
                    mBtn.getBackground().mutate().setAlpha(100);
                } else {
                    mBtn.getBackground().mutate().setAlpha(255);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ResourceUtils.batchSetString(this, new int[]{R.id.login_captcha_h_title, R.id.login_captcha_btn}, new int[]{R.string.login_code_CAPTCHA, R.string.btn_confirm});
        loginCaptchaEdt.setHint(ResourceUtils.hcString(R.string.login_code_captcha));
    }

    private void initImageView() {
        // The image arrives as Base64 text; if the bytes can't be decoded into a bitmap,
        // decodeByteArray yields null and the ImageView keeps what it showed before.
        byte[] decode = Base64.decode(mImageCaptchaModel.getData().getImage(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        if (null != bitmap)
            GlideUtil.setImageWithCorners(mContext, loginCaptchaIv, bitmap, 15);
    }

    @OnClick({R.id.iv_close, R.id.login_captcha_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.login_captcha_btn:
                // A visible loading overlay means a request is in flight, so further taps are
                // ignored until refreshCaptcha hides it.
                if (includeProgressLoading.getVisibility() == View.VISIBLE) {
                    return;
                }
                String captcha = loginCaptchaEdt.getText().toString();
                // Empty input sends nothing; the target joins code and number with a hyphen, so
                // code "44" and number "7700" give "44-7700".
                if (!StringUtils.isEmpty(captcha)) {
                    includeProgressLoading.setVisibility(View.VISIBLE);
                    mBtn.getBackground().mutate().setAlpha(100);
                    LoginSendAutoCodeModel.sendAutoCode(mCode + "-" + mPhoneNumber, captcha, mImageCaptchaModel.getData().getToken(), new BaseHttpCallBack() {
                        @Override
                        public void onHttpException(int responseCode, String responseMessage) {
                            refreshCaptcha(responseCode, responseMessage);
                        }

                        @Override
                        public void onGetDataFailure(String responseMessage) {
                            // Data failures carry no HTTP code, so -1 is passed and the captcha
                            // image is not refreshed on this path.
                            refreshCaptcha(-1, responseMessage);
                        }

                        @Override
                        public void onGetDataSucceed(BaseModel model) {
                            onSendAutoCodeSuccess(model);
                            dismiss();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Undoes the loading state set by onViewClicked and shows the message, so the user can retry
     * with the same captcha unless the code was 417.
     */
    private void refreshCaptcha(int responseCode, String responseMessage) {
        includeProgressLoading.setVisibility(View.GONE);
        ToastUtil.showToastByIOS(mContext, responseMessage);
        mBtn.getBackground().mutate().setAlpha(255);
        if (responseCode == 417) {
            ImageCaptchaModel.getImageCaptcha(model -> {
                mImageCaptchaModel = ((ImageCaptchaModel) model);
                initImageView();
            });
        }
    }

    public abstract void onSendAutoCodeSuccess(BaseModel model);
}
