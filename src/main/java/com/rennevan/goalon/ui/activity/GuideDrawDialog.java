/*
 * Full-screen guide screen that sets its title, tips and button text, then waits for the OK
 * button. Tapping OK posts an empty string on the UPDATE_MAIN_COINS_EVENT channel, which
 * HotGameListActivity observes to re-read its coin and diamond labels, and then closes this
 * screen.
 */
package com.rennevan.goalon.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;

public class GuideDrawDialog extends BaseActivity {

    @BindView(R.id.layout_success)
    LinearLayout layoutSuccess;
    @BindView(R.id.include_state_layout)
    RelativeLayout includeStateLayout;
    @BindView(R.id.include_progress_loading)
    RelativeLayout includeProgressLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.fullScreen(this, false);
        setContentView(R.layout.dialog_guide_draw);
        ButterKnife.bind(this);
        ResourceUtils.batchSetString(this,new int[]{R.id.guide_draw_tv_title,R.id.guide_draw_tv_tips,R.id.guide_draw_btn_ok},
                new int[]{R.string.guide_draw_title,R.string.guide_draw_tips,R.string.create_username_welcome_clooect});
    }

    @OnClick(R.id.guide_draw_btn_ok)
    public void onViewClicked() {
        LiveEventBus.get("UPDATE_MAIN_COINS_EVENT").post("");
        finish();
    }
    /**
     * No body and no call to super, so the back key does nothing and the OK button is the only way
     * out.
     */
    @Override
    public void onBackPressed() {
    }

}
