/*
 * Shows the stored shop QR image or, when none exists, three guide images. initFragment requests
 * the current record. getOrderAssistantInfoRet stores it and shows either the content layout or
 * the tips scroll view, depending on whether it has a picture URL. Picking a new image goes
 * through GetPhotoActivity and onActivityResult, which uploads the chosen file. A successful
 * upload reloads the record, while a successful delete switches to the tips without reloading.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.OrderAssistantBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.CityExpressOrderAssistantContract;
import com.nordelin.tjhx.mvp.presenter.CityExpressOrderAssistantPresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;

import java.io.File;

public class CityExpressOrderAssistantActivity extends BaseActivity<CityExpressOrderAssistantContract.Presenter>
        implements CityExpressOrderAssistantContract.View {
    private static final String TIPS_1_URL = "https://cdn.app.example/panoramaWX/guide_1.1.png";
    private static final String TIPS_2_URL = "https://cdn.app.example/panoramaWX/guide_2.1.png";
    private static final String TIPS_3_URL = "https://cdn.app.example/panoramaWX/guide_3.1.png";

    /**
     * One request code serves both image pickers, the guide-image tap and the edit sheet, so
     * onActivityResult handles either the same way.
     */
    private static final int CITY_EXPRESS_ORDER_ASSISTANT_REQUEST_CODE = 8585;

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.sv_tips)
    ScrollView svTips;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.iv_tips1)
    ImageView ivTips1;
    @BindView(R.id.iv_tips2)
    ImageView ivTips2;
    @BindView(R.id.iv_tips3)
    ImageView ivTips3;

    /**
     * Cached from the last load, and it may be a bean without a picture URL.
     * deleteOrderAssistantPicRet does not clear it, so a later delete reuses the same id.
     */
    private OrderAssistantBean mOrderAssistantBean;

    @Override
    public void initFragment() {

        if (ToolUtils.isOpenNetwork(this)) {
            //网络正常状态下才可以操作
            ToolUtils.showLoadingCanCancel(this);
            presenter.getOrderAssistantInfo();
        } else {
            showMsg("网络连接超时");
        }
    }

    @Override
    public CityExpressOrderAssistantContract.Presenter setPresenter() {
        return new CityExpressOrderAssistantPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_edit, R.id.iv_tips1})
    public void onClick(View view) {
        if(ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            // Tapping the first guide image opens the picker directly, without the loaded-record
            // check that the edit path has.
            case R.id.iv_tips1:
                GetPhotoActivity.startForResult(this, GetPhotoActivity.MODE_CHOOSE
                        , GetPhotoActivity.CROP_TYPE_NONE
                        , CITY_EXPRESS_ORDER_ASSISTANT_REQUEST_CODE);
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_edit:
                // Null means the load failed or never ran, for example with no network. The edit
                // sheet's delete option needs this record's id.
                if (mOrderAssistantBean == null) {
                    showMsg("未成功获取数据，无法操作");
                    return;
                }

                NordelinDialogs.showItemBottomSheet(CityExpressOrderAssistantActivity.this
                        , "编辑店铺二维码"
                        , null
                        , new NordelinDialogs.ItemClickCallback() {
                    @Override
                    public void onItemClick(int position) {
                        // position follows the order of the trailing item labels: 0 is the modify
                        // label and 1 is the delete label.
                        switch (position) {
                            case 0:
                                GetPhotoActivity.startForResult(CityExpressOrderAssistantActivity.this, GetPhotoActivity.MODE_CHOOSE
                                        , GetPhotoActivity.CROP_TYPE_NONE
                                        , CITY_EXPRESS_ORDER_ASSISTANT_REQUEST_CODE);
                                break;
                            case 1:
                                // No loading indicator is shown for delete, unlike the upload and
                                // reload paths.
                                presenter.deleteOrderAssistantPic(mOrderAssistantBean.getId());
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }, "修改我的店铺二维码", "删除我的店铺二维码");
                break;
        }
    }


    /**
     * Guide images load only while ivTips1 has no drawable, so switching to the tips view again
     * does not refetch them. Only ivTips1 is checked, so the three images are treated as loading
     * together.
     */
    private void loadTips() {
        if (ivTips1.getDrawable() == null) {
            GlideUtils.loadImageViewNoCache(this, TIPS_1_URL, ivTips1);
            GlideUtils.loadImageViewNoCache(this, TIPS_2_URL, ivTips2);
            GlideUtils.loadImageViewNoCache(this, TIPS_3_URL, ivTips3);
        }
    }

    @Override
    public void getOrderAssistantInfoRet(OrderAssistantBean orderAssistantBean) {
        this.mOrderAssistantBean = orderAssistantBean;

        // A null bean and an empty URL both count as no picture. For example, picUrl "" shows the
        // tips, while a set picUrl shows ivContent.
        if (orderAssistantBean == null || TextUtils.isEmpty(orderAssistantBean.getPicUrl())) {
            llContent.setVisibility(View.GONE);
            svTips.setVisibility(View.VISIBLE);
            loadTips();
        } else {
            svTips.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
            GlideUtils.loadImageViewNoCache(this, orderAssistantBean.getPicUrl(), ivContent);
        }
    }

    @Override
    public void uploadOrderAssistantPicRet() {
        showMsg("上传成功");
        // After an upload the record is fetched again, so ivContent and the cached id reflect the
        // new picture instead of the views being updated locally.
        ToolUtils.showLoadingCanCancel(this);
        presenter.getOrderAssistantInfo();
    }

    @Override
    public void deleteOrderAssistantPicRet() {
        showMsg("删除成功");
        // Delete switches the views locally instead of reloading, matching the no-picture branch
        // of getOrderAssistantInfoRet.
        llContent.setVisibility(View.GONE);
        svTips.setVisibility(View.VISIBLE);
        loadTips();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from this screen's picker that carries GetPhotoActivity's cropped-photo
        // result code is handled. A cancel or any other code falls through silently.
        if (requestCode == CITY_EXPRESS_ORDER_ASSISTANT_REQUEST_CODE
                && resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE) {
            if (data != null) {
                // The chosen path arrives in the "cropPath" extra. A null intent, an empty path or
                // a missing file ends here without an upload and without a message.
                String path = data.getStringExtra("cropPath");
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.exists()) {
                        ToolUtils.showLoadingCanCancel(this);
                        presenter.uploadOrderAssistantPic(file);
                    }
                }
            }
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_cityexpressorderassistant;
    }
}
