/*
 * Declares two instruction fetches by long id, while the View declares one setInstruction
 * callback. The Presenter also has a setRichText method that takes an Android TextView directly.
 */
package com.nordelin.tjhx.mvp.contract;

import android.widget.TextView;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.InstructionDetailBean;

public interface InstructionDetailContract {

    interface Presenter extends BasePresenter {
        void getSpaceInstruction(long id);

        void getPromotionInstruction(long id);

        void setRichText(TextView textView, String richText);
    }

    interface View extends BaseView {
        void setInstruction(InstructionDetailBean instructionDetail);
    }
}
