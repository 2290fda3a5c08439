/*
 * Builds and submits a new goods listing. The screen collects a title, head pictures, categories,
 * either one simple SKU or a list of SKUs from a separate editor screen, detail pictures, optional
 * notes and a freight template, then hands one request to the presenter. Each picture goes through
 * two uploads. First its local file is put to OSS under a generated name. Once that succeeds, the
 * presenter is asked for a temp image URL, which lands in the picture's wxPath through
 * uploadToWxImgRet, and only pictures with a wxPath count toward validation and the request.
 * Running OSS tasks are kept in a map by object name so onDestroy can cancel them.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.nordelin.tjhx.bean.callback.WxAddGoodsBean;
import com.nordelin.tjhx.bean.callback.WxImgUploadBean;
import com.nordelin.tjhx.bean.request.FreightTemplateGetListReqData;
import com.nordelin.tjhx.bean.request.WxAddGoodsReqData;
import com.nordelin.tjhx.bean.request.WxAddSkuReqData;
import com.nordelin.tjhx.bean.request.WxImgUploadReqData;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.WxAddGoodsContract;
import com.nordelin.tjhx.mvp.model.entity.EditableSkuV2;
import com.nordelin.tjhx.mvp.model.entity.Picture;
import com.nordelin.tjhx.mvp.model.entity.wxstore.Attr;
import com.nordelin.tjhx.mvp.model.entity.wxstore.Cat;
import com.nordelin.tjhx.mvp.presenter.WxAddGoodsPresenter;
import com.nordelin.tjhx.oss.OSSUploadCallback;
import com.nordelin.tjhx.oss.OssService;
import com.nordelin.tjhx.ui.adapter.FreightTemplatesAdapter;
import com.nordelin.tjhx.ui.adapter.WxGoodsDetailsAdapter;
import com.nordelin.tjhx.ui.adapter.WxGoodsPicsAdapter;
import com.nordelin.tjhx.ui.adapter.WxGoodsSimpleSkuAdapterV2;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zachary.imageselector.utils.ImageSelector;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Desc 创建微信商品页面
 */
public class WxAddGoodsActivity extends BaseEditActivity<WxAddGoodsContract.Presenter>
        implements WxAddGoodsContract.View, WxGoodsPicsAdapter.OnItemClickListener, WxGoodsDetailsAdapter.OnItemClickListener {
    /**
     * Result code set just before finishing, once the presenter reports a successful submit in
     * addGoodsToWxRet.
     */
    public static final int WX_ADD_GOODS_RESULT_CODE = 306;
    private static final int REQUEST_CODE_ADD_GOODS = 303;
    private static final int REQUEST_CODE_ADD_GOODS_PIC = 304;
    private static final int REQUEST_CODE_ADD_GOODS_DETAIL = 305;
    private static final int REQUEST_CODE_SELECT_CATEGORIES = 306;
    private static final int REQUEST_CODE_GET_IMAGE = 307;
    /**
     * Ratio shown whenever the market price cannot be divided by the sale price, as when either is
     * empty or not a number.
     */
    private static final String DEFAULT_MARKET_PRICE_RATIO = "1.3";

    @BindView(R.id.layout) LinearLayout layout;
    @BindView(R.id.scrollView) NestedScrollView nestedScrollView;
    @BindView(R.id.ll_warning) LinearLayout llWarning;
    @BindView(R.id.tv_warning) TextView tvWarning;
    @BindView(R.id.et_title) EditText etTitle;
    @BindView(R.id.tv_title_word_count) TextView tvTitleWordCount;
    @BindView(R.id.rv_goods_pics) RecyclerView rvGoodsPics;
    @BindView(R.id.tv_category) TextView tvCategory;
    @BindView(R.id.ll_simple_sku) LinearLayout llSimpleSku;
    @BindView(R.id.et_inventory) EditText etInventory;
    @BindView(R.id.et_market_price) EditText etMarketPrice;
    @BindView(R.id.iv_minus) ImageView ivMinus;
    @BindView(R.id.et_supply_price) EditText etSupplyPrice;
    @BindView(R.id.tv_market_price_ratio) TextView tvMarketPriceRatio;
    @BindView(R.id.iv_plus) ImageView ivPlus;
    @BindView(R.id.tv_sale_price) TextView tvSalePrice;
    @BindView(R.id.ll_sku) LinearLayout llSku;
    @BindView(R.id.tv_add_sku) TextView tvAddSku;
    @BindView(R.id.rv_goods_skus) RecyclerView rvGoodsSkus;
    @BindView(R.id.tv_add_detail) TextView tvAddDetail;
    @BindView(R.id.tv_add_notes) TextView tvAddNotes;
    @BindView(R.id.ll_detail) LinearLayout llDetail;
    @BindView(R.id.rv_goods_details) RecyclerView rvGoodsDetails;
    @BindView(R.id.tv_freight_template) TextView tvFreightTemplate;

    /**
     * Head pictures in display order. The grid adapter reads this same list, so every change here
     * needs a matching notify call on mAdapter.
     */
    private final List<Picture> mList = new ArrayList<>();
    /**
     * SKUs returned by the SKU editor screen. When this is empty, the single SKU in mSimpleSku is
     * validated and submitted instead. It is held as an ArrayList because it is passed whole as
     * the "skus" extra.
     */
    private final ArrayList<EditableSkuV2> mSkuList = new ArrayList<>();
    /**
     * Detail pictures, handled the same way as mList but shown through mDetailAdapter.
     */
    private final List<Picture> mDetailList = new ArrayList<>();

    /**
     * Uid from the "uid" extra, or -1 when absent. -1 routes the submit to addGoodsToWx, any other
     * value to addGoodsToWxCustomer.
     */
    private long mSubordinateUid;
    /**
     * Fraction taken by commission, 0 when the extra is absent. It is used as the divisor 1 - rate
     * when deriving the sale price from the supply price, and as the factor 1 - rate when deriving
     * the supply price sent in the request.
     */
    private double mSpuCommissionRate;
    private boolean mForBoss;
    private WxGoodsPicsAdapter mAdapter;
    private FreightTemplatesAdapter mFreightTemplatesAdapter;
    private WxGoodsDetailsAdapter mDetailAdapter;
    private WxGoodsSimpleSkuAdapterV2 mSkuAdapter;
    /**
     * OSS tasks still running, keyed by the object name they write. Entries are removed on success
     * or failure. onDestroy cancels the rest and sets the map to null, which every upload callback
     * checks before touching it.
     */
    private Map<String, OSSAsyncTask> mOssTaskMap = new HashMap<>();
    private String mNotes;
    /**
     * Chosen freight template. Null blocks the submit. It is preselected to the first template
     * when the list arrives.
     */
    private FreightTemplateBean mFreightTemplateBean;
    private final List<FreightTemplateBean> mFreightTemplateList = new ArrayList<>();
    private Dialog mFreightTemplateDialog;
    /**
     * Categories from the selector screen, replaced whole on each result and sent as they are.
     */
    private final List<Cat> mCats = new ArrayList<>();
    private final SimpleSku mSimpleSku = new SimpleSku();
    /**
     * Last stamp handed out by nextOssStamp. It is static so object names stay distinct across
     * every instance of this screen in the process.
     */
    private static long sLastOssStamp;

    /**
     * Reads the launch extras before the views are wired, since the SKU editor launch and the
     * submit both use them. The freight template fetch starts only when the network check passes;
     * otherwise the list stays empty and tapping the template row shows a message.
     * WxAddGoodsSkuV2Activity.clearDrafts is called here and again at the end of onDestroy.
     */
    @Override public void initFragment() {
        mSubordinateUid  = getIntent().getLongExtra("uid", -1L);
        mSpuCommissionRate = getIntent().getDoubleExtra("spuCommissionRate", 0.0);
        mForBoss = getIntent().getBooleanExtra("forBoss", false);
        initEditText();
        initRecyclerView();
        initFreightTemplateDialog();
        initSimpleSku();
        if (ToolUtils.checkNetwork(this))
            presenter.getFreightTemplates(new FreightTemplateGetListReqData());
        WxAddGoodsSkuV2Activity.clearDrafts();
    }

    @Override public WxAddGoodsContract.Presenter setPresenter() {
        return new WxAddGoodsPresenter(this);
    }

    @Override public int gerResId() {
        return R.layout.activity_wxaddgoods;
    }
    /**
     * Wires the single-SKU form. The supply price drives the sale price and the market price, the
     * market price field drives the ratio, and the plus and minus buttons step the ratio and drive
     * the market price. All values are kept as strings in mSimpleSku, where null or empty means
     * not usable.
     */
    private void initSimpleSku() {
        etSupplyPrice.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            // Worked example with rate 0.2 and ratio 1.3: supply 80 gives sale 80 / 0.8 = 100.00,
            // rounded up to cents, and market 100.00 × 1.3 = 130.00. Setting 130.00 into
            // etMarketPrice then runs its watcher, which derives the ratio back as 1.3. A rate of
            // 1 makes the divisor zero and lands in the catch, just like an empty or non-numeric
            // supply price.
            @Override public void afterTextChanged(Editable s) {
                try {
                    mSimpleSku.salePrice = String.format(Locale.CHINA, "%.02f",
                            new BigDecimal(s.toString().trim()).divide(BigDecimal.valueOf(1 - mSpuCommissionRate), 2, BigDecimal.ROUND_UP));
                    mSimpleSku.marketPrice =  String.format(Locale.CHINA, "%.02f",
                            new BigDecimal(mSimpleSku.salePrice).multiply(new BigDecimal(tvMarketPriceRatio.getText().toString().trim())));
                } catch (Exception e) {
                    // Only the sale price is cleared here. The setText on etMarketPrice below then
                    // runs the market price watcher. Its division by the empty sale price fails,
                    // which keeps the market price and resets the ratio to the default.
                    mSimpleSku.salePrice = "";
                }
                tvSalePrice.setText(mSimpleSku.salePrice);
                // This setText runs the market price watcher synchronously with the flag unset, so
                // the ratio is re-derived from the new sale and market pair.
                etMarketPrice.setText(mSimpleSku.marketPrice);
            }
        });
        etMarketPrice.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                // Skips the one change made by the plus or minus button, which has already set the
                // ratio and market price itself. Re-deriving here could show a different ratio
                // because of rounding. For example, sale 100.01 at ratio 1.4 gives market 140.01,
                // and 140.01 / 100.01 rounds down to 1.3.
                if (mSimpleSku.ignoreNextMarketPriceChange) {
                    mSimpleSku.ignoreNextMarketPriceChange = false;
                    return;
                }
                try {
                    // The typed market price is stored first, so it survives even when no ratio
                    // can be derived from it.
                    mSimpleSku.marketPrice = s.toString().trim();
                    BigDecimal marketPrice = new BigDecimal(mSimpleSku.marketPrice);
                    try {
                        // The ratio is market / sale truncated to one decimal, so 135.00 / 100.00
                        // = 1.35 shows as 1.3.
                        tvMarketPriceRatio.setText(
                                String.format(Locale.CHINA, "%.01f", marketPrice
                                        .divide(new BigDecimal(mSimpleSku.salePrice), 1, BigDecimal.ROUND_DOWN)));
                    } catch (Exception ignored) {
                        // Without a usable sale price the market price is kept and the ratio
                        // returns to the default.
                        tvMarketPriceRatio.setText(DEFAULT_MARKET_PRICE_RATIO);
                    }
                } catch (Exception e) {
                    // An empty or non-numeric market price clears the market price and puts the
                    // ratio back to the default.
                    mSimpleSku.marketPrice = "";
                    tvMarketPriceRatio.setText(DEFAULT_MARKET_PRICE_RATIO);
                }
            }
        });
        // The default inventory is shown before the watcher is attached, so this setText does not
        // run the watcher.
        etInventory.setText(mSimpleSku.inventory);
        etInventory.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                mSimpleSku.inventory = s.toString().trim();
            }
        });
        // Steps the ratio up by 0.1. A result above 2, or a missing sale price, leaves everything
        // unchanged. The new market price is the sale price times the new ratio, formatted to
        // cents.
        ivPlus.setOnClickListener(v -> {
            String trim = tvMarketPriceRatio.getText().toString().trim();
            try {
                double ratio = Double.parseDouble(trim) + 0.1;
                if (ratio > 2 || TextUtils.isEmpty(mSimpleSku.salePrice)) return;
                tvMarketPriceRatio.setText(String.format(Locale.CHINA, "%.01f", ratio));
                mSimpleSku.marketPrice = String.format(Locale.CHINA, "%.02f", new BigDecimal(mSimpleSku.salePrice).multiply(new BigDecimal(ratio)));
                // Set just before setText, because the market watcher runs inside that call and
                // clears the flag at once.
                mSimpleSku.ignoreNextMarketPriceChange = true;
                etMarketPrice.setText(mSimpleSku.marketPrice);
            } catch (Exception ignored) {
            }
        });
        // Mirrors the plus button, stepping down by 0.1 and refusing any result below 1.2.
        ivMinus.setOnClickListener(v -> {
            String trim = tvMarketPriceRatio.getText().toString().trim();
            try {
                double ratio = Double.parseDouble(trim) - 0.1;
                if (ratio < 1.2 || TextUtils.isEmpty(mSimpleSku.salePrice)) return;
                tvMarketPriceRatio.setText(String.format(Locale.CHINA, "%.01f", ratio));
                mSimpleSku.marketPrice = String.format(Locale.CHINA, "%.02f", new BigDecimal(mSimpleSku.salePrice).multiply(new BigDecimal(ratio)));
                mSimpleSku.ignoreNextMarketPriceChange = true;
                etMarketPrice.setText(mSimpleSku.marketPrice);
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * 初始化input相关功能
     */
    private void initEditText() {
        // Shows the title length against 80 after every change.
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
        // The counter is visible only while the title has focus.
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
     * Each adapter is created once and bound to its shared list, so later code only changes the
     * lists and notifies the same adapters. The null checks keep a repeated call from replacing
     * adapters that already hold click listeners.
     */
    private void initRecyclerView() {
        if (mAdapter == null) {
            mAdapter = new WxGoodsPicsAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        // Head pictures are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvGoodsPics.setLayoutManager(gridLayoutManager);
        rvGoodsPics.setAdapter(mAdapter);

        if (mSkuAdapter == null) {
            mSkuAdapter = new WxGoodsSimpleSkuAdapterV2(mSkuList);
        }
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        rvGoodsSkus.setLayoutManager(linearLayoutManager1);
        rvGoodsSkus.setAdapter(mSkuAdapter);

        if(mDetailAdapter == null) {
            mDetailAdapter = new WxGoodsDetailsAdapter(mDetailList);
            mDetailAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        rvGoodsDetails.setLayoutManager(linearLayoutManager2);
        rvGoodsDetails.setAdapter(mDetailAdapter);
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm, R.id.tv_freight_template, R.id.ll_category,
            R.id.tv_add_sku, R.id.tv_add_detail, R.id.tv_add_notes, R.id.ll_sku})
    public void onClick(View view) {
        // When ToolUtils.isInvalidClick returns true, no branch below runs, back included.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_category:
                Intent intent = new Intent(WxAddGoodsActivity.this, WxCategoriesSelectorActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT_CATEGORIES);
                break;
            case R.id.ll_sku:
            case R.id.tv_add_sku: {
                // With existing SKUs, the editor receives them for editing. Otherwise it receives
                // an empty list plus the "preset" flag. Both launches pass "allowEmpty", and the
                // result comes back under REQUEST_CODE_ADD_GOODS.
                if (mSkuList.size() > 0)
                    startActivityForResult(
                            new Intent(WxAddGoodsActivity.this, WxAddGoodsSkuV2Activity.class)
                                    .putExtra("allowEmpty", true)
                                    .putExtra("skus", mSkuList)
                                    .putExtra("spuCommissionRate", mSpuCommissionRate)
                                    .putExtra("forBoss", mForBoss),
                            REQUEST_CODE_ADD_GOODS);
                else {
                    ArrayList<EditableSkuV2> preSet = new ArrayList<>();
                    startActivityForResult(new Intent(WxAddGoodsActivity.this, WxAddGoodsSkuV2Activity.class)
                            .putExtra("allowEmpty", true)
                            .putExtra("skus", preSet)
                            .putExtra("spuCommissionRate", mSpuCommissionRate)
                            .putExtra("forBoss", mForBoss)
                            .putExtra("preset", true), REQUEST_CODE_ADD_GOODS);
                }
            }
            break;
            case R.id.tv_add_detail:
                llDetail.setVisibility(View.VISIBLE);
                tvAddDetail.setSelected(true);
                break;
            case R.id.tv_add_notes:
                // Notes are optional. The notes button shows as selected only while they are
                // non-empty.
                NordelinDialogs.showTextInputV2Dialog(this, mNotes, "请输入商品备注", notes -> {
                    mNotes = notes;
                    tvAddNotes.setSelected(!TextUtils.isEmpty(mNotes));
                }, true);
                break;
            case R.id.tv_confirm:
                addGoods();
                break;
            case R.id.tv_freight_template:
                // The list stays empty until getFreightTemplatesRet delivers a non-empty result,
                // so this stops taps made before or without that fetch.
                if (mFreightTemplateList == null || mFreightTemplateList.size() <= 0 || mFreightTemplateDialog == null) {
                    showMsg("运费模板未初始化");
                    return;
                }
                mFreightTemplateDialog.show();
                break;
        }
    }

    /**
     * Built once during initFragment, before any template is loaded. Its adapter reads
     * mFreightTemplateList directly, and getFreightTemplatesRet fills that list later. Finish
     * copies the adapter's selected template into mFreightTemplateBean and the row text, while
     * Cancel keeps the earlier choice. The window sits at the bottom at full screen width.
     */
    public void initFreightTemplateDialog() {
        Dialog dialog = new Dialog(this, R.style.BaseDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_frieght_template);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tvFinish = (TextView) dialog.findViewById(R.id.tv_finish);
        ListView listView = (ListView) dialog.findViewById(R.id.listView);
        mFreightTemplatesAdapter = new FreightTemplatesAdapter(mFreightTemplateList);
        listView.setAdapter(mFreightTemplatesAdapter);
        View.OnClickListener clickListener = view -> {
            switch (view.getId()) {
                case R.id.tv_cancel:
                    dialog.dismiss();
                    break;
                case R.id.tv_finish:
                    int position = mFreightTemplatesAdapter.getSelectedPosition();
                    // A negative position means nothing is selected, so the dialog stays open and
                    // the choice is unchanged.
                    if (position < 0) {
                        showMsg("请选择一个运费模板");
                        return;
                    }
                    dialog.dismiss();
                    mFreightTemplateBean = mFreightTemplateList.get(position);
                    tvFreightTemplate.setText(mFreightTemplateBean.getName());
                    break;

            }
        };
        tvCancel.setOnClickListener(clickListener);
        tvFinish.setOnClickListener(clickListener);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        mFreightTemplateDialog = dialog;
    }

    /**
     * 校验填写信息
     * 创建商品
     */
    private void addGoods() {
        // Each failing check appends one line to tip, joined by newlines, so all problems are
        // shown together rather than only the first.
        StringBuilder tip = new StringBuilder();
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            tip.append("· 商品标题不能为空");
        }

        if (!checkHeadImgs()) {
            if (tip.length() > 0) tip.append("\n");
            tip.append("· 商品图片不能为空");
        }

        if (!checkCategories()) {
            if (tip.length() > 0) tip.append("\n");
            tip.append("· 商品分类不能为空");
        }

        // The simple SKU form is checked only when the SKU list is empty. This matches getSkus,
        // which submits the simple SKU only in that case.
        if (mSkuList.size() == 0 && isInvalidSimpleSku()) {
            if (tip.length() > 0) tip.append("\n");
            tip.append("· 商品规格不能为空");
        }

        if (!checkDetailImgs()) {
            if (tip.length() > 0) tip.append("\n");
            tip.append("· 商品详情不能为空");
        }

        if (mFreightTemplateBean == null) {
            if (tip.length() > 0) tip.append("\n");
            tip.append("· 运费模板不能为空");
        }

        // Any tip shows the warning panel, scrolls to the top and sends nothing.
        if (tip.length() > 0) {
            tvWarning.setText(tip.toString());
            llWarning.setVisibility(View.VISIBLE);
            nestedScrollView.fullScroll(View.FOCUS_UP);
            return;
        } else llWarning.setVisibility(View.GONE);

        // Every check has passed at this point. So mFreightTemplateBean is non-null, and with an
        // empty SKU list the simple SKU strings are non-empty, as getSkus needs.
        WxAddGoodsReqData data = new WxAddGoodsReqData();
        data.setBrand_id(2100000000L);
        data.setTitle(title);
        data.setHead_img(getHeadImgs());
        data.setCats(mCats);
        data.setAttrs(getAttrs());
        data.setSkus(getSkus());
        data.setProduct_remark(mNotes);
        // Detail images go under the key "imgs", and the freight template id under "template_id".
        Map<String, List<String>> desImages = new HashMap<>();
        desImages.put("imgs", getDetailImgs());
        data.setDesc_info(desImages);
        Map<String, Long> express = new HashMap<>();
        express.put("template_id", mFreightTemplateBean.getTemplate_id());
        data.setExpress_info(express);
        ToolUtils.showLoadingCanCancel(this);
        // -1 means no uid extra was given. mForBoss is passed only on this path.
        if (mSubordinateUid == -1L) {
            presenter.addGoodsToWx(data, mForBoss);
        } else {
            presenter.addGoodsToWxCustomer(mSubordinateUid, data);
        }
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a price that was never computed also counts as
     * invalid.
     */
    private boolean isInvalidSimpleSku() {
        return TextUtils.isEmpty(mSimpleSku.salePrice) || TextUtils.isEmpty(mSimpleSku.marketPrice) || TextUtils.isEmpty(mSimpleSku.inventory);
    }

    /**
     * Desc 检查商品图
     */
    private boolean checkHeadImgs() {
        // True once any head picture has finished both uploads and has a wxPath. Pictures still
        // uploading or failed don't count, but one finished picture is enough.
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
     * Desc 检查商品分类
     */
    private boolean checkCategories() {
        return mCats.size() > 0;
    }

    /**
     * Desc 检查商品详情
     */
    private boolean checkDetailImgs() {
        // Same rule as checkHeadImgs, applied to the detail pictures.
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
     * 获取商品主图列表
     */
    private List<String> getHeadImgs() {
        // Pictures without a wxPath are left out, so any still uploading or failed at submit time
        // are dropped from the request without a message.
        List<String> list = new ArrayList<>();
        for (Picture picture : mList) {
            if (!TextUtils.isEmpty(picture.wxPath)) {
                list.add(picture.wxPath);
            }
        }
        return list;
    }

    /**
     * 获取详情主图列表
     */
    private List<String> getDetailImgs() {
        List<String> list = new ArrayList<>();
        for (Picture picture : mDetailList) {
            if (!TextUtils.isEmpty(picture.wxPath)) {
                list.add(picture.wxPath);
            }
        }
        return list;
    }

    private List<Attr> getAttrs() {
        // Attributes of every SKU are concatenated in list order, with repeats kept. With no SKU
        // list, the one simple-SKU attribute is used.
        List<Attr> result = new ArrayList<>();
        if (mSkuList.size() > 0) {
            for (EditableSkuV2 sku : mSkuList) {
                if (sku.attrs != null)
                    result.addAll(sku.attrs);
            }
        } else result.add(mSimpleSku.attr);
        return result;
    }

    private List<WxAddSkuReqData> getSkus() {
        // Prices are sent as whole cents: each string is multiplied by 100, and longValue drops
        // any fraction. Example with rate 0.1, sale 12.34 and market 16.04: supply 1234 × 0.9 =
        // 1110.6 becomes 1110, sale is 1234 and market is 1604.
        List<WxAddSkuReqData> result = new ArrayList<>();
        if (mSkuList.size() <= 0) {
            WxAddSkuReqData item = new WxAddSkuReqData();
            // The simple SKU's thumbnail is the first head picture with a wxPath, and
            // checkHeadImgs has already made sure one exists.
            for (Picture picture : mList) {
                if (!TextUtils.isEmpty(picture.wxPath)) {
                    item.setThumb_img(picture.wxPath);
                    break;
                }
            }
            item.setSupply_price(new BigDecimal(mSimpleSku.salePrice).multiply(BigDecimal.valueOf(100)).multiply(BigDecimal.valueOf(1 - mSpuCommissionRate)).longValue());
            item.setSale_price(new BigDecimal(mSimpleSku.salePrice).multiply(BigDecimal.valueOf(100)).longValue());
            item.setMarket_price(new BigDecimal(mSimpleSku.marketPrice).multiply(BigDecimal.valueOf(100)).longValue());
            item.setStock_num(Long.parseLong(mSimpleSku.inventory));
            List<Attr> attrList = new ArrayList<>();
            attrList.add(mSimpleSku.attr);
            item.setSku_attrs(attrList);
            result.add(item);
            return result;
        }
        for (EditableSkuV2 editableSkuV2 : mSkuList) {
            WxAddSkuReqData item = new WxAddSkuReqData();
            // Each SKU uses its own wxPath as thumbnail. Its attribute list is copied, so null
            // attrs become an empty list.
            item.setThumb_img(editableSkuV2.wxPath);
            item.setSupply_price(new BigDecimal(editableSkuV2.salePrice).multiply(BigDecimal.valueOf(100)).multiply(BigDecimal.valueOf(1 - mSpuCommissionRate)).longValue());
            item.setSale_price(new BigDecimal(editableSkuV2.salePrice).multiply(BigDecimal.valueOf(100)).longValue());
            item.setMarket_price(new BigDecimal(editableSkuV2.marketPrice).multiply(BigDecimal.valueOf(100)).longValue());
            item.setStock_num(Long.parseLong(editableSkuV2.inventory));
            List<Attr> attrList = new ArrayList<>();
            if (editableSkuV2.attrs != null)
                attrList.addAll(editableSkuV2.attrs);
            item.setSku_attrs(attrList);
            result.add(item);
        }
        return result;
    }

    @Override
    public void getFreightTemplatesRet(List<FreightTemplateBean> list) {
        // The list is replaced, not merged. The first template becomes the default both here and
        // in the dialog adapter, so Finish works without a tap.
        mFreightTemplateList.clear();
        mFreightTemplateList.addAll(list);
        if (mFreightTemplateList.size() > 0) {
            mFreightTemplateBean = mFreightTemplateList.get(0);
            tvFreightTemplate.setText(mFreightTemplateBean.getName());
            mFreightTemplatesAdapter.setSelectedPosition(0);
        }
    }

    @Override
    public void addGoodsToWxRet(WxAddGoodsBean bean) {
        // The result code is set before finish so the caller receives it.
        setResult(WX_ADD_GOODS_RESULT_CODE);
        ToastUtils.showShort("商品上架成功，审核中");
        finish();
    }

    @Override
    public void uploadToWxImgRet(boolean detail, Picture picture, WxImgUploadBean bean) {
        // Second upload stage done: the temp URL becomes wxPath, which is what validation and the
        // request read. The picture may have been deleted or moved in the meantime, so its
        // position is looked up again and refreshed only if it is still listed.
        picture.wxPath = bean.getTemp_img_url();
        if (detail) {
            int pos = mDetailList.indexOf(picture);
            if (pos >= 0) {
                mDetailAdapter.notifyItemChanged(pos);
            }
        } else {
            int pos = mList.indexOf(picture);
            if (pos >= 0) {
                mAdapter.notifyItemChanged(pos);
            }
        }
    }

    @Override
    public void uploadToWxImgFail(boolean detail, Picture picture) {
        // The picture keeps its ossPath, so a retry through iv_repeat goes straight back to the
        // second stage.
        if (detail) {
            int pos = mDetailList.indexOf(picture);
            if (pos >= 0) {
                mDetailAdapter.notifyItemChanged(pos, "fail");
            }
        } else {
            int pos = mList.indexOf(picture);
            if (pos >= 0) {
                mAdapter.notifyItemChanged(pos, "fail");
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Negative adapter positions are ignored.
        if (ToolUtils.isInvalidClick() || position < 0) return;
        switch (view.getId()) {
            case R.id.item:
                // The delete runs only on confirm, using the position captured when the item was
                // tapped.
                NordelinDialogs.showConfirmDialogSingleton(this, "提示", "是否删除该图片", null, () -> {
                    mList.remove(position);
                    mAdapter.notifyItemRemoved(position);
                });
                break;
            case R.id.item_add:
                // Up to 9 images per pick, with the camera allowed. Results return to
                // onActivityResult under REQUEST_CODE_ADD_GOODS_PIC.
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(false)
                        .canPreview(true)
                        .setMaxSelectCount(9)
                        .start(this, REQUEST_CODE_ADD_GOODS_PIC);
                break;
            case R.id.iv_repeat:
                // Retries a failed upload. uploadHeadsToOss skips the OSS step when that step
                // already finished.
                uploadHeadsToOss(position);
                break;
            default:
                break;
        }
    }

    @Override public void onDetailItemClick(View view, int position) {
        if (ToolUtils.isInvalidClick() || position < 0) return;
        switch (view.getId()) {
            case R.id.item:
                NordelinDialogs.showConfirmDialogSingleton(this, "提示", "是否删除该图片", null, () -> {
                    mDetailList.remove(position);
                    mDetailAdapter.notifyItemRemoved(position);
                });
                break;
            case R.id.item_add:
                // Detail pictures allow up to 20 per pick and return under
                // REQUEST_CODE_ADD_GOODS_DETAIL.
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(false)
                        .canPreview(true)
                        .setMaxSelectCount(20)
                        .start(this, REQUEST_CODE_ADD_GOODS_DETAIL);
                break;
            case R.id.iv_repeat:
                uploadDetailsToOss(position);
                break;
            default:
                break;
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each selected path whose file still exists becomes a new Picture appended to the end,
        // and its upload starts at once using that last index. Paths to missing files are skipped
        // silently.
        if (requestCode == REQUEST_CODE_ADD_GOODS_PIC && resultCode == RESULT_OK && data != null) {
            ArrayList<String> datas = data.getStringArrayListExtra("select_result");
            if (datas != null && datas.size() > 0) {
                for (String path : datas) {
                    if (new File(path).exists()) {
                        Picture picture = new Picture(path);
                        mList.add(picture);
                        uploadHeadsToOss(mList.size()-1);
                    }
                }
            } else showMsg("图片路径为空");
        } else if (requestCode == REQUEST_CODE_ADD_GOODS_DETAIL && resultCode == RESULT_OK && data != null) {
            ArrayList<String> datas = data.getStringArrayListExtra("select_result");
            if (datas != null && datas.size() > 0) {
                for (String path: datas) {
                    if (new File(path).exists()) {
                        Picture picture = new Picture(path);
                        mDetailList.add(picture);
                        uploadDetailsToOss(mDetailList.size()-1);
                    }
                }
            } else showMsg("图片路径为空");
        } else if (requestCode == REQUEST_CODE_SELECT_CATEGORIES && resultCode == RESULT_OK && data != null) {
            // The category result replaces the previous one entirely, and the "desc" extra is
            // shown as its summary.
            mCats.clear();
            mCats.addAll(data.getParcelableArrayListExtra("cats"));
            tvCategory.setText(data.getStringExtra("desc"));
        } else if (requestCode == REQUEST_CODE_ADD_GOODS && data != null) {
            ArrayList<EditableSkuV2> skus = data.getParcelableArrayListExtra("skus");
            if (skus != null) {
                mSkuList.clear();
                mSkuList.addAll(skus);
                mSkuAdapter.notifyDataSetChanged();
                boolean showSku = mSkuList.size() > 0;
                tvAddSku.setSelected(showSku);
                llSku.setVisibility(showSku ? View.VISIBLE : View.GONE);
                llSimpleSku.setVisibility(showSku ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Runs the two-stage upload for one head picture. With no ossPath, the file is put to OSS and
     * the task is stored in mOssTaskMap; onSuccess records ossPath and, if the picture is still
     * listed, asks the presenter for the second stage. With ossPath already set, only the second
     * stage runs. Both paths request jpg output by appending an OSS image processing parameter to
     * the address.
     */
    private void uploadHeadsToOss(int posInList) {
        Picture picture = mList.get(posInList);
        if (picture.ossPath == null) {
            // The OSS object name is built from the user's uid and a millisecond stamp that is
            // never reused. The same string keys mOssTaskMap, so onDestroy can cancel the task.
            final String OSSPath = String.format(Locale.CHINA,
                    "https://media-bucket.oss.example/wxStoreMedia/%d/%d.jpg",
                    NordelinLoginManager.getInstance().getPersonalInfo().getUid(),
                    nextOssStamp());
            mOssTaskMap.put(OSSPath, OssService.getInstance().asyncPutImageByFile(OSSPath, picture.path,
                    new OSSUploadCallback() {
                        @Override
                        public void onStart() {
                            // Resets progress, then refreshes the picture's cell and the one after
                            // it.
                            picture.progress = 0;
                            int pos = mList.indexOf(picture);
                            if (pos >= 0) {
                                mAdapter.notifyItemRangeChanged(pos, 2);
                            }
                        }

                        @Override
                        public void onProgress(long currentSize, long totalSize, int newProgress) {
                            // A repeated percentage is dropped before anything is posted to the UI
                            // thread, so each percentage refreshes the cell at most once.
                            if (newProgress == picture.progress) return;
                            runOnUiThread(() -> {
                                picture.progress = newProgress;
                                int pos = mList.indexOf(picture);
                                if (pos >= 0) {
                                    mAdapter.notifyItemChanged(pos, "progress");
                                }
                            });
                        }

                        @Override
                        public void onSuccess() {
                            runOnUiThread(() -> {
                                // ossPath is set only here. A failed OSS upload therefore leaves
                                // it null, and a retry uploads again under a fresh name.
                                picture.ossPath = OSSPath;
                                // The map is null after onDestroy, and posted callbacks may still
                                // run after that.
                                if (mOssTaskMap != null) {
                                    mOssTaskMap.remove(OSSPath);
                                }
                                // A picture deleted during the upload is not sent to the second
                                // stage.
                                if (mList.contains(picture)) {
                                    presenter.uploadToWxImg(false, picture,
                                            new WxImgUploadReqData(OSSPath + "?x-oss-process=image/format,jpg"));
                                }
                            });
                        }

                        @Override
                        public void onFailure(String err) {
                            runOnUiThread(() -> {
                                // Marks the cell as failed, which is where the retry control is
                                // used. The task entry is dropped, and ossPath stays null.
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
            presenter.uploadToWxImg(false, picture,
                    new WxImgUploadReqData(picture.ossPath + "?x-oss-process=image/format,jpg"));
        }
    }
    /**
     * Same flow as uploadHeadsToOss, but for mDetailList and mDetailAdapter, passing detail as
     * true to the presenter.
     */
    private void uploadDetailsToOss(int posInList) {
        Picture picture = mDetailList.get(posInList);
        if (picture.ossPath == null) {
            final String OSSPath = String.format(Locale.CHINA,
                    "https://media-bucket.oss.example/wxStoreMedia/%d/%d.jpg",
                    NordelinLoginManager.getInstance().getPersonalInfo().getUid(),
                    nextOssStamp());
            mOssTaskMap.put(OSSPath, OssService.getInstance().asyncPutImageByFile(OSSPath, picture.path,
                    new OSSUploadCallback() {
                        @Override
                        public void onStart() {
                            picture.progress = 0;
                            int pos = mDetailList.indexOf(picture);
                            if (pos >= 0) {
                                mDetailAdapter.notifyItemRangeChanged(pos, 2);
                            }
                        }

                        @Override
                        public void onProgress(long currentSize, long totalSize, int newProgress) {
                            if (newProgress == picture.progress) return;
                            runOnUiThread(() -> {
                                picture.progress = newProgress;
                                int pos = mDetailList.indexOf(picture);
                                if (pos >= 0) {
                                    mDetailAdapter.notifyItemChanged(pos, "progress");
                                }
                            });
                        }

                        @Override
                        public void onSuccess() {
                            runOnUiThread(() -> {
                                picture.ossPath = OSSPath;
                                if (mOssTaskMap != null) {
                                    mOssTaskMap.remove(OSSPath);
                                }
                                if (mDetailList.contains(picture)) {
                                    presenter.uploadToWxImg(true, picture,
                                            new WxImgUploadReqData(OSSPath + "?x-oss-process=image/format,jpg"));
                                }
                            });
                        }

                        @Override
                        public void onFailure(String err) {
                            runOnUiThread(() -> {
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
            presenter.uploadToWxImg(true, picture,
                    new WxImgUploadReqData(picture.ossPath + "?x-oss-process=image/format,jpg"));
        }
    }

    /**
     * Returns the current time in milliseconds, or one more than the last stamp if the clock has
     * not moved past it, so stamps strictly increase. Example: two calls in millisecond 5000 give
     * 5000 and 5001, and a third call at 5001 gives 5002.
     */
    private static long nextOssStamp() {
        long now = System.currentTimeMillis();
        sLastOssStamp = now > sLastOssStamp ? now : sLastOssStamp + 1;
        return sLastOssStamp;
    }

    @Override
    protected void onDestroy() {
        // Cancels every OSS task not yet completed or cancelled, then clears the map and sets it
        // to null. Callbacks that were already posted check for that null before touching the map.
        if (mOssTaskMap.size() > 0) {
            Collection<OSSAsyncTask> tasks = mOssTaskMap.values();
            for (OSSAsyncTask task : tasks) {
                if (!task.isCompleted() && !task.isCanceled()) task.cancel();
            }
            mOssTaskMap.clear();
            mOssTaskMap = null;
        }
        // A dialog still showing is dismissed, so its window is not left attached to a finished
        // activity.
        if (mFreightTemplateDialog != null) {
            if (mFreightTemplateDialog.isShowing()) mFreightTemplateDialog.dismiss();
            mFreightTemplateDialog = null;
        }
        super.onDestroy();
        // Runs after super, the same call initFragment makes at the start.
        WxAddGoodsSkuV2Activity.clearDrafts();
    }

    /**
     * Form state for the single SKU used while mSkuList is empty. Prices are strings, where null
     * or empty means unset, and inventory starts at 100. attr is the one attribute sent both with
     * this SKU and in the listing's attrs. ignoreNextMarketPriceChange lets one programmatic
     * market price update bypass its watcher.
     */
    private static class SimpleSku {
        public String salePrice;
        public String marketPrice;
        public String inventory = "100";
        public Attr attr = new Attr("套餐", "套餐");
        public boolean ignoreNextMarketPriceChange;
    }
}
