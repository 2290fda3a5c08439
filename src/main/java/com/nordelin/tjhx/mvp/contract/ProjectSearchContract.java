/*
 * Fetches the hottest search words with no parameters and delivers them to the view as a plain
 * list of strings.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

import java.util.List;

public interface ProjectSearchContract {
    interface Presenter extends BasePresenter {
        void getHottestSearchWords();
    }

    interface View extends BaseView {
        void setHottestSearchWords(List<String> words);
    }
}
