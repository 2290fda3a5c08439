/*
 * Hosts the quotation editor, creating a new quotation from picked main quotes or editing an
 * existing one, shown as a list of main quotes with their sub quotes. The launch mode chosen by
 * the static starters decides how mQuotationBean is built, and the view is set up only once that
 * bean holds a data list. Adapter callbacks edit or delete sub quotes in that shared list and
 * recompute the total. Picking more quotes merges them into the same list. Saving asks for a name
 * and hands the bean to the presenter, whose success callbacks close the screen with RESULT_OK.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.MainQuoteBean;
import com.nordelin.tjhx.bean.callback.MainQuoteWrapperBean;
import com.nordelin.tjhx.bean.callback.QuotationBean;
import com.nordelin.tjhx.bean.callback.SubQuoteBean;
import com.nordelin.tjhx.bean.callback.SubQuoteWrapperBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.dialog.SmartDialog;
import com.nordelin.tjhx.mvp.contract.QuotationEditContract;
import com.nordelin.tjhx.mvp.presenter.QuotationEditPresenter;
import com.nordelin.tjhx.ui.adapter.QuotationEditAdapter;
import com.nordelin.tjhx.utils.ToolUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 报价单编辑页
 */
public class QuotationEditActivity extends BaseActivity<QuotationEditContract.Presenter> implements QuotationEditContract.View,
        QuotationEditAdapter.OnItemClickListener {
    /**
     * Request code used when starting the quote picker, and matched in onActivityResult to
     * recognise its result.
     */
    private static final int REQUEST_CODE_PICK_QUOTES = 16;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.rv_mains) RecyclerView rvMains;
    @BindView(R.id.tv_total_price) TextView tvTotalPrice;
    private QuotationEditAdapter mAdapter;
    /**
     * The quotation being edited, and the one object the adapter, the total calculation, the merge
     * and the save all work on.
     */
    private QuotationBean mQuotationBean;
    private boolean mIsAdd;
    /**
     * Holds the background work of this screen so onDestroy can clear it together.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * Add mode: passes the picked main quotes as the "data" list and sets "isAdd" so initFragment
     * builds a new quotation from them.
     */
    public static  void startForAdd(Activity activity, @NonNull ArrayList<MainQuoteBean> mainQuoteBeans, int code){
        activity.startActivityForResult(new Intent(activity, QuotationEditActivity.class)
                .putExtra("data", mainQuoteBeans)
                .putExtra("isAdd", true),
                code);
    }

    /**
     * Edit mode: passes a whole quotation under "data" and no "isAdd" flag, so initFragment reads
     * the flag as false.
     */
    public static  void startForEdit(Activity activity, @NonNull QuotationBean quotationBean, int code){
        activity.startActivityForResult(new Intent(activity, QuotationEditActivity.class)
                .putExtra("data", quotationBean), code);
    }

    @Override public void initFragment() {
        // The same "data" key holds a list in add mode and a single quotation in edit mode, so
        // this flag must be read before the extra is unpacked.
        mIsAdd = getIntent().getBooleanExtra("isAdd", false);
        if (mIsAdd){
            initAddData();
        }else {
            initEditData();
        }
    }

    @Override public QuotationEditContract.Presenter setPresenter() {
        return new QuotationEditPresenter(this);
    }

    private void initAddData(){
        mQuotationBean = new QuotationBean();
        ArrayList<MainQuoteBean> list = getIntent().getParcelableArrayListExtra("data");

        // Wraps each picked main quote off the main thread; the view is built only in the result
        // callback, once the data list exists.
        mSubscriptions.add(Observable.just(list)
                //数据转包装类
                .map(new Func1<ArrayList<MainQuoteBean>, ArrayList<MainQuoteWrapperBean>>() {
                    @Override public ArrayList<MainQuoteWrapperBean> call(ArrayList<MainQuoteBean> mainQuoteBeans) {
                        ArrayList<MainQuoteWrapperBean> temp = new ArrayList<>();
                        for (MainQuoteBean mainQuoteBean : mainQuoteBeans) {
                            temp.add(new MainQuoteWrapperBean(mainQuoteBean));
                        }
                        return temp;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mainQuoteWrapperBeans -> {
                    // Setting the list before initView matters because the adapter is built over
                    // this list instance.
                    mQuotationBean.setDataList(mainQuoteWrapperBeans);
                    initView();
                }));
    }

    private void initEditData(){
        mQuotationBean = getIntent().getParcelableExtra("data");
        // A quotation without a list gets an empty one so the adapter, the merge and the total
        // loop can use it as it is.
        if (mQuotationBean.getDataList() == null) mQuotationBean.setDataList(new ArrayList<>());
        initView();
    }

    private void initView(){
        //初始化数据
        if (mIsAdd) {
            tvTitle.setText("新增报价");
        }else {
            tvTitle.setText(mQuotationBean.getName());
            tvTotalPrice.setText(String.format(Locale.CHINA, "总价￥%s", mQuotationBean.getTotalAmount()));
        }

        // The adapter gets the bean's own list, so later edits to it only need a notify call to
        // show.
        mAdapter = new QuotationEditAdapter(mQuotationBean.getDataList(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMains.setLayoutManager(layoutManager);
        rvMains.setAdapter(mAdapter);
    }

    @OnClick({R.id.btn_back, R.id.tv_save})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;

            case R.id.tv_save:
                NordelinDialogs.showTextInputV2Dialog(QuotationEditActivity.this, mQuotationBean.getName(),
                        "请输入报价名称", new NordelinDialogs.OnTextInputtedListener() {
                            @Override public void onTextInputted(String text) {
                                // An empty name is saved as "未命名"; if the network check fails,
                                // nothing is sent and the chosen name stays on the bean.
                                mQuotationBean.setName(TextUtils.isEmpty(text) ? "未命名" : text);
                                if (ToolUtils.checkNetwork(QuotationEditActivity.this)){
                                    ToolUtils.showLoadingCanCancel(QuotationEditActivity.this);
                                    if (mIsAdd){
                                        // The presenter answers through addMyQuotationRet or
                                        // editMyQuotationRet, which close the screen.
                                        presenter.addMyQuotation(mQuotationBean);
                                    }else {
                                        presenter.editMyQuotation(mQuotationBean.getId(), mQuotationBean);
                                    }
                                }
                            }
                        }, true);
                break;

            default:
                break;
        }
    }

    @Override public void onAddItems() {
        // The picker's result arrives in onActivityResult under REQUEST_CODE_PICK_QUOTES.
        startActivityForResult(new Intent(this, QuotesPickerActivity.class), REQUEST_CODE_PICK_QUOTES);
    }

    @Override public void onSubQuoteClick(View view, int mainIndex, int subIndex) {
        switch (view.getId()){
            case R.id.tv_edit:
                if (ToolUtils.isInvalidClick()) return;
                showEditSubQuotesDialog(mainIndex, subIndex);
                break;

            //自增减
            case R.id.iv_plus:
            case R.id.iv_minus:
                updateTotalPrice();
                break;

            case R.id.tv_delete:
                NordelinDialogs.showConfirmDialog5(this, "是否确认删除？", null, null, () -> {
                    // Removes the sub quote only after the user confirms; mainIndex and subIndex
                    // index the bean's list, while the refresh uses the adapter's position for
                    // that main quote.
                    mQuotationBean.getDataList().get(mainIndex).getSubQuoteList().remove(subIndex);
                    mAdapter.notifyItemChanged(mAdapter.getLayoutPosition(mainIndex));
                    updateTotalPrice();//更新总价
                });
                break;

            default:
                break;
        }
    }

    private void showEditSubQuotesDialog(int mainIndex, int subIndex){
        // The dialog can't be cancelled by back or an outside touch, so it closes only through
        // cancel or a valid confirm.
        Dialog dialog = new SmartDialog(this, R.style.BaseDialogShowInput);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_edit_sub_quotes);
        EditText etName = dialog.findViewById(R.id.et_name);
        EditText etPrice = dialog.findViewById(R.id.et_price);
        EditText etUnit = dialog.findViewById(R.id.et_unit);
        EditText etDesc = dialog.findViewById(R.id.et_desc);
        // The dialog edits this object directly, but only on a valid confirm.
        SubQuoteWrapperBean subQuoteWrapperBean = mQuotationBean.getDataList().get(mainIndex).getSubQuoteList().get(subIndex);
        etName.setText(subQuoteWrapperBean.getSubQuoteName());
        etPrice.setText(subQuoteWrapperBean.getSubQuoteUnitPrice());
        etUnit.setText(subQuoteWrapperBean.getSubQuoteUnit());
        etDesc.setText(subQuoteWrapperBean.getSubQuoteProcessDescription());

        // One listener serves all five buttons: the unit buttons only fill the unit field and
        // leave the dialog open.
        View.OnClickListener onClickListener = v -> {
            if (ToolUtils.isInvalidClick()) return;
            int id = v.getId();
            if (R.id.tv_unit_sqm == id){
                etUnit.setText("㎡");

            }else if (R.id.tv_unit_meter == id){
                etUnit.setText("m");

            }else if (R.id.tv_unit_item == id){
                etUnit.setText("项");

            }else if (R.id.tv_cancel == id){
                dialog.dismiss();
                return;

            }else if (R.id.tv_confirm == id){
                // These checks test raw length, so text of spaces alone passes them and is trimmed
                // to an empty string below.
                if (etName.length() == 0) {
                    showMsg("项目名不能为空");
                    return;
                }
                if (etPrice.length() == 0) {
                    showMsg("单价不能为空");
                    return;
                }
                if (etUnit.length() == 0) {
                    showMsg("单位不能为空");
                    return;
                }
                BigDecimal price;
                String name = etName.getText().toString().trim();
                String unit = etUnit.getText().toString().trim();
                String desc = etDesc.getText().toString().trim();
                try {
                     // Parsing with BigDecimal rejects text that isn't a number, and the
                     // exception's message is shown while the dialog stays open.
                     price = new BigDecimal(etPrice.getText().toString().trim());
                }catch (NumberFormatException e){
                    showMsg(e.getMessage());
                    return;
                }

                dialog.dismiss();
                subQuoteWrapperBean.setSubQuoteName(name);
                // The price is stored in its BigDecimal form, so an input of "08.50" is saved as
                // "8.50".
                subQuoteWrapperBean.setSubQuoteUnitPrice(String.valueOf(price));
                subQuoteWrapperBean.setSubQuoteUnit(unit);
                subQuoteWrapperBean.setSubQuoteProcessDescription(desc);

                mAdapter.notifyItemChanged(mAdapter.getLayoutPosition(mainIndex));
            }
        };
        dialog.findViewById(R.id.tv_unit_sqm).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.tv_unit_meter).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.tv_unit_item).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(onClickListener);

        Window window = dialog.getWindow();
        if (window != null){
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // Makes the dialog as wide as the screen.
            windowParams.width = getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(windowParams);
        }
        dialog.show();
    }

    /**
     * Sums unit price times count over each sub quote of each main quote; main quotes with no sub
     * quote list are skipped.
     */
    private void updateTotalPrice(){
        mSubscriptions.add(Observable.just(mQuotationBean)
                .map(tempBean -> {
                    BigDecimal amount = BigDecimal.valueOf(0);
                    for (MainQuoteWrapperBean mainQuoteWrapperBean : tempBean.getDataList()) {
                        if (mainQuoteWrapperBean.getSubQuoteList() != null){
                            for (SubQuoteWrapperBean subQuoteWrapperBean : mainQuoteWrapperBean.getSubQuoteList()) {
                                // For example, a sub quote priced "12.5" with a count of 3 adds
                                // 37.5, and the label then shows "总价￥37.50".
                                amount = amount.add(new BigDecimal(subQuoteWrapperBean.getSubQuoteUnitPrice())
                                        .multiply(BigDecimal.valueOf(subQuoteWrapperBean.getSubQuoteCnt())));
                            }
                        }
                    }
                    return amount;
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(amount -> tvTotalPrice.setText(String.format(Locale.CHINA, "总价￥%.02f", amount)), Throwable::printStackTrace));
    }

    /**
     * Both save results end the same way, so the caller sees RESULT_OK after either an add or an
     * edit.
     */
    @Override public void addMyQuotationRet() {
        showMsg("保存成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override public void editMyQuotationRet() {
        showMsg("保存成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Merges the picked mains into the current list in place, on the main thread.
        if (requestCode == REQUEST_CODE_PICK_QUOTES && resultCode == RESULT_OK && data != null){
            ArrayList<MainQuoteBean> mainQuoteBeans = data.getParcelableArrayListExtra("result");
            if (mainQuoteBeans != null){
                // The loading dialog is closed in the subscriber below once the merge is done.
                ToolUtils.showLoadingCanCancel(QuotationEditActivity.this);

                mSubscriptions.add(Observable.just(mainQuoteBeans)
                        .map(new Func1<ArrayList<MainQuoteBean>, ArrayList<MainQuoteWrapperBean>>() {
                            @Override public ArrayList<MainQuoteWrapperBean> call(ArrayList<MainQuoteBean> mainQuoteBeans) {
                                ArrayList<MainQuoteWrapperBean> dataList = mQuotationBean.getDataList();
                                for (MainQuoteBean mainQuoteBean : mainQuoteBeans) {//临时 主栏报价
                                    boolean isAdd = true;//初始添加

                                    for (MainQuoteWrapperBean mainQuoteWrapperBean : dataList) {//原主栏报价
                                        // A picked main quote already in the list has all its sub
                                        // quotes appended to the existing entry, and sub quotes
                                        // already there are kept. For example, an existing main
                                        // with 2 sub quotes picked again with 3 ends with 5.
                                        if (mainQuoteWrapperBean.getMainQuoteId() == mainQuoteBean.getId()){//主栏相同，不添加
                                            if (mainQuoteWrapperBean.getSubQuoteList() == null){
                                                mainQuoteWrapperBean.setSubQuoteList(new ArrayList<>());
                                            }

                                            for (SubQuoteBean subQuoteBean : mainQuoteBean.getSubQuotes()) {//主栏中所有子栏报价
                                                mainQuoteWrapperBean.getSubQuoteList().add(new SubQuoteWrapperBean(subQuoteBean));
                                            }

                                            isAdd = false;
                                            break;
                                        }
                                    }

                                    // A main quote with no match in the list is appended as a new
                                    // wrapped entry at the end.
                                    if (isAdd){//主栏不同，新增
                                        dataList.add(new MainQuoteWrapperBean(mainQuoteBean));
                                    }
                                }
                                return dataList;
                            }
                        })
                        .subscribeOn(Schedulers.immediate())
                        .observeOn(Schedulers.immediate())
                        .subscribe(mainQuoteWrapperBeans -> {
                            ToolUtils.cancelDialog2();
                            // The whole list is refreshed because rows may have been both changed
                            // and added.
                            mAdapter.notifyDataSetChanged();
                            updateTotalPrice();//更新总价
                        }));
            }
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Clearing stops the work still running, so its callbacks can't touch views after the
        // screen is gone.
        mSubscriptions.clear();
        mSubscriptions =null;
    }

    @Override public int gerResId() {
        return R.layout.activity_quotationedit;
    }
}
