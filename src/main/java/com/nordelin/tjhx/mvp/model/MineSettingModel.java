/*
 * Collects account-setting calls, most of them on SealsClient: reading settings, uploading a head
 * image, binding, syncing or removing WeChat, logging out, and closing the account. Each
 * SealsClient call passes the same leading arguments with ToolUtils.getAESCode() and
 * SealsApplication.TOKEN, and puts request data, where there is any, last. Only nordelinLogoff
 * uses the Nordelin API and returns BaseNordelinResponse instead of a Seals bean.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.GetSettingBean;
import com.nordelin.tjhx.bean.callback.UpdateHeadFaceBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import okhttp3.RequestBody;

import rx.Observable;

public class MineSettingModel {

    public Observable<GetSettingBean> getSetting() {
        return SealsClient.getSeals().getSetting("","","",ToolUtils.getAESCode(),"",SealsApplication.TOKEN);
    }

    /**
     * params maps part names to RequestBody values and is forwarded as the final argument;
     * building the image part is the caller's job.
     */
    public Observable<UpdateHeadFaceBean> setHeadFace(HashMap<String, RequestBody> params) {
        return SealsClient.getSeals().setHeadFace("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }

    /**
     * syncWeChat and setWeChat take the same String map and both return CommonBean; they differ
     * only in the SealsClient method they call.
     */
    public Observable<CommonBean> syncWeChat(HashMap<String, String> param) {
        return SealsClient.getSeals().syncWeChat("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN,param);
    }

    public Observable<CommonBean> setWeChat(HashMap<String, String> param) {
        return SealsClient.getSeals().setWeChat("","","",ToolUtils.getAESCode(),"",SealsApplication.TOKEN,param);
    }

    public Observable<CommonBean> deleteWeChat() {
        return SealsClient.getSeals().deleteWeChat("","","",ToolUtils.getAESCode(),"",SealsApplication.TOKEN);
    }

    /**
     * Not the same call as setUserLogoff further down, which calls setUserlogoffAccount on
     * SealsClient.
     */
    public Observable<CommonBean> setUserLogout() {
        return SealsClient.getSeals().setUserLogout ("","","",ToolUtils.getAESCode(),"",SealsApplication.TOKEN);
    }

    /**
     * Returns BaseNordelinResponse, so its result is handled differently from the CommonBean
     * results of the SealsClient calls in this class.
     */
    public Observable<BaseNordelinResponse> nordelinLogoff() {
        return BaseClient.getNordelinApi().nordelinLogoff();
    }

    /**
     * Calls setUserlogoffAccount on SealsClient, which is a different call on a different client
     * from nordelinLogoff above.
     */
    public Observable<CommonBean> setUserLogoff() {
        return SealsClient.getSeals().setUserlogoffAccount("","","",ToolUtils.getAESCode(),"",SealsApplication.TOKEN);
    }
}
