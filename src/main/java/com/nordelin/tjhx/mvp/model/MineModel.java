/*
 * Mixes two back ends: user base info and the cash-application check go through SealsClient, while
 * login goes through the Nordelin API. The SealsClient calls share one argument pattern with
 * ToolUtils.getAESCode() and SealsApplication.TOKEN, and TOKEN is read at call time, so whatever
 * it holds then is what gets sent.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.NordelinLoginBean;
import com.nordelin.tjhx.bean.callback.IsAppyCashBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.utils.ToolUtils;

import rx.Observable;

public class MineModel {

    public Observable<UserInfoBean> getUserBaseInfo() {
        // SealsApplication.TOKEN is passed twice here, in the last two positions, whereas
        // getIsAppyCash passes it once.
        return SealsClient.getSeals().getUserBaseInfo("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, SealsApplication.TOKEN);
    }

    public Observable<BaseNordelinResponse<NordelinLoginBean>> nordelinLogin(String loginAccount,String superiorPhone){
        // The third argument is a fixed literal, so callers supply only the account and superiorPhone.
        return BaseClient.getNordelinApi().nordelinLogin(loginAccount,superiorPhone,"途景游客_TX");
    }

    public Observable<IsAppyCashBean> getIsAppyCash() {
        return SealsClient.getSeals().getIsAppyCash ("","","",ToolUtils.getAESCode(),"", SealsApplication.TOKEN);
    }


}
