/*
 * Drives a quotation editor screen: a list of main quote items on one side and, on the other, the
 * sub quotes of whichever main item the main adapter marks as checked. A single list, mList, is
 * shared by the main adapter and the adapter inside the main-item edit dialog, so every change to
 * it is followed by notifying both. User actions in the search box, the bottom edit dialog or the
 * sub-quote dialog check the network and call the presenter, usually after showing a loading
 * indicator. Results come back through the *Ret callbacks, which mutate mList, fix up the checked
 * position and refresh the affected rows. initFragment must build the edit dialog before the first
 * load returns, because getMainQuotesRet notifies its adapter.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Dialog;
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

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.MainQuoteBean;
import com.nordelin.tjhx.bean.callback.SubQuoteBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.dialog.SmartDialog;
import com.nordelin.tjhx.mvp.contract.QuotationMgtContract;
import com.nordelin.tjhx.mvp.presenter.QuotationMgtPresenter;
import com.nordelin.tjhx.ui.adapter.EditMainQuotesAdapter;
import com.nordelin.tjhx.ui.adapter.MainQuotesMgtAdapter;
import com.nordelin.tjhx.ui.adapter.SubQuotesMgtAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class QuotationMgtActivity extends BaseEditActivity<QuotationMgtContract.Presenter> implements QuotationMgtContract.View, MainQuotesMgtAdapter.OnItemClickListener, SubQuotesMgtAdapter.OnItemClickListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.rv_mains)
    RecyclerView rvMains;
    @BindView(R.id.rv_subs)
    RecyclerView rvSubs;

    /**
     * Shared by reference with both main-item adapters, so it is cleared and refilled in place
     * rather than replaced.
     */
    private final List<MainQuoteBean> mList = new ArrayList<>();
    private MainQuotesMgtAdapter mMainAdapter;
    private SubQuotesMgtAdapter mSubAdapter;
    /**
     * Built in initEditMainQuotesDialog; it is null until then, so every callback that notifies it
     * depends on that setup having run in initFragment.
     */
    private EditMainQuotesAdapter mEditMainQuotesAdapter;
    /**
     * Created once and reused; each show redisplays the same dialog over the live mList.
     */
    private Dialog mEditMainQuotesDialog;

    @Override
    public int gerResId() {
        return R.layout.activity_quotationmgt;
    }

    @Override
    public void initFragment() {
        // Order matters: the adapters and the edit dialog are built before the first request, so
        // its result callback finds them in place.
        btnBack.setOnClickListener(view -> onBackPressed());
        initRecyclerView();
        initSearch();
        initEditMainQuotesDialog();

        // With no network nothing is requested, and the lists stay empty until a search triggers a
        // load.
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            // A null filter requests the unfiltered list; doSearch sends null the same way when
            // the box is cleared.
            presenter.getMainQuotes(null);
        }

    }

    @Override
    public QuotationMgtContract.Presenter setPresenter() {
        return new QuotationMgtPresenter(this);
    }

    private void initRecyclerView() {
        mMainAdapter = new MainQuotesMgtAdapter(mList);
        mMainAdapter.setOnItemClickListener(this);
        LinearLayoutManager mainLayoutManager = new LinearLayoutManager(this);
        mainLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMains.setLayoutManager(mainLayoutManager);
        rvMains.setAdapter(mMainAdapter);

        // Created without data; its rows are supplied later via setData from the checked main
        // item.
        mSubAdapter = new SubQuotesMgtAdapter();
        mSubAdapter.setOnItemClickListener(this);
        LinearLayoutManager subLayoutManager = new LinearLayoutManager(this);
        subLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSubs.setLayoutManager(subLayoutManager);
        rvSubs.setAdapter(mSubAdapter);
    }

    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also fires afterTextChanged below, which reloads the
                // unfiltered list.
                etSearch.setText("");
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = etSearch.getText().toString().trim();
                    // Only the search action is consumed; returning false for other actions leaves
                    // them to the default handling.
                    KeyboardUtils.hideSoftInput(QuotationMgtActivity.this);
                    doSearch(search);
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible only while there is text. Reaching zero length,
                // whether by the button or by deleting characters, reloads with a null filter, so
                // the full list returns without pressing search.
                if (editable.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                    doSearch(null);
                }
            }
        });
    }

    /**
     * Unlike the first load, no loading indicator is shown here, and an empty trimmed string is
     * passed through as-is rather than turned into null.
     */
    private void doSearch(String search) {
        if (ToolUtils.checkNetwork(this)) {
            presenter.getMainQuotes(search);
        }
    }

    @Override
    public void getMainQuotesRet(List<MainQuoteBean> mainQuoteBeans) {
        // A null result leaves the current lists untouched. Any non-null result, even an empty
        // one, resets the selection to the first row.
        if (mainQuoteBeans != null) {
            mList.clear();
            mList.addAll(mainQuoteBeans);
            mMainAdapter.setCheckedPosition(0);
            mMainAdapter.notifyDataSetChanged();
            mEditMainQuotesAdapter.notifyDataSetChanged();
            if (mainQuoteBeans.size() > 0) {
                // The sub pane follows row 0 to match the reset checked position; with an empty
                // result it is emptied.
                mSubAdapter.setData(mList.get(0).getSubQuotes());
            } else {
                mSubAdapter.setData(null);
            }
            mSubAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addMainQuoteRet(MainQuoteBean mainQuoteBean) {
        if (mainQuoteBean != null) {
            // The new item goes to the top, so every existing index shifts down by one.
            mList.add(0, mainQuoteBean);
            mEditMainQuotesAdapter.notifyDataSetChanged();
            // A size of 1 means the list was empty before; the new item sits at the current
            // checked index, so its sub quotes are shown directly.
            if (mList.size() == 1) {
                mSubAdapter.setData(mainQuoteBean.getSubQuotes());
                mSubAdapter.notifyDataSetChanged();
            } else {
                // Otherwise the checked index is moved down by one to keep the same item selected,
                // e.g. checked 2 becomes 3 after an insert at 0.
                mMainAdapter.setCheckedPosition(mMainAdapter.getCheckedPosition() + 1);
            }
            mMainAdapter.notifyDataSetChanged();

            showMsg("新增成功");
        }
    }

    @Override
    public void deleteMainQuoteRet(int position) {
        // The checked index is read before removal so it can be compared with the removed
        // position.
        int checked = mMainAdapter.getCheckedPosition();
        boolean checkedRemoved = position == checked;
        mList.remove(position);
        // The index is decremented when a row above it goes, or when the checked row was the last
        // one. Example with 3 items: checked 2, delete 1 gives checked 1; checked 2, delete 2
        // leaves size 2, so checked falls to 1. With checked 0 and the only item deleted, it stays
        // 0 on an empty list.
        if (position < checked || (checkedRemoved && checked >= mList.size() && checked > 0)) {
            checked--;
            mMainAdapter.setCheckedPosition(checked);
        }
        mEditMainQuotesAdapter.notifyItemRemoved(position);
        // The main adapter is notified at the index its getLayoutPosition returns for the list
        // position, not at the raw list index.
        mMainAdapter.notifyItemRemoved(mMainAdapter.getLayoutPosition(position));
        // Only when the selection itself was removed does the sub pane switch to the new checked
        // item, or empty if no items remain. That row is then redrawn so it shows as checked.
        if (checkedRemoved) {
            mSubAdapter.setData(mList.isEmpty() ? null : mList.get(checked).getSubQuotes());
            mSubAdapter.notifyDataSetChanged();
            if (!mList.isEmpty()) {
                mMainAdapter.notifyItemChanged(mMainAdapter.getLayoutPosition(checked));
            }
        }
        showMsg("删除成功");
    }

    @Override
    public void editMainQuoteRet(int position, MainQuoteBean mainQuoteBean) {
        if (mainQuoteBean != null) {
            // Only the name is copied into the existing item, so its id and sub quotes are kept.
            mList.get(position).setName(mainQuoteBean.getName());
            mEditMainQuotesAdapter.notifyItemChanged(position);
            mMainAdapter.notifyItemChanged(mMainAdapter.getLayoutPosition(position));
            showMsg("修改成功");
        }
    }

    @Override
    public void addSubQuoteRet(int mainPosition, SubQuoteBean subQuoteBean) {
        if (subQuoteBean != null) {
            List<SubQuoteBean> subQuoteBeans = mList.get(mainPosition).getSubQuotes();
            // An item with no sub list yet gets a new one attached. If that item is displayed, the
            // sub adapter is pointed at this list so the insert below shows up.
            if (subQuoteBeans == null) {
                subQuoteBeans = new ArrayList<>();
                mList.get(mainPosition).setSubQuotes(subQuoteBeans);
                if (mainPosition == mMainAdapter.getCheckedPosition()) {
                    mSubAdapter.setData(subQuoteBeans);
                }
            }
            // Like main items, new sub quotes are inserted at the top.
            subQuoteBeans.add(0, subQuoteBean);
            if (mainPosition == mMainAdapter.getCheckedPosition()) {
                mSubAdapter.notifyDataSetChanged();
            }
            showMsg("新增成功");
        }
    }

    @Override
    public void deleteSubQuoteRet(int mainPosition, int subPosition) {
        mList.get(mainPosition).getSubQuotes().remove(subPosition);
        // Rows are refreshed only when the changed main item is the one on display; other items'
        // lists change silently.
        if (mainPosition == mMainAdapter.getCheckedPosition()) {
            mSubAdapter.notifyItemRemoved(mSubAdapter.getLayoutPosition(subPosition));
        }
        showMsg("删除成功");
    }

    @Override
    public void editSubQuoteRet(int mainPosition, int subPosition, SubQuoteBean subQuoteBean) {
        if (subQuoteBean != null) {
            // The whole bean is replaced here, unlike the name-only update for main items.
            mList.get(mainPosition).getSubQuotes().set(subPosition, subQuoteBean);
            if (mainPosition == mMainAdapter.getCheckedPosition()) {
                mSubAdapter.notifyItemChanged(mSubAdapter.getLayoutPosition(subPosition));
            }
            showMsg("修改成功");
        }
    }

    /***************************************** 主项 *********************************************************/
    @Override
    public void onEditMainQuotes() {
        if (mEditMainQuotesDialog != null) mEditMainQuotesDialog.show();
    }

    @Override
    public void onMainQuoteClick(int position) {
        // Re-points the sub pane at the clicked item's sub list.
        mSubAdapter.setData(mList.get(position).getSubQuotes());
        mSubAdapter.notifyDataSetChanged();
    }

    /***************************************** 分项 *********************************************************/
    @Override
    public void onAddSubQuote() {
        // The 0 position is ignored in add mode; the new sub quote is attached to the checked main
        // item.
        showEditSubQuotesDialog(true, mMainAdapter.getCheckedPosition(), 0);
    }

    @Override
    public void onSubQuoteClick(View view, int position) {
        // A rejected click or a negative position aborts before any dialog opens.
        if (ToolUtils.isInvalidClick() || position < 0) return;
        switch (view.getId()) {
            case R.id.tv_delete:
                NordelinDialogs.showConfirmDialog5(QuotationMgtActivity.this, "是否确认删除", null, "删除", new NordelinDialogs.ConfirmCallback() {
                    @Override
                    public void onConfirmClick() {
                        if (ToolUtils.checkNetwork(QuotationMgtActivity.this)) {
                            ToolUtils.showLoadingCanCancel(QuotationMgtActivity.this);
                            // The main index is read when the user confirms, while the sub
                            // position is the one captured at click time.
                            MainQuoteBean mainQuoteBean = mList.get(mMainAdapter.getCheckedPosition());
                            presenter.deleteSubQuote(mMainAdapter.getCheckedPosition(), position, mainQuoteBean.getId(), mainQuoteBean.getSubQuotes().get(position).getId());
                        }
                    }
                });
                break;
            case R.id.tv_edit:
                showEditSubQuotesDialog(false, mMainAdapter.getCheckedPosition(), position);
                break;
        }
    }

    /**
     * 主项编辑弹窗
     */
    private void initEditMainQuotesDialog() {
        // Not cancelable, so back and outside touches do not close it; only iv_close dismisses it.
        final Dialog dialog = new SmartDialog(this, R.style.BaseDialog);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_edit_main_quotes);

        RecyclerView rv = dialog.findViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        // The dialog lists the same mList as the main pane, so edits made here and the *Ret
        // callbacks keep both in step.
        mEditMainQuotesAdapter = new EditMainQuotesAdapter(mList, new EditMainQuotesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        NordelinDialogs.showConfirmDialog5(QuotationMgtActivity.this, "删除后，其分项也将一并删除，请确认", null, "删除", new NordelinDialogs.ConfirmCallback() {
                            @Override
                            public void onConfirmClick() {
                                if (ToolUtils.checkNetwork(QuotationMgtActivity.this)) {
                                    ToolUtils.showLoadingCanCancel(QuotationMgtActivity.this);
                                    // Only the position and id are sent; the row is removed
                                    // locally once deleteMainQuoteRet reports success.
                                    presenter.deleteMainQuote(position, mList.get(position).getId());
                                }
                            }
                        });
                        break;
                    case R.id.tv_edit:
                        // The input dialog is pre-filled with the current name. The position
                        // captured at click is used again when the text comes back.
                        NordelinDialogs.showTextInputV2Dialog(QuotationMgtActivity.this, mList.get(position).getName(), "请输入主项名称", new NordelinDialogs.OnTextInputtedListener() {
                            @Override
                            public void onTextInputted(String s) {
                                if (ToolUtils.checkNetwork(QuotationMgtActivity.this)) {
                                    ToolUtils.showLoadingCanCancel(QuotationMgtActivity.this);
                                    presenter.editMainQuote(position, mList.get(position).getId(), s);
                                }
                            }
                        });
                }
            }
        });
        rv.setAdapter(mEditMainQuotesAdapter);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.iv_close:
                        dialog.dismiss();
                        break;
                    case R.id.ll_add:
                        NordelinDialogs.showTextInputV2Dialog(QuotationMgtActivity.this, null, "请输入主项名称", new NordelinDialogs.OnTextInputtedListener() {
                            @Override
                            public void onTextInputted(String s) {
                                if (ToolUtils.checkNetwork(QuotationMgtActivity.this)) {
                                    ToolUtils.showLoadingCanCancel(QuotationMgtActivity.this);
                                    // Only the name is sent; the created item arrives through
                                    // addMainQuoteRet.
                                    presenter.addMainQuote(s);
                                }
                            }
                        });
                        break;
                }
            }
        };
        dialog.findViewById(R.id.iv_close).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.ll_add).setOnClickListener(onClickListener);

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawableResource(R.color.transparent);
            // The dialog is anchored at the bottom and stretched to the full screen width.
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = getResources().getDisplayMetrics().widthPixels;// 设置宽度
            dialogWindow.setAttributes(lp);
        }
        mEditMainQuotesDialog = dialog;
    }

    /**
     * Serves both add and edit. A new dialog is built on every call, unlike the reused main-item
     * dialog, and position is read only in edit mode.
     */
    private void showEditSubQuotesDialog(boolean isAdd, int mainQuotePosition, int position) {
        final Dialog dialog = new SmartDialog(this, R.style.BaseDialogShowInput);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_edit_sub_quotes);
        final EditText etName = dialog.findViewById(R.id.et_name);
        final EditText etPrice = dialog.findViewById(R.id.et_price);
        final EditText etUnit = dialog.findViewById(R.id.et_unit);
        final EditText etDesc = dialog.findViewById(R.id.et_desc);
        // Edit mode pre-fills the four fields from the sub quote at mainQuotePosition/position.
        if (!isAdd) {// 编辑
            SubQuoteBean bean = mList.get(mainQuotePosition).getSubQuotes().get(position);
            etName.setText(bean.getName());
            etPrice.setText(bean.getUnitPrice());
            etUnit.setText(bean.getUnit());
            etDesc.setText(bean.getProcessDescription());
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same click throttle guards the unit shortcuts as well as confirm and cancel.
                if (ToolUtils.isInvalidClick()) return;
                switch (view.getId()) {
                    case R.id.tv_unit_meter:
                        etUnit.setText("m");
                        break;
                    case R.id.tv_unit_sqm:
                        etUnit.setText("㎡");
                        break;
                    case R.id.tv_unit_item:
                        etUnit.setText("项");
                        break;
                    case R.id.tv_confirm:
                        // Fields are checked in order (name, price, unit) and only the first empty
                        // one is reported. The description may be empty.
                        if (etName.length() == 0) {
                            showMsg("项目名不能为空");
                            return;
                        } else if (etPrice.length() == 0) {
                            showMsg("单价不能为空");
                            return;
                        } else if (etUnit.length() == 0) {
                            showMsg("单位不能为空");
                            return;
                        }
                        final String name = etName.getText().toString().trim();
                        final double price;
                        try {
                            // For example, "12.5" parses to 12.5. A non-numeric value shows the
                            // exception message and leaves the dialog open.
                            price = Double.parseDouble(etPrice.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            showMsg(e.getMessage());
                            return;
                        }
                        final String unit = etUnit.getText().toString().trim();
                        final String desc = etDesc.getText().toString().trim();

                        // The dialog closes only once the network check passes; without a network
                        // it stays open with the input intact.
                        if (ToolUtils.checkNetwork(QuotationMgtActivity.this)) {
                            dialog.dismiss();
                            ToolUtils.showLoadingCanCancel(QuotationMgtActivity.this);
                            if (isAdd) {
                                presenter.addSubQuote(mainQuotePosition, mList.get(mainQuotePosition).getId(), name, price, unit, desc);
                            } else {
                                // In edit mode both the main and sub ids are sent together with
                                // their indices, so editSubQuoteRet can replace the entry in
                                // place.
                                presenter.editSubQuote(mainQuotePosition, position,
                                        mList.get(mainQuotePosition).getId(), mList.get(mainQuotePosition).getSubQuotes().get(position).getId(),
                                        name, price, unit, desc);
                            }
                        }
                        break;
                    case R.id.tv_cancel:
                        dialog.dismiss();
                }
            }
        };
        dialog.findViewById(R.id.tv_unit_sqm).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.tv_unit_meter).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.tv_unit_item).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(onClickListener);

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawableResource(R.color.transparent);
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = getResources().getDisplayMetrics().widthPixels;// 设置宽度
            dialogWindow.setAttributes(lp);
        }
        dialog.show();

    }
}
