/*
 * Shows the caller's invite code in a share layout, hands that layout to
 * ScreenShotShareActivity.shareView and then closes itself, with no user input.
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.activity.ScreenShotShareActivity;

public class InviteShareDialog extends BaseDialog {

    @BindView(R.id.invite_friend_share_code)
    TextView inviteFriendShareCode;
    @BindView(R.id.invite_friend_share_layout)
    RelativeLayout inviteFriendShareLayout;
    private final String mCode;

    public InviteShareDialog(@NonNull Context context, String code) {
        super(context);
        this.mCode = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_friends_share);
        ButterKnife.bind(this);
        inviteFriendShareCode.setText(mCode);
        // Posting defers the share to a later main-thread message, after the view is attached,
        // instead of running it inside onCreate before the layout has been measured. dismiss runs
        // after the share call returns.
        inviteFriendShareLayout.post(() -> {
            ScreenShotShareActivity.shareView(mContext,inviteFriendShareLayout,true);
            dismiss();
        });
    }
}
