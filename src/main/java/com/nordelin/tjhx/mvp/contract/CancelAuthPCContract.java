package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface CancelAuthPCContract {

    interface Presenter extends BasePresenter {

        //取消点云授权 (isSend: 授权由自己发出)
        void cancelAuthPC(String authorizationId, boolean isSend);
    }

    interface View extends BaseView {

        /**
         * Gets every answer, a failed one (non-zero code) too.
         */
        void cancelAuthPCRet(BaseNordelinResponse response);
    }
}
