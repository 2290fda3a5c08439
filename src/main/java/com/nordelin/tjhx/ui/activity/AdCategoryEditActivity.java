/*
 * initFragment fills the form from the "bean" extra, if there is one. The place and tag screens
 * hand their choices back through onActivityResult, which updates the fields and labels. Save
 * checks the name and the network, shows a loading dialog and calls the presenter to create or to
 * edit. The presenter's success callbacks close that dialog, set the result code and finish.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.mvp.contract.AdCategoryEditContract;
import com.nordelin.tjhx.mvp.model.entity.AdCategoryBean;
import com.nordelin.tjhx.mvp.presenter.AdCategoryEditPresenter;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.ArrayList;

/**
 * 新建或编辑广告分类（extra "bean" 为要编辑的分类）：名称、简介、地点与标签，保存后以结果码 323 返回
 */
public class AdCategoryEditActivity extends BaseActivity<AdCategoryEditContract.Presenter> implements AdCategoryEditContract.View {
    /**
     * Both create and edit set this code instead of RESULT_OK, so the caller must compare against
     * this constant.
     */
    public static final int AD_CATEGORY_EDIT_RESULT_CODE = 323;
    private static final int REQUEST_CODE_PLACE = 1;
    private static final int REQUEST_CODE_TAGS = 2;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_intro)
    EditText etIntro;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_tags)
    TextView tvTags;

    /**
     * Null means the screen creates a new category; otherwise it edits this one by its id.
     */
    private AdCategoryBean mBean;
    /**
     * Set only from a place chosen on this screen; it is not read from the bean being edited.
     */
    private String mAdCode;
    private String mAddress;
    private String mPoiName;
    /**
     * Boxed, so both stay null until a place is known, and they go to the presenter as they are.
     */
    private Double mLongitude;
    private Double mLatitude;
    /**
     * Replaced as a whole by the list the tags screen returns.
     */
    private ArrayList<String> mTags = new ArrayList<>();

    @Override
    public int gerResId() {
        return R.layout.activity_adcategoryedit;
    }

    @Override
    public AdCategoryEditContract.Presenter setPresenter() {
        return new AdCategoryEditPresenter(this);
    }

    @Override
    public void initFragment() {
        // Null when the extra is missing, which puts the screen in create mode.
        mBean = getIntent().getParcelableExtra("bean");
        if (mBean != null) {
            etName.setText(mBean.getName());
            etIntro.setText(mBean.getIntro());
            mAddress = mBean.getAddress();
            mPoiName = mBean.getPoiName();
            mLongitude = mBean.getLongitude();
            mLatitude = mBean.getLatitude();
            if (mBean.getTags() != null) mTags.addAll(mBean.getTags());
        }
        tvAddress.setText(mPoiName);
        // For example, tags ["park", "food"] show as "park,food"; an empty list shows an empty
        // label.
        tvTags.setText(TextUtils.join(",", mTags));
    }

    @OnClick({R.id.btn_back, R.id.ll_address, R.id.ll_tags, R.id.tv_save})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_address:
                startActivityForResult(new Intent(this, PlaceChooseActivity.class).putExtra("title", "选择地点"), REQUEST_CODE_PLACE);
                break;
            case R.id.ll_tags:
                // The current tags are passed so the tags screen starts from them.
                startActivityForResult(new Intent(this, AdCategoryEditTagsActivity.class).putStringArrayListExtra("tags", mTags), REQUEST_CODE_TAGS);
                break;
            case R.id.tv_save:
                String name = etName.getText().toString().trim();
                // The name is trimmed first, so a name of only spaces counts as empty and nothing
                // is sent.
                if (TextUtils.isEmpty(name)) {
                    showMsg("请输入分类名称");
                    return;
                }
                if (!ToolUtils.checkNetwork(this)) return;
                ToolUtils.showLoadingCanCancel(this);
                String intro = etIntro.getText().toString().trim();
                String tags = TextUtils.join(",", mTags);
                // argument order is the API's: name, intro, adCode, address, poiName, longitude, latitude, tags
                if (mBean == null) {
                    presenter.createAdCategory(name, intro, mAdCode, mAddress, mPoiName, mLongitude, mLatitude, tags);
                } else {
                    presenter.editAdCategory(mBean.getId(), name, intro, mAdCode, mAddress, mPoiName, mLongitude, mLatitude, tags);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when a result comes back without data, so no field changes.
        if (data == null) return;
        // The place screen answers with its own result code, while the tags screen answers with
        // RESULT_OK.
        if (requestCode == REQUEST_CODE_PLACE && resultCode == PlaceChooseActivity.PLACE_CHOOSE_RESULT_CODE) {
            PoiItem poiItem = data.getParcelableExtra("poiItem");
            // A place without coordinates is ignored, and the previously chosen place stays.
            if (poiItem == null || poiItem.getLatLonPoint() == null) return;
            mAdCode = poiItem.getAdCode();
            mAddress = poiItem.getSnippet();
            mPoiName = poiItem.getTitle();
            mLongitude = poiItem.getLatLonPoint().getLongitude();
            mLatitude = poiItem.getLatLonPoint().getLatitude();
            tvAddress.setText(mPoiName);
        } else if (requestCode == REQUEST_CODE_TAGS && resultCode == RESULT_OK) {
            ArrayList<String> tags = data.getStringArrayListExtra("tags");
            // A missing list keeps the current tags, while an empty list clears them.
            if (tags != null) mTags = tags;
            tvTags.setText(TextUtils.join(",", mTags));
        }
    }

    @Override
    public void createAdCategoryRet() {
        // Closes the loading dialog opened on save.
        ToolUtils.cancelDialog2();
        showMsg("创建成功");
        setResult(AD_CATEGORY_EDIT_RESULT_CODE);
        finish();
    }

    @Override
    public void editAdCategoryRet() {
        ToolUtils.cancelDialog2();
        showMsg("修改成功");
        setResult(AD_CATEGORY_EDIT_RESULT_CODE);
        finish();
    }
}
