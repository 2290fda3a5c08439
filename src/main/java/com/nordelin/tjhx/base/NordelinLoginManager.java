/*
 * Keeps the signed-in profile and token and writes them to the "NordelinLogin" preferences file,
 * which is opened lazily by whichever method first needs it. Getters read preferences only while
 * the in-memory copy is null. The save methods set memory first and then write through, and clear
 * wipes the file and both caches. startLogin opens UserLoginActivity for a result with request
 * code 401.
 */
package com.nordelin.tjhx.base;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.bean.ProfileBean;
import com.nordelin.tjhx.ui.activity.UserLoginActivity;
import com.nordelin.tjhx.utils.SPUtil;

import java.util.ArrayList;

/**
 * Eager singleton that caches the profile and token in memory, backed by the "NordelinLogin"
 * preferences file.
 */
public class NordelinLoginManager {

    private static final NordelinLoginManager mInstance = new NordelinLoginManager();
    /**
     * Null until a method first needs preferences; every method creates it on demand.
     */
    private SPUtil mNordelinLoginSp;
    private ProfileBean mProfileBean;
    private String mToken;

    public static NordelinLoginManager getInstance() {
        return mInstance;
    }

    public void startLogin(Fragment fragment){
        // Request code 401 and the restart extra match what NordelinSubscriber uses when a
        // response body reports code 401.
        fragment.startActivityForResult(new Intent(fragment.requireContext(), UserLoginActivity.class)
                        .putExtra("restart", true), 401
        );
    }

    public void startLogin(Activity activity){
        activity.startActivityForResult(new Intent(activity, UserLoginActivity.class)
                .putExtra("restart", true), 401);
    }

    public ProfileBean getPersonalInfo() {
        //----------------从本地SP读取基本信息----------------
        try {
            // Preferences are read only while nothing is cached. After that the same instance is
            // returned each time, so a caller's changes to it are seen by later callers.
            if (mProfileBean == null) {
                if (mNordelinLoginSp == null) {
                    mNordelinLoginSp = new SPUtil(SealsApplication.getInstance(), "NordelinLogin");
                }
                mProfileBean = (ProfileBean) mNordelinLoginSp.getObject("PersonalInfo", "PersonalInfo");
            }
            if (mProfileBean != null) {
                // Empty lists replace null menus and roles so that callers can iterate without
                // null checks.
                if (mProfileBean.getMenus() == null) {
                    mProfileBean.setMenus(new ArrayList<>());
                }
                if (mProfileBean.getRoles() == null) {
                    mProfileBean.setRoles(new ArrayList<>());
                }
                return mProfileBean;
            }
        } catch (Exception e) {
            // A read failure falls through to the empty placeholder below.
            e.printStackTrace();
        }
        // This placeholder is cached, so a later getNordelinLoginStatus depends on the stored token
        // alone.
        mProfileBean = new ProfileBean();
        mProfileBean.setRoles(new ArrayList<>());
        mProfileBean.setMenus(new ArrayList<>());
        return mProfileBean;
    }

    /**
     * After the first read, the token comes from memory. With nothing stored it caches "" rather
     * than null, so preferences are not read again until saveToken, saveNordelinLoginStatus or
     * clear.
     */
    public String getToken() {
        if (mToken == null) {
            if (mNordelinLoginSp == null) {
                mNordelinLoginSp = new SPUtil(SealsApplication.getInstance(), "NordelinLogin");
            }
            mToken = (String) mNordelinLoginSp.getSharedPreference("token", "");
        }
        return mToken;
    }

    public boolean getNordelinLoginStatus() {
        //----------------从本地SP读取基本信息----------------
        try {
            // Loads the profile as getPersonalInfo does but without the placeholder, so with
            // nothing stored or cached the result is false.
            if (mProfileBean == null) {
                if (mNordelinLoginSp == null) {
                    mNordelinLoginSp = new SPUtil(SealsApplication.getInstance(), "NordelinLogin");
                }
                mProfileBean = (ProfileBean) mNordelinLoginSp.getObject("PersonalInfo", "PersonalInfo");
            }
            //--------------从本地获取Token--------------
            if (mProfileBean != null && !TextUtils.isEmpty((String) mNordelinLoginSp.getSharedPreference("token", ""))) {
                // Reached only with a cached or stored profile and a non-empty token read straight
                // from preferences, bypassing mToken.
                Log.i("Nordelin", "登录状态:已登录");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("Nordelin", "登录状态: 无效");
        return false;
    }

    public boolean saveNordelinLoginStatus(ProfileBean profileBean, String token) {
        // Memory is set before any write, so the caches hold the new values even if saving the
        // profile fails.
        mProfileBean = profileBean;
        mToken = token;
        //----------------初始化或复用SP----------------
        if (mNordelinLoginSp == null) {
            mNordelinLoginSp = new SPUtil(SealsApplication.getInstance(), "NordelinLogin");
        }
        //--------------保存Token到本地---------------
        mNordelinLoginSp.put("token", token);
        //--------------存基本信息到本地---------------
        try {
            // The token is already written by now, so a failure here returns false but keeps the
            // token.
            mNordelinLoginSp.saveObject("PersonalInfo", "PersonalInfo", profileBean);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void saveToken(String token){
        // Leaves the profile untouched, both in memory and on disk.
        mToken = token;
        //----------------初始化或复用SP----------------
        if (mNordelinLoginSp == null) {
            mNordelinLoginSp = new SPUtil(SealsApplication.getInstance(), "NordelinLogin");
        }
        //--------------保存Token到本地---------------
        mNordelinLoginSp.put("token", token);
    }

    public boolean savePersonalInfo(ProfileBean profileBean) {
        // Changes only the profile; the token stays as it is.
        this.mProfileBean = profileBean;
        //----------------初始化或复用SP----------------
        if (mNordelinLoginSp == null) {
            mNordelinLoginSp = new SPUtil(SealsApplication.getInstance(), "NordelinLogin");
        }
        try {
            mNordelinLoginSp.saveObject("PersonalInfo", "PersonalInfo", mProfileBean);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Wipes the whole "NordelinLogin" file. Nulling the caches makes the next getters reload from
     * the empty preferences.
     */
    public void clear(){
        //----------------初始化或复用SP----------------
        if (mNordelinLoginSp == null) {
            mNordelinLoginSp = new SPUtil(SealsApplication.getInstance(), "NordelinLogin");
        }
        mNordelinLoginSp.clear();
        mProfileBean = null;
        mToken = null;
    }
}
