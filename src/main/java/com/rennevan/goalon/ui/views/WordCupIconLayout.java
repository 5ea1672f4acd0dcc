/*
 * Lays out a horizontal row of overlapping user avatars, each a 36dp square holding a 24dp centred
 * picture under a full-size frame image. Any change to the list (setIcon, addPeople, removePeople)
 * removes all child views and rebuilds the whole row. Each build also refills a map from user id
 * to that user's avatar ImageView, which getAvatarByUid reads.
 */
package com.rennevan.goalon.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.utils.GlideUtil;
import com.rennevan.goalon.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class WordCupIconLayout extends LinearLayout {

    private List<WordCupPlayPeople> mList;
    /**
     * Maps uid to the inner avatar ImageView, not to its 36dp container. It is cleared and
     * refilled on each rebuild; if two people share a uid, the later one wins.
     */
    private Map<Long, View> mAvatarList = new HashMap<>();
    private RequestOptions mOptions;

    public WordCupIconLayout(Context context) {
        super(context);
    }

    public WordCupIconLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordCupIconLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds one stacked avatar per list entry, in list order. Only setIcon calls it, after the
     * old views have been removed.
     */
    private void init(List<WordCupPlayPeople> list) {
        setOrientation(HORIZONTAL);
        mOptions = GlideUtil.getIconOptions();

        // iconSize is the picture, allSize is the whole cell including frame, and off is the
        // overlap between neighbouring cells.
        int iconSize = AutoSizeUtils.dp2px(getContext(), 24);
        int allSize = AutoSizeUtils.dp2px(getContext(), 36);
        int off = AutoSizeUtils.dp2px(getContext(), 13);

        mAvatarList.clear();
        for (int i = 0; i < list.size(); i++) {
            RelativeLayout relativeLayout = new RelativeLayout(getContext());
            ImageView iv = new ImageView(getContext());
            RelativeLayout.LayoutParams avatarPrams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            avatarPrams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mAvatarList.put(list.get(i).getUid(), iv);
            // A missing avatar URL falls back to the default user icon so that the cell is never
            // blank.
            if (StringUtils.isEmpty(list.get(i).getAvatar())) {
                Glide.with(getContext()).load(ResourceUtils.hcMipmap(R.mipmap.user_icon_normal)).apply(GlideUtil.getIconOptions()).into(iv);
            } else {
                Glide.with(getContext()).load(list.get(i).getAvatar()).apply(GlideUtil.getIconOptions()).into(iv);
            }
            relativeLayout.addView(iv, avatarPrams);

            ImageView ivFrame = new ImageView(getContext());
            RelativeLayout.LayoutParams framePrams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // The frame's empty test is TextUtils.isEmpty, which is true for null or zero length.
            // It then loads the default frame, drawn over the avatar at full cell size.
            if (TextUtils.isEmpty(list.get(i).getAvatarFrame())) {
                Glide.with(getContext()).load(ResourceUtils.hcMipmap(R.mipmap.head_image_img_0_big)).apply(GlideUtil.getIconFrameOptions()).into(ivFrame);
            } else {
                Glide.with(getContext()).load(list.get(i).getAvatarFrame()).apply(GlideUtil.getIconFrameOptions()).into(ivFrame);
            }
            relativeLayout.addView(ivFrame, framePrams);

            LayoutParams prams = new LayoutParams(allSize, allSize);
            // The negative right margin pulls the next cell 13dp over this one, so each cell
            // advances 23dp. For example, three people sit at 0, 23 and 46dp.
            prams.setMargins(0, 0, -off, 0);
            addView(relativeLayout, prams);
        }
    }

    /**
     * Returns null for an unknown uid or before any build.
     */
    public View getAvatarByUid(long uid) {
        return mAvatarList != null ? mAvatarList.get(uid) : null;
    }

    /**
     * Appends the person and rebuilds every cell. A uid that is already shown is added again.
     */
    public void addPeople(WordCupPlayPeople value) {
        if (mList == null)
            mList = new ArrayList<>();

        mList.add(value);
        setIcon(mList);
    }

    /**
     * Matches by uid only. A null list or an unknown uid changes nothing.
     */
    public void removePeople(WordCupPlayPeople value) {
        if (mList == null)
            return;

        int remove = -1;
        // The loop does not stop at the first match, so with duplicate uids the last one is
        // removed.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getUid() == value.getUid())
                remove = i;
        }
        if (remove != -1) {
            mList.remove(remove);
            setIcon(mList);
        }

    }

    /**
     * A null list is ignored and the current row stays.
     */
    public void setIcon(List<WordCupPlayPeople> list) {
        if (list == null) return;
        removeAllViews();
        // Holds the caller's list itself, so later addPeople and removePeople calls change that
        // same list.
        this.mList = list;
        init(list);
    }

    /**
     * Data for one avatar cell. uid keys the avatar map and drives removal, avatar and avatarFrame
     * are image URLs, and userName is not used by the layout.
     */
    public static class WordCupPlayPeople {

        private String avatarFrame;
        private long uid;
        private String userName;
        private String avatar;

        public String getAvatarFrame() {
            return avatarFrame;
        }

        public void setAvatarFrame(String avatarFrame) {
            this.avatarFrame = avatarFrame;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
