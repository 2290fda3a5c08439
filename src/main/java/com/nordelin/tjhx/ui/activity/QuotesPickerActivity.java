/*
 * Lets the user pick quota sub-items, grouped under main items, from a library they can also add
 * to, rename and delete in place, then returns the picked ones to the caller. On start it asks the
 * presenter for all main items. Each presenter callback (the methods ending in Ret) then updates
 * the list mList and tells the main-item adapter, the sub-item adapter and the edit dialog's
 * adapter which rows changed. The main adapter's checked position decides whose sub-items the
 * second list shows, so any callback that shifts indices must keep it in step. Confirm filters the
 * checked sub-items off the main thread and finishes with RESULT_OK.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.MainQuoteBean;
import com.nordelin.tjhx.bean.callback.SubQuoteBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.dialog.SmartDialog;
import com.nordelin.tjhx.mvp.contract.QuotesPickerContract;
import com.nordelin.tjhx.mvp.presenter.QuotesPickerPresenter;
import com.nordelin.tjhx.ui.adapter.EditMainQuotesAdapter;
import com.nordelin.tjhx.ui.adapter.MainQuotesMgtAdapter;
import com.nordelin.tjhx.ui.adapter.SubQuotesPickerAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 工单项目新增、编辑时定额库选择
 */
public class QuotesPickerActivity extends BaseEditActivity<QuotesPickerContract.Presenter> implements
        QuotesPickerContract.View, MainQuotesMgtAdapter.OnItemClickListener, SubQuotesPickerAdapter.OnItemClickListener {

    @BindView(R.id.et_search) EditText etSearch;
    @BindView(R.id.iv_search_delete) ImageView btnSearchDelete;
    @BindView(R.id.rv_mains) RecyclerView rvMains;
    @BindView(R.id.rv_subs) RecyclerView rvSubs;

    /**
     * Passed to the constructors of both the main-item adapter and the edit dialog's adapter. The
     * code only ever changes it in place (clear/addAll, add, remove, set) and then notifies those
     * adapters, so its indices are the positions both adapters report back.
     */
    private final List<MainQuoteBean> mList = new ArrayList<>();
    private MainQuotesMgtAdapter mMainAdapter;  // 主项适配器
    private Dialog mEditMainQuotesDialog;  // 编辑（增删改）主项的对话框
    private EditMainQuotesAdapter mEditMainQuotesAdapter;  // 编辑（增删改）主项的对话框中的适配器
    private SubQuotesPickerAdapter mSubAdapter;    // 子项适配器

    @Override
    public int gerResId() {
        return R.layout.activity_quotespicker;
    }

    @Override
    public void initFragment() {
        // The adapters and the edit dialog's adapter must exist before the first fetch, because
        // getMainQuotesRet notifies all three of them.
        initRecyclerView();
        initSearch();
        initEditMainQuotesDialog();
        // A null keyword asks for every main item. Without network nothing is requested and the
        // lists stay empty.
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            presenter.getMainQuotes(null);
        }
    }

    @Override
    public QuotesPickerContract.Presenter setPresenter() {
        return new QuotesPickerPresenter(this);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        mMainAdapter = new MainQuotesMgtAdapter(mList);
        mMainAdapter.setOnItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvMains.setLayoutManager(manager);
        rvMains.setAdapter(mMainAdapter);

        // Starts with no data. getMainQuotesRet and onMainQuoteClick later hand it the sub-item
        // list of the selected main item.
        mSubAdapter = new SubQuotesPickerAdapter();
        mSubAdapter.setOnItemClickListener(this);
        LinearLayoutManager subManager = new LinearLayoutManager(this);
        subManager.setOrientation(RecyclerView.VERTICAL);
        rvSubs.setLayoutManager(subManager);
        rvSubs.setAdapter(mSubAdapter);
    }

    /**
     * 初始化搜索
     */
    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; other actions return false so
                // the default handling still happens.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    final String key = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(QuotesPickerActivity.this); //隐藏键盘
                    doSearch(key);
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while there is text. Emptying the box, by typing or
                // through the clear icon whose setText("") also lands here, reloads every item
                // with a null keyword, so results of an earlier search do not linger.
                if(s.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                    //清空 加载全部数据
                    doSearch(null);
                }
            }
        });
    }

    /**
     * Used by both the search action and the clear path. A trimmed key of only spaces reaches the
     * presenter as an empty string; without network nothing happens.
     */
    private void doSearch(String searchStr) {
        if(ToolUtils.checkNetwork(this)) {
            presenter.getMainQuotes(searchStr);
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                ToolUtils.showLoadingCanCancel(this);
                // Builds the result from mList on an io thread. For each main item that has
                // sub-items, the checked ones are collected; if at least one is checked, a copy of
                // the main item carrying only those is added. E.g. A with a1 checked and a2 not,
                // and B with none checked, gives [A' holding a1].
                Observable.just(mList).map(new Func1<List<MainQuoteBean>, ArrayList<MainQuoteBean>>() {
                    @Override
                    public ArrayList<MainQuoteBean> call(List<MainQuoteBean> moteBeans) {
                        ArrayList<MainQuoteBean> quoteBeans = new ArrayList<>();

                        for (MainQuoteBean moteBean : moteBeans) {
                            if(moteBean.getSubQuotes() != null && moteBean.getSubQuotes().size() > 0) {
                                List<SubQuoteBean> subQuoteBeans = null;
                                for (SubQuoteBean subQuote : moteBean.getSubQuotes()) {
                                    if(subQuote.isChecked()) {
                                        // The list is created lazily, so a main item with no
                                        // checked sub-items is left out instead of being added
                                        // with an empty list.
                                        if(subQuoteBeans == null) {
                                            subQuoteBeans = new ArrayList<>();
                                        }
                                        subQuoteBeans.add(subQuote);
                                    }
                                }
                                if(subQuoteBeans != null) {
                                    // A new bean is used, so setSubQuotes changes only the copy
                                    // and not the sub-item list of the item still held in mList.
                                    MainQuoteBean bean = new MainQuoteBean(moteBean);
                                    bean.setSubQuotes(subQuoteBeans);
                                    quoteBeans.add(bean);
                                }
                            }
                        }
                        return quoteBeans;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ArrayList<MainQuoteBean>>() {
                    @Override
                    public void call(ArrayList<MainQuoteBean> quoteBeans) {
                        // The filtered list goes back under the extra key "result"; it is empty
                        // when nothing was checked.
                        ToolUtils.cancelDialog2();
                        setResult(RESULT_OK, new Intent().putExtra("result", quoteBeans));
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the loading dialog is closed and the activity stays open, so
                        // the user can try again.
                        ToolUtils.cancelDialog2();
                        throwable.printStackTrace();
                        showMsg(throwable.getMessage());
                    }
                });
                break;
        }
    }

    @Override
    public void getMainQuotesRet(List<MainQuoteBean> list) {
        // A null result leaves everything unchanged. Otherwise the list is replaced and the
        // selection resets to the first main item, whose sub-items are shown; an empty result
        // clears the sub-item list.
        if(list != null) {
            mList.clear();
            mList.addAll(list);
            mMainAdapter.setCheckedPosition(0);
            mMainAdapter.notifyDataSetChanged();
            mEditMainQuotesAdapter.notifyDataSetChanged();

            if(list.size() > 0) {
                mSubAdapter.setData(mList.get(0).getSubQuotes());
            } else {
                mSubAdapter.setData(null);
            }
            mSubAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addMainQuoteRet(MainQuoteBean bean) {
        // The new main item goes in at index 0, which shifts every old index by one. The checked
        // position is raised so the same main item stays selected (checked 2 becomes 3). When it
        // is the only item, its sub-items are shown directly.
        if(bean != null) {
            mList.add(0, bean);
            mEditMainQuotesAdapter.notifyDataSetChanged();
            if (mList.size() > 1) {
                mMainAdapter.setCheckedPosition(mMainAdapter.getCheckedPosition() + 1);
            } else {
                mSubAdapter.setData(bean.getSubQuotes());
                mSubAdapter.notifyDataSetChanged();
            }
            mMainAdapter.notifyDataSetChanged();
            showMsg("新增成功");
        }
    }

    @Override
    public void deleteMainQuoteRet(int position) {
        // The item is removed from mList before both adapters are notified. The dialog adapter
        // takes the index as is, while the main adapter takes it through getLayoutPosition.
        mList.remove(position);
        mEditMainQuotesAdapter.notifyItemRemoved(position);
        mMainAdapter.notifyItemRemoved(mMainAdapter.getLayoutPosition(position));
        int checked = mMainAdapter.getCheckedPosition();
        // Fixes the selection. A removal above it moves it up by one (deleting 1 while 3 is
        // checked gives 2). Removing the checked item selects the first remaining one and reloads
        // its sub-items. A removal below it changes nothing.
        if (position < checked) {
            mMainAdapter.setCheckedPosition(checked - 1);
        } else if (position == checked) {
            mMainAdapter.setCheckedPosition(0);
            mMainAdapter.notifyDataSetChanged();
            mSubAdapter.setData(mList.isEmpty() ? null : mList.get(0).getSubQuotes());
            mSubAdapter.notifyDataSetChanged();
        }
        showMsg("删除成功");
    }

    @Override
    public void editMainQuoteRet(int position, MainQuoteBean bean) {
        if(bean != null) {
            // Only the name is copied from the returned bean, so the sub-items already held in
            // mList are kept.
            mList.get(position).setName(bean.getName());
            mEditMainQuotesAdapter.notifyItemChanged(position);
            mMainAdapter.notifyItemChanged(mMainAdapter.getLayoutPosition(position));
            showMsg("修改成功");
        }
    }

    @Override
    public void addSubQuoteRet(int position, SubQuoteBean bean) {
        if(bean != null) {
            // A main item's sub-item list may be null. A new one is then attached, and if that
            // main item is on display the sub adapter is pointed at it, since it would otherwise
            // still hold null.
            List<SubQuoteBean> subQuoteBeans = mList.get(position).getSubQuotes();
            if(subQuoteBeans == null) {
                subQuoteBeans = new ArrayList<>();
                mList.get(position).setSubQuotes(subQuoteBeans);
                if (position == mMainAdapter.getCheckedPosition()) {
                    mSubAdapter.setData(subQuoteBeans);
                }
            }
            // Inserted at index 0 of that same list; the sub list is redrawn only when its main
            // item is the one shown.
            subQuoteBeans.add(0, bean);

            if (position == mMainAdapter.getCheckedPosition()) {
                mSubAdapter.notifyDataSetChanged();
            }

            showMsg("新增成功");
        }
    }

    @Override
    public void deleteSubQuoteRet(int mainPosition, int subPosition) {
        // The data is always updated. The view is notified only for the displayed main item; other
        // main items show the change when clicked, because onMainQuoteClick reloads their list.
        mList.get(mainPosition).getSubQuotes().remove(subPosition);
        if(mainPosition == mMainAdapter.getCheckedPosition()) {
            mSubAdapter.notifyItemRemoved(mSubAdapter.getLayoutPosition(subPosition));
        }
        showMsg("删除成功");
    }

    @Override
    public void editSubQuoteRet(int mainPosition, int subPosition,SubQuoteBean bean) {
        if(bean != null) {
            // Unlike the main-item edit, the whole sub-item bean is replaced by the returned one.
            mList.get(mainPosition).getSubQuotes().set(subPosition, bean);
            if(mainPosition == mMainAdapter.getCheckedPosition()) {
                mSubAdapter.notifyItemChanged(mSubAdapter.getLayoutPosition(subPosition));
            }
            showMsg("修改成功");
        }
    }

    /**
     * 编辑主项 增删改
     */
    @Override
    public void onEditMainQuotes() {
        // The dialog is built once in initEditMainQuotesDialog and reused; this only shows it
        // again.
        if(mEditMainQuotesDialog != null) {
            mEditMainQuotesDialog.show();
        }
    }

    @Override
    public void onMainQuoteClick(int position) {
        // Shows the sub-items of the tapped main item; a null list is passed on as it is.
        mSubAdapter.setData(mList.get(position).getSubQuotes());
        mSubAdapter.notifyDataSetChanged();
    }

    /**
     * 添加子项
     */
    @Override
    public void onAddSubQuote() {
        // Adds under the currently selected main item; in add mode subPosition is not used, so 0
        // is only a filler.
        showEditSubQuotesDialog(true, mMainAdapter.getCheckedPosition(), 0);
    }

    @Override
    public void onSubQuoteClick(View view, int position) {
        // Rapid repeated taps and negative positions are ignored.
        if(ToolUtils.isInvalidClick() || position < 0) {
            return ;
        }
        switch (view.getId()) {
            case R.id.tv_edit:
                showEditSubQuotesDialog(false, mMainAdapter.getCheckedPosition(), position);
                break;
            case R.id.tv_delete:
                NordelinDialogs.showConfirmDialog5(this, "是否确认删除", null, "删除", new NordelinDialogs.ConfirmCallback() {
                    @Override
                    public void onConfirmClick() {
                        if(ToolUtils.checkNetwork(QuotesPickerActivity.this)) {
                            ToolUtils.showLoadingCanCancel(QuotesPickerActivity.this);
                            // The selected main item and its sub-item are looked up when the user
                            // confirms. Both indices and both ids go to the presenter, so
                            // deleteSubQuoteRet can remove the matching entry.
                            MainQuoteBean bean = mList.get(mMainAdapter.getCheckedPosition());
                            presenter.deleteSubQuote(mMainAdapter.getCheckedPosition(), position, bean.getId(), bean.getSubQuotes().get(position).getId());
                        }
                    }
                });
                break;
        }
    }

    /**
     * 初始化编辑主项 增删改的对话框
     */
    private void initEditMainQuotesDialog() {
        // Built once and kept in mEditMainQuotesDialog. It is not cancelable, so it closes through
        // the close icon.
        final Dialog dialog = new SmartDialog(this, R.style.BaseDialog);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_edit_main_quotes);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Row positions in this adapter are plain mList indices. They are passed to the presenter
        // and come back in editMainQuoteRet and deleteMainQuoteRet.
        mEditMainQuotesAdapter = new EditMainQuotesAdapter(mList, new EditMainQuotesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_edit:
                        // The input dialog is pre-filled with the current name; the main item's id
                        // and its index are sent with the new text.
                        NordelinDialogs.showTextInputV2Dialog(QuotesPickerActivity.this, mList.get(position).getName(), "请输入主项名称", new NordelinDialogs.OnTextInputtedListener() {
                            @Override
                            public void onTextInputted(String text) {
                                if(ToolUtils.checkNetwork(QuotesPickerActivity.this)) {
                                    ToolUtils.showLoadingCanCancel(QuotesPickerActivity.this);
                                    presenter.editMainQuote(position, mList.get(position).getId(), text);
                                }
                            }
                        });
                        break;
                    case R.id.tv_delete:
                        NordelinDialogs.showConfirmDialog5(QuotesPickerActivity.this, "删除后，其分项也将一并删除，请确认", null, "删除", new NordelinDialogs.ConfirmCallback() {
                            @Override
                            public void onConfirmClick() {
                                if(ToolUtils.checkNetwork(QuotesPickerActivity.this)) {
                                    ToolUtils.showLoadingCanCancel(QuotesPickerActivity.this);
                                    presenter.deleteMainQuote(position, mList.get(position).getId());
                                }
                            }
                        });
                        break;
                }
            }
        });
        recyclerView.setAdapter(mEditMainQuotesAdapter);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_close:
                        dialog.dismiss();
                        break;
                    case R.id.ll_add:
                        // No pre-filled text for a new main item; the result arrives in
                        // addMainQuoteRet.
                        NordelinDialogs.showTextInputV2Dialog(QuotesPickerActivity.this, null, "请输入主项名称", new NordelinDialogs.OnTextInputtedListener() {
                            @Override
                            public void onTextInputted(String text) {
                                if(ToolUtils.checkNetwork(QuotesPickerActivity.this)) {
                                    ToolUtils.showLoadingCanCancel(QuotesPickerActivity.this);
                                    presenter.addMainQuote(text);
                                }
                            }
                        });
                        break;
                }
            }
        };

        dialog.findViewById(R.id.iv_close).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.ll_add).setOnClickListener(onClickListener);


        // Docks the dialog at the bottom, spanning the full screen width.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
        }

        mEditMainQuotesDialog = dialog;
    }

    /**
     * 子项新增、编辑对话框
     * @param isAdd 是否为新增
     * @param mainPosition 主项位置
     * @param subPosition   子项位置
     */
    private void showEditSubQuotesDialog(boolean isAdd, int mainPosition, int subPosition) {
        // Unlike the main-item dialog, a new dialog is built on every call. In edit mode the
        // fields are pre-filled from the sub-item at mainPosition and subPosition.
        final Dialog dialog = new SmartDialog(this, R.style.BaseDialogShowInput);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_edit_sub_quotes);
        final EditText etName = dialog.findViewById(R.id.et_name);
        final EditText etPrice = dialog.findViewById(R.id.et_price);
        final EditText etUnit = dialog.findViewById(R.id.et_unit);
        final EditText etDesc = dialog.findViewById(R.id.et_desc);

        if(!isAdd) {
            SubQuoteBean subQuoteBean = mList.get(mainPosition).getSubQuotes().get(subPosition);
            etName.setText(subQuoteBean.getName());
            etPrice.setText(subQuoteBean.getUnitPrice());
            etUnit.setText(subQuoteBean.getUnit());
            etDesc.setText(subQuoteBean.getProcessDescription());
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ToolUtils.isInvalidClick()) {
                    return ;
                }

                switch (v.getId()) {
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                    case R.id.tv_confirm:
                        String name;
                        String unit;
                        String desc;
                        double price;
                        // Name, price and unit are required, while the description may be empty.
                        // The checks use the raw length, so input of only spaces passes here and
                        // is trimmed to an empty string below.
                        if(etName.length() == 0) {
                            showMsg("项目名不能为空");
                            return ;
                        } else if(etPrice.length() == 0) {
                            showMsg("单价不能为空");
                            return ;
                        } else if(etUnit.length() == 0) {
                            showMsg("单位不能为空");
                            return ;
                        } else {
                            name = etName.getText().toString().trim();
                            try {
                                // A price that is not a number, such as "12a", shows the parse
                                // error and keeps the dialog open.
                                price = Double.parseDouble(etPrice.getText().toString().trim());
                            } catch (NumberFormatException e) {
                                showMsg(e.getMessage());
                                return ;
                            }

                            unit = etUnit.getText().toString().trim();
                            desc = etDesc.getText().toString().trim();
                        }

                        // The dialog is dismissed only when a request is sent; without network it
                        // stays open with the values entered.
                        if(ToolUtils.checkNetwork(QuotesPickerActivity.this)) {
                            dialog.dismiss();
                            ToolUtils.showLoadingCanCancel(QuotesPickerActivity.this);
                            if(isAdd) {
                                presenter.addSubQuote(mainPosition, mList.get(mainPosition).getId(), name, price, unit, desc);
                            } else {
                                // Edit sends both indices and both ids so editSubQuoteRet can
                                // replace the bean at the same place in mList.
                                presenter.editSubQuote(mainPosition, subPosition, mList.get(mainPosition).getId(), mList.get(mainPosition).getSubQuotes().get(subPosition).getId(), name, price, unit, desc);
                            }
                        }

                        break;
                    case R.id.tv_unit_sqm:
                        // Shortcut buttons fill in a common unit, and the user can still type any
                        // other.
                        etUnit.setText("㎡");
                        break;
                    case R.id.tv_unit_meter:
                        etUnit.setText("m");
                        break;
                    case R.id.tv_unit_item:
                        etUnit.setText("项");
                        break;
                }
            }
        };

        dialog.findViewById(R.id.tv_unit_sqm).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.tv_unit_meter).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.tv_unit_item).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(onClickListener);

        // Centered, spanning the full screen width.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
        }

        dialog.show();
    }
}
