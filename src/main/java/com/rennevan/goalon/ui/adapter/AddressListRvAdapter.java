/*
 * Shows a list of addresses in a RecyclerView, with one fixed "add address" row at position 0 and
 * one edit row per address after it. Because of that header row, every row position is one more
 * than its list index. getItemViewType chooses the holder type from the position, and
 * onBindViewHolder uses the same position test to cast the holder. Add and edit taps go to an
 * optional OnAddressListener. Tapping the change row posts the whole address object on the
 * "change_address_event" bus channel.
 */
package com.rennevan.goalon.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.model.AddressListModel;

import java.util.List;

public class AddressListRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final Context mContext;
  /**
   * The adapter keeps the caller's list object, so the caller must call the notify methods after
   * changing the list.
   */
  private final List<AddressListModel.DataBean> mDataList;
  private OnAddressListener listener;

  /**
   * These view-type codes are what getItemViewType returns and what onCreateViewHolder tests to
   * choose a layout.
   */
  private final int TYPE_ADD_ADDRESS = 0;
  private final int TYPE_ADDRESS_LIST = 1;

  public AddressListRvAdapter(Context context, List<AddressListModel.DataBean> dataList) {
    this.mContext = context;
    this.mDataList = dataList;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType == TYPE_ADD_ADDRESS) {
      View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_add_new_address, parent,
        false);
      return new AddAddressHolder(itemView);
    } else {
      View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_edit_address, parent
        , false);
      return new EditAddressHolder(itemView);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // This tests the position, not the view type. It agrees with getItemViewType, which maps only
    // position 0 to the add row, so the cast is to the right holder.
    if (position == 0) {
      ((AddAddressHolder) holder).rlAddAddress.setOnClickListener(view -> {
        if (listener != null) {
          listener.addAddress();
        }
      });
    } else {
      EditAddressHolder viewHolder = (EditAddressHolder) holder;
      // This subtracts 1 for the header row. For example, with three addresses the adapter has
      // four rows, and row 2 shows list index 1.
      final AddressListModel.DataBean data = mDataList.get(position - 1);
      viewHolder.tvName.setText(data.getName());
      viewHolder.tvPhone.setText(data.getMobile());
      // Joins area, city and country with commas and no spaces. For example, area "A", city "B"
      // and country "C" give "A,B,C".
      String address = data.getArea() + "," + data.getCity() + "," + data.getCountry();
      viewHolder.tvAddress.setText(address);
      // Only the value 1 shows the default tag. Any other value hides it with GONE, so it takes up
      // no space.
      if (data.getIsDefault() == 1) {
        viewHolder.tvDefaultAddress.setVisibility(View.VISIBLE);
      } else {
        viewHolder.tvDefaultAddress.setVisibility(View.GONE);
      }
      viewHolder.ivEditAddress.setOnClickListener(view -> {
        if (listener != null) {
          // The listener gets the list index, not the row position, so for row 3 it receives 2.
          listener.editAddress(position - 1);
        }
      });
      viewHolder.rlChangeAddress.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Posts the address object itself rather than its index; whoever subscribes to this
          // channel handles it.
          LiveEventBus.get("change_address_event").post(data);
        }
      });
    }

  }

  public void setOnAddressListener(OnAddressListener l) {
    // The listener may stay null; each click handler checks for null before calling it.
    this.listener = l;
  }

  @Override
  public int getItemCount() {
    // A null list still gives one row, the add row; otherwise the count is the list size plus that
    // row.
    if (mDataList != null) {
      return mDataList.size() + 1;
    }
    return 1;
  }

  @Override
  public int getItemViewType(int position) {
    if (position == 0) {
      return TYPE_ADD_ADDRESS;
    } else {
      return TYPE_ADDRESS_LIST;
    }
  }

  class AddAddressHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_add_new_address)
    TextView tvAddNewAddress;
    @BindView(R.id.rl_add_address)
    RelativeLayout rlAddAddress;

    public AddAddressHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  class EditAddressHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_edit_address)
    ImageView ivEditAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_default_address)
    TextView tvDefaultAddress;
    @BindView(R.id.rl_change_address)
    RelativeLayout rlChangeAddress;

    public EditAddressHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public interface OnAddressListener {
    void addAddress();

    void editAddress(int pos);
  }
}
