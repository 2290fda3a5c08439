/*
 * Groups Nordelin API calls for the user's own account data: overview figures, the profile,
 * workspace cover upload or choice of an existing cover, promotion channels, and logoff. Every
 * method takes at most one argument, forwards it unchanged and keeps no state.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.ProfileBean;
import com.nordelin.tjhx.bean.callback.PersonalOverviewBean;
import com.nordelin.tjhx.bean.callback.PromotionChannelBean;
import com.nordelin.tjhx.bean.callback.SpaceCoverBean;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;

public class MineNordelinModel {

    public Observable<BaseNordelinResponse<PersonalOverviewBean>> getMineOverview(){
        return BaseClient.getNordelinApi().getMineOverview();
    }

    public Observable<BaseNordelinResponse<ProfileBean>> getProfile(){
        return BaseClient.getNordelinApi().getProfile();
    }

    /**
     * Both cover methods return a SpaceCoverBean, so uploading a new file and choosing an existing
     * coverId give the caller the same result shape.
     */
    public Observable<BaseNordelinResponse<SpaceCoverBean>> uploadWorkspaceCover(MultipartBody.Part file) {
        return BaseClient.getNordelinApi().uploadWorkspaceCover(file);
    }

    public Observable<BaseNordelinResponse<SpaceCoverBean>> selectWorkspaceCover(long coverId) {
        return BaseClient.getNordelinApi().selectWorkspaceCover(coverId);
    }

    /**
     * Returns the whole list of channels in one response, with no paging arguments.
     */
    public Observable<BaseNordelinResponse<List<PromotionChannelBean>>> getPromotionChannels(){
        return BaseClient.getNordelinApi().getPromotionChannels();
    }

    /**
     * Makes the same API call as MineSettingModel.nordelinLogoff.
     */
    public Observable<BaseNordelinResponse> nordelinLogoff() {
        return BaseClient.getNordelinApi().nordelinLogoff();
    }
}
