/*
 * Holds a content string and code; all other fields start as null or false.
 */
package com.rennevan.goalon.model;

public class SortBean {
    public SortBean(String content, String code) {
        this.content = content;
        this.code = code;
    }

    public String content;
    public boolean isLetter;
    public String pinyin;
    public String letter;
    public String code;
}
