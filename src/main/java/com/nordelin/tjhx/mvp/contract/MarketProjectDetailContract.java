/*
 * Product detail contract whose presenter renders rich text into a TextView it is given; the View
 * declares no methods.
 */
package com.nordelin.tjhx.mvp.contract;

import android.widget.TextView;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

/**
 * 商品详情界面
 */

public interface MarketProjectDetailContract {

    interface Presenter extends BasePresenter {

        void setRichText(TextView TextView, String text);
    }

    interface View extends BaseView {

    }
}
