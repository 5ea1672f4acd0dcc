package com.rennevan.SuperLotto.model;

import java.util.List;

/**
 * The numbers chosen on the pick screen, for the page of the given fragment type.
 */
public class ChooseNumbersEventModel {

    private final List<List<Integer>> numbers;
    private final String fragmentType;

    public ChooseNumbersEventModel(List<List<Integer>> numbers, String fragmentType) {
        this.numbers = numbers;
        this.fragmentType = fragmentType;
    }

    public List<List<Integer>> getNumbers() {
        return numbers;
    }

    public String getFragmentType() {
        return fragmentType;
    }
}
