/*
 * Wraps the Nordelin API calls that manage the user's own projects: a paged keyword listing,
 * toggles that send an id with a boolean status, single-id actions such as delete, verify, copy or
 * taking a project off the market, reading and clearing the main work, and sending a model to a
 * phone number. No state is kept, and each call returns the API's Observable unchanged.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.bean.callback.SearchProjectsBean;

import rx.Observable;

public class MineWorksModel {

    public Observable<BaseNordelinResponse<SearchProjectsBean>> getMyProjects(String keyword,int page,int pageSize){
        return BaseClient.getNordelinApi().getMyProjects(keyword,page,pageSize);
    }

    /**
     * status is sent exactly as given; nothing here reads the current state, so the caller decides
     * between on and off.
     */
    public Observable<BaseNordelinResponse> setProjectOnlineStatus(long id,boolean status){
        return BaseClient.getNordelinApi().setProjectOnlineStatus(id,status);
    }
    public Observable<BaseNordelinResponse> deleteProject(long id){
        return BaseClient.getNordelinApi().deleteProject(id);
    }

    /**
     * Follows the same id-plus-status pattern as setProjectOnlineStatus and setMapOnline.
     */
    public Observable<BaseNordelinResponse> setOpenInOfficial(long id,boolean status){
        return BaseClient.getNordelinApi().setOpenInOfficial(id,status);
    }

    public Observable<BaseNordelinResponse> setMapOnline(long id,boolean status){
        return BaseClient.getNordelinApi().setMapOnline(id,status);
    }

    public Observable<BaseNordelinResponse> verifyProject(long id){
        return BaseClient.getNordelinApi().verifyProject(id);
    }
    public Observable<BaseNordelinResponse> offShelfMarket(long id){
        return BaseClient.getNordelinApi().offShelfMarket(id);
    }

    /**
     * Takes no id and returns a single ProjectShowBean, while deleteMainWorkMark below needs the
     * project id.
     */
    public Observable<BaseNordelinResponse<ProjectShowBean>> getMyMainWork(){
        return BaseClient.getNordelinApi().getMyMainWork();
    }
    public Observable<BaseNordelinResponse> deleteMainWorkMark(long id){
        return BaseClient.getNordelinApi().deleteMainWorkMark(id);
    }

    /**
     * status is forwarded unchanged, so the same call both sets and clears the flag.
     */
    public Observable<BaseNordelinResponse> stickUpProject(long id,boolean status){
        return BaseClient.getNordelinApi().stickUpProject(id,status);
    }

    /**
     * Enabling and disabling are two separate API calls, not one boolean toggle like the methods
     * above.
     */
    public Observable<BaseNordelinResponse> enableAuthorize(long id) {
        return BaseClient.getNordelinApi().enableAuthorize(id);
    }

    public Observable<BaseNordelinResponse> disableAuthorize(long id) {
        return BaseClient.getNordelinApi().disableAuthorize(id);
    }

    public Observable<BaseNordelinResponse> copyModel(long id) {
        return BaseClient.getNordelinApi().copyModel(id);
    }

    public Observable<BaseNordelinResponse> distributeModel(long id,String phoneNumber) {
        // The third argument is always the literal "f", so callers choose only the model id and
        // the target phone number.
        return BaseClient.getNordelinApi().distributeModel(id,phoneNumber,"f");
    }
}
