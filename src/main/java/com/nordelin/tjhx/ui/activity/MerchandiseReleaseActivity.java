/*
 * Runs the screen for publishing a new merchandise item or editing an existing one, chosen by
 * whether an "id" extra is present. Form input flows through text watchers, pickers and
 * child-activity results into one MerchandiseEditBean, and updateConfirmState re-checks the
 * required fields after every change. On confirm the code validates and parses the numbers, asks
 * the user, uploads any cover and detail images that are still local, then calls the presenter to
 * add or save. The presenter replies through the View callbacks, which fill the form in edit mode
 * or close the screen after a save.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.MerchandiseCatalogOptionBean;
import com.nordelin.tjhx.bean.callback.MerchandiseEditBean;
import com.nordelin.tjhx.bean.callback.UploadFileBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.MerchandiseReleaseContract;
import com.nordelin.tjhx.mvp.model.entity.UrlBean;
import com.nordelin.tjhx.mvp.presenter.MerchandiseReleasePresenter;
import com.nordelin.tjhx.ui.adapter.MerchandiseCoverEditAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.picker.DatePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * <br/>
 * Description:发布商品<br/>
 */
public class MerchandiseReleaseActivity extends BaseActivity<MerchandiseReleaseContract.Presenter> implements MerchandiseReleaseContract.View, MerchandiseCoverEditAdapter.OnItemClickListener {
    /**
     * Every child screen (detail editor, purchase notes, photo picker) is started with this one
     * request code, so onActivityResult tells the replies apart by result code only.
     */
    private static final int MERCHANDISE_RELEASE_REQUEST_CODE = 3424;
    /**
     * Set as the result only after a successful add, so the caller can tell that a new item was
     * published.
     */
    public static final int MERCHANDISE_RELEASE_RESULT_CODE = MERCHANDISE_RELEASE_REQUEST_CODE + 1;
    //选项为“不限”或1-10
    private static final String[] PURCHASE_LIMITED_NUMS = new String[]{"不限", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};

    @BindView(R.id.tv_title) TextView tvTitle;//标题
    @BindView(R.id.tv_detail) TextView tvDetail;//商品详情
    @BindView(R.id.et_original_price) EditText etOriginalPrice;//商品原价
    @BindView(R.id.et_discounted_price) EditText etDiscountedPrice;//商品折后价
    @BindView(R.id.tv_valid_time) TextView tvValidTime;//活动有效期
    @BindView(R.id.tv_type) TextView tvType;//商品类型
    @BindView(R.id.tv_purchase_limited_num) TextView tvPurchaseLimitedNum;//限购数量
    @BindView(R.id.et_inventory) EditText etInventory;//库存
    @BindView(R.id.et_title) EditText etTitle;//商品标题
    @BindView(R.id.gv_covers) GridView gvCovers;//商品封面图
    @BindView(R.id.tv_confirm) TextView tvConfirm;//确定发布
    @BindView(R.id.tv_purchase_notes) TextView tvPuchaseNotes;//购买须知

    /**
     * The adapter is built on mList itself, so changing mList and calling notifyDataSetChanged is
     * how the grid is updated.
     */
    private MerchandiseCoverEditAdapter mAdapter;
    /**
     * Cover grid items: either UrlBeans taken from the saved pics or UrlBeans wrapping local file
     * paths added from the photo picker.
     */
    private List<UrlBean> mList = new ArrayList<>();
    private boolean mIsEditMode;

    /**
     * -1 means no type is chosen yet; this keeps confirm disabled and makes getCatalogId return 0.
     */
    private int mCheckedCatalogOptionIndex = -1;

    /**
     * Holds all form state as strings. In edit mode it stays null until the edit info arrives, so
     * the null guards in watchers and clicks ignore input made before then.
     */
    MerchandiseEditBean mMerchandiseEditBean;
    /**
     * These four parsed values are filled on confirm and read later by saveMerchandise, which may
     * run after async uploads.
     */
    double originalPrice;
    double discountedPrice;
    int limitedQuantity;
    int stockQuantity;

    /**
     * Current detail images, replaced wholesale by the detail editor's result.
     */
    private ArrayList<String> mDetailImages = new ArrayList<>();
    /**
     * In edit mode this starts as the very same list object as mDetailImages; saveMerchandise
     * tests that identity to decide whether to resend the stored detail HTML.
     */
    ArrayList<String> mOriginalDetailImages = new ArrayList<>();//存放被编辑的商品详情图片

    /**
     * Each picker is built once and then reshown, so it keeps its last selection between openings.
     */
    private BottomSheetDialog mTypePicker;
    private BottomSheetDialog mPurchaseLimitPicker;
    private String[] mTypeOptions;


    @Override
    public int gerResId() {
        return R.layout.activity_merchandiserelease;
    }

    @Override
    public void initFragment() {
        // Long.MIN_VALUE serves as the marker for a missing extra; any other id, including 0,
        // switches to edit mode.
        long id = getIntent().getLongExtra("id", Long.MIN_VALUE);
        if (id != Long.MIN_VALUE) {
            mIsEditMode = true;
            tvTitle.setText("编辑商品");
            tvConfirm.setText("确定");
        }
        initGridView();
        initEditText();
        if (mIsEditMode) {
            // In edit mode the catalog options come inside the returned bean, so they are not
            // requested separately.
            presenter.getMerchandiseEditInfo(id);
        } else {
            presenter.getMerchandiseCatalogOptions();
            // In new mode an empty bean exists at once, so input is recorded while the catalog
            // options are still loading.
            mMerchandiseEditBean = new MerchandiseEditBean();
        }
    }

    @Override
    public MerchandiseReleaseContract.Presenter setPresenter() {
        return new MerchandiseReleasePresenter(this);
    }

    private void initGridView() {
        if (mAdapter == null) {
            mAdapter = new MerchandiseCoverEditAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        gvCovers.setAdapter(mAdapter);
    }

    private void initEditText() {
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // These watchers also fire when getMerchandiseEditInfoRet calls setText, writing
                // the loaded values back into the bean in trimmed form.
                if (mMerchandiseEditBean != null) {
                    mMerchandiseEditBean.setTitle(etTitle.getText().toString().trim());
                    updateConfirmState();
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
                if (mMerchandiseEditBean != null) {
                    // Stock is kept as text here; it is checked by checkDataValidity and parsed
                    // only on confirm.
                    mMerchandiseEditBean.setStockQuantity(etInventory.getText().toString().trim());
                    updateConfirmState();
                }
            }
        });

        etOriginalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mMerchandiseEditBean != null) {
                    mMerchandiseEditBean.setOriginalPrice(etOriginalPrice.getText().toString().trim());
                    updateConfirmState();
                }
            }
        });

        etDiscountedPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mMerchandiseEditBean != null) {
                    mMerchandiseEditBean.setDiscountedPrice(etDiscountedPrice.getText().toString().trim());
                    updateConfirmState();
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.ll_detail, R.id.ll_valid_time, R.id.ll_type, R.id.ll_purchase_limited_num, R.id.ll_purchase_notes,
            R.id.tv_confirm})
    public void onClick(View view) {
        // Returns at once when ToolUtils.isInvalidClick() reports true, so none of the branches
        // below runs for that click.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_detail:
                //商品详情
                if (mMerchandiseEditBean == null) return;
                // The reply arrives with DETAIL_EDIT_RESULT_CODE and replaces mDetailImages.
                startActivityForResult(new Intent(this, MerchandiseDetailEditActivity.class)
                        .putExtra("images", mDetailImages), MERCHANDISE_RELEASE_REQUEST_CODE);
                break;
            case R.id.ll_valid_time:
                //活动有效期
                if (mMerchandiseEditBean == null) return;
                showEffectiveDatePicker();
                break;
            case R.id.ll_type:
                //商品类型
                if (mMerchandiseEditBean == null) return;
                if (mTypePicker == null) {
                    // mTypeOptions stays null until non-empty catalog options have been loaded, so
                    // the picker cannot be built before then.
                    if (mTypeOptions == null) {
                        showMsg("类型信息为空");
                        return;
                    }
                    // A negative index (no type chosen) is clamped to 0 for the picker's first
                    // selection.
                    mTypePicker = NordelinDialogs.showSinglePicker(this, mCheckedCatalogOptionIndex < 0 ? 0 : mCheckedCatalogOptionIndex, null, new NordelinDialogs.PickerCallback() {
                        @Override
                        public void onConfirm(int index) {
                            // The index points into mTypeOptions, which runs parallel to
                            // getCatalogOptions(), so getCatalogId can use the same index.
                            mCheckedCatalogOptionIndex = index;
                            tvType.setText(mTypeOptions[index]);
                            updateConfirmState();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, mTypeOptions);
                } else {
                    mTypePicker.show();
                }
                break;
            case R.id.ll_purchase_limited_num:
                //限购数量
                if (mMerchandiseEditBean == null) return;
                if (mPurchaseLimitPicker == null) {
                    // The picker opens on index 0, which is "不限".
                    mPurchaseLimitPicker = NordelinDialogs.showSinglePicker(this, 0, null, new NordelinDialogs.PickerCallback() {
                        @Override
                        public void onConfirm(int index) {
                            // Stored as the option text; at confirm "不限" becomes 0 and "1"..."10"
                            // are parsed as numbers.
                            mMerchandiseEditBean.setLimitedQuantity(PURCHASE_LIMITED_NUMS[index]);
                            tvPurchaseLimitedNum.setText(PURCHASE_LIMITED_NUMS[index]);
                            updateConfirmState();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, PURCHASE_LIMITED_NUMS);
                } else {
                    mPurchaseLimitPicker.show();
                }
                break;
            case R.id.ll_purchase_notes:
                //购买须知
                if (mMerchandiseEditBean == null) return;
                startActivityForResult(new Intent(this, PurchaseNotesActivity.class)
                        .putExtra("notes", mMerchandiseEditBean.getNotes()), MERCHANDISE_RELEASE_REQUEST_CODE);
                break;
            case R.id.tv_confirm:
                if (mMerchandiseEditBean != null) {
                    // Validation must pass before parsing; parse failures, such as a null field,
                    // are shown as a message and stop the confirm.
                    if (!checkDataValidity()) return;
                    else {
                        try {
                            originalPrice =  Double.valueOf(mMerchandiseEditBean.getOriginalPrice());
                            discountedPrice = Double.valueOf(mMerchandiseEditBean.getDiscountedPrice());
                            stockQuantity = Integer.valueOf(mMerchandiseEditBean.getStockQuantity());
                            // Example: "不限" gives limitedQuantity 0, and "5" gives 5.
                            limitedQuantity = (!"不限".equals(mMerchandiseEditBean.getLimitedQuantity())) ? Integer.valueOf(mMerchandiseEditBean.getLimitedQuantity()) : 0;
                        } catch (Exception e) {
                            showMsg(e.getMessage());
                            return;
                        }

                        // The keyboard is hidden before the confirm dialog opens.
                        if (KeyboardUtils.isSoftInputVisible(this)) {
                            KeyboardUtils.hideSoftInput(this);
                        }

                        NordelinDialogs.showConfirmDialogSingleton(this, "提示", mIsEditMode ? "商品编辑后上架需要重新审核" : "是否发布商品", "确认", () -> {
                            // These two calls rewrite getPics() and mOriginalDetailImages as a
                            // side effect, so they run only after the user confirms.
                            List<String> picsNeedUpload = getPicsNeedUpload();
                            List<String> detailPicsNeedUpload = getDetailPicsNeedUpload();

                            // With nothing left to upload, the item is saved directly without a
                            // progress dialog.
                            if (picsNeedUpload.size() > 0 || detailPicsNeedUpload.size() > 0) {
                                int total = picsNeedUpload.size() + detailPicsNeedUpload.size();
                                // The progress dialog has a maximum of total and cannot be
                                // cancelled, so it stays until a callback dismisses it.
                                MaterialDialog dialog = new MaterialDialog.Builder(MerchandiseReleaseActivity.this)
                                        .title("图片上传中，请稍后")
                                        .progress(false, total, true)
                                        .progressIndeterminateStyle(true)
                                        .cancelable(false)
                                        .show();
                                // Uploads run in a chain: covers first, then detail images from
                                // inside the cover onSuccess, then saveMerchandise from the detail
                                // onSuccess.
                                presenter.uploadMerchandisePics(picsNeedUpload, new MerchandiseReleaseContract.FilesUploadCallback() {
                                    @Override
                                    public void onItemUploadDone(UploadFileBean bean) {
                                        // Each uploaded URL is appended after the kept pics that
                                        // getPicsNeedUpload left in getPics().
                                        mMerchandiseEditBean.getPics().add(new UrlBean(bean.getUrl()));
                                        dialog.setProgress(total - picsNeedUpload.size() - detailPicsNeedUpload.size());
                                    }

                                    @Override
                                    public void onSuccess() {
                                        presenter.uploadMerchandiseDetailPics(detailPicsNeedUpload, new MerchandiseReleaseContract.FilesUploadCallback() {
                                            @Override
                                            public void onItemUploadDone(UploadFileBean bean) {
                                                // Each uploaded URL is appended after the kept
                                                // detail images that getDetailPicsNeedUpload left in
                                                // mOriginalDetailImages.
                                                mOriginalDetailImages.add(bean.getUrl());
                                                dialog.setProgress(total - picsNeedUpload.size() - detailPicsNeedUpload.size());
                                            }

                                            @Override
                                            public void onSuccess() {
                                                dialog.dismiss();
                                                saveMerchandise();
                                            }

                                            @Override
                                            public void onError(Throwable t) {
                                                // A failed detail upload closes the dialog and shows
                                                // the error; saveMerchandise is not called.
                                                dialog.dismiss();
                                                showMsg(t.getMessage());
                                            }
                                        });

                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        // A failed cover upload stops the chain here, so no detail
                                        // image is uploaded and nothing is saved.
                                        dialog.dismiss();
                                        showMsg(t.getMessage());
                                    }
                                });
                            } else saveMerchandise();
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the bean plus the parsed numbers to the presenter, as an update with the commodity id
     * in edit mode or as a new item otherwise.
     */
    final void saveMerchandise() {
        try {
            if (mIsEditMode) {
                presenter.saveMerchandise(mMerchandiseEditBean.getCommodityId(), getCatalogId(), getPicUrls(), mMerchandiseEditBean.getTitle(),
                        (mOriginalDetailImages == mDetailImages) ? mMerchandiseEditBean.getDetail() : getDetailHtmlString() , originalPrice, discountedPrice, stockQuantity, limitedQuantity,
                        mMerchandiseEditBean.getStartTime(), mMerchandiseEditBean.getEndTime(),
                        mMerchandiseEditBean.getNotes());
            } else {
                presenter.addMerchandise(getCatalogId(), getPicUrls(), mMerchandiseEditBean.getTitle(),
                        (mOriginalDetailImages == mDetailImages) ? mMerchandiseEditBean.getDetail() : getDetailHtmlString(), originalPrice, discountedPrice, stockQuantity, limitedQuantity,
                        mMerchandiseEditBean.getStartTime(), mMerchandiseEditBean.getEndTime(),
                        mMerchandiseEditBean.getNotes());
            }
        } catch (Exception e) {
            // Any exception while building the request is shown as a message.
            showMsg(e.getMessage());
        }
    }

    /**
     * Confirm is enabled only when the title, at least one cover, detail text or detail images,
     * both prices, start and end time, purchase limit, stock, a chosen type and notes are all
     * present.
     */
    private void updateConfirmState() {
        if (mMerchandiseEditBean == null)
            tvConfirm.setEnabled(false);
        else {
            if (TextUtils.isEmpty(mMerchandiseEditBean.getTitle())
                    || mList.size() <= 0
                    || (TextUtils.isEmpty(mMerchandiseEditBean.getDetail()) && mDetailImages.size() <= 0)
                    || TextUtils.isEmpty(mMerchandiseEditBean.getOriginalPrice())
                    || TextUtils.isEmpty(mMerchandiseEditBean.getDiscountedPrice())
                    || TextUtils.isEmpty(mMerchandiseEditBean.getStartTime())
                    || TextUtils.isEmpty(mMerchandiseEditBean.getEndTime())
                    || TextUtils.isEmpty(mMerchandiseEditBean.getLimitedQuantity())
                    || TextUtils.isEmpty(mMerchandiseEditBean.getStockQuantity())
                    || mCheckedCatalogOptionIndex < 0
                    || TextUtils.isEmpty(mMerchandiseEditBean.getNotes()))
                tvConfirm.setEnabled(false);
            else tvConfirm.setEnabled(true);
        }
    }

    /**
     * 检查原价、折后价、库存数据的合法性
     */
    private boolean checkDataValidity() {
        // Only prices and stock are checked here; emptiness is already handled by
        // updateConfirmState.
        if (mMerchandiseEditBean == null) return false;
        if (!ToolUtils.isValidPrice(mMerchandiseEditBean.getOriginalPrice())) {
            showMsg("无效的商品原价，请重新输入");
            return false;
        }
        if (!ToolUtils.isValidPrice(mMerchandiseEditBean.getDiscountedPrice())) {
            showMsg("无效的商品折后价，请重新输入");
            return false;
        }
        // isDigitsOnly rejects signs and decimal points, so stock values such as "-1" or "2.5"
        // fail here.
        if (!TextUtils.isDigitsOnly(mMerchandiseEditBean.getStockQuantity())) {
            showMsg("无效的库存，请重新输入");
            return false;
        }

        return true;
    }

    /**
     * Returns 0 when no type is chosen; otherwise it reads the catalog id at the same index the
     * type picker returned.
     */
    private long getCatalogId() {
        if (mMerchandiseEditBean == null || mCheckedCatalogOptionIndex < 0) return 0;
        return mMerchandiseEditBean.getCatalogOptions().get(mCheckedCatalogOptionIndex).getCatalogId();
    }

    /**
     * This compares by membership, not by position. Example: saved pics [A,B,C] and a grid of
     * [B,C] after deleting A. B and C are both found among the saved pics, so neither is
     * uploaded again. This has a side effect: getPics() is cut down to the kept pics, so
     * upload callbacks append new URLs after the kept ones.
     */
    private List<String> getPicsNeedUpload() {
        // ret collects local paths to upload; list collects grid beans that match saved pics.
        List<String> ret = new ArrayList<>();
        List<UrlBean> list = new ArrayList<>();
        //找出新添加的图片
        for (int i = 0; i < mList.size(); i++) {
            // This check must run before getPics() is cleared below, because isSavedPic reads that
            // list.
            if (isSavedPic(mList.get(i).getUrl()))
                list.add(mList.get(i));
            else ret.add(mList.get(i).getUrl());
        }
        //替换已有图片为修改后图片
        mMerchandiseEditBean.getPics().clear();
        // Example: for a grid of [B, C, /local/x.jpg] with saved pics [A, B, C], getPics() becomes
        // [B, C] and ret is [/local/x.jpg].
        mMerchandiseEditBean.getPics().addAll(list);
        return ret;
    }

    private boolean isSavedPic(String url) {
        // Compares URL strings, so a grid item counts as saved when any saved pic has an equal
        // URL.
        for (UrlBean pic : mMerchandiseEditBean.getPics()) {
            if (pic.getUrl().equals(url)) return true;
        }
        return false;
    }

    /**
     * 拼接商品图片地址，以逗号分隔
     */
    private String getPicUrls() {
        // Example: pics with URLs a and b give "a,b"; an empty pic list gives ""; a null bean
        // gives null.
        if (mMerchandiseEditBean != null) {
            StringBuilder urls = new StringBuilder();
            for (UrlBean pic : mMerchandiseEditBean.getPics()) {
                if (urls.length() > 0) urls.append(",");
                urls.append(pic.getUrl());
            }
            return urls.toString();
        }
        return null;
    }

    /**
     * This uses a positional rule. mOriginalDetailImages is left
     * holding only the images that match at the same index. Uploaded URLs are appended later, so
     * the rebuilt detail lists kept images first and then new ones.
     */
    private List<String> getDetailPicsNeedUpload() {
        // ret collects images to upload; list collects images that match the original at the same
        // index.
        List<String> ret = new ArrayList<>();
        List<String> list = new ArrayList<>();
        //找出新添加的图片
        for (int i = 0; i < mDetailImages.size(); i++) {
            // Example: original [A, B, C] and current [A, C, D]. Index 0 matches and is kept; C at
            // index 1 differs from B and D at index 2 differs from C, so both are returned for
            // upload even though C was already saved.
            if (i < mOriginalDetailImages.size() && mDetailImages.get(i).equals(mOriginalDetailImages.get(i)))
                list.add(mDetailImages.get(i));
            else ret.add(mDetailImages.get(i));
        }
        //替换已有图片为修改后图片
        mOriginalDetailImages.clear();
        // When both fields are the same list object, the clear above empties both, and this addAll
        // restores every entry from the copy in list.
        mOriginalDetailImages.addAll(list);
        return ret;
    }

    /**
     * Turns detail HTML into the image sources of its ImageSpans; null or empty content gives an
     * empty list.
     */
    private ArrayList<String> getHtmlImages(String content) {
        ArrayList<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(content)) {
            Spanned spanned = Html.fromHtml(content);
            ImageSpan[] spans = spanned.getSpans(0, content.length(), ImageSpan.class);
            if (spans != null && spans.length > 0) {
                for (ImageSpan span : spans) {
                    images.add(span.getSource());
                }
            }
        }

        return images;
    }

    /**
     * 插入图片的html需要单独处理，可以使用spannableBuilder
     */
    private String getDetailHtmlString() {
        // Each image gets " \n" and an ImageSpan over the space. Example: two images give " \n \n"
        // with spans over [0,1) and [2,3); Html.toHtml then writes one img tag per span, using the
        // span's source URI.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (String image : mOriginalDetailImages) {
            builder.append(" \n");
            builder.setSpan(new ImageSpan(this, Uri.parse(image)), builder.length() - 2, builder.length() - 1, 0);
        }
        return Html.toHtml(builder);
    }

    /**
     * Builds a fresh bottom dialog each time with start and end tabs sharing one date picker; the
     * bean is only changed when the dialog's confirm passes its checks.
     */
    private void showEffectiveDatePicker() {
        Dialog dialog = new Dialog(this, R.style.DateTimePickerDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_merchandise_effective_date_picker);
        ImageView btnClose = dialog.findViewById(R.id.btn_close);
        TextView tvDialogConfirm = dialog.findViewById(R.id.tv_confirm);
        LinearLayout llStartTime = dialog.findViewById(R.id.ll_start_time);
        LinearLayout llEndTime = dialog.findViewById(R.id.ll_end_time);
        TextView tvStartTime = dialog.findViewById(R.id.tv_start_time);
        TextView tvEndTime = dialog.findViewById(R.id.tv_end_time);
        DatePickerView datePickerView = dialog.findViewById(R.id.date_picker_view);
        // The start tab is selected first, so picker changes go to the start time until the end
        // tab is tapped.
        llStartTime.setSelected(true);
        //restore original datetime
        if (mMerchandiseEditBean.getStartTime() == null) {
            datePickerView.setSelectedTime(Calendar.getInstance().getTime());
            tvStartTime.setText(datePickerView.getSelectedFormatTime());
        } else {
            tvStartTime.setText(mMerchandiseEditBean.getStartTime());
            datePickerView.setSelectedTime(mMerchandiseEditBean.getStartTime());
        }
        // A missing end time leaves the label empty, and confirm then asks for an end time.
        tvEndTime.setText(mMerchandiseEditBean.getEndTime());

        // Each picker change is written only to the label of the selected tab.
        datePickerView.setOnSelectedChangedCallback(selectedFormatTime -> {
            if (llStartTime.isSelected()) {
                tvStartTime.setText(selectedFormatTime);
            }
            if (llEndTime.isSelected()) {
                tvEndTime.setText(selectedFormatTime);
            }
        });

        // One listener serves all four views and branches on the view id.
        View.OnClickListener listener = view -> {
            switch (view.getId()) {
                case R.id.btn_close:
                    dialog.dismiss();
                    break;
                case R.id.ll_start_time:
                    llStartTime.setSelected(true);
                    llEndTime.setSelected(false);
                    break;
                case R.id.ll_end_time:
                    llStartTime.setSelected(false);
                    llEndTime.setSelected(true);
                    break;
                case R.id.tv_confirm:
                    String startTime = tvStartTime.getText().toString().trim();
                    String endTime = tvEndTime.getText().toString().trim();

                    if (TextUtils.isEmpty(startTime)) {
                        showMsg("请选择开始时间");
                        return;
                    }
                    if (TextUtils.isEmpty(endTime)) {
                        showMsg("请选择结束时间");
                        return;
                    }

                    // Both texts are parsed with this pattern; text in any other form goes to the
                    // ParseException branch. Only a start strictly after the end is rejected, so
                    // equal times pass.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                    try {
                        if (format.parse(startTime).after(format.parse(endTime))) {
                            showMsg("结束时间必须在开始时间之后");
                            return;
                        }
                    } catch (ParseException e) {
                        showMsg(e.getMessage());
                        return;
                    }

                    // Closing the dialog any other way discards the choice, because the bean is
                    // only written here.
                    mMerchandiseEditBean.setStartTime(startTime);
                    mMerchandiseEditBean.setEndTime(endTime);
                    // Example: start "2020-01-01 00:00:00" and end "2020-01-02 00:00:00" give
                    // "2020-01-01 00:00:00~2020-01-02 00:00:00".
                    mMerchandiseEditBean.setEffectiveTime(String.format(Locale.CHINA, "%s~%s", mMerchandiseEditBean.getStartTime(), mMerchandiseEditBean.getEndTime()));
                    tvValidTime.setText(mMerchandiseEditBean.getEffectiveTime());
                    dialog.dismiss();
                    updateConfirmState();
                    break;
                default:break;
            }
        };
        btnClose.setOnClickListener(listener);
        tvDialogConfirm.setOnClickListener(listener);
        llStartTime.setOnClickListener(listener);
        llEndTime.setOnClickListener(listener);

        // Places the dialog at the bottom, as wide as the screen.
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = getResources().getDisplayMetrics().widthPixels;
        win.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.item_add:
                // The chosen photo comes back with GET_CROPPED_PHOTO_RESULT_CODE and is added to
                // the grid.
                GetPhotoActivity.startForResult(this, GetPhotoActivity.MODE_CHOOSE, GetPhotoActivity.CROP_TYPE_NONE, MERCHANDISE_RELEASE_REQUEST_CODE);
                break;
            case R.id.iv_delete:
                // The item is removed only after the user confirms, using the position captured
                // when the icon was clicked.
                NordelinDialogs.showConfirmDialogSingleton(this, "提示", "是否删除该图片", null, () -> {
                    mList.remove(position);
                    mAdapter.notifyDataSetChanged();
                    updateConfirmState();
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void addMerchandiseRet() {
        showMsg("发布成功");
        setResult(MERCHANDISE_RELEASE_RESULT_CODE);
        finish();
    }

    @Override
    public void saveMerchandiseRet() {
        showMsg("保存成功");
        finish();
    }

    @Override
    public void getMerchandiseEditInfoRet(MerchandiseEditBean merchandiseEditBean) {
        // The bean's lists are replaced with empty ones when null, so later code can iterate and
        // index them without null checks.
        mMerchandiseEditBean = merchandiseEditBean;
        if (mMerchandiseEditBean.getPics() == null) mMerchandiseEditBean.setPics(new ArrayList<>());
        if (mMerchandiseEditBean.getCatalogOptions() == null) mMerchandiseEditBean.setCatalogOptions(new ArrayList<>());
        // Each setText below triggers the matching watcher, which writes the trimmed text back
        // into the bean and re-runs updateConfirmState.
        etTitle.setText(mMerchandiseEditBean.getTitle());
        tvDetail.setText(TextUtils.isEmpty(mMerchandiseEditBean.getDetail()) ? "" : "已填写");
        // Both fields now point to one list object; saveMerchandise checks this identity, and a
        // detail editor result breaks it.
        mOriginalDetailImages = mDetailImages = getHtmlImages(mMerchandiseEditBean.getDetail());
        etOriginalPrice.setText(mMerchandiseEditBean.getOriginalPrice());
        etDiscountedPrice.setText(mMerchandiseEditBean.getDiscountedPrice());
        tvValidTime.setText(mMerchandiseEditBean.getEffectiveTime());
        tvPurchaseLimitedNum.setText(mMerchandiseEditBean.getLimitedQuantity());
        etInventory.setText(mMerchandiseEditBean.getStockQuantity());
        // Rebuilds the type names and restores the option marked as checked.
        initTypeOptions();
        tvPuchaseNotes.setText(!TextUtils.isEmpty(mMerchandiseEditBean.getNotes()) ? "已填写": "");
        mList.clear();
        // The grid starts with the same UrlBean objects as getPics(). That makes the
        // match in getPicsNeedUpload succeed for an untouched grid.
        mList.addAll(mMerchandiseEditBean.getPics());
        // After the grid is refreshed, confirm state is recomputed with the loaded data.
        mAdapter.notifyDataSetChanged();
        updateConfirmState();
    }

    @Override
    public void getMerchandiseCatalogOptionsRet(List<MerchandiseCatalogOptionBean> opts) {
        // Stored in the bean so that getCatalogId can index the options; with an empty list
        // mTypeOptions stays null and the type row shows a message.
        mMerchandiseEditBean.setCatalogOptions(opts);
        initTypeOptions();
    }

    private void initTypeOptions() {
        // Names are kept in option order; if several options are checked the last one wins, and if
        // none is, the index stays -1.
        if (mMerchandiseEditBean.getCatalogOptions().size() > 0) {
            mTypeOptions = new String[mMerchandiseEditBean.getCatalogOptions().size()];
            for (int i = 0; i < mMerchandiseEditBean.getCatalogOptions().size(); i++) {
                mTypeOptions[i] = mMerchandiseEditBean.getCatalogOptions().get(i).getCatalogName();
                if (mMerchandiseEditBean.getCatalogOptions().get(i).isChecked()) {
                    mCheckedCatalogOptionIndex = i;
                    tvType.setText(mMerchandiseEditBean.getCatalogOptions().get(i).getCatalogName());
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All replies share one request code, so the result code selects the branch.
        if (requestCode == MERCHANDISE_RELEASE_REQUEST_CODE) {
            switch (resultCode) {
                case PurchaseNotesActivity.PURCHASE_NOTES_RESULT_CODE:
                    //购买须知
                    if (data != null) {
                        String notes = data.getStringExtra("notes");
                        // Empty notes clear the label and, through updateConfirmState, disable
                        // confirm.
                        mMerchandiseEditBean.setNotes(notes);
                        tvPuchaseNotes.setText(!TextUtils.isEmpty(mMerchandiseEditBean.getNotes()) ? "已填写" : "");
                        updateConfirmState();
                    }
                    break;
                case MerchandiseDetailEditActivity.DETAIL_EDIT_RESULT_CODE:
                    //商品详情图片
                    if (data != null) {
                        // This replaces the list object, so it no longer matches
                        // mOriginalDetailImages by identity and the detail HTML is rebuilt on
                        // save, even when the contents are unchanged.
                        mDetailImages = data.getStringArrayListExtra("images");
                        if (mDetailImages != null) {
                            tvDetail.setText(!mDetailImages.isEmpty() ? "已填写" : "");
                        }
                        updateConfirmState();
                    }
                    break;
                case GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE:
                    //裁剪后的封面图
                    if (data != null) {
                        // The cropped file is added as a local path. It will not match a saved pic
                        // URL, so it is uploaded on confirm.
                        String path = data.getStringExtra("cropPath");
                        // Only a file that exists on disk is added to the grid.
                        File file = new File(path);
                        if (file.exists()) {
                            // The local path does not match any saved pic URL, so confirm uploads
                            // it.
                            mList.add(new UrlBean(path));
                            mAdapter.notifyDataSetChanged();
                            updateConfirmState();
                        } else showMsg("图片文件不存在");
                    }
                    break;
            }
        }
    }
}
