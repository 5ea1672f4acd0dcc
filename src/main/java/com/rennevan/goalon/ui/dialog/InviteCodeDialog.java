/*
 * Collects an invite code, sends it through SetInviterPresenter and reacts to the reply. onCreate
 * must run before any click, because it binds the input field and creates the presenter. On
 * success the dialog posts an update_user_info_event, closes and marks the cached user as invited.
 * On failure the message is toasted and the dialog stays open for another try.
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.presenter.SetInviterPresenter;
import com.rennevan.goalon.utils.StringUtils;
import com.rennevan.goalon.utils.ToastUtil;

public class InviteCodeDialog extends BaseDialog {
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    /**
     * Created in onCreate and null until then.
     */
    private SetInviterPresenter mPrsenter;

    public InviteCodeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_code);
        ButterKnife.bind(this);
        mPrsenter=new SetInviterPresenter();
    }

    @OnClick({R.id.iv_close, R.id.iv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_confirm:
                // Because the input is trimmed, a code of only spaces counts as empty and sends no
                // request.
                final String inviteCode = etInviteCode.getText().toString().trim();
                if (StringUtils.isEmpty(inviteCode)) {
                    ToastUtil.showToastByIOS(mContext, ResourceUtils.hcString(R.string.please_input_invite_code));
                    return;
                }

                mPrsenter.setInviter(inviteCode, new BaseHttpCallBack() {
                    @Override
                    public void onHttpException(int errorType, String msg) {
                        // Both error paths only toast, so the dialog stays open with the typed
                        // code and the user can retry.
                        ToastUtil.showToastByIOS(mContext,msg);
                    }

                    @Override
                    public void onGetDataFailure(String msg) {
                        ToastUtil.showToastByIOS(mContext,msg);
                    }

                    @Override
                    public void onGetDataSucceed(BaseModel model) {
                        // The refresh event is posted before dismissing, with an empty string as
                        // its payload.
                        LiveEventBus.get("update_user_info_event").post("");
                        InviteCodeDialog.this.dismiss();

                        // Cached user info can be null, so invited status 1 is only written when a
                        // user is loaded.
                        if(UserInfoModel.getUserInfo()!=null){
                            UserInfoModel.getUserInfo().getData().setInvitedStatus(1);
                        }
                    }
                });
                break;
        }
    }
}
