/*
 * Shows a menu of four ways to create a work, each with an icon and a text help control, and
 * routes every tap through one onClick bound by ButterKnife. Help taps open WebViewActivity on a
 * fixed document address. The four create options start CreateCoverWorkActivity or
 * CreateVRWorkActivity, the latter with a project type, all under one request code. When one of
 * those screens returns the expected result, onActivityResult passes it to the host activity and
 * closes it.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.mvp.model.entity.ProjectType;
import com.nordelin.tjhx.ui.activity.CreateCoverWorkActivity;
import com.nordelin.tjhx.ui.activity.CreateVRWorkActivity;
import com.nordelin.tjhx.ui.activity.WebViewActivity;
import com.nordelin.tjhx.utils.ToolUtils;

public class CreatingProjectFragment extends BaseFragment implements BaseView {
    /**
     * Shared by all four creation launches, so onActivityResult only learns that one of them
     * returned, not which one.
     */
    private final static int CREATING_DETAIL_REQUEST_CODE = 0x38b;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_creatingproject;
    }

    @Override
    public void initDate() {

    }

    @Override
    public BasePresenter setPresenter() {
        return new BasePrensenterImpl(this);
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @OnClick({R.id.btn_close
            , R.id.iv_cover_works_help, R.id.iv_shoot_by_camera_help, R.id.iv_upload_sky_works_help, R.id.iv_upload_works_help
            , R.id.tv_cover_works_help, R.id.tv_shoot_by_camera_help, R.id.tv_upload_sky_works_help, R.id.tv_upload_works_help
            , R.id.ll_cover_works, R.id.ll_upload_works, R.id.ll_upload_sky_works, R.id.ll_shoot_by_camera
    })
    public void onClick(View view) {
        // Returns early when ToolUtils.isInvalidClick flags the tap, before any screen is opened.
        if (ToolUtils.isInvalidClick()) return;

        Intent intent = null;
        switch (view.getId()) {
            // The icon and text for one help topic share a case, so either opens the same
            // document.
            case R.id.iv_cover_works_help:
            case R.id.tv_cover_works_help:
                startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("url", "https://docs.qq.com/doc/DRXBHcERkWUlXSHJj"));
                break;
            case R.id.iv_shoot_by_camera_help:
            case R.id.tv_shoot_by_camera_help:
                startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("url", "https://docs.qq.com/doc/DRW90U1hvSnJEbVNw"));
                break;
            case R.id.iv_upload_sky_works_help:
            case R.id.tv_upload_sky_works_help:
                startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("url", "https://docs.qq.com/doc/DRWJBZ2tHeWlSS25y"));
                break;
            case R.id.iv_upload_works_help:
            case R.id.tv_upload_works_help:
                startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("url", "https://docs.qq.com/doc/DRUtLY3pNcHRZZnFM"));
                break;
            // Close finishes the host activity without setting a result.
            case R.id.btn_close:
                getActivity().finish();
                break;
            // Cover works use their own activity with no type extra; the other three options share
            // CreateVRWorkActivity and differ only in the "type" extra.
            case R.id.ll_cover_works:
                intent = new Intent(getContext(), CreateCoverWorkActivity.class);
                startActivityForResult(intent, CREATING_DETAIL_REQUEST_CODE);
                break;
            case R.id.ll_shoot_by_camera:
                intent = new Intent(getContext(), CreateVRWorkActivity.class).putExtra("type", ProjectType.PROJECT_TYPE_SIMPLIFIED);
                startActivityForResult(intent, CREATING_DETAIL_REQUEST_CODE);
                break;
            case R.id.ll_upload_sky_works:
                intent = new Intent(getContext(), CreateVRWorkActivity.class).putExtra("type", ProjectType.PROJECT_TYPE_SKY);
                startActivityForResult(intent, CREATING_DETAIL_REQUEST_CODE);
                break;
            case R.id.ll_upload_works:
                intent = new Intent(getContext(), CreateVRWorkActivity.class).putExtra("type", ProjectType.PROJECT_TYPE_DEEP_SIMPLIFIED);
                startActivityForResult(intent, CREATING_DETAIL_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1501 for this fragment's own request is relayed: the host activity gets
        // the same code and closes, while any other result, including a cancel, leaves this menu
        // open.
        if (requestCode == CREATING_DETAIL_REQUEST_CODE && resultCode == 1501) {
            //从创建界面回调 然后就关闭自身
            getActivity().setResult(resultCode);
            getActivity().finish();
        }
    }

}
