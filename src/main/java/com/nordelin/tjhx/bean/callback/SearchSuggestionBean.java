/*
 * Wraps a single suggested word string, which is null until setWord is called.
 */
package com.nordelin.tjhx.bean.callback;

public class SearchSuggestionBean {
    private String word;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
