/*
 * Shows the user's saved addresses in a list without pull-to-refresh and routes both adding and
 * editing to the same edit screen. initView creates the presenter, requests the list and
 * subscribes to an edit-success event, so the list is requested again after each successful edit.
 * The presenter answers through updateData, which installs a new adapter. To edit, the chosen
 * entry, or null for a new address, is posted on the event bus under a fixed key before the edit
 * screen is opened.
 */
package com.rennevan.goalon.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.AddressListModel;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.presenter.AddressListPresenter;
import com.rennevan.goalon.ui.adapter.AddressListRvAdapter;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.ToastUtil;

import java.util.List;

public class AddressListFragment extends BaseListFragment implements BaseView, AddressListRvAdapter.OnAddressListener {
    private AddressListPresenter mPresenter;
    private List<AddressListModel.DataBean> mList;
    private AddressListRvAdapter mAdapter;

    public static Fragment getInstance() {
        return new AddressListFragment();
    }

    @Override
    protected int getStateLayoutId() {
        return R.layout.layout_address_list_status;
    }

    @Override
    protected boolean isPullRefresh() {
        return false;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPresenter = new AddressListPresenter(this, mStateView, mRv);
        mPresenter.getAddressListList();
        // The retry button of the empty-state layout opens the editor with no address, so an empty
        // list leads straight to adding one.
        mLayout.findViewById(R.id.include_empty_btn_retry).setOnClickListener(v -> editAddress(null));

        // Observed with this fragment as lifecycle owner, so delivery is tied to the fragment's
        // lifecycle.
        LiveEventBus.get("edit_address_success_event", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mPresenter.getAddressListList();
            }
        });
    }

    @Override
    protected void refresh() {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void updateData(BaseModel model) {
        if (model != null) {
            mList = (List<AddressListModel.DataBean>) model.getData();
            // With no entries no adapter is set here, and the method returns early.
            if (mList.size() == 0) {
                return;
            }
            // A fresh adapter is built for each result; the positions it reports back to
            // editAddress(int) index into this same mList.
            mAdapter = new AddressListRvAdapter(mContext, mList);
            mAdapter.setOnAddressListener(this);
            mRv.setAdapter(mAdapter);
        }
    }

    @Override
    public void onHttpException(String s) {
        ToastUtil.showToastByIOS(mContext, s);
    }

    @Override
    public void onRefreshFailure(String s) {
        ToastUtil.showToastByIOS(mContext, s);
    }

    @Override
    public void addAddress() {
        editAddress(null);
    }

    @Override
    public void editAddress(int pos) {
        editAddress(mList.get(pos));
    }

    private void editAddress(AddressListModel.DataBean bean) {
        // The entry is posted before the activity is started; a null bean is how the add path asks
        // for a new address.
        LiveEventBus.get("edit_address_event").post(bean);
        ActivityJumpUtils.jump(getActivity(), 29, null);
    }
}
