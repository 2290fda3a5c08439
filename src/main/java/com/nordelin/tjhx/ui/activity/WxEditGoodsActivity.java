/*
 * Lets the user edit an existing product (the "spu" extra) together with its SKUs, pictures,
 * categories, freight template and remark. initFragment fills the form from the Intent and asks
 * the presenter for freight templates and the current SKU list, whose answers arrive in
 * getFreightTemplatesRet and getWxSkuListRet. Each new picture is uploaded in two stages: first to
 * OSS through OssService, with the task tracked in mOssTaskMap, then through
 * presenter.uploadToWxImg, whose temp URL becomes the picture's wxPath. Only pictures with a
 * wxPath count when validating or submitting. On confirm, updateGoods validates every section,
 * sends add, update and delete requests for each SKU by diffing against the fetched list, and then
 * submits the SPU. updateSpuRet then closes the screen.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.FreightTemplateBean;
import com.nordelin.tjhx.bean.callback.WxImgUploadBean;
import com.nordelin.tjhx.bean.callback.WxSkuGetListBean;
import com.nordelin.tjhx.bean.callback.WxUpdateSpuBean;
import com.nordelin.tjhx.bean.request.FreightTemplateGetListReqData;
import com.nordelin.tjhx.bean.request.WxAddSkuReqData;
import com.nordelin.tjhx.bean.request.WxDeleteSkuReqData;
import com.nordelin.tjhx.bean.request.WxImgUploadReqData;
import com.nordelin.tjhx.bean.request.WxSkuGetListReqData;
import com.nordelin.tjhx.bean.request.WxUpdateSpuReqData;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.WxEditGoodsContract;
import com.nordelin.tjhx.mvp.model.entity.EditableSkuV2;
import com.nordelin.tjhx.mvp.model.entity.Picture;
import com.nordelin.tjhx.mvp.model.entity.wxstore.Attr;
import com.nordelin.tjhx.mvp.model.entity.wxstore.Cat;
import com.nordelin.tjhx.mvp.model.entity.wxstore.SKU;
import com.nordelin.tjhx.mvp.model.entity.wxstore.SPU;
import com.nordelin.tjhx.mvp.presenter.WxEditGoodsPresenter;
import com.nordelin.tjhx.oss.OSSUploadCallback;
import com.nordelin.tjhx.oss.OssService;
import com.nordelin.tjhx.ui.adapter.FreightTemplatesAdapter;
import com.nordelin.tjhx.ui.adapter.WxGoodsDetailsAdapter;
import com.nordelin.tjhx.ui.adapter.WxGoodsPicsAdapter;
import com.nordelin.tjhx.ui.adapter.WxGoodsSimpleSkuAdapterV2;
import com.nordelin.tjhx.utils.ToolUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 微信小店商品编辑
 */
public class WxEditGoodsActivity extends BaseEditActivity<WxEditGoodsContract.Presenter> implements WxEditGoodsContract.View,
        WxGoodsPicsAdapter.OnItemClickListener, WxGoodsDetailsAdapter.OnItemClickListener {
    /**
     * Result code handed back to the caller by updateSpuRet once the SPU update has been
     * acknowledged.
     */
    public static final int WX_EDIT_GOODS_RESULT_CODE = 306;
    /**
     * Request code for WxAddGoodsSkuV2Activity. Its result replaces mSkuList in onActivityResult.
     */
    private static final int REQUEST_CODE_EDIT_GOODS = 303;
    /**
     * Request code for picking a head picture. Its result is appended to mList and uploaded at
     * once.
     */
    private static final int REQUEST_CODE_EDIT_GOODS_PIC = 304;
    /**
     * Request code for picking a detail picture. Its result is appended to mDetailList and
     * uploaded at once.
     */
    private static final int REQUEST_CODE_EDIT_GOODS_DETAIL = 305;
    /**
     * Request code for WxCategoriesSelectorActivity. Only a RESULT_OK answer carrying data
     * replaces mCats.
     */
    private static final int REQUEST_CODE_SELECT_CATEGORIES = 306;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.tv_freight_template)
    TextView tvFreightTemplate;
    @BindView(R.id.rv_goods_skus)
    RecyclerView rvGoodsSkus;
    @BindView(R.id.ll_sku)
    LinearLayout llSku;
    @BindView(R.id.tv_add_sku)
    TextView tvAddSku;
    @BindView(R.id.rv_goods_details)
    RecyclerView rvGoodsDetails;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_add_detail)
    TextView tvAddDetail;
    @BindView(R.id.tv_title_word_count)
    TextView tvTitleWordCount;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.rv_goods_pics)
    RecyclerView rvGoodsPics;
    @BindView(R.id.scrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_warning)
    TextView tvWarning;
    @BindView(R.id.ll_warning)
    LinearLayout llWarning;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_inventory)
    EditText etInventory;
    @BindView(R.id.tv_add_notes)
    TextView tvAddNotes;
    /**
     * Head pictures in grid order. This list instance is wrapped by mAdapter, so it is mutated in
     * place and never reassigned. getHeadImgs keeps this order when building head_img.
     */
    private List<Picture> mList = new ArrayList<>();
    /**
     * Working copy of the SKUs. An entry whose sku_id is null has not been created yet. The whole
     * list is passed to the SKU editor and replaced with whatever it returns.
     */
    private ArrayList<EditableSkuV2> mSkuList = new ArrayList<>();
    /**
     * Detail pictures, shared with mDetailAdapter in the same way that mList is shared with
     * mAdapter.
     */
    private final List<Picture> mDetailList = new ArrayList<>();
    private WxGoodsPicsAdapter mAdapter;
    private WxGoodsDetailsAdapter mDetailAdapter;
    private WxGoodsSimpleSkuAdapterV2 mSkuAdapter;
    /**
     * In-flight OSS uploads keyed by their object path. Entries are removed on success or failure,
     * so onDestroy only has to cancel what remains. onDestroy sets the map to null, which is why
     * the upload callbacks check it before touching it.
     */
    private Map<String, OSSAsyncTask> mOssTaskMap = new HashMap<>();
    private final List<FreightTemplateBean> mFreightTemplateList = new ArrayList<>();
    private FreightTemplatesAdapter mFreightTemplatesAdapter;
    private Dialog mFreightTemplateDialog;
    /**
     * The template that will be submitted. It stays null until getFreightTemplatesRet runs or the
     * user picks one, and updateGoods refuses to submit while it is null.
     */
    private FreightTemplateBean mFreightTemplateBean;
    private SPU mSPU;
    /**
     * Category chain sent as cats. It is filled from the SPU, or from a fixed fallback, and
     * replaced as a whole by the category selector.
     */
    private List<Cat> mCats = new ArrayList<>();
    /**
     * Fraction taken off the sale price to get the supply price in getSkuReqData. With the Intent
     * default of 0, the supply price equals the sale price.
     */
    private double mSpuCommissionRate;//分成比例
    /**
     * SKUs as fetched when the screen opened. updateSkus treats any of them missing from mSkuList
     * as deleted. The list stays empty when the fetch was skipped or returned nothing.
     */
    private List<WxSkuGetListBean> mSkuOriginalList = new ArrayList<>();
    /**
     * Passed unchanged to every presenter request that takes it.
     */
    private boolean mForBoss;

    @Override
    public WxEditGoodsContract.Presenter setPresenter() {
        return new WxEditGoodsPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_wxeditgoods;
    }

    @Override
    public void initFragment() {
        // A missing extra gives 0, so no commission is deducted.
        mSpuCommissionRate = getIntent().getDoubleExtra("spuCommissionRate", 0);
        mForBoss = getIntent().getBooleanExtra("forBoss", false);
        // initData must run before the requests below, because they read mSPU's product id.
        // initFreightTemplateDialog must run before templates arrive, because its adapter is bound
        // to mFreightTemplateList.
        initData();
        initEditText();
        initRecyclerView();
        initFreightTemplateDialog();
        // Without a network connection nothing is fetched. The template then stays unset until the
        // user picks one, and mSkuOriginalList stays empty.
        if (ToolUtils.checkNetwork(this)) {
            presenter.getFreightTemplates(new FreightTemplateGetListReqData());
            WxSkuGetListReqData reqData = new WxSkuGetListReqData();
            reqData.setProduct_id(mSPU.getProduct_id());
            reqData.setNeed_edit_sku(1);
            reqData.setNeed_real_stock(0);//不查询实际库存
            presenter.getWxSkuList(reqData, mForBoss);
        }
        // Drafts from an earlier SKU editing session are dropped, so that the SKU editor starts
        // from the "skus" extra sent by this screen.
        WxAddGoodsSkuV2Activity.clearDrafts();
    }

    private void initData() {
        // The launching Intent must carry a "spu" Parcelable; every later step reads mSPU without
        // checking it for null.
        mSPU = getIntent().getParcelableExtra("spu");
        etTitle.setText(mSPU.getTitle());
        tvCategory.setText(mSPU.getCustomizedCatsDesc());
        if (mSPU.getHead_img() != null && mSPU.getHead_img().size() > 0) {
            for (String head : mSPU.getHead_img()) {
                mList.add(new Picture(head, true));
            }
        }
        // The detail section starts expanded only when the SPU already has detail images.
        // Otherwise it stays hidden until tv_add_detail is tapped.
        if (mSPU.getDesc_info() != null && mSPU.getDesc_info().getImgs() != null && mSPU.getDesc_info().getImgs().size() > 0) {
            tvAddDetail.setSelected(true);
            llDetail.setVisibility(View.VISIBLE);
            for (String detail : mSPU.getDesc_info().getImgs()) {
                mDetailList.add(new Picture(detail, true));
            }
        }
        // When the SPU has no categories, three fixed Cat entries numbered 1 to 3 are used.
        // checkCategories therefore passes unless the selector later returns an empty list.
        if (mSPU.getCats() != null && mSPU.getCats().size() > 0) {
            mCats.addAll(mSPU.getCats());
        } else {
            mCats.add(new Cat(377078L, 1));
            mCats.add(new Cat(378119L, 2));
            mCats.add(new Cat(378123L, 3));
        }
        tvAddNotes.setText(mSPU.getProduct_remark());
        // The selected state marks whether a remark exists. updateSpuNotesRet refreshes it after
        // each save.
        tvAddNotes.setSelected(!TextUtils.isEmpty(mSPU.getProduct_remark()));
    }

    /**
     * The counter shows the current title length against 80; for example, 12 typed characters show
     * "12/80". The counter is visible only while the title has focus, and no limit is enforced
     * here.
     */
    private void initEditText() {
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvTitleWordCount.setText(String.format(Locale.CHINA, "%d/80", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && tvTitleWordCount.getVisibility() == View.GONE) {
                    tvTitleWordCount.setVisibility(View.VISIBLE);
                } else if (!hasFocus && tvTitleWordCount.getVisibility() == View.VISIBLE) {
                    tvTitleWordCount.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Each adapter is built once and wraps the activity's own list. Later changes to a list,
     * followed by a notify call, are therefore enough to refresh its view. Head pictures are shown
     * three per row.
     */
    private void initRecyclerView() {
        if (mAdapter == null) {
            mAdapter = new WxGoodsPicsAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvGoodsPics.setLayoutManager(layoutManager);
        rvGoodsPics.setAdapter(mAdapter);

        if (mSkuAdapter == null) {
            mSkuAdapter = new WxGoodsSimpleSkuAdapterV2(mSkuList);
        }
        LinearLayoutManager skuLayoutManager = new LinearLayoutManager(this);
        rvGoodsSkus.setLayoutManager(skuLayoutManager);
        rvGoodsSkus.setAdapter(mSkuAdapter);

        if (mDetailAdapter == null) {
            mDetailAdapter = new WxGoodsDetailsAdapter(mDetailList);
            mDetailAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvGoodsDetails.setLayoutManager(linearLayoutManager);
        rvGoodsDetails.setAdapter(mDetailAdapter);
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm, R.id.tv_freight_template, R.id.tv_add_sku, R.id.tv_add_detail,
            R.id.ll_category, R.id.ll_sku, R.id.tv_add_notes})
    public void onClick(View view) {
        // Rapid repeat taps are ignored for every button handled here.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_confirm:
                updateGoods();
                break;
            case R.id.tv_freight_template:
                // The picker opens only after templates have loaded into the list that the dialog
                // adapter shares.
                if (mFreightTemplateList != null && mFreightTemplateList.size() > 0 && mFreightTemplateDialog != null) {
                    mFreightTemplateDialog.show();
                } else {
                    showMsg("运费模板未初始化");
                }
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_add_sku:
            case R.id.ll_sku:
                // Both the add-SKU button and the SKU block open the editor with the current list
                // and commission rate. The edited list comes back under REQUEST_CODE_EDIT_GOODS.
                startActivityForResult(new Intent(this, WxAddGoodsSkuV2Activity.class).putExtra("skus", mSkuList).putExtra("spuCommissionRate", mSpuCommissionRate),
                        REQUEST_CODE_EDIT_GOODS);
                break;
            case R.id.tv_add_detail:
                // This only reveals the detail section. Images are added through its own item_add
                // cell.
                llDetail.setVisibility(View.VISIBLE);
                tvAddDetail.setSelected(true);
                break;
            case R.id.ll_category:
                startActivityForResult(new Intent(this, WxCategoriesSelectorActivity.class), REQUEST_CODE_SELECT_CATEGORIES);
                break;
            case R.id.tv_add_notes:
                // The remark is saved at once through updateSpuNotes, separately from the confirm
                // flow. mSPU keeps the old remark until updateSpuNotesRet confirms the save.
                NordelinDialogs.showTextInputV2Dialog(this, mSPU.getProduct_remark(), "请输入商品备注", s -> {
                    if (ToolUtils.checkNetwork(this)) {
                        ToolUtils.showLodaing(this);
                        presenter.updateSpuNotes(mSPU.getProduct_id(), s, mForBoss);
                    }
                }, true);
                break;
        }
    }

    /**
     * Builds a bottom-anchored dialog the width of the screen that lists mFreightTemplateList.
     * Because the adapter shares that list, filling it in getFreightTemplatesRet is what populates
     * the dialog.
     */
    private void initFreightTemplateDialog() {
        Dialog dialog = new Dialog(this, R.style.BaseDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_frieght_template);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvEnsure = dialog.findViewById(R.id.tv_finish);
        ListView listView = dialog.findViewById(R.id.listView);
        mFreightTemplatesAdapter = new FreightTemplatesAdapter(mFreightTemplateList);
        listView.setAdapter(mFreightTemplatesAdapter);
        View.OnClickListener onClickListener = v -> {
            switch (v.getId()) {
                case R.id.tv_finish:
                    int position = mFreightTemplatesAdapter.getSelectedPosition();
                    // A negative position means nothing is selected. The dialog stays open until a
                    // template is chosen or the user cancels.
                    if (position < 0) {
                        showMsg("请选择一个运费模板");
                        return;
                    }
                    dialog.dismiss();
                    // Choosing a template only changes local state and its label. Nothing is sent
                    // until the user confirms.
                    mFreightTemplateBean = mFreightTemplateList.get(position);
                    tvFreightTemplate.setText(mFreightTemplateBean.getName());
                    break;
                case R.id.tv_cancel:
                    dialog.dismiss();
            }
        };
        tvCancel.setOnClickListener(onClickListener);
        tvEnsure.setOnClickListener(onClickListener);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(layoutParams);
        mFreightTemplateDialog = dialog;
    }

    /**
     * Runs every check before returning, so all problems are shown together. Each message starts
     * with "· ", and consecutive messages are separated by a newline; a missing title plus a
     * missing template gives two lines.
     */
    private void updateGoods() {
        StringBuilder warningSb = new StringBuilder();
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            warningSb.append("· 商品标题不能为空");
        }
        if (!checkHeadImgs()) {
            if (warningSb.length() > 0) {
                warningSb.append("\n");
            }
            warningSb.append("· 商品图片不能为空");
        }
        if (!checkCategories()) {
            if (warningSb.length() > 0) {
                warningSb.append("\n");
            }
            warningSb.append("· 商品分类不能为空");
        }
        if (mSkuList.size() == 0) {
            if (warningSb.length() > 0) {
                warningSb.append("\n");
            }
            warningSb.append("· 商品规格不能为空");
        }
        if (!checkDetailImgs()) {
            if (warningSb.length() > 0) {
                warningSb.append("\n");
            }
            warningSb.append("· 商品详情不能为空");
        }
        if (mFreightTemplateBean == null) {
            if (warningSb.length() > 0) {
                warningSb.append("\n");
            }
            warningSb.append("· 运费模板不能为空");
        }
        if (warningSb.length() > 0) {
            tvWarning.setText(warningSb.toString());
            llWarning.setVisibility(View.VISIBLE);
            // Scrolls to the top so that the warning block, which may be below the visible area,
            // can be seen.
            nestedScrollView.fullScroll(View.FOCUS_UP);
            return;
        }
        // Clears any earlier warning before submitting.
        llWarning.setVisibility(View.GONE);
        WxUpdateSpuReqData reqData = new WxUpdateSpuReqData();
        reqData.setProduct_id(mSPU.getProduct_id());
        reqData.setBrand_id(mSPU.getBrand_id());
        reqData.setTitle(title);
        // Only pictures that have a wxPath are sent, so pictures still uploading or whose upload
        // failed are left out.
        reqData.setHead_img(getHeadImgs());
        reqData.setCats(mCats);
        // The attributes of all current SKUs are merged into the SPU's attrs.
        reqData.setAttrs(mSkuList.size() == 0 ? mSPU.getAttrs() : getAttrs());

        // Detail images are wrapped in a map under the key "imgs", as the request expects.
        Map<String, List<String>> descInfo = new HashMap<>();
        descInfo.put("imgs", getDetailImgs());
        reqData.setDesc_info(descInfo);

        Map<String, Long> express = new HashMap<>();
        express.put("template_id", mFreightTemplateBean.getTemplate_id());
        reqData.setExpress_info(express);
        ToolUtils.showLoadingCanCancel(this);
        // The SKU requests are issued before the SPU update. updateSpuRet finishes the screen as
        // soon as the SPU update succeeds, whatever the SKU calls return.
        updateSkus();
        presenter.updateSpu(reqData, mForBoss);
    }

    /**
     * Diffs mSkuList against mSkuOriginalList. An SKU without an id is added, and an SKU whose id
     * still exists is updated. Any fetched SKU whose id is absent from mSkuList is deleted.
     * Example: fetched {1, 2}, current {1, new}; this adds "new", updates 1 and deletes 2.
     */
    private void updateSkus() {
        LongSparseArray<EditableSkuV2> skuLongSparseArray = new LongSparseArray<>();
        for (EditableSkuV2 skuV2 : mSkuList) {
            //新增
            if (skuV2.sku_id == null) {
                presenter.addSku(getSkuReqData(skuV2), mForBoss);
            } else {
                skuLongSparseArray.put(skuV2.sku_id, skuV2);
            }
        }
        //更新或删除
        for (WxSkuGetListBean bean : mSkuOriginalList) {
            // The lookup is by sku_id, so an SKU present in both lists is updated, not added
            // again.
            EditableSkuV2 skuV2 = skuLongSparseArray.get(bean.getSku_id());
            if (skuV2 == null) {
                //剩下的则删除
                WxDeleteSkuReqData reqData = new WxDeleteSkuReqData();
                reqData.setProduct_id(bean.getProduct_id());
                reqData.setSku_id(bean.getSku_id());
                presenter.deleteSku(reqData, mForBoss);
            } else {
                presenter.updateSku(getSkuReqData(skuV2), mForBoss);
            }
        }
    }

    /**
     * Returns true as soon as one head picture has a wxPath. An empty list, or a list where every
     * upload is still pending or has failed, fails the check.
     */
    private boolean checkHeadImgs() {
        if (mList.size() > 0) {
            for (Picture picture : mList) {
                if (!TextUtils.isEmpty(picture.wxPath)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only counts the entries; it does not check that the category chain is complete.
     */
    private boolean checkCategories() {
        return mCats.size() > 0;
    }

    /**
     * Same rule as checkHeadImgs, applied to the detail pictures.
     */
    private boolean checkDetailImgs() {
        if (mDetailList.size() > 0) {
            for (Picture picture : mDetailList) {
                if (!TextUtils.isEmpty(picture.wxPath)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Keeps list order and skips pictures without a wxPath. If three pictures are shown and one
     * failed, two URLs are sent.
     */
    private List<String> getHeadImgs() {
        List<String> imgs = new ArrayList<>();
        for (Picture picture : mList) {
            if (!TextUtils.isEmpty(picture.wxPath)) {
                imgs.add(picture.wxPath);
            }
        }
        return imgs;
    }

    /**
     * Detail counterpart of getHeadImgs, with the same filtering.
     */
    private List<String> getDetailImgs() {
        List<String> imgs = new ArrayList<>();
        for (Picture picture : mDetailList) {
            if (!TextUtils.isEmpty(picture.wxPath)) {
                imgs.add(picture.wxPath);
            }
        }
        return imgs;
    }

    /**
     * Concatenates every SKU's attributes without removing duplicates. SKUs with null attrs
     * contribute nothing.
     */
    private List<Attr> getAttrs() {
        List<Attr> attrs = new ArrayList<>();
        for (EditableSkuV2 skus : mSkuList) {
            if (skus.attrs != null) {
                attrs.addAll(skus.attrs);
            }
        }
        return attrs;
    }

    private List<WxAddSkuReqData> getSkus() {
        List<WxAddSkuReqData> skuReqDataList = new ArrayList<>();
        for (EditableSkuV2 skus : mSkuList) {
            WxAddSkuReqData wxAddSkuReqData = new WxAddSkuReqData();
            wxAddSkuReqData.setThumb_img(skus.wxPath);
            wxAddSkuReqData.setSale_price(Double.valueOf(Double.parseDouble(skus.salePrice) * 100d).longValue());//单位是分
            wxAddSkuReqData.setMarket_price(Double.valueOf(Double.parseDouble(skus.marketPrice) * 100d).longValue());//单位是分
            wxAddSkuReqData.setStock_num(Long.parseLong(skus.inventory));
            List<Attr> attrs = new ArrayList<>();
            if (skus.attrs != null) {
                attrs.addAll(skus.attrs);
            }
            wxAddSkuReqData.setSku_attrs(attrs);
            skuReqDataList.add(wxAddSkuReqData);
        }
        return skuReqDataList;
    }

    /**
     * Builds the SKU request for add or update. salePrice, marketPrice and inventory must be
     * parsable numeric strings, as written by getWxSkuListRet or returned by the SKU editor;
     * inventory must be a whole number. Prices are turned from yuan strings into rounded cents.
     */
    private SKU getSkuReqData(EditableSkuV2 skus) {
        SKU sku = new SKU();
        sku.setProduct_id(mSPU.getProduct_id());
        sku.setSku_id(skus.sku_id);
        sku.setThumb_img(skus.wxPath);
        //供货价=销售价*(1-分销比例)
        sku.setSupply_price(Math.round(Double.parseDouble(skus.salePrice) * 100 * (1 - mSpuCommissionRate)));
        sku.setSale_price(Math.round(Double.parseDouble(skus.salePrice) * 100d));//单位是分
        sku.setMarket_price(Math.round(Double.parseDouble(skus.marketPrice) * 100d));//单位是分
        sku.setStock_num(Long.parseLong(skus.inventory));
        List<Attr> attrs = new ArrayList<>();
        if (skus.attrs != null) {
            attrs.addAll(skus.attrs);
        }
        // A fresh list is used so the request does not share the SKU's own attrs list. Null attrs
        // become an empty list.
        sku.setSku_attrs(attrs);
        return sku;
    }

    /**
     * The product's own template is preselected, else the first. An empty result leaves the
     * current choice untouched.
     */
    @Override
    public void getFreightTemplatesRet(List<FreightTemplateBean> beans) {
        // The list is refilled in place because the dialog adapter holds this same instance. The
        // incoming list is expected to be non-null.
        mFreightTemplateList.clear();
        mFreightTemplateList.addAll(beans);
        if (mFreightTemplateList.size() > 0) {
            mFreightTemplateBean = mFreightTemplateList.get(0);
            // If several templates match the SPU's template id, the last match wins. If none
            // matches, the first template stays selected.
            for (FreightTemplateBean bean : mFreightTemplateList) {
                if (mSPU.getExpress_info() != null && bean.getTemplate_id() == mSPU.getExpress_info().getTemplate_id()) {
                    mFreightTemplateBean = bean;
                }
            }
            tvFreightTemplate.setText(mFreightTemplateBean.getName());
        }
    }

    /**
     * Shows a confirmation, hands WX_EDIT_GOODS_RESULT_CODE back to the caller and closes the
     * editor.
     */
    @Override
    public void updateSpuRet(WxUpdateSpuBean bean) {
        showMsg("提交完成");
        setResult(WX_EDIT_GOODS_RESULT_CODE);
        finish();
    }

    @Override
    public void addSkuRet() {

    }

    @Override
    public void updateSkuRet() {
    }

    @Override
    public void deleteSkuRet() {

    }

    /**
     * Turns fetched SKUs into editable ones and appends them to mSkuList. A null or empty result
     * returns early, leaving the SKU section hidden and mSkuOriginalList empty, so every SKU added
     * later is treated as new.
     */
    @Override
    public void getWxSkuListRet(List<WxSkuGetListBean> beans) {
        if (beans == null || beans.size() <= 0) {
            return;
        }
        // The fetched list is kept as the baseline for the deletion diff in updateSkus.
        mSkuOriginalList = beans;
        for (WxSkuGetListBean bean : beans) {
            EditableSkuV2 sku = new EditableSkuV2();
            sku.attrs = bean.getSku_attrs();
            sku.inventory = String.valueOf(bean.getStock_num());
            // Prices arrive in cents and are shown as two-decimal yuan strings; for example, 1999
            // becomes "19.99".
            sku.salePrice = String.format(Locale.CHINA, "%.2f", bean.getSale_price() / 100f);
            sku.marketPrice = String.format(Locale.CHINA, "%.2f", bean.getMarket_price() / 100f);
            sku.wxPath = bean.getThumb_img();
            sku.product_id = bean.getProduct_id();
            // Keeping the sku_id marks the SKU as existing, so updateSkus updates it rather than
            // adding it.
            sku.sku_id = bean.getSku_id();
            mSkuList.add(sku);
        }
        mSkuAdapter.notifyDataSetChanged();
        tvAddSku.setSelected(true);
        llSku.setVisibility(View.VISIBLE);
    }

    /**
     * Records the returned temp URL as wxPath, which makes the picture count for validation and
     * submission. If the picture was removed meanwhile, indexOf returns -1 and only the field is
     * set, with no refresh.
     */
    @Override
    public void uploadToWxImgRet(boolean isDetail, Picture picture, WxImgUploadBean bean) {
        picture.wxPath = bean.getTemp_img_url();
        if (isDetail) {
            int position = mDetailList.indexOf(picture);
            if (position >= 0) {
                mDetailAdapter.notifyItemChanged(position);
            }
        } else {
            int position = mList.indexOf(picture);
            if (position >= 0) {
                mAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Refreshes only the failed item, passing the "fail" payload for a partial rebind. The user
     * can retry through iv_repeat, which calls the upload method again.
     */
    @Override
    public void uploadToWxImgFail(boolean isDetail, Picture picture) {
        if (isDetail) {
            int position = mDetailList.indexOf(picture);
            if (position >= 0) {
                mDetailAdapter.notifyItemChanged(position, "fail");
            }
        } else {
            int position = mList.indexOf(picture);
            if (position >= 0) {
                mAdapter.notifyItemChanged(position, "fail");
            }
        }
    }

    /**
     * Keeps mSPU's remark in sync so that the next remark dialog opens pre-filled with the saved
     * text.
     */
    @Override
    public void updateSpuNotesRet(String notes) {
        showMsg("保存成功");
        mSPU.setProduct_remark(notes);
        tvAddNotes.setSelected(!TextUtils.isEmpty(notes));
    }

    /**
     * Handles taps in the head picture grid. iv_repeat retries the upload, item asks before
     * deleting, and item_add opens a sheet for the camera or the gallery. Negative positions are
     * ignored.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (ToolUtils.isInvalidClick() || position < 0) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_repeat:
                uploadHeadsToOss(position);
                break;
            case R.id.item:
                NordelinDialogs.showConfirmDialogSingleton(this, "提示", "是否删除该图片", null, () -> {
                    // The position captured at tap time is used when deletion is confirmed. Any
                    // OSS upload for that picture keeps running, but its success callback skips
                    // the second stage once the picture is no longer in mList.
                    mList.remove(position);
                    mAdapter.notifyItemRemoved(position);
                });
                break;
            case R.id.item_add:
                NordelinDialogs.showItemBottomSheet(this, "选择商品素材", null, new NordelinDialogs.ItemClickCallback() {
                    @Override
                    public void onItemClick(int position) {
                        // The indices follow the order of the sheet labels passed below: 0 starts
                        // the camera and 1 the gallery. Neither mode crops.
                        switch (position) {
                            case 0:
                                GetPhotoActivity.startForResult(WxEditGoodsActivity.this, GetPhotoActivity.MODE_TAKE, GetPhotoActivity.CROP_TYPE_NONE, REQUEST_CODE_EDIT_GOODS_PIC);
                                break;
                            case 1:
                                GetPhotoActivity.startForResult(WxEditGoodsActivity.this, GetPhotoActivity.MODE_CHOOSE, GetPhotoActivity.CROP_TYPE_NONE, REQUEST_CODE_EDIT_GOODS_PIC);
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }, "拍照", "从相册中选择");
                break;
        }
    }

    /**
     * Detail counterpart of onItemClick, driving mDetailList, mDetailAdapter and
     * REQUEST_CODE_EDIT_GOODS_DETAIL.
     */
    @Override
    public void onDetailItemClick(View view, int position) {
        if (ToolUtils.isInvalidClick() || position < 0) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_add:
                NordelinDialogs.showItemBottomSheet(this, "选择商品详情素材", null, new NordelinDialogs.ItemClickCallback() {
                    @Override
                    public void onItemClick(int position) {
                        switch (position) {
                            case 0:
                                GetPhotoActivity.startForResult(WxEditGoodsActivity.this, GetPhotoActivity.MODE_TAKE, GetPhotoActivity.CROP_TYPE_NONE, REQUEST_CODE_EDIT_GOODS_DETAIL);
                                break;
                            case 1:
                                GetPhotoActivity.startForResult(WxEditGoodsActivity.this, GetPhotoActivity.MODE_CHOOSE, GetPhotoActivity.CROP_TYPE_NONE, REQUEST_CODE_EDIT_GOODS_DETAIL);
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }, "拍照", "从相册中选择");
                break;
            case R.id.iv_repeat:
                uploadDetailsToOss(position);
                break;
            case R.id.item:
                NordelinDialogs.showConfirmDialogSingleton(this, "提示", "是否删除该图片", null, () -> {
                    mDetailList.remove(position);
                    mDetailAdapter.notifyItemRemoved(position);
                });
                break;
        }
    }

    /**
     * Photo results count only when they carry GET_CROPPED_PHOTO_RESULT_CODE. The picture is
     * appended and its upload starts at the last index. Category and SKU results replace their
     * lists as a whole.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_EDIT_GOODS_PIC && resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE && data != null) {
            String path = data.getStringExtra("cropPath");
            // Only an existing file is added; otherwise a message is shown and the list stays
            // unchanged.
            if (new File(path).exists()) {
                Picture picture = new Picture(path);
                mList.add(picture);
                uploadHeadsToOss(mList.size() - 1);
            } else {
                showMsg("图片文件不存在");
            }
        } else if (requestCode == REQUEST_CODE_EDIT_GOODS_DETAIL && resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE && data != null) {
            String path = data.getStringExtra("cropPath");
            if (new File(path).exists()) {
                Picture picture = new Picture(path);
                mDetailList.add(picture);
                uploadDetailsToOss(mDetailList.size() - 1);
            } else {
                showMsg("图片文件不存在");
            }
        } else if (requestCode == REQUEST_CODE_SELECT_CATEGORIES && resultCode == RESULT_OK && data != null) {
            mCats.clear();
            mCats.addAll(data.getParcelableArrayListExtra("cats"));
            tvCategory.setText(data.getStringExtra("desc"));
        } else if (requestCode == REQUEST_CODE_EDIT_GOODS && data != null) {
            ArrayList<EditableSkuV2> skus = data.getParcelableArrayListExtra("skus");
            if (skus != null) {
                mSkuList.clear();
                mSkuList.addAll(skus);
                mSkuAdapter.notifyDataSetChanged();
                boolean hasValidSku = mSkuList != null && mSkuList.size() > 0;
                tvAddSku.setSelected(hasValidSku);
                // An empty returned list hides the SKU section, and updateGoods will then report
                // missing specs.
                llSku.setVisibility(hasValidSku ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Runs the two-stage upload for a head picture. If the picture already has an ossPath, for
     * example after a failed second stage, the OSS step is skipped and only uploadToWxImg is
     * repeated.
     */
    private void uploadHeadsToOss(int posInList) {
        Picture picture = (Picture) mList.get(posInList);
        if (picture.ossPath == null) {
            // The object name combines the user's uid with the current time in milliseconds, so
            // each picture gets its own key.
            String OSSPath = String.format(Locale.CHINA, "https://store-media.oss.example/wxStoreMedia/%d/%d.jpg", NordelinLoginManager.getInstance().getPersonalInfo().getUid(), System.currentTimeMillis());
            // The returned task is stored under its object path so that onDestroy can cancel it if
            // it is still running.
            mOssTaskMap.put(OSSPath, OssService.getInstance().asyncPutImageByFile(OSSPath, picture.path, new OSSUploadCallback() {
                @Override
                public void onStart() {
                    picture.progress = Integer.valueOf(0);
                    int pos = WxEditGoodsActivity.this.mList.indexOf(picture);
                    if (pos >= 0) {
                        WxEditGoodsActivity.this.mAdapter.notifyItemRangeChanged(pos, 2);
                    }
                }

                @Override
                public void onProgress(long currentSize, long totalSize, int percent) {
                    // Unchanged percentages are dropped so that each step causes only one refresh.
                    // onStart set progress to 0 beforehand.
                    if (percent == picture.progress) {
                        return;
                    }

                    // The upload library may report progress off the main thread, so view updates
                    // are posted to the UI thread.
                    WxEditGoodsActivity.this.runOnUiThread(() -> {
                        picture.progress = percent;
                        int pos = WxEditGoodsActivity.this.mList.indexOf(picture);
                        if (pos >= 0) {
                            WxEditGoodsActivity.this.mAdapter.notifyItemChanged(pos, "progress");
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    WxEditGoodsActivity.this.runOnUiThread(() -> {
                        // ossPath is saved first so that a later retry can skip the OSS upload.
                        picture.ossPath = OSSPath;
                        if (WxEditGoodsActivity.this.mOssTaskMap != null) {
                            WxEditGoodsActivity.this.mOssTaskMap.remove(OSSPath);
                        }
                        // A picture deleted during the upload is not sent on to the second stage.
                        if (WxEditGoodsActivity.this.mList.contains(picture)) {
                            // The query asks OSS image processing to serve the object as JPEG.
                            presenter.uploadToWxImg(false, picture, new WxImgUploadReqData(OSSPath + "?x-oss-process=image/format,jpg"));
                        }
                    });
                }

                @Override
                public void onFailure(String errMsg) {
                    WxEditGoodsActivity.this.runOnUiThread(() -> {
                        // ossPath stays null on failure, so a retry through iv_repeat uploads the
                        // file again.
                        int pos = mList.indexOf(picture);
                        if (pos >= 0) {
                            mAdapter.notifyItemChanged(pos, "fail");
                        }
                        if (mOssTaskMap != null) {
                            mOssTaskMap.remove(OSSPath);
                        }
                    });
                }
            }));
        } else {
            presenter.uploadToWxImg(false, picture, new WxImgUploadReqData(picture.ossPath + "?x-oss-process=image/format,jpg"));
        }
    }

    /**
     * Same two-stage upload as uploadHeadsToOss, working on mDetailList and mDetailAdapter, and
     * passing isDetail = true so the results land in the detail list.
     */
    private void uploadDetailsToOss(int posInList) {
        Picture picture = (Picture) mDetailList.get(posInList);
        if (picture.ossPath == null) {
            String OSSPath = String.format(Locale.CHINA, "https://store-media.oss.example/wxStoreMedia/%d/%d.jpg", NordelinLoginManager.getInstance().getPersonalInfo().getUid(), System.currentTimeMillis());
            mOssTaskMap.put(OSSPath, OssService.getInstance().asyncPutImageByFile(OSSPath, picture.path, new OSSUploadCallback() {
                @Override
                public void onStart() {
                    picture.progress = Integer.valueOf(0);
                    int pos = WxEditGoodsActivity.this.mDetailList.indexOf(picture);
                    if (pos >= 0) {
                        WxEditGoodsActivity.this.mDetailAdapter.notifyItemRangeChanged(pos, 2);
                    }
                }

                @Override
                public void onProgress(long currentSize, long totalSize, int percent) {
                    // Same duplicate-percentage filter as the head upload.
                    if (percent == picture.progress) {
                        return;
                    }

                    WxEditGoodsActivity.this.runOnUiThread(() -> {
                        picture.progress = percent;
                        int pos = WxEditGoodsActivity.this.mDetailList.indexOf(picture);
                        if (pos >= 0) {
                            WxEditGoodsActivity.this.mDetailAdapter.notifyItemChanged(pos, "progress");
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    WxEditGoodsActivity.this.runOnUiThread(() -> {
                        picture.ossPath = OSSPath;
                        if (WxEditGoodsActivity.this.mOssTaskMap != null) {
                            WxEditGoodsActivity.this.mOssTaskMap.remove(OSSPath);
                        }
                        // Skips the second stage for a detail picture deleted during the upload.
                        if (WxEditGoodsActivity.this.mDetailList.contains(picture)) {
                            presenter.uploadToWxImg(true, picture, new WxImgUploadReqData(OSSPath + "?x-oss-process=image/format,jpg"));
                        }
                    });
                }

                @Override
                public void onFailure(String errMsg) {
                    WxEditGoodsActivity.this.runOnUiThread(() -> {
                        // As with head pictures, a failed upload leaves ossPath null so that a
                        // retry starts from OSS.
                        int pos = mDetailList.indexOf(picture);
                        if (pos >= 0) {
                            mDetailAdapter.notifyItemChanged(pos, "fail");
                        }
                        if (mOssTaskMap != null) {
                            mOssTaskMap.remove(OSSPath);
                        }
                    });
                }
            }));
        } else {
            presenter.uploadToWxImg(true, picture, new WxImgUploadReqData(picture.ossPath + "?x-oss-process=image/format,jpg"));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels only tasks that are neither completed nor already cancelled. It then drops the
        // map, so late callbacks skip their map cleanup through their null checks.
        if (mOssTaskMap.size() > 0) {
            Iterator<OSSAsyncTask> iterator = mOssTaskMap.values().iterator();
            while (iterator.hasNext()) {
                OSSAsyncTask task = iterator.next();
                if (task.isCompleted() || task.isCanceled()) {
                    continue;
                }
                task.cancel();
            }
            mOssTaskMap.clear();
            mOssTaskMap = null;
        }
        // Dismisses the template dialog if it is showing, so it does not outlive the activity's
        // window.
        if (mFreightTemplateDialog != null) {
            if (mFreightTemplateDialog.isShowing()) {
                mFreightTemplateDialog.dismiss();
            }
            mFreightTemplateDialog = null;
        }
        super.onDestroy();
        //退出编辑页面时清空草稿
        WxAddGoodsSkuV2Activity.clearDrafts();
    }
}
