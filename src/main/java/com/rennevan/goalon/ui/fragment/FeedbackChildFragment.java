/*
 * Shows the feedback form: a content box, an email box and a submit button, with a loading overlay
 * shown while a request is in flight. onCreateView inflates the layout, binds the views and then
 * fills in localised texts. The submit click sends both fields through FeedbackPresenter. When the
 * server answers with code 200, a confirmation dialog is shown, and dismissing it closes the
 * hosting activity.
 */
package com.rennevan.goalon.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.presenter.FeedbackPresenter;
import com.rennevan.goalon.ui.dialog.WarmPromptDialog;
import com.rennevan.goalon.utils.ToastUtil;

public class FeedbackChildFragment extends Fragment {

    @BindView(R.id.include_progress_loading)
    RelativeLayout includeProgressLoading;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_email)
    EditText etEmail;

    FeedbackPresenter feedbackPresenter;

    private View mView;

    public static Fragment getInstance() {
        return new FeedbackChildFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept because initView looks up the title and button texts in it.
        mView = inflater.inflate(R.layout.fragment_feed_back, container, false);
        // Views must be bound before initView runs, because initView uses etContent and etEmail.
        ButterKnife.bind(this, mView);
        feedbackPresenter = new FeedbackPresenter();
        initView();
        return mView;
    }

    private void initView() {
        // The two arrays are paired by index: the first view id gets the first string, the second
        // view id gets the second string.
        ResourceUtils.batchSetString(mView,
                new int[]{R.id.dialog_base_bg_tv_title, R.id.iv_submit},
                new int[]{R.string.pop_title_feedback, R.string.btn_submit});
        etContent.setHint(ResourceUtils.hcString(R.string.feed_back_tip));
        etEmail.setHint(ResourceUtils.hcString(R.string.email_tip));
    }

    @OnClick(R.id.iv_submit)
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_submit:
                // Both fields are trimmed and passed on as they are. No check for empty text is
                // made here.
                String content = etContent.getText().toString().trim();
                String email = etEmail.getText().toString().trim();
                // A visible overlay means a request is still pending. Returning here stops a
                // second tap from sending the same feedback twice.
                if (includeProgressLoading.getVisibility() == View.VISIBLE) {
                    return;
                }
                includeProgressLoading.setVisibility(View.VISIBLE);
                feedbackPresenter.feedback(email, content, new BaseHttpCallBack() {
                    @Override
                    public void onHttpException(int errorType, String message) {
                        ToastUtil.showToast(getContext(), message);
                        includeProgressLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onGetDataFailure(String message) {
                        ToastUtil.showToast(getContext(), message);
                        includeProgressLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onGetDataSucceed(BaseModel model) {
                        includeProgressLoading.setVisibility(View.GONE);
                        // Any code other than 200 only hides the overlay and shows no message, so
                        // the form stays as it is.
                        if (model.getCode() == 200) {
                            WarmPromptDialog dialog = new WarmPromptDialog(getActivity()
                                    , ResourceUtils.hcString(R.string.feedback_success_tips)
                                    , ResourceUtils.hcString(R.string.btn_confirm), "");
                            dialog.show();
                            dialog.setOnDismissListener(dialog1 -> {
                                // Closing the activity on dismiss takes the user out of the whole
                                // feedback screen, not just this tab.
                                getActivity().finish();
                            });
                        }
                    }
                });
                break;
        }
    }
}
