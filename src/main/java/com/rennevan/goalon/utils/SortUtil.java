package com.rennevan.goalon.utils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevan.goalon.model.SortBean;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Groups a list by initial letter for an index bar, and keeps the letter header of the list in
 * step with scrolling.
 */
public class SortUtil {
    private List<SortBean> mDatas = new ArrayList<>();

    /**
     * Fills pinyin and letter ("#" when the name does not start with A-Z), sorts the list in
     * place and marks the first entry of each letter with isLetter. Returns the letters in
     * order, as the index bar shows them.
     */
    public List<String> sortDatas(List<SortBean> datas) {
        for (SortBean bean : datas) {
            String name = bean.content == null ? "" : bean.content.trim();
            bean.pinyin = Normalizer.normalize(name, Normalizer.Form.NFD)
                    .replaceAll("\\p{M}", "").toUpperCase(Locale.ENGLISH);
            char first = bean.pinyin.isEmpty() ? '#' : bean.pinyin.charAt(0);
            bean.letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
        }
        Collections.sort(datas, new PinyinComparator());
        List<String> letters = new ArrayList<>();
        for (SortBean bean : datas) {
            bean.isLetter = !letters.contains(bean.letter);
            if (bean.isLetter) {
                letters.add(bean.letter);
            }
        }
        mDatas = datas;
        return letters;
    }

    /**
     * Shows the letter of the first visible row in the floating header, and pushes the header
     * up while the next letter's first row reaches it.
     */
    public void onScrolled(RecyclerView recyclerView, View llytTin, TextView tvTinLetter) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        if (first < 0 || first >= mDatas.size()) {
            llytTin.setVisibility(View.GONE);
            return;
        }
        llytTin.setVisibility(View.VISIBLE);
        tvTinLetter.setText(mDatas.get(first).letter);
        float translation = 0;
        View next = manager.findViewByPosition(first + 1);
        if (next != null && first + 1 < mDatas.size() && mDatas.get(first + 1).isLetter
                && next.getTop() < llytTin.getHeight()) {
            translation = next.getTop() - llytTin.getHeight();
        }
        llytTin.setTranslationY(translation);
    }

    /**
     * Scrolls the list so that the first row of the touched letter is at the top.
     */
    public void onChange(int position, String letter, RecyclerView recyclerView) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).letter.equals(letter)) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
