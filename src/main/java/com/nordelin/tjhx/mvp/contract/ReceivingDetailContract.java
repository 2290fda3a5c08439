package com.nordelin.tjhx.mvp.contract;

import android.widget.TextView;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface ReceivingDetailContract {
    interface Presenter extends BasePresenter {
        /**
         * The presenter receives the TextView itself along with the rich text.
         */
        void setRichText(TextView contentView, String noteRichText);

        /**
         * Only a reason is passed, with no id, so the target must already be known to the
         * presenter.
         */
        void rejectReceiving(String reason);
    }

    interface View extends BaseView {
        void rejectReceivingRet();
    }
}
