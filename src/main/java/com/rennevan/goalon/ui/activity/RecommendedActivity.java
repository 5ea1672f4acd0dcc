/*
 * Hosts a RecommendedListFragment in the recommended_fl_content container and closes when the back
 * button is pressed.
 */
package com.rennevan.goalon.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.fragment.RecommendedListFragment;

/**
 * Recommended apps (jump 31): hosts the recommended list under a title bar with a back button.
 */
public class RecommendedActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this, false);
        setContentView(R.layout.activity_recommended);
        ButterKnife.bind(this);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the earlier one, and adding another would stack a second list on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.recommended_fl_content, RecommendedListFragment.getInstance())
                    .commit();
        }
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
