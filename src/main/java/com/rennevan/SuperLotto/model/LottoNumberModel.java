package com.rennevan.SuperLotto.model;

import android.view.View;

/**
 * One ball of a number grid; number 0 is an empty slot. The view is kept out of Gson.
 */
public class LottoNumberModel {

    private int number;
    private boolean selector;
    private boolean blue;
    private transient View view;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }

    public boolean isBlue() {
        return blue;
    }

    public void setBlue(boolean blue) {
        this.blue = blue;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
