/*
 * Feeds a grid of images for a prize draw. Each entry is either an Integer drawable resource id or
 * a String image address, and both are handed to Glide as they are. getView reuses cached holders
 * and sends the one entry equal to the animation resource into a separate animation view, and
 * every other entry into the plain image view. updateSorry and updateWin swap the list's last
 * entry for a losing image or the won image, then refresh the grid.
 */
package com.rennevan.goalon.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rennevan.goalon.R;

import java.util.List;

/**
 * 大转盘
 */
public class JackpotDrawAdapter extends BaseAdapter {

    private List<Object> mIvIdList;
    private final Context mContext;
    private boolean mIsAddItem = false;

    public JackpotDrawAdapter(Context context, List<Object> mIvIdList) {
        mContext = context;
        this.mIvIdList = mIvIdList;
    }

    @Override
    public int getCount() {
        return mIvIdList != null ? mIvIdList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A fresh cell is inflated and its two image views are cached in the tag, so recycled
        // cells skip the findViewById lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_jackpot_draw, parent, false);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.item_lucky_draw_iv);
            viewHolder.mIvAnim = (ImageView) convertView.findViewById(R.id.item_lucky_draw_iv_anim);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The instanceof test comes first so String entries are never cast to int.
        if (mIvIdList.get(position) instanceof Integer && (int) mIvIdList.get(position) == R.mipmap.jackpot_figures_anim) {
            Glide.with(mContext).load(mIvIdList.get(position)).into(viewHolder.mIvAnim);
            // Only one of the two image views is visible per cell; each branch sets both, so a
            // recycled cell cannot keep the other state.
            viewHolder.mIvAnim.setVisibility(View.VISIBLE);
            viewHolder.imageView.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(mIvIdList.get(position)).into(viewHolder.imageView);
            viewHolder.mIvAnim.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public void updateSorry() {
        if (mIsAddItem) mIsAddItem = false;
        // The list must be non-empty. The last entry is replaced by the losing image, so the count
        // stays the same.
        mIvIdList.remove(mIvIdList.size() - 1);
        mIvIdList.add(R.mipmap.jackpot_figures_0);
        notifyDataSetChanged();
    }

    public void updateWin(Object figuresImg) {
        // Only an Integer or String last entry is removed; with any other kind the prize is
        // appended and the count grows by one.
        if ((mIvIdList.get(mIvIdList.size() - 1)) instanceof Integer) {
            mIvIdList.remove(mIvIdList.size() - 1);
        } else if ((mIvIdList.get(mIvIdList.size() - 1)) instanceof String) {
            mIvIdList.remove(mIvIdList.size() - 1);
        }

        mIvIdList.add(figuresImg);
        mIsAddItem = true;
        notifyDataSetChanged();
    }

    class ViewHolder {
        ImageView imageView;
        ImageView mIvAnim;
    }
}
