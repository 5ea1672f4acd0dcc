/*
 * Shows a feedback form with a message box and an email box, and sends both through
 * FeedbackPresenter when the submit control is tapped. onCreate binds the views before anything
 * touches them, then creates the presenter and fills in the title, button text, close image and
 * hints. While a request runs the loading overlay is shown; each of the three callback outcomes
 * hides it again, and only a reply with code 200 closes the screen.
 */
package com.rennevan.goalon.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.presenter.FeedbackPresenter;
import com.rennevan.goalon.utils.ToastUtil;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.include_empty_tv_hint)
    TextView includeEmptyTvHint;
    @BindView(R.id.include_empty_layout)
    LinearLayout includeEmptyLayout;
    @BindView(R.id.include_error_tv_hint)
    TextView includeErrorTvHint;
    @BindView(R.id.include_error_layout_error)
    LinearLayout includeErrorLayoutError;
    @BindView(R.id.include_error_btn_retry_two)
    TextView includeErrorBtnRetryTwo;
    @BindView(R.id.include_error_layout_no_network)
    RelativeLayout includeErrorLayoutNoNetwork;
    @BindView(R.id.include_error_layout)
    RelativeLayout includeErrorLayout;
    @BindView(R.id.include_progress_loading)
    RelativeLayout includeProgressLoading;
    @BindView(R.id.include_state_layout)
    RelativeLayout includeStateLayout;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_email)
    EditText etEmail;

    /**
     * Created once in onCreate, after binding, so viewClick relies on onCreate having run first.
     */
    FeedbackPresenter feedbackPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.fullScreen(this, false);
        setContentView(R.layout.activity_feed_back);
        // Must follow setContentView, because the lookups search the layout just set; the
        // @BindView fields stay null until this line runs.
        ButterKnife.bind(this);
        feedbackPresenter = new FeedbackPresenter();
        initView();
    }

    private void initView() {
        // Each id array is paired with a resource array of the same length and order, so adding an
        // id means adding its resource at the same position.
        int[] ids1 = {R.id.feed_back_b_bg};
        int[] resources1 = {R.drawable.shape_dialog_base_bg};
        ResourceUtils.batchSetBackground(this,ids1,resources1);

        int[] ids4 = {   R.id.dialog_base_bg_tv_title,R.id.iv_submit};
        int[] strings4 = {R.string.pop_title_feedback,R.string.btn_submit};
        ResourceUtils.batchSetString(this,ids4,strings4);

        int[] ids5 = {        R.id.iv_close};
        int[] images5 = {R.mipmap.pop_icon_close};
        ResourceUtils.batchSetImage(this,ids5,images5);

        etContent.setHint(ResourceUtils.hcString(R.string.feed_back_tip));
        etEmail.setHint(ResourceUtils.hcString(R.string.email_tip));
    }



    @OnClick({R.id.iv_close, R.id.iv_submit})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_submit:
                // Both values are trimmed of surrounding spaces; empty strings are passed on as
                // they are.
                final String content = etContent.getText().toString().trim();
                final String email = etEmail.getText().toString().trim();
                // Every callback branch below hides this overlay again, so any new branch must
                // hide it too or the spinner stays up.
                includeProgressLoading.setVisibility(View.VISIBLE);
                feedbackPresenter.feedback(email, content, new BaseHttpCallBack() {
                    @Override
                    public void onHttpException(int i, String s) {
                        ToastUtil.showToast(mContext, s);
                        includeProgressLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onGetDataFailure(String msg) {
                        ToastUtil.showToast(mContext, msg);
                        includeProgressLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onGetDataSucceed(BaseModel model) {
                        includeProgressLoading.setVisibility(View.GONE);
                        // Any other code only hides the overlay and leaves the form open with no
                        // message; error text reaches the user only through the two toasts above.
                        if (model.getCode() == 200) {
                            finish();
                        }
                    }
                });
                break;
        }

    }
}
