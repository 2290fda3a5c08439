/*
 * Gates startup on a stored agreement flag. When the flag is set, or once the user agrees, it
 * fetches a location and asks LoadingPresenter for the first page near it with a time-based seed.
 * Both results are stored on SealsApplication before it moves on; declining just closes the
 * screen.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.nordelin.tjhx.MainActivity;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.mvp.contract.LoadingContract;
import com.nordelin.tjhx.mvp.presenter.LoadingPresenter;
import com.nordelin.tjhx.utils.LocationHelperV2;

import java.util.List;

/**
 * Launcher: asks for the user agreement on the first start, preloads the location and the first page of
 * recommended works, then opens MainActivity.
 */
public class LoadingActivity extends BaseActivity<LoadingContract.Presenter> implements LoadingContract.View {

    // HomeFragment's first search reuses this seed while the preloaded page is shown
    public static long gRandSeed;

    /**
     * The agreement panel; hidden at start when the flag is already set, or after the user agrees.
     */
    private View llAgreement;

    @Override
    public int gerResId() {
        return R.layout.activity_loading;
    }

    @Override
    public void initFragment() {
        llAgreement = findViewById(R.id.ll_agreement);
        findViewById(R.id.tv_user_agreement).setOnClickListener(v -> startActivity(new Intent(this, AgreeServiceActivity.class)
                .putExtra("url", "https://api.vendor.example/h5/serviceAgreement.do")));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> startActivity(new Intent(this, AgreeServiceActivity.class)
                .putExtra("url", "https://cdn.vendor.example/privacy/privacy.html")));
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // The flag is written before third-party SDKs start, so a later launch skips the panel
            // and goes straight to preload.
            getSharedPreferences(SealsApplication.SP_FILE_NAME_AGREEMENT, Context.MODE_PRIVATE).edit()
                    .putBoolean(SealsApplication.SP_KEY_USER_AGREEMENT, true).apply();
            SealsApplication.getInstance().postInitThirdPartySDKs();
            llAgreement.setVisibility(View.GONE);
            preload();
        });
        // Declining only closes this screen; nothing is stored, so the panel shows again on the
        // next launch.
        findViewById(R.id.btn_disagree).setOnClickListener(v -> finish());

        SharedPreferences sp = getSharedPreferences(SealsApplication.SP_FILE_NAME_AGREEMENT, Context.MODE_PRIVATE);
        if (sp.getBoolean(SealsApplication.SP_KEY_USER_AGREEMENT, false)) {
            llAgreement.setVisibility(View.GONE);
            preload();
        } else {
            llAgreement.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public LoadingContract.Presenter setPresenter() {
        return new LoadingPresenter(this);
    }

    private void preload() {
        // The callback runs the remaining steps whether or not a location was obtained; a null
        // location is stored as null and the page load still runs.
        LocationHelperV2.getInstance().getLocation(true, true, true, aMapLocation -> {
            SealsApplication.preloadedLocation = aMapLocation;
            // Taken when the location arrives and sent with the request, so the stored seed
            // matches the one that ordered the preloaded page.
            gRandSeed = System.currentTimeMillis();
            // Longitude first, comma-joined: a fix at longitude 116.4 and latitude 39.9 gives
            // "116.4,39.9"; with no fix null is sent.
            String lngLat = aMapLocation == null ? null : aMapLocation.getLongitude() + "," + aMapLocation.getLatitude();
            presenter.preLoadFirstPageProjects(lngLat, gRandSeed);
        });
    }

    @Override
    public void preLoadRet(List<ProjectShowBean> projects) {
        // The page is stored before MainActivity starts, and finish removes this screen from the
        // back stack.
        SealsApplication.preloadedFirstPageData = projects;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
