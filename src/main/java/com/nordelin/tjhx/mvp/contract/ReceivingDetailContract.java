/*
 * Renders rich-text notes straight into a supplied TextView, with no View callback for that, and
 * rejects a receiving whose callback, rejectReceivingRet, carries no data.
 */
package com.nordelin.tjhx.mvp.contract;

import android.widget.TextView;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface ReceivingDetailContract {
    interface Presenter extends BasePresenter {
        void setRichText(TextView contentView, String noteRichText);

        /**
         * Only the project id is passed, as a String.
         */
        void rejectReceiving(String projectId);
    }

    interface View extends BaseView {
        void rejectReceivingRet();
    }
}
