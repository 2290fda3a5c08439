/*
 * Requests promotion instructions with no arguments; the view receives them as a List of
 * SpaceInstructionBean through a callback ending in Ret.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.SpaceInstructionBean;

import java.util.List;

public interface PromotionInstructionsContract {
    interface Presenter extends BasePresenter {
        void getPromotionInstructions();
    }

    interface View extends BaseView {
        void getPromotionInstructionsRet(List<SpaceInstructionBean> promotionInstructions);
    }
}
