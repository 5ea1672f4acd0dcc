/*
 * Hosts AddressListFragment in fl_content below a title bar with a back button. The "type" value
 * from the "data" bundle decides what happens when an address change is posted on
 * "change_address_event". With type 1 the screen finishes itself; with any other type it stays
 * open.
 */
package com.rennevan.goalon.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.model.AddressListModel;
import com.rennevan.goalon.ui.fragment.AddressListFragment;

public class AddressListActivity extends BaseActivity {

    @BindView(R.id.exchange_record_btn_back)
    ImageView exchangeRecordBtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private int mType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this, false);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.user_info_my_address);

        // "type" reads as 0 when the "data" bundle or its key is missing.
        if (getIntent() != null && getIntent().getBundleExtra("data") != null) {
            mType = getIntent().getBundleExtra("data").getInt("type");
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the tagged fragment by itself. Checking
        // the tag keeps a second copy from being added.
        if (fragmentManager.findFragmentByTag("address") == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            showFragment(transaction, R.id.fl_content, AddressListFragment.getInstance(), "address");
            transaction.commit();
        }

        // The observer is bound to this activity's lifecycle and stops receiving events once the
        // activity is destroyed. mType is already read at this point, so the check inside sees the
        // intent's value.
        LiveEventBus.get("change_address_event", AddressListModel.DataBean.class).observe(this, new Observer<AddressListModel.DataBean>() {
            @Override
            public void onChanged(AddressListModel.DataBean addressBean) {
                if (mType == 1) {
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.exchange_record_btn_back)
    public void goBack() {
        finish();
    }

}
