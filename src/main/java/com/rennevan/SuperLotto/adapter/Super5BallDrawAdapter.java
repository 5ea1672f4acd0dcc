/*
 * Feeds cells to an AdapterView during the draw animation. A cell whose entry is the animation
 * mipmap id plays that image through Glide, and any other entry is shown as text. Cell views are
 * reused through a tag-stored holder, and getItem and getItemId return fixed placeholder values.
 */
package com.rennevan.SuperLotto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennevan.goalon.R;

import java.util.List;

/**
 * <pre>
 * desc   :  超级大乐透开奖动画  适配器
 * </pre>
 */
public class Super5BallDrawAdapter extends BaseAdapter {

    private final Context mContext;
    private List<Object> mIvIdList;

    public Super5BallDrawAdapter(Context context, List<Object> ivIdlist) {
        mContext = context;
        mIvIdList = ivIdlist;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells instead of failing.
        if (mIvIdList != null) {
            return mIvIdList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new cell is inflated only when no view is offered for reuse; otherwise the holder is
        // read back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_super_5ball_draw,
                    viewGroup, false);
            viewHolder.mTv = convertView.findViewById(R.id.item_super_5ball_draw_tv);
            viewHolder.mIvAnim = convertView.findViewById(R.id.item_super_5ball_draw_iv_anim);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Only an Integer equal to that exact resource id plays the animation; any other Integer
        // is shown as text.
        if (mIvIdList.get(i) instanceof Integer && (int) mIvIdList.get(i) ==
                R.mipmap.img_super_5ball_number_draw_anim) {
            Glide.with(mContext).load(mIvIdList.get(i)).into(viewHolder.mIvAnim);
            // Both views have their visibility set on each branch because a reused cell may still
            // show the other mode.
            viewHolder.mIvAnim.setVisibility(View.VISIBLE);
            viewHolder.mTv.setVisibility(View.GONE);
        } else {
            // Formatting with "%s" displays the entry's toString(), and a null entry shows "null".
            viewHolder.mTv.setText(String.format("%s", mIvIdList.get(i)));
            viewHolder.mIvAnim.setVisibility(View.GONE);
            viewHolder.mTv.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    class ViewHolder {
        TextView mTv;
        ImageView mIvAnim;
    }
}
