/*
 * Orders SortBean entries by their pinyin string, placing every entry whose letter is "#" after
 * all others; two "#" entries compare as equal.
 */
package com.rennevan.goalon.utils;

import android.text.TextUtils;

import com.rennevan.goalon.model.SortBean;

import java.util.Comparator;

/**
 * 按拼音顺序排序的比较器
 */

public class PinyinComparator implements Comparator<SortBean> {

    @Override
    public int compare(SortBean o1, SortBean o2) {
        if (TextUtils.equals(o1.letter, "#")) {
            return TextUtils.equals(o2.letter, "#") ? 0 : 1;
        } else if (TextUtils.equals(o2.letter, "#")) {
            return -1;
        } else {

            return o1.pinyin.compareTo(o2.pinyin);

        }
    }


}
