/*
 * Draws a row of page-indicator dots, one per MatchBetInfoModel, and highlights the dot for the
 * current page. setList rebuilds the dots and selects the first. setIndex moves the highlight by
 * position, wrapping around. selector finds the item with a given match id and highlights the dot
 * after it.
 */
package com.rennevan.goalon.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.rennevan.goalon.R;
import com.rennevan.goalon.model.MatchBetInfoModel;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class IndexView extends LinearLayout {
    private List<MatchBetInfoModel> mList;
    private int normalDotId;
    private int selectorDotId;

    public IndexView(Context context) {
        super(context);
        init();
    }

    public IndexView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init(){
        normalDotId = R.drawable.slideshow_viewpager_point_gray;
        selectorDotId = R.drawable.slideshow_viewpager_point_blue;
    }

    /**
     * Builds dots only for two or more items; a list of zero or one clears the row, and null
     * leaves existing dots untouched. Each dot is 10 dp square with a 5 dp left gap, except the
     * first, which starts selected.
     */
    public void setList(List<MatchBetInfoModel> list){
        mList = list;
        if (mList != null && mList.size()>1){
            LayoutParams  params1 = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            params1.gravity = Gravity.CENTER_HORIZONTAL;
            removeAllViews();
            for (int i = 0;i<mList.size();i++){
                ImageView imageView = new ImageView(getContext());
                imageView.setBackgroundResource(R.drawable.slideshow_viewpager_point_gray);
                LayoutParams params =  new LayoutParams(AutoSizeUtils.dp2px(getContext(),10),AutoSizeUtils.dp2px(getContext(),10));
                if (i != 0){
                    params.setMargins(AutoSizeUtils.dp2px(getContext(),5),0,0, 0);
                }else{
                    imageView.setBackgroundResource(selectorDotId);
                }
                imageView.setLayoutParams(params);
                addView(imageView);
            }
            setIndex(0);
        }else{
            if (mList != null)
            removeAllViews();
        }
    }
    /**
     * The index wraps by the dot count, so with 4 dots index 5 selects dot 1. Only the selected
     * dot and its two neighbours, wrapping at the ends, are repainted, which keeps the row right
     * when the index moves one step at a time. At least two dots are needed, as setList builds.
     */
    public void setIndex(int index){
        if (getChildCount()>0){
            int currentIndex = index % getChildCount();
            int preIndex = 0;
            int nextIndex = 0;
            if (currentIndex == 0){
                preIndex = getChildCount() -1;
                nextIndex = 1;
            }else if (currentIndex == getChildCount() -1){
                preIndex = currentIndex -1;
                nextIndex = 0;
            }else{
                preIndex = currentIndex -1;
                nextIndex = currentIndex +1;
            }
            ((ImageView)getChildAt(preIndex)).setBackgroundResource(normalDotId);
            ((ImageView)getChildAt(nextIndex)).setBackgroundResource(normalDotId);
            ((ImageView)getChildAt(currentIndex)).setBackgroundResource(selectorDotId);
        }
    }

    /**
     * Highlights the dot after the item whose match id matches, wrapping past the end: with ids 7,
     * 9, 4, id 9 selects dot 2 and id 4 selects dot 0. If ids repeat, the last match counts; with
     * no match, dot 1 is chosen.
     */
    public void selector(MatchBetInfoModel matchInfoModel){
        if (mList != null && mList.size()>1){
            int selectorIndex = 0;
            for (int i=0;i<mList.size();i++){
                if (mList.get(i).getMatchId()== matchInfoModel.getMatchId()){
                    selectorIndex = i;
                }
            }
            selectorIndex ++;
            if (selectorIndex >= mList.size()){
                selectorIndex = 0;
            }
            setIndex(selectorIndex);
        }
    }
}
