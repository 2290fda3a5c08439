/*
 * Edits the specification grid of a product: attribute keys, the values under each key, and one
 * SKU record for each combination of values, then returns the SKUs to the caller as the "skus"
 * result extra. The keys, values and SKU map are static, so a draft outlives this screen; initData
 * seeds them from the intent only while no draft exists, and clearDrafts empties them after a
 * successful save. Picking one value under every visible key opens the reusable EditSkuDialog.
 * That dialog edits the prices, inventory and image, and its dismiss listener adds the record to
 * mSkuMap or removes it. A picked photo is uploaded to OSS, then passed to the presenter, and the
 * presenter's callbacks are forwarded back to the dialog.
 */
package com.nordelin.tjhx.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.WxImgUploadBean;
import com.nordelin.tjhx.bean.request.WxImgUploadReqData;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.dialog.SmartDialog;
import com.nordelin.tjhx.mvp.contract.WxAddGoodsSkuV2Contract;
import com.nordelin.tjhx.mvp.model.entity.EditableSkuV2;
import com.nordelin.tjhx.mvp.model.entity.wxstore.Attr;
import com.nordelin.tjhx.mvp.presenter.WxAddGoodsSkuV2Presenter;
import com.nordelin.tjhx.oss.OSSUploadCallback;
import com.nordelin.tjhx.oss.OssService;
import com.nordelin.tjhx.ui.adapter.EditSkuValuesAdapter;
import com.nordelin.tjhx.ui.adapter.SkuKeyValueAdapter;
import com.nordelin.tjhx.ui.adapter.SkuKeysAdapter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.FlowLayoutManager;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WxAddGoodsSkuV2Activity extends BaseEditActivity<WxAddGoodsSkuV2Contract.Presenter> implements WxAddGoodsSkuV2Contract.View, SkuKeysAdapter.OnCheckedChangedListener, SkuKeyValueAdapter.OnItemClickListener {
    /**
     * Used whenever the market-to-sale ratio cannot be computed, and as the start value of the
     * ratio shown in the edit dialog.
     */
    private static final String DEFAULT_MARKET_PRICE_RATIO = "1.3";//默认市场价/销售价的比值
    /**
     * Request code given to GetPhotoActivity; EditSkuDialog.onActivityResult ignores results that
     * carry any other code.
     */
    private static final int WX_ADD_GOODS_SKU_REQUEST_CODE = 342;
    /**
     * Set on both successful save paths together with the "skus" list extra; the cancel and back
     * paths set no result.
     */
    public static final int WX_ADD_GOODS_SKU_RESULT_CODE = 343;
    @BindView(R.id.ll_warning)
    LinearLayout llWarning;
    @BindView(R.id.tv_warning)
    TextView tvWarning;
    @BindView(R.id.rv_keys)
    RecyclerView rvKeys;
    @BindView(R.id.rv_key_value)
    RecyclerView rvKeyValue;
    private SkuKeysAdapter mKeysAdapter;
    private SkuKeyValueAdapter mKeyValueAdapter;
    private ArrayList<EditableSkuV2> mList;
    /**
     * Once true, initData returns early, so a reopened screen keeps the static draft instead of
     * reading the intent again; only clearDrafts resets it.
     */
    private static boolean haveDrafts;
    /**
     * Key order here sets display order and the order of attrs inside newly created SKUs.
     */
    private static final List<String> mKeysList = new ArrayList<>();//键名列表
    /**
     * Subset of mKeysList that takes part in selection and SKU composition; initData makes every
     * key visible.
     */
    private static final List<String> mCheckedKeysList = new ArrayList<>();//可见的键名列表
    /**
     * Keys with no known values have no entry until a value dialog creates one.
     */
    private static final Map<String, List<SkuValue>> mValuesMap = new HashMap<>();//键名 - 键值集
    /**
     * Each map key is the attr values concatenated with no separator, in the SKU's attr order; for
     * example [Color=Red, Size=L] is stored under "RedL". Insertion order is the order of the
     * saved result, and moveUpDown replaces the whole map, which is why it is not final.
     */
    private static Map<String, EditableSkuV2> mSkuMap = new LinkedHashMap<>();//值集合 - sku，有序哈希map
    /**
     * Fraction kept by the platform: supply price = sale price × (1 − rate), and sale price =
     * supply ÷ (1 − rate).
     */
    private double mSpuCommissionRate;
    /**
     * When true and the incoming SKUs contribute no keys, two default keys are seeded so the user
     * can start picking values.
     */
    private boolean mPreset;
    /**
     * Lets save return an empty list instead of the "cannot be empty" warning when no SKU exists.
     */
    private boolean mAllowEmpty;
    /**
     * Created on the first complete selection and reused for every later SKU, so upload tasks and
     * views persist across SKUs.
     */
    private EditSkuDialog mEditSkuDialog;

    /**
     * Empties every static draft structure, including the adapter's static map of selected values,
     * so the next initData rebuilds from the intent; save calls it only after the result has been
     * set.
     */
    public static void clearDrafts() {
        mKeysList.clear();
        mCheckedKeysList.clear();
        mValuesMap.clear();
        mSkuMap.clear();
        SkuKeyValueAdapter.getCheckedValueMap().clear();
        haveDrafts = false;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_wxaddgoodsskuv2;
    }

    @Override
    public WxAddGoodsSkuV2Contract.Presenter setPresenter() {
        return new WxAddGoodsSkuV2Presenter(this);
    }

    @Override
    public void initFragment() {
        // The extras are read before initData and initView because both use mList and the flags.
        mList = getIntent().getParcelableArrayListExtra("skus");//传入的sku列表
        mSpuCommissionRate = getIntent().getDoubleExtra("spuCommissionRate", 0);
        mPreset = getIntent().getBooleanExtra("preset", false);
        mAllowEmpty = getIntent().getBooleanExtra("allowEmpty", false);
        if (mList == null) {
            mList = new ArrayList<>();
        }
        initData();
        initView();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (haveDrafts) {
            return;
        }

        haveDrafts = true;

        for (EditableSkuV2 editableSkuV2 : mList) {
            // A SKU without attrs never enters mSkuMap, so save leaves it out of the result.
            if (editableSkuV2.attrs != null) {
                StringBuilder attrsKey = new StringBuilder();
                for (Attr attr : editableSkuV2.attrs) {
                    //拼接每行sku的属性值组合名
                    attrsKey.append(attr.getAttr_value());
                    //查找每行sku的属性名列表
                    if (attr.getAttr_key() != null && !mKeysList.contains(attr.getAttr_key())) {
                        mKeysList.add(attr.getAttr_key());
                    }
                }
                //将每行sku的属性值组合名与sku对应起来
                mSkuMap.put(attrsKey.toString(), editableSkuV2);
            }
        }

        Set<String> attrValue = new HashSet<>();
        //查找value值
        for (String key : mKeysList) {
            for (EditableSkuV2 editableSkuV2 : mList) {
                if (editableSkuV2.attrs != null) {
                    for (Attr attr : editableSkuV2.attrs) {
                        if (key.equals(attr.getAttr_key())) {
                            attrValue.add(attr.getAttr_value());
                        }
                    }
                }
            }
            // A key that only ever appeared with no matching attrs gets no mValuesMap entry; the
            // set is cleared after use so it starts empty for the next key.
            if (attrValue.size() > 0) {
                List<SkuValue> valuesList = new ArrayList<>();
                for (String attr : attrValue) {
                    valuesList.add(new SkuValue(attr, true));
                }
                mValuesMap.put(key, valuesList);
                attrValue.clear();
            }
        }

        // Defaults are added only when nothing was seeded at all, so a draft or incoming SKUs are
        // never mixed with the preset keys.
        if (mPreset && mKeysList.size() == 0 && mValuesMap.size() == 0) {
            mKeysList.add("颜色");
            mKeysList.add("尺寸");
        }

        mCheckedKeysList.addAll(mKeysList);
    }

    /**
     * 初始化view
     */
    private void initView() {
        //规格名
        if (mKeysAdapter == null) {
            mKeysAdapter = new SkuKeysAdapter(mKeysList, mCheckedKeysList);
            mKeysAdapter.setOnCheckedChangedListener(this);
        }
        FlowLayoutManager manager = new FlowLayoutManager();
        rvKeys.setLayoutManager(manager);
        rvKeys.setAdapter(mKeysAdapter);

        // 规格值
        if (mKeyValueAdapter == null) {
            mKeyValueAdapter = new SkuKeyValueAdapter(mCheckedKeysList, mValuesMap, this);
        }
        LinearLayoutManager rvKeyValueManager = new LinearLayoutManager(this);
        rvKeyValueManager.setOrientation(RecyclerView.VERTICAL);
        rvKeyValue.setLayoutManager(rvKeyValueManager);
        rvKeyValue.setAdapter(mKeyValueAdapter);
    }


    @OnClick({R.id.tv_cancel, R.id.tv_save, R.id.btn_back, R.id.tv_edit_keys})
    public void onClick(View view) {
        // ToolUtils.isInvalidClick decides whether this tap is ignored, which keeps double taps
        // from opening two dialogs or saving twice.
        if (ToolUtils.isInvalidClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.btn_back:
                // Leaving this way does not clear the static draft, so the next visit shows the
                // same unsaved state.
                onBackPressed();
                break;
            case R.id.tv_edit_keys:
                //编辑规格名
                showEditSkuKeysDialog();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }


    /**
     * 显示编辑sku键名的对话框
     */
    private void showEditSkuKeysDialog() {
        //切换键名不应该删除其已添加的键值
        final Dialog dialog = new SmartDialog(this, R.style.BaseDialog);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_edit_sku_keys);
        EditText etKey1 = dialog.findViewById(R.id.et_key1);//键名
        EditText etKey2 = dialog.findViewById(R.id.et_key2);
        EditText etKey3 = dialog.findViewById(R.id.et_key3);
        EditText etKey4 = dialog.findViewById(R.id.et_key4);
        if (mKeysList.size() > 0) {
            etKey1.setText(mKeysList.get(0));
            etKey1.setSelection(etKey1.length());
        }
        if (mKeysList.size() > 1) {
            etKey2.setText(mKeysList.get(1));
            etKey2.setSelection(etKey2.length());
        }
        if (mKeysList.size() > 2) {
            etKey3.setText(mKeysList.get(2));
            etKey3.setSelection(etKey3.length());
        }
        if (mKeysList.size() > 3) {
            etKey4.setText(mKeysList.get(3));
            etKey4.setSelection(etKey4.length());
        }

        View.OnClickListener onClickListener = view -> {
            if (ToolUtils.isInvalidClick()) {
                return;
            }

            switch (view.getId()) {
                case R.id.iv_close:
                    dialog.dismiss();
                    break;
                case R.id.tv_save:
                    String key1 = etKey1.getText().toString().trim();
                    String key2 = etKey2.getText().toString().trim();
                    String key3 = etKey3.getText().toString().trim();
                    String key4 = etKey4.getText().toString().trim();
                    // With all four fields blank the dialog stays open and nothing changes.
                    if (key1.isEmpty() && key2.isEmpty() && key3.isEmpty() && key4.isEmpty()) {
                        showMsg("请输入至少一个属性");
                        return;
                    }
                    dialog.dismiss();

                    List<String> keysList = new ArrayList<>();
                    Set<String> keys = new HashSet<>();
                    if (!key1.isEmpty()) {
                        keysList.add(key1);
                        keys.add(key1);
                    }
                    if (!key2.isEmpty()) {
                        keysList.add(key2);
                        keys.add(key2);
                    }
                    if (!key3.isEmpty()) {
                        keysList.add(key3);
                        keys.add(key3);
                    }
                    if (!key4.isEmpty()) {
                        keysList.add(key4);
                        keys.add(key4);
                    }
                    // keysList keeps field order while the set drops repeats, so "Color", "Size",
                    // "Color" gives set size 2 against list size 3 and the save is refused.
                    if (keys.size() < keysList.size()) {
                        showMsg("存在重复的属性");
                        return;
                    }

                    // Keys are compared pairwise in order, so the same keys in a different order
                    // also count as a change.
                    boolean changed = true;
                    if (mKeysList.size() == keysList.size()) {
                        changed = false;
                        for (int i = 0; i < mKeysList.size(); i++) {
                            if (!mKeysList.get(i).equals(keysList.get(i))) {
                                changed = true;
                            }
                        }
                    }
                    if (!changed) {
                        break;
                    }
                    // Every SKU is dropped, because each map key was built from values of the old
                    // key set.
                    mSkuMap.clear();

                    mKeysList.clear();
                    mKeysList.addAll(keysList);
                    // Iterates over a copy so removal is allowed; keys that are no longer present
                    // are hidden, and new keys are not made visible here.
                    for (String key : new ArrayList<>(mCheckedKeysList)) {
                        if (!mKeysList.contains(key)) {
                            mCheckedKeysList.remove(key);
                        }
                    }
                    mKeysAdapter.notifyDataSetChanged();
                    // Selections for hidden keys are dropped before enabled states are recomputed,
                    // so they cannot filter values of the keys that remain.
                    for (String key : new HashSet<>(mKeyValueAdapter.getCheckedValueMap().keySet())) {
                        if (key != null && !mCheckedKeysList.contains(key)) {
                            mKeyValueAdapter.getCheckedValueMap().remove(key);
                        }
                    }
                    updateValuesStateV2(mKeyValueAdapter.getCheckedValueMap());
                    break;
            }

        };
        dialog.findViewById(R.id.iv_close).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.tv_save).setOnClickListener(onClickListener);

        // Shows the dialog as a full-width sheet anchored to the bottom of the screen; the two
        // value dialogs below use the same window setup.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = this.getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
        }
        dialog.show();
    }

    /**
     * Either returns the empty list when that is allowed, or checks every SKU and lists all
     * failures at once in the warning bar. The result is written only when no check fails. The
     * allow-empty path returns without clearing the draft.
     */
    private void save() {
        if (mAllowEmpty && mSkuMap.size() == 0) {
            setResult(WX_ADD_GOODS_SKU_RESULT_CODE, new Intent().putExtra("skus", new ArrayList<>()));
            finish();
            return;
        }

        // Each failing check adds its own line, prefixed by the SKU's composition string, so one
        // SKU can produce up to four lines.
        StringBuilder warning = new StringBuilder();
        if (mSkuMap.size() == 0) {
            warning.append("· 规格不能为空");
            tvWarning.setText(warning.toString());
            llWarning.setVisibility(View.VISIBLE);
            return;
        }

        for (Map.Entry<String, EditableSkuV2> entry : mSkuMap.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            EditableSkuV2 editableSkuV2 = entry.getValue();
            String attrComposition = String.format(Locale.CHINA, "· 商品规格%s中，", entry.getKey());
            // A SKU needs a sale price, a market price, a positive whole inventory and an uploaded
            // image (wxPath) to pass.
            if (!checkPrice(editableSkuV2.salePrice)) {
                if (warning.length() > 0) {
                    warning.append("\n");
                }
                warning.append(String.format(Locale.CHINA, "%s销售价必须是大于0.01的数字", attrComposition));
            }
            if (!checkPrice(editableSkuV2.marketPrice)) {
                if (warning.length() > 0) {
                    warning.append("\n");
                }
                warning.append(String.format(Locale.CHINA, "%s市场价必须是大于0.01的数字", attrComposition));
            }
            if (!checkInventory(editableSkuV2.inventory)) {
                if (warning.length() > 0) {
                    warning.append("\n");
                }
                warning.append(String.format(Locale.CHINA, "%s库存必须是大于0的数字", attrComposition));
            }
            if (TextUtils.isEmpty(editableSkuV2.wxPath)) {
                if (warning.length() > 0) {
                    warning.append("\n");
                }
                warning.append(String.format(Locale.CHINA, "%s图片不能为空", attrComposition));
            }
        }
        if (warning.length() > 0) {
            tvWarning.setText(warning.toString());
            llWarning.setVisibility(View.VISIBLE);
        } else {
            // The list follows LinkedHashMap order and holds the same SKU objects that are in the
            // map.
            ArrayList<EditableSkuV2> list = new ArrayList<>();
            for (Map.Entry<String, EditableSkuV2> entry : mSkuMap.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                list.add(entry.getValue());
            }
            llWarning.setVisibility(View.GONE);
            setResult(WX_ADD_GOODS_SKU_RESULT_CODE, new Intent().putExtra("skus", list));
            // Called after setResult so the static draft is empty for the next launch, while the
            // result list already holds its own references.
            clearDrafts();
            finish();
        }
    }

    /**
     * Checks that a price is strictly above 0.01: "0.01" fails, "0.02" passes, and empty or
     * non-numeric text fails through the swallowed exception.
     */
    private boolean checkPrice(String price) {
        if (!TextUtils.isEmpty(price)) {
            try {
                if (Double.parseDouble(price) > 0.01) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /**
     * Checks that inventory parses as a long above zero: "0" and "1.5" both fail, the latter
     * through the parse exception.
     */
    private boolean checkInventory(String inventory) {
        if (!TextUtils.isEmpty(inventory)) {
            try {
                if (Long.parseLong(inventory) > 0) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    @Override
    public void onCheckedChanged() {
        mSkuMap.clear();
        // Copies the key set so entries can be removed while iterating.
        for (String key : new HashSet<>(mKeyValueAdapter.getCheckedValueMap().keySet())) {
            if (key != null && !mCheckedKeysList.contains(key)) {
                mKeyValueAdapter.getCheckedValueMap().remove(key);
            }
        }
        updateValuesStateV2(mKeyValueAdapter.getCheckedValueMap());
        mKeyValueAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMoveUp(int position) {
        moveUpDown(position, true);
    }

    @Override
    public void onMoveDown(int position) {
        moveUpDown(position, false);
    }

    /**
     * 键名上下移动
     *
     * @param position 键名在可见列表中的位置
     * @param isUp     true为上移，false为下移
     */
    private void moveUpDown(int position, boolean isUp) {
        // Moving the first key up or the last key down does nothing.
        if ((isUp && position <= 0) || (!isUp && position >= mCheckedKeysList.size() - 1)) {
            return;
        }
        ToolUtils.showLodaing(this);
        Single.just(mCheckedKeysList.get(position)).map(key -> {
            int newPosition;
            if (isUp) {
                newPosition = position - 1;
            } else {
                newPosition = position + 1;
            }
            String key2 = mCheckedKeysList.get(newPosition);

            mCheckedKeysList.set(newPosition, key);
            mCheckedKeysList.set(position, key2);

            // The keys are swapped by their own indices in mKeysList, which can differ from the
            // visible positions when some keys are hidden.
            int keyIndex = mKeysList.indexOf(key);
            int key2Index = mKeysList.indexOf(key2);
            if (keyIndex >= 0 && key2Index >= 0) {
                mKeysList.set(keyIndex, key2);
                mKeysList.set(key2Index, key);
            }

            //移动过后，sku顺序也应该对应改变
            Map<String, EditableSkuV2> tempMap = new LinkedHashMap<>();
            // SKUs without attrs are not copied into tempMap, so they drop out when mSkuMap is
            // replaced.
            for (Map.Entry<String, EditableSkuV2> entry : mSkuMap.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null || entry.getValue().attrs == null) {
                    continue;
                }
                List<Attr> attrs = entry.getValue().attrs;
                int keyIndex2 = -1;
                int key2Index2 = -1;
                for (int i = 0; i < attrs.size(); i++) {
                    if (attrs.get(i).getAttr_key().equals(key)) {
                        keyIndex2 = i;
                    } else if (attrs.get(i).getAttr_key().equals(key2)) {
                        key2Index2 = i;
                    }
                    if (keyIndex2 > 0 && key2Index2 > 0) {
                        break;
                    }
                }
                // Attrs are swapped only when the SKU holds both keys.
                if (keyIndex2 >= 0 && key2Index2 >= 0) {
                    Attr temp = attrs.get(keyIndex2);
                    attrs.set(keyIndex2, attrs.get(key2Index2));
                    attrs.set(key2Index2, temp);
                }

                StringBuilder attrComposition = new StringBuilder();
                for (Attr attr : attrs) {
                    attrComposition.append(attr.getAttr_value());
                }
                tempMap.put(attrComposition.toString(), entry.getValue());
            }
            return tempMap;
        }).subscribeOn(Schedulers.immediate()).observeOn(AndroidSchedulers.mainThread()).subscribe(skuMap -> {
            ToolUtils.cancelDialog2();

            mSkuMap = skuMap;
            mKeysAdapter.notifyDataSetChanged();
            mKeyValueAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onEditValues(String key) {
        showEditSkuValuesDialog(key);
    }

    @Override
    public void onAddValue(String key) {
        showAddSkuValueDialog(key);
    }

    @Override
    public void onCheckedStateChanged(Map<String, String> checkedValueMap) {
        updateValuesStateV2(checkedValueMap);

        if (checkedValueMap.size() == mCheckedKeysList.size()) {
            // Values are concatenated in visible key order, which matches the attr order of SKUs,
            // so the string finds an existing SKU in mSkuMap.
            StringBuilder attrComposition = new StringBuilder();
            for (String key : mCheckedKeysList) {
                attrComposition.append(checkedValueMap.get(key));
            }
            if (mEditSkuDialog == null) {
                mEditSkuDialog = new EditSkuDialog(this, presenter, mSpuCommissionRate);
            }
            String attrCompositionStr = attrComposition.toString();
            EditableSkuV2 editableSkuV2 = mSkuMap.get(attrCompositionStr);
            // A new SKU is built with attrs in visible key order but is not put into mSkuMap here;
            // the dialog's dismiss listener adds it only if a sale price was entered.
            if (editableSkuV2 == null) {
                editableSkuV2 = new EditableSkuV2();
                List<Attr> attrs = new ArrayList<>();
                for (String key : mCheckedKeysList) {
                    attrs.add(new Attr(key, checkedValueMap.get(key)));
                }
                editableSkuV2.attrs = attrs;
            }
            mEditSkuDialog.show(editableSkuV2, mSkuMap, attrCompositionStr);
        }
    }

    /**
     * 更新规格值选择状态
     *
     * @param checkedValueMap 选中的规格值
     */
    private void updateValuesStateV2(Map<String, String> checkedValueMap) {
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            //筛选出各属性的启用禁用项
            for (String key : mCheckedKeysList) {
                updateValuesExceptOneKey(key, checkedValueMap);
            }
            subscriber.onNext(0);
        }).subscribeOn(Schedulers.immediate()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> mKeyValueAdapter.notifyDataSetChanged(), Throwable::printStackTrace);
    }

    /**
     * 除key键名以外的值组合
     *
     * @param key1               除该参数指定的key之外的状态
     * @param currCheckedKeyList 已选中的规格值（键名 - 规格值）
     */
    private void updateValuesExceptOneKey(String key1, Map<String, String> currCheckedKeyList) {
        // Copied so the caller's selection map keeps key1's entry.
        currCheckedKeyList = new HashMap<>(currCheckedKeyList);
        currCheckedKeyList.remove(key1);
        Set<String> values = new HashSet<>();
        List<Attr> extraAttrs = new ArrayList<>();
        int equalsKey;
        for (Map.Entry<String, EditableSkuV2> entryModel : mSkuMap.entrySet()) {
            if (entryModel.getKey() != null && entryModel.getValue() != null && entryModel.getValue().attrs != null) {
                equalsKey = 0;
                extraAttrs.clear();
                for (Attr attr : entryModel.getValue().attrs) {
                    String value = currCheckedKeyList.get(attr.getAttr_key());
                    if (value != null && value.equals(attr.getAttr_value())) {
                        equalsKey++;
                    } else {
                        extraAttrs.add(attr);
                    }
                }
                // equalsKey counts the SKU's attrs that equal a remaining selection, so a SKU
                // qualifies only when it matches all of them.
                if (equalsKey == currCheckedKeyList.size()) {
                    for (Attr attr : extraAttrs) {
                        if (attr.getAttr_key().equals(key1)) {
                            values.add(attr.getAttr_value());
                        }
                    }
                }
            }
        }
        List<SkuValue> valueModels = mValuesMap.get(key1);
        if (valueModels != null && valueModels.size() > 0) {
            for (SkuValue valueModel : valueModels) {
                valueModel.checked = values.contains(valueModel.value);
            }
        }
    }

    /**
     * 显示编辑sku规格值的对话框
     *
     * @param key 所编辑的键名
     */
    private void showEditSkuValuesDialog(final String key) {
        // Creates an empty list for a key that has no values yet, so the dialog always has a list
        // to write back to.
        if (mValuesMap.get(key) == null) {
            mValuesMap.put(key, new ArrayList<>());
        }
        final List<SkuValue> list = mValuesMap.get(key);
        if (list == null) {
            return;
        }
        //临时数据，新增的值在点击保存时加入list
        final List<SkuValue> tempValueList = new ArrayList<>(list);
        final Dialog dialog = new SmartDialog(this, R.style.BaseDialog);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_edit_sku_values);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        RecyclerView rvValues = dialog.findViewById(R.id.rv_values);
        tvTitle.setText(key);
        LinearLayoutManager itemListManager = new LinearLayoutManager(this);
        itemListManager.setOrientation(RecyclerView.VERTICAL);
        rvValues.setLayoutManager(itemListManager);
        //规格值列表
        EditSkuValuesAdapter adapter = new EditSkuValuesAdapter(tempValueList);
        adapter.setOnItemClickListener((v, pos) -> {
            if (ToolUtils.isInvalidClick()) {
                return;
            }
            if (v.getId() == R.id.tv_delete) {
                //删除当前规格值
                NordelinDialogs.showConfirmDialog5(WxAddGoodsSkuV2Activity.this, "是否确认删除？", null, null, () -> {
                    // pos is the row position captured when the delete button was tapped.
                    final SkuValue skuValue = tempValueList.get(pos);
                    if (skuValue == null) {
                        return;
                    }
                    ToolUtils.showLodaing(WxAddGoodsSkuV2Activity.this);
                    // Existing values are removed from both lists, placeholders from the copy
                    // only, and every SKU that uses the value under this key is dropped from
                    // mSkuMap.
                    Single.just(skuValue).map(valueModel -> {
                        if (!valueModel.isTempNew) {
                            list.remove(pos);
                        }
                        tempValueList.remove(pos);
                        List<String> needRemove = new ArrayList<>();
                        //遍历所有的sku规格，删除包含该规格值的sku
                        for (Map.Entry<String, EditableSkuV2> entryModel : mSkuMap.entrySet()) {
                            if (entryModel.getKey() != null && entryModel.getValue() != null && entryModel.getValue().attrs != null) {
                                for (Attr attr : entryModel.getValue().attrs) {
                                    if (key.equals(attr.getAttr_key()) && attr.getAttr_value().equals(valueModel.value)) {
                                        needRemove.add(entryModel.getKey());
                                    }
                                }
                            }
                        }
                        // Keys are collected first and removed after the loop, so the map is not
                        // changed while it is iterated.
                        for (String attrComposition : needRemove) {
                            mSkuMap.remove(attrComposition);
                        }
                        return 0;
                    }).subscribeOn(Schedulers.immediate()).observeOn(Schedulers.immediate()).subscribe(o -> {
                        ToolUtils.cancelDialog2();

                        adapter.notifyItemRemoved(pos);
                        mKeyValueAdapter.notifyDataSetChanged();
                    });
                });
            } else if (v.getId() == R.id.tv_edit) {
                //编辑当前规格值
                NordelinDialogs.showTextInputV2Dialog(WxAddGoodsSkuV2Activity.this, tempValueList.get(pos).value, String.format(Locale.CHINA, "请输入%s", key), s -> {
                    final SkuValue skuValue = tempValueList.get(pos);
                    if (skuValue == null) {
                        return;
                    }
                    Set<String> set = new HashSet<>();
                    for (SkuValue value : tempValueList) {
                        if (!TextUtils.isEmpty(value.value)) {
                            set.add(value.value);
                        }
                    }
                    if (set.contains(s)) {
                        showMsg("重复的值");
                        return;
                    }
                    ToolUtils.showLodaing(WxAddGoodsSkuV2Activity.this);
                    // For an existing value, every SKU using it under this key is renamed and
                    // re-keyed; for example renaming Red to Crimson moves "RedL" to "CrimsonL".
                    // Re-keyed SKUs are removed and put back, so they move to the end of the map
                    // order.
                    Single.just(skuValue).map(valueModel -> {
                        if (!valueModel.isTempNew) {
                            List<String> needModify = new ArrayList<>();
                            //遍历sku规格值
                            for (Map.Entry<String, EditableSkuV2> entryModel : mSkuMap.entrySet()) {
                                if (entryModel.getKey() != null && entryModel.getValue() != null && entryModel.getValue().attrs != null) {
                                    for (Attr attr : entryModel.getValue().attrs) {
                                        //编辑当前规格值，即规格属性名相同，并且规格值相同的规格值要改变
                                        if (key.equals(attr.getAttr_key()) && attr.getAttr_value().equals(valueModel.value)) {
                                            //编辑后的规格值
                                            attr.setAttr_value(s);
                                            needModify.add(entryModel.getKey());
                                        }
                                    }
                                }
                            }
                            for (String attrComposition : needModify) {
                                EditableSkuV2 editableSkuV2 = mSkuMap.remove(attrComposition);
                                if (editableSkuV2 != null) {
                                    StringBuilder newComposition = new StringBuilder();
                                    for (Attr attr : editableSkuV2.attrs) {
                                        newComposition.append(attr.getAttr_value());
                                    }
                                    mSkuMap.put(newComposition.toString(), editableSkuV2);
                                }
                            }
                            //更新列表数据（旧数据）
                            list.get(pos).value = s;
                        }
                        // For a placeholder only the copy's element changes; it becomes real only
                        // when the dialog is saved.
                        valueModel.value = s;
                        return 0;
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                        ToolUtils.cancelDialog2();

                        adapter.notifyItemChanged(pos);
                        mKeyValueAdapter.notifyDataSetChanged();
                    });
                }, false, 40);
            }
        });
        rvValues.setAdapter(adapter);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            // Set on the first save tap and never reset, because a successful save dismisses the
            // dialog; it blocks a second save while the first is still running.
            private boolean saving;

            @Override
            public void onClick(View v) {
                if (ToolUtils.isInvalidClick()) {
                    return;
                }
                if (saving) {
                    return;
                }

                switch (v.getId()) {
                    case R.id.tv_save:
                        if (saving) {
                            return;
                        }
                        saving = true;
                        // Only placeholders with text that is not already an existing value are
                        // kept, and each becomes a new non-placeholder value that starts
                        // unchecked.
                        Single.just(tempValueList).map(valueModelList -> {
                            //已存在的值
                            Set<String> dataSet = new HashSet<>();
                            for (SkuValue skuValue : valueModelList) {
                                if (!skuValue.isTempNew) {
                                    dataSet.add(skuValue.value);
                                }
                            }
                            //列表中的临时添加的值
                            List<SkuValue> needAdd = new ArrayList<>();
                            for (SkuValue skuValue : valueModelList) {
                                if (skuValue.isTempNew) {
                                    if (!TextUtils.isEmpty(skuValue.value) && !dataSet.contains(skuValue.value)) {
                                        needAdd.add(new SkuValue(skuValue.value, false));
                                    }
                                }
                            }
                            return needAdd;
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(needAdd -> {
                            //更新数据
                            list.addAll(needAdd);
                            mKeyValueAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        });
                        break;
                    case R.id.ll_add:
                        //空的规格值元素
                        tempValueList.add(new SkuValue(null, false, true));
                        adapter.notifyItemInserted(tempValueList.size() - 1);
                        break;
                    case R.id.iv_close:
                        dialog.dismiss();
                        break;
                }
            }
        };
        dialog.findViewById(R.id.iv_close).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.ll_add).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.tv_save).setOnClickListener(onClickListener);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = this.getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
        }
        dialog.show();
    }

    /**
     * 显示添加sku规格值的对话框
     *
     * @param key 所编辑的键名
     */
    private void showAddSkuValueDialog(final String key) {
        Set<String> set = new HashSet<>();
        List<SkuValue> list = mValuesMap.get(key);
        if (list != null) {
            for (SkuValue skuValue : list) {
                set.add(skuValue.value);
            }
        }

        final Dialog dialog = new SmartDialog(this, R.style.BaseDialogShowInput);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_sku_value);
        EditText etText = dialog.findViewById(R.id.et_text);
        etText.setHint(String.format(Locale.CHINA, "请输入%s", key));
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtils.isInvalidClick()) {
                    return;
                }

                switch (view.getId()) {
                    case R.id.tv_confirm:
                        String newKeyValue = etText.getText().toString().trim();
                        if (newKeyValue.isEmpty()) {
                            showMsg("规格名不能为空");
                            break;
                        }
                        if (set.contains(newKeyValue)) {
                            showMsg("规格名不能重复");
                            break;
                        }
                        dialog.dismiss();
                        List<SkuValue> list = mValuesMap.get(key);
                        if (list == null) {
                            list = new ArrayList<>();
                            mValuesMap.put(key, list);
                        }
                        // New values start unchecked; the next state update sets them from the
                        // SKUs that use them.
                        list.add(new SkuValue(newKeyValue, false));
                        mKeyValueAdapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                }
            }
        };
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(onClickListener);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = this.getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
        }
        dialog.show();
    }

    @Override
    public void uploadToWxImgRet(EditableSkuV2 editableSkuV2, WxImgUploadBean result) {
        mEditSkuDialog.uploadToWxImgRet(editableSkuV2, result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded; EditSkuDialog keeps only the photo request code it started.
        mEditSkuDialog.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void uploadToWxImgFail(EditableSkuV2 editableSkuV2) {
        mEditSkuDialog.uploadToWxImgFail(editableSkuV2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * One dialog instance serves every SKU: show() points mSku at the SKU on screen, and the
     * upload callbacks update views only when their SKU is still the one shown. The activity and
     * presenter are held through weak references. mOssTaskMap maps a local image path to its
     * in-flight OSS task, which is how show() tells an upload in progress from a failed one.
     */
    private static class EditSkuDialog implements View.OnClickListener {
        private WeakReference<Activity> mActivityRef;
        private WeakReference<WxAddGoodsSkuV2Contract.Presenter> mPresenterRef;
        private Dialog mDialog;
        private TextView tvDelete;
        private TextView tvCombination;
        private TextView tvMarketPriceRatio;
        private EditText etSupplyPrice;
        private EditText etMarketPrice;
        private EditText etInventory;
        private ImageView ivImageAdd;
        private ImageView ivImage;
        private ProgressBar pbProgress;
        private TextView tvProgress;
        private ImageView ivRepeat;
        private EditableSkuV2 mSku;
        private double mSpuCommissionRate;
        /**
         * Set just before the ratio buttons write the market price, so the market watcher skips
         * one change and does not recompute the ratio from the rounded price.
         */
        private boolean ignoreNextMarketPriceChange;
        /**
         * True while show() fills the fields, so the watchers do not rewrite the SKU from the
         * values being loaded.
         */
        private boolean mCloseTextWatcher;
        private TextView tvSalePrice;
        private Map<String, OSSAsyncTask> mOssTaskMap = new HashMap<>();
        /**
         * Set by the delete button so the dismiss listener removes the SKU instead of applying the
         * price rule.
         */
        private boolean deleteInDismiss = false;

        public EditSkuDialog(Activity activity, WxAddGoodsSkuV2Contract.Presenter presenter, double spuCommissionRate) {
            this.mActivityRef = new WeakReference<>(activity);
            this.mPresenterRef = new WeakReference<>(presenter);
            this.mSpuCommissionRate = spuCommissionRate;
            init(activity);
        }

        /**
         * Builds the views and listeners once; the watchers write straight into whichever SKU mSku
         * points to at the time.
         */
        private void init(Activity activity) {
            Dialog dialog = new SmartDialog(activity, R.style.BaseDialog);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_edit_sku);

            mDialog = dialog;
            tvDelete = dialog.findViewById(R.id.tv_delete);
            tvCombination = dialog.findViewById(R.id.tv_combination);
            etSupplyPrice = dialog.findViewById(R.id.et_supply_price);
            tvSalePrice = dialog.findViewById(R.id.tv_sale_price);
            etMarketPrice = dialog.findViewById(R.id.et_market_price);
            tvMarketPriceRatio = dialog.findViewById(R.id.tv_market_price_ratio);
            etInventory = dialog.findViewById(R.id.et_inventory);
            ivImageAdd = dialog.findViewById(R.id.iv_image_add);
            ivImage = dialog.findViewById(R.id.iv_image);
            pbProgress = dialog.findViewById(R.id.pb_progress);
            tvProgress = dialog.findViewById(R.id.tv_progress);
            ivRepeat = dialog.findViewById(R.id.iv_repeat);

            etSupplyPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @SuppressLint("DefaultLocale")
                @Override
                public void afterTextChanged(Editable s) {
                    if (mCloseTextWatcher) {
                        return;
                    }
                    try {
                        mSku.salePrice = String.format(Locale.CHINA, "%.02f", new BigDecimal(s.toString().trim())
                                .divide(BigDecimal.valueOf(1 - mSpuCommissionRate), 2, BigDecimal.ROUND_UP));
                        mSku.marketPrice = String.format(Locale.CHINA, "%.02f", new BigDecimal(mSku.salePrice).multiply(new BigDecimal(tvMarketPriceRatio.getText().toString().trim())));
                    } catch (Exception e) {
                        mSku.salePrice = "";
                    }

                    tvSalePrice.setText(mSku.salePrice);
                    // Setting this text fires the market watcher, which stores the value and
                    // recomputes the shown ratio from market ÷ sale.
                    etMarketPrice.setText(mSku.marketPrice);
                }
            });
            etMarketPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @SuppressLint("DefaultLocale")
                @Override
                public void afterTextChanged(Editable s) {
                    if (mCloseTextWatcher) {
                        return;
                    }

                    // Consumes the flag set by the ratio buttons, so the ratio just chosen is not
                    // replaced by one rounded down from the price.
                    if (ignoreNextMarketPriceChange) {
                        ignoreNextMarketPriceChange = false;
                        return;
                    }
                    try {
                        mSku.marketPrice = s.toString().trim();
                        BigDecimal marketPrice = new BigDecimal(mSku.marketPrice);
                        // Ratio is market divided by sale, truncated to one decimal. For example,
                        // 17.00 / 12.50 = 1.36, shown as 1.3. A blank or invalid market price
                        // resets the ratio to the default 1.3 and clears marketPrice; without a
                        // usable sale price only the ratio is reset.
                        try {
                            tvMarketPriceRatio.setText(String.format(Locale.CHINA, "%.01f", marketPrice
                                    .divide(new BigDecimal(mSku.salePrice), 1, BigDecimal.ROUND_DOWN)));
                        } catch (Exception ignored) {
                            tvMarketPriceRatio.setText(DEFAULT_MARKET_PRICE_RATIO);
                        }
                    } catch (Exception e) {
                        mSku.marketPrice = "";
                        tvMarketPriceRatio.setText(DEFAULT_MARKET_PRICE_RATIO);
                    }
                }
            });
            etInventory.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (mCloseTextWatcher) {
                        return;
                    }

                    // Stored as raw text; save checks later that it is a positive whole number.
                    mSku.inventory = s.toString().trim();
                }
            });
            dialog.findViewById(R.id.iv_plus).setOnClickListener(this);
            dialog.findViewById(R.id.iv_minus).setOnClickListener(this);
            dialog.findViewById(R.id.iv_image).setOnClickListener(this);
            dialog.findViewById(R.id.iv_repeat).setOnClickListener(this);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.color.transparent);
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = activity.getResources().getDisplayMetrics().widthPixels;
                window.setAttributes(params);
            }
        }

        @SuppressLint("DefaultLocale")
        private void show(@NonNull EditableSkuV2 editableSkuV2, final Map<String, EditableSkuV2> skuMap, final String attrComposition) {
            Log.e("test", "attrComposition:" + attrComposition);
            mSku = editableSkuV2;
            if (mSku.path == null) {
                //显示添加图片图标
                ivImageAdd.setVisibility(View.VISIBLE);
                ivRepeat.setVisibility(View.GONE);
                pbProgress.setVisibility(View.GONE);
                tvProgress.setVisibility(View.GONE);
            } else {
                ivImageAdd.setVisibility(View.GONE);
                if (mSku.wxPath != null) {//微信素材库url有值
                    ivRepeat.setVisibility(View.GONE);
                    pbProgress.setVisibility(View.GONE);
                    tvProgress.setVisibility(View.GONE);
                } else {
                    if (mOssTaskMap.get(mSku.path) == null) {
                        //该图片暂无上传任务，显示重新上传
                        ivRepeat.setVisibility(View.VISIBLE);
                        pbProgress.setVisibility(View.GONE);
                        tvProgress.setVisibility(View.GONE);
                    } else {
                        ivRepeat.setVisibility(View.GONE);
                        pbProgress.setVisibility(View.VISIBLE);
                        tvProgress.setVisibility(View.VISIBLE);

                        pbProgress.setProgress(mSku.progress);
                        tvProgress.setText(String.format(Locale.CHINA, "%d%%", mSku.progress));
                    }
                }
            }

            ignoreNextMarketPriceChange = false;
            mCloseTextWatcher = true;
            // The image is loaded only after the upload has finished, using the local file when
            // there is one and the wxPath URL otherwise.
            if (!TextUtils.isEmpty(mSku.wxPath)) {
                if (!TextUtils.isEmpty(mSku.path)) {
                    GlideUtils.loadImageView(SealsApplication.getInstance().getApplicationContext(), mSku.path, ivImage);
                } else {
                    GlideUtils.loadImageView(SealsApplication.getInstance().getApplicationContext(), mSku.wxPath, ivImage);
                }
            } else {
                ivImage.setImageDrawable(null);
            }
            StringBuilder combination = new StringBuilder();
            for (Attr attr : editableSkuV2.attrs) {
                if (combination.length() > 0) {
                    combination.append("；");
                }
                combination.append(attr.getAttr_value());
            }
            tvCombination.setText(combination.toString());
            tvSalePrice.setText(mSku.salePrice);
            try {
                // Supply price is shown as sale × (1 − rate); for example sale 12.50 at rate 0.2
                // shows "10.00". Locale.CANADA formats with a dot decimal separator.
                etSupplyPrice.setText(String.format(Locale.CANADA, "%.02f", (Double.parseDouble(mSku.salePrice) * (1 - mSpuCommissionRate))));
            } catch (Exception e) {
                etSupplyPrice.setText("");
            }
            etMarketPrice.setText(mSku.marketPrice);
            try {
                // Ratio is market ÷ sale rounded down to one decimal, for example 16.25 ÷ 12.50
                // shows 1.3; a missing or invalid price falls back to the default ratio.
                tvMarketPriceRatio.setText(String.format(Locale.CHINA, "%.01f", new BigDecimal(mSku.marketPrice)
                        .divide(new BigDecimal(mSku.salePrice), 1, BigDecimal.ROUND_DOWN)));
            } catch (Exception e) {
                tvMarketPriceRatio.setText(DEFAULT_MARKET_PRICE_RATIO);
            }
            etInventory.setText(mSku.inventory);
            mCloseTextWatcher = false;

            tvDelete.setOnClickListener(view -> {
                deleteInDismiss = true;
                mDialog.dismiss();
            });

            // Replaced on every show so it acts on the current SKU. It removes the entry when
            // delete was pressed or when an existing SKU lost its sale price, and it adds a new
            // SKU only once it has a sale price; otherwise edits already live in the shared
            // object.
            mDialog.setOnDismissListener(dialogInterface -> {
                boolean noPrice = TextUtils.isEmpty(editableSkuV2.salePrice);
                EditableSkuV2 existSku = skuMap.get(attrComposition);
                if (deleteInDismiss || (noPrice && existSku != null)) {
                    skuMap.remove(attrComposition);
                } else if (!noPrice && existSku == null) {
                    skuMap.put(attrComposition, editableSkuV2);
                }
            });

            // Reset before showing so a delete on an earlier SKU does not carry over to this one.
            deleteInDismiss = false;
            mDialog.show();
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_image:
                    //规格图片
                    if (mSku.path == null && mSku.progress <= 0) {
                        NordelinDialogs.showItemBottomSheet(mActivityRef.get(), "选择商品素材", null, new NordelinDialogs.ItemClickCallback() {
                            @Override
                            public void onItemClick(int which) {
                                switch (which) {
                                    case 0: {
                                        //拍照
                                        GetPhotoActivity.startForResult(mActivityRef.get(), GetPhotoActivity.MODE_TAKE, GetPhotoActivity.CROP_TYPE_NONE, WX_ADD_GOODS_SKU_REQUEST_CODE);
                                        break;
                                    }
                                    case 1: {
                                        //从相册中选择
                                        GetPhotoActivity.startForResult(mActivityRef.get(), GetPhotoActivity.MODE_CHOOSE, GetPhotoActivity.CROP_TYPE_NONE, WX_ADD_GOODS_SKU_REQUEST_CODE);
                                        break;
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        }, "拍照", "从相册中选择");
                    } else if (!TextUtils.isEmpty(mSku.wxPath)) {
                        //图片删除
                        NordelinDialogs.showConfirmDialogSingleton(mActivityRef.get(), "提示", "是否删除该图片", null, () -> {
                            // Every image field is cleared, so save will require a new image and
                            // the next tap offers picking again.
                            mSku.path = null;
                            mSku.ossPath = null;
                            mSku.wxPath = null;
                            mSku.progress = 0;
                            ivImage.setImageDrawable(null);
                            ivImageAdd.setVisibility(View.VISIBLE);
                        });
                    }
                    break;
                case R.id.iv_plus:
                    //市场价比例增加
                    try {
                        String ratioStr = tvMarketPriceRatio.getText().toString().trim();
                        // Steps the ratio by 0.1 and refuses a value above 2 or a SKU with no sale
                        // price; market = sale × ratio to cents, for example 12.50 × 1.4 gives
                        // 17.50.
                        double ratio = Double.parseDouble(ratioStr) + 0.1;
                        if (ratio > 2 || TextUtils.isEmpty(mSku.salePrice)) {
                            return;
                        }
                        tvMarketPriceRatio.setText(String.format(Locale.CHINA, "%.01f", ratio));
                        mSku.marketPrice = String.format(Locale.CHINA, "%.02f", new BigDecimal(mSku.salePrice).multiply(new BigDecimal(ratio)));
                        ignoreNextMarketPriceChange = true;
                        etMarketPrice.setText(mSku.marketPrice);
                    } catch (Exception ignored) {
                    }
                    break;
                case R.id.iv_minus:
                    //市场价比例减少
                    try {
                        String ratioStr = tvMarketPriceRatio.getText().toString().trim();
                        // Steps the ratio down by 0.1 and refuses a value below 1.2 or a SKU with
                        // no sale price, otherwise the same as the plus button.
                        double ratio = Double.parseDouble(ratioStr) - 0.1;
                        if (ratio < 1.2 || TextUtils.isEmpty(mSku.salePrice)) {
                            return;
                        }
                        tvMarketPriceRatio.setText(String.format(Locale.CHINA, "%.01f", ratio));
                        mSku.marketPrice = String.format(Locale.CHINA, "%.02f", new BigDecimal(mSku.salePrice).multiply(new BigDecimal(ratio)));
                        ignoreNextMarketPriceChange = true;
                        etMarketPrice.setText(mSku.marketPrice);
                    } catch (Exception ignored) {
                    }
                    break;
                case R.id.iv_repeat:
                    // Restarts the upload chain from wherever it stopped; see uploadSkuPicToOss.
                    uploadSkuPicToOss(mSku);
                    break;
            }
        }

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Only a photo result from this dialog's request counts; the file must still exist at
            // the returned "cropPath" before the upload starts.
            if (requestCode == WX_ADD_GOODS_SKU_REQUEST_CODE && resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE) {
                if (data != null) {
                    String path = data.getStringExtra("cropPath");//裁切后的图片路径
                    if (new File(path).exists()) {
                        mSku.path = path;
                        uploadSkuPicToOss(mSku);
                    } else {
                        ToastUtils.showShort("图片文件不存在");
                    }
                }
            }
        }

        @SuppressLint("DefaultLocale")
        private void uploadSkuPicToOss(EditableSkuV2 editableSkuV2) {
            if (editableSkuV2.ossPath == null) {
                String ossPath = String.format(Locale.CHINA, "https://store-media.oss.example/wxStoreMedia/%d/%d.jpg", NordelinLoginManager.getInstance().getPersonalInfo().getUid(), System.currentTimeMillis());
                mOssTaskMap.put(editableSkuV2.path, OssService.getInstance().asyncPutImageByFile(ossPath, editableSkuV2.path, new OSSUploadCallback() {
                    @Override
                    public void onStart() {
                        editableSkuV2.progress = 0;
                        // Views are touched only if the dialog still shows this same SKU;
                        // otherwise only the SKU's own progress is updated.
                        if (mDialog.isShowing() && editableSkuV2 == mSku) {
                            ivImageAdd.setVisibility(View.GONE);
                            ivRepeat.setVisibility(View.GONE);
                            pbProgress.setProgress(editableSkuV2.progress);
                            tvProgress.setText(String.format(Locale.CHINA, "%d%%", editableSkuV2.progress));
                            pbProgress.setVisibility(View.VISIBLE);
                            tvProgress.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize, int progress) {
                        // Repeated progress values are skipped to avoid posting redundant UI
                        // updates.
                        if (progress == editableSkuV2.progress) {
                            return;
                        }
                        mActivityRef.get().runOnUiThread(() -> {
                            editableSkuV2.progress = progress;
                            if (mDialog.isShowing() && editableSkuV2 == mSku) {
                                pbProgress.setProgress(editableSkuV2.progress);
                                tvProgress.setText(String.format(Locale.CHINA, "%d%%", editableSkuV2.progress));
                            }
                        });
                    }

                    @Override
                    public void onSuccess() {
                        mActivityRef.get().runOnUiThread(() -> {
                            // ossPath is stored before the presenter call so a retry after a
                            // failed second stage skips the OSS upload; the URL gets an OSS
                            // processing parameter that requests JPEG output.
                            editableSkuV2.ossPath = ossPath;
                            mOssTaskMap.remove(editableSkuV2.path);
                            mPresenterRef.get().uploadToWxImg(editableSkuV2, new WxImgUploadReqData(editableSkuV2.ossPath + "?x-oss-process=image/format,jpg"));
                        });
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        //上传失败，移除该图片的上传任务
                        mOssTaskMap.remove(editableSkuV2.path);
                        mActivityRef.get().runOnUiThread(() -> {
                            if (mDialog.isShowing() && editableSkuV2 == mSku) {
                                ivImageAdd.setVisibility(View.GONE);
                                ivRepeat.setVisibility(View.VISIBLE);
                                pbProgress.setVisibility(View.GONE);
                                tvProgress.setVisibility(View.GONE);
                            }
                        });
                    }
                }));
            } else {
                mPresenterRef.get().uploadToWxImg(editableSkuV2, new WxImgUploadReqData(editableSkuV2.ossPath + "?x-oss-process=image/format,jpg"));
            }
        }

        public void uploadToWxImgRet(EditableSkuV2 editableSkuV2, WxImgUploadBean result) {
            // wxPath is what save checks for each SKU's image, so it is set even when another SKU
            // is on screen.
            editableSkuV2.wxPath = result.getTemp_img_url();
            if (mDialog.isShowing() && editableSkuV2 == mSku) {
                ivImageAdd.setVisibility(View.GONE);
                ivRepeat.setVisibility(View.GONE);
                pbProgress.setVisibility(View.GONE);
                tvProgress.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mSku.wxPath)) {
                    if (!TextUtils.isEmpty(mSku.path)) {
                        GlideUtils.loadImageView(SealsApplication.getInstance().getApplicationContext(), mSku.path, ivImage);
                    } else {
                        GlideUtils.loadImageView(SealsApplication.getInstance().getApplicationContext(), mSku.wxPath, ivImage);
                    }
                }
            }
        }

        public void uploadToWxImgFail(EditableSkuV2 editableSkuV2) {
            // ossPath is kept, so the retry icon only repeats the presenter call.
            if (mDialog.isShowing() && editableSkuV2 == mSku) {
                ivImageAdd.setVisibility(View.GONE);
                ivRepeat.setVisibility(View.VISIBLE);
                pbProgress.setVisibility(View.GONE);
                tvProgress.setVisibility(View.GONE);
            }
        }

        /**
         * Cancels every OSS task that has neither finished nor been cancelled, then drops the task
         * map.
         */
        public void recycle() {
            if (mOssTaskMap.size() > 0) {
                for (OSSAsyncTask task : mOssTaskMap.values()) {
                    if (!task.isCompleted() && !task.isCanceled()) {
                        task.cancel();//取消上传任务
                    }
                }
                mOssTaskMap.clear();
                mOssTaskMap = null;
            }
        }
    }

    public static class KeyValue {
        public String value;
        public boolean checked;

        public KeyValue(String value, boolean checked) {
            this.value = value;
            this.checked = checked;
        }
    }

    /**
     * checked is recomputed by updateValuesExceptOneKey and tells whether some SKU still uses the
     * value under the current selection; isTempNew marks a placeholder row in the value editing
     * dialog that has not been saved into mValuesMap.
     */
    public static class SkuValue {//规格键值
        public String value;//规格值
        public boolean checked;//规格值是否有效
        public boolean selected;//是否已选中
        public boolean isTempNew;

        public SkuValue(String value, boolean checked) {
            this(value, checked, false);
        }

        public SkuValue(String value, boolean checked, boolean isTempNew) {
            this.value = value;
            this.checked = checked;
            this.selected = false;
            this.isTempNew = isTempNew;
        }
    }
}
